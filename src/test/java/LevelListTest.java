/*
 * Opens the level list and checks that level 1 is preselected with menuMode 1. Moving down to the
 * locked level 2 switches menuMode to 2, where selecting the only offered item, Zpet, leads back
 * to the main menu.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LevelListTest {
    @Test
    public void listPreselectsLevelOneOffersOnlyZpetOnALockedLevelAndZpetGoesBack() {
        Emulator.start();
        Emulator.menuKey(Emulator.SELECT);
        Emulator.waitFor("level list", () -> !Emulator.showing("DoMenu") && Main.Menu_Active);
        Emulator.sleep(150);
        assertEquals(1, Main.Menu_Index);
        assertEquals(1, Main.menuMode);

        Emulator.menuKey(Emulator.DOWN);
        Emulator.waitFor("locked level 2", () -> Main.Menu_Index == 2 && Main.menuMode == 2);
        Emulator.menuKey(Emulator.SELECT);
        Emulator.waitFor("main menu", () -> Emulator.showing("DoMenu"));
    }
}
