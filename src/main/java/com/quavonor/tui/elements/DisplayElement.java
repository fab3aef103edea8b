/*
 * Base for anything drawn to a display buffer; it holds the bounds a subclass reads while writing
 * itself.
 */
package com.quavonor.tui.elements;

import com.quavonor.tui.DisplayBounds;
import com.quavonor.tui.DisplayBuffer;

public abstract class DisplayElement {

    /**
     * Null until setDisplayBounds is called.
     */
    private DisplayBounds bounds;

    public abstract void pushToBuffer(DisplayBuffer buffer);

    public DisplayBounds getDisplayBounds() {
        return bounds;
    }

    public void setDisplayBounds(DisplayBounds newBounds) {
        this.bounds = newBounds;
    }
}
