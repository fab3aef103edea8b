/*
 * Keeps an enemy near the player without closing in: while it can see them, it steps toward them
 * on each axis where it is more than two cells away. When it cannot see them, it takes a random
 * step. moveUnit then refuses off-grid cells, blocking tiles and occupied cells, and marks the
 * player dead if the step lands on them.
 */
package com.quavonor.sdrl.units.ai;

import com.quavonor.sdrl.topology.AreaTile;
import com.quavonor.sdrl.topology.BattleArea;
import com.quavonor.sdrl.units.EnemyAI;
import com.quavonor.sdrl.units.EnemyUnit;
import com.quavonor.sdrl.units.PlayerUnit;

import java.util.List;

/**
 * Represents 'Observe Player' AI logic. Moves to within two tiles of the player while it can see them.
 */
public class ObservePlayerAI implements EnemyAI {

	@Override
	public void act(EnemyUnit actor, PlayerUnit player, List<EnemyUnit> townsfolk, BattleArea arena) {
		if (arena.canSee(actor.getRow(), actor.getColumn(), player.getRow(), player.getColumn())) {
			int deltaRow = 0;
			int deltaColumn = 0;
			// With the player at row 5, an actor at row 9 is past 7 and steps to row 8, while one
			// at row 7 holds. Inside the band on both axes the step is (0,0) and the actor stays
			// put.
			if (actor.getRow() > player.getRow() + 2) {
				deltaRow = -1;
			} else if (actor.getRow() < player.getRow() - 2) {
				deltaRow = 1;
			}
			if (actor.getColumn() > player.getColumn() + 2) {
				deltaColumn = -1;
			} else if (actor.getColumn() < player.getColumn() - 2) {
				deltaColumn = 1;
			}
			moveUnit(deltaRow, deltaColumn, actor, player, townsfolk, arena);
		} else {
			// Truncating Math.random()*3 gives 0, 1 or 2, so each delta is -1, 0 or 1.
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

		// Reaching the player's cell kills them and leaves the actor in place.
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
