package b.e.b.b.a;

/*
 * Stand-in for the Google Mobile Ads banner size, written from this app's callers. It does no
 * network and shows no ad, so it keeps no measures.
 */

import android.content.Context;

public final class e_2 {

    private e_2() {
    }

    /** A banner size for the given width in dp. */
    public static e_2 a(Context context, int width) {
        return new e_2();
    }
}
