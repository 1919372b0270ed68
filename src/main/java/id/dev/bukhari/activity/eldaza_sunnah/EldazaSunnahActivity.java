/*
 * Shows the Eldaza Sunnah subjects in three steps: onCreate reads server bases and query parts
 * from config prefs, the module path comes from prefs or from a single Firebase lookup, and
 * loadEldazas fetches the JSON with Volley. requestEldazas reports back through ListLoadCallback,
 * which loadEldazas uses to retry once on the DRC server before showing the error layout. Every
 * successful response refills the shared eldazas list, and showEldazas builds the adapter over it.
 * The binding's refresh button reruns the lookup or the load, reading eldazaSunnahPath at click
 * time.
 */
package id.dev.bukhari.activity.eldaza_sunnah;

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

import app.common.HadithUtils;
import app.common.PreferenceManager;
import app.eldaza.EldazaSunnahAdapter;

import id.dev.bukhari.R;
import id.dev.bukhari.libs.base.BaseMenuActivity;
import id.dev.bukhari.model.eldaza_sunnah.EldazaSunnah;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the Eldaza Sunnah subjects fetched over the network. The module path comes from the
 * "eldaza_sunnah" pref, or from config_modul/eldaza_sunnah/url while the pref holds "AHA".
 */
public class EldazaSunnahActivity extends BaseMenuActivity {
    @BindView(R.id.shimmer_layout)
    public RelativeLayout shimmerLayout;
    @BindView(R.id.recyclerview_eldaza_sunnah)
    public RecyclerView recyclerviewEldazaSunnah;
    @BindView(R.id.layout_error_connection)
    public LinearLayout layoutErrorConnection;
    @BindView(R.id.title_toolbar)
    public TextView titleToolbar;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.btn_refresh)
    public TextView btnRefresh;
    @BindView(R.id.ad_container)
    public FrameLayout adContainer;

    public HadithUtils logger;
    public PreferenceManager prefs;
    public Activity activity = this;

    /**
     * Server bases; requestEldazas appends "v1/" right after them, so each must end with its own
     * separator.
     */
    public String mainUrl;
    public String drcUrl;
    public String eldazaSunnahPath;
    public String appsId;
    /**
     * Built once in onCreate as url_date_session + "&ver=" + confsholat_sunnah, and appended right
     * after the apps_id value.
     */
    public String sessionQuery;

    public List<EldazaSunnah> eldazas = new ArrayList<>();
    public RecyclerView.Adapter adapter;

    /**
     * Called on both success paths, each time building a new adapter over eldazas; a one-column
     * grid lays it out as a vertical list, and the shimmer is hidden.
     */
    public void showEldazas() {
        recyclerviewEldazaSunnah.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1);
        recyclerviewEldazaSunnah.setLayoutManager(layoutManager);
        adapter = new EldazaSunnahAdapter(activity, eldazas);
        adapter.notifyDataSetChanged();
        recyclerviewEldazaSunnah.setAdapter(adapter);
        shimmerLayout.setVisibility(View.GONE);
        recyclerviewEldazaSunnah.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eldaza_sunnah);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        logger = new HadithUtils();
        prefs = new PreferenceManager(activity);

        logger.loadAd(activity, getString(R.string.banner_ad_sholatsunnah),
                getString(R.string.interstitial_ad_sholatsunnah),
                adContainer, recyclerviewEldazaSunnah, null, null);

        // All config values are read before the path check below, since either branch ends in
        // requestEldazas, which builds its URL from them.
        mainUrl = prefs.getConfigString("main_url");
        drcUrl = prefs.getConfigString("drc_url");
        StringBuilder builder = new StringBuilder();
        builder.append(prefs.getConfigString("url_date_session"));
        builder.append("&ver=");
        builder.append(prefs.getConfigString("confsholat_sunnah"));
        // Example: url_date_session "&d=1" and confsholat_sunnah "4" give "&d=1&ver=4";
        // url_date_session must bring its own leading "&", or it runs into the apps_id value.
        sessionQuery = builder.toString();
        appsId = prefs.getConfigString("apps_id");
        eldazaSunnahPath = prefs.getConfigString("eldaza_sunnah");
        titleToolbar.setText(R.string.title_eldaza_sunnah);

        // "AHA" marks that the module path still has to be read from the database
        if (eldazaSunnahPath.equals("AHA")) {
            fetchTable();
        } else {
            loadEldazas();
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Reads config_modul/eldaza_sunnah. Its url child becomes the module path, stored under
     * "eldaza_sunnah" for the menu and detail screens. On cancel the pref goes back to "AHA" and
     * the error layout replaces the shimmer.
     */
    public void fetchTable() {
        FirebaseDatabase.getInstance().getReference()
                .child("config_modul")
                .child("eldaza_sunnah")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // The path is stored so later launches skip this lookup, and loading
                        // starts only once the path is known.
                        eldazaSunnahPath = snapshot.child("url").getValue().toString();
                        prefs.putString("eldaza_sunnah", eldazaSunnahPath);
                        loadEldazas();
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        // Resetting to "AHA" makes the next launch or refresh try the lookup
                        // again.
                        prefs.putString("eldaza_sunnah", "AHA");
                        logger.logButtonClick(activity, "log_error", "firebase_error",
                                error.getMessage() == null ? "Error not have description" : error.getMessage());
                        shimmerLayout.setVisibility(View.GONE);
                        layoutErrorConnection.setVisibility(View.VISIBLE);
                    }
                });
    }

    // Tries mainUrl, then drcUrl once; a second failure shows the connection error layout.
    public void loadEldazas() {
        requestEldazas(new ListLoadCallback() {
            @Override
            public void onLoadFinished() {
                showEldazas();
            }

            @Override
            public void onLoadFailed() {
                // This second try passes true and so goes to drcUrl; if it fails too, there is no
                // further retry.
                requestEldazas(new ListLoadCallback() {
                    @Override
                    public void onLoadFinished() {
                        showEldazas();
                    }

                    @Override
                    public void onLoadFailed() {
                        shimmerLayout.setVisibility(View.GONE);
                        layoutErrorConnection.setVisibility(View.VISIBLE);
                    }
                }, true);
            }
        }, false);
    }

    // Asks for data_type=0. Each response replaces the list; a body that can't be read only fails.
    public void requestEldazas(ListLoadCallback callback, Boolean isDrc) {
        // Example: mainUrl "M/", path "P", apps id "7" and session "&d=1&ver=4" give
        // "M/v1/P?apps_id=7&d=1&ver=4&data_type=0".
        String url = isDrc ? drcUrl : mainUrl;
        String requestUrl = new StringBuilder()
                .append(url)
                .append("v1/")
                .append(eldazaSunnahPath)
                .append("?apps_id=")
                .append(appsId)
                .append(sessionQuery)
                .append("&data_type=0")
                .toString();

        StringRequest stringRequest =
                new StringRequest(Request.Method.GET, requestUrl,
                        new Response.Listener() {
                            @Override
                            public void onResponse(Object result) {
                                // Clearing first means a retry never adds to rows left by an
                                // earlier try, even one that broke off partway through its body.
                                eldazas.clear();
                                try {
                                    // The body must be an object whose "result" array holds items
                                    // with string id_eldaza, nama_eldaza and total_menu; id_eldaza
                                    // is turned into an int.
                                    JSONArray array = new JSONObject((String) result).getJSONArray("result");
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject eldazaData = array.getJSONObject(i);
                                        eldazas.add(new EldazaSunnah(Integer.valueOf(eldazaData.getString("id_eldaza")),
                                                eldazaData.getString("nama_eldaza"), eldazaData.getString("total_menu")));
                                    }
                                } catch (JSONException e) {
                                    // The return skips onLoadFinished, so each response reports
                                    // exactly once.
                                    callback.onLoadFailed();
                                    // "-2-" marks an unreadable body and "-3-" a failed request,
                                    // each after the server base, so logs can tell the two cases
                                    // apart.
                                    logger.logButtonClick(activity, "log_error", eldazaSunnahPath,
                                            url + "-2-" + (e.getMessage() == null ? "Error not have description" : e.getMessage()));
                                    return;
                                }
                                callback.onLoadFinished();
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley calls this for network failures and for error statuses; both
                        // count as a failed try.
                        callback.onLoadFailed();
                        logger.logButtonClick(activity, "log_error", eldazaSunnahPath,
                                url + "-3-" + (error.getMessage() == null ? "Error not have description" : error.getMessage()));
                    }
                });
        // Volley delivers both listeners on the main thread, so they can change views directly.
        Volley.newRequestQueue(activity).add(stringRequest);
    }

    /**
     * Each request calls exactly one of these methods, once.
     */
    public interface ListLoadCallback {

        void onLoadFinished();

        void onLoadFailed();
    }
}
