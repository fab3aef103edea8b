package com.quavonor;

import com.quavonor.sdrl.topology.BattleArea;
import com.quavonor.sdrl.topology.tiles.FloorTile;
import com.quavonor.sdrl.units.EnemyUnit;
import com.quavonor.sdrl.visuals.GameWindow;
import com.quavonor.tui.input.InputJournal;
import com.quavonor.tui.input.InputSnapshot;

import java.awt.Canvas;
import java.awt.event.KeyEvent;

/**
 * Opens game windows, feeds key events to a journal through its listener methods as the event
 * thread does, and lays out hand-made maps.
 */
public final class TestKit {

    private static final Canvas SOURCE = new Canvas();

    private TestKit() {
    }

    public static GameWindow window(String title) {
        GameWindow window = new GameWindow(22, 60);
        window.setUpGameWindow(title);
        return window;
    }

    public static void press(InputJournal journal, int keyCode, char keyChar) {
        journal.keyPressed(new KeyEvent(SOURCE, KeyEvent.KEY_PRESSED, 0, 0, keyCode, keyChar));
    }

    public static void release(InputJournal journal, int keyCode, char keyChar) {
        journal.keyReleased(new KeyEvent(SOURCE, KeyEvent.KEY_RELEASED, 0, 0, keyCode, keyChar));
    }

    /** Presses and releases the key that types c. */
    public static void type(InputJournal journal, char c) {
        press(journal, KeyEvent.getExtendedKeyCodeForChar(c), c);
        release(journal, KeyEvent.getExtendedKeyCodeForChar(c), c);
    }

    /** Drops what earlier tests left in the journal. */
    public static void drain(InputJournal journal) {
        while (journal.updateInput(0).getInputEventType() != InputSnapshot.NO_EVENT) {
        }
    }

    /** A map of floor tiles only. */
    public static BattleArea floor(int rows, int columns) {
        BattleArea area = new BattleArea(rows, columns);
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                area.setTile(new FloorTile(), row, column);
            }
        }
        return area;
    }

    public static <T extends EnemyUnit> T at(T unit, int row, int column) {
        unit.setRow(row);
        unit.setColumn(column);
        return unit;
    }
}
