/*
 * Paints a grid of text cells from three arrays handed in by update, placing and sizing each cell
 * through a PanelGrid, which gives each row its own height and each column its own width. update
 * only stores the references, and paintComponent reads them on every repaint. Both colour arrays
 * must therefore be at least as large as text in every row, and must hold indexes the palette has.
 */
package com.quavonor.tui;

import com.quavonor.tui.grids.PanelGrid;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

/**
 * Paints a grid of coloured text cells. Each cell is filled with its highlight colour, and its
 * character stands in its text colour on a baseline baseLine pixels above the cell's bottom.
 */
public class TextPanel extends JPanel {

    private ColorPalette palette;
    private int rows;
    private int columns;
    private PanelGrid grid;
    private int baseLine;
    private char[][] text;
    private int[][] textColor;
    private int[][] highlightColor;

    public TextPanel(ColorPalette palette, Font font, int rows, int columns, PanelGrid grid, int baseLine) {
        this.palette = palette;
        this.rows = rows;
        this.columns = columns;
        this.grid = grid;
        this.baseLine = baseLine;
        setFont(font);
        // Palette index 0 is the panel's background colour.
        setBackground(palette.getColor(0));
    }

    /**
     * Nothing repaints here; a caller that wants the new arrays shown must still ask Swing for a
     * repaint.
     */
    public void update(char[][] text, int[][] textColor, int[][] highlightColor) {
        this.text = text;
        this.textColor = textColor;
        this.highlightColor = highlightColor;
    }

    @Override
    public Dimension getPreferredSize() {
        // The start of the column and of the row one past the last is the grid's far edge, so this
        // is the pixel size of the whole grid.
        return new Dimension(grid.columnStartX(columns), grid.rowStartY(rows));
    }

    @Override
    protected void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);
        // Before the first update there is nothing to draw but the background.
        if (text == null) {
            return;
        }
        ((Graphics2D) graphics).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        for (int row = 0; row < text.length; row++) {
            int y = grid.rowStartY(row);
            int height = grid.rowHeight(row);
            for (int column = 0; column < text[row].length; column++) {
                int x = grid.columnStartX(column);
                // The fill goes down first so the character is drawn over it.
                graphics.setColor(palette.getColor(highlightColor[row][column]));
                graphics.fillRect(x, y, grid.columnWidth(column), height);
                graphics.setColor(palette.getColor(textColor[row][column]));
                // With a 16-pixel row and a baseLine of 4, the character sits on y + 12.
                graphics.drawString(String.valueOf(text[row][column]), x, y + height - baseLine);
            }
        }
    }
}
