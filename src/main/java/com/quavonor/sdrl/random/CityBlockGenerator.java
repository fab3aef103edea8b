/*
 * Builds one city-block scenario from a map laid out with fifteen buildings; arena returns that
 * map, and townsfolk returns twelve city guards, twelve townspeople and one orphan, 25 units in
 * all, each on a tile that does not block movement.
 */
package com.quavonor.sdrl.random;

import com.quavonor.sdrl.topology.BattleArea;
import com.quavonor.sdrl.units.EnemyUnit;
import com.quavonor.sdrl.units.types.CityGuard;
import com.quavonor.sdrl.units.types.Orphan;
import com.quavonor.sdrl.units.types.Townsperson;

import java.util.LinkedList;
import java.util.List;

/**
 * Generates scenarios for the city-block theme, which contains
 * city guards, townspeople and an orphan.
 */
public class CityBlockGenerator implements ArenaGenerator {
    private BattleArea area;
    public CityBlockGenerator() {
        // Fifteen of the 36 cells in the 4-by-9 block grid start as separate buildings before the
        // remaining cells attach to neighbours.
        area = CityBlockLayout.buildBuildings(CityBlockLayout.buildingCoordinates(15));
    }

    @Override
    public BattleArea arena() {
        return area;
    }

    @Override
    public List<EnemyUnit> townsfolk() {
        List<EnemyUnit> units = new LinkedList<>();
        for (int i = 0; i < 12; i++) {
            CityGuard guard = new CityGuard();
            placeUnit(guard);
            units.add(guard);
        }
        for (int i = 0; i < 12; i++) {
            Townsperson townsperson = new Townsperson();
            placeUnit(townsperson);
            units.add(townsperson);
        }
        // The loop runs once, so exactly one orphan is added after the townspeople.
        for (int i = 0; i < 1; i++) {
            Orphan orphan = new Orphan();
            placeUnit(orphan);
            units.add(orphan);
        }
        return units;
    }

    public void placeUnit(EnemyUnit unit) {
        while (true) {
            // Columns fall in 6..33 and rows in 6..13, so every draw stays inside the 20-by-40
            // map.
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
