/*
 * Shows the dzikir menu from the local database rather than the network, all inside onCreateView.
 * Rows of bacaan_dzikir_menu are read in id order and added to the list that UrlUtils.prepareList
 * returns. The cursor and database are then closed, and that list becomes menus for a new
 * DzikirMenuAdapter in a one-column grid. The shimmer is hidden right away, since nothing is left
 * loading.
 */
package id.dev.bukhari.activity.dzikir_tahlil.fragment.offline;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.dzikir.DzikirMenuAdapter;
import app.common.DatabaseHelper;

import shared.util.UrlUtils;

import id.dev.bukhari.R;
import id.dev.bukhari.model.dzikir_tahlil.DzikirMenu;

import java.util.ArrayList;
import java.util.List;

public class DzikirOfflineFragment extends Fragment {

    @BindView(R.id.recyclerview_dzikir)
    public RecyclerView recyclerviewDzikir;
    @BindView(R.id.shimmer_layout)
    public RelativeLayout shimmerLayout;
    public View rootView;

    public List<DzikirMenu> menus = new ArrayList<>();
    public DatabaseHelper database;
    public RecyclerView.Adapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_dzikir, container, false);
        ButterKnife.bind(this, rootView);
        database = new DatabaseHelper(getContext());
        recyclerviewDzikir.setHasFixedSize(true);
        GridLayoutManager gridVertical = new GridLayoutManager(getContext(), 1);
        recyclerviewDzikir.setLayoutManager(gridVertical);
        ArrayList list = UrlUtils.prepareList(database);
        // With SELECT *, positions 0 and 1 follow the table's column order: the first column is
        // read as the int id and the second as the name. The query runs on the thread calling
        // onCreateView.
        Cursor cursor = database.db.rawQuery("SELECT * FROM bacaan_dzikir_menu \n ORDER BY id ASC", null);
        cursor.moveToFirst();
        // On an empty table moveToFirst fails and isAfterLast is already true, so nothing is added
        // and the list keeps only what prepareList returned.
        while (!cursor.isAfterLast()) {
            list.add(new DzikirMenu(cursor.getInt(0), cursor.getString(1)));
            cursor.moveToNext();
        }
        // The cursor is closed before the database; the adapter gets the DzikirMenu objects built
        // above, not the cursor.
        cursor.close();
        database.closeDatabase();
        menus = list;
        adapter = new DzikirMenuAdapter(getContext(), menus);
        adapter.notifyDataSetChanged();
        recyclerviewDzikir.setAdapter(adapter);
        shimmerLayout.setVisibility(View.GONE);
        recyclerviewDzikir.setVisibility(View.VISIBLE);

        return rootView;
    }
}
