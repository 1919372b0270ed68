/*
 * Runs the hadith keyword search. Once the config listener has stored the server addresses,
 * loadGarnoviaModule reads the module path and shows the search hint. Each submitted query resets
 * paging and calls search, which asks the main server and, if that fails, the drc server once.
 * Each successful page is parsed whole into three parallel lists, results, rowIdList and idList;
 * showResults builds the adapter on the first page and only refreshes it after that. Scrolling to
 * the last row moves offset on by pageSize, adds a null row and, two seconds later, passes the
 * next page to GarnoviaSearchRemoveRunnable.
 */
package id.dev.bukhari.activity.kitab_garnovia;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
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

import com.google.firebase.database.FirebaseDatabase;

import app.adapter.garnovia.GarnoviaSearchAdapter;
import app.common.HadithUtils;
import app.common.PreferenceManager;
import app.listener.garnovia.GarnoviaSearchConfigListener;
import app.listener.garnovia.GarnoviaSearchOptionListener;
import app.listener.garnovia.GarnoviaSearchRemoveRunnable;
import app.listener.garnovia.GarnoviaSearchSaveListener;

import id.dev.bukhari.R;
import id.dev.bukhari.model.kitab_garnovia.GarnoviaBab;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Searches the hadith translations for the words typed into the search view, 50 results a page,
 * the next page on scrolling to the end. The imam chosen with the search tools is kept in
 * setting_garnovia (0 for every imam) and sent with each request. A tap on a result opens
 * GarnoviaSearchDetailActivity.
 */
public class GarnoviaSearchActivity extends AppCompatActivity {
    @BindView(R.id.searchview) public SearchView searchview;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.recyclerview_search_garnovia) public RecyclerView recyclerviewSearchGarnovia;
    @BindView(R.id.ad_container) public FrameLayout adContainer;
    @BindView(R.id.btn_search_tools) public TextView btnSearchTools;
    @BindView(R.id.shimmer_layout) public RelativeLayout shimmerLayout;
    @BindView(R.id.txt_search_info) public TextView txtSearchInfo;
    @BindView(R.id.btn_refresh) public TextView btnRefresh;
    @BindView(R.id.layout_error_connection) public LinearLayout layoutErrorConnection;
    @BindView(R.id.txt_search_result) public TextView txtSearchResult;

    public Activity activity = this;
    public HadithUtils utilHelper;
    public PreferenceManager prefs;

    /** Filled by GarnoviaSearchConfigListener from config_apps before loadGarnoviaModule runs. */
    public String remoteAppsId, remoteMainUrl, remoteDrcUrl;
    /**
     * These are the pieces of every request URL. requestSearch picks mainUrl or drcUrl, then
     * appends v1/, garnoviaPath, appsId and microtime; garnoviaPath is set in loadGarnoviaModule.
     */
    public String mainUrl, drcUrl, microtime, appsId, garnoviaPath;

    /**
     * Holds the trimmed text of the last submitted query. The refresh button and showResults both
     * read it, so it is null until the first submit.
     */
    public String searchQuery;
    /** The imam filter: names shown in the dialog, and the imam ids stored for them. */
    public String[] imamNames, imamValues;
    /**
     * The imam id read from setting_garnovia when the dialog opens; it is used only to choose the
     * checked item.
     */
    public int selectedImamId;

    /** Results of every page in arrival order; a null at the end while the next page loads. */
    public List<GarnoviaBab> results = new ArrayList<>();
    /** The results' row ids, and "id_imam-id_kitab-id_bab-id" for each, aligned with results. */
    public ArrayList<Integer> rowIdList = new ArrayList<>();
    public ArrayList<String> idList = new ArrayList<>();
    /**
     * Null until the first page is shown, because showResults creates it at offset 0. The scroll
     * test needs at least pageSize results, so the listener never touches it before then.
     */
    public RecyclerView.Adapter adapter;
    public GridLayoutManager layoutManager;
    /**
     * pageSize is the limit of each request and offset the number of rows to skip. offset only
     * grows in steps of pageSize and goes back to 0 on a new query.
     */
    public int pageSize = 50;
    public int offset = 0;

    /**
     * The outcome of one request. search chains two of these so that a failure on the main server
     * is retried on drc.
     */
    public interface LoadCallback {
        void onSuccess();

        void onError();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garnovia_search);
        // ButterKnife.bind fills the @BindView fields, so it must run before any of them, such as
        // toolbar below, is used.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        utilHelper = new HadithUtils();
        prefs = new PreferenceManager(activity);
        utilHelper.loadAd(activity, getString(R.string.banner_ad_garnovia), null, adContainer, recyclerviewSearchGarnovia, null, null);

        recyclerviewSearchGarnovia.setHasFixedSize(true);
        // A one-column grid lays the rows out as a plain list; the scroll listener reads its
        // visible positions.
        layoutManager = new GridLayoutManager(activity, 1);
        recyclerviewSearchGarnovia.setLayoutManager(layoutManager);
        recyclerviewSearchGarnovia.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // As in GarnoviaBabActivity: a full last page may have a next one, and the null row
                // keeps further scrolls from starting a second load while this one waits.
                if (dy > 0 && results.size() >= pageSize + offset
                        && layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() >= layoutManager.getItemCount()) {
                    // Example with pageSize 50: after a first page of 50 rows the test 50 >= 0 +
                    // 50 passes, offset becomes 50 and the null row makes the size 51. Later
                    // scrolls then test 51 >= 100 and fail. A first page of 30 rows never passes,
                    // since 30 < 50.
                    offset += pageSize;
                    results.add(null);
                    adapter.notifyItemInserted(results.size() - 1);
                    // The next page is not requested here. After two seconds,
                    // GarnoviaSearchRemoveRunnable gets this activity together with the limit and
                    // the new offset.
                    new Handler().postDelayed(new GarnoviaSearchRemoveRunnable(GarnoviaSearchActivity.this, pageSize, offset), 2000);
                }
            }
        });

        searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Surrounding spaces are dropped before the text is used as the keyword and in the
                // result messages.
                searchQuery = query.trim();
                // A new query starts from the first page. The offset and all three parallel lists
                // are reset, and an adapter left from an earlier query is notified so that it
                // shows nothing while the shimmer runs.
                offset = 0;
                results.clear();
                rowIdList.clear();
                idList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Taking focus from the field lets the soft keyboard close, so the shimmer and the
                // results are not covered.
                searchview.clearFocus();
                recyclerviewSearchGarnovia.setVisibility(View.GONE);
                txtSearchResult.setVisibility(View.GONE);
                txtSearchInfo.setVisibility(View.GONE);
                layoutErrorConnection.setVisibility(View.GONE);
                shimmerLayout.setVisibility(View.VISIBLE);
                // Uses offset 0, so showResults will build a new adapter for this query.
                search(searchQuery, pageSize, offset);
                // Returning true tells the SearchView the submit is handled, so it does not run
                // its own search action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone searches nothing; false leaves the SearchView's default handling in
                // place.
                return false;
            }
        });

        // The server addresses are read again before the first search.
        utilHelper.showLoading(activity, getString(R.string.dialog_wait_message));
        // This is a single read: GarnoviaSearchConfigListener is called once with config_apps and
        // is then detached.
        FirebaseDatabase.getInstance().getReference().child("config_apps").addListenerForSingleValueEvent(new GarnoviaSearchConfigListener(this));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** Runs once the server addresses are stored: takes the module path and lets the search start. */
    public void loadGarnoviaModule() {
        // requestSearch puts this path after v1/ in every URL.
        garnoviaPath = prefs.getConfigString("garnovia");
        utilHelper.dismissProgress();
        // The hint appears only now, after the progress dialog is dismissed.
        txtSearchInfo.setVisibility(View.VISIBLE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search_tools:
                imamNames = getResources().getStringArray(R.array.garnovia_search_imam_name);
                imamValues = getResources().getStringArray(R.array.garnovia_search_imam_values);
                // Read fresh each time the dialog opens, so the dialog shows the last saved
                // choice.
                selectedImamId = prefs.getInt2("setting_garnovia");
                // The checked item is the index of the stored id among imamValues; if the id is
                // not there, indexOf gives -1 and no item starts checked.
                // GarnoviaSearchOptionListener and GarnoviaSearchSaveListener get this activity so
                // they can handle a pick and the save.
                new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle)
                        .setTitle("Cari Di Kitab")
                        .setSingleChoiceItems(imamNames, Arrays.asList(imamValues).indexOf(String.valueOf(selectedImamId)), new GarnoviaSearchOptionListener(this))
                        .setPositiveButton("Simpan", new GarnoviaSearchSaveListener(this))
                        .create().show();
                break;
            case R.id.btn_refresh:
                // The error layout shows only after a first-page failure, so this repeats that page.
                search(searchQuery, pageSize, offset);
                // The shimmer covers the list area again while the repeated page loads.
                shimmerLayout.setVisibility(View.VISIBLE);
                layoutErrorConnection.setVisibility(View.GONE);
                break;
        }
    }

    /** One page of results: the main server first, then the drc server once. */
    public void search(final String query, final int limit, final int offset) {
        // The callbacks use the offset parameter, not the field. A later change to the field, by
        // scrolling or by a new query, therefore does not change which page this request reports
        // as.
        requestSearch(new LoadCallback() {
            @Override
            public void onSuccess() {
                showResults(offset);
            }

            @Override
            public void onError() {
                // The retry differs from the first try only by isDrc being true; there is no third
                // attempt.
                requestSearch(new LoadCallback() {
                    @Override
                    public void onSuccess() {
                        showResults(offset);
                    }

                    @Override
                    public void onError() {
                        // Only a first-page failure shows the error layout.
                        if (offset <= 0) {
                            shimmerLayout.setVisibility(View.GONE);
                            layoutErrorConnection.setVisibility(View.VISIBLE);
                        }
                    }
                }, query, limit, offset, true);
            }
        }, query, limit, offset, false);
    }

    /**
     * Asks for rows whose translation holds the query, in the form of the module's other requests:
     * "&imam_id=" + setting_garnovia + "&data_type=4&keyword=" + query + "&limit=" + limit +
     * "&offset=" + offset. The rows of one answer are added only when all of them parse.
     */
    public void requestSearch(final LoadCallback callback, String query, int limit, int offset, Boolean isDrc) {
        final String resolvedUrl = isDrc ? drcUrl : mainUrl;
        // Uri.encode escapes the keyword, so spaces and symbols in it cannot break the query
        // string. Example: with isDrc false, limit 50 and offset 50, the URL goes to mainUrl and
        // ends in &limit=50&offset=50.
        String url = resolvedUrl + "v1/" + garnoviaPath + "?apps_id=" + appsId + microtime
                + "&imam_id=" + prefs.getInt2("setting_garnovia") + "&data_type=4"
                + "&keyword=" + Uri.encode(query) + "&limit=" + limit + "&offset=" + offset;

        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The rows are built in local lists first, so an answer that fails part
                        // way through leaves the shared lists untouched.
                        List<GarnoviaBab> page = new ArrayList<>();
                        List<Integer> pageRowIds = new ArrayList<>();
                        List<String> pageIds = new ArrayList<>();
                        try {
                            // The answer must be a JSON object whose result is an array. A missing
                            // key or a value that is not an array throws JSONException and leads
                            // to the error path.
                            JSONArray rows = new JSONObject(response).getJSONArray("result");
                            for (int i = 0; i < rows.length(); i++) {
                                JSONObject row = rows.getJSONObject(i);
                                // The id arrives as a string; a value that is not a number throws
                                // NumberFormatException, which is caught together with the JSON
                                // errors. Example: id "123" with id_imam 1, id_kitab 2 and id_bab
                                // 3 gives the row id 123 and the idList entry "1-2-3-123".
                                int id = Integer.valueOf(row.getString("id"));
                                // GarnoviaSearchAdapter shows the bab_arabic slot in the kitab row, so
                                // the kitab name goes there.
                                page.add(new GarnoviaBab(row.getString("id_imam"), row.getString("id_kitab"),
                                        row.getString("id_bab"), id, row.getString("bab_indonesia"),
                                        row.getString("kitab_indonesia"), row.getString("tema_indonesia"),
                                        row.getString("tema_arabic"), "1"));
                                pageRowIds.add(id);
                                pageIds.add(row.getString("id_imam") + "-" + row.getString("id_kitab") + "-"
                                        + row.getString("id_bab") + "-" + id);
                            }
                        } catch (JSONException | NumberFormatException e) {
                            callback.onError();
                            // The log entry marks a parse failure with -2- after the server
                            // address; a network failure below is marked with -3-.
                            utilHelper.logButtonClick(activity, "log_error", garnoviaPath, resolvedUrl + "-2-" + e.getMessage());
                            return;
                        }
                        // The rows are appended to all three lists in the same order, so index i
                        // refers to the same row in each.
                        results.addAll(page);
                        rowIdList.addAll(pageRowIds);
                        idList.addAll(pageIds);
                        callback.onSuccess();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Every Volley failure, such as no connection, a timeout or an error
                        // status, takes the same path as a parse failure.
                        callback.onError();
                        utilHelper.logButtonClick(activity, "log_error", garnoviaPath, resolvedUrl + "-3-" + error.getMessage());
                    }
                });

        Volley.newRequestQueue(activity).add(request);
    }

    /** The first page builds the adapter and says what was found; later pages only refresh it. */
    public void showResults(int offset) {
        // Offset 0 means the first page of a new query. A new adapter gets the lists and the
        // query, and the shimmer is replaced either by the not-found text or by the result line
        // and the list.
        if (offset <= 0) {
            adapter = new GarnoviaSearchAdapter(activity, results, rowIdList, idList, searchQuery);
            recyclerviewSearchGarnovia.setAdapter(adapter);
            shimmerLayout.setVisibility(View.GONE);
            if (results.isEmpty()) {
                // An empty first page shows only the not-found text; the list stays hidden.
                txtSearchInfo.setText(getString(R.string.garnovia_txt_search_not_found, searchQuery));
                txtSearchInfo.setVisibility(View.VISIBLE);
            } else {
                txtSearchResult.setText(getString(R.string.garnovia_txt_search_result, searchQuery));
                txtSearchResult.setVisibility(View.VISIBLE);
                recyclerviewSearchGarnovia.setVisibility(View.VISIBLE);
            }
        }
        // For later pages this is the only step, since their rows were already appended to the
        // lists the adapter was built with.
        adapter.notifyDataSetChanged();
    }
}
