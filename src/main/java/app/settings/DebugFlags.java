/*
 * Holds one global flag that the DAOs check before writing Log.e messages. The static initializer
 * runs once, on the class's first use. It calls StringTable.decodeString for a run of indices,
 * discards each result, and leaves debug false.
 */
package app.settings;

import app.text.StringTable;

/**
 * Switch for verbose error logging.
 */
public class DebugFlags {

    /**
     * Public and not final, so it can be changed at runtime after the initializer sets it.
     */
    public static boolean debug;

    static {
        StringTable.decodeString(59);
        StringTable.decodeString(60);
        StringTable.decodeString(61);
        StringTable.decodeString(62);
        StringTable.decodeString(63);
        StringTable.decodeString(64);
        StringTable.decodeString(65);
        StringTable.decodeString(66);
        StringTable.decodeString(67);
        StringTable.decodeString(68);
        StringTable.decodeString(69);
        StringTable.decodeString(70);
        StringTable.decodeString(71);
        StringTable.decodeString(72);
        StringTable.decodeString(73);
        StringTable.decodeString(74);
        StringTable.decodeString(75);
        StringTable.decodeString(76);
        StringTable.decodeString(77);
        StringTable.decodeString(78);
        StringTable.decodeString(79);
        StringTable.decodeString(80);
        StringTable.decodeString(81);
        StringTable.decodeString(82);
        StringTable.decodeString(83);
        debug = false;
        StringTable.decodeString(84);
    }
}
