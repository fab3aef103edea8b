/*
 * Draws a battle screen of 22 by 60 cells from a 12 by 20 floor with one wall, the player, four
 * townsfolk and a two-entry log. It then checks single cells of the map, and trimmed lines of the
 * side panel to the right of column 42.
 */
package com.quavonor.sdrl.visuals;

import com.quavonor.sdrl.topology.BattleArea;
import com.quavonor.sdrl.topology.tiles.WallTile;
import com.quavonor.sdrl.units.EnemyUnit;
import com.quavonor.sdrl.units.PlayerUnit;
import com.quavonor.sdrl.units.types.CityGuard;
import com.quavonor.sdrl.units.types.Townsperson;
import com.quavonor.tui.DisplayBuffer;
import org.junit.jupiter.api.Test;

import java.util.List;

import static com.quavonor.TestKit.at;
import static com.quavonor.TestKit.floor;
import static org.junit.jupiter.api.Assertions.assertEquals;

class BattleViewTest {

    @Test
    void showsWhatThePlayerSeesFoodLogAndDinnerMenu() {
        BattleArea arena = floor(12, 20);
        arena.setTile(new WallTile(), 5, 4);
        // The player stands at map row 5, column 2, which the one-cell arena offset puts at buffer
        // cell [6][3]; the 30 comes back as the food count.
        PlayerUnit player = new PlayerUnit(null, 30);
        player.setRow(5);
        player.setColumn(2);
        List<EnemyUnit> townsfolk = List.of(
                at(new CityGuard(), 5, 3),
                at(new CityGuard(), 4, 3),
                at(new Townsperson(), 5, 6),
                at(new Townsperson(), 11, 0));

        DisplayBuffer buffer = new BattleView(arena, player, townsfolk, List.of("newest", "older"))
                .drawAtSize(new ComponentPositioning(22, 60));
        char[][] text = buffer.getText();

        // The arena starts at row 1, column 1.
        assertEquals('Z', text[6][3]);
        assertEquals(1, buffer.getHighlightColor()[6][3]);
        // The guard at map (5,3) stands beside the player, and the wall at (5,4) lies between the
        // player and the townsperson at (5,6).
        assertEquals('t', text[6][4]);
        assertEquals('#', text[6][5]);
        assertEquals('.', text[6][2]);
        // behind the wall, and eight steps away
        assertEquals(' ', text[6][7]);
        // The townsperson at map (11,0) is 6 rows and 2 columns from the player.
        assertEquals(' ', text[12][1]);

        assertEquals("Food : 30", line(text, 4));
        // Log entries appear in list order, the first one on the higher row.
        assertEquals("newest", line(text, 9));
        assertEquals("older", line(text, 10));
        // Row 18 names the guard type once even though two guards stand near the player, and row
        // 19 below it is blank.
        assertEquals("t City Guard", line(text, 18));
        assertEquals("", line(text, 19));
    }

    private static String line(char[][] text, int row) {
        // Panel text begins at column 42, and trimming drops the padding so rows compare as plain
        // strings.
        return new String(text[row], 42, text[row].length - 42).trim();
    }
}
