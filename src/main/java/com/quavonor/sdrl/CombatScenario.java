package com.quavonor.sdrl;

import com.quavonor.sdrl.topology.BattleArea;
import com.quavonor.sdrl.units.EnemyUnit;
import com.quavonor.sdrl.units.PlayerUnit;
import com.quavonor.sdrl.visuals.BattleView;
import com.quavonor.sdrl.visuals.GameWindow;

import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * This class defines the main gameplay loop of the combat scenario. <p>
 *
 * Note that this class does not generate the combat area or the initial
 * units; that is taken care of by the generator chosen in the GameLoop class,
 * which calls this class to run the scenario.
 */
public class CombatScenario {
    private GameWindow gameWindow;

    public CombatScenario(GameWindow gameWindow) {
        this.gameWindow = gameWindow;
    }

    /**
     * Runs a scenario
     * @param arena the battle area for the scenario
     * @param player the player unit for the scenario
     * @param townsfolk the enemies for the scenario
     * @return true for more scenarios, false to end the game
     */
    public boolean runScenario(BattleArea arena, PlayerUnit player, List<EnemyUnit> townsfolk) {
        // Entries are inserted at index 0, so the log reads newest first, and it lasts only for
        // this one scenario.
        List<String> log = new LinkedList<>();
        while (true) {
            drawTheScreen(arena, player, townsfolk, log);
            // The player moves before any townsfolk, and units killed here are filtered out before
            // the townsfolk turn, so dead units never act.
            player.act(townsfolk, arena, log);

            // clean up the town
            townsfolk = townsfolk.stream().filter(unit -> !unit.isDead()).collect(Collectors.toList());

            // player losing conditions
            if (player.getFood() < 1) {
                // "You starve" goes in first so the prompt inserted after it ends up above it on
                // screen.
                log.add(0, "You starve");
                log.add(0, "Try Again? y/n");
                drawTheScreen(arena, player, townsfolk, log);
                return false;
            }
            // check for escape
            if (player.getColumn() < 0 ||
                player.getColumn() >= arena.getColumns() ||
                player.getRow() < 0 ||
                player.getRow() >= arena.getRows()) {
                // Starving is checked first, so running out of food on the step that leaves the
                // map still loses. The player is returned still off the grid, and the caller wraps
                // the coordinates.
                return true;
            }

            // townsfolk turn
            drawTheScreen(arena, player, townsfolk, log);
            // Units act in list order, and the death check runs after each one, so no unit after
            // the killer acts.
            for (EnemyUnit unit: townsfolk) {
                unit.getAi().act(unit, player, townsfolk, arena);
                // player losing condition
                if (player.isDead()) {
                    log.add(0, unit.getName() + " kills you");
                    log.add(0, "Try Again? y/n");
                    drawTheScreen(arena, player, townsfolk, log);
                    return false;
                }
            }

            // reset a townsperson if they are off-screen
            if (!townsfolk.isEmpty()) {
                // This picks one index from 0 to size-1, so at most one unit per turn is moved,
                // and only if the player cannot see it.
                int lot = (int)(Math.random() * townsfolk.size());
                EnemyUnit teleport = townsfolk.get(lot);
                if (!arena.canSee(player.getRow(), player.getColumn(), teleport.getRow(), teleport.getColumn())) {
                    placeUnit(teleport, arena, player);
                }
            }
        }
    }

    /**
     * Places a unit on the map randomly, within the central region of the map
     * @param unit the unit to be placed
     * @param area the body of the map to be placed on
     * @param player the player unit that must be kept off screen (make sure the unit is placed such that
     *               the player can not see the spawning unit)
     */
    public void placeUnit(EnemyUnit unit, BattleArea area, PlayerUnit player) {
        while (true) {
            // Column 6..33 and row 6..13 keep spawns six tiles in from every edge of a 40 by 20
            // arena. The loop returns only once it finds a walkable tile that is hidden from the
            // player.
            int x = (int) (Math.random() * 28) + 6;
            int y = (int) (Math.random() * 8) + 6;
            if (!area.getTile(y, x).isBlockMovement() && !area.canSee(player.getRow(), player.getColumn(), y, x)) {
                unit.setColumn(x);
                unit.setRow(y);
                return;
            }
        }
    }

    /**
     * Sets the view for one run-though of the game-loop
     * @param arena the battle-area
     * @param player the player unit
     * @param townsfolk the townsfolk units
     * @param log the message log
     */
    public void drawTheScreen(BattleArea arena, PlayerUnit player, List<EnemyUnit> townsfolk, List<String> log) {
        // Units are passed through duplicate(), but the arena and the log list are handed over as
        // they are.
        gameWindow.setView(new BattleView(arena,
                player.duplicate(),
                townsfolk.stream().map(EnemyUnit::duplicate).collect(Collectors.toList()),
                log));
    }
}
