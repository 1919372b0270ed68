/*
 * Lists the menu entries of one eldaza item fetched from the server. onCreate reads the server
 * settings and the chosen id from the intent, then calls loadMenus, which requests data_type 1
 * rows, refills menus and reports the outcome through a MenuLoadCallback. showMenus places
 * whatever menus holds at that moment in a single-column RecyclerView and swaps the shimmer
 * placeholder for the list.
 */
package id.dev.bukhari.activity.eldaza_sunnah;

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
import app.eldaza.EldazaSunnahMenuAdapter;

import e.a.a.eldaza.sunnah.pager.EldazaSunnahMenuRetryListener;

import id.dev.bukhari.R;
import id.dev.bukhari.libs.base.BaseMenuActivity;
import id.dev.bukhari.model.eldaza_sunnah.EldazaSunnahMenu;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EldazaSunnahMenuActivity extends BaseMenuActivity {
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

    public Intent intent;
    public Bundle extras;
    public HadithUtils logger;
    public PreferenceManager prefs;
    /**
     * Lets the anonymous listeners pass this activity as a Context without naming the outer class.
     */
    public Activity activity = this;

    public String mainUrl;
    public String drcUrl;
    public String eldazaSunnahPath;
    public String appsId;
    /**
     * The stored url_date_session value, then "&ver=" and the stored confsholat_sunnah value;
     * loadMenus appends it right after apps_id.
     */
    public String sessionQuery;

    public String eldazaName;
    public String eldazaId;
    public String menuName;
    public int menuId;
    /**
     * Scratch fields that loadMenus overwrites for each parsed row; afterwards they hold the last
     * row's values.
     */
    public int detailId;

    /**
     * Rows from the latest response; loadMenus clears it before refilling, and showMenus hands it
     * to a new adapter.
     */
    public List<EldazaSunnahMenu> menus = new ArrayList<>();
    public String eldazaNameJson;
    public RecyclerView.Adapter adapter;

    /**
     * Each call creates a fresh adapter over menus and a new layout manager, so the list starts
     * again from its first row.
     */
    public void showMenus() {
        // Tells RecyclerView that changes to items do not resize the list itself, letting it skip
        // a full relayout on such changes.
        recyclerviewEldazaSunnah.setHasFixedSize(true);
        // A span count of 1 makes the grid a single column, one menu entry per row.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1);
        recyclerviewEldazaSunnah.setLayoutManager(layoutManager);
        adapter = new EldazaSunnahMenuAdapter(activity, menus);
        // Notify the adapter's observers that the data set changed
        adapter.notifyDataSetChanged();
        recyclerviewEldazaSunnah.setAdapter(adapter);
        // This is the only place in this class that hides the shimmer, so it stays visible until
        // showMenus runs.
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

        intent = getIntent();
        extras = intent.getExtras();
        // The intent must carry extras; id_eldaza picks the rows the server returns and
        // nama_eldaza becomes the toolbar title.
        eldazaId = extras.getString("id_eldaza");
        eldazaName = extras.getString("nama_eldaza");
        mainUrl = prefs.getConfigString("main_url");
        drcUrl = prefs.getConfigString("drc_url");
        StringBuilder builder = new StringBuilder();
        builder.append(prefs.getConfigString("url_date_session"));
        builder.append("&ver=");
        builder.append(prefs.getConfigString("confsholat_sunnah"));
        sessionQuery = builder.toString();
        appsId = prefs.getConfigString("apps_id");
        eldazaSunnahPath = prefs.getConfigString("eldaza_sunnah");
        titleToolbar.setText(eldazaName);

        // Loads through the main server because isDrc is false; the listener passed in decides
        // what follows success or failure.
        loadMenus(new EldazaSunnahMenuRetryListener(EldazaSunnahMenuActivity.this), false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Fetches the menu rows for eldazaId with one GET and calls at most one of onLoadFailed or
     * onLoadFinished on callback. isDrc picks drcUrl over mainUrl and must not be null, since it
     * is unboxed. Example: base B, path P, apps_id A, sessionQuery Q and id 9 give
     * Bv1/P?apps_id=AQ&data_type=1&id_eldaza=9.
     */
    public void loadMenus(MenuLoadCallback callback, Boolean isDrc) {
        String url = isDrc ? drcUrl : mainUrl;
        String requestUrl = new StringBuilder()
                .append(url)
                .append("v1/")
                .append(eldazaSunnahPath)
                .append("?apps_id=")
                .append(appsId)
                .append(sessionQuery)
                .append("&data_type=1&id_eldaza=")
                .append(eldazaId)
                .toString();

        StringRequest stringRequest =
                new StringRequest(Request.Method.GET, requestUrl,
                        new Response.Listener() {
                            @Override
                            public void onResponse(Object result) {
                                String response = (String) result;
                                try {
                                    JSONObject obj = new JSONObject(response);
                                    JSONArray array = obj.getJSONArray("result");
                                    // The list is refilled from each answer, so a retry does not repeat rows.
                                    menus.clear();

                                    // One malformed row stops the load: failure is reported and
                                    // the loop returns, leaving the earlier rows in menus and
                                    // never calling onLoadFinished.
                                    for (int i = 0; i < array.length(); i++) {
                                        try {
                                            JSONObject eldazaData = array.getJSONObject(i);
                                            detailId = Integer.valueOf(eldazaData.getString("id_eldaza"));
                                            menuId = Integer.valueOf(eldazaData.getString("id_eldaza_menu"));
                                            // Unlike the detail rows, each menu row also carries
                                            // its own nama_eldaza, kept per row in
                                            // EldazaSunnahMenu.
                                            eldazaNameJson = eldazaData.getString("nama_eldaza");
                                            menuName = eldazaData.getString("nama_menu");

                                            EldazaSunnahMenu eldazaSunnahMenu = new EldazaSunnahMenu(
                                                    detailId,
                                                    menuId,
                                                    eldazaNameJson,
                                                    menuName
                                            );
                                            menus.add(eldazaSunnahMenu);

                                        } catch (JSONException e) {
                                            callback.onLoadFailed();

                                            // The separate appends still give url-1-message, the
                                            // same shape as the other tags: -2- for an unreadable
                                            // body or missing result array, -3- for a Volley
                                            // error. A null message is replaced by fixed text.
                                            String logText;
                                            if (e.getMessage() == null) {
                                                logText = new StringBuilder().append(url).append("-").append("1-").append("Error not have description").toString();
                                            } else {
                                                logText = new StringBuilder().append(url).append("-").append("1-").append(e.getMessage()).toString();
                                            }

                                            logger.logButtonClick(activity, "log_error", eldazaSunnahPath, logText);
                                            return;
                                        }
                                    }

                                } catch (JSONException e) {
                                    // Because clear runs only after getJSONArray succeeds, menus
                                    // keeps its previous rows when the body or its result array
                                    // cannot be read.
                                    callback.onLoadFailed();

                                    String logText;
                                    if (e.getMessage() == null) {
                                        logText = new StringBuilder().append(url).append("-2-").append("Error not have description").toString();
                                    } else {
                                        logText = new StringBuilder().append(url).append("-2-").append(e.getMessage()).toString();
                                    }

                                    logger.logButtonClick(activity, "log_error", eldazaSunnahPath, logText);
                                    return;
                                }

                                // Reached only when every row parsed, so success means menus holds
                                // the complete new list.
                                callback.onLoadFinished();
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Covers failures Volley reports itself, such as no connection, a timeout
                        // or an error status; menus is left unchanged.
                        callback.onLoadFailed();

                        String logText;
                        if (error.getMessage() == null) {
                            logText = new StringBuilder().append(url).append("-").append("3-").append("Error not have description").toString();
                        } else {
                            logText = new StringBuilder().append(url).append("-").append("3-").append(error.getMessage()).toString();
                        }

                        logger.logButtonClick(activity, "log_error", eldazaSunnahPath, logText);
                    }
                });
        // A new request queue is built for each call; the answer is delivered later on the main
        // thread, after loadMenus has returned.
        Volley.newRequestQueue(activity).add(stringRequest);
    }

    /**
     * Receives the outcome of loadMenus; neither method gets arguments, so the rows are reachable
     * only through menus.
     */
    public interface MenuLoadCallback {

        void onLoadFinished();

        void onLoadFailed();
    }
}
