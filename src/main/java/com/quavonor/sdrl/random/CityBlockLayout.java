package com.quavonor.sdrl.random;

import com.quavonor.sdrl.topology.BattleArea;
import com.quavonor.sdrl.topology.tiles.DoorTile;
import com.quavonor.sdrl.topology.tiles.FloorTile;
import com.quavonor.sdrl.topology.tiles.WallTile;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * This is a utility for the various generators that produce
 * city blocks
 */
public class CityBlockLayout {

    /**
     * Turns a list of buildings into a map for combat
     * @param buildings the buildings to be placed
     * @return a combat map of the buildings
     */
    public static BattleArea buildBuildings(List<List<int[]>> buildings) {
        // Every tile starts as floor, so anything no wall or door overwrites stays walkable.
        BattleArea area = new BattleArea(20, 40);
        for (int y = 0; y < 20; y++) {
            for (int x = 0; x < 40; x++) {
                area.setTile(new FloorTile(), y, x);
            }
        }
        for (List<int[]> building: buildings) {
            for (int[] block: building) {
                // Each cell is a 4 by 4 tile square offset by 2. Cell (0,0) starts at tile (2,2),
                // and cell (3,8) starts at (14,34) and reaches (17,37). This leaves two floor rows
                // or columns along every arena edge.
                int row = block[0] * 4 + 2;
                int column = block[1] * 4 + 2;

                // Door placement alternates with the parity of the cell's row or column, so
                // neighbouring cells do not line up their doors.
                boolean evenRow = block[0] % 2 == 0;
                boolean evenColumn = block[1] % 2 == 0;
                // check each direction for an adjacent block of the same building
                if (onTheOutSide(1, 0, block, building)) {
                    // build on the positive row side
                    area.setTile(new WallTile(), row + 3, column);
                    // A wall is drawn only where the neighbouring cell is not part of the same
                    // building, so cells of one building open into each other. Both corner tiles
                    // are set on every side, so a door never lands on a corner.
                    area.setTile(new WallTile(), row + 3, column + (evenRow ? 1 : 2));
                    area.setTile(new DoorTile(), row + 3, column + (evenRow ? 2 : 1));
                    area.setTile(new WallTile(), row + 3, column + 3);
                }
                if (onTheOutSide(-1, 0, block, building)) {
                    // build on the negative row side
                    area.setTile(new WallTile(), row, column);
                    area.setTile(new WallTile(), row, column + (evenRow ? 2 : 1));
                    // On the opposite side the wall and door swap offsets. For an even row the
                    // door is at column+2 on the positive side and at column+1 here.
                    area.setTile(new DoorTile(), row, column + (evenRow ? 1 : 2));
                    area.setTile(new WallTile(), row, column + 3);
                }
                if (onTheOutSide(0, 1, block, building)) {
                    // build on the positive column side
                    area.setTile(new WallTile(), row, column + 3);
                    area.setTile(new WallTile(), row + (evenColumn ? 1 : 2), column + 3);
                    area.setTile(new DoorTile(), row + (evenColumn ? 2 : 1), column + 3);
                    area.setTile(new WallTile(), row + 3, column + 3);
                }
                if (onTheOutSide(0, -1, block, building)) {
                    // build on the negative column side
                    area.setTile(new WallTile(), row, column);
                    area.setTile(new WallTile(), row + (evenColumn ? 2 : 1), column);
                    area.setTile(new DoorTile(), row + (evenColumn ? 1 : 2), column);
                    area.setTile(new WallTile(), row + 3, column);
                }
            }
        }
        return area;
    }

    /**
     * checks if a cell in a building list is on the outside edge relative to a direction
     * @param rowDelta the row component of the direction to check
     * @param columnDelta the column component of the direction to check
     * @param block the cell in the building
     * @param building the building to be checked
     * @return true if on the outside, false if not on the outside
     */
    public static boolean onTheOutSide(int rowDelta, int columnDelta, int[] block, List<int[]> building) {
        // This returns true when no cell of the building sits at block+delta, which includes
        // neighbours off the grid and neighbours that belong to another building.
        for (int[] buildBlock: building) {
            if (block[0] + rowDelta == buildBlock[0] && block[1] + columnDelta == buildBlock[1]) return false;
        }
        return true;
    }

    /**
     * Generates a list of multi-cell buildings
     * @param numBuildings the number of buildings to be generated
     * @return the list of buildings
     */
    public static List<List<int[]>> buildingCoordinates(int numBuildings) {
        // list of each block for a 4-row by 9-column city map
        List<int[]> blocks = new LinkedList<>();
        // The grid has 36 cells, so numBuildings above 36 makes remove(0) throw once the list is
        // empty.
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 9; x++) {
                blocks.add(new int[] {y, x});
            }
        }
        // After shuffling, the first numBuildings cells act as random seeds for the buildings.
        Collections.shuffle(blocks);

        // initialize each building with one cell
        List<List<int[]>> buildings = new LinkedList<>();
        for (int i = 0; i < numBuildings; i++) {
            List<int[]> building = new LinkedList<>();
            building.add(blocks.remove(0));
            buildings.add(building);
        }

        // attach remaining cells to the first building they touch
        for (int[] block: blocks) {
            // This is a single pass in shuffled order. Each cell joins the first building in list
            // order that it touches. A cell touching none at its turn is never revisited and stays
            // open floor. Every building therefore remains an orthogonally connected group of
            // cells.
            for (List<int[]> building: buildings) {
                if (adjacent(block, building)) {
                    building.add(block);
                    break;
                }
            }
        }

        return buildings;
    }

    /**
     * Checks if a cell is adjacent to any cell in a set of cells
     * @param block the cell to be checked
     * @param building the set of cells
     * @return true if the block is adjacent to any cell in the building, false if not
     */
    public static boolean adjacent(int[] block, List<int[]> building) {
        for (int[] buildingBlock: building) {
            if (touches(buildingBlock, block))
                return true;
        }
        return false;
    }

    /**
     * Checks if two cells are orthogonally adjacent
     * @param block1 cell coordinates
     * @param block2 cell coordinates
     * @return true if the cells are orthogonally adjacent, false if not
     */
    public static boolean touches(int[] block1, int[] block2) {
        int dy = Math.abs(block1[0] - block2[0]);
        int dx = Math.abs(block1[1] - block2[1]);
        // A sum of exactly 1 excludes diagonal neighbours and the cell itself.
        return dy + dx == 1;
    }
}
