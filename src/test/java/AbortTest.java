/*
 * Enters the preselected level, holds the abort key and checks that the cell where the player
 * stood becomes tile 39, that play returns to the level list, and that level 1 is neither done nor
 * given a save value.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class AbortTest {
    @Test
    public void starBlowsUpThePlayerAndEndsTheLevelNotDone() {
        Emulator.start();
        Emulator.playSelectedLevel();
        int x = Main.Object_Supaplex_X;
        int y = Main.Object_Supaplex_Y;
        Emulator.hold(Emulator.KEY_ABORT, 150);
        Emulator.waitFor("blast at the player", () -> Main.Level_Data[x][y] == 39);
        Emulator.waitFor("level list", () -> !Emulator.showing("Level_Run") && Main.Menu_Active);
        assertFalse(Main.Level_Done);
        assertEquals(0, Main.Level_Saves[1]);
    }
}
