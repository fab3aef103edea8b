/*
 * Draws a battle area into a display buffer as the player sees it. It fills its bounds with
 * spaces, then writes each tile the area's canSee check reports visible from the player's row and
 * column, then each visible enemy unit, and the player last. The element keeps references to the
 * area, player and unit list it was given, so each call draws their state at that moment.
 */
package com.quavonor.sdrl.visuals.elements;

import com.quavonor.sdrl.topology.AreaTile;
import com.quavonor.sdrl.topology.BattleArea;
import com.quavonor.sdrl.units.EnemyUnit;
import com.quavonor.sdrl.units.PlayerUnit;
import com.quavonor.tui.DisplayBuffer;
import com.quavonor.tui.elements.DisplayElement;

import java.util.List;

public class ArenaElement extends DisplayElement {

    private BattleArea area;
    private PlayerUnit playerUnit;
    private List<EnemyUnit> townsfolk;

    public ArenaElement(BattleArea area,
                        PlayerUnit playerUnit, List<EnemyUnit> townsfolk) {
        this.area = area;
        this.playerUnit = playerUnit;
        this.townsfolk = townsfolk;
    }

    @Override
    public void pushToBuffer(DisplayBuffer buffer) {
        // The bounds must have been set through setDisplayBounds before this is called.
        buffer.setWritingBounds(getDisplayBounds());
        // Tiles and units that fail the visibility check are never written, so they stay as the
        // spaces written here.
        buffer.writeFill(' ', 0, 0);

        for (int row = 0; row < area.getRows(); row++) {
            for (int column = 0; column < area.getColumns(); column++) {
                AreaTile tile = area.getTile(row, column);
                if(area.canSee(playerUnit.getRow(), playerUnit.getColumn(), row, column)) {
                    buffer.writeChar(tile.getSymbol(), row, column,
                            tile.getColor(), 0);
                }
            }
        }

        // Enemies are written after all tiles, so an enemy's symbol goes to a cell that already
        // holds its tile's symbol.
        for (EnemyUnit unit : townsfolk) {
            if(area.canSee(playerUnit.getRow(), playerUnit.getColumn(),
                    unit.getRow(), unit.getColumn())) {
                buffer.writeChar(unit.getSymbol(), unit.getRow(), unit.getColumn(),
                        unit.getColor(), 0);
            }
        }

        // The player is written without a canSee check, and its color goes in the last argument
        // with 0 before it, the reverse of the tile and enemy writes.
        buffer.writeChar(playerUnit.getSymbol(),
                playerUnit.getRow(), playerUnit.getColumn(),
                0, playerUnit.getColor());
    }
}
