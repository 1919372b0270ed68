/*
 * Shows the detail rows of one tahlil menu item, selected by the "id_menu" extra, as a vertical
 * list loaded from the local database, titled with the "nama_menu" extra. onCreate binds the
 * views, requests ads with the dzikir ad unit strings, reads the rows into a list the adapter
 * shares, and then replaces the shimmer placeholder with the list. The reading position is stored
 * under the same "last_position_dzikir" preference key as the dzikir detail screen, so both
 * screens read and write one index. onPause saves it, onCreate scrolls to it, and onRestart
 * rebuilds the activity to reload.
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
import app.adapter.dzikir_tahlil.TahlilDetailAdapter;
import id.dev.bukhari.libs.base.BaseMenuActivity;
import id.dev.bukhari.model.dzikir_tahlil.TahlilDetail;
import app.common.DatabaseHelper;
import app.common.HadithUtils;
import app.common.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class TahlilDetailOfflineActivity extends BaseMenuActivity {
    /**
     * Alias of this, passed wherever a Context or Activity is needed.
     */
    public Activity activity = this;
    @BindView(R.id.title_toolbar)
    public TextView titleToolbar;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recyclerview_dzikir_tahlil)
    public RecyclerView recyclerviewDzikirTahlil;
    @BindView(R.id.ad_container)
    public FrameLayout adContainer;
    @BindView(R.id.shimmer_layout)
    public RelativeLayout shimmerLayout;
    /**
     * Its click handler is set in the binding class, not here.
     */
    @BindView(R.id.btn_refresh)
    public TextView btnRefresh;

    public List<TahlilDetail> tahlilDetails = new ArrayList<>();
    public RecyclerView.Adapter adapter;
    public RecyclerView.LayoutManager layoutManager;

    public PreferenceManager prefs;
    public HadithUtils adManager;
    /**
     * Layout manager state from the last onPause; null until then, and lost when recreate builds a
     * new instance.
     */
    public Parcelable scrollState;

    public Bundle extras;
    public Intent intent;
    public DatabaseHelper database;

    public int lastPosition;
    public String idMenu, namaMenu;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tahlil_detail);
        // Must follow setContentView so the views exist, and precede setSupportActionBar, which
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
        // id_menu must also parse as a decimal integer below.
        extras = intent.getExtras();
        idMenu = extras.getString("id_menu");
        namaMenu = extras.getString("nama_menu");
        // This index may have been written by the dzikir detail screen, as both screens use one
        // key.
        lastPosition = prefs.getInt("last_position_dzikir");

        adManager.loadAd(activity,
                getString(R.string.banner_ad_dzikir),
                getString(R.string.interstitial_ad_dzikir),
                adContainer, recyclerviewDzikirTahlil, null, null);

        recyclerviewDzikirTahlil.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity);
        recyclerviewDzikirTahlil.setLayoutManager(layoutManager);

        // Read the rows of the selected tahlil menu from the local database
        int menuId = Integer.valueOf(idMenu);
        database.open();
        ArrayList<TahlilDetail> list = new ArrayList<>();
        // Columns are named, so the constructor reads indexes 0 to 6 in the listed order; rows are
        // sorted by id, which is not among them.
        Cursor cursor = database.db.rawQuery("SELECT row_id, id_menu, detail_type, detail_arabic, detail_latin, detail_terjemahan, keterangan FROM dzikir_tahlil_detail\n WHERE id_menu = "
                + menuId + " ORDER BY id ASC", null);
        // With no matching rows moveToFirst fails and isAfterLast is true, so the loop is skipped
        // and the list is empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(new TahlilDetail(cursor.getInt(0), cursor.getInt(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4), cursor.getString(5), cursor.getString(6)));
            cursor.moveToNext();
        }
        cursor.close();
        database.close();
        tahlilDetails = list;

        // The adapter holds the same list object as tahlilDetails.
        adapter = new TahlilDetailAdapter(activity, list);
        recyclerviewDzikirTahlil.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Row 0 is where a new list already starts, so only a nonzero index scrolls; a stored 7
        // brings row 7 into view. Exceptions from the scroll are ignored.
        if (prefs.getInt("last_position_dzikir") != 0) {
            try {
                ((LinearLayoutManager) recyclerviewDzikirTahlil.getLayoutManager()).scrollToPosition(lastPosition);
            } catch (Exception ignored) {
            }
        }

        // The list is shown only after its rows have been read.
        shimmerLayout.setVisibility(View.GONE);
        recyclerviewDzikirTahlil.setVisibility(View.VISIBLE);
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
            lastPosition = ((LinearLayoutManager) recyclerviewDzikirTahlil.getLayoutManager()).findFirstVisibleItemPosition();

            // -1 means no row is visible, e.g. an empty list, and is never stored; a changed index
            // such as 3 over a stored 8 overwrites it.
            if (lastPosition != prefs.getInt("last_position_dzikir") && lastPosition != -1) {
                prefs.putInt("last_position_dzikir", lastPosition);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // recreate runs onCreate on a new instance, which queries the rows again and scrolls to
        // the stored index.
        recreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Non-null only when this same instance paused and resumed without a restart; after
        // onCreate it is null and nothing is restored.
        if (scrollState != null) {
            try {
                layoutManager.onRestoreInstanceState(scrollState);
            } catch (Exception ignored) {
            }
        }
    }
}
