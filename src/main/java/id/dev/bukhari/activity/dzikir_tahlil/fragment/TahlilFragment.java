/*
 * Shows a one-column list of tahlil menu entries loaded over HTTP. A shimmer placeholder covers
 * the list while it loads, and an error panel with a refresh button appears if loading fails.
 * onCreateView reads the hosts, app id and endpoint path from PreferenceManager; if no endpoint is
 * stored yet, it reads it once from the Firebase node config_modul/dzikir_tahlil before loading.
 * loadMenus tries the main host first and then the DRC host. fetchMenus fills the shared menus
 * list, and showMenus gives that list to a new adapter and swaps the placeholder for the list.
 */
package id.dev.bukhari.activity.dzikir_tahlil.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.dzikir_tahlil.TahlilMenuAdapter;
import app.common.HadithUtils;
import app.common.PreferenceManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import shared.util.UrlUtils;

import id.dev.bukhari.R;
import id.dev.bukhari.model.dzikir_tahlil.TahlilMenu;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TahlilFragment extends Fragment {

    @BindView(R.id.recyclerview_tahlil)
    public RecyclerView recyclerviewTahlil;
    @BindView(R.id.shimmer_layout)
    public RelativeLayout shimmerLayout;
    @BindView(R.id.layout_error_connection)
    public LinearLayout layoutErrorConnection;
    @BindView(R.id.btn_refresh)
    public TextView btnRefresh;

    public View rootView;
    /**
     * Filled in place by fetchMenus and handed to the adapter in showMenus, so the adapter shows
     * whatever rows the last successful answer left here.
     */
    public List<TahlilMenu> menus = new ArrayList<>();

    public RecyclerView.Adapter adapter;
    /**
     * Except for menuName, these are set in onCreateView (dzikirUrl possibly later from remote
     * config) and read again by every fetchMenus call, including the DRC retry and refresh taps;
     * menuName is overwritten for each parsed row.
     */
    public String menuName, dzikirUrl, drcUrl, mainUrl, appsId, configUrl;
    /**
     * Scratch value overwritten for each row parsed in fetchMenus; after a full parse it holds the
     * last row's id.
     */
    public int menuId;
    public HadithUtils errorLogger;
    public PreferenceManager preferences;
    /**
     * Set in onAttach and used for the preferences, the log calls, the Volley queue and the
     * adapter.
     */
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_tahlil, container, false);
        ButterKnife.bind(this, rootView);
        // Without an attached host nothing is read and no request starts; the inflated layout is
        // returned unchanged.
        if (context != null && isAdded()) {
            errorLogger = new HadithUtils();
            preferences = new PreferenceManager(context);
            mainUrl = preferences.getConfigString("main_url");
            drcUrl = preferences.getConfigString("drc_url");

            StringBuilder apiUrl = new StringBuilder();
            UrlUtils.appendPreference(preferences, "url_date_session", apiUrl, "&ver=");
            // configUrl is built only here and passed to UrlUtils.finishUrl on every fetchMenus
            // call, so a changed preference takes effect only when the view is created again.
            configUrl = UrlUtils.buildConfigUrl(preferences, "confdzikir_tahlil", apiUrl);
            appsId = preferences.getConfigString("apps_id");
            dzikirUrl = preferences.getConfigString("url_dzikir");

            // "AHA" means no endpoint is stored yet, so it is read from the remote config first
            if (dzikirUrl.equals("AHA")) {
                fetchRemoteConfig();
            } else {
                loadMenus();
            }
        }
        return rootView;
    }

    /**
     * Two-stage load: the first fetch targets mainUrl (isFromDrc false), and its onFailure starts
     * one more fetch against drcUrl (true). Either success shows the list; if both fail, the
     * shimmer is hidden and the error panel shown. A response that cannot be parsed counts as a
     * failure just like a network error.
     */
    public void loadMenus() {
        fetchMenus(new LoadCallback() {
            @Override
            public void onSuccess() {
                showMenus();
            }

            @Override
            public void onFailure() {
                // Retry once against the DRC host
                fetchMenus(new LoadCallback() {
                    @Override
                    public void onSuccess() {
                        showMenus();
                    }

                    @Override
                    public void onFailure() {
                        shimmerLayout.setVisibility(View.GONE);
                        layoutErrorConnection.setVisibility(View.VISIBLE);
                    }
                }, true);
            }
        }, false);
    }

    /**
     * Reads the endpoint path with a single-value listener, so it is fetched once rather than
     * watched. On success the value is stored under url_dzikir, so later creations of this
     * fragment skip the lookup, and then loadMenus runs.
     */
    public void fetchRemoteConfig() {
        FirebaseDatabase.getInstance()
                .getReference()
                .child("config_modul")
                .child("dzikir_tahlil")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // The field must be set before loadMenus, because fetchMenus builds its
                        // URL from dzikirUrl; once it no longer holds the sentinel, refresh taps
                        // also go straight to loadMenus.
                        dzikirUrl = snapshot.child("url").getValue().toString();
                        preferences.putString("url_dzikir", dzikirUrl);
                        loadMenus();
                    }

                    @Override
                    public void onCancelled(DatabaseError e) {
                        errorLogger.dismissProgress();
                        // Writing the sentinel back makes the next creation repeat this lookup.
                        // The field dzikirUrl still holds the sentinel too, so a refresh tap
                        // repeats it as well.
                        preferences.putString("url_dzikir", "AHA");
                        // A missing message is replaced by fixed text, so the log call gets a
                        // non-null description.
                        if (e.getMessage() == null) {
                            errorLogger.logButtonClick(context, "log_error", "firebase_error", "Error not have description");
                        } else {
                            errorLogger.logButtonClick(context, "log_error", "firebase_error", e.getMessage());
                        }
                        shimmerLayout.setVisibility(View.GONE);
                        layoutErrorConnection.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Builds the GET URL from the chosen host, "v1/", the endpoint path and apps_id, finishes it
     * with configUrl and data_type=0, then queues it. Volley delivers both listeners on the main
     * thread, so views and menus are touched directly. isFromDrc is unboxed and must not be null.
     */
    public void fetchMenus(final LoadCallback callback, Boolean isFromDrc) {
        String requestUrl;
        String baseUrl;

        if (isFromDrc) {
            baseUrl = drcUrl;
        } else {
            baseUrl = mainUrl;
        }

        StringBuilder apiUrl = UrlUtils.startUrl(baseUrl, "v1/").append(dzikirUrl).append("?apps_id=").append(appsId);
        requestUrl = UrlUtils.finishUrl(apiUrl, configUrl, "&data_type=0");

        StringRequest stringReq = new StringRequest(Request.Method.GET, requestUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            JSONArray jsonArray = jsonObj.getJSONArray("result");
                            // The list is refilled from each answer, so a reload does not repeat rows.
                            menus.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                try {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    // id_menu is read with getString and parsed, so both "7" and 7
                                    // in the JSON yield 7.
                                    menuId = Integer.valueOf(object.getString("id_menu"));
                                    menuName = object.getString("nama_menu");
                                    TahlilMenu menu = new TahlilMenu(menuId, menuName);
                                    menus.add(menu);
                                } catch (JSONException e) {
                                    // The callback runs before logging; on the first attempt this
                                    // already starts the DRC fetch.
                                    callback.onFailure();
                                    e.printStackTrace();
                                    // Each description is baseUrl plus a stage tag: -1- for a bad
                                    // row, -2- for an unreadable body or missing result array, -3-
                                    // for a network or HTTP error. With baseUrl B and message M, a
                                    // bad row logs "B-1-M". dzikirUrl goes with each log call.
                                    String descriptionError = e.getMessage() == null ? baseUrl + "-1-" + "Error not have description" : baseUrl + "-1-" + e.getMessage();
                                    errorLogger.logButtonClick(context, "log_error", dzikirUrl, descriptionError);
                                    return;
                                }
                            }
                        } catch (final JSONException e) {
                            callback.onFailure();
                            e.printStackTrace();
                            String descriptionError = e.getMessage() == null ? new StringBuilder().append(baseUrl).append("-2-").append("Error not have description").toString() : new StringBuilder().append(baseUrl).append("-2-").append(e.getMessage()).toString();
                            errorLogger.logButtonClick(context, "log_error", dzikirUrl, descriptionError);
                            return;
                        }
                        // Reached once every row has parsed; an empty result array also counts as
                        // success and shows an empty list.
                        callback.onSuccess();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A non-success HTTP status or a lost connection lands here and drives the same
                // DRC retry as a parse error.
                callback.onFailure();
                String descriptionError = error.getMessage() == null ? new StringBuilder().append(baseUrl).append("-3-").append("Error not have description").toString() : new StringBuilder().append(baseUrl).append("-3-").append(error.getMessage()).toString();
                errorLogger.logButtonClick(context, "log_error", dzikirUrl, descriptionError);
            }
        }
        );
        // Each call creates its own request queue from context; the fragment keeps no queue
        // between loads.
        Volley.newRequestQueue(context).add(stringReq);
    }

    /**
     * Runs on each successful load. It sets a one-column grid, replaces any earlier adapter with a
     * new one over menus, then hides the shimmer and reveals the list; the error panel is left as
     * it is.
     */
    public void showMenus() {
        recyclerviewTahlil.setHasFixedSize(true);
        GridLayoutManager gridVertical = new GridLayoutManager(context, 1);
        recyclerviewTahlil.setLayoutManager(gridVertical);
        adapter = new TahlilMenuAdapter(context, menus);
        adapter.notifyDataSetChanged();
        recyclerviewTahlil.setAdapter(adapter);
        shimmerLayout.setVisibility(View.GONE);
        recyclerviewTahlil.setVisibility(View.VISIBLE);
    }

    /**
     * Outcome hooks for fetchMenus; loadMenus nests two instances to chain the main-host and DRC
     * attempts.
     */
    public interface LoadCallback {
        void onSuccess();

        void onFailure();
    }
}
