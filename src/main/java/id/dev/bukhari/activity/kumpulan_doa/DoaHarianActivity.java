/*
 * Shows a list of daily prayers fetched as JSON from a configured server, with banner and
 * interstitial ads around it. onCreate reads the base URLs and query parts from PreferenceManager.
 * It then either loads the list directly or first resolves the endpoint path from Firebase
 * Realtime Database. loadDoaList calls requestDoaList against mainUrl and, on any failure, once
 * more against drcUrl. Success fills doaList and setupRecyclerView shows it; a second failure
 * swaps the shimmer placeholder for the connection-error layout, and the binding's refresh button
 * re-enters the same path.
 */
package id.dev.bukhari.activity.kumpulan_doa;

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

import app.common.HadithUtils;
import app.common.PreferenceManager;
import app.selmebex.DoaHarianAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import id.dev.bukhari.R;
import id.dev.bukhari.libs.base.BaseMenuActivity;
import id.dev.bukhari.model.kumpulan_doa.DoaHarian;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoaHarianActivity extends BaseMenuActivity {

    /**
     * Kept as a field so the anonymous listeners below can pass the Activity without qualifying
     * this.
     */
    public Activity activity = this;

    @BindView(R.id.title_toolbar)
    public TextView titleToolbar;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.btn_refresh)
    public TextView btnRefresh;
    @BindView(R.id.recyclerview_selmebex)
    public RecyclerView recyclerviewDoaHarian;
    @BindView(R.id.ad_container)
    public FrameLayout adContainer;
    @BindView(R.id.shimmer_layout)
    public RelativeLayout shimmerLayout;
    @BindView(R.id.layout_error_connection)
    public LinearLayout layoutErrorConnection;

    /**
     * Created in onCreate before any request starts; the response and error callbacks log through
     * adHelper, so they rely on it being set.
     */
    public HadithUtils adHelper;
    public PreferenceManager prefHelper;
    public InterstitialAd adManager;

    /**
     * Each response replaces the items here. setupRecyclerView hands this same list to the
     * adapter.
     */
    public List<DoaHarian> doaList = new ArrayList<>();

    /**
     * Scratch values for the entry being parsed. Each row overwrites them, so after a load they
     * hold the last row read.
     */
    public int doaId;
    /**
     * Filled once in onCreate from stored config; only doaUrl may change later, when
     * fetchUrlFromFirebase replaces it.
     */
    public String mainUrl, drcUrl, appsId, configQuery, doaUrl, doaName, doaSource;

    /**
     * Replaced by a new DoaHarianAdapter on every successful load rather than updated in place.
     */
    public RecyclerView.Adapter adapter;

    /**
     * Back leaves through the ad helper with the interstitial instead of the default back
     * handling.
     */
    @Override
    public void onBackPressed() {
        adHelper.exitWithAd(adManager, activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selmebex);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        adHelper = new HadithUtils();
        prefHelper = new PreferenceManager(activity);
        adManager = new InterstitialAd(activity);

        // Passes both ad unit strings, the banner container and the list view; adManager is the
        // same interstitial later handed to exitWithAd.
        adHelper.loadAd(activity, getString(R.string.banner_ad_doa), getString(R.string.interstitial_ad_doa), adContainer, recyclerviewDoaHarian, null, adManager);

        mainUrl = prefHelper.getConfigString("main_url");
        drcUrl = prefHelper.getConfigString("drc_url");

        // Example: url_date_session "&s=X" and confdoa_harian "3" give "&s=X&ver=3". This text
        // follows the apps_id value with no separator added, so the stored session part must
        // supply its own leading one.
        StringBuilder query = new StringBuilder();
        query.append(prefHelper.getConfigString("url_date_session"));
        query.append("&ver=");
        query.append(prefHelper.getConfigString("confdoa_harian"));
        configQuery = query.toString();

        appsId = prefHelper.getConfigString("apps_id");
        doaUrl = prefHelper.getConfigString("url_doa");

        // "AHA" marks that the endpoint path still has to be read from the database
        if (doaUrl.equals("AHA")) {
            fetchUrlFromFirebase();
        } else {
            loadDoaList();
        }

        // The up arrow takes the same ad exit as back; if that throws, the screen just finishes so
        // the user can still leave.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    adHelper.exitWithAd(adManager, activity);
                } catch (Exception e) {
                    finish();
                }
            }
        });
    }

    /**
     * Lets loadDoaList chain the fallback request. Each delivered response or error calls exactly
     * one of the two methods.
     */
    public interface RequestCallback {
        void onFailure();

        void onSuccess();
    }

    /**
     * fromDrc selects drcUrl instead of mainUrl, and the base URL must end with "/". With base B,
     * path "doa", apps id "7" and query Q, the URL is "Bv1/doa?apps_id=7Q&data_type=0".
     * data_type=0 asks for the list; the detail screen sends 1 together with id_doa.
     */
    public void requestDoaList(final RequestCallback callback, Boolean fromDrc) {
        // The chosen base also prefixes every logged error, so the logs show which server failed.
        final String baseUrl = fromDrc ? drcUrl : mainUrl;
        String url = baseUrl + "v1/" + doaUrl + "?apps_id=" + appsId + configQuery + "&data_type=0";

        // request method 0 is GET
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    // Volley delivers responses on the main thread, so this listener can touch
                    // doaList and views directly.
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A body that is not a JSON object, or lacks a "result" array, falls
                            // to the outer catch and is logged with "-2-".
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            // Each answer replaces the list, so a refresh or the drc retry repeats
                            // no row.
                            doaList.clear();
                            // A bad entry reports onFailure and is logged, and ends this answer.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                try {
                                    JSONObject entry = jsonArray.getJSONObject(i);
                                    doaId = Integer.valueOf(entry.getString("id"));
                                    doaName = entry.getString("nama_doa");
                                    doaSource = entry.getString("sumber");

                                    DoaHarian data = new DoaHarian(doaId, doaName, doaSource);

                                    doaList.add(data);
                                } catch (JSONException e) {
                                    // Rows added before the bad entry stay in doaList; the
                                    // fallback request clears them when its answer arrives.
                                    callback.onFailure();

                                    // With base B and message M the log text is "B-1-M". "-1-"
                                    // marks a bad entry, "-2-" a bad envelope and "-3-" a
                                    // transport error.
                                    String message = "Error not have description";
                                    if (e.getMessage() != null) message = e.getMessage();

                                    adHelper.logButtonClick(activity, "log_error", doaUrl, baseUrl + "-1-" + message);
                                    return;
                                }
                            }
                        } catch (JSONException e) {
                            callback.onFailure();

                            StringBuilder errorMsg = new StringBuilder();
                            errorMsg.append(baseUrl);
                            errorMsg.append("-2-");
                            if (e.getMessage() == null) {
                                errorMsg.append("Error not have description");
                            } else {
                                errorMsg.append(e.getMessage());
                            }
                            adHelper.logButtonClick(activity, "log_error", doaUrl, errorMsg.toString());
                            return;
                        }
                        // Reached only when every entry parsed. An empty "result" array also lands
                        // here and shows an empty list.
                        callback.onSuccess();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures, timeouts and error status codes all reach this
                        // listener and trigger the fallback through onFailure.
                        callback.onFailure();

                        StringBuilder errorMsg = new StringBuilder();
                        errorMsg.append(baseUrl);
                        errorMsg.append("-3-");
                        // Without a message the text reads "B-3-Error not have description".
                        if (error.getMessage() == null) {
                            errorMsg.append("Error not have description");
                        } else {
                            errorMsg.append(error.getMessage());
                        }
                        adHelper.logButtonClick(activity, "log_error", doaUrl, errorMsg.toString());
                    }
                }
        );

        // A new queue is created and started on each call, so the first request and the fallback
        // each get their own.
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(stringRequest);
    }

    /**
     * Reads config_modul/selmebex. On success, its url child becomes doaUrl and is stored under
     * url_doa before the list is loaded.
     */
    public void fetchUrlFromFirebase() {
        // A single-value listener reads once and then detaches, so later database changes do not
        // reload the list.
        FirebaseDatabase.getInstance().getReference()
                .child("config_modul")
                .child("selmebex")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // The url child's text replaces doaUrl in memory and in preferences, so
                        // the next launch skips this lookup.
                        doaUrl = snapshot.child("url").getValue().toString();
                        prefHelper.putString("url_doa", doaUrl);
                        loadDoaList();
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        // Writing "AHA" back keeps the next launch on the database path. doaUrl in
                        // memory also stays "AHA", so the refresh button retries this lookup, not
                        // the list.
                        prefHelper.putString("url_doa", "AHA");

                        String errorMsg = error.getMessage();
                        if (errorMsg == null) {
                            errorMsg = "Error not have description";
                        }
                        adHelper.logButtonClick(activity, "log_error", "firebase_error", errorMsg);
                        shimmerLayout.setVisibility(View.GONE);
                        layoutErrorConnection.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Worked case with main M and fallback D: M times out, "M-3-..." is logged, and the D request
     * is sent. If it succeeds, the list appears; if it fails too, "D-3-..." is logged and the
     * error layout is shown.
     */
    public void loadDoaList() {
        // on failure, retry once against the fallback server
        requestDoaList(new RequestCallback() {
            @Override
            public void onFailure() {
                // This second request's failure ends the chain; no third attempt is made.
                requestDoaList(new RequestCallback() {
                    @Override
                    public void onFailure() {
                        shimmerLayout.setVisibility(View.GONE);
                        layoutErrorConnection.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess() {
                        setupRecyclerView();
                    }
                }, true);
            }

            @Override
            public void onSuccess() {
                setupRecyclerView();
            }
        }, false);
    }

    public void setupRecyclerView() {
        // Each success rebuilds the layout manager and a fresh adapter over doaList; one span
        // makes the grid a single column.
        recyclerviewDoaHarian.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1);
        recyclerviewDoaHarian.setLayoutManager(layoutManager);

        adapter = new DoaHarianAdapter(activity, doaList);
        adapter.notifyDataSetChanged();
        recyclerviewDoaHarian.setAdapter(adapter);

        // The error layout is not touched here; the refresh button hides it before starting a
        // reload.
        shimmerLayout.setVisibility(View.GONE);
        recyclerviewDoaHarian.setVisibility(View.VISIBLE);
    }
}
