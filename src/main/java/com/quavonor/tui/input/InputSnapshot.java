package com.quavonor.tui.input;

import java.util.Set;

/**
 * One journaled input event: its type, the character typed, the keys held down when it came and,
 * for a mouse event, the cell under the pointer.
 */
public class InputSnapshot {

    public static final int NO_EVENT = 0;
    public static final int KEY_DOWN = 1;
    public static final int KEY_UP = 2;
    public static final int MOUSE_DOWN = 3;
    public static final int MOUSE_UP = 4;
    public static final int MOUSE_MOVE = 5;

    private int inputEventType;
    private char typedCharacter;
    private Set<String> keysDown;
    private int row;
    private int column;

    public InputSnapshot(int inputEventType, char typedCharacter, Set<String> keysDown, int row, int column) {
        this.inputEventType = inputEventType;
        this.typedCharacter = typedCharacter;
        this.keysDown = keysDown;
        this.row = row;
        this.column = column;
    }

    public int getInputEventType() {
        return inputEventType;
    }

    public char getTypedCharacter() {
        return typedCharacter;
    }

    /**
     * @param keyText the key's text, as KeyEvent.getKeyText gives it for the key's code
     */
    public boolean isKeyDown(String keyText) {
        return keysDown.contains(keyText);
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }
}
