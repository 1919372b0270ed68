/*
 * Pager screen for one kitab's topic pages. onCreate reads the extras and config prefs, picks the
 * start page from a saved position or the extra, and calls loadDetails, which tries the main URL
 * and then the backup and on success builds a DetailPagerAdapter over the shared details list. The
 * bottom navigation reads the current page's attr_value argument to report or share it. On restart
 * the position is saved and the activity recreated, so it reopens on that page.
 */
package id.dev.bukhari.activity.belvilor_najah;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.common.HadithUtils;
import app.common.PreferenceManager;

import e.a.a.belvilor.pager.BelvilorDetailPageListener;

import id.dev.bukhari.R;
import id.dev.bukhari.activity.belvilor_najah.offline.BelvilorNajahDetailOfflineActivity.PlaceholderFragment;
import id.dev.bukhari.libs.base.BaseMenuActivity;
import id.dev.bukhari.model.belvilor_najah.BelvilorNajahDetail;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pages through one kitab's topic texts fetched over the network, starting at a saved or
 * passed-in position. Expects the "id_kitab", "kitab" and "position" extras. The pages are the
 * offline screen's PlaceholderFragment.
 */
public class BelvilorNajahDetailActivity extends BaseMenuActivity {

	@BindView(R.id.title_toolbar) public TextView titleToolbar;
	@BindView(R.id.toolbar) public Toolbar toolbar;
	@BindView(R.id.viewPager) public ViewPager viewPager;
	@BindView(R.id.ad_container) public FrameLayout adContainer;
	@BindView(R.id.nav_view) public BottomNavigationView navView;
	@BindView(R.id.btn_refresh) public TextView btnRefresh;
	@BindView(R.id.layout_error_connection) public LinearLayout layoutErrorConnection;

	/**
	 * Page opened after a load; set in onCreate and saved in onRestart.
	 */
	public int currentPosition;
	/**
	 * Null until the first load succeeds; each success builds a new one.
	 */
	public DetailPagerAdapter pagerAdapter;
	public HadithUtils helper;
	public PreferenceManager preferences;
	public Activity activity = this;
	/**
	 * Refilled by each response and read by the adapter's getCount and getItem.
	 */
	public List<BelvilorNajahDetail> details = new ArrayList<>();
	/**
	 * Kept so onRestart can put the current position into it before recreating.
	 */
	public Intent intent;
	public Bundle extras;

	public String kitab, idKitab, positionExtra, mainUrl, drcUrl, configQuery, appsId, belvilorNajahPath;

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
		helper.loadAd(activity, getString(R.string.banner_ad_safinah), null, adContainer, null, viewPager, null);

		intent = getIntent();
		extras = intent.getExtras();

		// getExtras must be non-null; all three extras are read as strings.
		idKitab = extras.getString("id_kitab");
		kitab = extras.getString("kitab");
		positionExtra = extras.getString("position");

		mainUrl = preferences.getConfigString("main_url");
		drcUrl = preferences.getConfigString("drc_url");
		configQuery = preferences.getConfigString("url_date_session") + "&ver=" + preferences.getConfigString("confsafinatun_najah");
		appsId = preferences.getConfigString("apps_id");
		belvilorNajahPath = preferences.getConfigString("belvilor_najah");

		// A stored 0 means no saved position; it falls back to the "position" extra.
		int last_position = preferences.getInt2("last_position_belvilor");
		// Example: nothing saved (0) and extra "4" start at page 4; a saved 7 wins over the extra.
		currentPosition = last_position == 0 ? Integer.valueOf(positionExtra) : last_position;

		titleToolbar.setText(kitab);

		// The load runs before the listeners below are set; Volley delivers its callbacks later on
		// the main thread, after onCreate returns.
		loadDetails();

		viewPager.addOnPageChangeListener(new BelvilorDetailPageListener(this));
		// Group 0 is made non-checkable, so report and share act as buttons and no item stays
		// highlighted.
		navView.getMenu().setGroupCheckable(0, false, true);
		navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
			@Override
			public boolean onNavigationItemSelected(MenuItem item) {
				// With no pages there is nothing to report or share, so an error toast shows
				// instead.
				if (details.isEmpty()) {
					helper.showErrorToast(activity);
					return true;
				}
				// For a FragmentStatePagerAdapter this returns the fragment already held for the
				// current page, so its arguments describe what is shown.
				PlaceholderFragment fragment = (PlaceholderFragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
				String attrValue = fragment.getArguments().getString("attr_value");
				switch (item.getItemId()) {
					case R.id.navigation_report:
						// Only the part before the separator is reported: "1-5#PEMISAH#M\n\nS"
						// gives the key "1-5".
						helper.showReportDialog(activity, 3, attrValue.split("#PEMISAH#")[0]);
						return true;
					case R.id.navigation_share:
						// Share gets the whole value: key, menu and summary.
						helper.shareHadith(activity, 3, attrValue);
						return true;
				}
				// Other items are not handled, and false leaves them unselected.
				return false;
			}
		});

		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	/**
	 * Tries mainUrl, then drcUrl once; when both fail the error layout shows until the refresh
	 * button calls this again. A success shows the pager at currentPosition.
	 */
	public void loadDetails() {
		requestDetails(new DetailLoadListener() {
			@Override
			public void onLoadSucceeded() {
				showPages();
			}

			@Override
			public void onLoadFailed() {
				// The fallback sits inside the first failure, so drcUrl is tried once and only
				// after mainUrl failed.
				requestDetails(new DetailLoadListener() {
					@Override
					public void onLoadSucceeded() {
						showPages();
					}

					@Override
					public void onLoadFailed() {
						// There is no shimmer here, so only the error layout is shown.
						layoutErrorConnection.setVisibility(View.VISIBLE);
					}
				}, true);
			}
		}, false);
	}

	/**
	 * Builds a fresh adapter over details each time, then jumps to currentPosition; ViewPager
	 * clamps a position past the last page to the last one.
	 */
	public void showPages() {
		pagerAdapter = new DetailPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(currentPosition);
	}

	/**
	 * Asks for data_type=2, the topic texts of the kitab. Each response replaces the details; a
	 * body that can't be read counts as a failure only.
	 */
	public void requestDetails(final DetailLoadListener listener, Boolean isDrc) {
		String url = isDrc ? drcUrl : mainUrl;
		// Example: base "B/", path "p", apps_id "9", query "&q" and kitab "3" give
		// "B/v1/p?apps_id=9&q&data_type=2&id_kitab=3".
		String fullUrl = new StringBuilder().append( url ).append("v1/").append( belvilorNajahPath ).append("?apps_id=").append( appsId ).append( configQuery ).append("&data_type=2&id_kitab=").append( idKitab ).toString();

		Response.Listener<String> response = (String result) -> {
			// Cleared before parsing; if parsing fails partway, the entries read so far stay until
			// the next response clears them.
			details.clear();
			try {
				JSONArray jsonArray = new JSONObject(result).getJSONArray("result");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					// id_kitab and id_kitab_menu must be numeric strings, as Integer.valueOf
					// parses them; the texts stay strings.
					details.add(new BelvilorNajahDetail(Integer.valueOf(jsonObject.getString("id_kitab")),
							Integer.valueOf(jsonObject.getString("id_kitab_menu")), jsonObject.getString("kitab_menu"),
							jsonObject.getString("kitab_detail"), jsonObject.getString("summary")));
				}
			} catch (JSONException e) {
				// The return skips onLoadSucceeded, so each response triggers exactly one
				// callback.
				listener.onLoadFailed();
				// -2- marks a parse failure and -3- below a network failure; both are logged under
				// the module path, starting with the base URL tried.
				String message = e.getMessage() == null ? url + "-2-" + "Error not have description" : url + "-2-" + e.getMessage();
				helper.logButtonClick(activity, "log_error", belvilorNajahPath, message);
				return;
			}
			listener.onLoadSucceeded();
		};

		Response.ErrorListener error = (VolleyError volleyError) -> {
			listener.onLoadFailed();
			String message = volleyError.getMessage() == null ? url + "-3-" + "Error not have description" : url + "-3-" + volleyError.getMessage();
			helper.logButtonClick(activity, "log_error", belvilorNajahPath, message);
		};

		StringRequest request = new StringRequest(
				Request.Method.GET,
				fullUrl,
				response,
				error
		);

		// Each call creates its own request queue.
		Volley.newRequestQueue(activity).add(request);
	}

	/**
	 * Callbacks for requestDetails.
	 */
	public interface DetailLoadListener {
		void onLoadSucceeded();
		void onLoadFailed();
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
		// reopens on currentPosition, page 0 included.
		preferences.putInt("last_position_belvilor", currentPosition);
		// Kept in this same intent object, so recreate() sees the updated extra.
		intent.putExtra("position", String.valueOf(currentPosition));
		// recreate() runs onCreate again, which re-reads the saved position and reloads the pages
		// over the network.
		this.recreate();
	}

	/**
	 * Creates a new PlaceholderFragment for each page from the entries in details.
	 */
	public class DetailPagerAdapter extends FragmentStatePagerAdapter {

		public DetailPagerAdapter(FragmentManager fragmentManager) {
			// Only the visible fragment is resumed; fragments that leave the window are destroyed,
			// keeping only their saved state.
			super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		}

		@Override
		public int getCount() {
			// Zero while nothing is loaded, so the pager then shows no pages.
			return details.size();
		}

		@Override
		public Fragment getItem(int position) {
			// position runs from 0 to getCount() - 1, so it always indexes an entry of details.
			BelvilorNajahDetail detail = details.get(position);
			// Example: ids 1 and 5, menu "M" and summary "S" give "1-5#PEMISAH#M\n\nS".
			String attrValue = new StringBuilder().append(detail.getId_kitab()).append("-").append(detail.getId_kitab_menu()).append("#PEMISAH#").append(detail.getKitab_menu()).append( "\n\n" ).append(detail.getSummary()).toString();

			Fragment fragment = new PlaceholderFragment();
			Bundle args = new Bundle();
			args.putString("kitab_menu", detail.getKitab_menu());
			args.putString("kitab_detail", detail.getKitab_detail());
			// The bottom navigation reads this value back to report or share the page.
			args.putString("attr_value", attrValue);
			fragment.setArguments(args);
			return fragment;
		}

	}

}
