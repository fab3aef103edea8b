package com.quavonor.tui;

import java.awt.Color;

/**
 * Maps colour indexes to the 16 terminal colours: 0-7 black, red, green, yellow, blue, magenta,
 * cyan and light grey, then 8-15 their bright forms, from dark grey to white.
 */
public class ColorPalette {

    private final Color[] colors = {
            new Color(0, 0, 0),
            new Color(170, 0, 0),
            new Color(0, 170, 0),
            new Color(170, 85, 0),
            new Color(0, 0, 170),
            new Color(170, 0, 170),
            new Color(0, 170, 170),
            new Color(170, 170, 170),
            new Color(85, 85, 85),
            new Color(255, 85, 85),
            new Color(85, 255, 85),
            new Color(255, 255, 85),
            new Color(85, 85, 255),
            new Color(255, 85, 255),
            new Color(85, 255, 255),
            new Color(255, 255, 255),
    };

    public Color getColor(int index) {
        return colors[index];
    }
}
