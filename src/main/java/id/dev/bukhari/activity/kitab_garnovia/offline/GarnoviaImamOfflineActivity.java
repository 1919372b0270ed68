/*
 * Builds a single-column list of imams from the bundled database, with each row holding the imam's
 * id, name and counts of kitab, bab and qudsi garnovia. onCreate binds the views through
 * ButterKnife and starts the banner and interstitial ads through HadithUtils. It then runs one
 * joined query, copies every cursor row into a GarnoviaImam, closes the database and hands the
 * list to OfflineImamAdapter. The loading shimmer is hidden only after the adapter is set. Leaving
 * by the back key or by the toolbar arrow goes through exitWithAd with the interstitial made here,
 * so onCreate must set adManager and interstitialAd before either exit can run.
 */
package id.dev.bukhari.activity.kitab_garnovia.offline;

import android.app.Activity;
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

import lib.ads.core.ui.widget.ActivityAdapter;
import lib.util.shared.helper.ListHelper;

import app.common.DatabaseHelper;
import app.common.HadithUtils;
import app.garnovia.adapter.offline.OfflineImamAdapter;

import id.dev.bukhari.R;
import id.dev.bukhari.libs.base.BaseMenuAllGarnoviaActivity;
import id.dev.bukhari.model.kitab_garnovia.GarnoviaImam;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists each imam with counts of kitab, bab and qudsi garnovia. The rows are read once,
 * synchronously, from the local database in onCreate.
 */
public class GarnoviaImamOfflineActivity extends BaseMenuAllGarnoviaActivity {

    @BindView(R.id.recyclerview_imam) public RecyclerView recyclerviewImam;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.ad_container) public FrameLayout adContainer;
    @BindView(R.id.shimmer_layout) public RelativeLayout shimmerLayout;
    @BindView(R.id.title_toolbar) public TextView titleToolbar;
    @BindView(R.id.btn_refresh) public TextView btnRefresh;

    /**
     * Declared with the raw RecyclerView.Adapter type; it holds the OfflineImamAdapter that
     * onCreate builds.
     */
    public RecyclerView.Adapter imamAdapter;
    public List<GarnoviaImam> imams = new ArrayList<>();
    /**
     * Captured at construction so the anonymous navigation listener can pass the activity without
     * an outer-class reference.
     */
    public Activity activity = this;

    public DatabaseHelper imamDatabase;
    public HadithUtils adManager;
    public ActivityAdapter interstitialAd;

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and then exitWithAd receives the same interstitial
        // that loadAd was given in onCreate.
        super.onBackPressed();
        adManager.exitWithAd(this.interstitialAd, this.activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garnovia_imam);
        // Must come after setContentView, because binding looks up the six annotated views in the
        // layout just inflated; the toolbar and title calls below would otherwise meet null
        // fields.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        titleToolbar.setText("Garnovia Qudsi");

        adManager = new HadithUtils();
        imamDatabase = new DatabaseHelper(activity);
        interstitialAd = new ActivityAdapter(activity);
        // The banner goes into adContainer, and the interstitial is loaded into interstitialAd,
        // which is kept for both exit paths.
        adManager.loadAd(activity,
                getString(R.string.banner_ad_haditsoffline),
                getString(R.string.interstitial_ad_haditsoffline),
                adContainer, recyclerviewImam, null, interstitialAd
        );

        recyclerviewImam.setHasFixedSize(true);
        // A span count of 1 makes the grid a plain vertical list with one imam per row.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1);
        recyclerviewImam.setLayoutManager(layoutManager);
        // Each imam with the number of its kitab, bab and garnovia
        ArrayList<GarnoviaImam> imams = ListHelper.prepareList(imamDatabase);
        // All three subqueries are inner-joined, so an imam with no rows in any one of
        // garnovia_kitab, garnovia_bab or garnovia_qudsi is left out. Rows come back ordered by id_imam,
        // and the counts are read as strings.
        Cursor cursor = imamDatabase.database.rawQuery("SELECT a.id_imam, a.nama_imam, b.total_kitab, c.total_bab, d.total_garnovia FROM garnovia_imam a,\n(SELECT a.id_imam, COUNT(b.id_kitab) total_kitab FROM garnovia_imam a, garnovia_kitab b\nWHERE a.id_imam = b.id_imam\nGROUP BY a.id_imam) b,\n(SELECT a.id_imam, COUNT(b.id_bab) total_bab FROM garnovia_imam a, garnovia_bab b\nWHERE a.id_imam = b.id_imam\nGROUP BY a.id_imam) c,\n(SELECT a.id_imam, COUNT(b.id_garnovia) total_garnovia FROM garnovia_imam a, garnovia_qudsi b\nWHERE a.id_imam = b.id_imam\nGROUP BY a.id_imam) d\nWHERE a.id_imam = b.id_imam and a.id_imam = c.id_imam and a.id_imam = d.id_imam\nORDER BY a.id_imam ASC",
                null);
        // When the query returns no rows, isAfterLast is true at once, so the loop adds nothing
        // and the adapter gets an empty list.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Columns are read in SELECT order: id_imam, nama_imam, total_kitab, total_bab and
            // total_garnovia, all as strings.
            imams.add(new GarnoviaImam(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4)));
            cursor.moveToNext();
        }
        cursor.close();
        // Every row has been copied into a GarnoviaImam before the cursor and database are closed.
        imamDatabase.closeDatabase();
        // The local list shadows the field of the same name, and this assignment is what exposes
        // the loaded rows through the field.
        this.imams = imams;
        imamAdapter = new OfflineImamAdapter(this, imams);
        imamAdapter.notifyDataSetChanged();
        recyclerviewImam.setAdapter(imamAdapter);

        // The placeholder is swapped for the list only here, after the data is bound.
        shimmerLayout.setVisibility(View.GONE);
        recyclerviewImam.setVisibility(View.VISIBLE);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If showing the exit ad throws, finish still closes the activity, so the arrow
                // leaves the screen either way.
                try {
                    adManager.exitWithAd(interstitialAd, activity);
                } catch (Exception e) {
                    finish();
                }
            }
        });
    }

}
