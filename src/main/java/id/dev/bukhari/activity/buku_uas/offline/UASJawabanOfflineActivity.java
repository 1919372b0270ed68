/*
 * Loads every question-and-answer row of one set from the local buku_uas table, in id order, into
 * answers and shows one pager page per row. The pages reuse
 * UASJawabanActivity.PlaceholderFragment, supplied by AnswerPagerAdapter, which reads the same
 * answers list, so the list must be full before the adapter is set. The opening page is the
 * "last_position_uas" pref, or the "id_position" extra when that pref reads 0.
 */
package id.dev.bukhari.activity.buku_uas.offline;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.DatabaseHelper;
import app.common.HadithUtils;
import app.common.PreferenceManager;

import id.dev.bukhari.R;
import id.dev.bukhari.activity.buku_uas.UASJawabanActivity;
import id.dev.bukhari.libs.base.BaseMenuActivity;
import id.dev.bukhari.model.buku_uas.UAS_Jawaban;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the answers of one UAS set from the local database as swipeable pages, starting at the
 * tapped question. Expects the "id" and "id_position" extras.
 */
public class UASJawabanOfflineActivity extends BaseMenuActivity {

	public Activity activity = this;
	public List<UAS_Jawaban> answers = new ArrayList<>();
	@BindView(R.id.viewPager)
	public ViewPager viewPager;
	public AnswerPagerAdapter pagerAdapter;
	public Intent intent;
	public Bundle extras;
	public String uasId;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.title_toolbar)
	public TextView titleToolbar;
	public int lastPosition;
	public int idPosition;
	@BindView(R.id.ad_container)
	public FrameLayout adContainer;
	public HadithUtils adHelper;
	public PreferenceManager prefs;
	public DatabaseHelper database;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_uas_jawaban);
		ButterKnife.bind(this);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		adHelper = new HadithUtils();
		prefs = new PreferenceManager(activity);
		database = new DatabaseHelper(activity);

		intent = getIntent();
		extras = intent.getExtras();
		uasId = extras.getString("id");
		// The position arrives as a string; Integer.valueOf throws NumberFormatException if it is
		// not a decimal integer.
		idPosition = Integer.valueOf(extras.getString("id_position"));

		updateTitle();

		// A saved value of 0 counts as nothing saved, so the intent's position is used.
		if (prefs.getInt2("last_position_uas") == 0) {
			lastPosition = idPosition;
		} else {
			lastPosition = prefs.getInt2("last_position_uas");
		}
		adHelper.loadAd(activity, getString(R.string.banner_ad_uas), null, adContainer, null, null, null);

		database.openDatabase();
		// The set id is bound as a query argument, and ORDER BY id makes the page index follow row
		// order: rows with ids 7, 9 and 12 become pages 0, 1 and 2.
		Cursor cursor = database.database.rawQuery("SELECT id, pertanyaan, jawaban FROM buku_uas WHERE id_uas = ? ORDER BY id", new String[]{uasId});
		cursor.moveToFirst();
		// With no rows isAfterLast is already true, so the loop is skipped and the pager gets no
		// pages.
		while (!cursor.isAfterLast()) {
			answers.add(new UAS_Jawaban(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
			cursor.moveToNext();
		}
		// The rows were copied into UAS_Jawaban objects, so the cursor and the database can be
		// closed before any page is built.
		cursor.close();
		database.close();

		pagerAdapter = new AnswerPagerAdapter(getSupportFragmentManager());
		viewPager.setVisibility(View.VISIBLE);
		viewPager.setAdapter(pagerAdapter);
		// ViewPager clamps a position past the last page to the last page, so a stale saved
		// position still opens a real page.
		viewPager.setCurrentItem(lastPosition);

		toolbar.setNavigationOnClickListener(view -> finish());
	}

	/**
	 * One page per answer, shown by the online screen's page fragment.
	 */
	public class AnswerPagerAdapter extends FragmentStatePagerAdapter {
		public AnswerPagerAdapter(FragmentManager fm) {
			// Only the shown page is resumed; pages the state adapter drops are destroyed with
			// their state saved.
			super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		}

		@Override
		public Fragment getItem(final int position) {
			// A fresh fragment on every call, with both texts in its arguments, so a page rebuilt
			// after recreation gets them back.
			Fragment fragment = new UASJawabanActivity.PlaceholderFragment();
			Bundle bundle = new Bundle();
			bundle.putString("pertanyaan", answers.get(position).getPertanyaan());
			bundle.putString("jawaban", answers.get(position).getJawaban());
			fragment.setArguments(bundle);
			return fragment;
		}

		@Override
		public int getCount() {
			return answers.size();
		}
	}

	/**
	 * Needs uasId set and titleToolbar bound, which onCreate does first; ids other than "1" to "3"
	 * all get the last title.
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
