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

    /**
     * Every field is a plain static with no synchronization. Fields without an initializer start
     * as null, false or 0; selectedSounds therefore starts null.
     */
    public static Typeface typeface;
    public static BinaryItem currentSound;
    public static FavoritesAdapter mixer;
    public static DownloadedAdapter soundManager;
    public static ArrayList<BirdItem> selectedSounds;
    public static boolean muted;
    public static BirdListAdapter player;
    public static boolean playing;
    public static AdController loader;
    public static String[] soundNames;
    public static String soundName;
    public static PlayActivity currentActivity;
    public static PlayActivity playActivity;
    public static int position;

    static {
        StringTable.decodeString(57);
        StringTable.decodeString(58);
        muted = false;
        new ArrayList<>();
        // One AdController is created when this class is first loaded, and every reader of loader
        // shares it.
        loader = new AdController();
        position = 0;
    }
}
