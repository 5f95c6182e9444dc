/*
 * Runs a game as a MIDlet and loads level and object data into the shared state of its Main
 * canvas. startApp creates Main once and gives it an offscreen image the size of the canvas plus
 * that image's Graphics. It then puts Main on the display and starts a single thread running it.
 * pauseApp sets Main's pause flag and clears its key flags, and destroyApp drops the references
 * and ends the MIDlet. read, LevelParameters and Object_Physics_Load write into fields of main,
 * and LevelName only maps a level number to a title; pauseApp and these three loaders use main, so
 * they need startApp to have run and destroyApp not to have run yet.
 */
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The platform calls startApp, pauseApp and destroyApp. startApp can be called again after every
 * pause, which is why it checks what already exists before building anything.
 */
public class Loader extends MIDlet
/* Hlavni tøída s vlastními metodami a hlavní metodou pro aplikaci v j2me */
{
    /**
     * Fetched again on each startApp call and used there only to make main the current screen.
     */
    public Display display;
    /**
     * Static, so the canvas on screen can be reached through the class without a Loader instance.
     */
    public static Displayable     displayable;
    /**
     * Static handle on the running MIDlet. It is null before the first startApp and null again
     * after destroyApp.
     */
    public static Loader loader = null;

    // 1. Inicializace
    public boolean threadStarted = false; // true, pokud bìží grafic. vlakno
    /**
     * Created once in startApp. The same object is the Displayable put on screen, the Runnable
     * given to the thread and the target that every loader method writes into.
     */
    public Main main = null; // Instance tridy Main - grafic. vlakno, vypocet polohy objektu
    /**
     * x and y are the loop counters of read, kept as fields and not locals. After read returns, x
     * is 56 and y is 57, left over from the last border loop and the fill loop.
     */
    public int x;
    public int y;
    /**
     * Last byte read by read. When read finishes it holds the byte read for cell [92][56], which
     * the border step has since replaced with the corner code 45.
     */
    public int cell;

    /**
     * Runs at first launch and again after each resume. The null check and threadStarted keep a
     * resume from building a second Main or starting a second thread, so game state survives a
     * pause.
     */
    public void startApp()
    {
        // Per the MIDP contract, getDisplay returns the one Display that belongs to this MIDlet,
        // so fetching it again on resume is harmless.
        display = Display.getDisplay(this);
        loader = this;                      // Ulozeni instance MIDletu

        if(main == null)
        {
            // The order matters: Main must exist before its width and height can size the image,
            // and the image must exist before its Graphics can be taken.
            main = new Main();
            main.canvas = main;
            // Image.createImage(width, height) gives a mutable image, and getGraphics is only
            // allowed on mutable images. The size is taken once here, so the buffer keeps the
            // canvas size from this moment. screen and gfx are set through the instance here but
            // cleared as Main.screen and Main.gfx in destroyApp, so they are static fields of
            // Main.
            main.screen = Image.createImage(main.getWidth(), main.getHeight());
            main.gfx = main.screen.getGraphics();
            // Shows the canvas. Only the first startApp gets here, and later resumes keep whatever
            // is current.
            display.setCurrent(main);
            // displayable and loader are static fields set in startApp and cleared in destroyApp.
            displayable = main;
        }
        // threadStarted is never set back to false, so the one thread started here keeps running
        // across pause and resume. pauseApp only raises Level_Pause.
        if(!threadStarted) {
            // Main is passed as a Runnable, so its run method is the game loop on this thread.
            Thread t = new Thread(main);
            t.start();
            threadStarted = true;
        }
    }

    /**
     * Does not stop the thread. It raises the pause flag, and clears every key flag so no key
     * stays marked as held after resume if its release came while the MIDlet was paused.
     */
    public void pauseApp()
    {
        // Nastavim pozastaveni hry a "vypnu" vsechny klavesy
         main.Level_Pause = true;
         // All ten key flags are cleared, both the single-letter set and the spelled-out set,
         // because they are separate fields.
         main.KeyU = false; main.KeyD = false; main.KeyL = false; main.KeyR = false; main.KeyEscape = false; main.KeyUp = false;
         main.KeyLeft = false; main.KeyAction = false; main.KeyRight = false; main.KeyDown = false;
    }

    /**
     * The unconditional argument is not checked. The method always releases its references and
     * then reports that it has ended.
     */
    public void destroyApp(boolean unconditional)
    {
        // Odstraneni instanci pro ukonceni aplikace
        main = null;
        // These are cleared through the class after main is already null. This drops the offscreen
        // image and its Graphics even though the Main class stays loaded.
        Main.screen = null;
        Main.gfx = null;
        displayable = null;
        loader = null;
        // notifyDestroyed tells the application manager that the MIDlet is now destroyed. The
        // references are cleared before this call so nothing is left pointing at the canvas.
        notifyDestroyed();
    }
    
    /**
     * Reads 60 columns by 24 rows, 1440 bytes in all, row by row: y from 33 to 56 in the outer
     * loop and x from 33 to 92 in the inner loop, both bounds inclusive. Byte k therefore lands at
     * x = 33 + k % 60 and y = 33 + k / 60; for example, byte 61 goes to [34][34]. Level_Data must
     * be at least 93 by 57, and main must already exist.
     */
    public void read(InputStream fs) {
        // Nacitani dat ze vstupu do matice Level_Data
        y = 33;
        // y is compared with <=, so row 56 is read as well: 24 rows from 33.
        while(y <= 56) {
            x = 33;
            // x runs through 92 inclusive, giving 60 columns per row.
            while(x <= 92) {
                try {
                    cell = fs.read();   // "-1" - NEMÁME DATA
                } catch (IOException ex) {
                    
                }
                // Each byte goes into the grid as read, in the range 0 to 255, or -1 past the end
                // of the stream. The one exception is the value 17, handled just below.
                main.Level_Data[x][y] = cell;

                // Ulozeni pozice Supaplexe, odkud zacne probihat hra
                if(cell == 17) {
                    // Value 17 marks the start cell. The grid gets 0 there and the coordinates go
                    // to Object_Supaplex_X and Object_Supaplex_Y. If the data holds more than one
                    // 17, the last one in reading order wins; if it holds none, both fields keep
                    // their previous values. A 17 on the outer ring is still recorded, even though
                    // the border step then overwrites that cell.
                    main.Level_Data[x][y] = 0;
                    main.Object_Supaplex_X = x;             // Zadam pozici Supaplexe X
                    main.Object_Supaplex_Y = y;             // Zadam pozici Supaplexe Y
                }
                x++;
            }
            y++;
        }

        // Vygenerovani kraju o sirce jednoho pole
        main.Level_Data[92][56] = 45;     // PRAVÝ DOLNÍ ROH         
        // The frame is written over the outer ring of the area just read, not outside it, so the
        // bytes read for rows 33 and 56 and for columns 33 and 92 are replaced. The four corners,
        // including [92][56] written just above, are set first. The edge loops then skip the
        // corner cells, so no edge code overwrites a corner.
        main.Level_Data[33][56] = 46;     // LEVÝ   DOLNÍ ROH         
        main.Level_Data[33][33] = 47;     // LEVÝ   HORNÍ ROH         
        main.Level_Data[92][33] = 48;     // PRAVÝ HORNÍ ROH         
        // Top and bottom edges: x from 34 to 91 inclusive, 58 cells each, leaving the corner cells
        // at x 33 and 92 untouched.
        x = 34;
        while(91 >= x) {
            main.Level_Data[x][56] = 49; // DOLNÍ ŘADA                   
            main.Level_Data[x][33] = 50; // HORNÍ ŘADA                 
            x++;
        }
        // x is reused here as the row index for the left and right edges: rows 34 to 55, 22 cells
        // each, again stopping short of the corners.
        x = 34;
        while(55 >= x) {
            main.Level_Data[92][x] = 52; // PRAVÝ SLOUPEC              
            main.Level_Data[33][x] = 53; // LEVÝ SLOUPEC                
            x++;
        }
    }

    /**
     * Static and stateless: a plain lookup from level number to title, valid for 1 to 111. Zero,
     * negative numbers and anything above 111 get the fallback string. The titles are padded with
     * dashes and spaces to 23 characters; for example, WARM UP gets seven dashes and a space on
     * each side.
     */
    public static String LevelName(int Level_Number) {
        // Nazev levelu
        switch(Level_Number) {
            // Numbering starts at 1, so a caller holding a zero-based index must add 1 before
            // calling.
            case 1: return "------- WARM UP -------";
            case 2: return "-------- EXIT! --------";
            case 3: return "------ STONE-AGE ------";
            case 4: return "------ COLLECTOR ------";
            case 5: return "------ EASY DEAL ------";
            case 6: return "--- DOWN THEY FALL! ---";
            case 7: return "----- GO THROUGH! -----";
            case 8: return "--- GET THOSE TOO!! ---";
            case 9: return "------ BUG FUNNY ------";
            case 10: return "- EASY COME, EASY GO! -";
            case 11: return "---- RUN FOR LIFE! ----";
            case 12: return "----- IGNORE THEM -----";
            case 13: return "------ ANONYMOUS ------";
            case 14: return "------ FALL OUT! ------";
            case 15: return "---- ONE THING ... ----";
            case 16: return "----- JUST DO IT! -----";
            case 17: return "-------- BANG! --------";
            case 18: return "------- QUICKY! -------";
            case 19: return "----- CRAZY HARRY -----";
            case 20: return "----- MINOTAURUS! -----";
            case 21: return "------- GRAVITY -------";
            case 22: return "----- UP AND DOWN -----";
            case 23: return "------ BOMB TIME ------";
            case 24: return "- 200 MOVING OBJECTS! -";
            case 25: return "-------- YAWN! --------";
            case 26: return "--------- ONE ---------";
            case 27: return "----- ONCE AROUND -----";
            case 28: return "----- BABA'S WORK -----";
            case 29: return "--------- TNT ---------";
            case 30: return "----- NO PROBLEM! -----";
            case 31: return "---- TIME TO OPEN! ----";
            case 32: return "---- EASY BUSINESS ----";
            case 33: return "-INSIDE-OUTSIDE-INSIDE-";
            case 34: return "----- EASY RIDER! -----";
            case 35: return "----- NO MIRACLE! -----";
            case 36: return "-------- PUSH! --------";
            case 37: return "---- NEARLY BORING ----";
            case 38: return "------ BOMBASTIC ------";
            case 39: return "------- SIMPLE! -------";
            case 40: return "--- MIND THE STONES ---";
            case 41: return "----- TIME-RUNNER -----";
            case 42: return "--- LITTLE PLEASURE ---";
            case 43: return "--- ANTI-CLOCKWISE! ---";
            case 44: return "------ TELEPATHY ------";
            case 45: return "------ EASY WORK ------";
            case 46: return "---- CHAMBER-MUSIC ----";
            case 47: return "--- LOOKS DIFFICULT ---";
            case 48: return "-- READY-STEADY-GO!! --";
            case 49: return "---- FALL-FESTIVAL ----";
            case 50: return "---- DON'T WORRY!! ----";
            case 51: return "---- STATE OF MIND ----";
            case 52: return "--- DO IT YOURSELF! ---";
            case 53: return "------- FILL IN -------";
            case 54: return "-- CORNER CONFUSION! --";
            case 55: return "---- THE ELDRITCH! ----";
            case 56: return "----- KEEP COOL!! -----";
            case 57: return "--- THOSE WE LIKE!! ---";
            case 58: return "---- ALL TOGETHER! ----";
            case 59: return "-------- VICE- --------";
            case 60: return "-------- VERSA --------";
            case 61: return "---- PRE-IGNITION! ----";
            case 62: return "-------- GUMBO --------";
            case 63: return "---- PHIL'S FIRST! ----";
            case 64: return "---- THERE YOU GO! ----";
            case 65: return "----- PATHFINDER! -----";
            case 66: return "---- ISLAND HOPPER ----";
            case 67: return "---- GET THEM OUT! ----";
            case 68: return "----- TOUGH GOING -----";
            case 69: return "------ HURRY UP! ------";
            case 70: return "- TOUGH BUT POSSIBLE! -";
            case 71: return "----- HEAD-HUNTER -----";
            case 72: return "--- COMMUNITY WORK! ---";
            case 73: return "------- ONE WAY -------";
            case 74: return "--- INSPIN-OUTSPIN! ---";
            case 75: return "-------- NICE ---------";
            case 76: return "--- ALL THE FAMILY! ---";
            case 77: return "---- LITTLE DETAIL ----";
            case 78: return "---- TRANSPORT IT! ----";
            case 79: return "-- DON'T WASTE THEM! --";
            case 80: return "-CLASSIC ENTERTAINMENT-";
            case 81: return "------ DIAGONAL! ------";
            case 82: return "---- TIME IS INFO! ----";
            case 83: return "----- FUN-TASTIC! -----";
            case 84: return "---- ALL THAT FUSS ----";
            case 85: return "---- A PRO'S WORK! ----";
            case 86: return "-------- CRASH --------";
            case 87: return "-- SEE YOU TOMORROW! --";
            case 88: return "---- FLIP AND FLOP ----";
            case 89: return "----- TRIPLE FORK -----";
            case 90: return "----- KNOW THAT ? -----";
            case 91: return "----- VOYAGER III -----";
            case 92: return "HAM AND CHEESE SANDWICH";
            case 93: return "------- TIMING! -------";
            case 94: return "-EINSTEIN'S FAVOURITE!-";
            case 95: return "------ GOOD LUCK ------";
            case 96: return "------- CRACKER -------";
            case 97: return "------ GOOD JOB! ------";
            case 98: return "----- MIXED SALAD -----";
            case 99: return "-- JOYSTICK-HANDLING --";
            case 100: return "--------- IQ! ---------";
            case 101: return "------- ON-OFF! -------";
            case 102: return "----- SUB-EFFECTS -----";
            case 103: return "------ KNOW-HOW! ------";
            case 104: return "-------- CHAOS --------";
            case 105: return "---- ONE'S MISSING ----";
            case 106: return "----- WATCH OUT!! -----";
            case 107: return "---- FIND THE WAY! ----";
            case 108: return "------- SADISM! -------";
            case 109: return "- UPSTAIRS-DOWNSTAIRS -";
            case 110: return "---- TROUBLE AHEAD ----";
            case 111: return "------ BRAINMAN! ------";
        }
        // Reached for any number outside 1 to 111. This string is also 23 characters long, so it
        // takes the same space as a real title.
        return "NAZEV LEVELU NENALEZEN!"; // neznamy level
    }

    /**
     * Sets Level_Gravitation and main.index for levels 1 to 111. Any other number leaves both fields
     * as they were, so only valid level numbers give defined values. Gravity is on only for levels
     * 21, 22, 65 and 101. The values written to main.index range from 0 to 203.
     */
    public void LevelParameters(int Level_Number) {
        // Urceni GRAVITACE a parametru i pro dany level
        switch(Level_Number) {
            // index values repeat across levels: 0 for levels 2 and 99, and 1 for levels 18, 26,
            // 36, 62 and 74. A level number cannot be recovered from main.index.
            case 1: main.Level_Gravitation = false; main.index = 19; break;
            case 2: main.Level_Gravitation = false; main.index = 0; break;
            case 3: main.Level_Gravitation = false; main.index = 60; break;
            case 4: main.Level_Gravitation = false; main.index = 60; break;
            case 5: main.Level_Gravitation = false; main.index = 51; break;
            case 6: main.Level_Gravitation = false; main.index = 15; break;
            case 7: main.Level_Gravitation = false; main.index = 44; break;
            case 8: main.Level_Gravitation = false; main.index = 150; break;
            case 9: main.Level_Gravitation = false; main.index = 64; break;
            case 10: main.Level_Gravitation = false; main.index = 170; break;
            case 11: main.Level_Gravitation = false; main.index = 25; break;
            case 12: main.Level_Gravitation = false; main.index = 45; break;
            case 13: main.Level_Gravitation = false; main.index = 155; break;
            case 14: main.Level_Gravitation = false; main.index = 75; break;
            case 15: main.Level_Gravitation = false; main.index = 95; break;
            case 16: main.Level_Gravitation = false; main.index = 45; break;
            case 17: main.Level_Gravitation = false; main.index = 9; break;
            case 18: main.Level_Gravitation = false; main.index = 1; break;
            case 19: main.Level_Gravitation = false; main.index = 64; break;
            case 20: main.Level_Gravitation = false; main.index = 46; break;
            case 21: main.Level_Gravitation = true; main.index = 54; break;
            case 22: main.Level_Gravitation = true; main.index = 53; break;
            case 23: main.Level_Gravitation = false; main.index = 69; break;
            case 24: main.Level_Gravitation = false; main.index = 14; break;
            case 25: main.Level_Gravitation = false; main.index = 123; break;
            case 26: main.Level_Gravitation = false; main.index = 1; break;
            case 27: main.Level_Gravitation = false; main.index = 133; break;
            case 28: main.Level_Gravitation = false; main.index = 124; break;
            case 29: main.Level_Gravitation = false; main.index = 74; break;
            case 30: main.Level_Gravitation = false; main.index = 99; break;
            case 31: main.Level_Gravitation = false; main.index = 120; break;
            case 32: main.Level_Gravitation = false; main.index = 58; break;
            case 33: main.Level_Gravitation = false; main.index = 56; break;
            case 34: main.Level_Gravitation = false; main.index = 90; break;
            case 35: main.Level_Gravitation = false; main.index = 9; break;
            case 36: main.Level_Gravitation = false; main.index = 1; break;
            case 37: main.Level_Gravitation = false; main.index = 87; break;
            case 38: main.Level_Gravitation = false; main.index = 45; break;
            case 39: main.Level_Gravitation = false; main.index = 76; break;
            case 40: main.Level_Gravitation = false; main.index = 82; break;
            case 41: main.Level_Gravitation = false; main.index = 11; break;
            case 42: main.Level_Gravitation = false; main.index = 11; break;
            case 43: main.Level_Gravitation = false; main.index = 18; break;
            case 44: main.Level_Gravitation = false; main.index = 44; break;
            case 45: main.Level_Gravitation = false; main.index = 144; break;
            case 46: main.Level_Gravitation = false; main.index = 34; break;
            case 47: main.Level_Gravitation = false; main.index = 40; break;
            case 48: main.Level_Gravitation = false; main.index = 103; break;
            case 49: main.Level_Gravitation = false; main.index = 28; break;
            case 50: main.Level_Gravitation = false; main.index = 42; break;
            case 51: main.Level_Gravitation = false; main.index = 45; break;
            case 52: main.Level_Gravitation = false; main.index = 124; break;
            case 53: main.Level_Gravitation = false; main.index = 17; break;
            case 54: main.Level_Gravitation = false; main.index = 4; break;
            case 55: main.Level_Gravitation = false; main.index = 81; break;
            case 56: main.Level_Gravitation = false; main.index = 56; break;
            case 57: main.Level_Gravitation = false; main.index = 53; break;
            case 58: main.Level_Gravitation = false; main.index = 142; break;
            case 59: main.Level_Gravitation = false; main.index = 60; break;
            case 60: main.Level_Gravitation = false; main.index = 76; break;
            case 61: main.Level_Gravitation = false; main.index = 82; break;
            case 62: main.Level_Gravitation = false; main.index = 1; break;
            case 63: main.Level_Gravitation = false; main.index = 143; break;
            case 64: main.Level_Gravitation = false; main.index = 78; break;
            case 65: main.Level_Gravitation = true; main.index = 14; break;
            case 66: main.Level_Gravitation = false; main.index = 56; break;
            case 67: main.Level_Gravitation = false; main.index = 135; break;
            case 68: main.Level_Gravitation = false; main.index = 12; break;
            case 69: main.Level_Gravitation = false; main.index = 110; break;
            case 70: main.Level_Gravitation = false; main.index = 119; break;
            case 71: main.Level_Gravitation = false; main.index = 141; break;
            case 72: main.Level_Gravitation = false; main.index = 119; break;
            case 73: main.Level_Gravitation = false; main.index = 84; break;
            case 74: main.Level_Gravitation = false; main.index = 1; break;
            case 75: main.Level_Gravitation = false; main.index = 80; break;
            case 76: main.Level_Gravitation = false; main.index = 126; break;
            case 77: main.Level_Gravitation = false; main.index = 107; break;
            case 78: main.Level_Gravitation = false; main.index = 103; break;
            case 79: main.Level_Gravitation = false; main.index = 51; break;
            case 80: main.Level_Gravitation = false; main.index = 61; break;
            case 81: main.Level_Gravitation = false; main.index = 107; break;
            case 82: main.Level_Gravitation = false; main.index = 142; break;
            case 83: main.Level_Gravitation = false; main.index = 107; break;
            case 84: main.Level_Gravitation = false; main.index = 41; break;
            case 85: main.Level_Gravitation = false; main.index = 84; break;
            case 86: main.Level_Gravitation = false; main.index = 63; break;
            case 87: main.Level_Gravitation = false; main.index = 51; break;
            case 88: main.Level_Gravitation = false; main.index = 45; break;
            case 89: main.Level_Gravitation = false; main.index = 32; break;
            case 90: main.Level_Gravitation = false; main.index = 54; break;
            case 91: main.Level_Gravitation = false; main.index = 43; break;
            case 92: main.Level_Gravitation = false; main.index = 78; break;
            case 93: main.Level_Gravitation = false; main.index = 9; break;
            case 94: main.Level_Gravitation = false; main.index = 50; break;
            case 95: main.Level_Gravitation = false; main.index = 114; break;
            case 96: main.Level_Gravitation = false; main.index = 44; break;
            case 97: main.Level_Gravitation = false; main.index = 62; break;
            case 98: main.Level_Gravitation = false; main.index = 92; break;
            case 99: main.Level_Gravitation = false; main.index = 0; break;
            case 100: main.Level_Gravitation = false; main.index = 162; break;
            case 101: main.Level_Gravitation = true; main.index = 87; break;
            case 102: main.Level_Gravitation = false; main.index = 177; break;
            case 103: main.Level_Gravitation = false; main.index = 49; break;
            case 104: main.Level_Gravitation = false; main.index = 178; break;
            case 105: main.Level_Gravitation = false; main.index = 73; break;
            case 106: main.Level_Gravitation = false; main.index = 94; break;
            case 107: main.Level_Gravitation = false; main.index = 82; break;
            case 108: main.Level_Gravitation = false; main.index = 99; break;
            case 109: main.Level_Gravitation = false; main.index = 13; break;
            case 110: main.Level_Gravitation = false; main.index = 203; break;
            case 111: main.Level_Gravitation = false; main.index = 101; break;
        }
    }

    /**
     * Allocates a fresh 6 by 125 table on every call, so changes made to the previous table are
     * lost. Entries never assigned here stay 0 by Java's default. The second index runs from 0x00
     * to 0x7c, so an object number of 125 or more would throw ArrayIndexOutOfBoundsException on
     * lookup. Rows 0 to 4 set only some columns, and row 5 sets every one.
     */
    public void Object_Physics_Load()
    {
 // -- OBJEKTY - tabulky vlastnosti objektu ve hre, druhy index = cislo objektu
     main.Object_Physics_Info = new int[6][0x7d];

        // Row 0 uses the values 1 and 2. It is 1 for 0x22 to 0x25, 0x2a, 0x46 to 0x51 and 0x5e to
        // 0x61, and 2 for 0x54 to 0x5c and 0x62 to 0x66. Columns 0x52, 0x53 and 0x5d stay 0.
        main.Object_Physics_Info[0][0x22] = 1;
        main.Object_Physics_Info[0][0x23] = 1;
        main.Object_Physics_Info[0][0x24] = 1;
        main.Object_Physics_Info[0][0x25] = 1;
        main.Object_Physics_Info[0][0x2a] = 1;
        main.Object_Physics_Info[0][0x46] = 1;
        main.Object_Physics_Info[0][0x47] = 1;
        main.Object_Physics_Info[0][0x48] = 1;
        main.Object_Physics_Info[0][0x49] = 1;
        main.Object_Physics_Info[0][0x4a] = 1;
        main.Object_Physics_Info[0][0x4b] = 1;
        main.Object_Physics_Info[0][0x4c] = 1;
        main.Object_Physics_Info[0][0x4d] = 1;
        main.Object_Physics_Info[0][0x4e] = 1;
        main.Object_Physics_Info[0][0x4f] = 1;
        main.Object_Physics_Info[0][0x50] = 1;
        main.Object_Physics_Info[0][0x51] = 1;
        main.Object_Physics_Info[0][0x54] = 2;
        main.Object_Physics_Info[0][0x55] = 2;
        main.Object_Physics_Info[0][0x56] = 2;
        main.Object_Physics_Info[0][0x57] = 2;
        main.Object_Physics_Info[0][0x58] = 2;
        main.Object_Physics_Info[0][0x59] = 2;
        main.Object_Physics_Info[0][0x5a] = 2;
        main.Object_Physics_Info[0][0x5b] = 2;
        main.Object_Physics_Info[0][0x5c] = 2;
        main.Object_Physics_Info[0][0x5e] = 1;
        main.Object_Physics_Info[0][0x5f] = 1;
        main.Object_Physics_Info[0][0x60] = 1;
        main.Object_Physics_Info[0][0x61] = 1;
        main.Object_Physics_Info[0][0x62] = 2;
        main.Object_Physics_Info[0][0x63] = 2;
        main.Object_Physics_Info[0][0x64] = 2;
        main.Object_Physics_Info[0][0x65] = 2;
        main.Object_Physics_Info[0][0x66] = 2;
        
        // Row 1 is the sparsest: only nine columns, 0x1b to 0x21 and 0x28 to 0x29, are set, all to
        // 1.
        main.Object_Physics_Info[1][0x1b] = 1;
        main.Object_Physics_Info[1][0x1c] = 1;
        main.Object_Physics_Info[1][0x1d] = 1;
        main.Object_Physics_Info[1][0x1e] = 1;
        main.Object_Physics_Info[1][0x1f] = 1;
        main.Object_Physics_Info[1][0x20] = 1;
        main.Object_Physics_Info[1][0x21] = 1;
        main.Object_Physics_Info[1][0x28] = 1;
        main.Object_Physics_Info[1][0x29] = 1;

        // Row 2 is close to row 0 but not the same. It adds 1 for 0x0e, 0x2b, 0x44 and 0x52,
        // leaves 0x54 at 0 and sets 0x66 to 1 where row 0 has 2.
        main.Object_Physics_Info[2][0x0e] = 1;
        main.Object_Physics_Info[2][0x22] = 1;
        main.Object_Physics_Info[2][0x23] = 1;
        main.Object_Physics_Info[2][0x24] = 1;
        main.Object_Physics_Info[2][0x25] = 1;
        main.Object_Physics_Info[2][0x2a] = 1;
        main.Object_Physics_Info[2][0x2b] = 1;
        main.Object_Physics_Info[2][0x44] = 1;
        main.Object_Physics_Info[2][0x46] = 1;
        main.Object_Physics_Info[2][0x47] = 1;
        main.Object_Physics_Info[2][0x48] = 1;
        main.Object_Physics_Info[2][0x49] = 1;
        main.Object_Physics_Info[2][0x4a] = 1;
        main.Object_Physics_Info[2][0x4b] = 1;
        main.Object_Physics_Info[2][0x4c] = 1;
        main.Object_Physics_Info[2][0x4d] = 1;
        main.Object_Physics_Info[2][0x4e] = 1;
        main.Object_Physics_Info[2][0x4f] = 1;
        main.Object_Physics_Info[2][0x50] = 1;
        main.Object_Physics_Info[2][0x51] = 1;
        main.Object_Physics_Info[2][0x52] = 1;
        main.Object_Physics_Info[2][0x55] = 2;
        main.Object_Physics_Info[2][0x56] = 2;
        main.Object_Physics_Info[2][0x57] = 2;
        main.Object_Physics_Info[2][0x58] = 2;
        main.Object_Physics_Info[2][0x59] = 2;
        main.Object_Physics_Info[2][0x5a] = 2;
        main.Object_Physics_Info[2][0x5b] = 2;
        main.Object_Physics_Info[2][0x5c] = 2;
        main.Object_Physics_Info[2][0x5e] = 1;
        main.Object_Physics_Info[2][0x5f] = 1;
        main.Object_Physics_Info[2][0x60] = 1;
        main.Object_Physics_Info[2][0x61] = 1;
        main.Object_Physics_Info[2][0x62] = 2;
        main.Object_Physics_Info[2][0x63] = 2;
        main.Object_Physics_Info[2][0x64] = 2;
        main.Object_Physics_Info[2][0x65] = 2;
        main.Object_Physics_Info[2][0x66] = 1;

        // Row 3 holds only 1s. They cover 0x00, 0x01 and the unbroken runs 0x0e to 0x2c and 0x36
        // to 0x66. Columns 0x02 to 0x0d, 0x2d to 0x35 and 0x67 upward stay 0.
        main.Object_Physics_Info[3][0x00] = 1;
        main.Object_Physics_Info[3][0x01] = 1;
        main.Object_Physics_Info[3][0x0e] = 1;
        main.Object_Physics_Info[3][0x0f] = 1;
        main.Object_Physics_Info[3][0x10] = 1;
        main.Object_Physics_Info[3][0x11] = 1;
        main.Object_Physics_Info[3][0x12] = 1;
        main.Object_Physics_Info[3][0x13] = 1;
        main.Object_Physics_Info[3][0x14] = 1;
        main.Object_Physics_Info[3][0x15] = 1;
        main.Object_Physics_Info[3][0x16] = 1;
        main.Object_Physics_Info[3][0x17] = 1;
        main.Object_Physics_Info[3][0x18] = 1;
        main.Object_Physics_Info[3][0x19] = 1;
        main.Object_Physics_Info[3][0x1a] = 1;
        main.Object_Physics_Info[3][0x1b] = 1;
        main.Object_Physics_Info[3][0x1c] = 1;
        main.Object_Physics_Info[3][0x1d] = 1;
        main.Object_Physics_Info[3][0x1e] = 1;
        main.Object_Physics_Info[3][0x1f] = 1;
        main.Object_Physics_Info[3][0x20] = 1;
        main.Object_Physics_Info[3][0x21] = 1;
        main.Object_Physics_Info[3][0x22] = 1;
        main.Object_Physics_Info[3][0x23] = 1;
        main.Object_Physics_Info[3][0x24] = 1;
        main.Object_Physics_Info[3][0x25] = 1;
        main.Object_Physics_Info[3][0x26] = 1;
        main.Object_Physics_Info[3][0x27] = 1;
        main.Object_Physics_Info[3][0x28] = 1;
        main.Object_Physics_Info[3][0x29] = 1;
        main.Object_Physics_Info[3][0x2a] = 1;
        main.Object_Physics_Info[3][0x2b] = 1;
        main.Object_Physics_Info[3][0x2c] = 1;
        main.Object_Physics_Info[3][0x36] = 1;
        main.Object_Physics_Info[3][0x37] = 1;
        main.Object_Physics_Info[3][0x38] = 1;
        main.Object_Physics_Info[3][0x39] = 1;
        main.Object_Physics_Info[3][0x3a] = 1;
        main.Object_Physics_Info[3][0x3b] = 1;
        main.Object_Physics_Info[3][0x3c] = 1;
        main.Object_Physics_Info[3][0x3d] = 1;
        main.Object_Physics_Info[3][0x3e] = 1;
        main.Object_Physics_Info[3][0x3f] = 1;
        main.Object_Physics_Info[3][0x40] = 1;
        main.Object_Physics_Info[3][0x41] = 1;
        main.Object_Physics_Info[3][0x42] = 1;
        main.Object_Physics_Info[3][0x43] = 1;
        main.Object_Physics_Info[3][0x44] = 1;
        main.Object_Physics_Info[3][0x45] = 1;
        main.Object_Physics_Info[3][0x46] = 1;
        main.Object_Physics_Info[3][0x47] = 1;
        main.Object_Physics_Info[3][0x48] = 1;
        main.Object_Physics_Info[3][0x49] = 1;
        main.Object_Physics_Info[3][0x4a] = 1;
        main.Object_Physics_Info[3][0x4b] = 1;
        main.Object_Physics_Info[3][0x4c] = 1;
        main.Object_Physics_Info[3][0x4d] = 1;
        main.Object_Physics_Info[3][0x4e] = 1;
        main.Object_Physics_Info[3][0x4f] = 1;
        main.Object_Physics_Info[3][0x50] = 1;
        main.Object_Physics_Info[3][0x51] = 1;
        main.Object_Physics_Info[3][0x52] = 1;
        main.Object_Physics_Info[3][0x53] = 1;
        main.Object_Physics_Info[3][0x54] = 1;
        main.Object_Physics_Info[3][0x55] = 1;
        main.Object_Physics_Info[3][0x56] = 1;
        main.Object_Physics_Info[3][0x57] = 1;
        main.Object_Physics_Info[3][0x58] = 1;
        main.Object_Physics_Info[3][0x59] = 1;
        main.Object_Physics_Info[3][0x5a] = 1;
        main.Object_Physics_Info[3][0x5b] = 1;
        main.Object_Physics_Info[3][0x5c] = 1;
        main.Object_Physics_Info[3][0x5d] = 1;
        main.Object_Physics_Info[3][0x5e] = 1;
        main.Object_Physics_Info[3][0x5f] = 1;
        main.Object_Physics_Info[3][0x60] = 1;
        main.Object_Physics_Info[3][0x61] = 1;
        main.Object_Physics_Info[3][0x62] = 1;
        main.Object_Physics_Info[3][0x63] = 1;
        main.Object_Physics_Info[3][0x64] = 1;
        main.Object_Physics_Info[3][0x65] = 1;
        main.Object_Physics_Info[3][0x66] = 1;

        // Row 4 mixes the value 1 with distinct codes. Each value from 2 to 18 is used in exactly
        // one column here, for example 4 at 0x00 and 2 at 0x01. Columns 0x11 to 0x13 stay 0,
        // unlike in row 3.
        main.Object_Physics_Info[4][0x00] = 4;
        main.Object_Physics_Info[4][0x01] = 2;
        main.Object_Physics_Info[4][0x0e] = 3;
        main.Object_Physics_Info[4][0x0f] = 7;
        main.Object_Physics_Info[4][0x10] = 6;
        main.Object_Physics_Info[4][0x14] = 12;
        main.Object_Physics_Info[4][0x15] = 13;
        main.Object_Physics_Info[4][0x16] = 14;
        main.Object_Physics_Info[4][0x17] = 15;
        main.Object_Physics_Info[4][0x18] = 16;
        main.Object_Physics_Info[4][0x19] = 17;
        main.Object_Physics_Info[4][0x1a] = 18;
        // From here on row 4 gives 1 to runs of columns that rows 0 and 2 also mark, apart from
        // the single codes at 0x28 to 0x2b and 0x53.
        main.Object_Physics_Info[4][0x22] = 1;
        main.Object_Physics_Info[4][0x23] = 1;
        main.Object_Physics_Info[4][0x24] = 1;
        main.Object_Physics_Info[4][0x25] = 1;
        main.Object_Physics_Info[4][0x26] = 1;
        main.Object_Physics_Info[4][0x28] = 9;
        main.Object_Physics_Info[4][0x29] = 5;
        main.Object_Physics_Info[4][0x2a] = 10;
        main.Object_Physics_Info[4][0x2b] = 11;
        main.Object_Physics_Info[4][0x46] = 1;
        main.Object_Physics_Info[4][0x47] = 1;
        main.Object_Physics_Info[4][0x48] = 1;
        main.Object_Physics_Info[4][0x49] = 1;
        main.Object_Physics_Info[4][0x4a] = 1;
        main.Object_Physics_Info[4][0x4b] = 1;
        main.Object_Physics_Info[4][0x4c] = 1;
        main.Object_Physics_Info[4][0x4d] = 1;
        main.Object_Physics_Info[4][0x4e] = 1;
        main.Object_Physics_Info[4][0x4f] = 1;
        main.Object_Physics_Info[4][0x50] = 1;
        main.Object_Physics_Info[4][0x51] = 1;
        main.Object_Physics_Info[4][0x53] = 8;
        main.Object_Physics_Info[4][0x54] = 1;
        main.Object_Physics_Info[4][0x55] = 1;
        main.Object_Physics_Info[4][0x56] = 1;
        main.Object_Physics_Info[4][0x57] = 1;
        main.Object_Physics_Info[4][0x58] = 1;
        main.Object_Physics_Info[4][0x59] = 1;
        main.Object_Physics_Info[4][0x5a] = 1;
        main.Object_Physics_Info[4][0x5b] = 1;
        main.Object_Physics_Info[4][0x5c] = 1;
        main.Object_Physics_Info[4][0x5e] = 1;
        main.Object_Physics_Info[4][0x5f] = 1;
        main.Object_Physics_Info[4][0x60] = 1;
        main.Object_Physics_Info[4][0x61] = 1;
        main.Object_Physics_Info[4][0x62] = 1;
        main.Object_Physics_Info[4][0x63] = 1;
        main.Object_Physics_Info[4][0x64] = 1;
        main.Object_Physics_Info[4][0x65] = 1;
        
        // Row 5 is the only row with a value in every column from 0x00 to 0x7c. For most columns
        // the value equals the column's own number, as with 0x0a giving 10 and 0x5c giving 92. The
        // exceptions are marked below.
        main.Object_Physics_Info[5][0x00] = 0;
        main.Object_Physics_Info[5][0x01] = 1;
        main.Object_Physics_Info[5][0x02] = 2;
        main.Object_Physics_Info[5][0x03] = 3;
        main.Object_Physics_Info[5][0x04] = 4;
        main.Object_Physics_Info[5][0x05] = 5;
        main.Object_Physics_Info[5][0x06] = 6;
        main.Object_Physics_Info[5][0x07] = 7;
        main.Object_Physics_Info[5][0x08] = 8;
        main.Object_Physics_Info[5][0x09] = 9;
        main.Object_Physics_Info[5][0x0a] = 10;
        main.Object_Physics_Info[5][0x0b] = 11;
        main.Object_Physics_Info[5][0x0c] = 12;
        main.Object_Physics_Info[5][0x0d] = 13;
        main.Object_Physics_Info[5][0x0e] = 14;
        main.Object_Physics_Info[5][0x0f] = 15;
        main.Object_Physics_Info[5][0x10] = 16;
        main.Object_Physics_Info[5][0x11] = 17;
        main.Object_Physics_Info[5][0x12] = 18;
        main.Object_Physics_Info[5][0x13] = 19;
        main.Object_Physics_Info[5][0x14] = 20;
        main.Object_Physics_Info[5][0x15] = 21;
        main.Object_Physics_Info[5][0x16] = 22;
        main.Object_Physics_Info[5][0x17] = 23;
        main.Object_Physics_Info[5][0x18] = 24;
        main.Object_Physics_Info[5][0x19] = 25;
        main.Object_Physics_Info[5][0x1a] = 26;
        main.Object_Physics_Info[5][0x1b] = 27;
        main.Object_Physics_Info[5][0x1c] = 28;
        main.Object_Physics_Info[5][0x1d] = 29;
        main.Object_Physics_Info[5][0x1e] = 30;
        main.Object_Physics_Info[5][0x1f] = 31;
        main.Object_Physics_Info[5][0x20] = 32;
        main.Object_Physics_Info[5][0x21] = 33;
        main.Object_Physics_Info[5][0x22] = 34;
        main.Object_Physics_Info[5][0x23] = 35;
        main.Object_Physics_Info[5][0x24] = 36;
        main.Object_Physics_Info[5][0x25] = 37;
        main.Object_Physics_Info[5][0x26] = 38;
        // 0x27, which is 39, gives 105 instead of 39, and column 105 (0x69) in turn gives 0.
        main.Object_Physics_Info[5][0x27] = 105;
        main.Object_Physics_Info[5][0x28] = 40;
        main.Object_Physics_Info[5][0x29] = 41;
        main.Object_Physics_Info[5][0x2a] = 42;
        main.Object_Physics_Info[5][0x2b] = 43;
        main.Object_Physics_Info[5][0x2c] = 44;
        main.Object_Physics_Info[5][0x2d] = 45;
        main.Object_Physics_Info[5][0x2e] = 46;
        main.Object_Physics_Info[5][0x2f] = 47;
        main.Object_Physics_Info[5][0x30] = 48;
        main.Object_Physics_Info[5][0x31] = 49;
        main.Object_Physics_Info[5][0x32] = 50;
        main.Object_Physics_Info[5][0x33] = 51;
        main.Object_Physics_Info[5][0x34] = 52;
        main.Object_Physics_Info[5][0x35] = 53;
        main.Object_Physics_Info[5][0x36] = 54;
        main.Object_Physics_Info[5][0x37] = 55;
        main.Object_Physics_Info[5][0x38] = 56;
        main.Object_Physics_Info[5][0x39] = 57;
        main.Object_Physics_Info[5][0x3a] = 58;
        // 0x3b, which is 59, gives 44, the same value as 0x2c.
        main.Object_Physics_Info[5][0x3b] = 44;
        main.Object_Physics_Info[5][0x3c] = 60;
        main.Object_Physics_Info[5][0x3d] = 61;
        main.Object_Physics_Info[5][0x3e] = 62;
        main.Object_Physics_Info[5][0x3f] = 63;
        main.Object_Physics_Info[5][0x40] = 64;
        main.Object_Physics_Info[5][0x41] = 65;
        main.Object_Physics_Info[5][0x42] = 66;
        // 0x43, which is 67, gives 55, the same value as 0x37.
        main.Object_Physics_Info[5][0x43] = 55;
        main.Object_Physics_Info[5][0x44] = 68;
        main.Object_Physics_Info[5][0x45] = 69;
        main.Object_Physics_Info[5][0x46] = 70;
        main.Object_Physics_Info[5][0x47] = 71;
        main.Object_Physics_Info[5][0x48] = 72;
        main.Object_Physics_Info[5][0x49] = 73;
        main.Object_Physics_Info[5][0x4a] = 74;
        main.Object_Physics_Info[5][0x4b] = 75;
        main.Object_Physics_Info[5][0x4c] = 76;
        main.Object_Physics_Info[5][0x4d] = 77;
        main.Object_Physics_Info[5][0x4e] = 78;
        main.Object_Physics_Info[5][0x4f] = 79;
        main.Object_Physics_Info[5][0x50] = 80;
        main.Object_Physics_Info[5][0x51] = 81;
        main.Object_Physics_Info[5][0x52] = 82;
        main.Object_Physics_Info[5][0x53] = 83;
        main.Object_Physics_Info[5][0x54] = 84;
        main.Object_Physics_Info[5][0x55] = 85;
        main.Object_Physics_Info[5][0x56] = 86;
        main.Object_Physics_Info[5][0x57] = 87;
        main.Object_Physics_Info[5][0x58] = 88;
        main.Object_Physics_Info[5][0x59] = 89;
        main.Object_Physics_Info[5][0x5a] = 90;
        main.Object_Physics_Info[5][0x5b] = 91;
        main.Object_Physics_Info[5][0x5c] = 92;
        // 0x5d, which is 93, gives 106. From here to the end most columns point to a value other
        // than their own number.
        main.Object_Physics_Info[5][0x5d] = 106;
        // 0x5e to 0x61 repeat 34 to 37, the same values as columns 0x22 to 0x25. Row 0 marks both
        // groups with 1 too.
        main.Object_Physics_Info[5][0x5e] = 34;
        main.Object_Physics_Info[5][0x5f] = 35;
        main.Object_Physics_Info[5][0x60] = 36;
        main.Object_Physics_Info[5][0x61] = 37;
        // 0x62 to 0x65 repeat 85 to 88, the same values as columns 0x55 to 0x58.
        main.Object_Physics_Info[5][0x62] = 85;
        main.Object_Physics_Info[5][0x63] = 86;
        main.Object_Physics_Info[5][0x64] = 87;
        main.Object_Physics_Info[5][0x65] = 88;
        // 0x66 gives its own number, 102. 0x67 and 0x68 both give 104, 0x69 gives 0 and 0x6a gives
        // 41.
        main.Object_Physics_Info[5][0x66] = 102;
        main.Object_Physics_Info[5][0x67] = 104;
        main.Object_Physics_Info[5][0x68] = 104;
        main.Object_Physics_Info[5][0x69] = 0;
        main.Object_Physics_Info[5][0x6a] = 41;
        // 0x6b and 0x6c both give 108, and 0x6d and 0x6e both give 40. 0x6f and 0x70 give their
        // own numbers, and 0x71 gives 0.
        main.Object_Physics_Info[5][0x6b] = 108;
        main.Object_Physics_Info[5][0x6c] = 108;
        main.Object_Physics_Info[5][0x6d] = 40;
        main.Object_Physics_Info[5][0x6e] = 40;
        main.Object_Physics_Info[5][0x6f] = 111;
        main.Object_Physics_Info[5][0x70] = 112;
        main.Object_Physics_Info[5][0x71] = 0;
        // 0x72 to 0x76, which are 114 to 118, each give one less than their own number: 113 to
        // 117.
        main.Object_Physics_Info[5][0x72] = 113;
        main.Object_Physics_Info[5][0x73] = 114;
        main.Object_Physics_Info[5][0x74] = 115;
        main.Object_Physics_Info[5][0x75] = 116;
        main.Object_Physics_Info[5][0x76] = 117;
        // 0x77 and 0x78 give 42, and 0x79 to 0x7c give 43. 0x7c is the last column the 0x7d width
        // allows.
        main.Object_Physics_Info[5][0x77] = 42;
        main.Object_Physics_Info[5][0x78] = 42;
        main.Object_Physics_Info[5][0x79] = 43;
        main.Object_Physics_Info[5][0x7a] = 43;
        main.Object_Physics_Info[5][0x7b] = 43;
        main.Object_Physics_Info[5][0x7c] = 43;
    }
}
