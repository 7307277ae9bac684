/*
 * Supplies the four main tabs, creating a new fragment for each page on request and taking each
 * title from tabTitles by position.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galteno.cantossilvestresdepassaros.R;

public class TabsAdapter extends FragmentPagerAdapter {

    /**
     * Indexed by page position, so the entry order must match getItem: position 1 shows tab_text_3
     * and position 2 shows tab_text_2.
     */
    public static final int[] tabTitles = new int[]{
            R.string.tab_text_1,
            R.string.tab_text_3,
            R.string.tab_text_2,
            R.string.tab_text_4
    };
    public final Context context;

    public TabsAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    /**
     * Page 0 searches the built-in birds and page 2 the remote list; pages 1 and 3 have no search.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new CantosFragment();
            case 1:
                return new FavoritesFragment();
            case 2:
                return new DisponiveisFragment();
            default:
                // Position 3, and any position outside 0 to 2, gets the downloaded list.
                return new DownloadedFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        return context.getResources().getString(tabTitles[position]);
    }

    @Override
    public int getCount() {
        // Must match the length of tabTitles and the pages handled in getItem.
        return 4;
    }
}
