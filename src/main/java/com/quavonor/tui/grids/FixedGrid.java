/*
 * Grid whose columns all share one width and whose rows all share one height, so each start is a
 * plain multiple of its index.
 */
package com.quavonor.tui.grids;

public class FixedGrid implements PanelGrid {

    private int columnWidth;
    private int rowHeight;

    public FixedGrid(int columnWidth, int rowHeight) {
        this.columnWidth = columnWidth;
        this.rowHeight = rowHeight;
    }

    @Override
    public int columnStartX(int column) {
        return column * this.columnWidth;
    }

    @Override
    public int rowStartY(int row) {
        return row * this.rowHeight;
    }

    /**
     * The index is ignored because all columns are equal.
     */
    @Override
    public int columnWidth(int column) {
        return this.columnWidth;
    }

    @Override
    public int rowHeight(int row) {
        return this.rowHeight;
    }
}
