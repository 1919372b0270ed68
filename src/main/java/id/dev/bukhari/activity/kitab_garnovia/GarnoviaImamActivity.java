package id.dev.bukhari.activity.kitab_garnovia;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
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

import app.adapter.garnovia.GarnoviaImamAdapter;
import app.common.HadithUtils;
import app.common.PreferenceManager;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.android.volley.toolbox.Volley;

import id.dev.bukhari.R;
import id.dev.bukhari.libs.base.BaseMenuAllGarnoviaActivity;
import id.dev.bukhari.model.kitab_garnovia.GarnoviaImam;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the list of imams. Rows come from the server path held in garnoviaSource; when the stored
 * value is "AHA", that path is first read from Firebase at config_modul/kitab_garnovia/url.
 */
public class GarnoviaImamActivity extends BaseMenuAllGarnoviaActivity {
    @BindView(R.id.recyclerview_imam)
    public RecyclerView recyclerviewImam;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.ad_container)
    public FrameLayout adContainer;
    @BindView(R.id.shimmer_layout)
    public RelativeLayout shimmerLayout;
    @BindView(R.id.title_toolbar)
    public TextView titleToolbar;
    public String imamId, imamName, totalKitab, totalBab, totalGarnovia;
    public String mainUrl, drcUrl, appsId, confKitab;
    public RecyclerView.Adapter adapter;
    public List<GarnoviaImam> imams = new ArrayList<>();
    public Activity context = GarnoviaImamActivity.this;
    public String garnoviaSource;
    public PreferenceManager prefHelper;

    @BindView(R.id.btn_refresh)
    public TextView btnRefresh;

    @BindView(R.id.layout_error_connection)
    public LinearLayout layoutErrorConnection;

    public HadithUtils adHelper;


    // ======================== Callback interface ========================//

    public interface ImamLoadCallback {
        void onSuccess();

        void onError();
    }

    // ======================== Fetch logic ========================//
    // isDrc: true requests the drc server instead of the main one
    public void loadGarnovia(ImamLoadCallback callback, Boolean isDrc) {
        // isDrc picks the server: false uses mainUrl, true uses drcUrl. The URL is built from the
        // fields at call time, so mainUrl, drcUrl, appsId, confKitab and garnoviaSource must be set
        // first. With garnoviaSource "S" the tail reads "v1/S?apps_id=" + appsId + confKitab +
        // "&data_type=0".
        String beforeUrl = isDrc ? drcUrl : mainUrl;
        final String url = beforeUrl + "v1/" + garnoviaSource + "?apps_id=" + appsId + confKitab + "&data_type=0";
        Log.e("XXX-E", url);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The body must be an object with a "result" array; an empty array
                            // adds no rows. Each answer fills the list afresh, so the rows of a
                            // failed main answer are not kept beside the drc answer's.
                            JSONArray resultArray = jsonObject.getJSONArray("result");
                            imams.clear();
                            for (int i = 0; i < resultArray.length(); i++) {
                                // Each row is parsed on its own; a row missing a field is logged
                                // and ends this answer, and the drc server is asked instead.
                                try {
                                    JSONObject resultJSON = resultArray.getJSONObject(i);
                                    imamId = resultJSON.getString("id_imam");
                                    imamName = resultJSON.getString("nama_imam");
                                    totalKitab = resultJSON.getString("total_kitab");
                                    totalBab = resultJSON.getString("total_bab");
                                    totalGarnovia = resultJSON.getString("total_garnovia");
                                    GarnoviaImam garnoviaImam = new GarnoviaImam(imamId, imamName, totalKitab, totalBab, totalGarnovia);
                                    imams.add(garnoviaImam);
                                } catch (JSONException e) {
                                    callback.onError();
                                    // Logged descriptions start with the server base and a stage
                                    // tag: "-1-" for one row, "-2-" for the whole body, "-3-" for
                                    // a network error.
                                    String descError = e.getMessage() == null ? beforeUrl + "-1-Error not have description" : beforeUrl + "-1-" + e.getMessage();
                                    adHelper.logButtonClick(context, "log_error", garnoviaSource, descError);
                                    return;
                                }
                            }
                        } catch (JSONException e) {
                            callback.onError();
                            String descError = e.getMessage() == null ? beforeUrl + "-2-" + "Error not have description" : beforeUrl + "-2-" + e.getMessage();
                            adHelper.logButtonClick(context, "log_error", garnoviaSource, descError);
                            return;
                        }
                        callback.onSuccess();

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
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

        // Requests go through a Volley queue; Volley delivers both listeners on
        // the main thread, so they may touch views.
        Volley.newRequestQueue(GarnoviaImamActivity.this).add(stringRequest);
    }

    /**
     * Reads the source path from Firebase. On success it is saved under "garnovia" so later opens
     * skip this step, then loading starts. On cancel the pref is set back to "AHA" so the next
     * open asks Firebase again, and the error panel replaces the shimmer.
     */
    public void fetchRemoteConfig() {
        FirebaseDatabase.getInstance()
                .getReference()
                .child("config_modul")
                .child("kitab_garnovia")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        garnoviaSource = snapshot.child("url").getValue().toString();
                        prefHelper.putString("garnovia", garnoviaSource);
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
     * Tries the main server, then the drc server once if that fails; the error panel shows only
     * when both fail. No further attempt happens until the refresh button is pressed.
     */
    public void loadWithFallback() {
        loadGarnovia(new ImamLoadCallback() {
            @Override
            public void onSuccess() {
                showResults();
            }

            @Override
            public void onError() {
                loadGarnovia(new ImamLoadCallback() {
                    @Override
                    public void onSuccess() {
                        showResults();
                    }

                    @Override
                    public void onError() {
                        shimmerLayout.setVisibility(View.GONE);
                        layoutErrorConnection.setVisibility(View.VISIBLE);
                    }
                }, Boolean.TRUE);
            }
        }, Boolean.FALSE);
    }

    /**
     * Builds a new adapter over imams each time it runs, then swaps the shimmer for the list.
     */
    public void showResults() {
        recyclerviewImam.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 1);
        recyclerviewImam.setLayoutManager(layoutManager);
        adapter = new GarnoviaImamAdapter(GarnoviaImamActivity.this, imams);
        adapter.notifyDataSetChanged();
        recyclerviewImam.setAdapter(adapter);
        shimmerLayout.setVisibility(View.GONE);
        recyclerviewImam.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garnovia_imam);

        // Views must be bound before any step below touches them.
        ButterKnife.bind(GarnoviaImamActivity.this);

        //Toolbar
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Both helpers are created before loading starts because every request callback logs
        // through adHelper and fetchRemoteConfig writes through prefHelper.
        adHelper = new HadithUtils();
        prefHelper = new PreferenceManager(context);

        //Ads
        adHelper.loadAd(context, getString(R.string.banner_ad_garnovia), null, adContainer, recyclerviewImam, null, null);

        mainUrl = prefHelper.getConfigString("main_url");
        drcUrl = prefHelper.getConfigString("drc_url");

        //Session and version query suffix
        confKitab = prefHelper.getConfigString("url_date_session") + "&ver=" + prefHelper.getConfigString("confkitab_garnovia");
        appsId = prefHelper.getConfigString("apps_id");

        //Switcher
        garnoviaSource = prefHelper.getConfigString("garnovia");
        // Any value other than "AHA" is used directly as the source path, with no Firebase call.
        if (garnoviaSource.equals("AHA")) {
            fetchRemoteConfig();
        } else {
            loadWithFallback();
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
