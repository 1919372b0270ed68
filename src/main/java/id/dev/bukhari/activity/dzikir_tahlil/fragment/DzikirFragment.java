/*
 * Lists the dzikir menus (data_type=2) from the server in a single-column RecyclerView.
 * onCreateView reads the url settings from PreferenceManager. If the stored dzikir url is the
 * "AHA" value, loadRemoteConfig first reads the real url from Firebase, stores it and then calls
 * fetchMenus; otherwise fetchMenus runs at once. fetchMenus asks the main server and, on any
 * failure, the drc server once; a second failure hides the shimmer and shows the error layout. The
 * refresh button in the generated binding repeats the same choice.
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

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import app.adapter.dzikir_tahlil.DzikirMenuAdapter;
import app.common.HadithUtils;
import app.common.PreferenceManager;

import id.dev.bukhari.R;
import id.dev.bukhari.model.dzikir_tahlil.DzikirMenu;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DzikirFragment extends Fragment {

    @BindView(R.id.btn_refresh)
    public TextView btnRefresh;
    @BindView(R.id.recyclerview_dzikir)
    public RecyclerView recyclerviewDzikir;
    @BindView(R.id.shimmer_layout)
    public RelativeLayout shimmerLayout;
    @BindView(R.id.layout_error_connection)
    public LinearLayout layoutErrorConnection;
    public HadithUtils adManager;
    public PreferenceManager prefs;
    /**
     * Set in onAttach; onCreateView starts no load while it is null.
     */
    public Context context;
    public View rootView;
    /**
     * Cleared and refilled in place by each parsed answer and passed to the adapter in
     * setupRecyclerView.
     */
    public List<DzikirMenu> menuList = new ArrayList<>();
    public RecyclerView.Adapter adapter;
    /**
     * urlDzikir holds the "AHA" value until loadRemoteConfig replaces it; menuId and menuName are
     * scratch values overwritten for each parsed item.
     */
    public String mainUrl, drcUrl, confParam, appsId, urlDzikir, menuName;
    public int menuId;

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to container, because the fragment must return the view for the fragment
        // manager to add.
        rootView = inflater.inflate(R.layout.fragment_dzikir, container, false);
        ButterKnife.bind(this, rootView);

        // Loading starts only when the context is set and isAdded() holds; otherwise the view is
        // returned with no request started.
        if ((context != null) && isAdded()) {
            // init Utils and Preferences before init data
            adManager = new HadithUtils();
            prefs = new PreferenceManager(context);

            // init data
            mainUrl = prefs.getConfigString("main_url");
            drcUrl = prefs.getConfigString("drc_url");
            // Session S and version 4 give "S&ver=4", which is appended to the request url.
            confParam = new StringBuilder()
                                .append(prefs.getConfigString("url_date_session"))
                                .append("&ver=")
                                .append(prefs.getConfigString("confdzikir_tahlil"))
                                .toString();
            appsId = prefs.getConfigString("apps_id");
            urlDzikir = prefs.getConfigString("url_dzikir");

            // "AHA" marks a dzikir url that still has to be loaded from Firebase
            if (urlDzikir.equals("AHA")) {
                loadRemoteConfig();
            } else {
                fetchMenus();
            }
        }
        return rootView;
    }

    /**
     * Each success builds a new one-span GridLayoutManager, so items stack in one column, and a
     * new DzikirMenuAdapter over menuList, then swaps the shimmer for the list.
     */
    public void setupRecyclerView() {
        recyclerviewDzikir.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 1);
        recyclerviewDzikir.setLayoutManager(layoutManager);
        adapter = new DzikirMenuAdapter(context, menuList);
        adapter.notifyDataSetChanged();
        recyclerviewDzikir.setAdapter(adapter);
        shimmerLayout.setVisibility(View.GONE);
        recyclerviewDzikir.setVisibility(View.VISIBLE);
    }

    /**
     * Sends one GET for the menu list to the main or drc base url. onSuccess runs only when every
     * item parsed; failures call onError and log the base url with code -1 for a bad item, -2 for
     * a body that is not JSON or lacks "result", -3 for a network or server error.
     */
    public void requestMenus(DzikirLoadCallback callback, Boolean isUsingDrc) {
        String requestUrl, baseUrl;

        // Unboxed, so isUsingDrc must not be null.
        if (isUsingDrc) {
            baseUrl = drcUrl;
        } else {
            baseUrl = mainUrl;
        }

        // With base B, urlDzikir U, appsId 7 and confParam "S&ver=4", this gives
        // "Bv1/U?apps_id=7S&ver=4&data_type=2"; unlike the detail request, no id_menu is sent.
        requestUrl = new StringBuilder()
                              .append(baseUrl)
                              .append("v1/")
                              .append(urlDzikir)
                              .append("?apps_id=")
                              .append(appsId)
                              .append(confParam)
                              .append("&data_type=2")
                              .toString();

        // Method 0 is Volley's GET. Volley runs both listeners on the main thread, so menuList and
        // the views are only changed there.
        StringRequest request = new StringRequest(
                0,
                requestUrl,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object data) {
                        String response = (String) data;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            // The list is refilled from each answer, so a reload does not repeat rows.
                            menuList.clear();

                            for (int i = 0; i < jsonArray.length(); i++) {
                                try {
                                    JSONObject result = jsonArray.getJSONObject(i);
                                    menuId = Integer.valueOf(result.getString("id_menu"));
                                    menuName = result.getString("nama_menu");
                                    DzikirMenu dzikir = new DzikirMenu(menuId, menuName);
                                    menuList.add(dzikir);
                                } catch (JSONException e) {
                                    // A malformed item is logged with code 1 and ends this answer;
                                    // the callback asks the drc server instead.
                                    callback.onError();
                                    e.printStackTrace();
                                    String errorMessage;
                                    if (e.getMessage() == null) {
                                        errorMessage = baseUrl + "-1-Error not have description";
                                    } else {
                                        errorMessage = baseUrl + "-1-" + e.getMessage();
                                    }
                                    adManager.logButtonClick(
                                            context,
                                            "log_error",
                                            urlDzikir,
                                            errorMessage
                                    );
                                    // return skips onSuccess; items added before the bad one stay
                                    // in menuList.
                                    return;
                                }
                            }
                        } catch (JSONException e) {
                            // The body is not a JSON object or has no "result" array; menuList is
                            // not cleared on this path.
                            callback.onError();
                            e.printStackTrace();
                            String errorMessage;
                            if (e.getMessage() == null) {
                                errorMessage = baseUrl + "-2-Error not have description";
                            } else {
                                errorMessage = baseUrl + "-2-" + e.getMessage();
                            }
                            adManager.logButtonClick(
                                    context,
                                    "log_error",
                                    urlDzikir,
                                    errorMessage
                            );
                            return;
                        }
                        callback.onSuccess();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley calls this for connection failures, timeouts and non-success
                        // status codes.
                        callback.onError();
                        String errorMessage;
                        if (error.getMessage() == null) {
                            errorMessage = baseUrl + "-3-Error not have description";
                        } else {
                            errorMessage = baseUrl + "-3-" + error.getMessage();
                        }
                        adManager.logButtonClick(
                                context,
                                "log_error",
                                urlDzikir,
                                errorMessage
                        );
                    }
                }
        );
        Volley.newRequestQueue(context).add(request);
    }

    /**
     * Reads config_modul/dzikir_tahlil once from Firebase Realtime Database. On data, the "url"
     * child becomes urlDzikir, is saved to prefs, and fetchMenus runs. On cancel, "AHA" is saved
     * back so the next start asks Firebase again, the error is logged, and the error layout is
     * shown.
     */
    public void loadRemoteConfig() {
        FirebaseDatabase
                .getInstance()
                .getReference()
                .child("config_modul")
                .child("dzikir_tahlil")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(DatabaseError exception) {
                        adManager.dismissProgress();
                        prefs.putString("url_dzikir", "AHA");
                        String errorMessage = exception.getMessage();
                        if (errorMessage == null) {
                            errorMessage = "Error not have description";
                        }
                        adManager.logButtonClick(context,
                                "log_error",
                                "firebase_error",
                                errorMessage);
                        shimmerLayout.setVisibility(View.GONE);
                        layoutErrorConnection.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDataChange(DataSnapshot document) {
                        // getValue() is used without a null check, so the node must have a "url"
                        // child.
                        DzikirFragment.this.urlDzikir = document.child("url").getValue().toString();
                        prefs.putString("url_dzikir", DzikirFragment.this.urlDzikir);
                        fetchMenus();
                    }
                });
    }

    /**
     * Tries the main server first. Its onError repeats the request against drc, and only that
     * second failure shows the error layout, so one call makes at most two requests.
     */
    public void fetchMenus() {
        requestMenus(
                new DzikirFragment.DzikirLoadCallback() {
                    @Override
                    public void onSuccess() {
                        setupRecyclerView();
                    }

                    @Override
                    public void onError() {
                        requestMenus(new DzikirFragment.DzikirLoadCallback() {
                                         @Override
                                         public void onSuccess() {
                                             setupRecyclerView();
                                         }

                                         @Override
                                         public void onError() {
                                             shimmerLayout.setVisibility(View.GONE);
                                             layoutErrorConnection.setVisibility(View.VISIBLE);
                                         }
                                     },
                                     true
                        );
                    }

                },
                false
        );
    }

    /**
     * Outcome of one requestMenus call: onSuccess after a full parse, onError on any parse or
     * network failure.
     */
    public interface DzikirLoadCallback {
        void onSuccess();
        void onError();
    }

}
