/*
 * Builds one barracks scenario: the constructor lays out a map with four buildings, arena hands
 * back that same map, and townsfolk creates 24 city guards placed on it.
 */
package com.quavonor.sdrl.random;

import com.quavonor.sdrl.topology.BattleArea;
import com.quavonor.sdrl.units.EnemyUnit;
import com.quavonor.sdrl.units.types.CityGuard;

import java.util.LinkedList;
import java.util.List;

/**
 * Generates scenarios for the barracks theme, which contains
 * many city guards
 */
public class BarracksArea implements ArenaGenerator {
    /**
     * Set once in the constructor and read by placeUnit, so townsfolk relies on the constructor
     * having run first.
     */
    private BattleArea area;
    public BarracksArea() {
        area = CityBlockLayout.buildBuildings(CityBlockLayout.buildingCoordinates(4));
    }

    @Override
    public BattleArea arena() {
        return area;
    }

    @Override
    public List<EnemyUnit> townsfolk() {
        List<EnemyUnit> units = new LinkedList<>();
        for (int i = 0; i < 24; i++) {
            CityGuard guard = new CityGuard();
            placeUnit(guard);
            units.add(guard);
        }
        return units;
    }

    public void placeUnit(EnemyUnit unit) {
        while (true) {
            // x lands in 6..33 and y in 6..13; a random value of 0.5 gives x = 20 and y = 10,
            // keeping guards in the centre of the map.
            int x = (int) (Math.random() * 28) + 6;
            int y = (int) (Math.random() * 8) + 6;
            if (!area.getTile(y, x).isBlockMovement()) {
                unit.setColumn(x);
                unit.setRow(y);
                return;
            }
        }
    }
}
