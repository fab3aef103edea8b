/*
 * An enemy unit built from fixed constructor values and controlled by an ObservePlayerAI.
 */
package com.quavonor.sdrl.units.types;

import com.quavonor.sdrl.units.EnemyUnit;
import com.quavonor.sdrl.units.ai.ObservePlayerAI;

public class Orphan extends EnemyUnit {

    public Orphan() {
        super(5, 't', "Curious Orphan", new ObservePlayerAI());
    }
}
