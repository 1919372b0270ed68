/*
 * Shows a kitab's menu list fetched over HTTP. onCreate reads the server roots and query parts
 * from stored config, and the kitab id and title from the intent extras. It then calls loadMenus
 * on the main server with a BelvilorMenuRetryListener. loadMenus sends one Volley GET, parses the
 * JSON answer into the shared menus list and reports to the listener. showMenuList puts menus into
 * the RecyclerView and swaps the shimmer placeholder for it. Each failure is logged through
 * helper.logButtonClick with a code that tells where it failed.
 */
package id.dev.bukhari.activity.belvilor_najah;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import app.common.HadithUtils;
import app.common.PreferenceManager;
import app.belvilor.BelvilorNajahMenuAdapter;

import e.a.a.belvilor.pager.BelvilorMenuRetryListener;

import id.dev.bukhari.R;
import id.dev.bukhari.libs.base.BaseMenuActivity;
import id.dev.bukhari.model.belvilor_najah.BelvilorNajahMenu;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BelvilorNajahMenuActivity extends BaseMenuActivity {

	@BindView(R.id.title_toolbar) public TextView titleToolbar;
	@BindView(R.id.toolbar) public Toolbar toolbar;
	@BindView(R.id.recyclerview_belvilor_najah) public RecyclerView recyclerviewBelvilorNajah;
	@BindView(R.id.ad_container) public FrameLayout adContainer;
	@BindView(R.id.shimmer_layout) public RelativeLayout shimmerLayout;
	@BindView(R.id.btn_refresh) public TextView btnRefresh;
	@BindView(R.id.layout_error_connection) public LinearLayout layoutErrorConnection;

	public HadithUtils helper;
	public PreferenceManager preferences;
	public Activity activity = this;
	public RecyclerView.Adapter adapter;
	public Intent intent;
	public Bundle extras;
	/**
	 * loadMenus fills this list and the adapter built in showMenuList shows it. Nothing in this
	 * class reassigns it, so an adapter keeps the same object across refills.
	 */
	public List<BelvilorNajahMenu> menus = new ArrayList<>();

	/**
	 * kitab and kitabMenu, and idKitab and idKitabMenu on the next line, are scratch values for
	 * each parsed row and keep the last row's values. The other strings are set once in onCreate.
	 */
	public String kitabTitle, idKitabExtra, kitab, kitabMenu, mainUrl, drcUrl, configQuery, appsId, belvilorNajahPath;
	public int idKitab, idKitabMenu;

	/**
	 * Needs menus to be filled first. A new adapter is built on each call, and setAdapter replaces
	 * any earlier one.
	 */
	public void showMenuList() {
		recyclerviewBelvilorNajah.setHasFixedSize(true);
		// A grid of one column, so rows are laid out as a plain vertical list.
		GridLayoutManager manager = new GridLayoutManager(activity, 1);
		recyclerviewBelvilorNajah.setLayoutManager(manager);
		adapter = new BelvilorNajahMenuAdapter(activity, menus);
		adapter.notifyDataSetChanged();
		recyclerviewBelvilorNajah.setAdapter(adapter);
		shimmerLayout.setVisibility(View.GONE);
		recyclerviewBelvilorNajah.setVisibility(View.VISIBLE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_belvilor_najah);
		ButterKnife.bind(this);

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		helper = new HadithUtils();
		preferences = new PreferenceManager(activity);
		intent = getIntent();
		extras = intent.getExtras();
		helper.loadAd(activity, getString(R.string.banner_ad_safinah), getString(R.string.interstitial_ad_safinah), adContainer, recyclerviewBelvilorNajah, null, null);

		mainUrl = preferences.getConfigString("main_url");
		drcUrl = preferences.getConfigString("drc_url");

		// Appended right after apps_id in the request URL. The url_date_session value goes in as
		// stored, followed by &ver= and the stored version.
		configQuery = preferences.getConfigString("url_date_session") + "&ver=" + preferences.getConfigString("confsafinatun_najah");
		appsId = preferences.getConfigString("apps_id");
		belvilorNajahPath = preferences.getConfigString("belvilor_najah");

		// The intent must carry extras: id_kitab goes into the request and kitab into the toolbar
		// title.
		idKitabExtra = extras.getString("id_kitab");
		kitabTitle = extras.getString("kitab");

		titleToolbar.setText(kitabTitle);

		// Boolean.FALSE selects mainUrl; passing true would select drcUrl.
		loadMenus(new BelvilorMenuRetryListener(this), Boolean.FALSE);

		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

	}

	/**
	 * isDrc must not be null, since the if unboxes it. Example: with root U, path P and apps id A,
	 * the request goes to U + "v1/P?apps_id=A" + configQuery + "&data_type=1&id_kitab=" +
	 * idKitabExtra, so U needs a trailing slash. The chosen root also prefixes every logged error
	 * message.
	 */
	public void loadMenus(final MenuLoadListener listener, Boolean isDrc) {
		String url;
		if (isDrc) {
			url = drcUrl;
		} else {
			url = mainUrl;
		}
		String fullUrl = new StringBuilder().append( url ).append("v1/").append( belvilorNajahPath ).append("?apps_id=").append( appsId ).append( configQuery ).append("&data_type=1&id_kitab=").append( idKitabExtra ).toString();

		// Volley delivers this on the main thread, so menus is changed only there.
		Response.Listener<String> response = (String result) -> {
			try {
				// Throws, and falls through to code -2-, when the body is not a JSON object or has
				// no "result" array.
				JSONArray jsonArray = new JSONObject(result).getJSONArray("result");
				// The list is refilled from each answer, so a retry does not repeat rows.
				menus.clear();

				for (int i = 0; i < jsonArray.length(); i++) {
					// A bad row is logged with code "-1-" and ends this answer with onLoadFailed alone.
					try {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						// Both ids arrive as JSON strings and are parsed to int.
						idKitab = Integer.valueOf(jsonObject.getString("id_kitab"));
						idKitabMenu = Integer.valueOf(jsonObject.getString("id_kitab_menu"));
						kitab = jsonObject.getString("kitab");
						kitabMenu = jsonObject.getString("kitab_menu");
						BelvilorNajahMenu menu = new BelvilorNajahMenu(idKitab, idKitabMenu, kitab, kitabMenu);
						menus.add(menu);
					} catch (JSONException e) {
						listener.onLoadFailed();
						String message = e.getMessage() == null ? url + "-1-Error not have description" : url + "-1-" + e.getMessage();
						helper.logButtonClick(activity, "log_error", belvilorNajahPath, message);
						return;
					}
				}
			} catch (JSONException e) {
				// A failure at this level leaves menus as it was, because clear runs only after
				// "result" is found.
				listener.onLoadFailed();
				String message = e.getMessage() == null ? url + "-2-" + "Error not have description" : url + "-2-" + e.getMessage();
				helper.logButtonClick(activity, "log_error", belvilorNajahPath, message);
				return;
			}
			// Runs only when every row was read; a listener gets one call for one response.
			listener.onLoadSucceeded();
		};

		// Failures that Volley reports for the request itself, such as no connection or an error
		// status, come here. They are logged with code -3-.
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

		// Each call creates a new request queue and adds the request to it. add returns at once,
		// and the answer arrives later through the listeners above.
		Volley.newRequestQueue(activity).add(request);
	}

	/**
	 * Callbacks for loadMenus. Each response calls one of them once.
	 */
	public interface MenuLoadListener {
		void onLoadSucceeded();
		void onLoadFailed();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		finish();
	}

}
