/*
 * Skips level 1 from the level list, returns to the main menu, turns music off and picks Skoncit.
 * Once the MIDlet is destroyed, it reads both record stores to check what the quit wrote back.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class QuitTest {
    @Test
    public void skoncitWritesLevelStatusesAndSettingsBackToTheStores() {
        Emulator.start();
        Emulator.menuKey(Emulator.SELECT);
        // RIGHT moves the list selection to the skip option that SkipTest also uses; selecting it
        // sets Level_Saves[1] to 2.
        Emulator.menuKey(Emulator.RIGHT);
        Emulator.menuKey(Emulator.SELECT);
        Emulator.waitFor("skip", () -> Main.Level_Saves[1] == 2);
        // A second RIGHT moves to the option that leads back to the main menu.
        Emulator.menuKey(Emulator.RIGHT);
        Emulator.menuKey(Emulator.SELECT);
        Emulator.waitFor("main menu", () -> Emulator.showing("DoMenu"));
        Emulator.menuKey(Emulator.DOWN);
        Emulator.menuKey(Emulator.SELECT);
        Emulator.waitFor("music off", () -> Main.sets[12] == 0);
        Emulator.menuKey(Emulator.DOWN);
        Emulator.menuKey(Emulator.DOWN);
        Emulator.menuKey(Emulator.SELECT);
        Emulator.waitFor("MIDlet destroyed", () -> Loader.loader == null && Emulator.gameThreads() == 0);

        // Records hold decimal text: level 1 keeps its skip value, level 2 keeps its seed, setting
        // 12 holds music off, and setting 1 keeps its seeded 52.
        assertEquals("2", Emulator.record("Levels", 1));
        assertEquals("0", Emulator.record("Levels", 2));
        assertEquals("0", Emulator.record("Settings", 12));
        assertEquals("52", Emulator.record("Settings", 1));
    }
}
