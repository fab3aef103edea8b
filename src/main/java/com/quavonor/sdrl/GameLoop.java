package com.quavonor.sdrl;

import com.quavonor.sdrl.random.ArenaGenerator;
import com.quavonor.sdrl.random.BarracksArea;
import com.quavonor.sdrl.random.ChurchGenerator;
import com.quavonor.sdrl.random.CityBlockGenerator;
import com.quavonor.sdrl.units.PlayerUnit;
import com.quavonor.sdrl.visuals.GameWindow;
import com.quavonor.sdrl.visuals.InstructionScreenView;
import com.quavonor.sdrl.visuals.TitleScreenView;
import com.quavonor.tui.input.InputJournal;
import com.quavonor.tui.input.InputSnapshot;

/**
 * This class contains the main method that starts the game. <p>
 *
 * The game starts by opening a title screen, then an instruction screen. Then
 * many scenarios are played, where the combatants are determined by a random
 * generator, and the player must make it to the edge of the level. On escaping,
 * a new level is generated and the player enters it from the opposite edge.
 * When the player dies or starves, they are asked if they would like to try
 * again; any input other than y or n is ignored until the player responds
 * y or n. <p>
 *
 * Generators are selected randomly for each level, and the three possible
 * results are the barracks, the city block, and the church. The barracks has
 * many city guards. The church has priests and many orphans. The city block
 * has city guards, townspeople and an orphan.
 */
public class GameLoop {
    public static void main(String[] args) {
        // The arena built by CityBlockLayout is 20 rows by 40 columns.
        GameWindow window = new GameWindow(22, 60);
        window.setUpGameWindow("Townsfolk are Tasty");
        boolean wantsToPlay = true;
        while (wantsToPlay) {
            titleScreen(window);
            instructionScreen(window);

            // A new player is made for each play-through, and the same player is kept across
            // levels so its state carries over.
            PlayerUnit player = new PlayerUnit(window.getJournal(), 30);
            while (runCombatScenario(window, player)) {
                // wrap the player to the opposite edge for the next level
                if (player.getRow() < 0) player.setRow(19);
                if (player.getRow() > 19) player.setRow(0);
                if (player.getColumn() < 0) player.setColumn(39);
                if (player.getColumn() > 39) player.setColumn(0);
            }

            // continueScreen only ever returns true, because "n" exits the program, so this outer
            // loop never ends on its own.
            wantsToPlay = continueScreen(window);
        }
    }

    /**
     * Shows the title screen
     * @param window the game window
     */
    public static void titleScreen(GameWindow window) {
        window.setView(new TitleScreenView());
        InputJournal journal = window.getJournal();
        while (true) {
            // A null snapshot, or any event other than a key press, keeps the loop polling. Any
            // key advances the screen.
            InputSnapshot input = journal.updateInput(50);
            if (input != null && input.getInputEventType() == InputSnapshot.KEY_DOWN) break;
        }
    }

    /**
     * Shows the instruction screen
     * @param window the game window
     */
    public static void instructionScreen(GameWindow window) {
        window.setView(new InstructionScreenView());
        InputJournal journal = window.getJournal();
        while (true) {
            InputSnapshot input = journal.updateInput(50);
            if (input != null && input.getInputEventType() == InputSnapshot.KEY_DOWN) break;
        }
    }

    /**
     * Waits for the answer to the try-again prompt, processing input events
     * @param window the game window
     * @return true if the user selected yes to continue; the program
     * exits if the user selected no
     */
    public static boolean continueScreen(GameWindow window) {
        InputJournal journal = window.getJournal();
        while (true) {
            InputSnapshot input = journal.updateInput(50);
            if (input != null && input.getInputEventType() == InputSnapshot.KEY_DOWN) {
                // The typed character is lowercased, so "Y" and "N" are accepted as well.
                switch (Character.toLowerCase(input.getTypedCharacter())) {
                    case 'y' -> {
                        return true;
                    }
                    case 'n' -> {
                        System.exit(0);
                        return true;
                    }
                    default -> {
                        // keep the prompt up
                    }
                }
            }
        }
    }

    /**
     * Chooses a generator at random
     * @return a generator
     */
    public static ArenaGenerator randomGenerator() {
        // The roll runs from 0 to 99. Rolls 0-32 give the barracks and 33-65 give the city block,
        // so each has a 33% chance. Rolls 66-99 give the church, which has a 34% chance.
        int roll = (int) (Math.random() * 100);
        if (roll < 33) {
            return new BarracksArea();
        } else if (roll < 66) {
            return new CityBlockGenerator();
        } else {
            return new ChurchGenerator();
        }
    }

    /**
     * runs a combat scenario using a randomly generated area and combatants
     * @param window the game window
     * @param player the player unit
     * @return true to continue the game, false to end the game
     */
    public static boolean runCombatScenario(GameWindow window, PlayerUnit player) {
        ArenaGenerator generator = randomGenerator();
        // The arena is built in the generator's constructor before townsfolk() runs, so units are
        // placed on the finished map. Each level gets a new scenario but shares the same window.
        return new CombatScenario(window).runScenario(generator.arena(), player, generator.townsfolk());
    }
}
