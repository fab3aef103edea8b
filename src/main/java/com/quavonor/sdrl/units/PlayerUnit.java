/*
 * Holds the player's position, appearance, food and dead flag, and turns one key press into one
 * move per call to act. act spends one food, polls the input journal until a mapped key arrives,
 * then passes the step to movePlayer. movePlayer checks the arena tile and every townsperson on
 * the target cell, then eats the townsperson, is stopped, or moves, writing outcomes to the shared
 * log. Enemy AI classes set the dead flag from outside when they step onto the player's cell.
 */
package com.quavonor.sdrl.units;

import com.quavonor.sdrl.topology.AreaTile;
import com.quavonor.sdrl.topology.BattleArea;
import com.quavonor.tui.input.InputJournal;
import com.quavonor.tui.input.InputSnapshot;

import java.awt.event.KeyEvent;
import java.util.List;

/**
 * Represents a player unit. Has basics that all units have in addition to special data.
 */
public class PlayerUnit {

	// Data
	private int row;
	private int column;
	private int color = 1;
	private char symbol = 'Z';
	private String name = "The Night Horror";
	/**
	 * Written through setDead, which the enemy AI movement code calls when a unit steps onto the
	 * player's cell.
	 */
	private boolean dead;
	private InputJournal inputJournal;
	/**
	 * Decremented once per act call and raised by five per townsperson eaten: 10 becomes 9 after a
	 * move, or 14 if that move eats someone.
	 */
	private int food;

	public PlayerUnit(InputJournal inputJournal, int startingFood) {
		this.inputJournal = inputJournal;
		food = startingFood;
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

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public char getSymbol() {
		return symbol;
	}

	public void setSymbol(char symbol) {
		this.symbol = symbol;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isDead() {
		return dead;
	}

	public void setDead(boolean dead) {
		this.dead = dead;
	}

	public int getFood() {
		return food;
	}

	public void setFood(int food) {
		this.food = food;
	}

	public void act(List<EnemyUnit> townsfolk, BattleArea arena, List<String> log) {
		// Food is spent before any input is read, so waiting with 's' or '5' also costs one.
		food--;

		// Wait for input
		while (true) {
			// Process input buffer
			InputSnapshot inputSnapshot = inputJournal.updateInput(50);

			// Process events
			if (inputSnapshot.getInputEventType() == InputSnapshot.KEY_DOWN) {
				char processedChar = inputSnapshot.getTypedCharacter();
				if (processedChar != 'q') {
					// Arrow keys are mapped onto the number-pad digits so both share the switch
					// below; if several arrows are held, the later checks win, right over left
					// over down over up.
					if (inputSnapshot.isKeyDown(KeyEvent.getKeyText(KeyEvent.VK_UP)) ||
							inputSnapshot.isKeyDown(KeyEvent.getKeyText(KeyEvent.VK_DOWN)) ||
							inputSnapshot.isKeyDown(KeyEvent.getKeyText(KeyEvent.VK_LEFT)) ||
							inputSnapshot.isKeyDown(KeyEvent.getKeyText(KeyEvent.VK_RIGHT))) {

						if (inputSnapshot.isKeyDown(KeyEvent.getKeyText(KeyEvent.VK_UP))) {
							processedChar = '8';
						}
						if (inputSnapshot.isKeyDown(KeyEvent.getKeyText(KeyEvent.VK_DOWN))) {
							processedChar = '2';
						}
						if (inputSnapshot.isKeyDown(KeyEvent.getKeyText(KeyEvent.VK_LEFT))) {
							processedChar = '4';
						}
						if (inputSnapshot.isKeyDown(KeyEvent.getKeyText(KeyEvent.VK_RIGHT))) {
							processedChar = '6';
						}
					}
				}

				// Letters and digits give the same eight directions. Each mapped key ends the call
				// after at most one move; any other character, 'q' included, matches no case and
				// the loop keeps polling.
				switch (processedChar) {
					case 'k':
					case '8':
						movePlayer(-1, 0, townsfolk, arena, log);
						return;
					case 'u':
					case '9':
						movePlayer(-1, 1, townsfolk, arena, log);
						return;
					case 'l':
					case '6':
						movePlayer(0, 1, townsfolk, arena, log);
						return;
					case 'n':
					case '3':
						movePlayer(1, 1, townsfolk, arena, log);
						return;
					case 'j':
					case '2':
						movePlayer(1, 0, townsfolk, arena, log);
						return;
					case 'b':
					case '1':
						movePlayer(1, -1, townsfolk, arena, log);
						return;
					case 'h':
					case '4':
						movePlayer(0, -1, townsfolk, arena, log);
						return;
					case 'y':
					case '7':
						movePlayer(-1, -1, townsfolk, arena, log);
						return;
					case 's':
					case '5':
						return;
				}
			}
		}
	}

	/**
	 * Messages go to the front of log, so the newest comes first.
	 */
	private void movePlayer(int deltaRow, int deltaColumn, List<EnemyUnit> townsfolk, BattleArea arena, List<String> log) {
		int newRow = row + deltaRow;
		int newColumn = column + deltaColumn;

		boolean blocked = false;
		// The tile is read only when the target lies inside the grid, so getTile is never given an
		// index outside the array.
		if (newRow >= 0 && newColumn >= 0 && newRow < arena.getRows() && newColumn < arena.getColumns()) {
			AreaTile tile = arena.getTile(newRow, newColumn);
			blocked = tile.isBlockMovement();
			if (blocked) {
				log.add(0, "You hit a wall");
			}
		}

		// Every townsperson on the target cell is handled. The Priest only blocks, while any other
		// is marked dead, adds five food and logs a message. In both cases the player keeps their
		// old cell that turn.
		for (EnemyUnit unit : townsfolk) {
			if (unit.getRow() == newRow && unit.getColumn() == newColumn) {
				if (unit.getName().equals("Priest")) {
					log.add(0, "The Priest hurts to touch");
					blocked = true;
				} else {
					unit.setDead(true);
					blocked = true;
					food += 5;
					log.add(0, "You eat the " + unit.getName());
				}
			}
		}

		if (!blocked) {
			setRow(newRow);
			setColumn(newColumn);
		}
	}

	/**
	 * Copies food, dead flag, position and the same input journal reference; color, symbol and
	 * name come from the field initial values, not from this instance.
	 */
	public PlayerUnit duplicate() {
		PlayerUnit duplicate = new PlayerUnit(this.inputJournal, food);
		duplicate.setDead(this.isDead());
		duplicate.setRow(this.getRow());
		duplicate.setColumn(this.getColumn());
		return duplicate;
	}
}
