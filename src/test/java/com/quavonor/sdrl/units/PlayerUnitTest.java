/*
 * Types keys into a shared window's journal, calls act once, then checks where the player ends,
 * how much food it has and what it logged. Each test starts from (10,10) with 30 food on an open
 * 20 by 40 floor, after draining the journal.
 */
package com.quavonor.sdrl.units;

import com.quavonor.TestKit;
import com.quavonor.sdrl.topology.BattleArea;
import com.quavonor.sdrl.topology.tiles.WallTile;
import com.quavonor.sdrl.units.types.Priest;
import com.quavonor.sdrl.units.types.Townsperson;
import com.quavonor.tui.input.InputJournal;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import static com.quavonor.TestKit.at;
import static com.quavonor.TestKit.floor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PlayerUnitTest {

    private static InputJournal journal;
    private PlayerUnit player;
    private BattleArea arena;
    private List<String> log;

    @BeforeAll
    static void openWindow() {
        journal = TestKit.window("PlayerUnitTest").getJournal();
    }

    @BeforeEach
    void placePlayer() {
        TestKit.drain(journal);
        player = new PlayerUnit(journal, 30);
        player.setRow(10);
        player.setColumn(10);
        arena = floor(20, 40);
        log = new ArrayList<>();
    }

    private void act(List<EnemyUnit> townsfolk, int row, int column, int food) {
        player.act(townsfolk, arena, log);
        assertEquals(row, player.getRow());
        assertEquals(column, player.getColumn());
        assertEquals(food, player.getFood());
    }

    @Test
    void digitsViKeysAndHeldArrowsMoveAndEveryTurnCostsOneFood() {
        // '3' steps down-right, 'y' up-left, and a held left arrow steps left; the arrow's release
        // is queued after its turn.
        TestKit.type(journal, '3');
        act(List.of(), 11, 11, 29);
        TestKit.type(journal, 'y');
        act(List.of(), 10, 10, 28);
        TestKit.press(journal, KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED);
        act(List.of(), 10, 9, 27);
        TestKit.release(journal, KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED);

        // '5' and 's' both pass the turn in place.
        TestKit.type(journal, '5');
        act(List.of(), 10, 9, 26);
        TestKit.type(journal, 's');
        act(List.of(), 10, 9, 25);

        // q and other keys are passed over until a move comes, all in one turn
        TestKit.type(journal, 'q');
        TestKit.type(journal, 'x');
        TestKit.type(journal, 'j');
        // Food falls by one for the whole run of keys.
        act(List.of(), 11, 9, 24);
    }

    @Test
    void wallsStopTheMoveAndTownsfolkAreEatenButPriestsBlock() {
        arena.setTile(new WallTile(), 9, 10);
        TestKit.type(journal, 'k');
        // Bumping the wall keeps the player at (10,10) but still costs a turn's food.
        act(List.of(), 10, 10, 29);
        assertEquals(List.of("You hit a wall"), log);

        EnemyUnit townsperson = at(new Townsperson(), 10, 11);
        TestKit.type(journal, 'l');
        // Eating leaves the player in place and takes food from 29 to 33.
        act(List.of(townsperson), 10, 10, 33);
        assertTrue(townsperson.isDead());
        // The log is never cleared, so finding the new line at index 0 shows that act puts its
        // newest message first.
        assertEquals("You eat the Townsfolk", log.get(0));

        EnemyUnit priest = at(new Priest(), 11, 10);
        TestKit.type(journal, 'j');
        // The priest stays alive and the turn still costs one food.
        act(List.of(priest), 10, 10, 32);
        assertFalse(priest.isDead());
        assertEquals("The Priest hurts to touch", log.get(0));
    }
}
