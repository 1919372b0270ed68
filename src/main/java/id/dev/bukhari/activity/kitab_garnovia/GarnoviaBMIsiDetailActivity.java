/*
 * Shows a swipeable series of rows. The intent supplies a folder name, a list of row ids and a
 * starting row id, and the pager builds one fragment per id. Each fragment fetches its row as JSON
 * with Volley from main_url and, on failure, tries once more from drc_url; a parsed row fills its
 * fields and views, then showContent applies font and size preferences and swaps the shimmer for
 * the content. The bottom navigation finds the current page's fragment and reads the fields its
 * last response left, to save last-read, share, copy or report.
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

import id.dev.bukhari.R;
import id.dev.bukhari.libs.base.BaseMenuGarnoviaActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity keeps the page state, and each PlaceholderFragment keeps the data of its own row.
 */
public class GarnoviaBMIsiDetailActivity extends BaseMenuGarnoviaActivity {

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

    public GarnoviaPagerAdapter adapter;
    public Activity activity = this;

    /**
     * position is an index into dataRowList, not a row id; it follows the selected page, while
     * lastPosition is the page opened first.
     */
    public int position, lastPosition;
    public String folderName;
    /**
     * One row id per page, in page order; onCreate replaces this empty list with the intent's list
     * before the adapter reads it.
     */
    public ArrayList<Integer> dataRowList = new ArrayList<>();
    public Intent intent;
    public Bundle extras;

    public FirebaseAuth auth;
    public FirebaseUser user;

    public HadithUtils helper;
    public PreferenceManager prefs;

    @Override
    public void onBackPressed() {
        // The parent's back handling runs before the current page's requests are cancelled, and
        // finish below closes the activity either way.
        super.onBackPressed();
        try {
            // Ambil fragment dari PagerAdapter via instantiateItem (tidak membuat baru)
            PagerAdapter adapter = viewPager.getAdapter();
            // loadGarnovia tags each request with the fragment's context, so cancelAll with the
            // same context drops the pending requests in this page's queue; any exception here,
            // such as a missing adapter, is swallowed so that finish still runs.
            PlaceholderFragment fragment = (PlaceholderFragment) adapter.instantiateItem(viewPager, viewPager.getCurrentItem());

            // Cancel semua request jika masih ada
            if (fragment.requestQueue != null && fragment.getContext() != null)
                fragment.requestQueue.cancelAll(fragment.getContext());
        } catch (Exception ignored) {
        }

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garnovia_bm_detail);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        helper = new HadithUtils();
        prefs = new PreferenceManager(activity);
        helper.applyFirestoreSettings();

        auth = FirebaseAuth.getInstance();
        user = auth.getCurrentUser();

        intent = getIntent();
        extras = intent.getExtras();
        // The extras must hold folder_name, data_row_list and a "position" string, or these lines
        // throw.
        folderName = extras.getString("folder_name");
        dataRowList = extras.getIntegerArrayList("data_row_list");

        // "position" carries a row id, which is parsed and then looked up: with list [10, 57, 80]
        // and "57" this gives page 1, an id not in the list gives -1, and a non-numeric string
        // throws NumberFormatException.
        position = dataRowList.indexOf(Integer.valueOf(extras.getString("position")));
        titleToolbar.setText(folderName);

        helper.loadAd(activity, getString(R.string.banner_ad_garnovia), null, adContainer, null, viewPager, null);

        // A stored last_position_garnovia overrides the intent's page, but a stored 0 counts as
        // unset, so page 0 can't be restored this way and falls back to position.
        lastPosition = prefs.getInt2("last_position_garnovia")
                == 0 ? position
                : prefs.getInt2("last_position_garnovia");

        // The adapter is created only after dataRowList is set, because getCount and getItem read
        // it.
        adapter = new GarnoviaPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(lastPosition);

        // Unlike onBackPressed, the up button finishes without cancelling pending requests; each
        // fragment's onDestroy still stops its queue.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int newPosition) {
                position = newPosition;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Making group 0 non-checkable keeps every bottom item unhighlighted, so the bar acts as a
        // row of buttons.
        navView.getMenu().setGroupCheckable(0, false, true);
        navView.setOnNavigationItemSelectedListener(navListener);
    }

    public class GarnoviaPagerAdapter extends FragmentStatePagerAdapter {

        public GarnoviaPagerAdapter(FragmentManager fm) {
            // Only the visible fragment reaches the resumed state. This adapter destroys pages
            // away from the current one, so a page that comes back runs onCreateView again and
            // fetches its row again.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // The row id travels as a string argument: for list [10, 57, 80], page 1 gets "57".
            String id = String.valueOf(dataRowList.get(position));

            Fragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putString("id", id);
            fragment.setArguments(args);

            return fragment;
        }

        @Override
        public int getCount() {
            return dataRowList.size();
        }

    }

    /**
     * Loads and shows one row. The public fields holding the parsed row are also read by the
     * activity's navigation listener.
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
        @BindView(R.id.txt_sumber_kitab)
        public TextView txtSumberKitab;
        @BindView(R.id.layout_sumber)
        public LinearLayout layoutSumber;

        /**
         * Null until a response is parsed; each successful parse overwrites them.
         */
        public String drcUrl, mainUrl, kitabName, babName, arabicText, latinText, garnoviaNumber, garnoviaId,
                imamId, kitabId, babId, confKitab, appsId, garnoviaPath, themeName;
        public PreferenceManager prefs;
        public HadithUtils utils = new HadithUtils();
        public StringRequest request;
        public RequestQueue requestQueue;

        public PlaceholderFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.item_garnovia_detail, container, false);
            ButterKnife.bind(this, rootView);

            // Config values are read again on each view creation, so a change in preferences takes
            // effect when a page is rebuilt.
            prefs = new PreferenceManager(getContext());
            mainUrl = prefs.getConfigString("main_url");
            drcUrl = prefs.getConfigString("drc_url");

            // confKitab is appended straight after apps_id in the URL: url_date_session, then
            // "&ver=", then confkitab_garnovia.
            StringBuilder sb = new StringBuilder();
            sb.append(prefs.getConfigString("url_date_session")).append("&ver=");
            confKitab = sb.append(prefs.getConfigString("confkitab_garnovia")).toString();

            appsId = prefs.getConfigString("apps_id");
            garnoviaPath = prefs.getConfigString("garnovia");

            // If both the main and the drc attempt fail, showContent is never called and the
            // shimmer stays visible.
            loadGarnovia(new LoadCallback() {
                @Override
                public void onSuccess() {
                    showContent();
                }

                @Override
                public void onFailure() {
                    // Coba lagi dengan drc_url
                    loadGarnovia(new LoadCallback() {
                        @Override
                        public void onSuccess() {
                            showContent();
                        }

                        @Override
                        public void onFailure() {

                        }
                    }, getArguments().getString("id"), true);
                }
            }, getArguments().getString("id"), false);

            return rootView;
        }

        public interface LoadCallback {
            void onSuccess();

            void onFailure();
        }

        /**
         * Each sent request ends in exactly one callback call, onSuccess or onFailure; a null
         * isDrcUrl throws on unboxing.
         */
        public void loadGarnovia(final LoadCallback callback, String rowId, Boolean isDrcUrl) {
            final String base = isDrcUrl ? drcUrl : mainUrl;

            // With rowId "57" the URL ends in "&data_type=3&row_id=57".
            String url = base + "v1/" + garnoviaPath + "?apps_id=" + appsId + confKitab
                    + "&data_type=3&row_id=" + rowId;

            // The field keeps only the latest request, so the drc retry replaces the first one.
            request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONArray jsonArray = new JSONObject(response).getJSONArray("result");
                        // Each element overwrites the same fields, so when there are several the
                        // last one wins. An empty array holds no row to show and fails as stage 2.
                        if (jsonArray.length() == 0) {
                            throw new JSONException("result is empty");
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            try {
                                JSONObject garnovia = jsonArray.getJSONObject(i);
                                kitabName = garnovia.getString("kitab_indonesia");
                                babName = garnovia.getString("bab_indonesia");
                                imamId = garnovia.getString("id_imam");
                                kitabId = garnovia.getString("id_kitab");
                                babId = garnovia.getString("id_bab");
                                garnoviaNumber = garnovia.getString("id_garnovia");
                                garnoviaId = garnovia.getString("id");
                                themeName = garnovia.getString("tema_indonesia");
                                arabicText = garnovia.getString("isi_arabic");
                                // Square brackets become bold tags: "[Allah] berfirman" becomes
                                // "<b>Allah</b> berfirman".
                                latinText = garnovia.getString("isi_indonesia").replace("[", "<b>").replace("]", "</b>");

                                // The views are filled while the content layout may still be
                                // hidden behind the shimmer; showContent sets them again and
                                // reveals them.
                                txtKitabIndonesia.setText(kitabName);
                                txtBabIndonesia.setText(babName.trim().equals("ga ada") ? "-" : babName);
                                txtIdGarnovia.setText(garnoviaNumber);
                                txtIsiArabic.setText(arabicText);
                                txtIsiIndonesia.setText(Html.fromHtml(latinText));
                            } catch (JSONException e) {
                                // A missing key in any element fails the whole response as stage
                                // 1, after fields from earlier elements have already been written;
                                // the log entry reads "<base>-1-<message>".
                                callback.onFailure();

                                String errorMessage = e.getMessage() == null
                                        ? base + "-1-Error not have description"
                                        : base + "-1-" + e.getMessage();

                                utils.logButtonClick(getContext(), "log_error", garnoviaPath, errorMessage);
                                return;
                            }
                        }

                    } catch (JSONException e) {
                        // Stage 2 means the body was not a JSON object containing a non-empty
                        // "result" array.
                        callback.onFailure();

                        String errorMessage = e.getMessage() == null
                                ? base + "-2-" + "Error not have description"
                                : base + "-2-" + e.getMessage();

                        utils.logButtonClick(getContext(), "log_error", garnoviaPath, errorMessage);
                        return;
                    }

                    callback.onSuccess();
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Stage 3 covers failures Volley reports itself, such as network errors or
                    // error HTTP status codes.
                    callback.onFailure();

                    String errorMessage = error.getMessage() == null
                            ? base + "-3-" + "Error not have description"
                            : base + "-3-" + error.getMessage();

                    utils.logButtonClick(getContext(), "log_error", garnoviaPath, errorMessage);
                }

            });

            // The first call creates the page's queue, later calls reuse it, and onDestroy stops
            // it. If the fragment is detached before then, getContext() is null, the creation
            // fails silently and no request is sent.
            try {
                if (requestQueue == null)
                    requestQueue = Volley.newRequestQueue(getContext());
                // The tag is the same context that onBackPressed passes to cancelAll.
                request.setTag(getContext());
                requestQueue.add(request);
            } catch (Exception ignored) {
            }
        }

        public void showContent() {
            // Integer.valueOf needs a numeric id_imam and throws otherwise.
            txtSumberKitab.setText(utils.getHadithBookTitle(Integer.valueOf(imamId)));
            layoutSumber.setVisibility(View.VISIBLE);

            txtKitabIndonesia.setText(kitabName);
            txtBabIndonesia.setText(babName.trim().equals("ga ada") ? "-" : babName);
            txtIdGarnovia.setText(garnoviaNumber);
            txtIsiArabic.setText(arabicText);
            // latinText already had its brackets replaced in onResponse, so these replaces find
            // nothing and the text matches what was set there.
            txtIsiIndonesia.setText(Html.fromHtml(latinText.replace("[", "<b>").replace("]", "</b>")));

            utils.applyArabicFont(getContext(), prefs.getInt2("arabic_font"), txtIsiArabic);

            // A stored size of 0 keeps the layout's size; for example, 24 sets the Arabic text to
            // 24 dip.
            if (prefs.getInt2("arabic_size") != 0)
                txtIsiArabic.setTextSize(TypedValue.COMPLEX_UNIT_DIP, prefs.getInt2("arabic_size"));

            if (prefs.getInt2("latin_size") != 0)
                txtIsiIndonesia.setTextSize(TypedValue.COMPLEX_UNIT_DIP, prefs.getInt2("latin_size"));

            // With hide_terjemahan set, only the Arabic text stays visible.
            if (prefs.getBoolean2("hide_terjemahan"))
                txtIsiIndonesia.setVisibility(View.GONE);

            // Swapping shimmer for content last means the layout is revealed with fonts and sizes
            // already applied.
            shimmerLayout2.setVisibility(View.GONE);
            layoutGarnovia.setVisibility(View.VISIBLE);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Stopping the queue halts its dispatch when the adapter discards this page or the
            // activity ends.
            if (requestQueue != null)
                requestQueue.stop();
        }
    }

    public BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            PagerAdapter pagerAdapter = viewPager.getAdapter();
            // Looks up the fragment the adapter already holds for the visible page, so each action
            // reads that page's parsed fields.
            PlaceholderFragment fragment = (PlaceholderFragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());

            switch (item.getItemId()) {
                case R.id.navigation_last_read:
                    if (user != null) {
                        String userId = user.getUid();

                        // A non-empty garnoviaId means at least one response has been parsed for
                        // this page.
                        if (fragment.garnoviaId != null && fragment.garnoviaId.length() > 0) {
                            // The constant 1 is passed as given, along with the row's imam id, row
                            // id and number.
                            fragment.utils.saveLastRead(fragment.getContext(), userId, String.valueOf(1), fragment.imamId, fragment.garnoviaId, fragment.garnoviaNumber);
                        } else {
                            fragment.utils.showErrorToast(fragment.getContext());
                        }
                    } else {
                        helper.showSignInToast(activity);
                    }

                    return true;
                case R.id.navigation_share:
                    // The guard only checks garnoviaId, so imamId must still be numeric for the
                    // title lookup below.
                    if (fragment.garnoviaId != null && fragment.garnoviaId.length() > 0) {
                        String textMessage = fragment.utils.getHadithBookName(Integer.valueOf(fragment.imamId))
                                + "\nKitab : " + fragment.kitabName
                                + "\nBab : " + fragment.babName
                                + "\nNomor : " + fragment.garnoviaNumber + "\n\n"
                                + fragment.arabicText + "\n\n"
                                + fragment.latinText;

                        // A message under 3900 characters is shared in full. A longer one shares
                        // the header and themeName instead, and its header uses getHadithBookTitle
                        // rather than getHadithBookName. Both are prefixed with garnoviaId and the
                        // marker #PEMISAH#.
                        if (textMessage.length() < 3900) {
                            fragment.utils.shareHadith(fragment.getContext(), 1, fragment.garnoviaId + "#PEMISAH#" + textMessage);
                        } else {
                            // Teks terlalu panjang, bagikan tema saja
                            String themeContent = fragment.garnoviaId + "#PEMISAH#"
                                    + fragment.utils.getHadithBookTitle(Integer.valueOf(fragment.imamId))
                                    + "\nKitab : " + fragment.kitabName
                                    + "\nBab : " + fragment.babName
                                    + "\nNomor : " + fragment.garnoviaNumber + "\n\n"
                                    + fragment.themeName;

                            fragment.utils.shareHadith(fragment.getContext(), 1, themeContent);
                        }
                    } else {
                        fragment.utils.showErrorToast(fragment.getContext());
                    }

                    return true;
                case R.id.navigation_copy:
                    // Copy is gated on latinText rather than garnoviaId and has no length limit.
                    if (fragment.latinText != null && fragment.latinText.trim().length() > 0) {
                        String textMessage = fragment.utils.getHadithBookName(Integer.valueOf(fragment.imamId))
                                + "\nKitab : " + fragment.kitabName
                                + "\nBab : " + fragment.babName
                                + "\nNomor : " + fragment.garnoviaNumber + "\n\n"
                                + fragment.arabicText + "\n\n"
                                + fragment.latinText;
                        // Copy builds the same full text as share, so long rows are copied whole.
                        fragment.utils.copyHadith(fragment.getContext(), textMessage);
                    } else {
                        fragment.utils.showErrorToast(fragment.getContext());
                    }

                    return true;
                case R.id.navigation_report:
                    // Reporting needs a signed-in user and a parsed row.
                    if (user != null) {
                        if (fragment.garnoviaId != null && fragment.garnoviaId.length() > 0) {
                            fragment.utils.showReportDialog(fragment.getContext(), 1, fragment.garnoviaId);
                        } else {
                            fragment.utils.showErrorToast(fragment.getContext());
                        }
                    } else {
                        helper.showSignInToast(activity);
                    }

                    return true;
            }

            // Unknown items return false, so the selection is not treated as handled.
            return false;
        }
    };

}
