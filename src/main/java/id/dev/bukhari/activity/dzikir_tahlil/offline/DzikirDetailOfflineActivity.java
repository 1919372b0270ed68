/*
 * Shows the rows of one dzikir, chosen by the "id_menu" extra, as a vertical list read from the
 * local database, with the "nama_menu" extra as the toolbar title. onCreate binds the views,
 * starts ad loading, queries the rows into a list that the field and the adapter share, then swaps
 * the shimmer placeholder for the list. The reading position is the first visible row index, kept
 * in preferences under "last_position_dzikir": onPause writes it and onCreate scrolls back to it.
 * onRestart rebuilds the activity, so coming back to the screen reloads the data and repeats that
 * scroll.
 */
package id.dev.bukhari.activity.dzikir_tahlil.offline;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.dev.bukhari.R;
import app.adapter.dzikir_tahlil.DzikirDetailAdapter;
import id.dev.bukhari.libs.base.BaseMenuActivity;
import id.dev.bukhari.model.dzikir_tahlil.DzikirDetail;
import app.common.DatabaseHelper;
import app.common.HadithUtils;
import app.common.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class DzikirDetailOfflineActivity extends BaseMenuActivity {
    /**
     * Alias of this, passed wherever a Context or Activity is needed.
     */
    public Activity activity = this;
    @BindView(R.id.title_toolbar)
    public TextView titleToolbar;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recyclerview_dzikir)
    public RecyclerView recyclerviewDzikir;
    @BindView(R.id.ad_container)
    public FrameLayout adContainer;
    @BindView(R.id.shimmer_layout)
    public RelativeLayout shimmerLayout;

    public List<DzikirDetail> dzikirDetails = new ArrayList<>();
    public RecyclerView.Adapter adapter;

    public RecyclerView.LayoutManager layoutManager;
    public PreferenceManager prefs;
    /**
     * Layout manager state from the last onPause; null until then, and gone whenever recreate
     * builds a new instance.
     */
    public Parcelable scrollState;
    public HadithUtils adManager;
    public Bundle extras;
    public Intent intent;
    /**
     * First visible row index: read from preferences in onCreate and refreshed in onPause.
     */
    public int lastPosition;
    public String idMenu, namaMenu;
    public DatabaseHelper database;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dzikir_detail);
        // Must come after setContentView so the views exist, and before setSupportActionBar, which
        // needs the bound toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        adManager = new HadithUtils();
        prefs = new PreferenceManager(activity);
        database = new DatabaseHelper(activity);

        intent = getIntent();
        // The starting intent must carry extras, or extras is null and the next line throws;
        // id_menu must also be a decimal integer string for Integer.valueOf below.
        extras = intent.getExtras();
        idMenu = extras.getString("id_menu");
        namaMenu = extras.getString("nama_menu");
        lastPosition = prefs.getInt("last_position_dzikir");

        adManager.loadAd(activity,
                getString(R.string.banner_ad_dzikir),
                getString(R.string.interstitial_ad_dzikir),
                adContainer, recyclerviewDzikir, null, null);

        recyclerviewDzikir.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity);
        recyclerviewDzikir.setLayoutManager(layoutManager);

        // Read the rows of the selected dzikir from the local database
        int idBacaan = Integer.valueOf(idMenu);
        database.open();
        ArrayList<DzikirDetail> list = new ArrayList<>();
        // SELECT * returns columns in table order; the constructor reads indexes 1 to 7 and skips
        // column 0. Rows come sorted by id_row.
        Cursor cursor = database.db.rawQuery("SELECT * FROM bacaan_dzikir_detail \n WHERE id_bacaan = " + idBacaan
                + " ORDER BY id_row ASC", null);
        // On an empty result moveToFirst fails and isAfterLast is already true, so the loop never
        // runs and the list stays empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(new DzikirDetail(cursor.getInt(1), cursor.getInt(2), cursor.getString(3), cursor.getString(4),
                    cursor.getString(5), cursor.getString(6), cursor.getString(7)));
            cursor.moveToNext();
        }
        cursor.close();
        database.close();
        dzikirDetails = list;

        // The adapter gets the same list object that dzikirDetails now holds.
        adapter = new DzikirDetailAdapter(activity, list);
        recyclerviewDzikir.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Zero is the top row, where a new list already starts, so only a nonzero stored index
        // scrolls; a stored 12 brings row 12 into view. Any exception from the scroll is ignored.
        if (prefs.getInt("last_position_dzikir") != 0) {
            try {
                ((LinearLayoutManager) recyclerviewDzikir.getLayoutManager()).scrollToPosition(lastPosition);
            } catch (Exception ignored) {
            }
        }

        // The placeholder gives way to the list only once the rows are loaded.
        shimmerLayout.setVisibility(View.GONE);
        recyclerviewDzikir.setVisibility(View.VISIBLE);
        titleToolbar.setText(namaMenu);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            scrollState = layoutManager.onSaveInstanceState();
            lastPosition = ((LinearLayoutManager) recyclerviewDzikir.getLayoutManager()).findFirstVisibleItemPosition();

            // findFirstVisibleItemPosition gives -1 when no row is visible, as with an empty list,
            // so -1 is never stored; otherwise the value is written only when it changed, e.g.
            // first visible 5 with 12 stored writes 5.
            if (lastPosition != prefs.getInt("last_position_dzikir") && lastPosition != -1) {
                prefs.putInt("last_position_dzikir", lastPosition);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // recreate destroys this instance and runs onCreate on a new one, so the rows are queried
        // again and the list scrolls to the stored index.
        recreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set only when onPause ran on this same instance with no restart between; on the first
        // resume after onCreate it is null.
        if (scrollState != null) {
            try {
                layoutManager.onRestoreInstanceState(scrollState);
            } catch (Exception ignored) {
            }
        }
    }
}
