/*
 * Shows the entries of one eldaza item as swipeable web pages, with report and share actions for
 * the page on screen. onCreate reads the server settings and the chosen id, then starts
 * loadDetails, which fetches the entries, refills the shared details list and reports the outcome
 * to a DetailLoadCallback. DetailPagerAdapter turns each entry of details into a
 * PlaceholderFragment whose arguments carry the title, the body and a combined attr_value string,
 * and the fragment renders them as styled HTML. The bottom navigation reads attr_value back from
 * the current fragment, so details, the pager adapter and the fragment arguments must stay in
 * step.
 */
package id.dev.bukhari.activity.eldaza_sunnah;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import app.common.HadithUtils;
import app.common.PreferenceManager;
import app.common.WebAppInterface;

import e.a.a.eldaza.sunnah.pager.EldazaSunnahDetailRetryListener;

import id.dev.bukhari.R;
import id.dev.bukhari.libs.base.BaseMenuActivity;
import id.dev.bukhari.model.eldaza_sunnah.EldazaSunnahDetail;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EldazaSunnahDetailActivity extends BaseMenuActivity {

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
    @BindView(R.id.btn_refresh)
    public TextView btnRefresh;
    @BindView(R.id.layout_error_connection)
    public LinearLayout layoutErrorConnection;

    public DetailPagerAdapter pagerAdapter;

    public HadithUtils logger;
    public PreferenceManager prefs;

    public Intent intent;
    public Bundle extras;
    /**
     * Lets the anonymous listeners below pass this activity as a Context without writing
     * EldazaSunnahDetailActivity.this.
     */
    public Activity activity = this;

    public String mainUrl;
    public String drcUrl;
    public String eldazaSunnahPath;
    public String appsId;
    /**
     * Query text placed right after the apps_id value in every request; it is built once in
     * onCreate from stored settings.
     */
    public String sessionQuery;

    public String eldazaName;
    public String eldazaId;
    public String position;
    public String menuName;
    /**
     * Scratch fields that loadDetails overwrites for each row it parses; after a load they hold
     * the values of the last row read.
     */
    public String detailText;

    /**
     * Page index restored in onCreate and then set on every page selection.
     */
    public int currentPosition;
    public int detailId;
    public int menuId;

    /**
     * Backs DetailPagerAdapter, whose page count and page contents are read straight from this
     * list; loadDetails clears and refills it on each response whose result array is found.
     */
    public List<EldazaSunnahDetail> details = new ArrayList<>();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eldaza_sunnah_detail);
        // Must run right after setContentView, because every @BindView field used below, such as
        // toolbar, is null until the layout's views are bound.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        logger = new HadithUtils();
        prefs = new PreferenceManager(activity);
        intent = getIntent();
        extras = intent.getExtras();

        logger.loadAd(activity, getString(R.string.banner_ad_sholatsunnah),
                getString(R.string.interstitial_ad_sholatsunnah),
                adContainer, null, viewPager, null);

        mainUrl = prefs.getConfigString("main_url");
        drcUrl = prefs.getConfigString("drc_url");
        // Example: if url_date_session holds S and confsholat_sunnah holds V, sessionQuery becomes
        // S&ver=V, which loadDetails appends unchanged after the apps_id value.
        StringBuilder builder = new StringBuilder();
        builder.append(prefs.getConfigString("url_date_session"));
        builder.append("&ver=");
        builder.append(prefs.getConfigString("confsholat_sunnah"));
        sessionQuery = builder.toString();
        appsId = prefs.getConfigString("apps_id");
        eldazaSunnahPath = prefs.getConfigString("eldaza_sunnah");

        // The starting intent must carry extras; id_eldaza selects which entries the server
        // returns and nama_eldaza becomes the toolbar title.
        eldazaId = extras.getString("id_eldaza");
        eldazaName = extras.getString("nama_eldaza");
        position = extras.getString("position");
        titleToolbar.setText(eldazaName);

        // A stored last_position_eldaza of 0 counts as unset and falls back to the position extra,
        // which must then parse as an integer; any other stored value wins. Example: stored 0 with
        // extra "2" gives 2, while stored 5 gives 5 whatever the extra holds.
        currentPosition = prefs.getInt2("last_position_eldaza") ==
                0 ? Integer.valueOf(position) : prefs.getInt2("last_position_eldaza");

        // Loads through the main server because isDrc is false; what follows success or failure is
        // up to the listener passed in.
        loadDetails(new EldazaSunnahDetailRetryListener(EldazaSunnahDetailActivity.this), false);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Keeps currentPosition equal to the page the user last settled on.
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }
        });
        // Makes the items of the menu's default group non-checkable, so tapping report or share
        // runs its action without leaving an item highlighted.
        navView.getMenu().setGroupCheckable(0, false, true);
        navView.setOnNavigationItemSelectedListener(navListener);
    }

    /**
     * Acts on the page on screen: instantiateItem on a FragmentStatePagerAdapter returns the
     * fragment it already holds for the current index, so its arguments describe the visible
     * entry. Both actions return true to mark the tap as handled; any other item id returns false.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navListener =
            new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(MenuItem item) {
                    PlaceholderFragment fragment = (PlaceholderFragment)
                            viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
                    switch (item.getItemId()) {
                        case R.id.navigation_report:
                            if (fragment.getArguments().containsKey("attr_value")) {
                                // attr_value has the form id-menuId#PEMISAH#text, as built in
                                // getItem, and the report dialog gets only the part before the
                                // separator. Example: 3-7#PEMISAH#Title plus body yields 3-7, even
                                // if the body itself contains the separator.
                                String[] splitAttrValue = fragment.getArguments().getString("attr_value").split("#PEMISAH#");
                                fragment.logger.showReportDialog(fragment.getContext(), 4, splitAttrValue[0]);
                            } else {
                                fragment.logger.showErrorToast(fragment.getContext());
                            }
                            return true;
                        case R.id.navigation_share:
                            if (fragment.getArguments().containsKey("attr_value")) {
                                // Unlike report, share receives the whole attr_value, separator
                                // and id prefix included.
                                fragment.logger.shareHadith(fragment.getContext(), 4,
                                        fragment.getArguments().getString("attr_value"));
                            } else {
                                fragment.logger.showErrorToast(fragment.getContext());
                            }
                            return true;
                    }
                    return false;
                }
            };

    /**
     * Fetches the entries for eldazaId with one GET and calls at most one of onLoadFailed or
     * onLoadFinished on detailCallback. isDrc picks drcUrl over mainUrl and must not be null,
     * since it is unboxed. Example: base B, path P, apps_id A, sessionQuery Q and id 9 give
     * Bv1/P?apps_id=AQ&data_type=2&id_eldaza=9; the menu screen sends data_type=1 instead.
     */
    public void loadDetails(DetailLoadCallback detailCallback, Boolean isDrc) {
        String url = isDrc ? drcUrl : mainUrl;
        String requestUrl = new StringBuilder()
                .append(url)
                .append("v1/")
                .append(eldazaSunnahPath)
                .append("?apps_id=")
                .append(appsId)
                .append(sessionQuery)
                .append("&data_type=2&id_eldaza=")
                .append(eldazaId)
                .toString();

        StringRequest stringRequest =
                new StringRequest(Request.Method.GET, requestUrl,
                        new Response.Listener() {
                            @Override
                            public void onResponse(Object result) {
                                // Volley delivers responses on the main thread, so details can be
                                // rewritten here while the pager reads it on that same thread.
                                String response = (String) result;
                                try {
                                    JSONObject obj = new JSONObject(response);
                                    JSONArray array = obj.getJSONArray("result");
                                    // The list is refilled from each answer, so a retry does not repeat pages.
                                    details.clear();

                                    // One malformed row stops the whole load: the catch below
                                    // reports failure and returns, leaving the rows read so far in
                                    // details and never calling onLoadFinished.
                                    for (int i = 0; i < array.length(); i++) {
                                        try {
                                            JSONObject eldazaData = array.getJSONObject(i);
                                            // The ids arrive as JSON strings and are parsed to int
                                            // here.
                                            detailId = Integer.valueOf(eldazaData.getString("id_eldaza"));
                                            menuId = Integer.valueOf(eldazaData.getString("id_eldaza_menu"));
                                            menuName = eldazaData.getString("nama_menu");
                                            detailText = eldazaData.getString("eldaza_detail");

                                            EldazaSunnahDetail eldazaSunnahDetail = new EldazaSunnahDetail(
                                                    detailId,
                                                    menuId,
                                                    menuName,
                                                    detailText
                                            );
                                            details.add(eldazaSunnahDetail);

                                        } catch (JSONException e) {
                                            detailCallback.onLoadFailed();
                                            e.printStackTrace();

                                            // Log text is the url, then a tag and the message: -1-
                                            // marks a bad row, -2- an unreadable body or missing
                                            // result array, -3- a Volley error. A null message is
                                            // replaced by fixed text. Example: url U and message M
                                            // give U-1-M.
                                            String logText;
                                            if (e.getMessage() == null) {
                                                logText = new StringBuilder().append(url).append("-1-").append("Error not have description").toString();
                                            } else {
                                                logText = new StringBuilder().append(url).append("-1-").append(e.getMessage()).toString();
                                            }

                                            logger.logButtonClick(activity, "log_error", eldazaSunnahPath, logText);
                                            return;
                                        }
                                    }

                                } catch (JSONException e) {
                                    // Reached when the body is not a JSON object or has no result
                                    // array; because clear runs only after getJSONArray succeeds,
                                    // details keeps its previous rows here.
                                    detailCallback.onLoadFailed();
                                    e.printStackTrace();

                                    String logText;
                                    if (e.getMessage() == null) {
                                        logText = new StringBuilder().append(url).append("-2-").append("Error not have description").toString();
                                    } else {
                                        logText = new StringBuilder().append(url).append("-2-").append(e.getMessage()).toString();
                                    }

                                    logger.logButtonClick(activity, "log_error", eldazaSunnahPath, logText);
                                    return;
                                }

                                // Reached only when every row parsed, so success means details
                                // holds the complete new list.
                                detailCallback.onLoadFinished();
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Covers failures Volley reports itself, such as no connection, a timeout
                        // or an error status; details is left as it was.
                        detailCallback.onLoadFailed();

                        String logText;
                        if (error.getMessage() == null) {
                            logText = new StringBuilder().append(url).append("-3-").append("Error not have description").toString();
                        } else {
                            logText = new StringBuilder().append(url).append("-3-").append(error.getMessage()).toString();
                        }

                        logger.logButtonClick(activity, "log_error", eldazaSunnahPath, logText);
                    }
                });
        // Each call builds a new request queue for this activity; the answer arrives
        // asynchronously, so loadDetails returns before details changes.
        Volley.newRequestQueue(activity).add(stringRequest);
    }

    /**
     * Receives the outcome of loadDetails; neither method gets arguments, so the loaded rows are
     * reachable only through details.
     */
    public interface DetailLoadCallback {

        void onLoadFinished();

        void onLoadFailed();
    }

    /**
     * Renders one entry as an HTML page built only from its arguments nama_menu, eldaza_detail and
     * attr_value; eldaza_detail must be non-null because replace is called on it. Being static, it
     * keeps no reference to the activity.
     */
    public static class PlaceholderFragment extends Fragment {

        @BindView(R.id.webview)
        public WebView webview;
        /**
         * Created in onCreateView and used by the activity's navListener for report and share, so
         * it stays null until this page's view exists.
         */
        public HadithUtils logger;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.item_eldaza_sunnah_detail, container, false);
            ButterKnife.bind(this, rootView);
            logger = new HadithUtils();

            webview.getSettings().setDefaultTextEncodingName("utf-8");
            String menuName = getArguments().getString("nama_menu");
            // Line breaks become <br> because HTML would otherwise collapse raw newlines into
            // spaces.
            String eldazaDetail = getArguments().getString("eldaza_detail").replace("\n", "<br>");
            String attrValue = getArguments().getString("attr_value");

            // JavaScript is on so page scripts can reach WebAppInterface under the name
            // AndroidInterface, which gets the same code 4 and attr_value as the report and share
            // actions.
            webview.getSettings().setJavaScriptEnabled(true);
            webview.addJavascriptInterface(new WebAppInterface(getContext(), 4,
                    attrValue), "AndroidInterface");
            webview.setVerticalScrollBarEnabled(false);

            // Font sizes and colours come from the resources unless overridden in the user's properties
            Context context = getContext();
            String arabicFontSize = context.getString(R.string.arabic_font_size);
            String detailFontSize = context.getString(R.string.detail_font_size);
            String titleFontSize = context.getString(R.string.title_font_size);
            boolean nightMode = context.getSharedPreferences("my_properties", Context.MODE_PRIVATE)
                    .getBoolean("night_mode", false);
            // The colour values end in ";" on purpose: the CSS below puts " color: " and
            // "font-family" directly after them with no separator of its own. Night mode gives a
            // black background with white text, otherwise a light background with black text.
            String backgroundColor = "#000000;";
            String textColor;
            if (nightMode) {
                textColor = "#ffffff;";
            } else {
                backgroundColor = "#fffcf2;";
                textColor = "#000000;";
            }
            // A stored arabic_size of 0 means no user choice, so the resource default stays.
            if (context.getSharedPreferences("my_properties", Context.MODE_PRIVATE).getInt("arabic_size", 0) != 0) {
                arabicFontSize = String.valueOf(context.getSharedPreferences("my_properties", Context.MODE_PRIVATE)
                        .getInt("arabic_size", 0)) + "px";
            }
            // Example: latin_size 16 gives a detailFontSize of 16px and a titleFontSize of 18px;
            // the title is always 2px larger than the body text.
            if (context.getSharedPreferences("my_properties", Context.MODE_PRIVATE).getInt("latin_size", 0) != 0) {
                detailFontSize = String.valueOf(context.getSharedPreferences("my_properties", Context.MODE_PRIVATE)
                        .getInt("latin_size", 0)) + "px";
                titleFontSize = String.valueOf(context.getSharedPreferences("my_properties", Context.MODE_PRIVATE)
                        .getInt("latin_size", 0) + 2) + "px";
            }

            StringBuilder html = new StringBuilder("<html><head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=UTF-8\">\n<style>");
            // Adds the font rules chosen by the stored arabic_font index, 0 when unset; div.a and
            // div.b below use families named arabic and arabic2, which this string does not
            // declare itself.
            html.append(logger.arabicFontFace(context.getSharedPreferences("my_properties", Context.MODE_PRIVATE)
                    .getInt("arabic_font", 0)));
            // Only p.a, the title, and body use the size variables; p.b, the class of the entry
            // text, has no rule, so that text takes the body's arial font and detailFontSize.
            html.append(" @font-face { font-family: arial; src: url(\"file:///android_asset/arial.ttf\");}\n @font-face { font-family: monserat; src: url(\"file:///android_asset/montserrat_regular.otf\");}\ndiv.a { font-family: arabic; font-size : ")
                    .append(arabicFontSize)
                    .append("; text-align : right; }\ndiv.b { font-family: arabic2; font-size : ")
                    .append(arabicFontSize)
                    .append("; text-align : right; }\ndiv.c { font-size : 15px; }\np.a { font-family: monserat; text-align : center; font-size : ")
                    .append(titleFontSize)
                    .append("; }body { margin-top: 30px; margin-bottom: 80px; margin-right: 15px; margin-left: 15px;background-color: ")
                    .append(backgroundColor)
                    .append(" color: ")
                    .append(textColor)
                    .append("font-family: arial; font-size : ")
                    .append(detailFontSize)
                    .append("; }\n")
                    .append("[btn-group] {\nposition:relative;\ndisplay:inline-block;\nmargin:10px 0;\n}\n\n[btn-group]:before {\ncontent:attr(data-grouptype);\ncolor:#999;\ndisplay:block;\nfont-size:0.8125em;\nwidth:19px;\nheight:19px;\npadding:5px;\nborder-radius:50%;\nbackground:#FFF;\nposition:absolute;\nleft:50%;\ntop:6px;\nmargin-left:-18px;\nline-height:19px;\n}\n\n[btn-group] > a + a {\nmargin-left:5px;\n}\n\n[btn-group] > a {\ndisplay:inline-block;\npadding:6px 14px;\nbackground:#F2F2F2;\nborder-radius:3px;\nfont-size:0.8125em;\ncolor:#B9BCBC;\ntransition:background .3s ease, color .3s ease;\ntext-decoration:none;\ntransition:color .3s ease;\npadding:12px 28px;\ntext-transform:uppercase;\n}\n\n[btn-group] > a:nth-of-type(1) {\nbackground:#A1D36E;\ncolor:#FFF;\n}\n\n[btn-group] > a:nth-of-type(1):hover {\nbackground:#94CD5A;\n}\n\n[btn-group] > a:nth-of-type(2) {\nbackground:#6AD1DD;\ncolor:#FFF;\n}\n\n[btn-group] > a:nth-of-type(2):hover {\nbackground:#55CBD8;\n}\t\t")
                    .append("</style></head><body><p class=\"a\">")
                    .append(menuName)
                    .append("</p><p class=\"b\"><br>")
                    .append(eldazaDetail)
                    .append("</p><br><br><br><br><br></body></html>");

            // The page is passed as a string, with text/html and UTF-8 matching the meta tag in
            // its head.
            webview.loadDataWithBaseURL(null, html.toString(),
                    "text/html", "UTF-8", null);
            // Returning true consumes the long press, so the WebView's own long-press handling,
            // such as text selection, does not start.
            webview.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            return rootView;
        }
    }

    /**
     * Inner rather than static so it reads the activity's details list directly; with
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed, while its
     * neighbours stay merely started.
     */
    public class DetailPagerAdapter extends FragmentStatePagerAdapter {

        public DetailPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            // Zero until a load fills details, so the pager has no pages before then.
            return details.size();
        }

        @Override
        public Fragment getItem(int position) {
            String eldazaId = String.valueOf(details.get(position).getId_eldaza());
            String menuId = String.valueOf(details.get(position).getId_eldaza_menu());
            String menuName = details.get(position).getNama_menu();
            String eldazaDetails = details.get(position).getEldaza_detail();

            // Packs id-menuId, the separator #PEMISAH#, then the title and body split by a blank
            // line. Example: id 3, menu 7, title T and body B give 3-7#PEMISAH#T, a blank line,
            // then B, and its first split part 3-7 is what the report action sends.
            String newAttrValue = new StringBuilder(eldazaId)
                    .append("-")
                    .append(menuId)
                    .append("#PEMISAH#")
                    .append(menuName + "\n\n" + eldazaDetails)
                    .toString();

            Fragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putString("nama_menu", menuName);
            args.putString("eldaza_detail", eldazaDetails);
            args.putString("attr_value", newAttrValue);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
