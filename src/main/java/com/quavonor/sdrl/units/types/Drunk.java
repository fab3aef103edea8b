/*
 * An enemy unit built from fixed constructor values and controlled by a WanderAI.
 */
package com.quavonor.sdrl.units.types;

import com.quavonor.sdrl.units.EnemyUnit;
import com.quavonor.sdrl.units.ai.WanderAI;

public class Drunk extends EnemyUnit {

    public Drunk() {
        super(6, 't', "Town Drunk", new WanderAI());
    }
}
