/*
 * Deletes record 12 of the Settings store under the running MIDlet and then picks the third
 * main-menu item, the one QuitTest uses to quit and write settings back. It expects the game
 * thread to fail, the MIDlet to be destroyed and both stores to be closed.
 */
import static org.junit.Assert.assertThrows;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotOpenException;

import org.junit.Test;

public class FailureTest {
    @Test
    public void aFailureInTheGameThreadDestroysTheMidletAndClosesTheStores() throws Exception {
        Emulator.start();
        RecordStore.openRecordStore("Settings", false).deleteRecord(12);
        Emulator.menuKey(Emulator.DOWN);
        Emulator.menuKey(Emulator.DOWN);
        Emulator.menuKey(Emulator.SELECT);
        Emulator.waitFor("MIDlet destroyed", () -> Loader.loader == null && Emulator.gameThreads() == 0);
        // MIDP's getName throws RecordStoreNotOpenException on a closed store, so these two
        // asserts prove the MIDlet closed both stores while it was being destroyed.
        assertThrows(RecordStoreNotOpenException.class, () -> Main.levelStore.getName());
        assertThrows(RecordStoreNotOpenException.class, () -> Main.settingsStore.getName());
    }
}
