/*
 * Shows a kitab's bab rows from the offline database instead of the server. onCreate reads the
 * extras and runs one join of garnovia_detail with garnovia_bab for that imam and kitab. It builds
 * one GarnoviaBab per row, hands the list to OfflineBabAdapter and replaces the shimmer with the
 * list. The database is closed before the adapter is set, and nothing is reloaded later.
 */
package id.dev.bukhari.activity.kitab_garnovia.offline;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lib.util.shared.helper.ListHelper;

import app.common.DatabaseHelper;
import app.common.HadithUtils;
import app.garnovia.adapter.offline.OfflineBabAdapter;

import id.dev.bukhari.R;
import id.dev.bukhari.libs.base.BaseMenuAllGarnoviaActivity;
import id.dev.bukhari.model.kitab_garnovia.GarnoviaBab;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the babs of one kitab, one row per garnovia in row id order, read once from the local
 * database in onCreate. The intent carries the extras OfflineKitabAdapter puts: id_imam, id_kitab
 * and nama_imam.
 */
public class GarnoviaBabOfflineActivity extends BaseMenuAllGarnoviaActivity {

    @BindView(R.id.title_toolbar) public TextView titleToolbar;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.recyclerview_bab) public RecyclerView recyclerviewBab;
    @BindView(R.id.ad_container) public FrameLayout adContainer;
    @BindView(R.id.shimmer_layout) public RelativeLayout shimmerLayout;

    public RecyclerView.Adapter babAdapter;
    public List<GarnoviaBab> babs = new ArrayList<>();
    public Activity activity = this;

    public DatabaseHelper babDatabase;
    public HadithUtils adManager;

    public Intent intent;
    public Bundle extras;
    public String imamId, kitabId, imamName;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garnovia_bab);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        adManager = new HadithUtils();
        babDatabase = new DatabaseHelper(activity);
        adManager.loadAd(activity, getString(R.string.banner_ad_haditsoffline), null, adContainer, recyclerviewBab, null, null);

        intent = getIntent();
        extras = intent.getExtras();
        // A launch without extras throws here, so the caller must put id_imam, id_kitab and
        // nama_imam as strings.
        imamId = extras.getString("id_imam");
        kitabId = extras.getString("id_kitab");
        imamName = extras.getString("nama_imam");
        // The toolbar title is the imam name, not the kitab's.
        titleToolbar.setText(imamName);

        recyclerviewBab.setHasFixedSize(true);
        recyclerviewBab.setLayoutManager(new GridLayoutManager(activity, 1));
        // The same rows the server sends for data_type=2: each garnovia of the kitab with its bab.
        ArrayList<GarnoviaBab> babs = ListHelper.prepareList(babDatabase);
        // The inner join drops any detail row whose bab is missing from garnovia_bab. The ?
        // placeholders bind imamId and kitabId instead of pasting them into the SQL.
        Cursor cursor = babDatabase.database.rawQuery("SELECT d.id_imam, d.id_kitab, d.id_bab, d.id, b.bab_indonesia, b.bab_arabic, d.tema_indonesia, d.tema_arabic FROM garnovia_detail d\nINNER JOIN garnovia_bab b ON b.id_imam = d.id_imam AND b.id_kitab = d.id_kitab AND b.id_bab = d.id_bab\nWHERE d.id_imam = ? AND d.id_kitab = ?\nORDER BY d.id ASC",
                new String[]{imamId, kitabId});
        // On an empty result the cursor is already after its last row, so the loop adds nothing
        // and the list stays empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Columns are read by their place in the SELECT: index 3 is d.id, read as an int, and
            // index 5 is bab_arabic. The last argument is always "1".
            babs.add(new GarnoviaBab(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3),
                    cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), "1"));
            cursor.moveToNext();
        }
        // The cursor is closed before the database it reads from.
        cursor.close();
        babDatabase.closeDatabase();
        this.babs = babs;
        // The adapter does not use the kitab names.
        babAdapter = new OfflineBabAdapter(activity, babs, imamName, null, null);
        recyclerviewBab.setAdapter(babAdapter);

        // There is no network wait, so the shimmer is hidden straight after the adapter is set.
        shimmerLayout.setVisibility(View.GONE);
        recyclerviewBab.setVisibility(View.VISIBLE);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
