/*
 * Builds one church scenario on a map laid out with three buildings; arena returns that map, and
 * townsfolk adds six priests and then twenty orphans, each on a tile that does not block movement.
 */
package com.quavonor.sdrl.random;

import com.quavonor.sdrl.topology.BattleArea;
import com.quavonor.sdrl.units.EnemyUnit;
import com.quavonor.sdrl.units.types.Orphan;
import com.quavonor.sdrl.units.types.Priest;

import java.util.LinkedList;
import java.util.List;

/**
 * Generates scenarios for the church theme, which contains
 * priests and many orphans
 */
public class ChurchGenerator implements ArenaGenerator {
    private BattleArea area;
    public ChurchGenerator() {
        this.area = CityBlockLayout.buildBuildings(CityBlockLayout.buildingCoordinates(3));
    }

    @Override
    public BattleArea arena() {
        return area;
    }

    @Override
    public List<EnemyUnit> townsfolk() {
        List<EnemyUnit> units = new LinkedList<>();
        // Priests are added first, so CombatScenario gives them their turns before any orphan.
        for (int i = 0; i < 6; i++) {
            Priest priest = new Priest();
            placeUnit(priest);
            units.add(priest);
        }
        for (int i = 0; i < 20; i++) {
            Orphan orphan = new Orphan();
            placeUnit(orphan);
            units.add(orphan);
        }
        return units;
    }

    public void placeUnit(EnemyUnit unit) {
        while (true) {
            int x = (int) (Math.random() * 28) + 6;
            int y = (int) (Math.random() * 8) + 6;
            // Draws repeat until the tile is passable; unlike CombatScenario.placeUnit, this does
            // not check whether the player can see the spot.
            if (!area.getTile(y, x).isBlockMovement()) {
                unit.setColumn(x);
                unit.setRow(y);
                return;
            }
        }
    }
}
