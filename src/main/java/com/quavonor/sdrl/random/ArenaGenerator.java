package com.quavonor.sdrl.random;

import com.quavonor.sdrl.topology.BattleArea;
import com.quavonor.sdrl.units.EnemyUnit;

import java.util.List;

/**
 * Interface for methods that generate an arena and townsfolk for one scenario
 */
public interface ArenaGenerator {
    /**
     * Generates an arena layout at random
     * @return the generated layout
     */
    BattleArea arena();
    /**
     * Generates the townsfolk for the scenario
     * @return a list of the townsfolk that will be in the scenario
     */
    List<EnemyUnit> townsfolk();
}
