/*
 * Draws the opening story screen. The text is laid out on a fixed buffer of 22 rows by 60 columns,
 * which is then copied, centered, onto a blank buffer the size of the full screen.
 */
package com.quavonor.sdrl.visuals;

import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.DisplayBuffer;

public class TitleScreenView implements ResizableView {

    public TitleScreenView() {
    }

    @Override
    public DisplayBuffer drawAtSize(ComponentPositioning positioning) {
        DisplayBuffer internalScreen = new DisplayBuffer(22, 60);
        internalScreen.setWritingBounds(new DisplayBounds(22, 60));
        internalScreen.writeFill(' ', 0, 0);

        internalScreen.writeLine("You awake, surrounded by occultists. 'We offer ", 7, 6, 7, 0);
        internalScreen.writeLine("you our services, master'! And served they did", 8, 6, 7, 0);
        internalScreen.writeLine("- as food - but you're still hungry...", 9, 10, 7, 0);

        // The prompt is 17 characters, and (60 - 17) / 2 rounds down to 21, which centers it.
        internalScreen.writeLine("+ Press Any Key +", 20, 21, 9, 0);
        DisplayBuffer fullScreen = new DisplayBuffer(positioning.getFullScreen().getHeight(),
                positioning.getFullScreen().getWidth());
        fullScreen.setWritingBounds(positioning.getFullScreen());
        fullScreen.writeFill(' ', 0, 0);
        // Centers the block the same way as the instructions screen; a 30 by 80 grid places it at
        // row 4, column 10.
        internalScreen.copyToBuffer(fullScreen, (positioning.getFullScreen().getHeight() - 22) / 2,
                (positioning.getFullScreen().getWidth() - 60) / 2);
        return fullScreen;
    }
}
