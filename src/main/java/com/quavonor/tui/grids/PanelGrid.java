/*
 * Maps row and column indices to pixel start positions and sizes.
 */
package com.quavonor.tui.grids;

public interface PanelGrid {

    int columnStartX(int column);

    int rowStartY(int row);

    int columnWidth(int column);

    int rowHeight(int row);
}
