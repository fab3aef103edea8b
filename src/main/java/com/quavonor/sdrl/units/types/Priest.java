/*
 * An enemy unit built from fixed constructor values, using '@' rather than 't', and controlled by
 * a ChasePlayerAI.
 */
package com.quavonor.sdrl.units.types;

import com.quavonor.sdrl.units.EnemyUnit;
import com.quavonor.sdrl.units.ai.ChasePlayerAI;

public class Priest extends EnemyUnit {

    public Priest() {
        super(15, '@', "Priest", new ChasePlayerAI());
    }
}
