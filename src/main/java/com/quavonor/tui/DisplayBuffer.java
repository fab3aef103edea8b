package com.quavonor.tui;

import java.util.Arrays;

/**
 * A grid of characters with a text colour and a highlight colour (palette indexes) per cell. <p>
 *
 * Writes count from the origin of the writing bounds and are clipped to those bounds and to the
 * buffer: a write outside them is dropped.
 */
public class DisplayBuffer {

    private char[][] text;
    private int[][] textColor;
    private int[][] highlightColor;
    private DisplayBounds writingBounds;

    public DisplayBuffer(int rows, int columns) {
        text = new char[rows][columns];
        textColor = new int[rows][columns];
        highlightColor = new int[rows][columns];
        for (char[] line : text) {
            Arrays.fill(line, ' ');
        }
        writingBounds = new DisplayBounds(rows, columns);
    }

    public void setWritingBounds(DisplayBounds bounds) {
        this.writingBounds = bounds;
    }

    public void writeChar(char c, int row, int column, int textColor, int highlightColor) {
        if (row < 0 || column < 0 || row >= writingBounds.getHeight() || column >= writingBounds.getWidth()) {
            return;
        }
        int bufferRow = writingBounds.getRow() + row;
        int bufferColumn = writingBounds.getColumn() + column;
        if (bufferRow < 0 || bufferColumn < 0 || bufferRow >= text.length || bufferColumn >= text[bufferRow].length) {
            return;
        }
        this.text[bufferRow][bufferColumn] = c;
        this.textColor[bufferRow][bufferColumn] = textColor;
        this.highlightColor[bufferRow][bufferColumn] = highlightColor;
    }

    public void writeLine(String line, int row, int column, int textColor, int highlightColor) {
        for (int i = 0; i < line.length(); i++) {
            writeChar(line.charAt(i), row, column + i, textColor, highlightColor);
        }
    }

    public void writeFill(char c, int textColor, int highlightColor) {
        for (int row = 0; row < writingBounds.getHeight(); row++) {
            for (int column = 0; column < writingBounds.getWidth(); column++) {
                writeChar(c, row, column, textColor, highlightColor);
            }
        }
    }

    /**
     * Writes this whole buffer into target, with this buffer's origin at the given row and column
     * of target's writing bounds.
     */
    public void copyToBuffer(DisplayBuffer target, int row, int column) {
        for (int r = 0; r < text.length; r++) {
            for (int c = 0; c < text[r].length; c++) {
                target.writeChar(text[r][c], row + r, column + c, textColor[r][c], highlightColor[r][c]);
            }
        }
    }

    public char[][] getText() {
        return text;
    }

    public int[][] getTextColor() {
        return textColor;
    }

    public int[][] getHighlightColor() {
        return highlightColor;
    }
}
