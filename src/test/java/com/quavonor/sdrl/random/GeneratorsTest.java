/*
 * Checks three ArenaGenerators. Each must build a 20 by 40 arena whose outer two rows and columns
 * are floor, with at least one wall and one door. Its townsfolk counts by name must match exactly,
 * and each unit must stand in the middle band of rows 6-13 and columns 6-33, on a tile that does
 * not block movement. The second test builds a layout from hand-picked building cells and probes
 * tiles on the seams between them.
 */
package com.quavonor.sdrl.random;

import com.quavonor.sdrl.topology.AreaTile;
import com.quavonor.sdrl.topology.BattleArea;
import com.quavonor.sdrl.topology.tiles.DoorTile;
import com.quavonor.sdrl.topology.tiles.FloorTile;
import com.quavonor.sdrl.topology.tiles.WallTile;
import com.quavonor.sdrl.units.EnemyUnit;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

class GeneratorsTest {

    @Test
    void eachGeneratorBuildsItsMapAndTownsfolk() {
        // Repeated 20 times, so a layout that breaks a rule only now and then has more chances to
        // show.
        for (int run = 0; run < 20; run++) {
            check(BarracksArea::new, Map.of("City Guard", 24L));
            check(CityBlockGenerator::new, Map.of("City Guard", 12L, "Townsfolk", 12L, "Curious Orphan", 1L));
            check(ChurchGenerator::new, Map.of("Priest", 6L, "Curious Orphan", 20L));
        }
    }

    private void check(Supplier<ArenaGenerator> make, Map<String, Long> kinds) {
        ArenaGenerator generator = make.get();
        BattleArea area = generator.arena();
        assertEquals(20, area.getRows());
        assertEquals(40, area.getColumns());
        boolean walls = false;
        boolean doors = false;
        for (int row = 0; row < 20; row++) {
            for (int column = 0; column < 40; column++) {
                AreaTile tile = area.getTile(row, column);
                // Rows 0-1 and 18-19, and columns 0-1 and 38-39.
                if (row < 2 || row > 17 || column < 2 || column > 37) {
                    assertInstanceOf(FloorTile.class, tile);
                }
                // ORed over all the tiles, so each flag becomes true once any wall or door turns
                // up.
                walls |= tile instanceof WallTile;
                doors |= tile instanceof DoorTile;
            }
        }
        assertTrue(walls && doors);

        List<EnemyUnit> units = generator.townsfolk();
        // Map.equals compares content across kinds of map; the TreeMaps only put a failure message
        // in order.
        assertEquals(new TreeMap<>(kinds), new TreeMap<>(units.stream()
                .collect(Collectors.groupingBy(EnemyUnit::getName, Collectors.counting()))));
        for (EnemyUnit unit : units) {
            assertTrue(unit.getRow() >= 6 && unit.getRow() <= 13 && unit.getColumn() >= 6 && unit.getColumn() <= 33);
            assertFalse(area.getTile(unit.getRow(), unit.getColumn()).isBlockMovement());
        }
    }

    @Test
    void cellsOfOneBuildingOpenIntoEachOtherAndOtherBuildingsGetWallsWithDoors() {
        // Each building is a list of {row, column} cells. Going by the comment below, cell (r, c)
        // spans tile rows 2+4r to 5+4r and columns 2+4c to 5+4c, so (1,0) spans rows 6-9.
        BattleArea area = CityBlockLayout.buildBuildings(List.of(
                List.of(new int[] {0, 0}, new int[] {0, 1}),
                List.of(new int[] {1, 0})));
        // Cells (0,0) and (0,1) cover columns 2-5 and 6-9 of rows 2-5: no wall between them.
        assertInstanceOf(FloorTile.class, area.getTile(3, 5));
        assertInstanceOf(FloorTile.class, area.getTile(4, 6));
        // Between (0,0) and the other building's (1,0): walls with a door in each, at the row's parity.
        assertInstanceOf(WallTile.class, area.getTile(5, 3));
        assertInstanceOf(DoorTile.class, area.getTile(5, 4));
        assertInstanceOf(WallTile.class, area.getTile(6, 3));
        assertInstanceOf(DoorTile.class, area.getTile(6, 4));
        // The outer west side of (0,0): corner walls, then door and wall.
        assertInstanceOf(WallTile.class, area.getTile(2, 2));
        assertInstanceOf(DoorTile.class, area.getTile(3, 2));
        assertInstanceOf(WallTile.class, area.getTile(4, 2));
        assertInstanceOf(WallTile.class, area.getTile(5, 2));
    }
}
