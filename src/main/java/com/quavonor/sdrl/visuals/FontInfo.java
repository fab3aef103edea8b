/*
 * Holds one font point size together with the pixel cell it needs (row height, column width) and a
 * baseline value passed to TextPanel. SizeReckoner divides a window's pixels by the cell sizes to
 * fit a grid. The values never change after construction.
 */
package com.quavonor.sdrl.visuals;

public class FontInfo {

    private int fontSize;
    private int rowSize;
    private int columnSize;
    private int baseLine;

    public FontInfo(int fontSize, int rowSize, int columnSize, int baseLine) {
        this.fontSize = fontSize;
        this.rowSize = rowSize;
        this.columnSize = columnSize;
        this.baseLine = baseLine;
    }

    public int getFontSize() {
        return fontSize;
    }

    public int getRowSize() {
        return rowSize;
    }

    public int getColumnSize() {
        return columnSize;
    }

    public int getBaseLine() {
        return baseLine;
    }
}
