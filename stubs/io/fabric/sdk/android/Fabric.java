package io.fabric.sdk.android;

/*
 * Stand-in for Fabric, the starter of the crash reporter kit, written from this app's callers.
 * It starts nothing and reports nothing: it writes each kit it is given to android.util.Log.
 */

import android.content.Context;
import android.util.Log;

public final class Fabric {

    private Fabric() {
    }

    /**
     * Fabric's own with takes Kits and returns a Fabric, but this returns nothing.
     */
    public static void with(Context context, Object... kits) {
        for (Object kit : kits) {
            Log.i("Fabric", "kit " + kit.getClass().getName());
        }
    }
}
