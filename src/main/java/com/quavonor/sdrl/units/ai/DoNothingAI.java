/*
 * Leaves the enemy where it is and changes nothing, so a unit with this logic stays fixed on its
 * cell every turn.
 */
package com.quavonor.sdrl.units.ai;

import com.quavonor.sdrl.topology.BattleArea;
import com.quavonor.sdrl.units.EnemyAI;
import com.quavonor.sdrl.units.EnemyUnit;
import com.quavonor.sdrl.units.PlayerUnit;

import java.util.List;

/**
 * Represents 'Do Nothing' AI logic.
 */
public class DoNothingAI implements EnemyAI {

	@Override
	public void act(EnemyUnit enemy, PlayerUnit player, List<EnemyUnit> townsfolk, BattleArea arena) {
		//Do Nothing
	}

}
