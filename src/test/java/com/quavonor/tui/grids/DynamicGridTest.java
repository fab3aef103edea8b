/*
 * Checks that DynamicGrid splits 10 pixels among 3 rows and 850 among 60 columns, handing the
 * remainder out one pixel per cell.
 */
package com.quavonor.tui.grids;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DynamicGridTest {

    @Test
    void leftoverPixelsAreSpreadSoCellsDifferByAtMostOne() {
        DynamicGrid grid = new DynamicGrid(3, 60, 10, 850);
        assertEquals(0, grid.rowStartY(0));
        assertEquals(3, grid.rowStartY(1));
        assertEquals(6, grid.rowStartY(2));
        // Rows get 3, 3 and 4 pixels, and asking past the last row returns Integer.MAX_VALUE.
        assertEquals(10, grid.rowStartY(3));
        assertEquals(Integer.MAX_VALUE, grid.rowStartY(4));

        int total = 0;
        for (int column = 0; column < 60; column++) {
            // 850 over 60 is 14 with 10 left over, so ten columns are 15 wide.
            assertTrue(grid.columnWidth(column) == 14 || grid.columnWidth(column) == 15);
            total += grid.columnWidth(column);
        }
        assertEquals(850, total);
    }
}
