/*
 * Runs a tile-based puzzle game on a full-screen canvas. run loads the images and two record
 * stores, then loops over a main menu and a level list. It calls Level_Run to play the chosen
 * level, and it saves progress and key settings when the player quits. Nearly all state lives in
 * static fields shared by the game thread in run, the key callbacks and the drawing helpers, so
 * fields such as index, x, y, listIndex, menuMode and menuSel each serve several roles in turn.
 * Level_Run repeats a frame in two halves, and the second half steps every active tile through
 * Object_Physics_Info, Object_Physics_Falling and Object_Explosions_DoIt. The key callbacks only
 * change flags and counters that the game thread polls: held-key booleans, Menu_Index, menuSel,
 * Menu_Active, setctrl and Level_Pause.
 */
import com.nokia.mid.ui.FullCanvas;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

/**
 * run, paint and the two key callbacks are the entry points the platform calls. Level_Run,
 * Level_Load and Object_Physics_Falling are instance methods that only run calls, directly or
 * indirectly. Everything else is static, so only one game can be active at a time.
 */
public class Main extends FullCanvas implements Runnable {
    /**
     * Held-key flags. keyPressed sets each one when the pressed code equals its sets slot, and
     * keyReleased clears it. The slots are sets[1] to sets[10], in the field order KeyLeft,
     * KeyRight, KeyUp, KeyDown, KeyL, KeyR, KeyU, KeyD, KeyAction, KeyEscape.
     */
    public static boolean KeyLeft;
    public static boolean KeyRight;
    public static boolean KeyUp;
    public static boolean KeyDown;
    public static boolean KeyAction;
    public static boolean KeyEscape;
    /**
     * KeyL, KeyR, KeyU and KeyD select ways 7, 8, 5 and 6 in Object_Supaplex_Way. Those ways act
     * on the neighbouring tile without moving the player.
     */
    public static boolean KeyL;
    public static boolean KeyR;
    public static boolean KeyU;
    public static boolean KeyD;
    /**
     * Capture handshake between threads. run picks a sets slot in index and sets this to true. The
     * next keyPressed stores its code in that slot and clears the flag, and run spins until it
     * reads false. It is volatile so the spinning thread sees the change made on the event thread.
     */
    public static volatile boolean setctrl;
    /**
     * Picture shown by paint. Its width and height drive every layout value here, such as the menu
     * rows, the visible tile range and the camera clamp.
     */
    public static Image screen;
    public static Main canvas;
    /**
     * All drawing in this class goes through gfx. Callers then call repaint followed by
     * serviceRepaints, so the picture is on the display before the thread continues.
     */
    public static Graphics gfx;
    /**
     * MIDI player created once in run with loop count -1, so it repeats without end. It is started
     * and stopped to follow sets[12].
     */
    public static Player player;
    /**
     * Tile and sprite images. The default drawing branches index them directly by tile code, so
     * any tile code drawn that way must be below 126. Slot 125 holds the logo.
     */
    public static Image[] imgs;
    /**
     * Shared cursors. The drawing loops use them as tile offsets from the player, the physics loop
     * as the current cell read by Object_Physics_Falling, and Object_Explosions_DoIt as block
     * offsets. No call that changes them may happen inside a loop that still needs them.
     */
    public static int x;
    public static int y;
    /**
     * Cursor over the active-tile list in Level_Run and over an explosion queue in
     * Object_Explosions_DoIt. The explosions run only after the list loop has finished, so the two
     * uses never overlap.
     */
    public static int listIndex;
    /**
     * Has three roles. It is the loop counter for the record loops in run, and the sets slot a
     * captured key is written to. During a level it is the counter shown as Castic: kind-5 pickups
     * lower it, and a kind-2 tile only finishes the level when it is 0.
     */
    public static int index;
    public static int levelIdx;
    /**
     * In the level list: 1 for the next unplayed level (play, skip, back), 2 for a locked level
     * (back only), and 3 for a completed or skipped level (play, back). Level_Run reuses it, with
     * menuSel, as the horizontal half-step offset of the second half-frame.
     */
    public static int menuMode;
    /**
     * Chosen button in the bottom line of the level list, counted from the left. After the list
     * closes it is normalised so that 1 means play, 2 skip and 3 back. Level_Run reuses it as the
     * vertical half-step offset.
     */
    public static int menuSel;
    /**
     * Pass counter of the three-pass moving-tile state machine in Level_Run.
     */
    public static int pass;
    /**
     * Number of cells listed as active this frame. Slots 1 to activeCount of the two list arrays
     * hold their coordinates, and slot 0 is never used.
     */
    public static int activeCount;
    /**
     * Animation counter that runs from 1 to 32 and then back to 1. It is the phase term of the
     * blinking test for tile 83.
     */
    public static int frame;
    /**
     * Level being played, kept so the completion mark goes to the right slot. The skip branch
     * reuses it to count levels already skipped.
     */
    public static int levelNo;
    /**
     * Level the player asked to skip, held while Menu_Index is reused as the counting cursor.
     */
    public static int savedIndex;
    /**
     * -1 while the player acts normally. 0 once the player is dead or the level is done; each
     * frame then adds one to Level_CloseTime. 1 or 2 asks for one draw of a push sprite (imgs[111]
     * or imgs[112]), after which it returns to -1.
     */
    public static int alive;
    /**
     * Set to -1 once the player or the current tile has acted in this step, which blocks every
     * later move test that requires 0. It is reset to 0 before and after each listed tile is
     * stepped.
     */
    public static int koneccyklu;
    /**
     * Settings kept in slots 1 to 12 and saved to settingsStore records with the same numbers.
     * Slots 1 to 10 hold the key codes behind the held-key flags, and slot 12 is 1 when music is
     * on. Slot 0 only receives a captured key.
     */
    public static int[] sets = new int[13];
    public static String[] menu;
    /**
     * Record n of levelStore holds Level_Saves[n], and record n of settingsStore holds sets[n],
     * both as decimal text. The numbers line up because a new store hands out record IDs from 1
     * upward.
     */
    public static RecordStore levelStore;
    public static RecordStore settingsStore;
    /**
     * Frames counted after alive becomes 0. Level_Run returns once it reaches 10, so effects such
     * as explosions keep playing for ten frames after death or completion.
     */
    public static int Level_CloseTime;
    /**
     * Tile grid indexed [x][y], 129 by 129 cells, allocated anew for each level. 0 is an empty
     * cell, and every code above 33 is stepped by the physics loop each frame.
     */
    public static int[][] Level_Data;
    public static int Level_DisketteCount;
    /**
     * 0 while no diskette is placed. Otherwise it counts frames since the drop, and the diskette
     * explodes once this passes 8.
     */
    public static int Level_DisketteTime;
    public static int Level_DisketteX;
    public static int Level_DisketteY;
    /**
     * Set when the player meets a kind-2 tile while index is 0. run then marks the level as
     * completed in Level_Saves.
     */
    public static boolean Level_Done;
    /**
     * While true, the player drops one cell per frame into an empty cell below, instead of acting.
     * The flag is cleared only for the moment of one frame in which the player moves toward a tile
     * 15.
     */
    public static boolean Level_Gravitation;
    public static int Level_Number;
    /**
     * While true, Level_Run waits at the end of a frame. Any key press clears it and restarts the
     * music if it is on. It is volatile because the event thread clears it while the game thread
     * spins on it.
     */
    public static volatile boolean Level_Pause;
    /**
     * Progress for levels 1 to 111: 0 not done, 1 completed, 2 skipped. Slot 0 is set to 1 while
     * the list is drawn, so level 1 always counts as reachable.
     */
    public static int[] Level_Saves;
    /**
     * Large is the pixel shift that keeps the view inside the map when the player nears an edge,
     * and 0 otherwise. Short is the player's step this frame in cells, used to draw the second
     * half-frame half a step behind.
     */
    public static int Level_View_MoveX_Large;
    public static int Level_View_MoveX_Short;
    public static int Level_View_MoveY_Large;
    public static int Level_View_MoveY_Short;
    /**
     * True while a menu loop is waiting. keyPressed clears it to confirm the current choice.
     */
    public static boolean Menu_Active;
    /**
     * Highlighted entry in the main menu and the level in focus in the level list. keyPressed
     * moves it by one, and the menu loops clamp it after each redraw.
     */
    public static int Menu_Index;
    public static int Menu_Temp;
    /**
     * Holds only the loading text shown while run loads its data.
     */
    public static String[] Menu_Text;
    /**
     * Two explosion queues, filled in slots 1 to their count during a frame; the arrays hold up to
     * 128 entries. Object_Explosions_DoIt empties them at the end of the frame. Queue 1 leaves
     * tile 39 and queue 2 leaves tile 93.
     */
    public static int Object_Explosions_Count1;
    public static int Object_Explosions_Count2;
    public static int[] Object_Explosions_X1;
    public static int[] Object_Explosions_X2;
    public static int[] Object_Explosions_Y1;
    public static int[] Object_Explosions_Y2;
    /**
     * Coordinates of the cells holding a tile above 33, found once per frame before the physics
     * step. Slots 1 to 1024 are usable.
     */
    public static int[] Object_Physics_ActiveObjectsListX;
    public static int[] Object_Physics_ActiveObjectsListY;
    /**
     * Tables are read-only in this class, indexed by tile code. Table 0 decides whether a hit tile
     * explodes (1 or 2 picks the queue), and table 1 whether a tile resting on it can roll off
     * (1). Tables 2 and 3 drive explosion conversion and replacement. Table 4 gives the kind met
     * by a player move, and table 5 the code each listed tile turns into at the start of its step.
     */
    public static int[][] Object_Physics_Info; // Object_Physics_Info[INFO][OBJECT]
    /**
     * True until the player touches a kind-6 tile. From then on, every tile 43 stepped by the
     * physics loop queues an explosion.
     */
    public static boolean Object_Terminal;
    /**
     * Player action this frame. 0 is none, 1 to 4 step up, down, left and right, and 5 to 8 act on
     * the tile up, down, left and right without moving. It is reset to 0 at the end of each frame.
     */
    public static int Object_Supaplex_Way;
    public static int Object_Supaplex_X;
    public static int Object_Supaplex_Y;

    /**
     * Called by the system after repaint. run and Level_Run always follow repaint with
     * serviceRepaints, which waits until this copy has been done.
     */
    public void paint(Graphics gObj) {
        // The picture is already composed in screen, so painting is a single copy.
        gObj.drawImage(screen, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Drives the whole program on one thread, from loading to quitting. The menus and Level_Run
     * spin on fields that keyPressed changes, so this method must not run on the thread that
     * delivers key events, or those loops would never end.
     */
    public void run() {
        try {
            // No key capture may be pending when the menus start, or the first key press would be
            // swallowed into sets.
            setctrl = false;
            // The logo is loaded before everything else, so Menu_DefaultScreen can show it with
            // the loading text while the other images are read.
            Menu_Text = new String[1];
            Menu_Text[0] = "Načítám data";
            imgs = new Image[126];
            imgs[125] = Image.createImage("/logo.PNG");
            Menu_DefaultScreen();
            gfx.setColor(255, 255, 255);
            gfx.drawString(Menu_Text[0], screen.getWidth() / 2, screen.getHeight() - 25, Graphics.HCENTER | Graphics.TOP);
            // repaint followed by serviceRepaints puts the loading screen on the display before
            // image loading continues on this thread.
            canvas.repaint();
            canvas.serviceRepaints();
            // The font is set after the loading text has been drawn. All later menu, list and
            // status text uses this small bold system font.
            gfx.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

            // Menu labels use slots 1 to 11; slot 0 is left empty by LoadMenu and never drawn by
            // DoMenu.
            menu = new String[12];

            // Image slots are indexed by tile code, because the grid drawing reads imgs with the
            // tile value. The same picture file is therefore loaded into several slots when
            // different codes share a look, for example the many copies of l0 and d2.
            imgs[0] = Image.createImage("/00.PNG");
            imgs[1] = Image.createImage("/e0.PNG");
            imgs[2] = Image.createImage("/h0.PNG");
            imgs[3] = Image.createImage("/h1.PNG");
            imgs[4] = Image.createImage("/h2.PNG");
            imgs[5] = Image.createImage("/h3.PNG");
            imgs[6] = Image.createImage("/h4.PNG");
            imgs[7] = Image.createImage("/h5.PNG");
            imgs[8] = Image.createImage("/h6.PNG");
            imgs[9] = Image.createImage("/h7.PNG");
            imgs[10] = Image.createImage("/h8.PNG");
            imgs[11] = Image.createImage("/h9.PNG");
            imgs[12] = Image.createImage("/x1.PNG");
            imgs[13] = Image.createImage("/x3.PNG");
            imgs[14] = Image.createImage("/d1.PNG");
            imgs[15] = Image.createImage("/b0.PNG");
            imgs[16] = Image.createImage("/t0.PNG");
            imgs[17] = Image.createImage("/m0.PNG");
            imgs[18] = Image.createImage("/m1.PNG");
            imgs[19] = Image.createImage("/m2.PNG");
            imgs[20] = Image.createImage("/p0.PNG");
            imgs[21] = Image.createImage("/p1.PNG");
            imgs[22] = Image.createImage("/p2.PNG");
            imgs[23] = Image.createImage("/p3.PNG");
            imgs[24] = Image.createImage("/p4.PNG");
            imgs[25] = Image.createImage("/p5.PNG");
            imgs[26] = Image.createImage("/p6.PNG");
            imgs[27] = Image.createImage("/r0.PNG");
            imgs[28] = Image.createImage("/r1.PNG");
            imgs[29] = Image.createImage("/r2.PNG");
            imgs[30] = Image.createImage("/r3.PNG");
            imgs[31] = Image.createImage("/r4.PNG");
            imgs[32] = Image.createImage("/r5.PNG");
            imgs[33] = Image.createImage("/r6.PNG");
            imgs[34] = Image.createImage("/s0.PNG");
            imgs[35] = Image.createImage("/s1.PNG");
            imgs[36] = Image.createImage("/s2.PNG");
            imgs[37] = Image.createImage("/s3.PNG");
            imgs[38] = Image.createImage("/l0.PNG");
            imgs[39] = Image.createImage("/x0.PNG"); // explosion
            imgs[40] = Image.createImage("/z0.PNG");
            imgs[41] = Image.createImage("/i0.PNG");
            imgs[42] = Image.createImage("/d0.PNG");
            imgs[43] = Image.createImage("/d2.PNG");
            imgs[44] = Image.createImage("/z0.PNG");
            imgs[45] = Image.createImage("/q0.PNG");
            imgs[46] = Image.createImage("/q1.PNG");
            imgs[47] = Image.createImage("/q2.PNG");
            imgs[48] = Image.createImage("/q3.PNG");
            imgs[49] = Image.createImage("/q4.PNG");
            imgs[50] = Image.createImage("/q5.PNG");
            imgs[51] = Image.createImage("/q6.PNG");
            imgs[52] = Image.createImage("/q7.PNG");
            imgs[53] = Image.createImage("/q8.PNG");
            imgs[55] = Image.createImage("/i0.PNG");
            imgs[56] = Image.createImage("/m3.PNG");
            imgs[57] = Image.createImage("/m4.PNG");
            imgs[58] = Image.createImage("/z1.PNG");
            imgs[59] = Image.createImage("/z0.PNG");
            imgs[60] = Image.createImage("/z3.PNG");
            imgs[61] = Image.createImage("/m5.PNG");
            imgs[62] = Image.createImage("/m6.PNG");
            imgs[63] = Image.createImage("/m7.PNG");
            imgs[64] = Image.createImage("/m8.PNG");
            imgs[65] = Image.createImage("/i0.PNG");
            imgs[66] = Image.createImage("/i0.PNG");
            imgs[67] = Image.createImage("/i0.PNG");
            imgs[68] = Image.createImage("/d0.PNG");
            imgs[69] = Image.createImage("/ha.PNG");
            imgs[70] = Image.createImage("/s4.PNG");
            imgs[71] = Image.createImage("/s5.PNG");
            imgs[72] = Image.createImage("/s6.PNG");
            imgs[73] = Image.createImage("/s7.PNG");
            imgs[74] = Image.createImage("/s8.PNG");
            imgs[75] = Image.createImage("/s9.PNG");
            imgs[76] = Image.createImage("/sa.PNG");
            imgs[77] = Image.createImage("/sb.PNG");
            imgs[78] = Image.createImage("/sc.PNG");
            imgs[79] = Image.createImage("/sd.PNG");
            imgs[80] = Image.createImage("/se.PNG");
            imgs[81] = Image.createImage("/sf.PNG");
            imgs[82] = Image.createImage("/d0.PNG");
            imgs[83] = Image.createImage("/b0.PNG"); // bug
            imgs[84] = Image.createImage("/b1.PNG"); // bug
            imgs[85] = Image.createImage("/l0.PNG");
            imgs[86] = Image.createImage("/l0.PNG");
            imgs[87] = Image.createImage("/l0.PNG");
            imgs[88] = Image.createImage("/l0.PNG");
            imgs[89] = Image.createImage("/l0.PNG");
            imgs[90] = Image.createImage("/l0.PNG");
            imgs[91] = Image.createImage("/l0.PNG");
            imgs[92] = Image.createImage("/l0.PNG");
            imgs[93] = Image.createImage("/x0.PNG");
            imgs[94] = Image.createImage("/s0.PNG");
            imgs[95] = Image.createImage("/s1.PNG");
            imgs[96] = Image.createImage("/s2.PNG");
            imgs[97] = Image.createImage("/s3.PNG");
            imgs[98] = Image.createImage("/l0.PNG");
            imgs[99] = Image.createImage("/l0.PNG");
            imgs[100] = Image.createImage("/l0.PNG");
            imgs[101] = Image.createImage("/l0.PNG");
            imgs[102] = Image.createImage("/d1.PNG"); // disketka
            imgs[103] = Image.createImage("/x0.PNG");
            imgs[104] = Image.createImage("/x2.PNG");
            imgs[105] = Image.createImage("/x2.PNG");
            imgs[106] = Image.createImage("/x2.PNG");
            imgs[107] = Image.createImage("/x0.PNG");
            imgs[108] = Image.createImage("/x2.PNG");
            imgs[109] = Image.createImage("/z0.PNG");
            imgs[110] = Image.createImage("/z0.PNG");
            imgs[111] = Image.createImage("/m9.PNG");
            imgs[112] = Image.createImage("/ma.PNG");
            imgs[113] = Image.createImage("/e6.PNG");
            imgs[114] = Image.createImage("/e5.PNG");
            imgs[115] = Image.createImage("/e4.PNG");
            imgs[116] = Image.createImage("/e3.PNG");
            imgs[117] = Image.createImage("/e2.PNG");
            imgs[118] = Image.createImage("/e1.PNG");
            imgs[119] = Image.createImage("/d0.PNG");
            imgs[120] = Image.createImage("/d0.PNG");
            imgs[121] = Image.createImage("/d2.PNG");
            imgs[122] = Image.createImage("/d2.PNG");
            imgs[123] = Image.createImage("/d2.PNG");
            imgs[124] = Image.createImage("/d2.PNG");

            // Passing true creates each store when it does not exist yet.
            levelStore = RecordStore.openRecordStore("Levels", true);
            settingsStore = RecordStore.openRecordStore("Settings", true);

            // This first-run test reads levelStore, not settingsStore, and it runs before the
            // level records are added. On the first launch, both this block and the next therefore
            // see an empty levelStore and write their defaults. The twelve records added here get
            // IDs 1 to 12, matching sets[1] to sets[12].
            if (levelStore.getNextRecordID() == 1) {
                // Default key codes for sets[1] to sets[4], the bindings of KeyLeft, KeyRight,
                // KeyUp and KeyDown, stored as decimal text.
                settingsStore.addRecord("52".getBytes(), 0, "52".length());
                settingsStore.addRecord("54".getBytes(), 0, "54".length());
                settingsStore.addRecord("50".getBytes(), 0, "50".length());
                settingsStore.addRecord("56".getBytes(), 0, "56".length());

                // Defaults for sets[5] to sets[8], the bindings of KeyL, KeyR, KeyU and KeyD.
                settingsStore.addRecord("-3".getBytes(), 0, "-3".length());
                settingsStore.addRecord("-4".getBytes(), 0, "-4".length());
                settingsStore.addRecord("-1".getBytes(), 0, "-1".length());
                settingsStore.addRecord("-2".getBytes(), 0, "-2".length());

                // Defaults for sets[9] (KeyAction) and sets[10] (KeyEscape).
                settingsStore.addRecord("53".getBytes(), 0, "53".length());
                settingsStore.addRecord("42".getBytes(), 0, "42".length());

                // Defaults for sets[11] and sets[12]. sets[12] of 1 starts the game with music on.
                settingsStore.addRecord("1".getBytes(), 0, 1);
                settingsStore.addRecord("1".getBytes(), 0, 1);
            }

            // level records are created only when the store is still empty
            if (levelStore.getNextRecordID() == 1) {
                // Adds 111 records holding "0", numbered 1 to 111 to match Level_Saves, so every
                // level starts as not done.
                index = 1;
                while (111 >= index) {
                    levelStore.addRecord("0".getBytes(), 0, 1);
                    index++;
                }
            }
            // 112 slots let each level keep its own number, and slot 0 acts as the finished
            // predecessor of level 1.
            Level_Saves = new int[112];
            sets = new int[13];
            index = 1;
            while (111 >= index) {
                // LoadData returns the empty string for a missing or unreadable record.
                // Integer.parseInt then throws, which sends run to its catch block and ends the
                // game.
                Level_Saves[index] = Integer.parseInt(LoadData(levelStore, index));
                index++;
            }
            index = 1;
            while (12 >= index) {
                sets[index] = Integer.parseInt(LoadData(settingsStore, index));
                index++;
            }
            // The MIDI file is read through Loader.loader's class. Realizing and prefetching up
            // front means later start calls do not have to acquire resources first.
            player = Manager.createPlayer(Loader.loader.getClass().getResourceAsStream("/supaplex.mid"), "audio/midi");
            player.realize();
            player.prefetch();
            player.setLoopCount(-1);
            // Music starts only when the saved setting says so; the menu can toggle it later.
            if (sets[12] == 1) {
                player.start();
            }
            // The physics tables must be ready before Level_Run indexes Object_Physics_Info with
            // tile codes.
            Loader.loader.Object_Physics_Load();

            LoadMenu("main");
            do {
                // Reloading the labels on every pass keeps the music label in line with sets[12]
                // after a toggle or a played level.
                LoadMenu("main");
                // DoMenu returns with Menu_Index at 1, 2 or 3: play, music toggle or quit.
                DoMenu(3);
                if (Menu_Index == 1) {
                    // Play is the preselected button each time the level list opens.
                    menuSel = 1;
                    do {
                        menuMode = 0;

                        // Finds the highest level that is not done but whose predecessor is
                        // completed or skipped, and opens the list there. Example: Level_Saves 1 =
                        // 1, 2 = 2 and 3 = 0 gives Menu_Index 3. If nothing matches, Menu_Index
                        // keeps its previous value, and the drawing pass and clamps below settle
                        // it.
                        levelIdx = 1;
                        while (levelIdx <= 111) {
                            if (((Level_Saves[levelIdx] == 0 ? 1 : 0) & (Level_Saves[levelIdx - 1] != 0 ? 1 : 0)) != 0) {
                                Menu_Index = levelIdx;
                            }
                            levelIdx++;
                        }
                        Menu_Active = true;
                        // One pass per redraw of the list. It repeats until keyPressed clears
                        // Menu_Active, while the arrow codes move Menu_Index and menuSel in
                        // between.
                        do {
                            gfx.setColor(0, 0, 0);
                            gfx.drawRect(0, 0, screen.getWidth(), screen.getHeight());
                            gfx.fillRect(0, 0, screen.getWidth(), screen.getHeight());
                            // Draws 11 rows, Menu_Index - 1 to Menu_Index + 9, 16 pixels apart.
                            // Row r is placed at height/2 - 100 + (r - Menu_Index + 1) * 16, so
                            // the level in focus sits at height/2 - 84. Example: a height of 208
                            // puts it at 20 and the row above it at 4.
                            levelIdx = Menu_Index - 1;
                            while (levelIdx <= Menu_Index + 9) {
                                x = 0;
                                // Only the row in focus gets the > and < markers, and only a real
                                // level from 1 to 111 qualifies. Its state decides which buttons
                                // the bottom line offers.
                                if (((Menu_Index == levelIdx ? 1 : 0) & (levelIdx > 0 ? 1 : 0) & (levelIdx <= 111 ? 1 : 0)) != 0) {
                                    gfx.setColor(64, 64, 255);
                                    gfx.drawString(">", 1, ((screen.getHeight() / 2) - (100 - ((levelIdx - Menu_Index + 1) * 16))), Graphics.TOP | Graphics.LEFT);
                                    gfx.drawString("<", screen.getWidth() - 1, ((screen.getHeight() / 2) - (100 - ((levelIdx - Menu_Index + 1) * 16))), Graphics.TOP | Graphics.RIGHT);
                                    // Next unplayed level: three buttons, play, skip and back,
                                    // with the current choice in red.
                                    if (((Level_Saves[Menu_Index] == 0 ? 1 : 0) & (Level_Saves[Menu_Index - 1] != 0 ? 1 : 0)) != 0) {
                                        menuMode = 1;

                                        gfx.setColor(255, 255, 255);
                                        if (menuSel == 1) {
                                            gfx.setColor(255, 64, 64);
                                        }
                                        gfx.drawString("Hrat", 1, screen.getHeight() - 16, Graphics.TOP | Graphics.LEFT);

                                        gfx.setColor(255, 255, 255);
                                        if (menuSel == 2) {
                                            gfx.setColor(255, 64, 64);
                                        }
                                        gfx.drawString("Preskocit", screen.getWidth() / 2, screen.getHeight() - 16, Graphics.TOP | Graphics.HCENTER);

                                        gfx.setColor(255, 255, 255);
                                        if (menuSel == 3) {
                                            gfx.setColor(255, 64, 64);
                                        }
                                        gfx.drawString("Zpet", screen.getWidth() - 1, screen.getHeight() - 16, Graphics.TOP | Graphics.RIGHT);
                                    }
                                    // Locked level: only back is shown, always in red, and leaving
                                    // the list from here counts as back.
                                    if (((Level_Saves[Menu_Index] == 0 ? 1 : 0) & (Level_Saves[Menu_Index - 1] == 0 ? 1 : 0)) != 0) {
                                        menuMode = 2;

                                        gfx.setColor(255, 64, 64);
                                        gfx.drawString("Zpet", screen.getWidth() - 1, screen.getHeight() - 16, Graphics.TOP | Graphics.RIGHT);
                                    }
                                    // Completed or skipped level: play and back, so a level can be
                                    // replayed but not skipped again.
                                    if (Level_Saves[Menu_Index] > 0) {
                                        menuMode = 3;

                                        gfx.setColor(255, 255, 255);
                                        if (menuSel == 1) {
                                            gfx.setColor(255, 64, 64);
                                        }
                                        gfx.drawString("Hrat", 1, screen.getHeight() - 16, Graphics.TOP | Graphics.LEFT);

                                        gfx.setColor(255, 255, 255);
                                        if (menuSel == 2) {
                                            gfx.setColor(255, 64, 64);
                                        }
                                        gfx.drawString("Zpet", screen.getWidth() - 1, screen.getHeight() - 16, Graphics.TOP | Graphics.RIGHT);
                                    }
                                }
                                // Slot 0 is forced to 1 so the predecessor tests treat level 1 as
                                // reachable.
                                Level_Saves[0] = 1;
                                // Colour by state: red for a locked level and yellow for a
                                // reachable unplayed one (x is 0 here, so the blue part is 0).
                                // Completed levels are green and skipped levels blue.
                                if (((levelIdx > 0 ? 1 : 0) & (levelIdx <= 111 ? 1 : 0)) != 0) {
                                    switch (Level_Saves[levelIdx]) {
                                        case 0:
                                            gfx.setColor(255, 64, 64);
                                            if (((Level_Saves[levelIdx] == 0 ? 1 : 0) & (Level_Saves[levelIdx - 1] != 0 ? 1 : 0)) != 0) {
                                                gfx.setColor(255, 255, x);
                                                // A Menu_Index of 0 is left by a played level or by
                                                // the skip count, when the opening scan found
                                                // nothing. The first reachable unplayed row drawn
                                                // then takes the focus.
                                                if (Menu_Index == 0) {
                                                    Menu_Index = levelIdx;
                                                }
                                            }
                                            break;
                                        case 1:
                                            gfx.setColor(64, 255, 64);
                                            break;
                                        case 2:
                                            gfx.setColor(64, 64, 255);
                                            break;
                                        default:
                                            break;
                                    }

                                    gfx.drawString(Loader.LevelName(levelIdx), screen.getWidth() / 2, ((screen.getHeight() / 2) - (100 - ((levelIdx - Menu_Index + 1) * 16))), Graphics.HCENTER | Graphics.TOP);
                                }
                                levelIdx++;
                            }
                            canvas.repaint();
                            canvas.serviceRepaints();
                            // The clamps run after drawing, so a step past either end is drawn
                            // once with no marked row and pulled back before the next pass.
                            if (Menu_Index < 1) {
                                Menu_Index = 1;
                            }
                            if (Menu_Index > 111) {
                                Menu_Index = 111;
                            }
                            // menuSel is held to 1..3 when three buttons are shown and to 1..2
                            // when two are. With only back shown it is left alone and replaced
                            // after the loop.
                            if (((menuMode == 1 ? 1 : 0) & (menuSel < 1 ? 1 : 0)) != 0) {
                                menuSel = 1;
                            }
                            if (((menuMode == 1 ? 1 : 0) & (menuSel > 3 ? 1 : 0)) != 0) {
                                menuSel = 3;
                            }
                            if (((menuMode == 3 ? 1 : 0) & (menuSel < 1 ? 1 : 0)) != 0) {
                                menuSel = 1;
                            }
                            if (((menuMode == 3 ? 1 : 0) & (menuSel > 2 ? 1 : 0)) != 0) {
                                menuSel = 2;
                            }
                        } while (Menu_Active);
                        // Gives menuSel one meaning across all modes: in mode 2 any confirmation
                        // is back, and in mode 3 the second button, back, becomes 3.
                        if (menuMode == 2) {
                            menuSel = 3;
                        }
                        if (((menuMode == 3 ? 1 : 0) & (menuSel == 2 ? 1 : 0)) != 0) {
                            menuSel = 3;
                        }
                        // Play: after the level ends the music is rewound, and a finished level is
                        // marked 1. Setting menuSel and Menu_Index to 0 keeps the list loop going
                        // and lets the opening scan pick the next reachable level.
                        if (menuSel == 1) {
                            levelNo = Menu_Index;
                            Level_Run(Menu_Index);
                            if (sets[12] == 1) {
                                player.setMediaTime(0);
                            }
                            if (Level_Done) {
                                Level_Saves[levelNo] = 1;
                            }
                            menuSel = 0;
                            Menu_Index = 0;
                        }
                        // Skip: counts levels already marked 2 in slots 0 to 111 and allows the
                        // skip only while fewer than 3 exist. Example: with two skipped levels
                        // levelNo is 2, so the chosen level becomes the third; a later attempt
                        // shows the refusal box instead.
                        if (menuSel == 2) {
                            savedIndex = Menu_Index;
                            levelNo = 0;
                            Menu_Index = 0;
                            while (Menu_Index <= 111) {
                                if (Level_Saves[Menu_Index] == 2) {
                                    levelNo++;
                                }
                                Menu_Index++;
                            }
                            if (levelNo < 3) {
                                Level_Saves[savedIndex] = 2;
                            } else {
                                // Refusal box: a 120 by 20 white frame centred on the screen, with
                                // the text inside. It stays until any key is pressed.
                                gfx.setColor(255, 255, 255);
                                gfx.drawRect(screen.getWidth() / 2 - 60, screen.getHeight() / 2 - 10, 120, 20);
                                gfx.setColor(0, 0, 0);
                                gfx.fillRect(screen.getWidth() / 2 - 59, screen.getHeight() / 2 - 9, 118, 18);
                                gfx.setColor(255, 255, 255);
                                gfx.drawString("Nelze", screen.getWidth() / 2, screen.getHeight() / 2 - 5, Graphics.HCENTER | Graphics.TOP);
                                canvas.repaint();
                                canvas.serviceRepaints();
                                Menu_Index = 0;
                                index = 0; // the key goes to sets[0], which holds no binding
                                // The capture handshake serves here only as a wait for any key;
                                // run spins until keyPressed clears setctrl.
                                setctrl = true;
                                while (setctrl) {
                                }
                            }
                        }
                    } while (menuSel != 3);
                    // Resets the main-menu choice. Otherwise a value left by the level list, such
                    // as 3, would end the outer loop as quit, and 2 would toggle the music.
                    Menu_Index = 1;
                }
                if (Menu_Index == 2) {
                    // Toggles music. Turning it on rewinds to the start first, and reloading the
                    // labels shows the new state on the next menu pass.
                    switch (sets[12]) {
                        case 0:
                            sets[12] = 1;
                            player.setMediaTime(0);
                            player.start();
                            break;
                        default:
                            sets[12] = 0;
                            player.stop();
                            break;
                    }
                    LoadMenu("main");
                }
            } while (Menu_Index != 3);
            // Quit: the logo screen is drawn and the music stops and is released. Progress and
            // settings are then written back over records 1 to 111 and 1 to 12, before the stores
            // close and destroyApp(true) is called on Loader.loader.
            Menu_DefaultScreen();
            if (sets[12] == 1) {
                player.stop();
            }
            player.close();
            player = null;
            index = 1;
            while (111 >= index) {
                // Values go back as decimal text, the same form that LoadData and Integer.parseInt
                // read on the next start.
                levelStore.setRecord(index, Integer.toString(Level_Saves[index]).getBytes(), 0, Integer.toString(Level_Saves[index]).getBytes().length);
                index++;
            }
            index = 1;
            while (12 >= index) {
                settingsStore.setRecord(index, Integer.toString(sets[index]).getBytes(), 0, Integer.toString(sets[index]).getBytes().length);
                index++;
            }
            levelStore.closeRecordStore();
            settingsStore.closeRecordStore();
            Loader.loader.destroyApp(true);
        } catch (Exception e) {
            // Any failure ends the game without saving: the MIDlet is destroyed and the stores are
            // closed where they were opened.
            try {
                Loader.loader.destroyApp(true);
                levelStore.closeRecordStore();
                settingsStore.closeRecordStore();
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Called on the event thread for each press. It only sets flags and counters that run and
     * Level_Run poll. Every binding is tested, so a code bound to two actions sets both flags.
     */
    public void keyPressed(int i) {
        if (sets[1] == i) {
            KeyLeft = true;
        }
        if (sets[2] == i) {
            KeyRight = true;
        }
        if (sets[3] == i) {
            KeyUp = true;
        }
        if (sets[4] == i) {
            KeyDown = true;
        }
        if (sets[5] == i) {
            KeyL = true;
        }
        if (sets[6] == i) {
            KeyR = true;
        }
        if (sets[7] == i) {
            KeyU = true;
        }
        if (sets[8] == i) {
            KeyD = true;
        }
        if (sets[9] == i) {
            KeyAction = true;
        }
        if (sets[10] == i) {
            KeyEscape = true;
        }
        // Capture comes after the binding tests, so a captured key also sets any held flag whose
        // binding it matches.
        if (setctrl) {
            sets[index] = i;
            setctrl = false;
        }
        // Any key press ends a pause. The music restarts only when music is on, since Level_Run
        // stopped it only in that case.
        if (((Level_Pause ? 1 : 0) & (sets[12] == 1 ? 1 : 0)) != 0) {
            try {
                player.start();
            } catch (Exception e) {
            }
        }
        Level_Pause = false;
        // Menu navigation uses fixed codes, independent of sets. -1 and -2 lower and raise
        // Menu_Index, -3 and -4 lower and raise menuSel, and -5 confirms by clearing Menu_Active.
        // They act only while a menu loop is running.
        if (((Menu_Active ? 1 : 0) & (i == -1 ? 1 : 0) & (!setctrl ? 1 : 0)) != 0) {
            Menu_Index--;
        }
        if (((Menu_Active ? 1 : 0) & (i == -2 ? 1 : 0) & (!setctrl ? 1 : 0)) != 0) {
            Menu_Index++;
        }
        if (((Menu_Active ? 1 : 0) & (i == -3 ? 1 : 0) & (!setctrl ? 1 : 0)) != 0) {
            menuSel--;
        }
        if (((Menu_Active ? 1 : 0) & (i == -4 ? 1 : 0) & (!setctrl ? 1 : 0)) != 0) {
            menuSel++;
        }
        if (((Menu_Active ? 1 : 0) & (i == -5 ? 1 : 0) & (!setctrl ? 1 : 0)) != 0) {
            Menu_Active = false;
        }
    }

    /**
     * Clears the held flag for every binding the released code matches. Menu codes and capture
     * need no release handling.
     */
    public void keyReleased(int i) {
        if (sets[1] == i) {
            KeyLeft = false;
        }
        if (sets[2] == i) {
            KeyRight = false;
        }
        if (sets[3] == i) {
            KeyUp = false;
        }
        if (sets[4] == i) {
            KeyDown = false;
        }
        if (sets[5] == i) {
            KeyL = false;
        }
        if (sets[6] == i) {
            KeyR = false;
        }
        if (sets[7] == i) {
            KeyU = false;
        }
        if (sets[8] == i) {
            KeyD = false;
        }
        if (sets[9] == i) {
            KeyAction = false;
        }
        if (sets[10] == i) {
            KeyEscape = false;
        }
    }

    /**
     * Fills the menu slots for a named screen. Names are compared by reference with ==, which
     * matches here because run passes the same string literals, and equal literals are interned.
     */
    public static void LoadMenu(String name) {
        if (name == "credits") {
            menu[1] = "Ukazka prace";
            menu[2] = "";
            menu[3] = "vyrobeno";
            menu[4] = "Petrem Dvorakem";
            menu[5] = "v cervenci 2007";
            menu[6] = "";
            menu[7] = "Cekejte, pracuji...";
        }
        // The main menu uses slots 1 to 3, and the music label follows sets[12]. Any value other
        // than 0 or 1 leaves the previous label in slot 2.
        if (name == "main") {
            menu[1] = "Hrat hru";
            switch (sets[12]) {
                case 0:
                    menu[2] = "Hudba : ne";
                    break;
                case 1:
                    menu[2] = "Hudba : ano";
                    break;
                default:
                    break;
            }
            menu[3] = "Skoncit";
        }
        // Rows 1 to 10 follow the order of sets[1] to sets[10], so row n names the action bound to
        // sets[n]. Row 11 is the way back.
        if (name == "controls") {
            menu[1] = "Pohyb vlevo";
            menu[2] = "Pohyb vpravo";
            menu[3] = "Pohyb nahoru";
            menu[4] = "Pohyb dolu";
            menu[5] = "Sbirani vlevo";
            menu[6] = "Sbirani vpravo";
            menu[7] = "Sbirani nahoru";
            menu[8] = "Sbirani dolu";
            menu[9] = "Pokladani disket";
            menu[10] = "Ukonceni hry";
            menu[11] = "Zpatky";
        }
    }

    /**
     * Clears the whole picture to black and draws the logo centred 16 pixels from the top. It
     * needs imgs[125] to be loaded, which run does first.
     */
    public static void Menu_DefaultScreen() {
        gfx.setColor(0, 0, 0);
        gfx.drawRect(0, 0, screen.getWidth(), screen.getHeight());
        gfx.fillRect(0, 0, screen.getWidth(), screen.getHeight());
        gfx.drawImage(imgs[125], screen.getWidth() / 2, 16, Graphics.TOP | Graphics.HCENTER);
    }

    /**
     * Shows rows 1 to count from menu and spins, redrawing, until keyPressed clears Menu_Active.
     * It returns with Menu_Index clamped to 1..count. Row n is drawn at height/2 - 60 + n * 16, 30
     * pixels left of centre; with a height of 208, rows 1 to 3 land at 60, 76 and 92.
     */
    public static void DoMenu(int count) // count je pocet polozek
    {
        Menu_Active = true;
        Menu_Index = 1;
        do {
            Menu_DefaultScreen();
            Menu_Temp = 1;
            while (Menu_Temp <= count) {
                gfx.setColor(255, 255, 255);
                if (Menu_Index == Menu_Temp) {
                    gfx.setColor(255, 0, 0);
                }
                gfx.drawString(menu[Menu_Temp], (screen.getWidth() / 2) - 30, (screen.getHeight() / 2) - (60 - (Menu_Temp * 16)), Graphics.TOP | Graphics.LEFT);
                Menu_Temp++;
            }
            // The clamp follows drawing, so a step past either end shows once with no red row. It
            // is corrected before the loop test, so a confirmation still returns a value in range.
            if (Menu_Index <= 0) {
                Menu_Index = 1;
            }
            if (Menu_Index > count) {
                Menu_Index = count;
            }
            canvas.repaint();
            canvas.serviceRepaints();
        } while (Menu_Active);
    }

    /**
     * Returns a record as text in the platform's default encoding. It returns the empty string
     * when the record holds no data or cannot be read, for example when the ID does not exist.
     */
    public static String LoadData(RecordStore store, int recordID) {
        try {
            byte[] data = store.getRecord(recordID);
            if (data == null) {
                return "";
            } else {
                return new String(data);
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Streams the resource /levels/<levelID> to Loader.loader.read and closes it afterwards. A
     * missing resource skips the read, and an IOException is ignored, so the level then keeps
     * whatever state it had before this call.
     */
    private void Level_Load(int levelID) {
        InputStream is = null;
        try {
            is = getClass().getResourceAsStream("/levels/" + Integer.toString(levelID));
            if (is != null) {
                Loader.loader.read(is);
                is.close();
            }
        } catch (IOException e) {
        }
    }

    /**
     * Plays one level until Level_CloseTime reaches 10.
     */
    public void Level_Run(int levelID) throws Exception {
        // Every level starts from new arrays, so no tile, list entry or queued explosion carries
        // over from the previous one.
        Level_Data = new int[129][129]; //[X,Y]
        Object_Physics_ActiveObjectsListX = new int[1025];
        Object_Physics_ActiveObjectsListY = new int[1025];
        Object_Explosions_X1 = new int[129];
        Object_Explosions_Y1 = new int[129];
        Object_Explosions_X2 = new int[129];
        Object_Explosions_Y2 = new int[129];
        // LevelParameters and Level_Load come after these resets, so any value they set takes
        // precedence over them.
        Level_DisketteTime = 0;
        Level_DisketteCount = 0;
        activeCount = 0;
        Level_CloseTime = 0;
        Object_Terminal = true;
        koneccyklu = 0;
        alive = -1;
        Level_Done = false;
        // Held keys are cleared so a key still down from the menu cannot act on the first frame of
        // the level.
        KeyLeft = false;
        KeyRight = false;
        KeyUp = false;
        KeyDown = false;
        KeyAction = false;
        KeyEscape = false;
        Loader.loader.LevelParameters(levelID);
        Level_Load(levelID);
        // The music restarts from the beginning with each level.
        if (sets[12] == 1) {
            player.setMediaTime(0);
        }
        // Each pass is one frame in two halves. First it draws and applies the player's move, then
        // sleeps 50 ms. Then it redraws half a step behind the move, steps all active tiles, runs
        // the explosions and sleeps 50 ms again.
        do {
            Level_View_MoveX_Large = 0;
            Level_View_MoveY_Large = 0;
            Level_View_MoveX_Short = 0;
            Level_View_MoveY_Short = 0;

            // Camera clamp: the view follows the player except near the map edges. If column 92
            // would be inside the screen, Large becomes the negative shift that pins it to the
            // right edge. Example, width 128 and X 90: 64 + 2 * 16 = 96 < 128, so Large is -32 and
            // the player is drawn 32 pixels right of centre.
            if (screen.getWidth() / 2 + (92 - Object_Supaplex_X) * 16 < screen.getWidth()) {
                Level_View_MoveX_Large = (screen.getWidth() / 2 + (92 - Object_Supaplex_X) * 16) - screen.getWidth();
            }
            // The same for column 33 at the left edge. Example, width 128 and X 34: 64 - 16 = 48 >
            // 0, so Large is 128 - 64 - 16 = 48, and the player is drawn 48 pixels left of centre.
            if (screen.getWidth() / 2 + (33 - Object_Supaplex_X) * 16 > 0) {
                Level_View_MoveX_Large = (screen.getWidth() - screen.getWidth() / 2 + (33 - Object_Supaplex_X) * 16);
            }

            // Rows 56 and 33 pin the bottom and top the same way. The bottom test uses the height
            // less 33 in place of the full height, while the top test uses the full height.
            if (((screen.getHeight() - 33)) / 2 + (56 - Object_Supaplex_Y) * 16 < (screen.getHeight() - 33)) {
                Level_View_MoveY_Large = (((screen.getHeight() - 33)) / 2 + (56 - Object_Supaplex_Y) * 16) - (screen.getHeight() - 33);
            }
            if ((screen.getHeight() / 2) + (33 - Object_Supaplex_Y) * 16 > 0) {
                Level_View_MoveY_Large = (screen.getHeight() - (screen.getHeight() / 2) + (33 - Object_Supaplex_Y) * 16);
            }
            gfx.setColor(0, 0, 0);
            gfx.drawRect(0, 0, screen.getWidth(), screen.getHeight());
            gfx.fillRect(0, 0, screen.getWidth(), screen.getHeight());
            // Visible tile range as offsets from the player: width/32 + 2 cells on each side,
            // shifted by Large/16. Example, width 128 and Large 0: x runs from -6 to 6, thirteen
            // columns centred at 64 + x * 16.
            x = (-(screen.getWidth() / 32) - 1 + (Level_View_MoveX_Large / 16) - 1);
            while (((screen.getWidth() / 32) + 1 + (Level_View_MoveX_Large / 16) + 1) >= x) {
                y = (-(screen.getHeight() / 32) - 1 + (Level_View_MoveY_Large / 16) - 1);
                while (((screen.getHeight() / 32) + 1 + (Level_View_MoveY_Large / 16) + 1) >= y) {
                    // The tile code picks image and offset. Most tiles are drawn with their
                    // top-left corner 8 pixels up and left of the cell centre; the cases below
                    // shift some by half a cell.
                    switch (Level_Data[(Object_Supaplex_X + x)][(Object_Supaplex_Y + y)]) {
                        case 0:
                            break;
                        // Tiles 34 to 37 are drawn half a cell behind their direction. The physics
                        // writes 34 into the cell to the right, 35 below, 36 to the left and 37
                        // above, and each is drawn 8 pixels back toward the cell it came from.
                        case 34:
                            gfx.drawImage(imgs[74], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large - 16, (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large - 8, Graphics.TOP | Graphics.LEFT);
                            break;
                        case 35:
                            gfx.drawImage(imgs[75], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large - 8, (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large - 16, Graphics.TOP | Graphics.LEFT);
                            break;
                        case 36:
                            gfx.drawImage(imgs[76], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large, (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large - 8, Graphics.TOP | Graphics.LEFT);
                            break;
                        case 37:
                            gfx.drawImage(imgs[77], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large - 8, (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large, Graphics.TOP | Graphics.LEFT);
                            break;
                        // Tiles 44 and 55 are drawn 8 pixels high when the cell below is empty.
                        // That is the state in which Object_Physics_Falling moves them down a
                        // cell.
                        case 44:
                            if (Level_Data[(Object_Supaplex_X + x)][(Object_Supaplex_Y + y + 1)] == 0) {
                                gfx.drawImage(imgs[44], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large - 8, (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large - 16, Graphics.TOP | Graphics.LEFT);
                            } else {
                                gfx.drawImage(imgs[44], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large - 8, (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large - 8, Graphics.TOP | Graphics.LEFT);
                            }
                            break;
                        case 55:
                            if (Level_Data[(Object_Supaplex_X + x)][(Object_Supaplex_Y + y + 1)] == 0) {
                                gfx.drawImage(imgs[55], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large - 8, (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large - 16, Graphics.TOP | Graphics.LEFT);
                            } else {
                                gfx.drawImage(imgs[55], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large - 8, (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large - 8, Graphics.TOP | Graphics.LEFT);
                            }
                            break;
                        // Tile 68 is always drawn 8 pixels high. It is the tile that drops one
                        // cell per step in the physics loop.
                        case 68:
                            gfx.drawImage(imgs[68], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large - 8, (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large - 16, Graphics.TOP | Graphics.LEFT);
                            break;
                        // Tiles 70 to 73, the blocked states of 34 to 37, use image slots 78 to 81
                        // rather than their own code.
                        case 70:
                            gfx.drawImage(imgs[78], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large - 8, (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large - 8, Graphics.TOP | Graphics.LEFT);
                            break;
                        case 71:
                            gfx.drawImage(imgs[79], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large - 8, (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large - 8, Graphics.TOP | Graphics.LEFT);
                            break;
                        case 72:
                            gfx.drawImage(imgs[80], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large - 8, (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large - 8, Graphics.TOP | Graphics.LEFT);
                            break;
                        case 73:
                            gfx.drawImage(imgs[81], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large - 8, (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large - 8, Graphics.TOP | Graphics.LEFT);
                            break;
                        // Tile 83 blinks: it shows imgs[84] for 8 of every 32 frames, with a phase
                        // that varies per cell through (x * 60 + y + frame) % 32. Example, cell
                        // (40, 35) at frame 5: 2440 % 32 = 8, which is not below 8, so imgs[83] is
                        // drawn.
                        case 83:
                            if ((((((Object_Supaplex_X + x)) * 60 + Object_Supaplex_Y + y + frame) % 32) < 8)) {
                                gfx.drawImage(imgs[84], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large - 8, (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large - 8, Graphics.TOP | Graphics.LEFT);
                            } else {
                                gfx.drawImage(imgs[83], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large - 8, (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large - 8, Graphics.TOP | Graphics.LEFT);
                            }
                            break;
                        // Tiles 85 to 88 follow the same half-cell rule as 34 to 37, since the
                        // physics writes them in the same directions.
                        case 85:
                            gfx.drawImage(imgs[85], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large - 16, (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large - 8, Graphics.TOP | Graphics.LEFT);
                            break;
                        case 86:
                            gfx.drawImage(imgs[86], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large - 8, (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large - 16, Graphics.TOP | Graphics.LEFT);
                            break;
                        case 87:
                            gfx.drawImage(imgs[87], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large, (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large - 8, Graphics.TOP | Graphics.LEFT);
                            break;
                        case 88:
                            gfx.drawImage(imgs[88], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large - 8, (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large, Graphics.TOP | Graphics.LEFT);
                            break;
                        // Any other code uses the image in the slot of the same number, centred on
                        // its cell.
                        default:
                            gfx.drawImage(imgs[Level_Data[(Object_Supaplex_X + x)][(Object_Supaplex_Y + y)]], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large - 8, (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large - 8, Graphics.TOP | Graphics.LEFT);
                            break;
                    }
                    y = y + 1;
                }
                x = x + 1;
            }
            // Input and the player's move are handled only while alive is -1, so a dead or
            // finished player ignores keys.
            if (alive == -1) {
                // Later tests win, so with several keys held the last one in this order decides
                // the way; KeyR beats all the others.
                if (KeyUp) {
                    Object_Supaplex_Way = 1;
                }
                if (KeyDown) {
                    Object_Supaplex_Way = 2;
                }
                if (KeyLeft) {
                    Object_Supaplex_Way = 3;
                }
                if (KeyRight) {
                    Object_Supaplex_Way = 4;
                }
                if (KeyU) {
                    Object_Supaplex_Way = 5;
                }
                if (KeyD) {
                    Object_Supaplex_Way = 6;
                }
                if (KeyL) {
                    Object_Supaplex_Way = 7;
                }
                if (KeyR) {
                    Object_Supaplex_Way = 8;
                }
                // Gravity: with an empty cell below, the player drops one cell instead of acting,
                // and koneccyklu blocks the move switches. Moving toward a tile 15 up, left or
                // right cancels the drop for this frame only, because the else branch restores the
                // flag.
                if (((Level_Gravitation ? 1 : 0) & (Level_Data[Object_Supaplex_X][(Object_Supaplex_Y + 1)] == 0 ? 1 : 0)) != 0) {
                    if (((Object_Supaplex_Way == 1 ? 1 : 0) & (Level_Data[Object_Supaplex_X][(Object_Supaplex_Y - 1)] == 15 ? 1 : 0)) != 0) {
                        Level_Gravitation = false;
                    }
                    if (((Object_Supaplex_Way == 3 ? 1 : 0) & (Level_Data[(Object_Supaplex_X - 1)][Object_Supaplex_Y] == 15 ? 1 : 0)) != 0) {
                        Level_Gravitation = false;
                    }
                    if (((Object_Supaplex_Way == 4 ? 1 : 0) & (Level_Data[(Object_Supaplex_X + 1)][Object_Supaplex_Y] == 15 ? 1 : 0)) != 0) {
                        Level_Gravitation = false;
                    }
                    if (Level_Gravitation) {
                        Object_Supaplex_Y++;
                        Level_View_MoveY_Short++;
                        koneccyklu = -1;
                    } else {
                        Level_Gravitation = true;
                    }
                }
                // Player sprite for the first half. The second half draws different images for the
                // plain steps (57 and 56 in place of 19 and 18), so a move alternates between two
                // pictures.
                switch (Object_Supaplex_Way) {
                    case 1:
                        gfx.drawImage(imgs[19], (screen.getWidth() / 2) - Level_View_MoveX_Large - 8, (screen.getHeight() / 2) - Level_View_MoveY_Large - 8, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 2:
                        gfx.drawImage(imgs[19], (screen.getWidth() / 2) - Level_View_MoveX_Large - 8, (screen.getHeight() / 2) - Level_View_MoveY_Large - 8, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 3:
                        gfx.drawImage(imgs[18], (screen.getWidth() / 2) - Level_View_MoveX_Large - 8, (screen.getHeight() / 2) - Level_View_MoveY_Large - 8, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 4:
                        gfx.drawImage(imgs[19], (screen.getWidth() / 2) - Level_View_MoveX_Large - 8, (screen.getHeight() / 2) - Level_View_MoveY_Large - 8, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 5:
                        gfx.drawImage(imgs[63], (screen.getWidth() / 2) - Level_View_MoveX_Large - 8, (screen.getHeight() / 2) - Level_View_MoveY_Large - 8, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 6:
                        gfx.drawImage(imgs[64], (screen.getWidth() / 2) - Level_View_MoveX_Large - 8, (screen.getHeight() / 2) - Level_View_MoveY_Large - 8, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 7:
                        gfx.drawImage(imgs[61], (screen.getWidth() / 2) - Level_View_MoveX_Large - 8, (screen.getHeight() / 2) - Level_View_MoveY_Large - 8, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 8:
                        gfx.drawImage(imgs[62], (screen.getWidth() / 2) - Level_View_MoveX_Large - 8, (screen.getHeight() / 2) - Level_View_MoveY_Large - 8, Graphics.TOP | Graphics.LEFT);
                        break;
                    default:
                        gfx.drawImage(imgs[17], (screen.getWidth() / 2) - Level_View_MoveX_Large - 8, (screen.getHeight() / 2) - Level_View_MoveY_Large - 8, Graphics.TOP | Graphics.LEFT);
                        break;
                }
                // A placed diskette is drawn over the tiles, and its timer advances once per
                // frame.
                if (Level_DisketteTime > 0) {
                    gfx.drawImage(imgs[14], (screen.getWidth() / 2) + ((Level_DisketteX - Object_Supaplex_X) * 16) - Level_View_MoveX_Large - 8, (screen.getHeight() / 2) + ((Level_DisketteY - Object_Supaplex_Y) * 16) - Level_View_MoveY_Large - 8, Graphics.TOP | Graphics.LEFT);
                    Level_DisketteTime++;
                }
                // Dropping needs a free timer and at least one diskette. Tile 102 goes into the
                // player's cell, which the physics loop then leaves alone. The timer starts at 1
                // and passes 8 on the eighth following frame, when the cell explodes.
                if (((KeyAction ? 1 : 0) & (Level_DisketteTime == 0 ? 1 : 0) & (Level_DisketteCount > 0 ? 1 : 0)) != 0) {
                    Level_DisketteCount--;
                    Level_DisketteTime++;
                    Level_DisketteX = Object_Supaplex_X;
                    Level_DisketteY = Object_Supaplex_Y;
                    Level_Data[Level_DisketteX][Level_DisketteY] = 102;
                }
                // A move looks up Object_Physics_Info[4] for the target tile.
                if (((Object_Supaplex_Way == 1 ? 1 : 0) & (koneccyklu == 0 ? 1 : 0)) != 0) {
                    switch (Object_Physics_Info[4][Level_Data[Object_Supaplex_X][(Object_Supaplex_Y - 1)]]) {
                        // Kind 1 kills: the target cell becomes 103 and alive drops to 0.
                        case 1:
                            Level_Data[Object_Supaplex_X][(Object_Supaplex_Y - 1)] = 103;
                            alive = 0;
                            break;
                        // Kind 2 finishes the level only once index is 0; the player's own cell
                        // becomes 118. With index above 0 nothing happens.
                        case 2:
                            if (index == 0) {
                                Level_Data[Object_Supaplex_X][Object_Supaplex_Y] = 118;
                                alive = 0;
                                Level_Done = true;
                            }
                            break;
                        // Kind 3 is collected into Level_DisketteCount and the player steps in.
                        // Short records the step so the second half can draw it halfway.
                        case 3:
                            Level_Data[Object_Supaplex_X][(Object_Supaplex_Y - 1)] = 0;
                            Level_DisketteCount++;
                            Object_Supaplex_Y--;
                            Level_View_MoveY_Short = -1;
                            break;
                        // Kinds 4 and 7 only step in. The tile left in that cell is cleared by the
                        // physics loop, which empties the player's cell.
                        case 4:
                            Object_Supaplex_Y--;
                            Level_View_MoveY_Short = -1;
                            break;
                        // Kind 5 is collected and lowers index, the counter that must reach 0
                        // before kind 2 works.
                        case 5:
                            Level_Data[Object_Supaplex_X][(Object_Supaplex_Y - 1)] = 0;
                            index--;
                            Object_Supaplex_Y--;
                            Level_View_MoveY_Short = -1;
                            break;
                        // Kind 6 leaves the grid unchanged but clears Object_Terminal. From then
                        // on, every tile 43 stepped by the physics loop explodes.
                        case 6:
                            Object_Terminal = false;
                            break;
                        case 7:
                            Object_Supaplex_Y--;
                            Level_View_MoveY_Short = -1;
                            break;
                        // Kind 8 steps in. If the cell holds tile 83 in its lit phase (the same
                        // blinking test the drawing uses), it becomes 103 and the player dies.
                        case 8:
                            Object_Supaplex_Y--;
                            if (((Level_Data[Object_Supaplex_X][Object_Supaplex_Y] == 83 ? 1 : 0) & (((((Object_Supaplex_X * 60 + Object_Supaplex_Y + frame) % 32)) < 8) ? 1 : 0)) != 0) {
                                Level_Data[Object_Supaplex_X][Object_Supaplex_Y] = 103;
                                alive = 0;
                            }
                            Level_View_MoveY_Short = -1;
                            break;
                        // Kind 11 is pushed one cell up when the cell beyond is empty, as tile
                        // 123. The second half draws that tile 8 pixels low, and alive 2 asks for
                        // a push sprite.
                        case 11:
                            if (Level_Data[Object_Supaplex_X][(Object_Supaplex_Y - 2)] == 0) {
                                Level_Data[Object_Supaplex_X][(Object_Supaplex_Y - 2)] = 123;
                                Level_Data[Object_Supaplex_X][(Object_Supaplex_Y - 1)] = 0;
                                Object_Supaplex_Y--;
                                Level_View_MoveY_Short = -1;
                                alive = 2;
                            }
                            break;
                        // Kinds 12, 13 and 18 let the player pass two cells up when the far cell
                        // is empty. Short of -2 makes the second half draw the view a whole cell
                        // (16 pixels) behind.
                        case 12:
                            if (Level_Data[Object_Supaplex_X][(Object_Supaplex_Y - 2)] == 0) {
                                Object_Supaplex_Y -= 2;
                                Level_View_MoveY_Short = -2;
                            }
                            break;
                        case 13:
                            if (Level_Data[Object_Supaplex_X][(Object_Supaplex_Y - 2)] == 0) {
                                Object_Supaplex_Y -= 2;
                                Level_View_MoveY_Short = -2;
                            }
                            break;
                        case 18:
                            if (Level_Data[Object_Supaplex_X][(Object_Supaplex_Y - 2)] == 0) {
                                Object_Supaplex_Y -= 2;
                                Level_View_MoveY_Short = -2;
                            }
                            break;
                        default:
                            break;
                    }
                }
                // Down differs from up only in its push tile (124) and in taking 16 instead of 18
                // for the two-cell step.
                if (((Object_Supaplex_Way == 2 ? 1 : 0) & (koneccyklu == 0 ? 1 : 0)) != 0) {
                    switch (Object_Physics_Info[4][Level_Data[Object_Supaplex_X][(Object_Supaplex_Y + 1)]]) {
                        case 1:
                            Level_Data[Object_Supaplex_X][(Object_Supaplex_Y + 1)] = 103;
                            alive = 0;
                            break;
                        case 2:
                            if (index == 0) {
                                Level_Data[Object_Supaplex_X][Object_Supaplex_Y] = 118;
                                alive = 0;
                                Level_Done = true;
                            }
                            break;
                        case 3:
                            Level_Data[Object_Supaplex_X][(Object_Supaplex_Y + 1)] = 0;
                            Level_DisketteCount++;
                            Object_Supaplex_Y++;
                            Level_View_MoveY_Short = 1;
                            break;
                        case 4:
                            Object_Supaplex_Y++;
                            Level_View_MoveY_Short = 1;
                            break;
                        case 5:
                            Level_Data[Object_Supaplex_X][(Object_Supaplex_Y + 1)] = 0;
                            index--;
                            Object_Supaplex_Y++;
                            Level_View_MoveY_Short = 1;
                            break;
                        case 6:
                            Object_Terminal = false;
                            break;
                        case 7:
                            Object_Supaplex_Y++;
                            Level_View_MoveY_Short = 1;
                            break;
                        case 8:
                            Object_Supaplex_Y++;
                            if (((Level_Data[Object_Supaplex_X][Object_Supaplex_Y] == 83 ? 1 : 0) & (((((Object_Supaplex_X * 60 + Object_Supaplex_Y + frame) % 32)) < 8) ? 1 : 0)) != 0) {
                                Level_Data[Object_Supaplex_X][Object_Supaplex_Y] = 103;
                                alive = 0;
                            }
                            Level_View_MoveY_Short = 1;
                            break;
                        case 11:
                            if (Level_Data[Object_Supaplex_X][(Object_Supaplex_Y + 2)] == 0) {
                                Level_Data[Object_Supaplex_X][(Object_Supaplex_Y + 2)] = 124;
                                Level_Data[Object_Supaplex_X][(Object_Supaplex_Y + 1)] = 0;
                                Object_Supaplex_Y++;
                                Level_View_MoveY_Short = 1;
                                alive = 2;
                            }
                            break;
                        case 12:
                            if (Level_Data[Object_Supaplex_X][(Object_Supaplex_Y + 2)] == 0) {
                                Object_Supaplex_Y += 2;
                                Level_View_MoveY_Short = 2;
                            }
                            break;
                        case 13:
                            if (Level_Data[Object_Supaplex_X][(Object_Supaplex_Y + 2)] == 0) {
                                Object_Supaplex_Y += 2;
                                Level_View_MoveY_Short = 2;
                            }
                            break;
                        case 16:
                            if (Level_Data[Object_Supaplex_X][(Object_Supaplex_Y + 2)] == 0) {
                                Object_Supaplex_Y += 2;
                                Level_View_MoveY_Short = 2;
                            }
                            break;
                        default:
                            break;
                    }
                }
                // Left also pushes kinds 9 and 10. The pushed tile lands two cells away as 109,
                // 119 or 121 and sets alive to 1. Two-cell steps go over kinds 12, 14 and 17.
                if (((Object_Supaplex_Way == 3 ? 1 : 0) & (koneccyklu == 0 ? 1 : 0)) != 0) {
                    switch (Object_Physics_Info[4][Level_Data[(Object_Supaplex_X - 1)][Object_Supaplex_Y]]) {
                        case 1:
                            Level_Data[(Object_Supaplex_X - 1)][Object_Supaplex_Y] = 103;
                            alive = 0;
                            break;
                        case 2:
                            if (index == 0) {
                                Level_Data[Object_Supaplex_X][Object_Supaplex_Y] = 118;
                                alive = 0;
                                Level_Done = true;
                            }
                            break;
                        case 3:
                            Level_Data[(Object_Supaplex_X - 1)][Object_Supaplex_Y] = 0;
                            Level_DisketteCount++;
                            Object_Supaplex_X--;
                            Level_View_MoveX_Short = -1;
                            break;
                        case 4:
                            Object_Supaplex_X--;
                            Level_View_MoveX_Short = -1;
                            break;
                        case 5:
                            Level_Data[(Object_Supaplex_X - 1)][Object_Supaplex_Y] = 0;
                            index--;
                            Object_Supaplex_X--;
                            Level_View_MoveX_Short = -1;
                            break;
                        case 6:
                            Object_Terminal = false;
                            break;
                        case 7:
                            Object_Supaplex_X--;
                            Level_View_MoveX_Short = -1;
                            break;
                        case 8:
                            Object_Supaplex_X--;
                            if ((((Level_Data[Object_Supaplex_X][Object_Supaplex_Y] == 83 ? 1 : 0)) & (((((Object_Supaplex_X * 60 + Object_Supaplex_Y + frame) % 32)) < 8) ? 1 : 0)) != 0) {
                                Level_Data[Object_Supaplex_X][Object_Supaplex_Y] = 103;
                                alive = 0;
                            }
                            Level_View_MoveX_Short = -1;
                            break;
                        // Each push needs the cell two away to be empty. The pushed cell is
                        // cleared and the player moves into it, so tile and player advance
                        // together by one cell.
                        case 9:
                            if (Level_Data[(Object_Supaplex_X - 2)][Object_Supaplex_Y] == 0) {
                                Level_Data[(Object_Supaplex_X - 2)][Object_Supaplex_Y] = 109;
                                Level_Data[(Object_Supaplex_X - 1)][Object_Supaplex_Y] = 0;
                                Object_Supaplex_X--;
                                Level_View_MoveX_Short = -1;
                                alive = 1;
                            }
                            break;
                        case 10:
                            if (Level_Data[(Object_Supaplex_X - 2)][Object_Supaplex_Y] == 0) {
                                Level_Data[(Object_Supaplex_X - 2)][Object_Supaplex_Y] = 119;
                                Level_Data[(Object_Supaplex_X - 1)][Object_Supaplex_Y] = 0;
                                Object_Supaplex_X--;
                                Level_View_MoveX_Short = -1;
                                alive = 1;
                            }
                            break;
                        case 11:
                            if (Level_Data[(Object_Supaplex_X - 2)][Object_Supaplex_Y] == 0) {
                                Level_Data[(Object_Supaplex_X - 2)][Object_Supaplex_Y] = 121;
                                Level_Data[(Object_Supaplex_X - 1)][Object_Supaplex_Y] = 0;
                                Object_Supaplex_X--;
                                Level_View_MoveX_Short = -1;
                                alive = 1;
                            }
                            break;
                        case 12:
                            if (Level_Data[(Object_Supaplex_X - 2)][Object_Supaplex_Y] == 0) {
                                Object_Supaplex_X -= 2;
                                Level_View_MoveX_Short = -2;
                            }
                            break;
                        case 14:
                            if (Level_Data[(Object_Supaplex_X - 2)][Object_Supaplex_Y] == 0) {
                                Object_Supaplex_X -= 2;
                                Level_View_MoveX_Short = -2;
                            }
                            break;
                        case 17:
                            if (Level_Data[(Object_Supaplex_X - 2)][Object_Supaplex_Y] == 0) {
                                Object_Supaplex_X -= 2;
                                Level_View_MoveX_Short = -2;
                            }
                            break;
                        default:
                            break;
                    }
                }
                // Right pushes kinds 9, 10 and 11 to 110, 120 or 122 and sets alive to 2. Two-cell
                // steps go over kinds 12, 14 and 15.
                if (((Object_Supaplex_Way == 4 ? 1 : 0) & (koneccyklu == 0 ? 1 : 0)) != 0) {
                    // The cases up to 8 match those of the up move, applied to the cell to the
                    // right.
                    switch (Object_Physics_Info[4][Level_Data[(Object_Supaplex_X + 1)][Object_Supaplex_Y]]) {
                        case 1:
                            Level_Data[(Object_Supaplex_X + 1)][Object_Supaplex_Y] = 103;
                            alive = 0;
                            break;
                        case 2:
                            if (index == 0) {
                                Level_Data[Object_Supaplex_X][Object_Supaplex_Y] = 118;
                                alive = 0;
                                Level_Done = true;
                            }
                            break;
                        case 3:
                            Level_Data[(Object_Supaplex_X + 1)][Object_Supaplex_Y] = 0;
                            Level_DisketteCount++;
                            Object_Supaplex_X++;
                            Level_View_MoveX_Short = 1;
                            break;
                        case 4:
                            Object_Supaplex_X++;
                            Level_View_MoveX_Short = 1;
                            break;
                        case 5:
                            Level_Data[(Object_Supaplex_X + 1)][Object_Supaplex_Y] = 0;
                            index--;
                            Object_Supaplex_X++;
                            Level_View_MoveX_Short = 1;
                            break;
                        case 6:
                            Object_Terminal = false;
                            break;
                        case 7:
                            Object_Supaplex_X++;
                            Level_View_MoveX_Short = 1;
                            break;
                        case 8:
                            Object_Supaplex_X++;
                            if ((((Level_Data[Object_Supaplex_X][Object_Supaplex_Y] == 83 ? 1 : 0)) & (((((Object_Supaplex_X * 60 + Object_Supaplex_Y + frame) % 32)) < 8) ? 1 : 0)) != 0) {
                                Level_Data[Object_Supaplex_X][Object_Supaplex_Y] = 103;
                                alive = 0;
                            }
                            Level_View_MoveX_Short = 1;
                            break;
                        case 9:
                            if (Level_Data[(Object_Supaplex_X + 2)][Object_Supaplex_Y] == 0) {
                                Level_Data[(Object_Supaplex_X + 2)][Object_Supaplex_Y] = 110;
                                Level_Data[(Object_Supaplex_X + 1)][Object_Supaplex_Y] = 0;
                                Object_Supaplex_X++;
                                Level_View_MoveX_Short = 1;
                                alive = 2;
                            }
                            break;
                        case 10:
                            if (Level_Data[(Object_Supaplex_X + 2)][Object_Supaplex_Y] == 0) {
                                Level_Data[(Object_Supaplex_X + 2)][Object_Supaplex_Y] = 120;
                                Level_Data[(Object_Supaplex_X + 1)][Object_Supaplex_Y] = 0;
                                Object_Supaplex_X++;
                                Level_View_MoveX_Short = 1;
                                alive = 2;
                            }
                            break;
                        case 11:
                            if (Level_Data[(Object_Supaplex_X + 2)][Object_Supaplex_Y] == 0) {
                                Level_Data[(Object_Supaplex_X + 2)][Object_Supaplex_Y] = 122;
                                Level_Data[(Object_Supaplex_X + 1)][Object_Supaplex_Y] = 0;
                                Object_Supaplex_X++;
                                Level_View_MoveX_Short = 1;
                                alive = 2;
                            }
                            break;
                        case 12:
                            if (Level_Data[(Object_Supaplex_X + 2)][Object_Supaplex_Y] == 0) {
                                Object_Supaplex_X += 2;
                                Level_View_MoveX_Short = 2;
                            }
                            break;
                        case 14:
                            if (Level_Data[(Object_Supaplex_X + 2)][Object_Supaplex_Y] == 0) {
                                Object_Supaplex_X += 2;
                                Level_View_MoveX_Short = 2;
                            }
                            break;
                        case 15:
                            if (Level_Data[(Object_Supaplex_X + 2)][Object_Supaplex_Y] == 0) {
                                Object_Supaplex_X += 2;
                                Level_View_MoveX_Short = 2;
                            }
                            break;
                        default:
                            break;
                    }
                }
                // Ways 5 to 8 act on the neighbour without moving. Kinds 3, 5 and 7 are removed, 3
                // and 5 updating their counters. Kind 8 is removed unless the tile-83 phase test
                // passes for that neighbour, in which case the player's own cell becomes 103.
                if (((Object_Supaplex_Way == 5 ? 1 : 0) & (koneccyklu == 0 ? 1 : 0)) != 0) {
                    switch (Object_Physics_Info[4][Level_Data[Object_Supaplex_X][(Object_Supaplex_Y - 1)]]) {
                        case 3:
                            Level_Data[Object_Supaplex_X][(Object_Supaplex_Y - 1)] = 0;
                            Level_DisketteCount++;
                            break;
                        case 5:
                            Level_Data[Object_Supaplex_X][(Object_Supaplex_Y - 1)] = 0;
                            index--;
                            break;
                        case 7:
                            Level_Data[Object_Supaplex_X][(Object_Supaplex_Y - 1)] = 0;
                            break;
                        case 8:
                            // The phase uses the neighbour's coordinates, here y - 1, the same
                            // value the drawing used for that cell.
                            if ((((((Object_Supaplex_X * 60 + Object_Supaplex_Y - 1 + frame) % 32)) < 8))) {
                                Level_Data[Object_Supaplex_X][Object_Supaplex_Y] = 103;
                                alive = 0;
                            } else {
                                Level_Data[Object_Supaplex_X][(Object_Supaplex_Y - 1)] = 0;
                            }
                            break;
                        default:
                            break;
                    }
                }
                if (((Object_Supaplex_Way == 6 ? 1 : 0) & (koneccyklu == 0 ? 1 : 0)) != 0) {
                    switch (Object_Physics_Info[4][Level_Data[Object_Supaplex_X][(Object_Supaplex_Y + 1)]]) {
                        case 3:
                            Level_Data[Object_Supaplex_X][(Object_Supaplex_Y + 1)] = 0;
                            Level_DisketteCount++;
                            break;
                        case 5:
                            Level_Data[Object_Supaplex_X][(Object_Supaplex_Y + 1)] = 0;
                            index--;
                            break;
                        case 7:
                            Level_Data[Object_Supaplex_X][(Object_Supaplex_Y + 1)] = 0;
                            break;
                        case 8:
                            if ((((((Object_Supaplex_X * 60 + Object_Supaplex_Y + 1 + frame) % 32)) < 8))) {
                                Level_Data[Object_Supaplex_X][Object_Supaplex_Y] = 103;
                                alive = 0;
                            } else {
                                Level_Data[Object_Supaplex_X][(Object_Supaplex_Y + 1)] = 0;
                            }
                            break;
                        default:
                            break;
                    }
                }
                if (((Object_Supaplex_Way == 7 ? 1 : 0) & (koneccyklu == 0 ? 1 : 0)) != 0) {
                    switch (Object_Physics_Info[4][Level_Data[(Object_Supaplex_X - 1)][Object_Supaplex_Y]]) {
                        case 3:
                            Level_Data[(Object_Supaplex_X - 1)][Object_Supaplex_Y] = 0;
                            Level_DisketteCount++;
                            break;
                        case 5:
                            Level_Data[(Object_Supaplex_X - 1)][Object_Supaplex_Y] = 0;
                            index--;
                            break;
                        case 7:
                            Level_Data[(Object_Supaplex_X - 1)][Object_Supaplex_Y] = 0;
                            break;
                        case 8:
                            if ((((((((Object_Supaplex_X - 1)) * 60 + Object_Supaplex_Y + frame) % 32)) < 8))) {
                                Level_Data[Object_Supaplex_X][Object_Supaplex_Y] = 103;
                                alive = 0;
                            } else {
                                Level_Data[(Object_Supaplex_X - 1)][Object_Supaplex_Y] = 0;
                            }
                            break;
                        default:
                            break;
                    }
                }
                if (((Object_Supaplex_Way == 8 ? 1 : 0) & (koneccyklu == 0 ? 1 : 0)) != 0) {
                    switch (Object_Physics_Info[4][Level_Data[(Object_Supaplex_X + 1)][Object_Supaplex_Y]]) {
                        case 3:
                            Level_Data[(Object_Supaplex_X + 1)][Object_Supaplex_Y] = 0;
                            Level_DisketteCount++;
                            break;
                        case 5:
                            Level_Data[(Object_Supaplex_X + 1)][Object_Supaplex_Y] = 0;
                            index--;
                            break;
                        case 7:
                            Level_Data[(Object_Supaplex_X + 1)][Object_Supaplex_Y] = 0;
                            break;
                        case 8:
                            if ((((((((Object_Supaplex_X + 1)) * 60 + Object_Supaplex_Y + frame) % 32)) < 8))) {
                                Level_Data[Object_Supaplex_X][Object_Supaplex_Y] = 103;
                                alive = 0;
                            } else {
                                Level_Data[(Object_Supaplex_X + 1)][Object_Supaplex_Y] = 0;
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
            // Zeroes the active list and the explosion queues and resets both counts, so each
            // frame queues only its own work.
            x = 0;
            while (1024 >= x) {
                Object_Physics_ActiveObjectsListX[x] = 0;
                Object_Physics_ActiveObjectsListY[x] = 0;
                x++;
            }
            Object_Explosions_Count1 = 0;
            x = 0;
            while (128 >= x) {
                Object_Explosions_X1[x] = 0;
                Object_Explosions_Y1[x] = 0;
                x++;
            }
            Object_Explosions_Count2 = 0;
            x = 0;
            while (8 >= x) {
                Object_Explosions_X2[x] = 0;
                Object_Explosions_Y2[x] = 0;
                x++;
            }
            // A push from the first half shows its sprite once, then alive goes back to -1.
            if (alive == 1) {
                gfx.drawImage(imgs[111], (screen.getWidth() / 2) - Level_View_MoveX_Large - 8, (screen.getHeight() / 2) - Level_View_MoveY_Large - 8, Graphics.TOP | Graphics.LEFT);
                alive = -1;
            }
            if (alive == 2) {
                gfx.drawImage(imgs[112], (screen.getWidth() / 2) - Level_View_MoveX_Large - 8, (screen.getHeight() / 2) - Level_View_MoveY_Large - 8, Graphics.TOP | Graphics.LEFT);
                alive = -1;
            }
            // Draws the status bar, shows the first half and holds it for 50 ms.
            Level_State(levelID);
            canvas.repaint();
            canvas.serviceRepaints();
            Thread.sleep(50);
            activeCount = 0;
            // Escape blows up the player's cell through queue 1. The level then ends as a loss
            // after the close-down frames.
            if (((KeyEscape ? 1 : 0) & (alive == -1 ? 1 : 0)) != 0) {
                Object_Explosions_Count1++;
                Object_Explosions_X1[Object_Explosions_Count1] = Object_Supaplex_X;
                Object_Explosions_Y1[Object_Explosions_Count1] = Object_Supaplex_Y;
                alive = 0;
            }
            // Once the player is dead or done, each frame counts toward the 10 that end Level_Run.
            // The physics keeps running meanwhile, so explosions finish on screen.
            if (alive == 0) {
                Level_CloseTime++;
            }
            // The diskette explodes through queue 1 and the timer frees up, so another can be
            // dropped.
            if (Level_DisketteTime > 8) {
                Level_DisketteTime = 0;
                Object_Explosions_Count1++;
                Object_Explosions_X1[Object_Explosions_Count1] = Level_DisketteX;
                Object_Explosions_Y1[Object_Explosions_Count1] = Level_DisketteY;
            }
            // Builds the active list row by row from the top, right to left within a row. Only
            // cells holding a tile above 33 are listed, and tiles move only into empty cells,
            // which were not listed, so a tile that moves is not stepped twice in one frame. The
            // arrays hold at most 1024 entries.
            y = 0;
            while (128 >= y) {
                x = 128;
                while (0 <= x) {
                    if (Level_Data[x][y] > 33) {
                        activeCount++;
                        Object_Physics_ActiveObjectsListX[activeCount] = x;
                        Object_Physics_ActiveObjectsListY[activeCount] = y;
                    }
                    x = x - 1;
                }
                y = y + 1;
            }
            gfx.setColor(0, 0, 0);
            gfx.drawRect(0, 0, screen.getWidth(), screen.getHeight());
            gfx.fillRect(0, 0, screen.getWidth(), screen.getHeight());
            // The camera is computed for the position before the step (the position minus Short),
            // so the second half shows the view between the old and new cells.
            if (screen.getWidth() / 2 + (92 - Object_Supaplex_X + Level_View_MoveX_Short) * 16 < screen.getWidth()) {
                Level_View_MoveX_Large = ((screen.getWidth() / 2 + (92 - Object_Supaplex_X + Level_View_MoveX_Short) * 16) - screen.getWidth());
            }
            if (screen.getWidth() / 2 + (33 - Object_Supaplex_X + Level_View_MoveX_Short) * 16 > 0) {
                Level_View_MoveX_Large = (screen.getWidth() - screen.getWidth() / 2 + (33 - Object_Supaplex_X + Level_View_MoveX_Short) * 16);
            }
            if (((screen.getHeight() - 33)) / 2 + (56 - Object_Supaplex_Y + Level_View_MoveY_Short) * 16 < (screen.getHeight() - 33)) {
                Level_View_MoveY_Large = (((screen.getHeight() - 33)) / 2 + (56 - Object_Supaplex_Y + Level_View_MoveY_Short) * 16) - (screen.getHeight() - 33);
            }
            if (screen.getHeight() / 2 + (33 - Object_Supaplex_Y + Level_View_MoveY_Short) * 16 > 0) {
                Level_View_MoveY_Large = (screen.getHeight() - screen.getHeight() / 2 + (33 - Object_Supaplex_Y + Level_View_MoveY_Short) * 16);
            }
            // menuMode and menuSel carry the half-step for the grid: the step in cells while the
            // camera is free, 0 while it is pinned. Each counts 8 pixels. Example: a step right
            // with a free camera gives menuMode 1, so every tile is drawn 8 pixels left of its old
            // place.
            menuMode = 0;
            menuSel = 0;
            if (Level_View_MoveX_Large == 0) {
                menuMode = Level_View_MoveX_Short;
            }
            if (Level_View_MoveY_Large == 0) {
                menuSel = Level_View_MoveY_Short;
            }
            // Tiles are read around the old player cell (the position minus Short), to match the
            // shifted camera.
            x = (-(screen.getWidth() / 32) - 1 + (Level_View_MoveX_Large / 16) - 1);
            while (((screen.getWidth() / 32) + 1 + (Level_View_MoveX_Large / 16) + 1) >= x) {
                y = (-(screen.getHeight() / 32) - 1 + (Level_View_MoveY_Large / 16) - 1);
                while (((screen.getHeight() / 32) + 1 + (Level_View_MoveY_Large / 16) + 1) >= y) {
                    switch (Level_Data[(Object_Supaplex_X + x - Level_View_MoveX_Short)][(Object_Supaplex_Y + y - Level_View_MoveY_Short)]) {
                        case 0:
                            break;
                        // Tiles 39, 93 and 103 share imgs[12], and 104 to 106 share imgs[13].
                        case 39:
                            gfx.drawImage(imgs[12], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large - 8 - (menuMode * 8), (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large - 8 - (menuSel * 8), Graphics.TOP | Graphics.LEFT);
                            break;
                        case 83:
                            if (((((((Object_Supaplex_X + x - Level_View_MoveX_Short)) * 60 + Object_Supaplex_Y + y - Level_View_MoveY_Short + frame) % 32)) < 8)) {
                                gfx.drawImage(imgs[84], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large - 8 - (menuMode * 8), (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large - 8 - (menuSel * 8), Graphics.TOP | Graphics.LEFT);
                            } else {
                                gfx.drawImage(imgs[83], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large - 8 - (menuMode * 8), (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large - 8 - (menuSel * 8), Graphics.TOP | Graphics.LEFT);
                            }
                            break;
                        case 93:
                            gfx.drawImage(imgs[12], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large - 8 - (menuMode * 8), (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large - 8 - (menuSel * 8), Graphics.TOP | Graphics.LEFT);
                            break;
                        case 103:
                            gfx.drawImage(imgs[12], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large - 8 - (menuMode * 8), (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large - 8 - (menuSel * 8), Graphics.TOP | Graphics.LEFT);
                            break;
                        case 104:
                            gfx.drawImage(imgs[13], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large - 8 - (menuMode * 8), (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large - 8 - (menuSel * 8), Graphics.TOP | Graphics.LEFT);
                            break;
                        case 105:
                            gfx.drawImage(imgs[13], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large - 8 - (menuMode * 8), (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large - 8 - (menuSel * 8), Graphics.TOP | Graphics.LEFT);
                            break;
                        case 106:
                            gfx.drawImage(imgs[13], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large - 8 - (menuMode * 8), (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large - 8 - (menuSel * 8), Graphics.TOP | Graphics.LEFT);
                            break;
                        // Pushed tiles are drawn 8 pixels back toward the player: 109, 119 and 121
                        // (pushed left) to the right, 110, 120 and 122 to the left, 123 lower and
                        // 124 higher. Each sets alive to 1 or 2 so the push sprite is drawn below.
                        case 109:
                            gfx.drawImage(imgs[109], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large - 8 - (menuMode * 8) + 8, (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large - 8 - (menuSel * 8), Graphics.TOP | Graphics.LEFT);
                            alive = 1;
                            break;
                        case 110:
                            gfx.drawImage(imgs[110], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large - 8 - (menuMode * 8) - 8, (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large - 8 - (menuSel * 8), Graphics.TOP | Graphics.LEFT);
                            alive = 2;
                            break;
                        case 119:
                            gfx.drawImage(imgs[119], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large - 8 - (menuMode * 8) + 8, (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large - 8 - (menuSel * 8), Graphics.TOP | Graphics.LEFT);
                            alive = 1;
                            break;
                        case 120:
                            gfx.drawImage(imgs[120], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large - 8 - (menuMode * 8) - 8, (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large - 8 - (menuSel * 8), Graphics.TOP | Graphics.LEFT);
                            alive = 2;
                            break;
                        case 121:
                            gfx.drawImage(imgs[121], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large - 8 - (menuMode * 8) + 8, (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large - 8 - (menuSel * 8), Graphics.TOP | Graphics.LEFT);
                            alive = 1;
                            break;
                        case 122:
                            gfx.drawImage(imgs[122], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large - 8 - (menuMode * 8) - 8, (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large - 8 - (menuSel * 8), Graphics.TOP | Graphics.LEFT);
                            alive = 2;
                            break;
                        case 123:
                            gfx.drawImage(imgs[123], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large - 8 - (menuMode * 8), (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large - 8 - (menuSel * 8) + 8, Graphics.TOP | Graphics.LEFT);
                            alive = 2;
                            break;
                        case 124:
                            gfx.drawImage(imgs[124], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large - 8 - (menuMode * 8), (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large - 8 - (menuSel * 8) - 8, Graphics.TOP | Graphics.LEFT);
                            alive = 2;
                            break;
                        default:
                            gfx.drawImage(imgs[Level_Data[(Object_Supaplex_X + x - Level_View_MoveX_Short)][(Object_Supaplex_Y + y - Level_View_MoveY_Short)]], (screen.getWidth() / 2) + (x * 16) - Level_View_MoveX_Large - 8 - (menuMode * 8), (screen.getHeight() / 2) + (y * 16) - Level_View_MoveY_Large - 8 - (menuSel * 8), Graphics.TOP | Graphics.LEFT);
                            break;
                    }
                    y = y + 1;
                }
                x = x + 1;
            }
            // With a free camera the map has already taken the half-step, so Short is dropped and
            // the player stays centred. With a pinned camera Short is kept and moves the sprite 8
            // pixels per cell instead.
            if (Level_View_MoveX_Large == 0) {
                Level_View_MoveX_Short = 0;
            }
            if (Level_View_MoveY_Large == 0) {
                Level_View_MoveY_Short = 0;
            }
            if (alive == -1) {
                // Second-half player sprite, offset by any half-step left in Short.
                switch (Object_Supaplex_Way) {
                    case 1:
                        gfx.drawImage(imgs[57], (screen.getWidth() / 2) - Level_View_MoveX_Large - 8 + Level_View_MoveX_Short * 8, (screen.getHeight() / 2) - Level_View_MoveY_Large - 8 + Level_View_MoveY_Short * 8, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 2:
                        gfx.drawImage(imgs[57], (screen.getWidth() / 2) - Level_View_MoveX_Large - 8 + Level_View_MoveX_Short * 8, (screen.getHeight() / 2) - Level_View_MoveY_Large - 8 + Level_View_MoveY_Short * 8, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 3:
                        gfx.drawImage(imgs[56], (screen.getWidth() / 2) - Level_View_MoveX_Large - 8 + Level_View_MoveX_Short * 8, (screen.getHeight() / 2) - Level_View_MoveY_Large - 8 + Level_View_MoveY_Short * 8, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 4:
                        gfx.drawImage(imgs[57], (screen.getWidth() / 2) - Level_View_MoveX_Large - 8 + Level_View_MoveX_Short * 8, (screen.getHeight() / 2) - Level_View_MoveY_Large - 8 + Level_View_MoveY_Short * 8, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 5:
                        gfx.drawImage(imgs[63], (screen.getWidth() / 2) - Level_View_MoveX_Large - 8 + Level_View_MoveX_Short * 8, (screen.getHeight() / 2) - Level_View_MoveY_Large - 8 + Level_View_MoveY_Short * 8, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 6:
                        gfx.drawImage(imgs[64], (screen.getWidth() / 2) - Level_View_MoveX_Large - 8 + Level_View_MoveX_Short * 8, (screen.getHeight() / 2) - Level_View_MoveY_Large - 8 + Level_View_MoveY_Short * 8, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 7:
                        gfx.drawImage(imgs[61], (screen.getWidth() / 2) - Level_View_MoveX_Large - 8 + Level_View_MoveX_Short * 8, (screen.getHeight() / 2) - Level_View_MoveY_Large - 8 + Level_View_MoveY_Short * 8, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 8:
                        gfx.drawImage(imgs[62], (screen.getWidth() / 2) - Level_View_MoveX_Large - 8 + Level_View_MoveX_Short * 8, (screen.getHeight() / 2) - Level_View_MoveY_Large - 8 + Level_View_MoveY_Short * 8, Graphics.TOP | Graphics.LEFT);
                        break;
                    default:
                        gfx.drawImage(imgs[17], (screen.getWidth() / 2) - Level_View_MoveX_Large - 8 + Level_View_MoveX_Short * 8, (screen.getHeight() / 2) - Level_View_MoveY_Large - 8 + Level_View_MoveY_Short * 8, Graphics.TOP | Graphics.LEFT);
                        break;
                }
                // The diskette is drawn again over the player only while both share its cell, so
                // it stays visible after the drop.
                if (((Level_DisketteX == Object_Supaplex_X ? 1 : 0) & (Level_DisketteY == Object_Supaplex_Y ? 1 : 0) & (Level_DisketteTime > 0 ? 1 : 0)) != 0) {
                    gfx.drawImage(imgs[14], (screen.getWidth() / 2) + ((Level_DisketteX - Object_Supaplex_X) * 16) - Level_View_MoveX_Large - 8, (screen.getHeight() / 2) + ((Level_DisketteY - Object_Supaplex_Y) * 16) - Level_View_MoveY_Large - 8, Graphics.TOP | Graphics.LEFT);
                }
            }
            // Push sprite for the second half, then alive returns to -1.
            if (alive == 1) {
                gfx.drawImage(imgs[111], (screen.getWidth() / 2) - Level_View_MoveX_Large - 8 + Level_View_MoveX_Short * 8, (screen.getHeight() / 2) - Level_View_MoveY_Large - 8 + Level_View_MoveY_Short * 8, Graphics.TOP | Graphics.LEFT);
                alive = -1;
            }
            if (alive == 2) {
                gfx.drawImage(imgs[112], (screen.getWidth() / 2) - Level_View_MoveX_Large - 8 + Level_View_MoveX_Short * 8, (screen.getHeight() / 2) - Level_View_MoveY_Large - 8 + Level_View_MoveY_Short * 8, Graphics.TOP | Graphics.LEFT);
                alive = -1;
            }
            // Shows the second half before the tiles are stepped, so the physics below appears in
            // the next frame.
            Level_State(levelID);
            canvas.repaint();
            canvas.serviceRepaints();

            // Steps every listed tile. For each one it queues any explosion due from 104 or 108
            // and advances the tile through table 5. It then runs the moving-tile state machine,
            // checks the player's cell, and applies the falling and bomb rules.
            listIndex = 1;
            while (activeCount >= listIndex) {
                koneccyklu = 0;
                x = Object_Physics_ActiveObjectsListX[listIndex];
                y = Object_Physics_ActiveObjectsListY[listIndex];

                // 104 and 108 queue an explosion at their cell before the tile is advanced, so
                // they go off at the end of this frame whatever they turn into.
                if (Level_Data[x][y] == 104) {
                    Object_Explosions_Count1++;
                    Object_Explosions_X1[Object_Explosions_Count1] = x;
                    Object_Explosions_Y1[Object_Explosions_Count1] = y;
                }
                if (Level_Data[x][y] == 108) {
                    Object_Explosions_Count2++;
                    Object_Explosions_X2[Object_Explosions_Count2] = x;
                    Object_Explosions_Y2[Object_Explosions_Count2] = y;
                }
                // Every active tile first becomes its successor in table 5; the switch below sees
                // the new code.
                Level_Data[x][y] = Object_Physics_Info[5][Level_Data[x][y]];

                // Three passes let a tile that turned in one pass act in the next, while
                // koneccyklu stops any further move once it has moved.
                pass = 1;
                while (3 >= pass) {
                    switch (Level_Data[x][y]) {
                        // 34 to 37 move right, down, left and up. Each tries the clockwise turn
                        // first, then straight on, then the anticlockwise turn. It moves into an
                        // empty cell as the tile for the new direction, and becomes 70 to 73 when
                        // all three are blocked. Example: 34 with an empty cell below becomes 35
                        // there.
                        case 34:
                            if ((((Level_Data[x][(y + 1)] == 0 ? 1 : 0) & (koneccyklu == 0 ? 1 : 0)) != 0)) {
                                Level_Data[x][y] = 0;
                                Level_Data[x][(y + 1)] = 35;
                                koneccyklu = -1;
                            }
                            if (((Level_Data[(x + 1)][y] == 0 ? 1 : 0) & (koneccyklu == 0 ? 1 : 0)) != 0) {
                                Level_Data[x][y] = 0;
                                Level_Data[(x + 1)][y] = 34;
                                koneccyklu = -1;
                            }
                            if (((Level_Data[x][(y - 1)] == 0 ? 1 : 0) & (koneccyklu == 0 ? 1 : 0)) != 0) {
                                Level_Data[x][y] = 0;
                                Level_Data[x][(y - 1)] = 37;
                                koneccyklu = -1;
                            }
                            if (koneccyklu == 0) {
                                Level_Data[x][y] = 70;
                            }
                            break;
                        case 35:
                            if ((((Level_Data[(x - 1)][y] == 0 ? 1 : 0) & (koneccyklu == 0 ? 1 : 0)) != 0)) {
                                Level_Data[x][y] = 0;
                                Level_Data[(x - 1)][y] = 36;
                                koneccyklu = -1;
                            }
                            if (((Level_Data[x][(y + 1)] == 0 ? 1 : 0) & (koneccyklu == 0 ? 1 : 0)) != 0) {
                                Level_Data[x][y] = 0;
                                Level_Data[x][(y + 1)] = 35;
                                koneccyklu = -1;
                            }
                            if (((Level_Data[(x + 1)][y] == 0 ? 1 : 0) & (koneccyklu == 0 ? 1 : 0)) != 0) {
                                Level_Data[x][y] = 0;
                                Level_Data[(x + 1)][y] = 34;
                                koneccyklu = -1;
                            }
                            if (koneccyklu == 0) {
                                Level_Data[x][y] = 71;
                            }
                            break;
                        case 36:
                            if ((((Level_Data[x][(y - 1)] == 0 ? 1 : 0) & (koneccyklu == 0 ? 1 : 0)) != 0)) {
                                Level_Data[x][y] = 0;
                                Level_Data[x][(y - 1)] = 37;
                                koneccyklu = -1;
                            }
                            if (((Level_Data[(x - 1)][y] == 0 ? 1 : 0) & (koneccyklu == 0 ? 1 : 0)) != 0) {
                                Level_Data[x][y] = 0;
                                Level_Data[(x - 1)][y] = 36;
                                koneccyklu = -1;
                            }
                            if (((Level_Data[x][(y + 1)] == 0 ? 1 : 0) & (koneccyklu == 0 ? 1 : 0)) != 0) {
                                Level_Data[x][y] = 0;
                                Level_Data[x][(y + 1)] = 35;
                                koneccyklu = -1;
                            }
                            if (koneccyklu == 0) {
                                Level_Data[x][y] = 72;
                            }
                            break;
                        case 37:
                            if ((((Level_Data[(x + 1)][y] == 0 ? 1 : 0) & (koneccyklu == 0 ? 1 : 0)) != 0)) {
                                Level_Data[x][y] = 0;
                                Level_Data[(x + 1)][y] = 34;
                                koneccyklu = -1;
                            }
                            if (((Level_Data[x][(y - 1)] == 0 ? 1 : 0) & (koneccyklu == 0 ? 1 : 0)) != 0) {
                                Level_Data[x][y] = 0;
                                Level_Data[x][(y - 1)] = 37;
                                koneccyklu = -1;
                            }
                            if (((Level_Data[(x - 1)][y] == 0 ? 1 : 0) & (koneccyklu == 0 ? 1 : 0)) != 0) {
                                Level_Data[x][y] = 0;
                                Level_Data[(x - 1)][y] = 36;
                                koneccyklu = -1;
                            }
                            if (koneccyklu == 0) {
                                Level_Data[x][y] = 73;
                            }
                            break;
                        // Once Object_Terminal is false, each tile 43 queues an explosion every
                        // time it is stepped.
                        case 43:
                            if (!Object_Terminal) {
                                Object_Explosions_Count1++;
                                Object_Explosions_X1[Object_Explosions_Count1] = x;
                                Object_Explosions_Y1[Object_Explosions_Count1] = y;
                            }
                            break;
                        // 70 to 73 are the blocked states. Each checks only the cell ahead in its
                        // direction: if empty it becomes 94 to 97, otherwise it rotates
                        // anticlockwise (70 to 73, 73 to 72, 72 to 71, 71 to 70). These tests
                        // ignore koneccyklu, so a tile that turned in an earlier pass can still
                        // change in a later one.
                        case 70:
                            if (Level_Data[(x + 1)][y] == 0) {
                                Level_Data[x][y] = 94;
                                koneccyklu = -1;
                            }
                            if (koneccyklu == 0) {
                                Level_Data[x][y] = 73;
                                koneccyklu = -1;
                            }
                            break;
                        case 71:
                            if (Level_Data[x][(y + 1)] == 0) {
                                Level_Data[x][y] = 95;
                                koneccyklu = -1;
                            }
                            if (koneccyklu == 0) {
                                Level_Data[x][y] = 70;
                                koneccyklu = -1;
                            }
                            break;
                        case 72:
                            if (Level_Data[(x - 1)][y] == 0) {
                                Level_Data[x][y] = 96;
                                koneccyklu = -1;
                            }
                            if (koneccyklu == 0) {
                                Level_Data[x][y] = 71;
                                koneccyklu = -1;
                            }
                            break;
                        case 73:
                            if (Level_Data[x][(y - 1)] == 0) {
                                Level_Data[x][y] = 97;
                                koneccyklu = -1;
                            }
                            if (koneccyklu == 0) {
                                Level_Data[x][y] = 72;
                                koneccyklu = -1;
                            }
                            break;
                        // 85 to 88 move like 34 to 37 but try the anticlockwise turn first: 85,
                        // moving right, tries up, then right, then down. When blocked they become
                        // 89 to 92.
                        case 85:
                            if ((((Level_Data[x][(y - 1)] == 0 ? 1 : 0) & (koneccyklu == 0 ? 1 : 0)) != 0)) {
                                Level_Data[x][y] = 0;
                                Level_Data[x][(y - 1)] = 88;
                                koneccyklu = -1;
                            }
                            if (((Level_Data[(x + 1)][y] == 0 ? 1 : 0) & (koneccyklu == 0 ? 1 : 0)) != 0) {
                                Level_Data[x][y] = 0;
                                Level_Data[(x + 1)][y] = 85;
                                koneccyklu = -1;
                            }
                            if (((Level_Data[x][(y + 1)] == 0 ? 1 : 0) & (koneccyklu == 0 ? 1 : 0)) != 0) {
                                Level_Data[x][y] = 0;
                                Level_Data[x][(y + 1)] = 86;
                                koneccyklu = -1;
                            }
                            if (koneccyklu == 0) {
                                Level_Data[x][y] = 89;
                            }
                            break;
                        case 86:
                            if (((Level_Data[(x + 1)][y] == 0 ? 1 : 0) & (koneccyklu == 0 ? 1 : 0)) != 0) {
                                Level_Data[x][y] = 0;
                                Level_Data[(x + 1)][y] = 85;
                                koneccyklu = -1;
                            }
                            if (((Level_Data[x][(y + 1)] == 0 ? 1 : 0) & (koneccyklu == 0 ? 1 : 0)) != 0) {
                                Level_Data[x][y] = 0;
                                Level_Data[x][(y + 1)] = 86;
                                koneccyklu = -1;
                            }
                            if (((Level_Data[(x - 1)][y] == 0 ? 1 : 0) & (koneccyklu == 0 ? 1 : 0)) != 0) {
                                Level_Data[x][y] = 0;
                                Level_Data[(x - 1)][y] = 87;
                                koneccyklu = -1;
                            }
                            if (koneccyklu == 0) {
                                Level_Data[x][y] = 90;
                            }
                            break;
                        case 87:
                            if (((Level_Data[x][(y + 1)] == 0 ? 1 : 0) & (koneccyklu == 0 ? 1 : 0)) != 0) {
                                Level_Data[x][y] = 0;
                                Level_Data[x][(y + 1)] = 86;
                                koneccyklu = -1;
                            }
                            if (((Level_Data[(x - 1)][y] == 0 ? 1 : 0) & (koneccyklu == 0 ? 1 : 0)) != 0) {
                                Level_Data[x][y] = 0;
                                Level_Data[(x - 1)][y] = 87;
                                koneccyklu = -1;
                            }
                            if (((Level_Data[x][(y - 1)] == 0 ? 1 : 0) & (koneccyklu == 0 ? 1 : 0)) != 0) {
                                Level_Data[x][y] = 0;
                                Level_Data[x][(y - 1)] = 88;
                                koneccyklu = -1;
                            }
                            if (koneccyklu == 0) {
                                Level_Data[x][y] = 91;
                            }
                            break;
                        case 88:
                            if (((Level_Data[(x - 1)][y] == 0 ? 1 : 0) & (koneccyklu == 0 ? 1 : 0)) != 0) {
                                Level_Data[x][y] = 0;
                                Level_Data[(x - 1)][y] = 87;
                                koneccyklu = -1;
                            }
                            if (((Level_Data[x][(y - 1)] == 0 ? 1 : 0) & (koneccyklu == 0 ? 1 : 0)) != 0) {
                                Level_Data[x][y] = 0;
                                Level_Data[x][(y - 1)] = 88;
                                koneccyklu = -1;
                            }
                            if (((Level_Data[(x + 1)][y] == 0 ? 1 : 0) & (koneccyklu == 0 ? 1 : 0)) != 0) {
                                Level_Data[x][y] = 0;
                                Level_Data[(x + 1)][y] = 85;
                                koneccyklu = -1;
                            }
                            if (koneccyklu == 0) {
                                Level_Data[x][y] = 92;
                            }
                            break;
                        // 89 to 92 mirror 70 to 73: each becomes 98 to 101 when the cell ahead is
                        // empty, and otherwise rotates in the same order.
                        case 89:
                            if (Level_Data[(x + 1)][y] == 0) {
                                Level_Data[x][y] = 98;
                                koneccyklu = -1;
                            }
                            if (koneccyklu == 0) {
                                Level_Data[x][y] = 92;
                                koneccyklu = -1;
                            }
                            break;
                        case 90:
                            if (Level_Data[x][(y + 1)] == 0) {
                                Level_Data[x][y] = 99;
                                koneccyklu = -1;
                            }
                            if (koneccyklu == 0) {
                                Level_Data[x][y] = 89;
                                koneccyklu = -1;
                            }
                            break;
                        case 91:
                            if (Level_Data[(x - 1)][y] == 0) {
                                Level_Data[x][y] = 100;
                                koneccyklu = -1;
                            }
                            if (koneccyklu == 0) {
                                Level_Data[x][y] = 90;
                                koneccyklu = -1;
                            }
                            break;
                        case 92:
                            if (Level_Data[x][(y - 1)] == 0) {
                                Level_Data[x][y] = 101;
                                koneccyklu = -1;
                            }
                            if (koneccyklu == 0) {
                                Level_Data[x][y] = 91;
                                koneccyklu = -1;
                            }
                            break;
                        default:
                            break;
                    }
                    pass++;
                }
                // The player is in the grid only while one listed tile is stepped. An empty player
                // cell gets tile 17 so the falling rules can hit it. A tile sharing the cell is
                // tested with table 0, where 1 or 2 blows up the player through that queue. A cell
                // holding 102, the placed diskette, is left alone.
                koneccyklu = 0;
                if (((alive == -1 ? 1 : 0) & (Level_Data[Object_Supaplex_X][Object_Supaplex_Y] != 102 ? 1 : 0)) != 0) {
                    if (Level_Data[Object_Supaplex_X][Object_Supaplex_Y] == 0) {
                        Level_Data[Object_Supaplex_X][Object_Supaplex_Y] = 17;
                    } else {
                        switch (Object_Physics_Info[0][Level_Data[Object_Supaplex_X][Object_Supaplex_Y]]) {
                            case 1:
                                Object_Explosions_Count1++;
                                Object_Explosions_X1[Object_Explosions_Count1] = Object_Supaplex_X;
                                Object_Explosions_Y1[Object_Explosions_Count1] = Object_Supaplex_Y;
                                alive = 0;
                                break;
                            case 2:
                                Object_Explosions_Count2++;
                                Object_Explosions_X2[Object_Explosions_Count2] = Object_Supaplex_X;
                                Object_Explosions_Y2[Object_Explosions_Count2] = Object_Supaplex_Y;
                                alive = 0;
                                break;
                            default:
                                break;
                        }
                    }
                }

                // Two tile families share the falling rules with different codes, passed as
                // falling, stand, falling_left, falling_make and falling_right: 40, 44, 58, 59, 60
                // and 41, 55, 66, 67, 65.
                Object_Physics_Falling(40, 44, 58, 59, 60);
                Object_Physics_Falling(41, 55, 66, 67, 65);

                // Tile 82 over an empty cell turns into 68, and 68 drops one cell per step.
                // Anything but tile 39 under a 68, the player's tile 17 included, sets it off
                // through queue 1.
                if (((Level_Data[x][y] == 82 ? 1 : 0) & (Level_Data[x][(y + 1)] == 0 ? 1 : 0)) != 0) {
                    Level_Data[x][y] = 68;
                }
                if (((Level_Data[x][y] == 68 ? 1 : 0) & (Level_Data[x][(y + 1)] != 0 ? 1 : 0) & ((Level_Data[x][(y + 1)] != 39 ? 1 : 0) | (Level_Data[x][(y + 1)] > 102 ? 1 : 0))) != 0) {
                    Object_Explosions_Count1++;
                    Object_Explosions_X1[Object_Explosions_Count1] = x;
                    Object_Explosions_Y1[Object_Explosions_Count1] = y;
                }
                if (((Level_Data[x][y] == 68 ? 1 : 0) & (Level_Data[x][(y + 1)] == 0 ? 1 : 0)) != 0) {
                    Level_Data[x][y] = 0;
                    Level_Data[x][(y + 1)] = 68;
                }
                // Tile 42 over an empty cell becomes 82. This runs after the 68 rules, so it does
                // not start falling in the same step.
                if (((Level_Data[x][y] == 42 ? 1 : 0) & (Level_Data[x][(y + 1)] == 0 ? 1 : 0)) != 0) {
                    Level_Data[x][y] = 82;
                }
                // Removes tile 17 again, and with it any tile the player stepped onto, unless the
                // cell holds a diskette or the player has died.
                if (((alive == -1 ? 1 : 0) & (Level_Data[Object_Supaplex_X][Object_Supaplex_Y] != 102 ? 1 : 0)) != 0) {
                    Level_Data[Object_Supaplex_X][Object_Supaplex_Y] = 0;
                }

                listIndex++;
            }
            // Explosions run after every tile has been stepped and use the static x, y and
            // listIndex, which the list loop no longer needs.
            Object_Explosions_DoIt(Object_Explosions_Count1, Object_Explosions_X1, Object_Explosions_Y1, 39);
            Object_Explosions_DoIt(Object_Explosions_Count2, Object_Explosions_X2, Object_Explosions_Y2, 93);
            // frame wraps from 32 back to 1, keeping the blinking phase in a 32-frame cycle.
            frame++;
            if (frame > 32) {
                frame = 1;
            }
            Thread.sleep(50);
            // A pause takes effect only here, between frames. The music stops, and the thread
            // spins until keyPressed clears Level_Pause, which also restarts the music.
            if (((Level_Pause ? 1 : 0) & (sets[12] == 1 ? 1 : 0)) != 0) {
                player.stop();
            }
            while (Level_Pause) {
            }
            // The action lasts one frame; a key still held sets it again on the next pass.
            Object_Supaplex_Way = 0;
        } while (Level_CloseTime < 10);
    }

    /**
     * Applies falling and rolling to the cell at the static x and y, which the physics loop sets
     * before calling. stand drops into an empty cell below, and becomes falling when the cell
     * below is occupied. Either can roll sideways when the side cell and the cell under it are
     * empty and the tile underneath has table 1 set to 1. falling becomes falling_make over an
     * empty cell.
     */
    public void Object_Physics_Falling(int falling, int stand, int falling_left, int falling_make, int falling_right) {
        // Tiles that rolled during an earlier step settle back to stand first.
        if (((Level_Data[x][y] == falling_left ? 1 : 0) | (Level_Data[x][y] == falling_right ? 1 : 0)) != 0) {
            Level_Data[x][y] = stand;
        }
        if (Level_Data[x][y] == falling) {
            // Left is tried before right, and koneccyklu keeps the right test from firing after a
            // roll to the left.
            if (((Level_Data[(x - 1)][y] == 0 ? 1 : 0) & (Level_Data[(x - 1)][(y + 1)] == 0 ? 1 : 0) & (Object_Physics_Info[1][Level_Data[x][(y + 1)]] == 1 ? 1 : 0)) != 0) {
                Level_Data[(x - 1)][y] = falling_left;
                Level_Data[x][y] = 0;
                koneccyklu = -1;
            }
            if (((Level_Data[(x + 1)][y] == 0 ? 1 : 0) & (koneccyklu == 0 ? 1 : 0) & (Level_Data[(x + 1)][(y + 1)] == 0 ? 1 : 0) & (Object_Physics_Info[1][Level_Data[x][(y + 1)]] == 1 ? 1 : 0)) != 0) {
                Level_Data[(x + 1)][y] = falling_right;
                Level_Data[x][y] = 0;
                koneccyklu = -1;
            }
        }
        // stand becomes falling if it could roll, then acts on the cell below, tests what it hits
        // and may still roll.
        if (Level_Data[x][y] == stand) {
            if (((Level_Data[(x - 1)][y] == 0 ? 1 : 0) & (Level_Data[(x - 1)][(y + 1)] == 0 ? 1 : 0) & (Object_Physics_Info[1][Level_Data[x][(y + 1)]] == 1 ? 1 : 0)) != 0) {
                Level_Data[x][y] = falling;
            }
            if (((Level_Data[(x + 1)][y] == 0 ? 1 : 0) & (Level_Data[(x + 1)][(y + 1)] == 0 ? 1 : 0) & (Object_Physics_Info[1][Level_Data[x][(y + 1)]] == 1 ? 1 : 0)) != 0) {
                Level_Data[x][y] = falling;
            }
            // Below empty: the tile moves down as stand. Below is 17, the player's marker: an
            // explosion is queued at the player's cell and alive drops to 0.
            switch (Level_Data[x][(y + 1)]) {
                case 0:
                    Level_Data[x][(y + 1)] = stand;
                    Level_Data[x][y] = 0;
                    break;
                case 17:
                    Object_Explosions_Count1++;
                    Object_Explosions_X1[Object_Explosions_Count1] = x;
                    Object_Explosions_Y1[Object_Explosions_Count1] = (y + 1);
                    alive = 0;
                    break;
                default:
                    break;
            }
            // A tile below whose table 0 value is 1 or 2 explodes through queue 1 or queue 2.
            switch (Object_Physics_Info[0][Level_Data[x][(y + 1)]]) {
                case 1:
                    Object_Explosions_Count1++;
                    Object_Explosions_X1[Object_Explosions_Count1] = x;
                    Object_Explosions_Y1[Object_Explosions_Count1] = (y + 1);
                    break;
                case 2:
                    Object_Explosions_Count2++;
                    Object_Explosions_X2[Object_Explosions_Count2] = x;
                    Object_Explosions_Y2[Object_Explosions_Count2] = (y + 1);
                    break;
                default:
                    break;
            }
            if (((Level_Data[(x - 1)][y] == 0 ? 1 : 0) & (Level_Data[(x - 1)][(y + 1)] == 0 ? 1 : 0) & (Object_Physics_Info[1][Level_Data[x][(y + 1)]] == 1 ? 1 : 0)) != 0) {
                Level_Data[(x - 1)][y] = falling_left;
                Level_Data[x][y] = 0;
                koneccyklu = -1;
            }
            if (((Level_Data[(x + 1)][y] == 0 ? 1 : 0) & (koneccyklu == 0 ? 1 : 0) & (Level_Data[(x + 1)][(y + 1)] == 0 ? 1 : 0) & (Object_Physics_Info[1][Level_Data[x][(y + 1)]] == 1 ? 1 : 0)) != 0) {
                Level_Data[(x + 1)][y] = falling_right;
                Level_Data[x][y] = 0;
                koneccyklu = -1;
            }
        }
        // Final settling. Example for the first family: 44 resting on a tile becomes 40, and 40
        // whose lower cell has emptied becomes 59.
        if (((Level_Data[x][y] == falling ? 1 : 0) & (Level_Data[x][(y + 1)] == 0 ? 1 : 0)) != 0) {
            Level_Data[x][y] = falling_make;
        }
        if (((Level_Data[x][y] == stand ? 1 : 0) & (Level_Data[x][(y + 1)] != 0 ? 1 : 0)) != 0) {
            Level_Data[x][y] = falling;
        }
    }

    /**
     * Handles queue slots 1 to length. Each centre becomes exp. Every cell of its 3 by 3 block is
     * first converted by Object_Physics_Info[2] (1 gives 103, 2 gives 107). If
     * Object_Physics_Info[3] of the resulting tile is 1, the cell is then replaced by exp. The
     * player anywhere in the block dies. The offsets run in the static fields x and y, which are
     * left at 2 afterwards.
     */
    public static void Object_Explosions_DoIt(int length, int[] queueX, int[] queueY, int exp) {
        listIndex = 1;
        while (length >= listIndex) {
            // A queued cell on the player kills even before its block is processed.
            if (((queueX[listIndex] == Object_Supaplex_X ? 1 : 0) & (queueY[listIndex] == Object_Supaplex_Y ? 1 : 0)) != 0) {
                alive = 0;
            }
            // The centre is set to exp first, so the table 2 and table 3 lookups below see exp at
            // the centre, not the tile that was there.
            Level_Data[queueX[listIndex]][queueY[listIndex]] = exp;
            x = -1;
            while (1 >= x) {
                y = -1;
                while (1 >= y) {
                    // The nine cells at offsets -1 to 1 are indexed directly, so a centre must not
                    // lie on the outer ring of the 129 by 129 grid.
                    switch (Object_Physics_Info[2][Level_Data[queueX[listIndex] + x][queueY[listIndex] + y]]) {
                        case 1:
                            Level_Data[queueX[listIndex] + x][queueY[listIndex] + y] = 103;
                            break;
                        case 2:
                            Level_Data[queueX[listIndex] + x][queueY[listIndex] + y] = 107;
                            break;
                        default:
                            break;
                    }
                    if (((queueX[listIndex] + x == Object_Supaplex_X ? 1 : 0) & (queueY[listIndex] + y == Object_Supaplex_Y ? 1 : 0)) != 0) {
                        alive = 0;
                    }
                    if (Object_Physics_Info[3][Level_Data[queueX[listIndex] + x][queueY[listIndex] + y]] == 1) {
                        Level_Data[queueX[listIndex] + x][queueY[listIndex] + y] = exp;
                    }
                    y = y + 1;
                }
                x = x + 1;
            }
            // Entries are handled in queue order, so a later block sees the cells an earlier block
            // changed, and a cell queued twice is processed twice.
            listIndex = listIndex + 1;
        }
    }

    /**
     * Draws the 16-pixel status bar: the level number levelID, index held at 0 or above, and
     * Level_DisketteCount.
     */
    public static void Level_State(int levelID) {
        // A negative index is reset to 0 here, and this runs after every move. Collecting more
        // kind-5 tiles than needed therefore still lets the kind-2 test pass.
        if (index < 0) {
            index = 0;
        }
        gfx.setColor(0, 0, 0);
        // Clears the bottom 16 pixels over whatever the grid drew there, then writes the level
        // number, the Castic counter and the diskette count at the left, right and centre.
        gfx.drawRect(0, screen.getHeight() - 16, screen.getWidth(), 16);
        gfx.fillRect(0, screen.getHeight() - 16, screen.getWidth(), 16);
        gfx.setColor(255, 255, 255);
        gfx.drawString("Level:" + levelID, 1, screen.getHeight() - 16, Graphics.TOP | Graphics.LEFT);
        gfx.drawString("Castic:" + index, screen.getWidth() - 1, screen.getHeight() - 16, Graphics.TOP | Graphics.RIGHT);
        gfx.drawString("Disket:" + Level_DisketteCount, screen.getWidth() / 2, screen.getHeight() - 16, Graphics.TOP | Graphics.HCENTER);
    }
}
