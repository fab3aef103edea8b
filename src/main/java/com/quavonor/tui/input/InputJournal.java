/*
 * Turns key presses and releases, and mouse presses, releases, moves and drags, into
 * InputSnapshots on a queue, so the game thread can take them one at a time through updateInput.
 * The two journal methods are synchronized because they share the set of held keys. Each snapshot
 * gets its own copy of that set as it stood. Mouse pixels become cells by scanning whichever grid
 * updateGrid last set.
 */
package com.quavonor.tui.input;

import com.quavonor.tui.grids.PanelGrid;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Journals the key and mouse events that arrive on the event thread, so the game thread can take
 * them one at a time. Mouse positions are mapped to cells through the panel's grid.
 */
public class InputJournal implements KeyListener, MouseListener, MouseMotionListener {

    /**
     * Unbounded, so adding from the event thread never waits.
     */
    private final BlockingQueue<InputSnapshot> events = new LinkedBlockingQueue<>();
    private final Set<String> keysDown = new HashSet<>();
    /**
     * Volatile so that a grid swapped from another thread is seen by the next mouse event.
     */
    private volatile PanelGrid grid;

    public InputJournal(PanelGrid grid) {
        this.grid = grid;
    }

    public void updateGrid(PanelGrid grid) {
        this.grid = grid;
    }

    /**
     * Waits at most millis milliseconds for the next journaled event.
     * @return the event's snapshot, or a snapshot of no event when none came
     */
    public InputSnapshot updateInput(long millis) {
        try {
            // A wait of 0 returns at once, which lets callers empty the queue.
            InputSnapshot snapshot = events.poll(millis, TimeUnit.MILLISECONDS);
            if (snapshot != null) {
                return snapshot;
            }
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set for the caller, then answers as if no event came.
            Thread.currentThread().interrupt();
        }
        return new InputSnapshot(InputSnapshot.NO_EVENT, KeyEvent.CHAR_UNDEFINED, Set.of(), -1, -1);
    }

    private synchronized void journalKey(int type, KeyEvent event) {
        if (type == InputSnapshot.KEY_DOWN) {
            keysDown.add(KeyEvent.getKeyText(event.getKeyCode()));
        } else {
            keysDown.remove(KeyEvent.getKeyText(event.getKeyCode()));
        }
        // A press of Shift carries no character, but it still lands in the held set of every later
        // snapshot until its release.
        events.add(new InputSnapshot(type, event.getKeyChar(), Set.copyOf(keysDown), -1, -1));
    }

    private synchronized void journalMouse(int type, MouseEvent event) {
        PanelGrid current = grid;
        int row = 0;
        // With 16-pixel rows and y = 40, rowStartY(2) = 32 passes and rowStartY(3) = 48 stops the
        // scan, giving row 2; a y above the grid gives row 0.
        while (current.rowStartY(row + 1) <= event.getY()) {
            row++;
        }
        int column = 0;
        while (current.columnStartX(column + 1) <= event.getX()) {
            column++;
        }
        events.add(new InputSnapshot(type, KeyEvent.CHAR_UNDEFINED, Set.copyOf(keysDown), row, column));
    }

    @Override
    public void keyPressed(KeyEvent e) {
        journalKey(InputSnapshot.KEY_DOWN, e);
    }

    @Override
    public void keyReleased(KeyEvent e) {
        journalKey(InputSnapshot.KEY_UP, e);
    }

    /**
     * Typed events are not journaled; a snapshot's character comes from the key press.
     */
    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    public void mousePressed(MouseEvent e) {
        journalMouse(InputSnapshot.MOUSE_DOWN, e);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        journalMouse(InputSnapshot.MOUSE_UP, e);
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        journalMouse(InputSnapshot.MOUSE_MOVE, e);
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        // A drag is journaled as a plain move, so only an earlier MOUSE_DOWN tells the two apart.
        journalMouse(InputSnapshot.MOUSE_MOVE, e);
    }

    @Override
    public void mouseClicked(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }
}
