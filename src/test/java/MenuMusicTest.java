/*
 * Selects the second main-menu item twice and checks that each press toggles sets[12] between 0
 * and 1 and rewrites the label in menu[2] to match.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MenuMusicTest {
    @Test
    public void theSecondItemFlipsTheMusicSettingAndItsLabel() {
        Emulator.start();
        Emulator.menuKey(Emulator.DOWN);
        Emulator.menuKey(Emulator.SELECT);
        Emulator.waitFor("music off", () -> "Hudba : ne".equals(Main.menu[2]));
        assertEquals(0, Main.sets[12]);

        Emulator.menuKey(Emulator.DOWN);
        Emulator.menuKey(Emulator.SELECT);
        Emulator.waitFor("music on", () -> "Hudba : ano".equals(Main.menu[2]));
        assertEquals(1, Main.sets[12]);
    }
}
