/*
 * Shows a range of rows as swipeable pages, one page per row id from min_row_id to max_row_id,
 * with a bottom bar that acts on the row of the current page. The activity reads the range and the
 * start page from its intent and preferences. The pager adapter then makes a PlaceholderFragment
 * for each page and passes the row id in its arguments. Each fragment builds a request URL from
 * stored config, fetches its row as JSON with Volley, copies the fields into public strings and
 * signals a LoadCallback. The bottom-bar listener reads those fragment fields directly, so its
 * actions only work once the current page's row has loaded.
 */
package id.dev.bukhari.activity.kitab_garnovia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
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
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import app.common.HadithUtils;
import app.common.PreferenceManager;
import app.listener.garnovia.GarnoviaDetailErrorListener;

import id.dev.bukhari.MainActivity;
import id.dev.bukhari.R;
import id.dev.bukhari.libs.base.BaseMenuGarnoviaActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the page range read from the intent and the views bound in onCreate; the pager, the
 * toolbar and the bottom bar all work from these fields.
 */
public class GarnoviaDetailActivity extends BaseMenuGarnoviaActivity{

    @BindView(R.id.title_toolbar)
    public TextView titleToolbar;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.ad_container)
    public FrameLayout adContainer;
    @BindView(R.id.nav_view)
    public BottomNavigationView navView;
    public GarnoviaPagerAdapter pagerAdapter;
    public Activity activity = this;
    public Bundle extras;
    public Intent intent;
    /**
     * position follows the selected page through onPageSelected; startPosition is the page shown
     * first and is fixed in onCreate.
     */
    public int position, startPosition;
    public HadithUtils garnoviaApi;
    public String imamName;
    /**
     * These stay as the intent's strings; minRowId and maxRowId are parsed each time the adapter
     * needs the page count or a row id, so both must be numeric.
     */
    public String imamId;
    public String kitabId;
    public String minRowId;
    public String maxRowId;
    public FirebaseAuth auth;
    /**
     * Captured once in onCreate; the sign-in checks in navListener use this snapshot.
     */
    public FirebaseUser user;
    public PreferenceManager prefs;

    /**
     * Each tap acts on the fragment of the current page. Last read, bookmark and report need a
     * signed-in user and a loaded row, share needs only a loaded row, and copy needs only
     * non-blank translation text. Every handled item returns true.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navListener =
            new BottomNavigationView.OnNavigationItemSelectedListener() {

                @Override
                public boolean onNavigationItemSelected(MenuItem item) {
                    PagerAdapter pagerAdapter = viewPager.getAdapter();
                    // For a page the adapter already holds, instantiateItem returns that existing
                    // fragment rather than a new one, so the fields read below belong to the page
                    // on screen.
                    PlaceholderFragment fragment = (PlaceholderFragment)pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
                    switch (item.getItemId()) {
                        case R.id.navigation_last_read:
                            if (user != null) {
                                String userId = user.getUid();
                                // garnoviaId stays null until the row has loaded, so an action taken
                                // before that shows the error toast instead.
                                if (fragment.garnoviaId != null && fragment.garnoviaId.length() > 0) {
                                    fragment.garnoviaApi.saveLastRead(fragment.getActivity(), userId, String.valueOf(1), fragment.imamIdValue, fragment.garnoviaId, fragment.garnoviaNumber);
                                }else{
                                    fragment.garnoviaApi.showErrorToast(fragment.getActivity());
                                }
                            } else {
                                // The sign-in toast uses the activity's own HadithUtils and
                                // context, not the fragment's.
                                garnoviaApi.showSignInToast(activity);
                            }
                            return true;
                        case R.id.navigation_bookmark:
                            if (user != null) {
                                if (fragment.garnoviaId != null && fragment.garnoviaId.length() > 0) {
                                    fragment.garnoviaApi.showHadithDialog(fragment.getActivity(), 1, fragment.imamIdValue, fragment.garnoviaId, fragment.babIndonesia, fragment.temaIndonesia);
                                }else{
                                    fragment.garnoviaApi.showErrorToast(fragment.getActivity());
                                }
                            } else {
                                garnoviaApi.showSignInToast(activity);
                            }
                            return true;
                        case R.id.navigation_share:
                            if (fragment.garnoviaId != null && fragment.garnoviaId.length() > 0) {
                                // The full share text joins the book name, kitab, bab and number,
                                // each on its own line, followed by the Arabic text and the
                                // translation, each after a blank line.
                                String message = fragment.garnoviaApi.getHadithBookName(Integer.valueOf(fragment.imamIdValue)) + "\nKitab : " + fragment.kitabIndonesia + "\nBab : " + fragment.babIndonesia + "\nNomor : " + fragment.garnoviaNumber + "\n\n" + fragment.isiArabic + "\n\n" + fragment.isiIndonesia;
                                // A message of 3900 characters or more is replaced by a shorter
                                // text that drops both hadith texts and carries temaIndonesia
                                // instead; for example, a 4200-character message takes the else
                                // branch.
                                if (message.length() < 3900) {
                                    // The id and the message are joined by the literal separator
                                    // #PEMISAH# into the one string handed to shareHadith.
                                    fragment.garnoviaApi.shareHadith(fragment.getActivity(), 1, fragment.garnoviaId + "#PEMISAH#" + message);
                                } else {
                                    String shortMessage = fragment.garnoviaApi.getHadithBookTitle(Integer.valueOf(fragment.imamIdValue)) + "\nKitab : " + fragment.kitabIndonesia + "\nBab : " + fragment.babIndonesia + "\nNomor : " + fragment.garnoviaNumber + "\n\n" + fragment.temaIndonesia;
                                    fragment.garnoviaApi.shareHadith(fragment.getActivity(), 1, fragment.garnoviaId + "#PEMISAH#" + shortMessage);
                                }
                            } else {
                                fragment.garnoviaApi.showErrorToast(fragment.getActivity());
                            }
                            return true;
                        case R.id.navigation_copy:
                            // Copying checks the translation text rather than garnoviaId. A row with
                            // an empty isi_indonesia cannot be copied.
                            if (fragment.isiIndonesia != null && fragment.isiIndonesia.trim().length() > 0) {
                                // isiIndonesia here still holds the bold tags added in loadGarnovia;
                                // copyHadith strips them.
                                String copyText = fragment.garnoviaApi.getHadithBookName(Integer.valueOf(fragment.imamIdValue)) + "\nKitab : " + fragment.kitabIndonesia + "\nBab : " + fragment.babIndonesia + "\nNomor : " + fragment.garnoviaNumber + "\n\n" + fragment.isiArabic + "\n\n" + fragment.isiIndonesia;
                                fragment.garnoviaApi.copyHadith(fragment.getActivity(), copyText);
                            } else {
                                fragment.garnoviaApi.showErrorToast(fragment.getActivity());
                            }
                            return true;
                        case R.id.navigation_report:
                            if (user != null) {
                                if (fragment.garnoviaId != null && fragment.garnoviaId.length() > 0) {
                                    // Reporting is also gated on sign-in and a loaded row, and it
                                    // needs only the row id.
                                    fragment.garnoviaApi.showReportDialog(fragment.getActivity(), 1, fragment.garnoviaId);
                                }else{
                                    fragment.garnoviaApi.showErrorToast(fragment.getActivity());
                                }
                            } else {
                                garnoviaApi.showSignInToast(activity);
                            }
                            return true;
                    }
                    // Any item outside the five handled ids is reported as not handled.
                    return false;
                }

            };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed runs first, then the current page's pending requests are cancelled
        // by their activity tag; any exception from the lookup or the cancel is ignored.
        try {
            PagerAdapter pagerAdapter = viewPager.getAdapter();
            GarnoviaDetailActivity.PlaceholderFragment fragment = (GarnoviaDetailActivity.PlaceholderFragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
            if (fragment.requestQueue != null && fragment.getActivity() != null) {
                fragment.requestQueue.cancelAll(fragment.getActivity());
            }
        }catch (Exception e){

        }
        // When the intent carries an fcm extra, MainActivity is started before this activity
        // finishes; the toolbar's up button does the same.
        if (intent.hasExtra("fcm")) {
            Intent i = new Intent(activity, MainActivity.class);
            startActivity(i);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garnovia_detail);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        garnoviaApi = new HadithUtils();
        prefs = new PreferenceManager(activity);
        auth = FirebaseAuth.getInstance();
        user = auth.getCurrentUser();
        intent = getIntent();
        extras = intent.getExtras();
        garnoviaApi.loadAd(activity, getString(R.string.banner_ad_garnovia), null, adContainer, null, viewPager, null);
        // The intent must carry all five string extras, and position must parse as an int or
        // Integer.valueOf throws.
        imamName = extras.getString("nama_imam");
        minRowId = extras.getString("min_row_id");
        maxRowId = extras.getString("max_row_id");
        imamId = extras.getString("id_imam");
        kitabId = extras.getString("id_kitab");
        position = Integer.valueOf(extras.getString("position"));
        // A stored last_position_garnovia of 0 counts as none kept, so the intent's position is
        // used: stored 0 with position 7 gives 7, while stored 12 gives 12.
        startPosition = (prefs.getInt2("last_position_garnovia") == 0 ? position : prefs.getInt2("last_position_garnovia"));
        titleToolbar.setText(imamName);
        pagerAdapter = new GarnoviaPagerAdapter(getSupportFragmentManager());
        // Setting the adapter before setCurrentItem lets the pager open straight at startPosition.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(startPosition);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (intent.hasExtra("fcm")) {
                    Intent i = new Intent(activity, MainActivity.class);
                    startActivity(i);
                }
                finish();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                // The only listener callback that does work keeps the activity's position field in
                // step with the page on screen.
                GarnoviaDetailActivity.this.position = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) { }

        });

        // Making menu group 0 non-checkable keeps the bar from marking a tapped item as selected,
        // so each item acts as a one-shot action.
        navView.getMenu().setGroupCheckable(0, false, true);
        navView.setOnNavigationItemSelectedListener(navListener);
    }

    /**
     * Makes one fragment per row id; off-screen fragments may be destroyed and rebuilt, so each
     * page rebuilds its content from its arguments alone.
     */
    public class GarnoviaPagerAdapter extends FragmentStatePagerAdapter {

        public GarnoviaPagerAdapter(FragmentManager fm) {
            // resume only the current fragment
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // A page index maps to a row id by offset from minRowId: with min_row_id "100", page 3
            // is row 103, passed as a string under the key "position".
            int rowId = Integer.valueOf(minRowId) + position;
            Fragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putString("id_imam", imamId);
            args.putString("id_kitab", kitabId);
            args.putString("position", String.valueOf(rowId));
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            // Both ends are inclusive: a min of 100 and a max of 105 give 6 pages.
            return Integer.valueOf(maxRowId) - Integer.valueOf(minRowId) + 1;
        }
    }

    /**
     * Loads its row when its view is created; the refresh button retries the same row, and
     * showGarnovia swaps the shimmer for the content.
     */
    public static class PlaceholderFragment extends Fragment {
        @BindView(R.id.txt_kitab_indonesia)
        public TextView txtKitabIndonesia;
        @BindView(R.id.txt_bab_indonesia)
        public TextView txtBabIndonesia;
        @BindView(R.id.txt_id_garnovia)
        public TextView txtIdGarnovia;
        @BindView(R.id.txt_isi_arabic)
        public TextView txtIsiArabic;
        @BindView(R.id.txt_isi_indonesia)
        public TextView txtIsiIndonesia;
        @BindView(R.id.shimmer_layout_2)
        public RelativeLayout shimmerLayout2;
        @BindView(R.id.layout_garnovia)
        public LinearLayout layoutGarnovia;
        @BindView(R.id.btn_refresh)
        public TextView btnRefresh;
        @BindView(R.id.layout_error_connection)
        public LinearLayout layoutErrorConnection;
        /**
         * These fields are null until loadGarnovia succeeds. The activity's bottom-bar actions read
         * them directly.
         */
        public String kitabIndonesia;
        public String babIndonesia;
        public String imamIdValue;
        public String kitabIdValue;
        public String babId;
        public String garnoviaNumber;
        public String garnoviaId;
        public String temaIndonesia;
        public String isiArabic;
        public String isiIndonesia;
        /**
         * Replaced on every load, so only the latest request is kept here.
         */
        public StringRequest request;
        public RequestQueue requestQueue;
        public HadithUtils garnoviaApi = new HadithUtils();
        public PreferenceManager prefs;
        /**
         * These are read from stored config in onCreateView and used to build the URL in
         * loadGarnovia, so loadGarnovia must not run before onCreateView.
         */
        public String mainUrl;
        public String drcUrl;
        public String confKitab;
        public String appsId;
        public String garnoviaPath;

        /**
         * The framework recreates fragments through this no-argument constructor, so the row comes
         * from the arguments rather than from constructor parameters.
         */
        public PlaceholderFragment() {

        }

        @Override
        public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                                 Bundle savedInstanceState) {
            // attachToRoot is false because the pager adds the view itself.
            View rootView = inflater.inflate(R.layout.item_garnovia_detail, container, false);
            ButterKnife.bind(this, rootView);

            prefs = new PreferenceManager(getActivity());
            mainUrl = prefs.getConfigString("main_url");
            drcUrl = prefs.getConfigString("drc_url");
            // confKitab is url_date_session followed by "&ver=" and the confkitab_garnovia value,
            // and it is appended to the query as is.
            StringBuilder kitabConfig = new StringBuilder();
            kitabConfig.append(prefs.getConfigString("url_date_session"));
            kitabConfig.append("&ver=");
            kitabConfig.append(prefs.getConfigString("confkitab_garnovia"));
            confKitab = kitabConfig.toString();
            appsId = prefs.getConfigString("apps_id");
            garnoviaPath = prefs.getConfigString("garnovia");
            // The first load uses the main URL (drc false) and the row id from the arguments.
            loadGarnovia(new GarnoviaDetailErrorListener(this), getArguments().getString("position"), false);

            btnRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Refresh repeats the same request with a fresh listener, then at once shows
                    // the shimmer and hides the error layout; the response arrives later, on the
                    // main thread.
                    loadGarnovia(new GarnoviaDetailErrorListener(PlaceholderFragment.this), getArguments().getString("position"), false);
                    shimmerLayout2.setVisibility(View.VISIBLE);
                    layoutErrorConnection.setVisibility(View.GONE);
                }
            });

            return rootView;
        }

        /**
         * Sends one GET on the fragment's queue; on the response it fills the row fields and calls
         * onSuccess, otherwise it calls onError and logs. drc picks drcUrl over mainUrl and must
         * not be null, since it is unboxed.
         */
        public void loadGarnovia(final LoadCallback callback, String rowId, final Boolean drc) {
            String baseUrl = (drc ? drcUrl : mainUrl);
            // The base URL must end with a slash because "v1/" is appended directly; the shape is
            // base, v1/, garnoviaPath, ?apps_id=, appsId, confKitab, then &data_type=3&row_id= and
            // the row id.
            String url = baseUrl +
                    "v1/" +
                    garnoviaPath +
                    "?apps_id=" +
                    appsId +
                    confKitab +
                    "&data_type=3&row_id=" +
                    rowId;

            request = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String responseData) {
                            try {
                                JSONObject result = new JSONObject(responseData);
                                JSONArray jsonArray = result.getJSONArray("result");
                                // Every element overwrites the same fields, so the last one wins.
                                // An empty array holds no row to show and fails like a bad body.
                                if (jsonArray.length() == 0) {
                                    throw new JSONException("result is empty");
                                }
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    try {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        kitabIndonesia = jsonObject.getString("kitab_indonesia");
                                        babIndonesia = jsonObject.getString("bab_indonesia");
                                        imamIdValue = jsonObject.getString("id_imam");
                                        kitabIdValue = jsonObject.getString("id_kitab");
                                        babId = jsonObject.getString("id_bab");
                                        garnoviaNumber = jsonObject.getString("id_garnovia");
                                        garnoviaId = jsonObject.getString("id");
                                        temaIndonesia = jsonObject.getString("tema_indonesia");
                                        isiArabic = jsonObject.getString("isi_arabic");
                                        // [ -> <b> dan ] -> </b>
                                        isiIndonesia = jsonObject.getString("isi_indonesia").replace("[", "<b>").replace("]", "</b>");
                                    } catch (JSONException e) {
                                        // A missing key in one element ends the load with onError
                                        // and a "-1-" log; fields read before the failing key keep
                                        // their new values, and onSuccess is not called.
                                        callback.onError();
                                        String errorText = baseUrl + "-1-";
                                        if (e.getMessage() == null) {
                                            errorText += "Error not have description";
                                        } else {
                                            errorText += e.getMessage();
                                        }
                                        garnoviaApi.logButtonClick(getActivity(), "log_error", garnoviaPath, errorText);
                                        return;
                                    }
                                }
                            } catch (JSONException e) {
                                // An unparseable body, a missing result array or an empty array
                                // gives onError and then a "-2-" log. The error text is baseUrl,
                                // the tag, then the exception message, or a fixed placeholder when
                                // it is null.
                                callback.onError();
                                String errorText = baseUrl + "-2-";
                                if (e.getMessage() == null) {
                                    errorText += "Error not have description";
                                } else {
                                    errorText += e.getMessage();
                                }
                                garnoviaApi.logButtonClick(getActivity(), "log_error", garnoviaPath, errorText);
                                return;
                            }
                            // Reached only when every element has parsed.
                            callback.onSuccess();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A network or HTTP failure from Volley gives onError and then a "-3-"
                            // log, built the same way.
                            callback.onError();
                            String errorText = baseUrl + "-3-";
                            if (error.getMessage() == null) {
                                errorText += "Error not have description";
                            } else {
                                errorText += error.getMessage();
                            }
                            garnoviaApi.logButtonClick(getActivity(), "log_error", garnoviaPath, errorText);
                        }
                    }
            );
            try {
                // The page's queue is made on its first load and reused by the drc request and
                // refreshes; onDestroy stops it. Any failure to create it, or to add the request,
                // is ignored.
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(getActivity());
                }
                // Tagging with the activity lets onBackPressed cancel this request through
                // cancelAll.
                request.setTag(getActivity());
                requestQueue.add(request);
            } catch (Exception e) {

            }
        }

        /**
         * Copies the loaded fields into the views and applies the stored display preferences; it
         * reads what loadGarnovia fills, so it belongs after a successful load.
         */
        public void showGarnovia() {
            txtKitabIndonesia.setText(kitabIndonesia);
            // A null bab, or one whose trimmed text equals "ga ada", shows "-" instead.
            if (babIndonesia == null || babIndonesia.trim().equals("ga ada")) {
                txtBabIndonesia.setText("-");
            } else {
                txtBabIndonesia.setText(babIndonesia);
            }
            txtIdGarnovia.setText(garnoviaNumber);
            txtIsiArabic.setText(isiArabic);
            // Html.fromHtml turns the tags added in loadGarnovia into bold spans.
            txtIsiIndonesia.setText(Html.fromHtml(isiIndonesia));
            garnoviaApi.applyArabicFont(getActivity(), prefs.getInt2("arabic_font"), txtIsiArabic);
            // A stored size of 0 keeps the layout's text size; any other value is applied in dp.
            if (prefs.getInt2("arabic_size") != 0) {
                txtIsiArabic.setTextSize(TypedValue.COMPLEX_UNIT_DIP, prefs.getInt2("arabic_size"));
            }
            if (prefs.getInt2("latin_size") != 0) {
                txtIsiIndonesia.setTextSize(TypedValue.COMPLEX_UNIT_DIP, prefs.getInt2("latin_size"));
            }
            // The translation is only ever hidden here; when the flag is false, its visibility is
            // left as the layout set it.
            if (prefs.getBoolean2("hide_terjemahan")) {
                txtIsiIndonesia.setVisibility(View.GONE);
            }
            shimmerLayout2.setVisibility(View.GONE);
            layoutGarnovia.setVisibility(View.VISIBLE);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (requestQueue != null) {
                // Stopping the queue halts its dispatchers, so requests still waiting for this
                // page are not processed.
                requestQueue.stop();
            }
        }

        /**
         * Sends the outcome of loadGarnovia back to the page.
         */
        public interface LoadCallback {
            /**
             * Called once, after every element of a non-empty result has been copied.
             */
            void onSuccess();
            /**
             * Called once for a bad body, a missing key or a network failure, before the error is
             * logged.
             */
            void onError();
        }
    }
}
