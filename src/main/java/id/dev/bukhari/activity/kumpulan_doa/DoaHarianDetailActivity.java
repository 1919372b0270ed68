/*
 * Shows one daily prayer per page in a ViewPager; each page is a PlaceholderFragment that
 * downloads its own text by id. Page position p shows prayer id p+1, and the page count comes from
 * the "data_size" extra. The first page shown is a stored last position, or else the "id_position"
 * extra. The bottom navigation reads the current page fragment's fields to report or share it.
 * Back asks that page's request queue to cancel before finishing.
 */
package id.dev.bukhari.activity.kumpulan_doa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.common.HadithUtils;
import app.common.PreferenceManager;
import e.a.a.doa.pager.DoaDetailPageListener;
import e.a.a.doa.pager.DoaDetailRetryListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import id.dev.bukhari.R;
import id.dev.bukhari.libs.base.BaseMenuActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoaHarianDetailActivity extends BaseMenuActivity {

    public Activity activity = this;

    @BindView(R.id.title_toolbar)
    public TextView titleToolbar;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.nav_view)
    public BottomNavigationView navView;
    @BindView(R.id.ad_container)
    public FrameLayout adContainer;

    public HadithUtils adHelper;
    public PreferenceManager prefHelper;
    public DoaPagerAdapter pagerAdapter;

    public Bundle extras;
    public Intent intent;

    /**
     * Both are kept as text from the intent; dataSize is parsed again on each getCount call.
     */
    public String idPosition, dataSize;
    public int startPosition;

    @Override
    public void onBackPressed() {
        // The dispatcher runs the default back handling first. The current page's queue is then
        // told to cancel, and finish is called either way.
        getOnBackPressedDispatcher().onBackPressed();
        try {
            // instantiateItem returns the fragment the adapter holds for the current item. Any
            // exception in this block is dropped so finish still runs.
            PlaceholderFragment pageFragment = (PlaceholderFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());

            if (pageFragment.requestQueue != null) {
                // cancelAll with a tag cancels only requests whose tag equals the page's context.
                // getContext is null once the fragment is detached, hence the check.
                if (pageFragment.getContext() != null) pageFragment.requestQueue.cancelAll(pageFragment.getContext());
            }
        } catch (Exception e) {
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selmebex_detail);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        adHelper = new HadithUtils();
        prefHelper = new PreferenceManager(activity);

        adHelper.loadAd(activity, getString(R.string.banner_ad_doa), null, adContainer, null, viewPager, null);

        intent = getIntent();
        extras = intent.getExtras();
        // Both extras must be present as strings of decimal integers. idPosition is parsed below
        // and dataSize in DoaPagerAdapter.getCount().
        idPosition = extras.getString("id_position");
        dataSize = extras.getString("data_size");

        // A stored non-zero last position wins over the extra. With nothing stored (0) and
        // id_position "4", the pager opens item 4, which shows prayer id 5; a stored 9 opens item
        // 9 whatever the extra says.
        if (prefHelper.getInt2("last_position_doa") == 0) {
            startPosition = Integer.valueOf(idPosition);
        } else {
            startPosition = prefHelper.getInt2("last_position_doa");
        }

        pagerAdapter = new DoaPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // ViewPager clamps a position at or past getCount to the last page.
        viewPager.setCurrentItem(startPosition);
        // Added after the first setCurrentItem, so the opening jump is not reported to this
        // listener.
        viewPager.addOnPageChangeListener(new DoaDetailPageListener(this));

        // The up arrow only finishes, without the queue cancel done on back.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Group 0 is made non-checkable, so tapping report or share leaves no item shown as
        // selected.
        navView.getMenu().setGroupCheckable(0, false, true);
        navView.setOnNavigationItemSelectedListener(navListener);
    }

    public BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // The fragment for the visible page; its loaded fields drive both actions.
            PlaceholderFragment pageFragment = (PlaceholderFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());

            switch (item.getItemId()) {
                case R.id.navigation_report:
                    // doaId stays null until that page has parsed a response, so a tap before
                    // loading shows the error toast.
                    if (pageFragment.doaId != null) {
                        pageFragment.adHelper.showReportDialog(pageFragment.getContext(), 5, pageFragment.doaId);
                    } else {
                        pageFragment.adHelper.showErrorToast(pageFragment.getContext());
                    }

                    return true;
                case R.id.navigation_share:
                    // Example: id "5", name N, Arabic A and translation T give the text
                    // "5#PEMISAH#N\n\nA\n\nT".
                    if (pageFragment.doaName != null) {
                        pageFragment.adHelper.shareHadith(pageFragment.getContext(), 5, pageFragment.doaId + "#PEMISAH#" + pageFragment.doaName + "\n\n" + pageFragment.arabicText + "\n\n" + pageFragment.translationText);
                    } else {
                        pageFragment.adHelper.showErrorToast(pageFragment.getContext());
                    }

                    return true;
            }
            // Any other menu item is reported as not handled.
            return false;
        }
    };

    /**
     * With this behavior only the current page reaches RESUMED. Pages dropped by the pager are
     * rebuilt from their arguments, which runs onCreateView and fetches the prayer again.
     */
    public class DoaPagerAdapter extends FragmentStatePagerAdapter {
        public DoaPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions are 0-based and prayer ids 1-based, so position 0 asks for id "1".
            String doaId = String.valueOf(position + 1);

            Fragment pageFragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putString("id", doaId);
            pageFragment.setArguments(args);
            return pageFragment;
        }

        @Override
        public int getCount() {
            // Example: "20" gives 20 pages, positions 0 to 19 and ids 1 to 20.
            return Integer.valueOf(dataSize);
        }
    }

    /**
     * Static, so the framework can recreate it with no outer instance. Everything it loads comes
     * from its "id" argument and preferences.
     */
    public static class PlaceholderFragment extends Fragment {

        @BindView(R.id.txt_arabic)
        public TextView txtArabic;
        @BindView(R.id.txt_latin)
        public TextView txtLatin;
        @BindView(R.id.txt_terjemahan)
        public TextView txtTerjemahan;
        @BindView(R.id.txt_penjelasan)
        public TextView txtPenjelasan;
        @BindView(R.id.txt_nama_doa)
        public TextView txtNamaDoa;
        @BindView(R.id.txt_keterangan)
        public TextView txtKeterangan;
        @BindView(R.id.shimmer_layout_2)
        public RelativeLayout shimmerLayout2;
        @BindView(R.id.layout_doa)
        public LinearLayout layoutDoa;
        @BindView(R.id.txt_bismillah)
        public TextView txtBismillah;
        @BindView(R.id.btn_refresh)
        public TextView btnRefresh;
        @BindView(R.id.layout_error_connection)
        public LinearLayout layoutErrorConnection;

        public HadithUtils adHelper;
        public PreferenceManager prefHelper;

        /**
         * request and requestQueue hold the latest fetch; the activity's back handler calls
         * cancelAll on this queue.
         */
        public StringRequest request;

        /**
         * Set by the response parser and null until a response arrives; the activity's navigation
         * reads doaId, doaName, arabicText and translationText.
         */
        public String doaId, doaName, arabicText, latinText, translationText, explanation;
        public String mainUrl, drcUrl, appsId, configQuery, doaUrl;

        public RequestQueue requestQueue;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(id.dev.bukhari.R.layout.item_selmebex_detail, container, false);
            ButterKnife.bind(this, rootView);

            adHelper = new HadithUtils();
            prefHelper = new PreferenceManager(getContext());

            // Same config keys and query layout as the list screen, read again for each page.
            mainUrl = prefHelper.getConfigString("main_url");
            drcUrl = prefHelper.getConfigString("drc_url");

            StringBuilder query = new StringBuilder();
            query.append(prefHelper.getConfigString("url_date_session"));
            query.append("&ver=");
            query.append(prefHelper.getConfigString("confdoa_harian"));
            configQuery = query.toString();

            appsId = prefHelper.getConfigString("apps_id");
            doaUrl = prefHelper.getConfigString("url_doa");

            // Every page fetches as its view is created, starting with the main server; the retry
            // listener receives the outcome.
            fetchDoaDetail(new DoaDetailRetryListener(this), getArguments().getString("id"), false);

            return rootView;
        }

        public interface LoadCallback {
            void onFailure();

            void onSuccess();
        }

        /**
         * Base B, path "doa", apps id "7", query Q and id "5" give
         * "Bv1/doa?apps_id=7Q&data_type=1&id_doa=5". fromDrc switches the base to drcUrl.
         */
        public void fetchDoaDetail(final LoadCallback callback, String id, Boolean fromDrc) {
            final String baseUrl = fromDrc ? drcUrl : mainUrl;
            String url = baseUrl + "v1/" + doaUrl + "?apps_id=" + appsId + configQuery + "&data_type=1&id_doa=" + id;
            // request method 0 is GET
            request = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONArray jsonArray = jsonObject.getJSONArray("result");
                                // Each entry overwrites the same fields, so with several entries
                                // the last one wins. An empty array reaches onSuccess with the
                                // fields unchanged.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    try {
                                        JSONObject entry = jsonArray.getJSONObject(i);
                                        doaId = entry.getString("id");
                                        doaName = entry.getString("nama_doa");
                                        arabicText = entry.getString("arabic");
                                        latinText = entry.getString("latin");
                                        translationText = entry.getString("bahasa");
                                        explanation = entry.getString("penjelasan");
                                    } catch (JSONException e) {
                                        // A missing key stops parsing; fields already read from
                                        // this entry keep their new values.
                                        callback.onFailure();
                                        return;
                                    }
                                }
                            } catch (JSONException e) {
                                // A body that is not a JSON object, or lacks a "result" array,
                                // fails here. Unlike the list screen, nothing is logged.
                                callback.onFailure();
                                return;
                            }
                            callback.onSuccess();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            callback.onFailure();
                        }
                    }
            );

            // A new queue per call, kept so back can reach it. If creating or adding throws, as
            // with no context, the error is dropped and neither callback runs.
            try {
                requestQueue = Volley.newRequestQueue(getContext());
                requestQueue.add(request);
            } catch (Exception e) {
            }
        }

        /**
         * Copies the parsed fields into the views and applies display preferences, then swaps the
         * shimmer for the content.
         */
        public void displayDoa() {
            txtNamaDoa.setText(doaName);
            txtArabic.setText(arabicText);
            txtLatin.setText(latinText);
            txtTerjemahan.setText(translationText);

            // The explanation and its heading show only when the trimmed text is longer than 2
            // characters: "-" or " ok " stays hidden, "abc" is shown.
            if (explanation == null || explanation.trim().length() <= 2) {
                txtKeterangan.setVisibility(View.GONE);
                txtPenjelasan.setVisibility(View.GONE);
            } else {
                txtKeterangan.setVisibility(View.VISIBLE);
                txtPenjelasan.setVisibility(View.VISIBLE);
                txtPenjelasan.setText(explanation);
            }

            // These preferences only hide; the visible state comes from the layout itself.
            if (prefHelper.getBoolean2("hide_latin")) txtLatin.setVisibility(View.GONE);
            if (prefHelper.getBoolean2("hide_terjemahan")) txtTerjemahan.setVisibility(View.GONE);

            adHelper.applyArabicFont(getContext(), prefHelper.getInt2("arabic_font"), txtArabic);
            // A stored size of 0 means unset and keeps the layout size.
            if (prefHelper.getInt2("arabic_size") != 0)
                txtArabic.setTextSize(TypedValue.COMPLEX_UNIT_DIP, prefHelper.getInt2("arabic_size"));

            // One size drives all non-Arabic text, with the name 2 dp larger: a stored 14 gives
            // the name 16 dp and the rest 14 dp.
            if (prefHelper.getInt2("latin_size") != 0) {
                txtNamaDoa.setTextSize(TypedValue.COMPLEX_UNIT_DIP, prefHelper.getInt2("latin_size") + 2);
                txtLatin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, prefHelper.getInt2("latin_size"));
                txtTerjemahan.setTextSize(TypedValue.COMPLEX_UNIT_DIP, prefHelper.getInt2("latin_size"));
                txtKeterangan.setTextSize(TypedValue.COMPLEX_UNIT_DIP, prefHelper.getInt2("latin_size"));
                txtPenjelasan.setTextSize(TypedValue.COMPLEX_UNIT_DIP, prefHelper.getInt2("latin_size"));
            }

            shimmerLayout2.setVisibility(View.GONE);
            layoutDoa.setVisibility(View.VISIBLE);
        }
    }
}
