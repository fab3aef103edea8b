/*
 * An enemy unit built from fixed constructor values and controlled by a ChasePlayerAI.
 */
package com.quavonor.sdrl.units.types;

import com.quavonor.sdrl.units.EnemyUnit;
import com.quavonor.sdrl.units.ai.ChasePlayerAI;

public class CityGuard extends EnemyUnit {

    public CityGuard() {
        super(9, 't', "City Guard", new ChasePlayerAI());
    }
}
