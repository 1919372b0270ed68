/*
 * Loads the kitabs of one imam from a server and shows them in a one-column list, with a shimmer
 * placeholder until the rows arrive and an error panel when neither server answers usably.
 * onCreate reads the server bases, app id and query suffix from PreferenceManager, reads the imam
 * from the intent, then either asks Firebase for the source path or calls loadWithFallback at
 * once. loadWithFallback calls loadGarnovia against the main server and, on any error, once more
 * against the drc server; a success from either ends in showResults. The kitabs list and
 * garnoviaSource are the shared state: the response listener fills the list that showResults hands
 * to the adapter, and every URL is built from garnoviaSource. The interstitial ad is loaded in
 * onCreate and used when leaving the screen.
 */
package id.dev.bukhari.activity.kitab_garnovia;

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

import app.adapter.garnovia.GarnoviaKitabAdapter;
import app.common.HadithUtils;
import app.common.PreferenceManager;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.android.volley.toolbox.Volley;

import id.dev.bukhari.R;
import id.dev.bukhari.libs.base.BaseMenuAllGarnoviaActivity;
import id.dev.bukhari.model.kitab_garnovia.GarnoviaKitab;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the kitabs of one imam. The caller must pass "id_imam" and "nama_imam" as intent extras.
 * The source path is chosen as in GarnoviaImamActivity: "AHA" in the "garnovia" pref triggers a
 * Firebase read first.
 */
public class GarnoviaKitabActivity extends BaseMenuAllGarnoviaActivity {
    @BindView(R.id.title_toolbar)
    public TextView titleToolbar;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recyclerview_kitab)
    public RecyclerView recyclerviewKitab;
    @BindView(R.id.ad_container)
    public FrameLayout adContainer;
    @BindView(R.id.shimmer_layout)
    public RelativeLayout shimmerLayout;
    /**
     * The kitab fields are scratch values overwritten by each parsed row, so after a load they
     * hold the last row's values; imamId and imamName come from the intent instead and stay fixed.
     */
    public String imamId, imamName, kitabId, kitabArabic, kitabIndonesia, totalBab, totalGarnovia;
    public String minRow, maxRow;
    public Intent mIntent;
    public Bundle bundle;
    /**
     * Filled from the row's "id" string, so "12" becomes 12.
     */
    public int rowId;
    public String kitabImamId;
    /**
     * Read once in onCreate; a refresh reuses these values.
     */
    public String mainUrl, drcUrl, appsId, confKitab;
    public RecyclerView.Adapter adapter;
    /**
     * Each response clears and refills this same list object, and showResults passes it to a new
     * adapter.
     */
    public List<GarnoviaKitab> kitabs = new ArrayList<>();
    /**
     * Created in onCreate, loaded through adHelper.loadAd, and passed to exitWithAd on back press
     * and on the toolbar up arrow.
     */
    public InterstitialAd interstitialAd;
    public Activity context = GarnoviaKitabActivity.this;
    @BindView(R.id.btn_refresh)
    public TextView btnRefresh;
    @BindView(R.id.layout_error_connection)
    public LinearLayout layoutErrorConnection;
    /**
     * Inserted after "v1/" in the URL; it holds "AHA" until a Firebase read replaces it.
     */
    public String garnoviaSource;
    public PreferenceManager prefHelper;
    public HadithUtils adHelper;

    // ======================== Callback interface ========================//

    public interface KitabLoadCallback {
        void onSuccess();

        void onError();
    }

    // ======================== Fetch logic ========================//
    // isDrc: true requests the drc server instead of the main one
    public void loadGarnovia(KitabLoadCallback callback, Boolean isDrc) {
        // isDrc false uses mainUrl, true uses drcUrl. The imam filter is appended, so with imamId
        // "3" the tail ends "&data_type=1&imam_id=3"; imamId must be read from the intent before
        // this runs.
        String beforeUrl = isDrc ? drcUrl : mainUrl;
        String url = beforeUrl + "v1/" + garnoviaSource + "?apps_id=" + appsId + confKitab + "&data_type=1&imam_id=" + imamId;
        // A GET whose body arrives as a String; beforeUrl is captured by both listeners for the
        // log prefix.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Throws when "result" is missing or not an array, which lands in the
                            // outer catch as "-2-".
                            JSONArray resultArray = jsonObject.getJSONArray("result");
                            kitabs.clear();
                            // Each answer fills the list afresh, so the rows of a failed main
                            // answer are not kept beside the drc answer's. Each row is parsed in
                            // its own try, so a row missing a field is logged with "-1-" and ends
                            // this answer; "-2-" marks an unparsable body and "-3-" a network
                            // error, each prefixed by the server base.
                            for (int i = 0; i < resultArray.length(); i++) {
                                try {
                                    JSONObject resultJSON = resultArray.getJSONObject(i);
                                    rowId = Integer.valueOf(resultJSON.getString("id"));
                                    kitabImamId = resultJSON.getString("id_imam");
                                    kitabId = resultJSON.getString("id_kitab");
                                    kitabIndonesia = resultJSON.getString("kitab_indonesia");
                                    kitabArabic = resultJSON.getString("kitab_arabic");
                                    totalBab = resultJSON.getString("total_bab");
                                    totalGarnovia = resultJSON.getString("total_garnovia");
                                    // min_row and max_row stay strings and are passed to
                                    // GarnoviaKitab as received.
                                    minRow = resultJSON.getString("min_row");
                                    maxRow = resultJSON.getString("max_row");
                                    GarnoviaKitab garnoviaKitab = new GarnoviaKitab(rowId, kitabImamId, kitabId, kitabIndonesia, kitabArabic, totalBab, totalGarnovia, minRow, maxRow);
                                    kitabs.add(garnoviaKitab);
                                } catch (JSONException e) {
                                    // onError runs before logging; in loadWithFallback it starts
                                    // the drc request or shows the error panel.
                                    callback.onError();

                                    String descError;
                                    if (e.getMessage() == null) {
                                        descError = beforeUrl + "-1-Error not have description";
                                    } else {
                                        descError = beforeUrl + "-1-" + e.getMessage();
                                    }
                                    adHelper.logButtonClick(context, "log_error", garnoviaSource, descError);
                                    return;
                                }
                            }
                        } catch (JSONException e) {
                            callback.onError();

                            String descError;
                            if (e.getMessage() == null) {
                                descError = beforeUrl + "-2-" + "Error not have description";
                            } else {
                                descError = beforeUrl + "-2-" + e.getMessage();
                            }
                            adHelper.logButtonClick(context, "log_error", garnoviaSource, descError);
                            return;
                        }
                        // Reached only when the loop finishes, so an empty "result" array still
                        // counts as success and shows an empty list.
                        callback.onSuccess();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures from Volley arrive here and take the same fallback as
                // a parse error.
                callback.onError();

                String descError;
                if (error.getMessage() == null) {
                    descError = beforeUrl + "-3-" + "Error not have description";
                } else {
                    descError = beforeUrl + "-3-" + error.getMessage();
                }
                adHelper.logButtonClick(context, "log_error", garnoviaSource, descError);

            }
        });
        // A new request queue is made on every call, so the main and drc requests each run in
        // their own queue.
        Volley.newRequestQueue(context).add(stringRequest);
    }

    /**
     * On success the Firebase path is saved under "garnovia" and loading starts; on cancel the pref
     * goes back to "AHA" so the next open retries Firebase, and the error panel replaces the
     * shimmer.
     */
    public void fetchRemoteConfig() {
        FirebaseDatabase.getInstance()
                .getReference()
                .child("config_modul")
                .child("kitab_garnovia")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // The "url" child is read as a string and becomes the path segment for
                        // both servers.
                        garnoviaSource = snapshot.child("url").getValue().toString();
                        prefHelper.putString("garnovia", garnoviaSource);
                        // Loading starts only after garnoviaSource is set, so the URL uses the
                        // fetched path rather than "AHA".
                        loadWithFallback();
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        prefHelper.putString("garnovia", "AHA");

                        String errMsg = error.getMessage() != null
                                ? error.getMessage()
                                : "Error not have description";
                        adHelper.logButtonClick(context, "log_error", "firebase_error", errMsg);

                        shimmerLayout.setVisibility(View.GONE);
                        layoutErrorConnection.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * At most two requests run: main first, then drc only if main failed. For example, a network
     * error from main followed by a good drc answer still shows the list.
     */
    public void loadWithFallback() {
        loadGarnovia(new KitabLoadCallback() {
            @Override
            public void onSuccess() {
                showResults();
            }

            @Override
            public void onError() {
                // Same URL parts as the first request, with drcUrl as the base.
                loadGarnovia(new KitabLoadCallback() {
                    @Override
                    public void onSuccess() {
                        showResults();
                    }

                    @Override
                    public void onError() {
                        // Reached only when both servers failed; the refresh button starts the
                        // sequence again.
                        shimmerLayout.setVisibility(View.GONE);
                        layoutErrorConnection.setVisibility(View.VISIBLE);
                    }
                }, Boolean.TRUE);
            }
        }, Boolean.FALSE);
    }

    /**
     * A new adapter is built on each success rather than updating the old one.
     */
    public void showResults() {
        recyclerviewKitab.setHasFixedSize(true);
        // A span count of 1 gives a single column.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 1);
        recyclerviewKitab.setLayoutManager(layoutManager);
        // imamName is passed along with the rows.
        adapter = new GarnoviaKitabAdapter(context, kitabs, imamName);
        adapter.notifyDataSetChanged();
        recyclerviewKitab.setAdapter(adapter);
        // The shimmer hides only once the list is ready.
        shimmerLayout.setVisibility(View.GONE);
        recyclerviewKitab.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, and the exit goes through the interstitial helper.
        adHelper.exitWithAd(interstitialAd, context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garnovia_kitab);

        ButterKnife.bind(GarnoviaKitabActivity.this);

        //Toolbar
        setSupportActionBar(toolbar);
        // The action bar is non-null here because setSupportActionBar ran just before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        adHelper = new HadithUtils();
        prefHelper = new PreferenceManager(context);

        //Interstitial ad
        interstitialAd = new InterstitialAd(context);

        //Ads
        adHelper.loadAd(context, getString(R.string.banner_ad_garnovia), getString(R.string.interstitial_ad_garnovia), adContainer, recyclerviewKitab, null, interstitialAd);

        // "v1/" is appended directly to these bases, so each stored value must already end with
        // the path separator.
        mainUrl = prefHelper.getConfigString("main_url");
        drcUrl = prefHelper.getConfigString("drc_url");

        //Session and version query suffix
        confKitab = prefHelper.getConfigString("url_date_session") + "&ver=" + prefHelper.getConfigString("confkitab_garnovia");
        // appsId is followed directly by confKitab in the query, with no separator added between
        // them.
        appsId = prefHelper.getConfigString("apps_id");

        //Switcher
        garnoviaSource = prefHelper.getConfigString("garnovia");

        //Mendapatkan data extra dari intent
        mIntent = getIntent();
        // The extras must be present, since "id_imam" and "nama_imam" are read from this bundle
        // next.
        bundle = mIntent.getExtras();
        imamId = bundle.getString("id_imam");
        imamName = bundle.getString("nama_imam");
        // The toolbar title shows the imam name passed in.
        titleToolbar.setText(imamName);
        // The branch runs after imamId is set, since both paths end in loadGarnovia, which builds
        // the URL from it.
        if (garnoviaSource.equals("AHA")) {
            fetchRemoteConfig();
        } else {
            loadWithFallback();
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the ad exit throws, the activity finishes directly so the up arrow still
                // leaves the screen.
                try {
                    adHelper.exitWithAd(interstitialAd, context);
                } catch (Exception e) {
                    finish();
                }
            }
        });
    }
}
