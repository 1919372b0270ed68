/*
 * Reads the question rows of one set from the local buku_uas table, in id order, into questions,
 * then hands that list to OfflineUasQuestionAdapter in a one-column grid. Everything runs in
 * onCreate in a fixed order: views bound, ad loaded, extras read, title set, rows loaded, list
 * shown. The list view also goes to the ad helper along with the banner and interstitial ids.
 */
package id.dev.bukhari.activity.buku_uas.offline;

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

import app.adapter.uas.offline.OfflineUasQuestionAdapter;
import app.common.DatabaseHelper;
import app.common.HadithUtils;

import id.dev.bukhari.R;
import id.dev.bukhari.libs.base.BaseMenuActivity;
import id.dev.bukhari.model.buku_uas.UAS_Pertanyaan;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the questions of one UAS set from the local database, on the online screen's layout.
 * Expects the "id" extra.
 */
public class UASPertanyaanOfflineActivity extends BaseMenuActivity {

	public Activity activity = this;
	public List<UAS_Pertanyaan> questions = new ArrayList<>();
	public RecyclerView.Adapter adapter;
	public Intent intent;
	public Bundle extras;
	public String uasId;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.title_toolbar)
	public TextView titleToolbar;
	@BindView(R.id.recyclerview_pertanyaan_uas)
	public RecyclerView recyclerviewPertanyaanUas;
	@BindView(R.id.ad_container)
	public FrameLayout adContainer;
	@BindView(R.id.shimmer_layout)
	public RelativeLayout shimmerLayout;
	public HadithUtils adHelper;
	public DatabaseHelper database;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_uas_pertanyaan);
		ButterKnife.bind(this);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		adHelper = new HadithUtils();
		database = new DatabaseHelper(activity);

		// The bound RecyclerView is passed to the ad helper with the interstitial id, so
		// ButterKnife.bind must come before this call.
		adHelper.loadAd(activity, getString(R.string.banner_ad_uas), getString(R.string.interstitial_ad_uas), adContainer, recyclerviewPertanyaanUas, null, null);

		intent = getIntent();
		extras = intent.getExtras();
		// uasId is both the query argument and the key for updateTitle, so it must be read before
		// either runs.
		uasId = extras.getString("id");

		updateTitle();

		database.openDatabase();
		// Only id and question text are selected; the answer screen runs its own query for the
		// same set.
		Cursor cursor = database.database.rawQuery("SELECT id, pertanyaan FROM buku_uas WHERE id_uas = ? ORDER BY id", new String[]{uasId});
		cursor.moveToFirst();
		// With no rows isAfterLast is true at once, and the list opens empty.
		while (!cursor.isAfterLast()) {
			questions.add(new UAS_Pertanyaan(cursor.getInt(0), cursor.getString(1)));
			cursor.moveToNext();
		}
		cursor.close();
		database.close();

		// Runs after the cursor loop, because the adapter receives the filled questions list.
		setupList();

		toolbar.setNavigationOnClickListener(view -> finish());
	}

	/**
	 * A one-column grid lays the items out as a plain vertical list, and the list replaces the
	 * shimmer.
	 */
	public void setupList() {
		recyclerviewPertanyaanUas.setHasFixedSize(true);
		GridLayoutManager lLayout = new GridLayoutManager(activity, 1);
		recyclerviewPertanyaanUas.setLayoutManager(lLayout);
		adapter = new OfflineUasQuestionAdapter(activity, questions, uasId);
		adapter.notifyDataSetChanged();
		recyclerviewPertanyaanUas.setAdapter(adapter);
		shimmerLayout.setVisibility(View.GONE);
		recyclerviewPertanyaanUas.setVisibility(View.VISIBLE);
	}

	/**
	 * Same id-to-title mapping as UASJawabanOfflineActivity.updateTitle, so the two screens of a
	 * set agree only while both stay alike; ids other than "1" to "3" get the last title.
	 */
	public final void updateTitle() {
		if (uasId.equals("1")) {
			titleToolbar.setText("Kajian Seputar Eldaza");
		} else if (uasId.equals("2")) {
			titleToolbar.setText("Kajian Seputar Qurban");
		} else if (uasId.equals("3")) {
			titleToolbar.setText("Kajian Seputar Ramadhan");
		} else {
			titleToolbar.setText("Ustadz Abdul Somad");
		}
	}

}
