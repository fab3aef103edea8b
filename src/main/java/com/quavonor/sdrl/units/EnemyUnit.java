package com.quavonor.sdrl.units;

/**
 * Represents a townsfolk unit. Its AI decides its turn.
 */
public class EnemyUnit {

	// Data
	private int row;
	private int column;
	private int color;
	private char symbol;
	private String name;
	private boolean dead;
	private EnemyAI ai;

	public EnemyUnit(int color, char symbol, String name, EnemyAI ai) {
		this.color = color;
		this.symbol = symbol;
		this.name = name;
		this.ai = ai;
	}

	public int getRow() {
		return row;
	}

	public void setRow(int row) {
		this.row = row;
	}

	public int getColumn() {
		return column;
	}

	public void setColumn(int column) {
		this.column = column;
	}

	public boolean isDead() {
		return dead;
	}

	public void setDead(boolean dead) {
		this.dead = dead;
	}

	public int getColor() {
		return color;
	}

	public char getSymbol() {
		return symbol;
	}

	public String getName() {
		return name;
	}

	public EnemyAI getAi() {
		return ai;
	}

	/**
	 * Copies all of the unit: display colour, symbol, name, AI, position and dead.
	 */
	public EnemyUnit duplicate() {
		EnemyUnit duplicate = new EnemyUnit(color, symbol, name, ai);
		duplicate.setDead(this.isDead());
		duplicate.setRow(this.getRow());
		duplicate.setColumn(this.getColumn());
		return duplicate;
	}
}
