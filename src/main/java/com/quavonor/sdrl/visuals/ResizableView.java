/*
 * The contract for a screen that draws itself into a DisplayBuffer for whatever region layout it
 * receives, so it can be redrawn after each resize.
 */
package com.quavonor.sdrl.visuals;

import com.quavonor.tui.DisplayBuffer;

public interface ResizableView {

    DisplayBuffer drawAtSize(ComponentPositioning positioning);
}
