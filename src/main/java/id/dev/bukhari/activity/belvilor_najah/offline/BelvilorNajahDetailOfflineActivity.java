/*
 * Shows a kitab's detail pages from the local database, one page per row, in a swipeable
 * ViewPager. onCreate picks the opening page, runs one SQLite query into details, and hands
 * details to DetailPagerAdapter. For each position the adapter builds a PlaceholderFragment, which
 * renders the row as HTML in a WebView. startPosition is shared with onRestart, which stores it
 * and recreates the activity so that onCreate reopens on that page.
 */
package id.dev.bukhari.activity.belvilor_najah.offline;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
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
import app.common.WebAppInterface;

import e.a.a.belvilor.offline.pager.BelvilorDetailOfflinePageListener;

import id.dev.bukhari.R;
import id.dev.bukhari.libs.base.BaseMenuActivity;
import id.dev.bukhari.model.belvilor_najah.BelvilorNajahDetail;

import java.util.ArrayList;
import java.util.List;

public class BelvilorNajahDetailOfflineActivity extends BaseMenuActivity {

	@BindView(R.id.title_toolbar) public TextView titleToolbar;
	@BindView(R.id.toolbar) public Toolbar toolbar;
	@BindView(R.id.viewPager) public ViewPager viewPager;
	@BindView(R.id.ad_container) public FrameLayout adContainer;

	/**
	 * The page the pager opens on. onRestart saves whatever this holds so the recreated activity
	 * returns to it.
	 */
	public int startPosition;
	public BelvilorNajahDetailOfflineActivity.DetailPagerAdapter pagerAdapter;
	public DatabaseHelper database;
	public HadithUtils helper;
	public PreferenceManager preferences;
	public Activity activity = this;
	/**
	 * onCreate replaces this with the query result. The adapter reads its size and rows on demand
	 * by position.
	 */
	public List<BelvilorNajahDetail> details = new ArrayList<>();
	public Intent intent;
	public Bundle extras;

	public String kitab, idKitab, positionExtra;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_belvilor_najah_detail);
		ButterKnife.bind(this);
		
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		helper = new HadithUtils();
		preferences = new PreferenceManager(activity);
		database = new DatabaseHelper(activity);
		helper.loadAd(activity, getString(R.string.banner_ad_safinah), null, adContainer, null, viewPager, null);

		intent = getIntent();
		extras = intent.getExtras();

		idKitab = extras.getString("id_kitab");
		kitab = extras.getString("kitab");
		// Kept as a string and parsed only when no position is stored.
		positionExtra = extras.getString("position");

		// A stored 0 means no saved position; it falls back to the "position" extra, which must
		// then parse as an int. Example: stored 0 with extra "4" opens page 4, while stored 2
		// opens page 2.
		int last_position = preferences.getInt2("last_position_belvilor");
		if (last_position == 0) {
			startPosition = Integer.valueOf(positionExtra);
		} else {
			startPosition = preferences.getInt2("last_position_belvilor");
		}

		titleToolbar.setText(kitab);

		database.open();
		ArrayList<BelvilorNajahDetail> detailList = new ArrayList<>();
		// Column 0 is a.kitab_menu and the rest are belvilor_najah_detail's columns in table
		// order. The indices below shift if that table's columns change. idKitab is bound as a
		// query parameter.
		Cursor cursor = database.db.rawQuery("SELECT a.kitab_menu, b.* FROM belvilor_najah_menu a,\nbelvilor_najah_detail b\n WHERE a.id_kitab = b.id_kitab AND a.id_kitab_menu = b.id_kitab_menu AND a.id_kitab = "
				+ "?" + " ORDER BY a.id_kitab, a.id_kitab_menu ASC", new String[]{idKitab});
		// On an empty result moveToFirst leaves the cursor after the last row. The loop is then
		// skipped and the pager gets no pages.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			// Columns 2 to 5 supply the row's ids and texts, and column 0 the menu title. Column
			// 1, b's first column, is not read.
			detailList.add(new BelvilorNajahDetail(cursor.getInt(2), cursor.getInt(3), cursor.getString(0),
					cursor.getString(4), cursor.getString(5)));
			cursor.moveToNext();
		}
		cursor.close();
		// The database is closed before the pager is built, so pages use only the copied rows.
		database.close();
		details = detailList;

		helper.showLoading(activity,
				getString(R.string.dialog_wait_message));
		pagerAdapter = new DetailPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		// Set after the adapter so the index can be checked against getCount. ViewPager clamps an
		// index past the last page to that page.
		viewPager.setCurrentItem(startPosition);
		// Added after setCurrentItem, so this listener is not told about the opening jump.
		viewPager.addOnPageChangeListener(new BelvilorDetailOfflinePageListener(this));
		helper.dismissProgress();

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

	@Override
	public void onRestart() {
		super.onRestart();
		// Saved, and put in the extra that a stored 0 falls back to, so the recreated activity
		// reopens on startPosition, page 0 included.
		preferences.putInt("last_position_belvilor", startPosition);
		intent.putExtra("position", String.valueOf(startPosition));
		this.recreate();
	}

	/**
	 * An inner class rather than a static one, so it reads the activity's details list directly.
	 */
	public class DetailPagerAdapter extends FragmentStatePagerAdapter {

		public DetailPagerAdapter(FragmentManager fragmentManager) {
			// Only the shown page is resumed; neighbours the pager keeps alive stay started. Being
			// a state adapter, it saves and drops fragments that move out of range.
			super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		}

		@Override
		public int getCount() {
			return details.size();
		}

		@Override
		public Fragment getItem(int position) {
			// Copies one row into the fragment's arguments, so a fragment the manager restores can
			// rebuild from its bundle without details.
			int idKitab = details.get(position).getId_kitab();
			int idKitabMenu = details.get(position).getId_kitab_menu();
			String kitabMenu = details.get(position).getKitab_menu();
			String kitabDetail = details.get(position).getKitab_detail();
			String summary = details.get(position).getSummary();
			// Example: ids 3 and 7, menu "Bab" and summary "S" give "3-7#PEMISAH#Bab\n\nS".
			String attrValue = new StringBuilder().append(idKitab).append("-").append(idKitabMenu).append("#PEMISAH#").append(kitabMenu).append( "\n\n" ).append(summary).toString();

			Fragment fragment = new PlaceholderFragment();
			Bundle args = new Bundle();
			args.putString("kitab_menu", kitabMenu);
			args.putString("kitab_detail", kitabDetail);
			args.putString("attr_value", attrValue);
			fragment.setArguments(args);
			return fragment;
		}

	}

	/**
	 * Static, with a public no-argument constructor, so the fragment manager can recreate it. All
	 * its data comes from the arguments bundle.
	 */
	public static class PlaceholderFragment extends Fragment {

		@BindView(R.id.webview) public WebView webview;

		public HadithUtils helper;

		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.item_belvilor_najah_detail, container, false);
			ButterKnife.bind(this, rootView);

			helper = new HadithUtils();

			WebSettings ws = webview.getSettings();
			ws.setDefaultTextEncodingName("utf-8");
			String kitabMenu = getArguments().getString("kitab_menu");
			String kitabDetail = getArguments().getString("kitab_detail");
			// Turns text line breaks into HTML breaks, since HTML would otherwise fold them into
			// spaces.
			kitabDetail = kitabDetail.replace("\n", "<br>");
			String attrValue = getArguments().getString("attr_value");
			// JavaScript is on so the page can call the object registered below as
			// AndroidInterface, which is handed attrValue.
			ws.setJavaScriptEnabled(true);
			webview.addJavascriptInterface(new WebAppInterface(getContext(), 3, attrValue), "AndroidInterface");
			webview.setVerticalScrollBarEnabled(false);
			String htmlData = helper.buildHadithHtml(getContext(), kitabMenu, kitabDetail);
			// With a null base URL the HTML loads as about:blank.
			webview.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
			webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			// Returning true consumes the long press, so the WebView's own text selection does not
			// start.
			webview.setOnLongClickListener((View p0)-> {
                return true;
            });

			return rootView;
		}

	}

}
