/*
 * Shows the tahlil menu from the local database, all inside onCreateView. Rows of
 * dzikir_tahlil_menu are read in id order and added to the list that UrlUtils.prepareList returns.
 * The cursor and database are then closed, and the list becomes menus for a TahlilMenuAdapter in
 * one column. The shimmer is hidden as soon as the list is set.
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

import app.adapter.dzikir.TahlilMenuAdapter;
import app.common.DatabaseHelper;

import shared.util.UrlUtils;

import id.dev.bukhari.R;
import id.dev.bukhari.model.dzikir_tahlil.TahlilMenu;

import java.util.ArrayList;
import java.util.List;

public class TahlilOfflineFragment extends Fragment {

    @BindView(R.id.shimmer_layout)
    public RelativeLayout shimmerLayout;
    @BindView(R.id.recyclerview_tahlil)
    public RecyclerView recyclerviewTahlil;

    public View rootView;
    public DatabaseHelper database;
    public List<TahlilMenu> menus = new ArrayList<>();

    public RecyclerView.Adapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_tahlil, container, false);
        ButterKnife.bind(this, rootView);
        database = new DatabaseHelper(getContext());

        recyclerviewTahlil.setHasFixedSize(true);
        GridLayoutManager gridVertical = new GridLayoutManager(getContext(), 1);
        recyclerviewTahlil.setLayoutManager(gridVertical);
        ArrayList list = UrlUtils.prepareList(database);
        // The select list fixes the positions: index 0 is id, aliased id_menu, and index 1 is
        // nama_menu, whatever the table's column order.
        Cursor cursor = database.db.rawQuery("SELECT id id_menu, nama_menu FROM dzikir_tahlil_menu\n ORDER BY id ASC", null);
        cursor.moveToFirst();
        // With no rows, isAfterLast is true right after moveToFirst, so the loop adds nothing.
        while (!cursor.isAfterLast()) {
            list.add(new TahlilMenu(cursor.getInt(0), cursor.getString(1)));
            cursor.moveToNext();
        }
        cursor.close();
        // With the database closed here, the adapter relies only on the TahlilMenu objects built
        // above.
        database.closeDatabase();
        menus = list;
        adapter = new TahlilMenuAdapter(getContext(), menus);
        adapter.notifyDataSetChanged();
        recyclerviewTahlil.setAdapter(adapter);
        shimmerLayout.setVisibility(View.GONE);
        recyclerviewTahlil.setVisibility(View.VISIBLE);

        return rootView;
    }
}
