/*
 * Picks a font and grid size for a pixel area. It scans the fonts in array order and takes the
 * first whose cells give at least the minimum rows and columns, recording how many whole cells
 * fit. If none fits, it falls back to an 18-point font at exactly the minimum grid, whatever the
 * area.
 */
package com.quavonor.sdrl.visuals;

public class SizeReckoner {

    private FontInfo chosenFont;
    private int chosenRows;
    private int chosenColumns;

    public SizeReckoner(FontInfo[] fontInfo, int minRows, int minColumns, int heightInPixels, int widthInPixels) {

        reckon(fontInfo, minRows, minColumns, heightInPixels, widthInPixels);
    }

    private void reckon(FontInfo[] fontInfo, int minRows, int minColumns, int heightInPixels, int widthInPixels) {

        for (FontInfo font : fontInfo) {

            // Integer division counts whole cells only. For example, 864 by 1536 pixels with a 24
            // by 80 minimum rejects the 32-point font (24 rows but only 73 columns) and takes
            // 28-point with 27 rows and 85 columns.
            int rows = heightInPixels / font.getRowSize();
            int columns = widthInPixels / font.getColumnSize();

            if (rows >= minRows && columns >= minColumns) {
                chosenFont = font;
                chosenRows = rows;
                chosenColumns = columns;
                return;
            }
        }

        chosenFont = new FontInfo(18, 20, 12, 5);
        chosenRows = minRows;
        chosenColumns = minColumns;
    }

    public FontInfo getChosenFont() {
        return chosenFont;
    }

    public int getChosenRows() {
        return chosenRows;
    }

    public int getChosenColumns() {
        return chosenColumns;
    }
}
