package d.a.a.a;

/*
 * Stand-in for Fabric, the starter of the crash reporter kit, written from this app's callers.
 * It starts nothing and reports nothing: it writes each kit it is given to android.util.Log.
 */

import android.content.Context;
import android.util.Log;

public final class f_2 {

    private f_2() {
    }

    public static void a(Context context, Object... kits) {
        for (Object kit : kits) {
            Log.i("Fabric", "kit " + kit.getClass().getName());
        }
    }
}
