/*
 * Draws the instructions screen. The text is laid out on a fixed buffer of 22 rows by 60 columns,
 * which is then copied, centered, onto a blank buffer the size of the full screen.
 */
package com.quavonor.sdrl.visuals;

import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.DisplayBuffer;

public class InstructionScreenView implements ResizableView {

    public InstructionScreenView() {
    }

    @Override
    public DisplayBuffer drawAtSize(ComponentPositioning positioning) {

        DisplayBuffer internalScreen = new DisplayBuffer(22, 60);
        internalScreen.setWritingBounds(new DisplayBounds(22, 60));
        internalScreen.writeFill(' ', 0, 0);

        internalScreen.writeLine("Instructions", 1, 1, 8, 0);
        internalScreen.writeLine("+-----------------+", 2, 1, 1, 0);

        internalScreen.writeLine("1. Step onto the squares of townsfolk to eat them", 4, 1, 7, 0);
        internalScreen.writeLine("2. Do not starve", 6, 1, 7, 0);
        internalScreen.writeLine("3. Use the number keys to move; arrows or vi keys also work", 8, 1, 7, 0);
        internalScreen.writeLine("4. Use '5' or 's' to pass your turn", 10, 1, 7, 0);
        internalScreen.writeLine("5. You do not have armor, extra health, or any defense", 12, 1, 7, 0);
        internalScreen.writeLine("6. Walk off the screen to change locations", 14, 1, 7, 0);

        internalScreen.writeLine("7. You are the red Z", 16, 1, 7, 0);
        // The line above is 20 characters long starting at column 1, so its Z falls at column 20.
        // This call rewrites that Z with color arguments 0 and 1 in place of 7 and 0.
        internalScreen.writeLine("Z", 16, 20, 0, 1);

        // The prompt is 26 characters, and (60 - 26) / 2 = 17, so column 17 centers it on the
        // 60-column screen.
        internalScreen.writeLine("+ Press Any Key To Begin +", 20, 17, 9, 0);
        DisplayBuffer fullScreen = new DisplayBuffer(positioning.getFullScreen().getHeight(),
                positioning.getFullScreen().getWidth());
        fullScreen.setWritingBounds(positioning.getFullScreen());
        fullScreen.writeFill(' ', 0, 0);
        // The offset centers the 22 by 60 block; a 30 by 80 grid gives (30 - 22) / 2 = 4 and (80 -
        // 60) / 2 = 10. Integer division puts any odd leftover row or column on the bottom or
        // right.
        internalScreen.copyToBuffer(fullScreen, (positioning.getFullScreen().getHeight() - 22) / 2,
                (positioning.getFullScreen().getWidth() - 60) / 2);
        return fullScreen;
    }

}
