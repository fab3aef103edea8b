/*
 * Moves an enemy one step toward the player when the arena reports a line of sight, otherwise one
 * random step. Both paths end in moveUnit, which refuses off-grid cells, blocking tiles and cells
 * holding any townsperson. If the step lands on the player's cell, moveUnit marks the player dead
 * instead of moving the enemy.
 */
package com.quavonor.sdrl.units.ai;

import com.quavonor.sdrl.topology.AreaTile;
import com.quavonor.sdrl.topology.BattleArea;
import com.quavonor.sdrl.units.EnemyAI;
import com.quavonor.sdrl.units.EnemyUnit;
import com.quavonor.sdrl.units.PlayerUnit;

import java.util.List;

/**
 * Represents 'Chase Player' AI logic. Includes detection checks and movement.
 */
public class ChasePlayerAI implements EnemyAI {

	@Override
	public void act(EnemyUnit actor, PlayerUnit player, List<EnemyUnit> townsfolk, BattleArea arena) {
		if (arena.canSee(actor.getRow(), actor.getColumn(), player.getRow(), player.getColumn())) {
			// Math.signum reduces each offset to -1, 0 or 1, giving a diagonal step where needed:
			// actor (5,5) and player (3,8) give (-1,+1) and target (4,6).
			int deltaRow = (int) Math.signum(player.getRow() - actor.getRow());
			int deltaColumn = (int) Math.signum(player.getColumn() - actor.getColumn());
			moveUnit(deltaRow, deltaColumn, actor, player, townsfolk, arena);
		} else {
			// Truncating Math.random()*3 gives 0, 1 or 2, so each delta is -1, 0 or 1 and standing
			// still is one of nine outcomes.
			int deltaRow = ((int) (Math.random() * 3)) - 1;
			int deltaColumn = ((int) (Math.random() * 3)) - 1;
			moveUnit(deltaRow, deltaColumn, actor, player, townsfolk, arena);
		}
	}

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
