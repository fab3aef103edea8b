/*
 * Renders the main game screen into a buffer the size of the full screen, with four panels: the
 * arena map, a stats panel showing the player's food, a log panel listing messages, and a dinner
 * menu of visible enemy kinds. The arena, player, enemy list and log list are held by reference,
 * so each drawAtSize call shows their state at that moment. Before writing each panel, the code
 * narrows the buffer with setWritingBounds to the region that ComponentPositioning gives for it.
 */
package com.quavonor.sdrl.visuals;

import com.quavonor.sdrl.topology.BattleArea;
import com.quavonor.sdrl.units.EnemyUnit;
import com.quavonor.sdrl.units.PlayerUnit;
import com.quavonor.sdrl.visuals.elements.ArenaElement;
import com.quavonor.tui.DisplayBuffer;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BattleView implements ResizableView {

    private BattleArea arena;
    private PlayerUnit player;
    private List<EnemyUnit> townsfolk;
    private List<String> logs;

    public BattleView(
            BattleArea arena,
            PlayerUnit player,
            List<EnemyUnit> townsfolk,
            List<String> logs
    ) {
        this.arena = arena;
        this.player = player;
        this.townsfolk = townsfolk;
        this.logs = logs;
    }

    @Override
    public DisplayBuffer drawAtSize(ComponentPositioning positioning) {
        DisplayBuffer buffer = new DisplayBuffer(positioning.getFullScreen().getHeight(),
                positioning.getFullScreen().getWidth());
        buffer.setWritingBounds(positioning.getFullScreen());
        // Blank the whole buffer first, so cells that no panel writes stay empty.
        buffer.writeFill(' ', 0, 0);

        ArenaElement arenaElement = new ArenaElement(arena, player, townsfolk);
        arenaElement.setDisplayBounds(positioning.getArenaArea());
        arenaElement.pushToBuffer(buffer);

        buffer.setWritingBounds(positioning.getStatsArea());
        buffer.writeLine("The Night Terror", 0, 0, 8, 0);
        buffer.writeLine("+-----------------+", 1, 0, 1, 0);
        buffer.writeLine("Food : " + player.getFood(), 3, 0, 7, 0);

        buffer.setWritingBounds(positioning.getLogArea());
        buffer.writeLine("Ongoings", 0, 0, 8, 0);
        buffer.writeLine("+-----------------+", 1, 0, 1, 0);
        // Entries start at row 3, which leaves row 2 blank under the header and its rule.
        int row = 3;
        for (String message : logs) {
             buffer.writeLine(message, row, 0, 7, 0);
             row++;
        }

        buffer.setWritingBounds(positioning.getDinnerMenuArea());
        buffer.writeLine("Dinner Menu", 0, 0, 8, 0);
        buffer.writeLine("+-----------------+", 1, 0, 1, 0);
        row = 3;
        // Holds the names already listed, so each kind of enemy gets one menu row however many of
        // it are in sight.
        Set<String> uniqueUnitNames = new HashSet<>();
        for (EnemyUnit unit : townsfolk) {
            // Only enemies within the player's line of sight are listed. For example, two visible
            // City Guards and one Priest hidden from the player give a single "City Guard" row.
            if (arena.canSee(player.getRow(), player.getColumn(), unit.getRow(), unit.getColumn())) {
                if (!uniqueUnitNames.contains(unit.getName())) {
                    buffer.writeChar(unit.getSymbol(), row, 0, unit.getColor(), 0);
                    buffer.writeLine(unit.getName(), row, 2, 7, 0);
                    row++;
                }
                // Adding a name that is already in the set changes nothing, so running this for
                // every visible unit is harmless.
                uniqueUnitNames.add(unit.getName());
            }
        }

        return buffer;
    }
}
