/*
 * Checks single rules of play on tiny levels. Each test lays its own rows into a paused level, and
 * the first held key resumes the game. One host is started for the whole class. After each test,
 * the level is aborted so the level list is up again; playSelectedLevel then presses select only
 * once, because DoMenu is no longer showing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Rules of play, each on a small level of its own that Loader.read lays into a paused level; a key
 * resumes the game and the next tick acts on it. Row 1, column 1 of a level is x 34, y 34.
 */
public class PlayRulesTest {
    @BeforeClass
    public static void startHost() {
        Emulator.start();
    }

    @After
    public void leave() {
        // Aborts only while alive is -1, so a test that already ended or lost the level still
        // leaves the list up.
        Emulator.leaveLevel();
    }

    @Test
    public void theExitIsRefusedWhileTheCounterIsAboveZero() {
        // "SE" puts the player at x 34 and the exit at x 35, both on y 34.
        Emulator.playOwnLevel("SE");
        // A nonzero index keeps the exit shut, so the step right is refused and the level stays in
        // play.
        Main.index = 1;
        Emulator.hold(Emulator.KEY_RIGHT, 300);
        assertFalse(Main.Level_Done);
        assertEquals(-1, Main.alive);

        // Pausing again lets index be changed while the game thread holds, before the next key
        // resumes it.
        Emulator.pause();
        Main.index = 0;
        Emulator.hold(Emulator.KEY_RIGHT, 300);
        assertTrue(Main.Level_Done);
    }

    @Test
    public void pushesAndPortsNeedTheFarCellEmpty() {
        // Row 1 maps as x 34 empty, x 35 tile 40, x 36 player, x 37 empty, port at x 38, x 39
        // empty, port at x 40, wall at x 41. Row 2 is floor.
        Emulator.playOwnLevel(".zS.p.p#", "########");
        Emulator.hold(Emulator.KEY_LEFT, 400);
        // The push moves the 40 into the empty x 34, and the player takes x 35.
        assertEquals(35, Main.Object_Supaplex_X);
        assertEquals(40, Main.Level_Data[34][34]);

        // Right runs x 36, x 37, through the port at x 38 to x 39. The port at x 40 has the wall
        // at x 41 past it, so the player stops at x 39.
        Emulator.hold(Emulator.KEY_RIGHT, 800);
        assertEquals(39, Main.Object_Supaplex_X);
        assertEquals(-1, Main.alive);
    }

    @Test
    public void aDroppedDisketteBlowsUpEightTicksLater() {
        // Diskette at x 35 beside the player at x 34, with open cells to x 39 and floor below.
        Emulator.playOwnLevel("Sd....", "######");
        Emulator.hold(Emulator.KEY_RIGHT, 60);
        Emulator.waitFor("diskette picked up", () -> Main.Level_DisketteCount == 1);
        Emulator.press(Emulator.KEY_DROP);
        // Level_DisketteTime turns positive on the tick that takes the drop; the frame read here
        // starts the fuse count.
        Emulator.waitFor("diskette dropped", () -> Main.Level_DisketteTime > 0);
        int dropped = Main.frame;
        Emulator.release(Emulator.KEY_DROP);
        // Walking right leaves the dropped diskette behind at x 35, where the cell holds 102 until
        // it blows up.
        Emulator.hold(Emulator.KEY_RIGHT, 350);
        assertEquals(102, Main.Level_Data[35][34]);
        Emulator.waitFor("blast", () -> Main.Level_Data[35][34] == 39);
        // frame is taken to wrap at 32, so adding 32 keeps the difference positive: dropped at 30,
        // blast at 6 gives (6 - 30 + 32) % 32 = 8. A count of 9 is also accepted because the drop
        // tick may be read one tick late.
        int ticks = (Main.frame - dropped + 32) % 32;
        assertTrue("ticks " + ticks, ticks == 8 || ticks == 9);
        assertEquals(-1, Main.alive);
    }

    @Test
    public void touchingTheTerminalSetsOffEveryTile43() {
        // The player at x 34 has the terminal at x 35. Tile 43 sits at x 40 on y 34, and a second
        // 43 sits at x 40, y 36, below the wall row.
        Emulator.playOwnLevel("St....T", "#######", "......T");
        // Up hits the frame row above y 34, so it only resumes play; the first 43 still being
        // there proves nothing set it off yet.
        Emulator.hold(Emulator.KEY_UP, 30);
        Emulator.sleep(300);
        assertEquals(43, Main.Level_Data[40][34]);

        Emulator.hold(Emulator.KEY_RIGHT, 200);
        Emulator.waitFor("both 43 blown up",
                () -> Main.Level_Data[40][34] != 43 && Main.Level_Data[40][36] != 43);
        // The terminal blocks the step, so the player stays at x 34 while both 43 tiles, on
        // different rows, go off.
        assertEquals(34, Main.Object_Supaplex_X);
        assertEquals(-1, Main.alive);
    }

    @Test
    public void theBlinkingTileKillsOnlyInItsWindow() {
        // (35 * 60 + 34 + frame) % 32 < 8 for frame 10 to 17.
        Emulator.playOwnLevel("SB#");
        // 35 * 60 + 34 = 2134, and (2134 + 20) % 32 = 10, which is not below 8, so the step onto
        // the 83 at x 35 is harmless.
        Main.frame = 20;
        Emulator.hold(Emulator.KEY_RIGHT, 60);
        Emulator.waitFor("step onto 83", () -> Main.Object_Supaplex_X == 35);
        Emulator.sleep(200);
        assertEquals(-1, Main.alive);

        Emulator.pause();
        // Laying the same rows again puts the player back at x 34, beside a fresh 83.
        Loader.loader.read(new ByteArrayInputStream(Emulator.level("SB#")));
        // (2134 + 10) % 32 = 0 opens the window, so the step now lands while the tile kills.
        Main.frame = 10;
        Emulator.press(Emulator.KEY_RIGHT);
        // The key stays down until the cell shows 103, so the step cannot miss the window.
        Emulator.waitFor("death on the tile", () -> Main.Level_Data[35][34] == 103);
        Emulator.release(Emulator.KEY_RIGHT);
        assertEquals(0, Main.alive);
    }

    @Test
    public void gravityPullsThePlayerIntoAnEmptyCellExceptOnAStepOntoBase() {
        // Base at x 35 and wall at x 36 on row 1; the two cells under the player and the base are
        // empty, with walls below them.
        Emulator.playOwnLevel("Sb#", "..#", "###");
        // Level 21's parameters are laid over the grid for the gravity this rule needs; the grid
        // itself is not reloaded.
        Loader.loader.LevelParameters(21);
        Emulator.hold(Emulator.KEY_RIGHT, 300);
        Emulator.waitFor("fall", () -> Main.Object_Supaplex_Y == 35);
        // The base cell at x 35, y 34 is eaten and left empty, and the player ends one row lower
        // at y 35.
        assertEquals(0, Main.Level_Data[35][34]);
        assertEquals(35, Main.Object_Supaplex_X);
    }
}
