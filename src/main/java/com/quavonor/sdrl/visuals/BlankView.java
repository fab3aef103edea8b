/*
 * A placeholder view that returns an empty buffer the size of the full screen; GameWindow shows it
 * until another view is set.
 */
package com.quavonor.sdrl.visuals;

import com.quavonor.tui.DisplayBuffer;

public class BlankView implements ResizableView{

    @Override
    public DisplayBuffer drawAtSize(ComponentPositioning positioning) {
        return new DisplayBuffer(
                positioning.getFullScreen().getHeight(),
                positioning.getFullScreen().getWidth()
        );
    }
}
