/*
 * On a first launch with empty stores, checks that Levels holds "0" for records 1 to 111 and that
 * Settings holds the twelve seeded values. It also checks that sets holds them as numbers and that
 * the main menu shows its three labels.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Arrays;

import org.junit.Test;

public class StartTest {
    @Test
    public void firstLaunchSeedsBothStoresReadsTheSettingsAndShowsTheMainMenu() {
        Emulator.start();
        for (int id = 1; id <= 111; id++) {
            assertEquals("0", Emulator.record("Levels", id));
        }
        String[] seeded = {"52", "54", "50", "56", "-3", "-4", "-1", "-2", "53", "42", "1", "1"};
        int[] read = new int[12];
        for (int id = 1; id <= 12; id++) {
            assertEquals(seeded[id - 1], Emulator.record("Settings", id));
            read[id - 1] = Integer.parseInt(seeded[id - 1]);
        }
        // Record ids start at 1 and sets is filled from index 1, so indexes 1 to 12 (copyOfRange
        // end 13) line up with records 1 to 12.
        assertArrayEquals(read, Arrays.copyOfRange(Main.sets, 1, 13));
        assertNotNull(Main.player);
        assertEquals("Hrat hru", Main.menu[1]);
        assertEquals("Hudba : ano", Main.menu[2]);
        assertEquals("Skoncit", Main.menu[3]);
    }
}
