package com.quavonor.sdrl.visuals;

import com.quavonor.TestKit;
import com.quavonor.tui.input.InputSnapshot;
import org.junit.jupiter.api.Test;

import java.awt.Canvas;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.JFrame;

import static org.junit.jupiter.api.Assertions.assertEquals;

class GameWindowTest {

    @Test
    void resizeRecomputesTheGridAndMapsTheMouseToIt() throws Exception {
        GameWindow window = TestKit.window("GameWindowTest");
        Frame frame = Arrays.stream(Frame.getFrames())
                .filter(f -> "GameWindowTest".equals(f.getTitle())).findFirst().orElseThrow();

        // 850 by 560 pixels fit 60 columns of the 14 pixel wide font but not of the 16 pixel one.
        EventQueue.invokeAndWait(() -> frame.setSize(850 + frame.getInsets().left + frame.getInsets().right,
                560 + frame.getInsets().top + frame.getInsets().bottom));
        Container content = ((JFrame) frame).getContentPane();
        long deadline = System.currentTimeMillis() + 10000;
        while (window.getPositioning().getFullScreen().getWidth() != content.getWidth() / 14
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        // lets the resize handler, which set the positioning, finish
        EventQueue.invokeAndWait(() -> { });

        // SizeReckoner takes the largest font that gives 22 by 60 cells: the 21 point one, 24 by 14 pixels.
        int rows = content.getHeight() / 24;
        int columns = content.getWidth() / 14;
        assertEquals(rows, window.getPositioning().getFullScreen().getHeight());
        assertEquals(columns, window.getPositioning().getFullScreen().getWidth());
        // the new panel draws with the font shipped beside the icon, not a fallback
        assertEquals("DejaVu Sans Mono Bold", content.getComponent(0).getFont().getFontName());

        // The bottom right pixel lies in the last cell of the new grid.
        TestKit.drain(window.getJournal());
        window.getJournal().mouseMoved(new MouseEvent(new Canvas(), MouseEvent.MOUSE_MOVED, 0, 0,
                content.getWidth() - 1, content.getHeight() - 1, 0, false));
        InputSnapshot mouse = window.getJournal().updateInput(0);
        assertEquals(rows - 1, mouse.getRow());
        assertEquals(columns - 1, mouse.getColumn());
    }
}
