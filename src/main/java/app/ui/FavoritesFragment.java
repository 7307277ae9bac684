/*
 * Lists favorite birds from the local FAVORITOS table in a two-column grid. onCreateView reads
 * every row into a CountedItem, builds a FavoritesAdapter on the list and publishes it through
 * AppState, so other code can reach the current adapter. The query runs on the main thread each
 * time the view is created.
 */
package app.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FavoritesAdapter;
import app.database.DatabaseHelper;
import data.model.CountedItem;
import app.settings.DebugFlags;
import app.state.AppState;

import com.galteno.cantossilvestresdepassaros.R;

import app.text.StringTable;

import java.util.ArrayList;

// Favoritos
public class FavoritesFragment extends Fragment {

    public RecyclerView recyclerView;
    public FavoritesAdapter adapter;

    static {
        StringTable.decodeString(165);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View content = layoutinflater.inflate(R.layout.content_main_fragment_favoritos, viewgroup, false);
        this.recyclerView = (RecyclerView) content.findViewById(R.id.recycler_view_layour_recycler);
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        SQLiteOpenHelper dbHelper = new DatabaseHelper(getActivity());
        ArrayList<CountedItem> favoritesList = new ArrayList<>();
        // No ORDER BY, so rows come in whatever order SQLite returns them. Cursor and database are
        // closed on every path.
        try (SQLiteDatabase db = dbHelper.getReadableDatabase();
             Cursor cursor = db.rawQuery("SELECT nome, sound_name, image_name, soundId, image_id  FROM FAVORITOS", null)) {
            if (cursor.moveToFirst()) {
                do {
                    CountedItem favoritesItem = new CountedItem();
                    // Indexes follow the SELECT order: nome is 0, image_name is 2, soundId is 3
                    // and image_id is 4.
                    favoritesItem.name = cursor.getString(0);
                    favoritesItem.label = cursor.getString(2);
                    // soundId and image_id are read as ints into count and total.
                    favoritesItem.count = cursor.getInt(3);
                    favoritesItem.total = cursor.getInt(4);

                    favoritesList.add(favoritesItem);
                } while (cursor.moveToNext());
            }
        } catch (Throwable t) {
            // Errors are logged only when DebugFlags.debug is set and are dropped otherwise; rows
            // read before the failure are kept.
            if (DebugFlags.debug) Log.e("[CANTOS BRASIL]", t.getMessage());
        }

        // Built even after a failed read, so the tab shows whatever rows were loaded.
        this.adapter = new FavoritesAdapter(favoritesList, getActivity());
        // Each view creation replaces the shared AppState.favoritesAdapter with this adapter.
        AppState.favoritesAdapter = this.adapter;
        this.recyclerView.setAdapter(this.adapter);

        this.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        return content;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
