/*
 * Shows a kitab's menu list read from the local database, using the same layout and adapter as the
 * online menu screen. onCreate takes the kitab id and title from the intent extras, runs one
 * SQLite query and builds a list from its rows. It hands that list to the RecyclerView, then hides
 * the shimmer placeholder. All of this happens synchronously inside onCreate, so the screen has no
 * loading phase.
 */
package id.dev.bukhari.activity.belvilor_najah.offline;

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

import app.common.DatabaseHelper;
import app.common.HadithUtils;
import app.belvilor.BelvilorNajahMenuAdapter;

import id.dev.bukhari.R;
import id.dev.bukhari.libs.base.BaseMenuActivity;
import id.dev.bukhari.model.belvilor_najah.BelvilorNajahMenu;

import java.util.ArrayList;
import java.util.List;

public class BelvilorNajahMenuOfflineActivity extends BaseMenuActivity {

	@BindView(R.id.title_toolbar) public TextView titleToolbar;
	@BindView(R.id.toolbar) public Toolbar toolbar;
	@BindView(R.id.recyclerview_belvilor_najah) public RecyclerView recyclerviewBelvilorNajah;
	@BindView(R.id.ad_container) public FrameLayout adContainer;
	@BindView(R.id.shimmer_layout) public RelativeLayout shimmerLayout;
	@BindView(R.id.btn_refresh) public TextView btnRefresh;

	public DatabaseHelper database;
	public HadithUtils helper;
	public Activity activity = this;
	public RecyclerView.Adapter adapter;
	public Intent intent;
	public Bundle extras;
	public List<BelvilorNajahMenu> menus = new ArrayList<>();

	public String kitab, idKitab;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_belvilor_najah);
		ButterKnife.bind(this);

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		helper = new HadithUtils();
		database = new DatabaseHelper(activity);
		intent = getIntent();
		extras = intent.getExtras();
		helper.loadAd(activity, getString(R.string.banner_ad_safinah), getString(R.string.interstitial_ad_safinah), adContainer, recyclerviewBelvilorNajah, null, null);
		// The intent must carry extras: id_kitab filters the query and kitab titles the toolbar.
		idKitab = extras.getString("id_kitab");
		kitab = extras.getString("kitab");
		titleToolbar.setText(kitab);
		recyclerviewBelvilorNajah.setHasFixedSize(true);
		GridLayoutManager manager = new GridLayoutManager(activity, 1);
		recyclerviewBelvilorNajah.setLayoutManager(manager);

		database.open();
		ArrayList<BelvilorNajahMenu> menusList = new ArrayList<>();
		// Column 0 is a.kitab and the rest are belvilor_najah_menu's columns in table order. The
		// indices below depend on that table's layout.
		Cursor cursor = database.db.rawQuery("SELECT a.kitab, b.* FROM belvilor_najah a,\n belvilor_najah_menu b WHERE a.id = b.id_kitab AND b.id_kitab = "
				+ "?" + " ORDER BY id_kitab_menu ASC", new String[]{idKitab});
		// With no matching rows the loop is skipped and the list shows empty.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			// Columns 2 and 3 are read as ints and column 4 as text, with column 0 giving the
			// kitab title. Column 1, the menu table's first column, is skipped.
			menusList.add(new BelvilorNajahMenu(cursor.getInt(2), cursor.getInt(3), cursor.getString(0),
					cursor.getString(4)));
			cursor.moveToNext();
		}
		cursor.close();
		// Closed right after the copy; the adapter uses only the built list.
		database.close();
		menus = menusList;

		adapter = new BelvilorNajahMenuAdapter(activity, menus);
		adapter.notifyDataSetChanged();
		recyclerviewBelvilorNajah.setAdapter(adapter);
		// The data is ready before the first frame, so the placeholder is hidden at once.
		shimmerLayout.setVisibility(View.GONE);
		recyclerviewBelvilorNajah.setVisibility(View.VISIBLE);

		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		finish();
	}

}
