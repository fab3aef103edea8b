/*
 * Moves an enemy one step directly away from the player when it can see them, otherwise one random
 * step. Both go through moveUnit, which refuses off-grid cells, blocking tiles and cells holding
 * any townsperson. It kills the player if the step lands on their cell.
 */
package com.quavonor.sdrl.units.ai;

import com.quavonor.sdrl.topology.AreaTile;
import com.quavonor.sdrl.topology.BattleArea;
import com.quavonor.sdrl.units.EnemyAI;
import com.quavonor.sdrl.units.EnemyUnit;
import com.quavonor.sdrl.units.PlayerUnit;

import java.util.List;

/**
 * Represents 'Flee From Player' AI logic. Includes detection checks and movement.
 */
public class FleeFromPlayerAI implements EnemyAI {

	@Override
	public void act(EnemyUnit actor, PlayerUnit player, List<EnemyUnit> townsfolk, BattleArea arena) {
		if (arena.canSee(actor.getRow(), actor.getColumn(), player.getRow(), player.getColumn())) {
			// The offset is actor minus player, the reverse of chasing: actor (4,4) and player
			// (6,4) give (-1,0), so the actor tries (3,4).
			int deltaRow = (int) Math.signum(actor.getRow() - player.getRow());
			int deltaColumn = (int) Math.signum(actor.getColumn() - player.getColumn());
			moveUnit(deltaRow, deltaColumn, actor, player, townsfolk, arena);
		} else {
			// Each delta is -1, 0 or 1 with equal chance, including no move at all.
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

		// Landing on the player marks them dead and leaves the actor on its old cell.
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
