/*
 * Splits a pixel height and width into a set number of rows and columns. It stores each start
 * coordinate plus one closing edge, so any size is the difference of neighbouring entries. Pixels
 * left over from integer division are handed out one at a time across the divisions.
 */
package com.quavonor.tui.grids;

public class DynamicGrid implements PanelGrid {

    private int[] rowStartCoordinate;
    private int[] columnStartCoordinate;

    public DynamicGrid(int rows, int columns,
                       int heightInPixels, int widthInPixels) {

        rowStartCoordinate = buildStartCoordinates(rows, heightInPixels);
        columnStartCoordinate = buildStartCoordinates(columns, widthInPixels);
    }

    private int[] buildStartCoordinates(int divisions, int totalSize) {
        // Zero divisions throws ArithmeticException here.
        int divisionSize = totalSize / divisions;
        int extraPixels = totalSize - (divisions * divisionSize);
        // Leftover pixels are spread evenly across the divisions
        double extraPixelAdjust = extraPixels > 0 ? (0.0 + divisions) / extraPixels : 0.0;

        // The extra last entry holds the closing edge, which equals totalSize.
        int[] startCoordinate = new int[divisions + 1];

        for(int division = 0; division < (divisions + 1); division++) {
            startCoordinate[division] =
                    cornerValue(division, divisionSize, extraPixelAdjust);
        }

        return startCoordinate;
    }

    private int cornerValue(int division, int divisionSize, double extraPixelAdjust) {

        // Example for 10 pixels in 3 divisions: size 3, one leftover pixel, adjust 3.0, giving
        // starts 0, 3, 6, 10 and sizes 3, 3, 4.
        return (division * divisionSize) + (int)(extraPixelAdjust > 0.0 ? (division / extraPixelAdjust) : 0.0);
    }

    @Override
    public int columnStartX(int column) {
        // An index past the closing edge returns Integer.MAX_VALUE; a negative index throws.
        if(column >= columnStartCoordinate.length) {
            return Integer.MAX_VALUE;
        }
        return columnStartCoordinate[column];
    }

    @Override
    public int rowStartY(int row) {
        if(row >= rowStartCoordinate.length) {
            return Integer.MAX_VALUE;
        }
        return rowStartCoordinate[row];
    }

    @Override
    public int columnWidth(int column) {
        // The last real column reads the closing edge as its neighbour.
        return columnStartX(column + 1) - columnStartX(column);
    }

    @Override
    public int rowHeight(int row) {
        return rowStartY(row + 1) - rowStartY(row);
    }
}
