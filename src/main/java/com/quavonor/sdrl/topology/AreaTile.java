package com.quavonor.sdrl.topology;

/**
 * Represents an 'Area Tile'. Represents a single location within a battle area.
 */
public class AreaTile {

	/**
	 * Values are fixed at construction. blockMovement also blocks line of sight in
	 * BattleArea.canSee.
	 */
	private int color;
	private char symbol;
	private boolean blockMovement;

	public AreaTile(int color, char symbol, boolean blockMovement) {
		this.color = color;
		this.symbol = symbol;
		this.blockMovement = blockMovement;
	}

	public int getColor() {
		return color;
	}

	public char getSymbol() {
		return symbol;
	}

	public boolean isBlockMovement() {
		return blockMovement;
	}

}
