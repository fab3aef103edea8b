/*
 * Checks that InputJournal queues key events and that each call to updateInput hands back one of
 * them, in order. Each snapshot holds the keys that were down when its event came, not when it is
 * read.
 */
package com.quavonor.tui.input;

import com.quavonor.TestKit;
import com.quavonor.tui.grids.FixedGrid;
import org.junit.jupiter.api.Test;

import java.awt.event.KeyEvent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class InputJournalTest {

    @Test
    void snapshotsHoldTheKeysDownWhenTheEventCame() {
        InputJournal journal = new InputJournal(new FixedGrid(10, 20));
        // Three events are queued before any is read: Up pressed, Left pressed, Up released.
        TestKit.press(journal, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED);
        TestKit.press(journal, KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED);
        TestKit.release(journal, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED);

        InputSnapshot up = journal.updateInput(0);
        assertEquals(InputSnapshot.KEY_DOWN, up.getInputEventType());
        assertTrue(up.isKeyDown("Up"));
        // Left is not down in the first snapshot, although it was pressed before this read.
        assertFalse(up.isKeyDown("Left"));
        InputSnapshot left = journal.updateInput(0);
        assertTrue(left.isKeyDown("Up") && left.isKeyDown("Left"));
        InputSnapshot released = journal.updateInput(0);
        // After the release, Up is no longer held but Left still is.
        assertEquals(InputSnapshot.KEY_UP, released.getInputEventType());
        assertFalse(released.isKeyDown("Up"));
        assertTrue(released.isKeyDown("Left"));
    }

    @Test
    void noEventWithinTheTimeGivesANoEventSnapshot() {
        // An empty journal given 20 returns a NO_EVENT snapshot with no keys down.
        InputSnapshot none = new InputJournal(new FixedGrid(10, 20)).updateInput(20);
        assertEquals(InputSnapshot.NO_EVENT, none.getInputEventType());
        assertFalse(none.isKeyDown("Up"));
    }
}
