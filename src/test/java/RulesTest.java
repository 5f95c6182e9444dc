/*
 * Calls Loader and Main rule methods straight on the grid while the host holds a level paused, so
 * the game thread does not change the grid during an assert. The host reaches that paused level
 * once per class. Before each test, the grid is replaced with an empty 129 by 129 array, and the
 * explosion counts, alive and koneccyklu are reset, so one test's blasts or deaths cannot carry
 * into the next.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Rules called directly, on a fresh grid, while the host holds a level paused. */
public class RulesTest {
    @BeforeClass
    public static void pausedInPlay() {
        Emulator.start();
        Emulator.playSelectedLevel();
        Emulator.pause();
    }

    @Before
    public void freshGrid() {
        Main.Level_Data = new int[129][129];
        Main.Object_Explosions_Count1 = 0;
        Main.Object_Explosions_Count2 = 0;
        Main.alive = -1;
        Main.koneccyklu = 0;
    }

    @Test
    public void readPlacesBytesRowByRowTurnsTheStartMarkerIntoThePlayerAndDrawsTheFrame() {
        // 1440 bytes are 24 rows of 60; filling them with 2 makes every cell tile 2 except the two
        // bytes set below.
        byte[] data = new byte[1440];
        Arrays.fill(data, (byte) 2);
        // Byte r * 60 + c lands at x 33 + c, y 33 + r, so byte 61 is x 34, y 34.
        data[61] = 41;
        // Byte 62 is the start marker 17. read turns it into the player position x 35, y 34 and
        // clears that cell to 0.
        data[62] = 17;
        Loader.loader.read(new ByteArrayInputStream(data));
        assertEquals(41, Main.Level_Data[34][34]);
        assertEquals(0, Main.Level_Data[35][34]);
        assertEquals(35, Main.Object_Supaplex_X);
        assertEquals(34, Main.Object_Supaplex_Y);
        // The outer ring of bytes falls on x 33 and 92 and y 33 and 56, where the frame tiles
        // below are drawn. Byte 22 * 60 + 58, at x 91, y 55, is the last cell that keeps its 2,
        // and x 93 lies outside the frame.
        assertEquals(2, Main.Level_Data[91][55]);
        assertEquals(47, Main.Level_Data[33][33]);
        assertEquals(48, Main.Level_Data[92][33]);
        assertEquals(45, Main.Level_Data[92][56]);
        assertEquals(46, Main.Level_Data[33][56]);
        assertEquals(50, Main.Level_Data[60][33]);
        assertEquals(49, Main.Level_Data[60][56]);
        assertEquals(53, Main.Level_Data[33][40]);
        assertEquals(52, Main.Level_Data[92][40]);
        assertEquals(0, Main.Level_Data[93][40]);
    }

    @Test
    public void levelParametersAndNamesCoverLevelsOneTo111Only() {
        Loader.loader.LevelParameters(111);
        assertEquals(101, Main.index);
        assertFalse(Main.Level_Gravitation);
        Loader.loader.LevelParameters(101);
        assertEquals(87, Main.index);
        assertTrue(Main.Level_Gravitation);
        // 112 and 0 are outside 1 to 111, so these calls leave index and gravity at level 101's
        // values.
        Loader.loader.LevelParameters(112);
        Loader.loader.LevelParameters(0);
        assertEquals(87, Main.index);
        assertTrue(Main.Level_Gravitation);

        assertEquals("------- WARM UP -------", Loader.LevelName(1));
        assertEquals("------ BRAINMAN! ------", Loader.LevelName(111));
        assertEquals("NAZEV LEVELU NENALEZEN!", Loader.LevelName(0));
        assertEquals("NAZEV LEVELU NENALEZEN!", Loader.LevelName(112));
    }

    @Test
    public void tilesFallIntoEmptyCellsRollOffRoundTilesOnlyAndCrushThePlayer() {
        // Object_Physics_Falling acts on the cell at Main.x, Main.y, so each case sets x before it
        // runs.
        int[][] grid = Main.Level_Data;
        Main.x = 50;
        Main.y = 40;
        grid[50][40] = 44;
        Main.canvas.Object_Physics_Falling(40, 44, 58, 59, 60);
        assertEquals(0, grid[50][40]);
        // Tile 44 over an empty cell moves one row down, from y 40 to y 41.
        assertEquals(44, grid[50][41]);

        Main.x = 60;
        // A 41 resting on another 41 rolls off to the left: its cell empties, and x 59, y 40 takes
        // 66.
        grid[60][40] = 41;
        grid[60][41] = 41;
        Main.canvas.Object_Physics_Falling(41, 55, 66, 67, 65);
        assertEquals(0, grid[60][40]);
        assertEquals(66, grid[59][40]);

        Main.x = 70;
        grid[70][40] = 41;
        // On tile 2 the 41 does not roll and stays at y 40.
        grid[70][41] = 2;
        Main.canvas.Object_Physics_Falling(41, 55, 66, 67, 65);
        assertEquals(41, grid[70][40]);

        Main.x = 80;
        grid[80][40] = 44;
        grid[80][41] = 17;
        Main.canvas.Object_Physics_Falling(40, 44, 58, 59, 60);
        // Slot 0 of each explosion array is unused, because counts start at 1. The fall onto 17
        // queues its blast under the falling tile, at x 80, y 41, and sets alive to 0.
        assertEquals(1, Main.Object_Explosions_Count1);
        assertEquals(80, Main.Object_Explosions_X1[1]);
        assertEquals(41, Main.Object_Explosions_Y1[1]);
        assertEquals(0, Main.alive);
    }

    @Test
    public void aBlastConvertsItsThreeByThreeBlockAndKillsThePlayerOnlyInside() {
        int[][] grid = Main.Level_Data;
        // The blast centred on x 50, y 40 covers x 49 to 51 and y 39 to 41. It holds 34, 85 and 2
        // on its top row and a 41 at x 49, with another 41 just outside at x 52.
        grid[49][39] = 34;
        grid[50][39] = 85;
        grid[51][39] = 2;
        grid[49][40] = 41;
        grid[52][40] = 41;
        Main.Object_Supaplex_X = 51;
        Main.Object_Supaplex_Y = 41;
        Main.Object_Explosions_DoIt(1, new int[] {0, 50}, new int[] {0, 40}, 39);
        // Inside the block, 34 becomes 103, 85 becomes 107, 2 stays, and the other cells take the
        // passed tile 39. The player at x 51, y 41 is inside the block, so alive drops to 0.
        assertEquals(103, grid[49][39]);
        assertEquals(107, grid[50][39]);
        assertEquals(2, grid[51][39]);
        assertEquals(39, grid[49][40]);
        assertEquals(39, grid[50][40]);
        assertEquals(39, grid[51][40]);
        assertEquals(39, grid[51][41]);
        assertEquals(41, grid[52][40]);
        assertEquals(0, Main.alive);

        Main.alive = -1;
        // The player at x 53, y 41 lies outside the block x 49 to 51, y 44 to 46, so alive stays
        // -1 while the centre takes 93.
        Main.Object_Supaplex_X = 53;
        Main.Object_Explosions_DoIt(1, new int[] {0, 50}, new int[] {0, 45}, 93);
        assertEquals(93, grid[50][45]);
        assertEquals(-1, Main.alive);

        // Count 2 reads slots 1 and 2. The player at x 62, y 52 is just outside the second block,
        // x 59 to 61, y 49 to 51.
        Main.Object_Supaplex_X = 62;
        Main.Object_Supaplex_Y = 52;
        Main.Object_Explosions_DoIt(2, new int[] {0, 40, 60}, new int[] {0, 50, 50}, 39);
        assertEquals(39, grid[60][50]);
        assertEquals(-1, Main.alive);
    }
}
