/*
 * Checks DisplayBuffer writes: positions count from the current writing bounds, and text past the
 * bounds or the buffer edge is dropped. It also checks that one buffer is copied into another at
 * an offset, colours included.
 */
package com.quavonor.tui;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class DisplayBufferTest {

    private static String row(DisplayBuffer buffer, int row) {
        return new String(buffer.getText()[row]);
    }

    @Test
    void writesCountFromTheBoundsAndAreClippedToThemAndTheBuffer() {
        DisplayBuffer buffer = new DisplayBuffer(4, 10);
        buffer.setWritingBounds(new DisplayBounds(1, 2, 2, 5));
        buffer.writeFill('.', 7, 0);
        // The nine-character line starts at bounds column 0, which is buffer column 2, and keeps
        // only its first five characters.
        buffer.writeLine("+-------+", 0, 0, 1, 0);
        // Column -1 lies left of the bounds and row 2 lies below their two rows, so neither x is
        // drawn.
        buffer.writeChar('x', 1, -1, 9, 1);
        buffer.writeChar('x', 2, 0, 9, 1);
        assertEquals("          ", row(buffer, 0));
        assertEquals("  +----   ", row(buffer, 1));
        assertEquals("  .....   ", row(buffer, 2));
        assertEquals("          ", row(buffer, 3));
        assertEquals(1, buffer.getTextColor()[1][2]);

        buffer.setWritingBounds(new DisplayBounds(2, 8, 5, 5));
        // These bounds run past the buffer's right edge, so only a and b land, in columns 8 and 9.
        buffer.writeLine("abcdef", 1, 0, 7, 0);
        assertEquals("        ab", row(buffer, 3));
    }

    @Test
    void copyToBufferWritesTheWholeBufferAtTheOffset() {
        DisplayBuffer source = new DisplayBuffer(2, 3);
        source.writeLine("abc", 0, 0, 7, 0);
        source.writeLine("def", 1, 0, 9, 1);
        DisplayBuffer target = new DisplayBuffer(4, 5);
        // The third source column would fall at target column 5, outside the five-column target.
        source.copyToBuffer(target, 2, 3);
        assertEquals("   ab", row(target, 2));
        assertEquals("   de", row(target, 3));
        assertEquals(9, target.getTextColor()[3][3]);
        assertEquals(1, target.getHighlightColor()[3][4]);
    }
}
