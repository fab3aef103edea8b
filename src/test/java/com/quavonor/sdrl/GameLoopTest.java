/*
 * Calls GameLoop's screen methods on a shared window after queueing events in its journal. It then
 * checks which event ended each screen, by what is left in the journal, and where each view draws
 * its text in the window's grid. The journal is drained before each test and after each
 * checkScreen, so leftovers never reach the next check.
 */
package com.quavonor.sdrl;

import com.quavonor.TestKit;
import com.quavonor.sdrl.visuals.ComponentPositioning;
import com.quavonor.sdrl.visuals.GameWindow;
import com.quavonor.sdrl.visuals.InstructionScreenView;
import com.quavonor.sdrl.visuals.ResizableView;
import com.quavonor.sdrl.visuals.TitleScreenView;
import com.quavonor.tui.input.InputJournal;
import com.quavonor.tui.input.InputSnapshot;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.awt.Canvas;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.function.Consumer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class GameLoopTest {

    private static GameWindow window;
    private static InputJournal journal;

    @BeforeAll
    static void openWindow() {
        window = TestKit.window("GameLoopTest");
        journal = window.getJournal();
    }

    @BeforeEach
    void emptyJournal() {
        TestKit.drain(journal);
    }

    @Test
    void titleAndInstructionScreensMoveOnOnlyOnAKeyPress() {
        checkScreen(GameLoop::titleScreen, new TitleScreenView(), 20, 21, "+ Press Any Key +");
        checkScreen(GameLoop::instructionScreen, new InstructionScreenView(), 16, 1, "7. You are the red Z");
    }

    private void checkScreen(Consumer<GameWindow> screen, ResizableView view, int row, int column, String text) {
        // Queued in order: a key release, a mouse press at pixel (5, 5), then two key presses.
        // Only a key press should end the screen.
        TestKit.release(journal, KeyEvent.VK_A, 'a');
        journal.mousePressed(new MouseEvent(new Canvas(), MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
        TestKit.press(journal, KeyEvent.VK_A, 'a');
        TestKit.press(journal, KeyEvent.VK_B, 'b');

        screen.accept(window);

        // The release, the mouse press and the first key press were taken; the second press is left.
        InputSnapshot remaining = journal.updateInput(0);
        assertEquals(InputSnapshot.KEY_DOWN, remaining.getInputEventType());
        assertEquals('b', remaining.getTypedCharacter());

        // The 22 by 60 screen stands in the middle of the window's grid.
        ComponentPositioning positioning = window.getPositioning();
        // For example, a 30-row grid gives a top of (30 - 22) / 2 = 4; an odd leftover rounds
        // down.
        int top = (positioning.getFullScreen().getHeight() - 22) / 2;
        int leftEdge = (positioning.getFullScreen().getWidth() - 60) / 2;
        // indexOf gives the column where the text starts in that drawn row.
        String line = new String(view.drawAtSize(positioning).getText()[top + row]);
        assertEquals(leftEdge + column, line.indexOf(text));
        TestKit.drain(journal);
    }

    @Test
    void tryAgainIgnoresOtherKeysUntilY() {
        // Queued: q and 5 typed, Shift pressed with no character, Y typed as a press and a
        // release, then a lone b press as the marker.
        TestKit.type(journal, 'q');
        TestKit.type(journal, '5');
        TestKit.press(journal, KeyEvent.VK_SHIFT, KeyEvent.CHAR_UNDEFINED);
        TestKit.type(journal, 'Y');
        TestKit.press(journal, KeyEvent.VK_B, 'b');

        // Returns true once the Y press comes, and the keys before it are taken and dropped.
        assertTrue(GameLoop.continueScreen(window));

        // Only the Y's release stands before the marker.
        assertEquals(InputSnapshot.KEY_UP, journal.updateInput(0).getInputEventType());
        assertEquals('b', journal.updateInput(0).getTypedCharacter());
    }
}
