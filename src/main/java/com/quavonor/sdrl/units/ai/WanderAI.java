/*
 * Moves an enemy one random step per turn without checking sight. moveUnit refuses off-grid cells,
 * blocking tiles and cells holding any townsperson. It marks the player dead, and keeps the actor
 * still, if the step lands on the player's cell.
 */
package com.quavonor.sdrl.units.ai;

import com.quavonor.sdrl.topology.AreaTile;
import com.quavonor.sdrl.topology.BattleArea;
import com.quavonor.sdrl.units.EnemyAI;
import com.quavonor.sdrl.units.EnemyUnit;
import com.quavonor.sdrl.units.PlayerUnit;

import java.util.List;

/**
 * Represents 'Wander' AI logic. A wandering behavior does not involve detection checks.
 */
public class WanderAI implements EnemyAI {

	@Override
	public void act(EnemyUnit actor, PlayerUnit player, List<EnemyUnit> townsfolk, BattleArea arena) {
		// Move in a random direction, ignoring where the player is
		int deltaRow = ((int) (Math.random() * 3)) - 1;
		// Each delta is -1, 0 or 1, so the nine outcomes include diagonals and standing still.
		int deltaColumn = ((int) (Math.random() * 3)) - 1;
		moveUnit(deltaRow, deltaColumn, actor, player, townsfolk, arena);
	}

	/**
	 * A target off the grid counts as blocked, so getTile is never called with an index outside
	 * the array.
	 */
	private void moveUnit(int deltaRow, int deltaColumn, EnemyUnit actor, PlayerUnit player, List<EnemyUnit> townsfolk, BattleArea arena) {
		int newRow = actor.getRow() + deltaRow;
		int newColumn = actor.getColumn() + deltaColumn;

		boolean blocked = false;
		if (newRow >= 0 && newColumn >= 0 && newRow < arena.getRows() && newColumn < arena.getColumns()) {
			AreaTile tile = arena.getTile(newRow, newColumn);
			blocked = tile.isBlockMovement();
		} else {
			blocked = true;
		}

		for (EnemyUnit unit : townsfolk) {
			if (unit.getRow() == newRow && unit.getColumn() == newColumn) {
				blocked = true;
			}
		}

		// A random step onto the player kills them just as a chasing step would.
		if (player.getRow() == newRow && player.getColumn() == newColumn) {
			player.setDead(true);
			blocked = true;
		}

		if (!blocked) {
			actor.setRow(newRow);
			actor.setColumn(newColumn);
		}
	}

}
