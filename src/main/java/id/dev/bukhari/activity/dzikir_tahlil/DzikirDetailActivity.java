/*
 * Shows the reading items of one dzikir menu. onCreate reads config values and the menu id from
 * the intent, then loadDzikirDetails fetches a JSON list over Volley, refills dzikirDetails and
 * reports the outcome to a LoadCallback. setupRecyclerView builds the list over that same shared
 * dzikirDetails, scrolls to a remembered row and swaps the shimmer placeholder for the list. The
 * scroll position is kept two ways: onPause saves the layout state in memory and the first visible
 * row in preferences under "last_position_dzikir", onResume restores the in-memory state, and
 * onCreate seeds lastPosition from the preference. A failed load is logged through adHelper with a
 * stage marker in the message.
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

import app.adapter.dzikir_tahlil.DzikirDetailAdapter;
import app.common.HadithUtils;
import app.common.PreferenceManager;
import app.listener.dzikir.DzikirDetailActionListener;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import id.dev.bukhari.R;
import id.dev.bukhari.libs.base.BaseMenuActivity;
import id.dev.bukhari.model.dzikir_tahlil.DzikirDetail;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DzikirDetailActivity extends BaseMenuActivity {

    @BindView(R.id.layout_error_connection) public LinearLayout layoutErrorConnection;
    @BindView(R.id.shimmer_layout) public RelativeLayout shimmerLayout;
    @BindView(R.id.btn_refresh) public TextView btnRefresh;
    @BindView(R.id.recyclerview_dzikir) public RecyclerView recyclerviewDzikir;
    @BindView(R.id.ad_container) public FrameLayout adContainer;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.title_toolbar) public TextView titleToolbar;
    public RecyclerView.Adapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Layout state taken in onPause and given back in onResume; it lives only as long as this
     * activity instance, while lastPosition also persists through preferences.
     */
    public Parcelable scrollState;
    public Intent intent;
    public Bundle extras;
    public Activity activity = this;
    public HadithUtils adHelper;
    /**
     * Shared with the adapter made in setupRecyclerView and refilled by loadDzikirDetails, so it
     * must stay the same list object; it is cleared and refilled, never replaced.
     */
    public List<DzikirDetail> dzikirDetails = new ArrayList<>();
    /**
     * These and the string fields below hold the item being parsed; after a load they keep the
     * last item's values.
     */
    public int detailId, readingId, lastPosition;
    public String  mainUrl, drcUrl, configParams,appsId, arabicText, latinText, translation,
            explanation1, explanation2, menuId, menuName, dzikirUrl;
    public PreferenceManager prefs;

    /**
     * Makes a new adapter on each call. The check reads the stored preference but the scroll uses
     * lastPosition; a stored 0 means the top, where the list starts anyway.
     */
    public void setupRecyclerView(){
        recyclerviewDzikir.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity);
        recyclerviewDzikir.setLayoutManager(layoutManager);
        adapter = new DzikirDetailAdapter(activity, dzikirDetails);
        recyclerviewDzikir.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if (prefs.getInt2("last_position_dzikir") != 0) {
            try {
                // This local reads the manager back from the view and shadows the field; any
                // exception while scrolling is caught, so the list is still shown below.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerviewDzikir.getLayoutManager();
                layoutManager.scrollToPosition(lastPosition);
            } catch (Exception e){
            }
        }
        shimmerLayout.setVisibility(View.GONE);
        recyclerviewDzikir.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        finish();
    }

    /**
     * Order matters: ButterKnife.bind must run before toolbar is used, and prefs must exist before
     * any config value or the saved position is read. The launching intent must carry extras, or
     * getString on the null bundle throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dzikir_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        adHelper = new HadithUtils();
        prefs = new PreferenceManager(activity);
        mainUrl = prefs.getConfigString("main_url");
        drcUrl = prefs.getConfigString("drc_url");
        appsId = prefs.getConfigString("apps_id");
        dzikirUrl = prefs.getConfigString("url_dzikir");
        intent = getIntent();
        extras = intent.getExtras();
        menuId = extras.getString("id_menu");
        menuName = extras.getString("nama_menu");
        lastPosition = prefs.getInt2("last_position_dzikir");
        // Goes straight after the apps_id value in the request URL, with no separator added there.
        configParams = prefs.getConfigString("url_date_session") + "&ver=" + prefs.getConfigString("confdzikir_tahlil");
        adHelper.loadAd(activity, getString(R.string.banner_ad_dzikir), getString(R.string.interstitial_ad_dzikir), adContainer,
                recyclerviewDzikir, null, null);
        dzikirDetails.clear();
        // false selects mainUrl; the list was cleared just before, so no earlier rows remain.
        loadDzikirDetails(new DzikirDetailActionListener(this), false);
        titleToolbar.setText(menuName);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Each answer ends in one call: onFinish after all items parse, onError on a network failure,
     * an unparsable body or a bad item.
     */
    public interface LoadCallback{
        void onError();
        void onFinish();
    }

    /**
     * isUsingDrc picks drcUrl over mainUrl. It is a boxed Boolean, so null throws on unboxing.
     */
    public void loadDzikirDetails(LoadCallback callback, final Boolean isUsingDrc){
        final String url;
        if (isUsingDrc) url = drcUrl; else url = mainUrl;
        // Example: with menuId "5" the URL ends in "?apps_id=" + appsId + configParams +
        // "&data_type=3&id_menu=5"; data_type is fixed at 3.
        String requestUrl = url+ "v1/"+dzikirUrl+"?apps_id=" + appsId + configParams + "&data_type=3&id_menu="+ menuId ;
        // Volley delivers both listeners on the main thread, so they can change dzikirDetails and
        // call back into the UI.
        StringRequest strReq = new StringRequest(Request.Method.GET, requestUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String jsonString) {
                try {
                    // A body that is not JSON or lacks a "result" array goes to the outer catch,
                    // marked "-2-".
                    JSONObject jsonObject = new JSONObject(jsonString);
                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    // The list is refilled from each answer, so a retry does not repeat rows.
                    dzikirDetails.clear();
                    // A bad item is logged with "-1-" and ends this answer with onError alone.
                    for (int j = 0; j < jsonArray.length(); j++) {
                        try {
                            JSONObject item = jsonArray.getJSONObject(j);
                            detailId = Integer.valueOf(item.getString("id"));
                            readingId= Integer.valueOf(item.getString("id_bacaan"));
                            arabicText = item.getString("arabic");
                            latinText = item.getString("latin");
                            translation = item.getString("indonesia");
                            explanation1 = item.getString("keterangan_1");
                            explanation2 = item.getString("keterangan_2");
                            DzikirDetail detail = new DzikirDetail(detailId, readingId, arabicText, latinText,
                                    translation, explanation1, explanation2);
                            dzikirDetails.add(detail);
                        }catch (JSONException e){
                            // Rows added before the bad item stay in dzikirDetails after onError.
                            callback.onError();
                            e.printStackTrace();
                            String error_message = e.getMessage();
                            // Example: url "U" and message "M" give "U-1-M"; with no message,
                            // "Error not have description" takes the message's place.
                            if (error_message == null){
                                error_message = url + "-1-Error not have description";
                            } else {
                                error_message = url + "-1-" + e.getMessage();
                            }
                            adHelper.logButtonClick(activity, "log_error",dzikirUrl,error_message);
                            return;
                        }
                    }
                } catch (JSONException e) {
                    callback.onError();
                    e.printStackTrace();
                    String error_message = e.getMessage();
                    if (error_message == null){
                        error_message = url + "-2-" + "Error not have description";
                    } else {
                        error_message = url + "-2-" + e.getMessage();
                    }
                    adHelper.logButtonClick(activity, "log_error",dzikirUrl,error_message);
                    return;
                }
                // Runs only when every item was read. The failure paths call onError only and
                // never onFinish.
                callback.onFinish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                // Network and HTTP failures land here, marked "-3-"; no body is parsed.
                callback.onError();
                String error_message = e.getMessage();
                if (error_message == null){
                    error_message = url + "-3-" + "Error not have description";
                } else {
                    error_message = url + "-3-" + e.getMessage();
                }
                adHelper.logButtonClick(activity, "log_error",dzikirUrl,error_message);
            }
        });
        // Queue the request
        Volley.newRequestQueue(activity).add(strReq);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Before setupRecyclerView has run, layoutManager is null; the exception is caught and
            // nothing is saved.
            scrollState = layoutManager.onSaveInstanceState();
            lastPosition = ((LinearLayoutManager) recyclerviewDzikir.getLayoutManager()).findFirstVisibleItemPosition();
            // The preference is written only when the first visible row changed and is not -1,
            // which findFirstVisibleItemPosition returns when no row is visible, such as with an
            // empty list.
            int lastPositionPref = prefs.getInt2("last_position_dzikir");
            if (lastPosition != lastPositionPref) {
                if (lastPosition != -1){
                    prefs.putInt("last_position_dzikir",lastPosition);
                }
            }
        } catch (Exception e){
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only state saved by an earlier onPause of this same instance is restored; a new instance
        // relies on lastPosition instead.
        if (scrollState != null){
            try {
                layoutManager.onRestoreInstanceState(scrollState);
            } catch (Exception e){
            }
        }
    }

}
