package app.ui;

import a.l.a.j;
import a.l.a.q;

import android.content.Context;

import com.galteno.cantossilvestresdepassaros.R;

public class TabsAdapter extends q {

    /**
     * Tab position indexes this array, so position 1 shows tab_text_3 and position 2 shows
     * tab_text_2.
     */
    public static final int[] tabTitles = new int[]{
            R.string.tab_text_1,
            R.string.tab_text_3,
            R.string.tab_text_2,
            R.string.tab_text_4
    };
    public final Context context;

    public TabsAdapter(Context context, j fm) {
        // The manager is handed to the superclass; this class keeps only the context.
        super(fm);
        this.context = context;
    }
}
