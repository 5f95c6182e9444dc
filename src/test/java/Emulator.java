import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.util.function.BooleanSupplier;

import javax.microedition.rms.RecordStore;

import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the MIDlet in MicroEmulator's headless host, as the phone would, and drives it through the
 * host's key events. Surefire gives every test class a JVM of its own, so each starts on empty
 * record stores.
 */
final class Emulator {
    static final int DOWN = -2, RIGHT = -4, SELECT = -5;
    static final int KEY_LEFT = '4', KEY_RIGHT = '6', KEY_UP = '2', KEY_DROP = '5', KEY_ABORT = '*';

    private Emulator() {
    }

    /** Starts Loader in the host and waits for the main menu. */
    static void start() {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Loader"});
        waitFor("main menu", () -> showing("DoMenu"));
    }

    static MIDletAccess host() {
        return MIDletBridge.getMIDletAccess(MIDletBridge.getCurrentMIDlet());
    }

    static void press(int code) {
        host().getDisplayAccess().keyPressed(code);
    }

    static void release(int code) {
        host().getDisplayAccess().keyReleased(code);
    }

    /** Holds a key long enough for the game's tick to read it. */
    static void hold(int code, long millis) {
        press(code);
        sleep(millis);
        release(code);
    }

    /** A menu key, given once the menu is up and has drawn. */
    static void menuKey(int code) {
        waitFor("a menu", () -> Main.Menu_Active);
        sleep(150);
        hold(code, 30);
    }

    /** True while the game thread is inside the named method of Main. */
    static boolean showing(String method) {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            if (calls(stack, "run")) {
                return calls(stack, method);
            }
        }
        return false;
    }

    static int gameThreads() {
        int count = 0;
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            if (calls(stack, "run")) {
                count++;
            }
        }
        return count;
    }

    private static boolean calls(StackTraceElement[] stack, String method) {
        for (StackTraceElement frame : stack) {
            if (frame.getClassName().equals("Main") && frame.getMethodName().equals(method)) {
                return true;
            }
        }
        return false;
    }

    /** From the main menu or the level list: plays the preselected level. */
    static void playSelectedLevel() {
        if (!showing("Level_Run") && showing("DoMenu")) {
            menuKey(SELECT);
            waitFor("level list", () -> !showing("DoMenu"));
        }
        int frame = Main.frame;
        menuKey(SELECT);
        waitFor("a tick of play", () -> showing("Level_Run") && Main.alive == -1 && Main.frame != frame);
    }

    /** Pauses through the host and waits until the game thread holds. */
    static void pause() {
        host().pauseApp();
        int frame;
        do {
            frame = Main.frame;
            sleep(400);
        } while (frame != Main.frame);
    }

    /** Plays the preselected level, pauses it and lays the given rows over it through Loader.read. */
    static void playOwnLevel(String... rows) {
        playSelectedLevel();
        pause();
        Loader.loader.read(new ByteArrayInputStream(level(rows)));
    }

    /** Ends the level in play, if any, with the abort key and waits for the level list. */
    static void leaveLevel() {
        if (Main.alive == -1) {
            hold(KEY_ABORT, 150);
        }
        waitFor("level list", () -> !showing("Level_Run") && Main.Menu_Active);
    }

    /**
     * A level file: the rows are laid from row 1, column 1, so they sit inside the frame. '#' wall,
     * 'S' start, 'E' exit, 'z' 40, 'd' diskette, 'b' base, 't' terminal, 'T' 43, 'p' port 20, 'B'
     * blinking 83, '.' empty.
     */
    static byte[] level(String... rows) {
        byte[] data = new byte[1440];
        String kinds = ".#SEzdbtTpB";
        int[] tiles = {0, 2, 17, 1, 40, 14, 15, 16, 43, 20, 83};
        for (int r = 0; r < rows.length; r++) {
            for (int c = 0; c < rows[r].length(); c++) {
                data[(r + 1) * 60 + c + 1] = (byte) tiles[kinds.indexOf(rows[r].charAt(c))];
            }
        }
        return data;
    }

    static String record(String store, int id) {
        try {
            RecordStore rs = RecordStore.openRecordStore(store, false);
            try {
                return new String(rs.getRecord(id));
            } finally {
                rs.closeRecordStore();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            sleep(5);
        }
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
