/*
 * An enemy unit built from fixed constructor values and controlled by a FleeFromPlayerAI.
 */
package com.quavonor.sdrl.units.types;

import com.quavonor.sdrl.units.EnemyUnit;
import com.quavonor.sdrl.units.ai.FleeFromPlayerAI;

public class Townsperson extends EnemyUnit {

    public Townsperson() {
        super(10, 't', "Townsfolk", new FleeFromPlayerAI());
    }
}
