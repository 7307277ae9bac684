/*
 * Lists downloaded birds from the local TABLE_BAIXADO table, ordered by name, in a two-column
 * grid. onCreateView reads every row into a BinaryItem holding the key, the name, two image blobs
 * and the sound blob. It then builds a DownloadedAdapter on that list and publishes it through
 * AppState. The query runs on the main thread each time the view is created.
 */
package app.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DownloadedAdapter;
import app.database.DatabaseHelper;
import data.model.BinaryItem;
import app.state.AppState;

import com.galteno.cantossilvestresdepassaros.R;

import app.error.ErrorLogger;

import app.text.StringTable;

import java.util.ArrayList;

// Baixados
public class DownloadedFragment extends Fragment {

    public RecyclerView recyclerView;
    public DownloadedAdapter adapter;

    static {
        StringTable.decodeString(160);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View content = layoutinflater.inflate(R.layout.content_main_fragment_baixados, viewgroup, false);
        this.recyclerView = (RecyclerView) content.findViewById(R.id.recycler_view_layour_recycler);

        GridLayoutManager grid = new GridLayoutManager(getActivity(), 2);
        this.recyclerView.setLayoutManager(grid);
        final FragmentActivity context = getActivity();
        final ArrayList<BinaryItem> downloadedList = new ArrayList<>();
        // Column order here fixes the getString/getBlob indexes below; keep both in step. Cursor
        // and database are closed on every path.
        try (SQLiteDatabase db = new DatabaseHelper(context).getReadableDatabase();
             Cursor cursor = db.rawQuery("SELECT id, nome,image,imageGrande, sound FROM TABLE_BAIXADO ORDER BY nome", null)) {
            // moveToFirst returns false for an empty table, so the loop is skipped and an empty
            // list is shown.
            if (cursor.moveToFirst()) {
                do {
                    BinaryItem downloadItem = new BinaryItem();
                    downloadItem.key = cursor.getString(0);
                    downloadItem.name = cursor.getString(1);
                    downloadItem.thumbnail = cursor.getBlob(2);
                    downloadItem.data = cursor.getBlob(3);
                    downloadItem.audio = cursor.getBlob(4);

                    downloadedList.add(downloadItem);
                } while (cursor.moveToNext());
            }
        } catch (Throwable t) {
            // A failure partway through is only logged; rows read before it stay in the list and
            // are still shown.
            ErrorLogger.log(t);
        }

        // Built from whatever was loaded, so even after an error the grid gets a working list,
        // possibly an empty one.
        adapter = new DownloadedAdapter(downloadedList, getActivity());
        // Each view creation replaces the shared AppState.downloadedAdapter with this new adapter.
        AppState.downloadedAdapter = adapter;
        this.recyclerView.setAdapter(this.adapter);

        final DividerItemDecoration itemDecor = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // The RecyclerView is freshly inflated on each call, so dividers from earlier views do not
        // pile up.
        this.recyclerView.addItemDecoration(itemDecor);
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
