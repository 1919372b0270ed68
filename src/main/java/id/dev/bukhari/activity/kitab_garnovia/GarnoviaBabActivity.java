/*
 * Shows one imam's kitab chapters as a single-column list fetched page by page from a web API,
 * with a banner ad and a loading placeholder. onCreate reads server settings from preferences and
 * reads the imam, kitab and row-count values from the starting intent, then asks for the first
 * page. A downward-scroll listener asks for each next page when the end of the list is reached.
 * requestBabs appends parsed rows to the shared babs list and reports through a LoadCallback:
 * RetryCallback repeats a failed request against the drc server, and RetryResultCallback shows the
 * list or the error layout. The offset field tracks the latest page requested and is rolled back
 * when both servers fail for a later page.
 */
package id.dev.bukhari.activity.kitab_garnovia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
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

import app.adapter.garnovia.GarnoviaBabAdapter;
import app.common.HadithUtils;
import app.common.PreferenceManager;
import app.listener.garnovia.BabRemoveRunnable;

import id.dev.bukhari.R;
import id.dev.bukhari.libs.base.BaseMenuAllGarnoviaActivity;
import id.dev.bukhari.model.kitab_garnovia.GarnoviaBab;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GarnoviaBabActivity extends BaseMenuAllGarnoviaActivity {
    @BindView(R.id.title_toolbar) public TextView titleToolbar;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.recyclerview_bab) public RecyclerView recyclerviewBab;
    @BindView(R.id.ad_container) public FrameLayout adContainer;
    @BindView(R.id.shimmer_layout) public RelativeLayout shimmerLayout;
    @BindView(R.id.btn_refresh) public TextView btnRefresh;
    @BindView(R.id.layout_error_connection) public LinearLayout layoutErrorConnection;

    public HadithUtils hadithUtils;
    public PreferenceManager prefs;
    /**
     * Holds every loaded row in display order, and is shared with the adapter; when a next page is
     * scheduled a null entry is appended as a loading marker, so readers of this list must allow
     * null.
     */
    public List<GarnoviaBab> babs = new ArrayList<>();
    public Activity activity = GarnoviaBabActivity.this;

    public Intent intent;
    public Bundle extras;

    /**
     * kitabConfig is appended as-is right after the apps_id value, so it joins the query with no
     * separator added by requestBabs.
     */
    public String mainUrl, drcUrl, kitabConfig, appsId, garnoviaEndpoint;

    public String imamId;
    public String kitabId;
    /**
     * These are strings from the intent; totalItem must parse as a decimal integer, because the
     * scroll listener converts it with Integer.valueOf on each downward scroll.
     */
    public String minRowId, maxRowId, totalItem;
    public String imamName;
    public int firstVisible, visibleCount, itemCount;

    public GridLayoutManager layoutManager;
    /**
     * pageSize is both the limit of each request and the step by which offset advances; offset is
     * the start of the latest page asked for, 0 for the first page.
     */
    public int pageSize = 50;
    public int offset = 0;

    /**
     * Set only when the first page (offset 0) succeeds; later pages call notifyDataSetChanged on
     * it, so a later page cannot be shown before the first has loaded.
     */
    public RecyclerView.Adapter adapter;

    public String babImamId, babKitabId, babId, babIndonesia, babArabic, temaIndonesia, temaArabic;
    /**
     * Scratch fields overwritten for each parsed item, so after a response they hold the last
     * row's values.
     */
    public int garnoviaId;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garnovia_bab);
        ButterKnife.bind(GarnoviaBabActivity.this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        hadithUtils = new HadithUtils();
        prefs = new PreferenceManager(activity);
        intent = getIntent();
        extras = intent.getExtras();

        // Base URLs of the primary and drc servers; requestBabs adds "v1/" and the garnovia
        // endpoint to whichever one it uses.
        mainUrl = prefs.getConfigString("main_url");
        drcUrl = prefs.getConfigString("drc_url");

        // For example a session part S and a version V give kitabConfig the value "S&ver=V".
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(prefs.getConfigString("url_date_session"));
        stringBuilder.append("&ver=");
        stringBuilder.append(prefs.getConfigString("confkitab_garnovia"));

        kitabConfig = stringBuilder.toString();
        appsId = prefs.getConfigString("apps_id");
        garnoviaEndpoint = prefs.getConfigString("garnovia");

        // The starting intent must carry extras; without them getExtras returns null and these
        // reads throw.
        minRowId = extras.getString("min_row_id");
        maxRowId = extras.getString("max_row_id");
        totalItem = extras.getString("total_item");

        imamName = extras.getString("nama_imam");
        imamId = extras.getString("id_imam");
        kitabId = extras.getString("id_kitab");

        // Set action bar title
        titleToolbar.setText(imamName);

        hadithUtils.loadAd(activity, getString(R.string.banner_ad_garnovia), null, adContainer,
                recyclerviewBab, null, null);

        recyclerviewBab.setHasFixedSize(true);
        // A span count of 1 makes the grid a single vertical column.
        layoutManager = new GridLayoutManager(activity, 1);
        recyclerviewBab.setLayoutManager(layoutManager);
        // The first request is limit 50, offset 0.
        loadBabs(pageSize, offset);

        recyclerviewBab.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (dy > 0) can trigger a load.
                if (dy > 0) {
                    visibleCount = layoutManager.getChildCount();
                    itemCount = layoutManager.getItemCount();
                    firstVisible = layoutManager.findFirstVisibleItemPosition();

                    // No page is asked for once babs holds totalItem entries; with totalItem "120"
                    // and 120 rows loaded the listener stops requesting.
                    if (babs.size() < Integer.valueOf(totalItem)) {
                        // Loading data when reach bottom scroll and still have data
                        if (babs.size() >= (pageSize + offset)) {
                            // True when the last visible position reaches the last item, i.e. the
                            // list is scrolled to its end.
                            if (visibleCount + firstVisible >= itemCount) {
                                // Offset moves to the next page before the marker is added, and
                                // BabRemoveRunnable is posted 2000 ms later with that new offset.
                                offset += pageSize;

                                babs.add(null);
                                adapter.notifyItemInserted(babs.size() - 1);
                                new Handler().postDelayed(new BabRemoveRunnable(GarnoviaBabActivity.this,
                                        pageSize, offset), 2000);
                            }
                        }
                    }
                }
            }
        });

        // Listener Click Back
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike onBackPressed, the toolbar arrow closes the screen without calling
                // super.onBackPressed().
                GarnoviaBabActivity.this.finish();
            }
        });
    }

    /**
     * Sends one page request on a new Volley queue, to drcUrl when isDrc is true and to mainUrl
     * otherwise; isDrc must not be null because it is unboxed. Exactly one callback method runs
     * per response: onSuccess after the whole array is parsed, or onError, before the error is
     * logged, on a bad item, a bad body or a network failure.
     */
    public void requestBabs(final LoadCallback callback, int limit, final int offset, Boolean isDrc) {

        final String resolvedUrl;
        if (isDrc) {
            resolvedUrl = drcUrl;
        } else {
            resolvedUrl = mainUrl;
        }

        // With limit 50 and offset 100 the query ends in "&data_type=2&limit=50&offset=100".
        String garnoviaApi = new StringBuilder()
                .append(resolvedUrl)
                .append("v1/")
                .append(garnoviaEndpoint)
                .append("?apps_id=")
                .append(appsId)
                .append(kitabConfig)
                .append("&imam_id=")
                .append(imamId)
                .append("&kitab_id=")
                .append(kitabId)
                .append("&data_type=2")
                .append("&limit=")
                .append(limit)
                .append("&offset=")
                .append(offset)
                .toString();

        StringRequest request = new StringRequest(Request.Method.GET, garnoviaApi,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            // The body must be an object whose "result" key holds an array;
                            // otherwise the outer catch reports stage 2, and no rows have been
                            // added at that point.
                            JSONArray resultArray = jsonObj.getJSONArray("result");
                            // Rows before this index came from earlier pages.
                            final int firstNew = babs.size();

                            for (int i = 0; i < resultArray.length(); i++) {

                                try {

                                    JSONObject resultJSON = resultArray.getJSONObject(i);

                                    babImamId = resultJSON.getString("id_imam");
                                    babKitabId = resultJSON.getString("id_kitab");
                                    babId = resultJSON.getString("id_bab");
                                    garnoviaId = Integer.valueOf(resultJSON.getString("id"));
                                    babIndonesia = resultJSON.getString("bab_indonesia");
                                    babArabic = resultJSON.getString("bab_arabic");
                                    temaIndonesia = resultJSON.getString("tema_indonesia");
                                    temaArabic = resultJSON.getString("tema_arabic");

                                    GarnoviaBab garnoviaBab = new GarnoviaBab(
                                            babImamId,
                                            babKitabId,
                                            babId,
                                            garnoviaId,
                                            babIndonesia,
                                            babArabic,
                                            temaIndonesia,
                                            temaArabic,
                                            "1"
                                    );

                                    babs.add(garnoviaBab);

                                } catch (JSONException e) {

                                    // A malformed item is logged and reported, and ends this
                                    // answer; the rows this answer added are dropped, and the
                                    // callback asks the drc server instead.
                                    babs.subList(firstNew, babs.size()).clear();
                                    callback.onError();
                                    // The logged text is the server base URL, a stage code (-1-
                                    // bad item, -2- bad body, -3- network) and the error message
                                    // or a fixed placeholder.
                                    String errorMessStackTrace = "";

                                    if (e.getMessage() == null) {
                                        errorMessStackTrace = resolvedUrl + "-1-" + "Error not have description";
                                    } else {
                                        errorMessStackTrace = resolvedUrl + "-1-" + e.getMessage();
                                    }

                                    hadithUtils.logButtonClick(GarnoviaBabActivity.this, "log_error", garnoviaEndpoint, errorMessStackTrace);
                                    // Returning here skips the remaining items and
                                    // callback.onSuccess, so onError and onSuccess never both run
                                    // for one response.
                                    return;
                                }

                            }

                        } catch (JSONException ex) {
                            callback.onError();
                            String errorMessStackTrace = "";

                            if (ex.getMessage() == null) {
                                errorMessStackTrace = resolvedUrl + "-2-" + "Error not have description";
                            } else {
                                errorMessStackTrace = resolvedUrl + "-2-" + ex.getMessage();
                            }

                            hadithUtils.logButtonClick(GarnoviaBabActivity.this, "log_error", garnoviaEndpoint, errorMessStackTrace);
                            return;
                        }
                        // Reached only when every item parsed.
                        callback.onSuccess();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onError();
                        String errorMessStackTrace = "";
                        if (error.getMessage() == null) {
                            errorMessStackTrace = resolvedUrl + "-3-" + "Error not have description";
                        } else {
                            errorMessStackTrace = resolvedUrl + "-3-" + error.getMessage();
                        }

                        hadithUtils.logButtonClick(GarnoviaBabActivity.this, "log_error", garnoviaEndpoint, errorMessStackTrace);
                    }
                }
        );

        Volley.newRequestQueue(activity).add(request);
    }

    /**
     * Every page starts on the main server; RetryCallback keeps the same limit and offset so that
     * a fallback asks drc for the same page.
     */
    public void loadBabs(int limit, int offset) {
        requestBabs(
                new RetryCallback(this, offset, limit),
                limit, offset, false
        );
    }

    /**
     * requestBabs calls one of these two methods per request, on the main thread where Volley
     * delivers responses.
     */
    public interface LoadCallback {

        void onSuccess();
        void onError();

    }

    // Falls back to the secondary server when the main request fails
    public class RetryCallback implements LoadCallback {

        /**
         * The enclosing screen plus the page this callback belongs to; RetryResultCallback reads
         * all three through its RetryCallback.
         */
        private final GarnoviaBabActivity activity;
        private final int offset;
        private final int limit;

        RetryCallback(GarnoviaBabActivity activity,
                                    int offset, int limit) {
            this.activity = activity;
            this.offset = offset;
            this.limit = limit;
        }

        @Override
        public void onSuccess() {

            // Offset 0 is the first page: the adapter is created over the shared babs list and the
            // shimmer placeholder is swapped for the list; later pages only refresh the existing
            // adapter.
            if (offset <= 0) {
                adapter = new GarnoviaBabAdapter(activity, babs, imamName, minRowId, maxRowId);
                recyclerviewBab.setAdapter(adapter);
                shimmerLayout.setVisibility(View.GONE);
                recyclerviewBab.setVisibility(View.VISIBLE);
            }

            adapter.notifyDataSetChanged();
        }

        @Override
        public void onError() {
            // The same page is asked from the drc server, and RetryResultCallback then decides
            // what the user sees.
            activity.requestBabs(
                    new RetryResultCallback(RetryCallback.this),
                    limit, offset, true
            );
        }
    }

    public class RetryResultCallback implements LoadCallback {

        private final RetryCallback callback;

        private RetryResultCallback(RetryCallback callback) {
            this.callback = callback;
        }

        /**
         * Same display steps as RetryCallback.onSuccess, for a page that came from the drc server.
         */
        @Override
        public void onSuccess() {
            GarnoviaBabActivity activity = callback.activity;
            if (callback.offset <= 0) {
                activity.adapter = new GarnoviaBabAdapter(activity, activity.babs,
                        imamName, minRowId, maxRowId);
                recyclerviewBab.setAdapter(activity.adapter);
                shimmerLayout.setVisibility(View.GONE);
                recyclerviewBab.setVisibility(View.VISIBLE);
            }
            activity.adapter.notifyDataSetChanged();
        }

        @Override
        public void onError() {
            GarnoviaBabActivity activity = callback.activity;
            // Only a first-page failure shows the error layout. A failed later page changes no
            // view here; offset goes back to the last page shown, so the next scroll to the
            // bottom asks for the failed page again.
            if (callback.offset <= 0) {
                activity.shimmerLayout.setVisibility(View.GONE);
                activity.layoutErrorConnection.setVisibility(View.VISIBLE);
            } else {
                // Example: a failed page at offset 100 with pageSize 50 sets offset to 50, so with
                // 100 rows held the check babs.size() >= pageSize + offset passes again on the
                // next scroll.
                activity.offset = callback.offset - activity.pageSize;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // The list's scroll position is kept in scrollState while the screen is paused and put
            // back in onResume.
            scrollState = layoutManager.onSaveInstanceState();
        } catch (Exception e) {

        }
    }

    public Parcelable scrollState;

    @Override
    public void onResume() {
        super.onResume();
        // Nothing is restored until a pause has saved a state.
        if (scrollState != null) {
            try {
                layoutManager.onRestoreInstanceState(scrollState);
            } catch (Exception e) {

            }
        }

    }
}
