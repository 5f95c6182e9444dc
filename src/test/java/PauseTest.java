/*
 * Pauses a level through the host, then calls startApp as a host resume would. It checks that
 * frame stays still and only one game thread exists until a key press restarts play.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PauseTest {
    @Test
    public void pauseHoldsTheGameUntilAKeyAndResumeStartsNoSecondThread() throws Exception {
        Emulator.start();
        Emulator.playSelectedLevel();
        Emulator.pause();
        int frame = Main.frame;
        Emulator.host().startApp();
        Emulator.sleep(500);
        assertEquals(frame, Main.frame);
        assertEquals(1, Emulator.gameThreads());

        Emulator.hold(Emulator.KEY_UP, 30);
        Emulator.waitFor("play again", () -> Main.frame != frame);
    }
}
