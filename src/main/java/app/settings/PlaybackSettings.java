/*
 * Two mutable static ints set on first class use: maxStreams to 3 and currentStream to 0. Before
 * setting them, the initializer calls StringTable.decodeString for several indices and discards
 * the results.
 */
package app.settings;

import app.text.StringTable;

/**
 * Static playback settings.
 */
public class PlaybackSettings {

    public static int maxStreams;
    public static int currentStream;

    static {
        StringTable.decodeString(85);
        StringTable.decodeString(86);
        StringTable.decodeString(87);
        StringTable.decodeString(88);
        StringTable.decodeString(89);
        StringTable.decodeString(90);
        StringTable.decodeString(91);
        StringTable.decodeString(92);
        StringTable.decodeString(93);
        StringTable.decodeString(94);
        maxStreams = 3;
        currentStream = 0;
    }
}
