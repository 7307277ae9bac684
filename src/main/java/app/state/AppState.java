/*
 * Static fields shared across screens: the typeface, the current sound, list adapters, the
 * PlayActivity in use and ad state. The initializer runs on first access. It sets adsDisabled to
 * false and backPressCount to 0, and it builds the AdController. The other fields stay null until
 * something assigns them.
 */
package app.state;

import android.graphics.Typeface;

import app.adapter.BirdListAdapter;
import app.adapter.DownloadedAdapter;
import app.adapter.FavoritesAdapter;
import app.ads.AdController;
import app.text.StringTable;

import com.galteno.cantossilvestresdepassaros.PlayActivity;

import data.model.BinaryItem;
import data.model.BirdItem;

import java.util.ArrayList;

/**
 * Static state shared across the app.
 */
public class AppState {

    public static Typeface typeface;
    public static BinaryItem currentSound;
    public static FavoritesAdapter favoritesAdapter;
    public static DownloadedAdapter downloadedAdapter;
    public static ArrayList<BirdItem> selectedSounds;
    public static boolean adsDisabled;
    public static BirdListAdapter birdListAdapter;
    public static boolean backAdShown;
    public static AdController loader;
    public static String[] soundNames;
    public static String deviceHash;
    public static PlayActivity currentActivity;
    public static PlayActivity playActivity;
    public static int backPressCount;

    static {
        StringTable.decodeString(57);
        StringTable.decodeString(58);
        adsDisabled = false;
        // This list is not stored in any field, so selectedSounds stays null.
        new ArrayList<>();
        // Built the first time AppState is touched, so AdController's constructor runs at that
        // point.
        loader = new AdController();
        backPressCount = 0;
    }
}
