/*
 * Checks how SizeReckoner picks a font for an area 700 high and either 1000 or 900 wide that needs
 * at least 22 rows and 60 columns, trying the fonts in array order.
 */
package com.quavonor.sdrl.visuals;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class SizeReckonerTest {

    private static final FontInfo[] FONTS = {
            new FontInfo(24, 28, 16, 6),
            new FontInfo(12, 14, 8, 4),
    };

    @Test
    void choosesTheFirstFontThatFitsAndFallsBackToTheMinimum() {
        SizeReckoner big = new SizeReckoner(FONTS, 22, 60, 700, 1000);
        assertEquals(24, big.getChosenFont().getFontSize());
        // 25 is 700 over 28 and 62 is 1000 over 16, rounded down. At 900 wide the same font gives
        // only 56 columns, so the 12 point font is chosen.
        assertEquals(25, big.getChosenRows());
        assertEquals(62, big.getChosenColumns());

        SizeReckoner small = new SizeReckoner(FONTS, 22, 60, 700, 900);
        assertEquals(12, small.getChosenFont().getFontSize());
        assertEquals(50, small.getChosenRows());
        assertEquals(112, small.getChosenColumns());

        SizeReckoner none = new SizeReckoner(FONTS, 22, 60, 100, 100);
        // When neither font fits, an 18 point font that is not in the array is chosen and the
        // minimum of 22 by 60 is kept.
        assertEquals(18, none.getChosenFont().getFontSize());
        assertEquals(22, none.getChosenRows());
        assertEquals(60, none.getChosenColumns());
    }
}
