package com.quavonor.sdrl.units;

import com.quavonor.sdrl.topology.BattleArea;

import java.util.List;

/**
 * Represents general interface for actions. Implementors determine the type of action.
 */
public interface EnemyAI {

	/**
	 * Performs one turn for actor. Implementations may move actor and may mark player dead.
	 * townsfolk holds the units that can block a move.
	 */
	void act (EnemyUnit actor, PlayerUnit player, List<EnemyUnit> townsfolk, BattleArea arena);

}
