/*
 * Calls each unit's AI act directly against a player at (10,10) on an open 20 by 40 floor, then
 * checks where the unit ends. Units that see the player chase it, flee it or close to two tiles. A
 * blocked step leaves the unit in place, and unseen units wander one tile at a time. A step onto
 * the player kills it. The player has no journal, since it never acts here.
 */
package com.quavonor.sdrl.units.ai;

import com.quavonor.sdrl.topology.BattleArea;
import com.quavonor.sdrl.topology.tiles.WallTile;
import com.quavonor.sdrl.units.EnemyUnit;
import com.quavonor.sdrl.units.PlayerUnit;
import com.quavonor.sdrl.units.types.CityGuard;
import com.quavonor.sdrl.units.types.Drunk;
import com.quavonor.sdrl.units.types.Orphan;
import com.quavonor.sdrl.units.types.Priest;
import com.quavonor.sdrl.units.types.Townsperson;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.List;

import static com.quavonor.TestKit.at;
import static com.quavonor.TestKit.floor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TownsfolkTurnsTest {

    private BattleArea arena;
    private PlayerUnit player;

    @BeforeEach
    void placePlayer() {
        arena = floor(20, 40);
        player = new PlayerUnit(null, 30);
        player.setRow(10);
        player.setColumn(10);
    }

    private void turn(EnemyUnit unit, List<EnemyUnit> townsfolk, int row, int column) {
        unit.getAi().act(unit, player, townsfolk, arena);
        assertEquals(row, unit.getRow());
        assertEquals(column, unit.getColumn());
    }

    @Test
    void seenPlayerIsChasedFledAndObservedFromTwoTiles() {
        EnemyUnit guard = at(new CityGuard(), 13, 14);
        // The guard steps diagonally from (13,14) towards the player.
        turn(guard, List.of(guard), 12, 13);
        EnemyUnit priest = at(new Priest(), 10, 14);
        // The priest closes in along the row.
        turn(priest, List.of(priest), 10, 13);
        EnemyUnit townsperson = at(new Townsperson(), 12, 9);
        // The townsperson steps diagonally away, to (13,8).
        turn(townsperson, List.of(townsperson), 13, 8);

        EnemyUnit orphan = at(new Orphan(), 15, 10);
        // The orphan closes one row a turn until it is two rows off, then holds at (12,10) without
        // harming the player.
        turn(orphan, List.of(orphan), 14, 10);
        turn(orphan, List.of(orphan), 13, 10);
        turn(orphan, List.of(orphan), 12, 10);
        turn(orphan, List.of(orphan), 12, 10);
        assertFalse(player.isDead());
    }

    @Test
    void wallsUnitsAndTheEdgeBlockAStep() {
        // The guard sees the player past the wall, but its step towards it is the wall.
        arena.setTile(new WallTile(), 9, 10);
        EnemyUnit guard = at(new CityGuard(), 8, 9);
        turn(guard, List.of(guard), 8, 9);

        EnemyUnit front = at(new Townsperson(), 11, 10);
        EnemyUnit behind = at(new CityGuard(), 12, 10);
        // The guard behind the townsperson cannot step into its tile.
        turn(behind, List.of(front, behind), 12, 10);

        EnemyUnit fleeing = at(new Townsperson(), 19, 10);
        player.setRow(17);
        // On the bottom edge, with the player two rows north, the fleeing step would leave the
        // map, so the unit stays.
        turn(fleeing, List.of(fleeing), 19, 10);
    }

    @Test
    void unseenUnitsAndTheDrunkTakeRandomStepsOfAtMostOneTile() {
        // The corner keeps the player out of sight for the first three units; the Drunk is checked
        // the same way.
        for (EnemyUnit unit : List.of(new CityGuard(), new Townsperson(), new Orphan(), new Drunk())) {
            at(unit, 0, 0);
            for (int step = 0; step < 200; step++) {
                int row = unit.getRow();
                int column = unit.getColumn();
                unit.getAi().act(unit, player, List.of(unit), arena);
                assertTrue(Math.abs(unit.getRow() - row) <= 1 && Math.abs(unit.getColumn() - column) <= 1);
                assertTrue(unit.getRow() >= 0 && unit.getColumn() >= 0 && unit.getRow() < 20 && unit.getColumn() < 40);
                // kept out of the player's sight, at the map's corner
                if (unit.getRow() + unit.getColumn() > 10) {
                    at(unit, 0, 0);
                }
            }
        }
    }

    @Test
    void aStepOntoThePlayerKillsItAndTheUnitStaysPut() {
        EnemyUnit guard = at(new CityGuard(), 11, 11);
        // A diagonal neighbour's step lands on the player: the player dies and the guard keeps its
        // tile.
        turn(guard, List.of(guard), 11, 11);
        assertTrue(player.isDead());
    }
}
