/*
 * Shows the detail rows of one tahlil menu, whose id and name come from the intent extras.
 * onCreate reads the server settings from PreferenceManager, loads the ad banner and calls
 * loadDetails with a TahlilDetailActionListener. loadDetails sends a GET to the main or drc base
 * url, parses the "result" array into tahlilList and reports to its callback. setupRecyclerView
 * shows the list and scrolls to a saved row, and onPause stores the first visible row under
 * "last_position_dzikir", so the scroll point carries over between visits. tahlilList is also
 * cleared and reloaded by the refresh button in the generated view binding.
 */
package id.dev.bukhari.activity.dzikir_tahlil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import app.adapter.dzikir_tahlil.TahlilDetailAdapter;
import app.common.HadithUtils;
import app.common.PreferenceManager;
import app.listener.dzikir.TahlilDetailActionListener;

import id.dev.bukhari.R;
import id.dev.bukhari.libs.base.BaseMenuActivity;
import id.dev.bukhari.model.dzikir_tahlil.TahlilDetail;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TahlilDetailActivity extends BaseMenuActivity {

    /**
     * Lets inner listeners and helper calls take the activity as a plain reference instead of
     * writing TahlilDetailActivity.this.
     */
    public Activity activity = TahlilDetailActivity.this;
    @BindView(R.id.title_toolbar)
    public TextView titleToolbar;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recyclerview_dzikir_tahlil)
    public RecyclerView recyclerviewDzikirTahlil;
    @BindView(R.id.ad_container)
    public FrameLayout adContainer;
    @BindView(R.id.shimmer_layout)
    public RelativeLayout shimmerLayout;
    @BindView(R.id.btn_refresh)
    public TextView btnRefresh;
    @BindView(R.id.layout_error_connection)
    public LinearLayout layoutErrorConnection;
    /**
     * Cleared and refilled in place and never reassigned in this class, so anything holding this
     * reference sees each refill.
     */
    public List<TahlilDetail> tahlilList = new ArrayList<>();
    public RecyclerView.Adapter adapter;
    public HadithUtils adManager;
    public PreferenceManager prefs;
    /**
     * Null until setupRecyclerView runs; onPause and onResume use it inside try blocks, so a pause
     * before the first load finishes does nothing.
     */
    public RecyclerView.LayoutManager layoutManager;
    public Intent intent;
    public Bundle intentExtras;
    public String mainUrl, drcUrl, confParam, appsId, urlDzikir, menuId, menuName;
    /**
     * tahlilId through note are scratch values overwritten for every parsed item, so after the
     * loop they hold the last row's values.
     */
    public int tahlilId, detailMenuId;
    public String detailType, detailArabic, detailLatin, detailTranslation, note;
    /**
     * Written in onPause and read in onResume; it stays null until the first pause.
     */
    public Parcelable savedLayoutState;
    /**
     * Starts as the stored preference and is overwritten in onPause with the first visible row,
     * even when that row is -1.
     */
    public int lastPosition;

    @Override
    public void onBackPressed() {
        // finish() also runs after the dispatcher, so the activity closes even when a registered
        // back callback consumes the event.
        getOnBackPressedDispatcher().onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tahlil_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // init Utils and Preferences before init data
        adManager = new HadithUtils();
        prefs = new PreferenceManager(activity);

        intent = getIntent();
        intentExtras = intent.getExtras();

        // init data
        mainUrl = prefs.getConfigString("main_url");
        drcUrl = prefs.getConfigString("drc_url");
        // The session value is followed by "&ver=" and the dzikir config version; session S and
        // version 4 give "S&ver=4".
        confParam = new StringBuilder()
                              .append(prefs.getConfigString("url_date_session"))
                              .append("&ver=")
                              .append(prefs.getConfigString("confdzikir_tahlil"))
                              .toString();
        appsId = prefs.getConfigString("apps_id");
        urlDzikir = prefs.getConfigString("url_dzikir");
        // The extras are used without a null check, so the launching intent must carry "id_menu"
        // and "nama_menu".
        menuId = intentExtras.getString("id_menu");
        menuName = intentExtras.getString("nama_menu");
        // A stored 0 is treated as no saved position, so row 0 and "never saved" restore the same
        // way.
        lastPosition = prefs.getInt("last_position_dzikir");

        // load ad banner
        adManager.loadAd(
                activity,
                getString(R.string.banner_ad_dzikir),
                getString(R.string.interstitial_ad_dzikir),
                adContainer,
                recyclerviewDzikirTahlil,
                null,
                null
        );

        // do request call api
        tahlilList.clear();

        // The list is cleared first; each answer also refills it from the start.
        loadDetails(new TahlilDetailActionListener(this), false);

        // init toolbar
        titleToolbar.setText(menuName);
        // The up arrow finishes directly and does not go through onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Each call builds a new vertical LinearLayoutManager and TahlilDetailAdapter over tahlilList,
     * replaces the layoutManager field used by onPause and onResume, and then swaps the shimmer
     * placeholder for the list.
     */
    public void setupRecyclerView() {
        recyclerviewDzikirTahlil.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity);
        recyclerviewDzikirTahlil.setLayoutManager(layoutManager);
        adapter = new TahlilDetailAdapter(activity, tahlilList);
        recyclerviewDzikirTahlil.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The check reads the preference, but the scroll uses lastPosition; any cast or scroll
        // exception is swallowed so the list is still shown.
        if (prefs.getInt("last_position_dzikir") != 0) {
            try {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerviewDzikirTahlil.getLayoutManager();
                manager.scrollToPosition(lastPosition);
            } catch (Exception ignored) {

            }
        }

        shimmerLayout.setVisibility(View.GONE);
        recyclerviewDzikirTahlil.setVisibility(View.VISIBLE);
    }

    /**
     * Sends one GET and reports through the callback. onSuccess runs only when every item parsed;
     * failures call onError and log the base url plus a code: -1 for a bad item, -2 for a body
     * that is not JSON or lacks "result", -3 for a network or server error.
     */
    public void loadDetails(TahlilLoadCallback callback, Boolean isUsingDrc) {

        String requestUrl, baseUrl;

        // isUsingDrc is unboxed here, so it must not be null.
        if (isUsingDrc) {
            baseUrl = drcUrl;
        } else {
            baseUrl = mainUrl;
        }

        // With base B, urlDzikir U, appsId 7, confParam "S&ver=4" and menuId 3, this builds
        // "Bv1/U?apps_id=7S&ver=4&data_type=1&id_menu=3"; confParam is joined to appsId with no
        // separator added here.
        requestUrl = new StringBuilder()
                                      .append(baseUrl)
                                      .append("v1/")
                                      .append(urlDzikir)
                                      .append("?apps_id=")
                                      .append(appsId)
                                      .append(confParam)
                                      .append("&data_type=1&id_menu=")
                                      .append(menuId)
                                      .toString();

        // Method 0 is Volley's GET.
        StringRequest request = new StringRequest(
                0,
                requestUrl,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object data) {
                        // The raw listener type passes an Object; a StringRequest delivers a
                        // String.
                        String response = (String) data;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            // The list is refilled from each answer, so a retry does not repeat rows.
                            tahlilList.clear();

                            for (int i = 0; i < jsonArray.length(); i++) {
                                try {
                                    JSONObject result = jsonArray.getJSONObject(i);
                                    tahlilId = Integer.valueOf(result.getString("id"));
                                    detailMenuId = Integer.valueOf(result.getString("id_menu"));
                                    detailType = result.getString("detail_type");
                                    detailArabic = result.getString("detail_arabic");
                                    detailLatin = result.getString("detail_latin");
                                    detailTranslation = result.getString("detail_terjemahan");
                                    note = result.getString("keterangan");
                                    TahlilDetail tahlil = new TahlilDetail(
                                            tahlilId,
                                            detailMenuId,
                                            detailType,
                                            detailArabic,
                                            detailLatin,
                                            detailTranslation,
                                            note
                                    );
                                    tahlilList.add(tahlil);
                                } catch (JSONException e) {
                                    // A malformed item is logged with code 1 and ends this
                                    // answer; the callback asks the drc server instead.
                                    callback.onError();
                                    e.printStackTrace();
                                    String errorMessage;
                                    // A null exception message is replaced by fixed text, so the
                                    // log entry always carries a description after the code.
                                    if (e.getMessage() == null) {
                                        errorMessage = baseUrl + "-1-Error not have description";
                                    } else {
                                        errorMessage = baseUrl + "-1-" + e.getMessage();
                                    }
                                    adManager.logButtonClick(
                                            activity,
                                            "log_error",
                                            urlDzikir,
                                            errorMessage
                                    );
                                    // return skips onSuccess, and any rows added before the bad
                                    // item stay in tahlilList.
                                    return;
                                }
                            }
                        } catch (JSONException e) {
                            // Both ways of reaching this catch fail before the clear, so
                            // tahlilList keeps what it held.
                            callback.onError();
                            e.printStackTrace();
                            String errorMessage;
                            if (e.getMessage() == null) {
                                errorMessage = baseUrl + "-2-Error not have description";
                            } else {
                                errorMessage = baseUrl + "-2-" + e.getMessage();
                            }
                            adManager.logButtonClick(
                                    activity,
                                    "log_error",
                                    urlDzikir,
                                    errorMessage
                            );
                            return;
                        }
                        // Reached only after every item parsed.
                        callback.onSuccess();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley calls this for connection failures, timeouts and non-success
                        // status codes; the callback runs before the log call.
                        callback.onError();
                        String errorMessage;
                        if (error.getMessage() == null) {
                            errorMessage = baseUrl + "-3-Error not have description";
                        } else {
                            errorMessage = baseUrl + "-3-" + error.getMessage();
                        }
                        adManager.logButtonClick(
                                activity,
                                "log_error",
                                urlDzikir,
                                errorMessage
                        );
                    }
                }
        );
        // Each call makes a new request queue. Volley delivers both listeners on the main thread,
        // so tahlilList is only changed there.
        Volley.newRequestQueue(activity).add(request);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any exception, such as layoutManager still being null, is swallowed so pausing never
        // fails.
        try {
            // Save the layout manager state.
            savedLayoutState = layoutManager.onSaveInstanceState();
            LinearLayoutManager manager = (LinearLayoutManager) recyclerviewDzikirTahlil.getLayoutManager();
            lastPosition = manager.findFirstVisibleItemPosition();

            // The preference is written only when the row changed and is not -1, which
            // findFirstVisibleItemPosition returns when no row is laid out.
            if (lastPosition != prefs.getInt("last_position_dzikir")) {
                if (lastPosition != -1) {
                    prefs.putInt("last_position_dzikir", lastPosition);
                }
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Null until the first onPause, so the first resume after creation skips the restore.
        if (savedLayoutState != null) {
            try {
                // Restore the saved layout manager state.
                layoutManager.onRestoreInstanceState(savedLayoutState);
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Outcome of one loadDetails request: onSuccess after a full parse, onError on a parse or
     * network failure, always before that failure is logged.
     */
    public interface TahlilLoadCallback {
        void onSuccess();
        void onError();
    }
}
