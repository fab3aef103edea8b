/*
 * Checks how far canSee reaches, which tiles block sight, and that a viewer outside the grid sees
 * nothing.
 */
package com.quavonor.sdrl.topology;

import com.quavonor.sdrl.topology.tiles.DoorTile;
import com.quavonor.sdrl.topology.tiles.WallTile;
import org.junit.jupiter.api.Test;

import static com.quavonor.TestKit.floor;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BattleAreaTest {

    @Test
    void sightReachesSevenStepsAndStopsAtWalls() {
        BattleArea area = floor(20, 40);
        // From (10,10), a target 3 rows and 4 columns away is seen; one 3 rows and 5 columns away
        // is not.
        assertTrue(area.canSee(10, 10, 13, 14));
        assertFalse(area.canSee(10, 10, 13, 15));

        area.setTile(new WallTile(), 10, 12);
        area.setTile(new DoorTile(), 11, 11);
        assertFalse(area.canSee(10, 10, 10, 14));
        // The door on the diagonal to (12,12) does not block, unlike the wall on row 10.
        assertTrue(area.canSee(10, 10, 12, 12));
        // the target's own wall tile is seen
        assertTrue(area.canSee(10, 10, 10, 12));
    }

    @Test
    void aViewerOffTheGridSeesNothing() {
        BattleArea area = floor(20, 40);
        // Each viewer is one step past an edge (row -1, column 40, row 20), looking at the tile
        // just inside.
        assertFalse(area.canSee(-1, 5, 0, 5));
        assertFalse(area.canSee(5, 40, 5, 39));
        assertFalse(area.canSee(20, 5, 19, 5));
    }
}
