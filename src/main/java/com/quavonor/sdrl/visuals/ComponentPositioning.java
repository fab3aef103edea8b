/*
 * Splits a grid of character rows and columns into the regions the views draw in. The arena has a
 * fixed size and position. The stats, log and dinner-menu regions are stacked in a column that
 * starts at column 42 and widens with the grid. The menu also takes the height that remains below
 * row 15.
 */
package com.quavonor.sdrl.visuals;

import com.quavonor.tui.DisplayBounds;

public class ComponentPositioning {

    private int rows;
    private int columns;

    public ComponentPositioning(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    public DisplayBounds getFullScreen() {
        return new DisplayBounds(rows, columns);
    }

    public DisplayBounds getArenaArea() {
        return new DisplayBounds(1, 1, 20, 40);
    }

    public DisplayBounds getStatsArea() {
        // A width of columns - 43 runs from column 42 up to one column before the right edge; an
        // 80-column grid gives 37.
        return new DisplayBounds(1, 42, 4, columns - 43);
    }

    public DisplayBounds getLogArea() {
        return new DisplayBounds(6, 42, 8, columns - 43);
    }

    public DisplayBounds getDinnerMenuArea() {
        // A height of rows - 16 fills the space from row 15 down to one row before the bottom; a
        // 30-row grid gives 14.
        return new DisplayBounds(15, 42, rows - 16, columns - 43);
    }
}
