/*
 * Skips levels 1 to 3, then finds that a fourth skip leaves level 4 unmarked and sets setctrl to
 * show Nelze. Any key clears setctrl and returns to the list. Comparing sets before and after
 * shows that this key changes no stored binding.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SkipTest {
    @Test
    public void threeSkipsAreKeptAndAFourthWaitsOnNelzeForAnyKey() {
        Emulator.start();
        Emulator.menuKey(Emulator.SELECT);
        Emulator.menuKey(Emulator.RIGHT);
        for (int level = 1; level <= 3; level++) {
            // The lambda can capture only an effectively final local, so level is copied each
            // round.
            int skipped = level;
            Emulator.menuKey(Emulator.SELECT);
            Emulator.waitFor("skip", () -> Main.Level_Saves[skipped] == 2);
        }
        int[] bindings = Main.sets.clone();
        Emulator.menuKey(Emulator.SELECT);
        Emulator.waitFor("Nelze", () -> Main.setctrl);
        assertEquals(0, Main.Level_Saves[4]);

        Emulator.hold(Emulator.KEY_RIGHT, 30);
        Emulator.waitFor("level list again", () -> !Main.setctrl && Main.Menu_Active);
        assertEquals(0, Main.Level_Saves[4]);
        for (int id = 1; id <= 12; id++) {
            assertEquals(bindings[id], Main.sets[id]);
        }
    }
}
