/*
 * Plays level 1 by holding right until Level_Run returns. It checks that the counter index drops
 * from 19 to 0, that Level_Saves[1] becomes 1, and that the list then preselects level 2 in
 * menuMode 1.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PlayTest {
    @Test
    public void walkingLevelOneToItsExitMarksItDoneAndOpensLevelTwo() {
        Emulator.start();
        Emulator.playSelectedLevel();
        assertEquals(19, Main.index);
        Emulator.press(Emulator.KEY_RIGHT);
        Emulator.waitFor("level end", () -> !Emulator.showing("Level_Run"));
        Emulator.release(Emulator.KEY_RIGHT);
        assertEquals(0, Main.index);
        assertEquals(1, Main.Level_Saves[1]);
        Emulator.waitFor("level 2 preselected",
                () -> Main.Menu_Active && Main.Menu_Index == 2 && Main.menuMode == 1);
    }
}
