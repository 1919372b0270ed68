/*
 * Screen that shows a one-column list of kitabs. onCreate reads URLs and query parts from config
 * prefs, resolves the module path when it is still "AHA", and loads the list. loadKitabs tries the
 * main URL and then the backup, each response refilling the shared kitabs list before
 * showKitabList swaps the shimmer for the list. A failure at either step hides the shimmer and
 * shows the error layout, whose refresh button, wired in the view binding, repeats whichever step
 * is pending.
 */
package id.dev.bukhari.activity.belvilor_najah;

import android.app.Activity;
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
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import app.belvilor.BelvilorNajahAdapter;
import app.common.HadithUtils;
import app.common.PreferenceManager;

import id.dev.bukhari.R;
import id.dev.bukhari.libs.base.BaseMenuActivity;
import id.dev.bukhari.model.belvilor_najah.BelvilorNajah;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the Belvilor Najah kitabs fetched over the network. The module path comes from the
 * "belvilor_najah" pref, or from config_modul/belvilor_najah/url while the pref holds "AHA".
 */
public class BelvilorNajahActivity extends BaseMenuActivity {

	@BindView(R.id.title_toolbar) public TextView titleToolbar;
	@BindView(R.id.toolbar) public Toolbar toolbar;
	@BindView(R.id.recyclerview_belvilor_najah) public RecyclerView recyclerviewBelvilorNajah;
	@BindView(R.id.ad_container) public FrameLayout adContainer;
	@BindView(R.id.shimmer_layout) public RelativeLayout shimmerLayout;
	@BindView(R.id.btn_refresh) public TextView btnRefresh;
	@BindView(R.id.layout_error_connection) public LinearLayout layoutErrorConnection;

	public HadithUtils helper;
	public PreferenceManager preferences;
	/**
	 * This activity, kept for use as a context inside listeners and lambdas.
	 */
	public Activity activity = this;
	public RecyclerView.Adapter adapter;
	/**
	 * Shared by every response: each response clears and refills it, and every new adapter is
	 * built on it.
	 */
	public List<BelvilorNajah> kitabs = new ArrayList<>();

	/**
	 * Read once in onCreate; fetchPath replaces belvilorNajahPath once the database answers.
	 */
	public String mainUrl, drcUrl, configQuery, appsId, belvilorNajahPath;

	/**
	 * Builds a new adapter over the current kitabs, then swaps the shimmer placeholder for the
	 * list.
	 */
	public void showKitabList() {
		recyclerviewBelvilorNajah.setHasFixedSize(true);
		// A span count of 1 makes the grid a single column.
		GridLayoutManager manager = new GridLayoutManager(activity, 1);
		recyclerviewBelvilorNajah.setLayoutManager(manager);
		// A fresh adapter each time, so a load after a retry shows the refilled list.
		adapter = new BelvilorNajahAdapter(activity, kitabs);
		adapter.notifyDataSetChanged();
		recyclerviewBelvilorNajah.setAdapter(adapter);
		// The shimmer is hidden only here or on a failure, so it stays up while any request is
		// pending.
		shimmerLayout.setVisibility(View.GONE);
		recyclerviewBelvilorNajah.setVisibility(View.VISIBLE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_belvilor_najah);
		// Must run before any bound field is used below; those fields are null until then.
		ButterKnife.bind(this);

		setSupportActionBar(toolbar);
		// getSupportActionBar is non-null here because setSupportActionBar ran just before.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		helper = new HadithUtils();
		preferences = new PreferenceManager(activity);
		helper.loadAd(activity, getString(R.string.banner_ad_safinah), getString(R.string.interstitial_ad_safinah), adContainer, recyclerviewBelvilorNajah, null, null);

		mainUrl = preferences.getConfigString("main_url");
		drcUrl = preferences.getConfigString("drc_url");
		// Example: session value "&s=x" and version "7" give "&s=x&ver=7", which every request
		// appends after apps_id.
		configQuery = preferences.getConfigString("url_date_session") + "&ver=" + preferences.getConfigString("confsafinatun_najah");
		appsId = preferences.getConfigString("apps_id");
		belvilorNajahPath = preferences.getConfigString("belvilor_najah");

		titleToolbar.setText(R.string.title_belvilor_najah);

		// "AHA" marks that the module path still has to be read from the database.
		if (belvilorNajahPath.equals("AHA")) {
			// The lookup calls loadKitabs itself once the path is known.
			fetchPath();
		} else {
			loadKitabs();
		}

		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The toolbar's up arrow just closes this screen.
				finish();
			}
		});
	}

	/**
	 * Reads config_modul/belvilor_najah. Its url child becomes the module path, stored under
	 * "belvilor_najah" for the menu and detail screens, and the kitabs are loaded. On cancel the
	 * pref goes back to "AHA" and the error layout replaces the shimmer.
	 */
	public void fetchPath() {
		// A single-value read fires once and is then removed, so a retry has to call fetchPath
		// again.
		FirebaseDatabase.getInstance()
				.getReference()
				.child("config_modul")
				.child("belvilor_najah")
				.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot snapshot) {
						// The url child must exist; a null value would throw on toString().
						belvilorNajahPath = snapshot.child("url").getValue().toString();
						preferences.putString("belvilor_najah", belvilorNajahPath);
						loadKitabs();
					}

					@Override
					public void onCancelled(DatabaseError error) {
						// Resets the pref, so the next launch looks the path up again.
						preferences.putString("belvilor_najah", "AHA");
						// A null message is replaced, so the log always gets text.
						String message = error.getMessage() == null ? "Error not have description" : error.getMessage();
						// Logged under the fixed key firebase_error, while request failures log
						// under the module path.
						helper.logButtonClick(activity, "log_error", "firebase_error", message);
						shimmerLayout.setVisibility(View.GONE);
						layoutErrorConnection.setVisibility(View.VISIBLE);
					}
				});
	}

	/**
	 * Tries mainUrl, then drcUrl once; when both fail the error layout shows until the refresh
	 * button is pressed.
	 */
	public void loadKitabs() {
		// The first attempt uses mainUrl, with isDrc false.
		requestKitabs(new KitabLoadListener() {
			@Override
			public void onLoadSucceeded() {
				showKitabList();
			}

			@Override
			public void onLoadFailed() {
				// The fallback sits inside the first failure, so drcUrl is tried at most once per
				// call and only after mainUrl failed.
				requestKitabs(new KitabLoadListener() {
					@Override
					public void onLoadSucceeded() {
						showKitabList();
					}

					@Override
					public void onLoadFailed() {
						// Only the second failure shows the error layout; the first leaves just
						// its log entry.
						shimmerLayout.setVisibility(View.GONE);
						layoutErrorConnection.setVisibility(View.VISIBLE);
					}
				}, true);
			}
		}, false);
	}

	/**
	 * Asks for data_type=0, the kitab list. Each response replaces the kitabs; a body that can't
	 * be read counts as a failure only.
	 */
	public void requestKitabs(final KitabLoadListener listener, Boolean isDrc) {
		String url = isDrc ? drcUrl : mainUrl;
		// Example: base "B/", path "p", apps_id "9" and query "&s=x&ver=7" give
		// "B/v1/p?apps_id=9&s=x&ver=7&data_type=0"; the base must end with a slash since "v1/"
		// follows directly.
		String fullUrl = new StringBuilder().append( url ).append("v1/").append( belvilorNajahPath ).append("?apps_id=").append( appsId ).append( configQuery ).append("&data_type=0").toString();

		Response.Listener<String> response = (String result) -> {
			// Cleared before parsing; if parsing fails partway, the entries read so far stay in
			// kitabs until the next response clears them.
			kitabs.clear();
			try {
				JSONArray jsonArray = new JSONObject(result).getJSONArray("result");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					// id_kitab must be a numeric string, as it is parsed with Integer.valueOf;
					// kitab and total_menu stay strings.
					kitabs.add(new BelvilorNajah(Integer.valueOf(jsonObject.getString("id_kitab")), jsonObject.getString("kitab"),
							jsonObject.getString("total_menu")));
				}
			} catch (JSONException e) {
				// The return below skips onLoadSucceeded, so each response triggers exactly one
				// callback.
				listener.onLoadFailed();
				// Stage code -2- marks a parse failure and -3- below a network failure; the
				// message starts with the base URL tried.
				String message = e.getMessage() == null ? url + "-2-" + "Error not have description" : url + "-2-" + e.getMessage();
				helper.logButtonClick(activity, "log_error", belvilorNajahPath, message);
				return;
			}
			listener.onLoadSucceeded();
		};

		// Volley calls this for network failures and error status codes; kitabs is left as it was.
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
	 * Callbacks for requestKitabs.
	 */
	public interface KitabLoadListener {
		/**
		 * Exactly one of the two is called per request, on the main thread where Volley delivers
		 * responses.
		 */
		void onLoadSucceeded();
		void onLoadFailed();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		finish();
	}

}
