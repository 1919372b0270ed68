/*
 * Shows the kitab of one imam as a single-column list, with the imam chosen by the id_imam and
 * nama_imam extras of the launching intent. onCreate binds the views, starts the ads and reads the
 * extras. It then runs one query filtered by the imam id, which gives each kitab its bab and
 * garnovia counts and its lowest and highest garnovia_detail ids. Rows are copied into
 * GarnoviaKitab objects, the database is closed, and the list goes to OfflineKitabAdapter together
 * with the imam name. Both exit paths go through exitWithAd with the interstitial made in
 * onCreate.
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

import lib.ads.core.ui.widget.ActivityAdapter;
import lib.util.shared.helper.ListHelper;

import app.common.DatabaseHelper;
import app.common.HadithUtils;
import app.garnovia.adapter.offline.OfflineKitabAdapter;

import id.dev.bukhari.R;
import id.dev.bukhari.libs.base.BaseMenuAllGarnoviaActivity;
import id.dev.bukhari.model.kitab_garnovia.GarnoviaKitab;

import java.util.ArrayList;
import java.util.List;

public class GarnoviaKitabOfflineActivity extends BaseMenuAllGarnoviaActivity {

    @BindView(R.id.recyclerview_kitab) public RecyclerView recyclerviewKitab;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.ad_container) public FrameLayout adContainer;
    @BindView(R.id.shimmer_layout) public RelativeLayout shimmerLayout;
    @BindView(R.id.title_toolbar) public TextView titleToolbar;
    @BindView(R.id.btn_refresh) public TextView btnRefresh;

    public RecyclerView.Adapter kitabAdapter;
    public List<GarnoviaKitab> kitabs = new ArrayList<>();
    public Activity activity = this;

    public DatabaseHelper kitabDatabase;
    public HadithUtils adManager;
    public ActivityAdapter interstitialAd;

    public Intent intent;
    public Bundle extras;
    /**
     * Read from the extras in onCreate; it must hold a decimal integer because it is parsed before
     * the query runs.
     */
    public String imamId;
    /**
     * Used as the toolbar title and also passed to the adapter.
     */
    public String imamName;

    @Override
    public void onBackPressed() {
        // Default back handling runs first, then the exit interstitial from onCreate is offered.
        super.onBackPressed();
        adManager.exitWithAd(this.interstitialAd, this.activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garnovia_kitab);
        // Must follow setContentView so that the six annotated views exist in the inflated layout
        // before the toolbar and title are used.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        adManager = new HadithUtils();
        kitabDatabase = new DatabaseHelper(activity);
        interstitialAd = new ActivityAdapter(activity);
        // The banner fills adContainer, and interstitialAd is loaded here for later use by both
        // exit paths.
        adManager.loadAd(activity,
                getString(R.string.banner_ad_haditsoffline),
                getString(R.string.interstitial_ad_haditsoffline),
                adContainer, recyclerviewKitab, null, interstitialAd
        );

        intent = getIntent();
        // getExtras gives null for an intent with no extras, and getString gives null for a
        // missing key, so the launching code must supply both id_imam and nama_imam.
        extras = intent.getExtras();
        imamId = extras.getString("id_imam");
        imamName = extras.getString("nama_imam");
        titleToolbar.setText(imamName);

        recyclerviewKitab.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1);
        recyclerviewKitab.setLayoutManager(layoutManager);
        // Integer.valueOf throws NumberFormatException for a null or non-numeric id, so onCreate
        // stops before any query; for example, "3" becomes 3 and is written into the SQL text
        // three times.
        int imamIdNumber = Integer.valueOf(imamId);
        // Kitab of the selected imam with their bab and garnovia counts and garnovia row range
        ArrayList<GarnoviaKitab> kitabs = ListHelper.prepareList(kitabDatabase);
        // For each kitab, b counts its bab, and c counts its garnovia and takes the lowest and
        // highest garnovia_detail id across its bab. For example, ids 120 to 185 give min_row 120
        // and max_row 185. The inner joins drop kitab with no bab or no garnovia. The imam id
        // filters the outer query and both subqueries.
        Cursor cursor = kitabDatabase.database.rawQuery("SELECT a.id id, a.id_imam, a.id_kitab, a.kitab_indonesia, a.kitab_arabic, b.total_bab, c.total_garnovia, c.min_row, c.max_row FROM garnovia_kitab a\nINNER JOIN (\nSELECT a.id_kitab, COUNT(1) total_bab FROM garnovia_kitab a\nINNER JOIN garnovia_bab b ON a.id_imam = b.id_imam AND a.id_kitab = b.id_kitab\nWHERE a.id_imam = "
                + imamIdNumber
                + " \nGROUP BY a.id_kitab ) b ON a.id_kitab = b.id_kitab\nINNER JOIN (\nSELECT a.id_kitab, COUNT(1) total_garnovia, MIN(b.id) min_row, MAX(b.id) max_row FROM garnovia_bab a\nINNER JOIN garnovia_detail b ON a.id_imam = b.id_imam AND a.id_kitab = b.id_kitab AND a.id_bab = b.id_bab\nWHERE a.id_imam = "
                + imamIdNumber + " \nGROUP BY a.id_kitab ) c ON a.id_kitab = c.id_kitab \nWHERE a.id_imam = " + imamIdNumber,
                null);
        // For a kitab-less imam the cursor is empty, isAfterLast is true at once, and the list
        // stays empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Column 0, the row id, is read as an int; the rest follow SELECT order (id_imam,
            // id_kitab, kitab_indonesia, kitab_arabic, total_bab, total_garnovia, min_row,
            // max_row) and are read as strings.
            kitabs.add(new GarnoviaKitab(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7),
                    cursor.getString(8)));
            cursor.moveToNext();
        }
        cursor.close();
        // Every row is copied into a GarnoviaKitab before the cursor and database are closed.
        kitabDatabase.closeDatabase();
        // The local list shadows the field, so this assignment is what exposes the rows through
        // the field.
        this.kitabs = kitabs;
        // Unlike the imam list, this adapter also receives imamName along with the rows.
        kitabAdapter = new OfflineKitabAdapter(activity, kitabs, imamName);
        kitabAdapter.notifyDataSetChanged();
        recyclerviewKitab.setAdapter(kitabAdapter);

        // The shimmer is replaced by the list only once the adapter holds the data.
        shimmerLayout.setVisibility(View.GONE);
        recyclerviewKitab.setVisibility(View.VISIBLE);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the exit ad throws, finish still closes the screen, so the up arrow always
                // works.
                try {
                    adManager.exitWithAd(interstitialAd, activity);
                } catch (Exception e) {
                    finish();
                }
            }
        });
    }

}
