package com.quavonor.tui;

/**
 * A rectangle of cells: its origin's row and column, and its height and width in cells.
 */
public class DisplayBounds {

    private int row;
    private int column;
    private int height;
    private int width;

    public DisplayBounds(int rows, int columns) {
        this(0, 0, rows, columns);
    }

    public DisplayBounds(int row, int column, int rows, int columns) {
        this.row = row;
        this.column = column;
        this.height = rows;
        this.width = columns;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
