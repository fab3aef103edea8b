/*
 * Runs CombatScenario.runScenario on all-floor 20 by 40 maps. The keys are typed into the journal
 * beforehand, so the player's first turn takes them. It checks the result: true when the player
 * walks off the map, false when food runs out or a unit steps onto the player. The last test
 * checks where placeUnit puts a unit.
 */
package com.quavonor.sdrl;

import com.quavonor.TestKit;
import com.quavonor.sdrl.topology.BattleArea;
import com.quavonor.sdrl.topology.tiles.WallTile;
import com.quavonor.sdrl.units.EnemyUnit;
import com.quavonor.sdrl.units.PlayerUnit;
import com.quavonor.sdrl.units.types.CityGuard;
import com.quavonor.sdrl.visuals.GameWindow;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.List;

import static com.quavonor.TestKit.at;
import static com.quavonor.TestKit.floor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CombatScenarioTest {

    /**
     * One window serves the whole class, and its journal outlives each test, so placePlayer drains
     * it first.
     */
    private static GameWindow window;
    private PlayerUnit player;

    @BeforeAll
    static void openWindow() {
        window = TestKit.window("CombatScenarioTest");
    }

    @BeforeEach
    void placePlayer() {
        TestKit.drain(window.getJournal());
        player = new PlayerUnit(window.getJournal(), 30);
        player.setRow(0);
        // On the top row, so one step north leaves the map.
        player.setColumn(5);
    }

    @Test
    void walkingOffTheMapEscapes() {
        TestKit.type(window.getJournal(), 'k');
        assertTrue(new CombatScenario(window).runScenario(floor(20, 40), player, List.of()));
        assertEquals(-1, player.getRow());
        // The single turn cost one of the 30 food.
        assertEquals(29, player.getFood());
    }

    @Test
    void starvingLosesEvenOnTheStepThatLeavesTheMap() {
        // The step off the map also uses up the last food, and starving decides the result.
        player.setFood(1);
        TestKit.type(window.getJournal(), 'k');
        assertFalse(new CombatScenario(window).runScenario(floor(20, 40), player, List.of()));
    }

    @Test
    void aUnitSteppingOntoThePlayerKillsIt() {
        // '5' passes the turn; the guard diagonally next to the player then steps onto it.
        TestKit.type(window.getJournal(), '5');
        List<EnemyUnit> townsfolk = List.of(at(new CityGuard(), 1, 6));
        assertFalse(new CombatScenario(window).runScenario(floor(20, 40), player, townsfolk));
        assertTrue(player.isDead());
    }

    @Test
    void respawnPutsAUnitOnHiddenFloorInTheMiddle() {
        BattleArea area = floor(20, 40);
        // Walls on the even columns of row 6 break up the middle band, and placement must keep off
        // them.
        for (int column = 6; column < 34; column += 2) {
            area.setTile(new WallTile(), 6, column);
        }
        player.setRow(10);
        player.setColumn(20);
        EnemyUnit unit = new CityGuard();
        // Placement is random, so it is tried 200 times.
        for (int run = 0; run < 200; run++) {
            new CombatScenario(window).placeUnit(unit, area, player);
            assertTrue(unit.getRow() >= 6 && unit.getRow() <= 13 && unit.getColumn() >= 6 && unit.getColumn() <= 33);
            assertFalse(area.getTile(unit.getRow(), unit.getColumn()).isBlockMovement());
            assertFalse(area.canSee(10, 20, unit.getRow(), unit.getColumn()));
        }
    }
}
