/*
 * Shows search results one per page in a ViewPager. Each page is a PlaceholderFragment that
 * fetches a single hadith by row id from the main server, retries once on the drc server if that
 * fails, and then fills its views. The activity reads the id list, row list, chosen position and
 * query from the intent extras. GarnoviaPagerAdapter builds pages from idList but takes its count
 * from rowIdList, so the two lists must be the same length. The bottom menu reads the current
 * page's fragment fields to bookmark, report, copy, save last-read or share.
 */
package id.dev.bukhari.activity.kitab_garnovia;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.common.HadithUtils;
import app.common.PreferenceManager;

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

import id.dev.bukhari.R;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GarnoviaSearchDetailActivity extends AppCompatActivity {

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
  public HadithUtils helper;
  public PreferenceManager prefs;
  /**
   * Used as the Context inside anonymous listeners, where this would refer to the listener instead
   * of the activity.
   */
  public Activity activity = this;
  public Intent intent;
  public Bundle extras;
  public FirebaseAuth auth;
  public FirebaseUser user;
  /**
   * Gives the page count and is used to find the starting page from the "position" extra.
   */
  public ArrayList<Integer> rowIdList = new ArrayList<>();
  /**
   * Starts as the index of the "position" row in rowIdList, or -1 if that row is not in the list.
   * It then follows the visible page.
   */
  public int selectedIndex;
  /**
   * Each entry is split on "-" and its fourth part is the row id sent to the server; for example
   * "1-2-3-45" yields "45".
   */
  public ArrayList<String> idList = new ArrayList<>();
  public String searchQuery;
  public int startPosition;

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    try {
      // instantiateItem returns the fragment already attached at that position, or creates one.
      // Any failure, such as a null adapter, is swallowed so that finish still runs.
      PlaceholderFragment fragment = (PlaceholderFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
      if (fragment.requestQueue != null) {
        if (fragment.getContext() != null) {
          // The tag is the fragment's Context, the same object loadGarnovia passes to setTag, so
          // this cancels that page's pending loads.
          fragment.requestQueue.cancelAll(fragment.getContext());
        }
      }
    } catch (Exception ignore) {
    }
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_garnovia_search_detail);

    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);

    auth = FirebaseAuth.getInstance();
    user = auth.getCurrentUser();
    helper = new HadithUtils();
    prefs = new PreferenceManager(activity);
    intent = getIntent();
    extras = intent.getExtras();
    idList = extras.getStringArrayList("data_id_list");
    rowIdList = extras.getIntegerArrayList("data_row_list");
    // "position" arrives as a String and Integer.valueOf parses it, which throws if it is not
    // numeric. indexOf then maps the row id to a page index.
    selectedIndex = rowIdList.indexOf(Integer.valueOf(extras.getString("position")));
    searchQuery = extras.getString("search_query");

    titleToolbar.setText("Hasil Pencarian");
    helper.loadAd(activity, getString(R.string.banner_ad_garnovia), null, adContainer, null, viewPager, null);

    // A saved page of 0 is treated as "none saved". For example, a saved 0 with selectedIndex 4
    // starts at page 4, while a saved 7 starts at page 7 whatever was tapped.
    startPosition = prefs.getInt2("last_position_garnovia") == 0 ? selectedIndex : prefs.getInt2("last_position_garnovia");
    pagerAdapter = new GarnoviaPagerAdapter(getSupportFragmentManager());
    viewPager.setAdapter(pagerAdapter);
    // Called after setAdapter so the pager knows the page count when it moves to startPosition.
    viewPager.setCurrentItem(startPosition);

    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        selectedIndex = position;
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });

    // Group 0 is made non-checkable, so menu items act as plain buttons and none stays
    // highlighted.
    navView.getMenu().setGroupCheckable(0, false, true);
    navView.setOnNavigationItemSelectedListener(menuListener);
  }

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

    public StringRequest request;
    public RequestQueue requestQueue;
    public HadithUtils helper = new HadithUtils();
    public PreferenceManager prefs;
    /**
     * Filled by onResponse and read by displayGarnovia and by the activity's menu listener. These
     * stay null until a load succeeds.
     */
    public String mainUrl, drcUrl, appsId, confKitab, garnoviaPath, garnoviaRowId, imamId, kitabId, babId, garnoviaId,
        kitabIndonesia, babIndonesia, temaIndonesia, isiArabic, isiIndonesia;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View v = inflater.inflate(R.layout.item_garnovia_detail, container, false);
      ButterKnife.bind(this, v);

      prefs = new PreferenceManager(getContext());
      mainUrl = prefs.getConfigString("main_url");
      drcUrl = prefs.getConfigString("drc_url");
      // The session value, "&ver=" and the version are joined directly and appended after appsId
      // in the request URL.
      confKitab = prefs.getConfigString("url_date_session") + "&ver=" + prefs.getConfigString("confkitab_garnovia");
      appsId = prefs.getConfigString("apps_id");
      garnoviaPath = prefs.getConfigString("garnovia");

      // The first attempt uses mainUrl. Its onError starts a second attempt with drc set to true.
      // If the second attempt also fails, nothing happens, so the shimmer placeholder stays on
      // screen.
      loadGarnovia(new FragmentCallback() {
        @Override
        public void onLoaded() {
          displayGarnovia();
        }

        @Override
        public void onError() {
          // Try load from drc
          loadGarnovia(new FragmentCallback() {
            @Override
            public void onLoaded() {
              displayGarnovia();
            }

            @Override
            public void onError() {
            }
          }, getArguments().getString("id"), true);
        }
      }, getArguments().getString("id"), false);

      return v;
    }

    /**
     * Lets loadGarnovia report success or failure, so the caller can decide whether to display the
     * result or retry.
     */
    public interface FragmentCallback {
      void onLoaded();

      void onError();
    }

    /**
     * Builds base + "v1/" + garnoviaPath + "?apps_id=" + appsId + confKitab + "&data_type=3&row_id="
     * + rowId, with the base chosen by drc.
     */
    public void loadGarnovia(final FragmentCallback callback, final String rowId, final Boolean drc) {
      String url;

      if (drc) {
        url = drcUrl;
      } else {
        url = mainUrl;
      }
      // The base URL is captured before the path and query are added, so error logs name only the
      // server that failed.
      final String baseUrl = url;
      // Initialize a new StringRequest
      url += "v1/" + garnoviaPath +
          "?apps_id=" + appsId + confKitab +
          "&data_type=3" +
          "&row_id=" + rowId;
      // Overwrites the request and requestQueue fields, so after a retry they refer to the drc
      // attempt.
      request = new StringRequest(
          Request.Method.GET,
          url,
          new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
              try {
                JSONObject obj = new JSONObject(response);
                // A missing or non-array "result" throws here and is handled by the outer catch,
                // which logs it with the "-2-" marker.
                JSONArray array = obj.getJSONArray("result");

                // Each element overwrites the same fields, so with several results the last one
                // wins; an empty array holds no hadith to show and fails like a bad body.
                if (array.length() == 0) {
                  throw new JSONException("result is empty");
                }
                for (int j = 0; j < array.length(); j++) {
                  try {
                    // A missing key in any element is caught by the inner handler, logged with
                    // "-1-", and ends parsing at that element.
                    JSONObject garnovia = array.getJSONObject(j);
                    kitabIndonesia = garnovia.getString("kitab_indonesia");
                    babIndonesia = garnovia.getString("bab_indonesia");
                    imamId = garnovia.getString("id_imam");
                    kitabId = garnovia.getString("id_kitab");
                    babId = garnovia.getString("id_bab");
                    garnoviaId = garnovia.getString("id_garnovia");
                    garnoviaRowId = garnovia.getString("id");
                    temaIndonesia = garnovia.getString("tema_indonesia");
                    isiArabic = garnovia.getString("isi_arabic");
                    // highlight the search query, matched literally and case-insensitively
                    isiIndonesia =
                        garnovia.getString("isi_indonesia").replaceAll("(?i)" + Pattern.quote(String.valueOf(getArguments().getString("search_query"))), Matcher.quoteReplacement("<font color=\"red\">" + getArguments().getString("search_query") + "</font>"));
                  } catch (JSONException e1) {
                    // On the first attempt, onError starts the drc retry. The log call runs after
                    // the callback returns.
                    callback.onError();
                    String error = e1.getMessage() == null ? baseUrl + "-1-" + "Error not have description" : baseUrl + "-1-" + e1.getMessage();
                    helper.logButtonClick(getContext(), "log_error", garnoviaPath, error);
                    return;
                  }
                }
              } catch (JSONException e2) {
                callback.onError();
                String error = e2.getMessage() == null ? baseUrl + "-2-" + "Error not have description" : baseUrl + "-2-" + e2.getMessage();
                helper.logButtonClick(getContext(), "log_error", garnoviaPath, error);
                return;
              }

              // Reached only when every element parsed without error.
              callback.onLoaded();
            }
          },
          new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
              // Network and HTTP failures arrive here and are logged with the "-3-" marker.
              callback.onError();
              String errorText = error.getMessage() == null ? baseUrl + "-3-" + "Error not have description" : baseUrl + "-3-" + error.getMessage();
              helper.logButtonClick(getContext(), "log_error", garnoviaPath, errorText);
            }
          }
      );
      try {
        // Each call creates and starts a new queue. If this throws, for example because
        // getContext() is null once the fragment is detached, the error is swallowed and the
        // callback never runs.
        requestQueue = Volley.newRequestQueue(getContext());
        request.setTag(getContext());
        requestQueue.add(request);
      } catch (Exception ignore) {
      }
    }

    public void displayGarnovia() {
      // imamId must be numeric, or Integer.valueOf throws.
      txtSumberKitab.setText(helper.getHadithBookTitle(Integer.valueOf(imamId)));
      layoutSumber.setVisibility(View.VISIBLE);

      txtKitabIndonesia.setText(kitabIndonesia);
      txtBabIndonesia.setText(babIndonesia);
      txtIdGarnovia.setText(garnoviaId);
      txtIsiArabic.setText(isiArabic);
      // Square brackets become bold tags. Html.fromHtml renders them together with the red font
      // tags added for the search highlight.
      txtIsiIndonesia.setText(
          Html.fromHtml(isiIndonesia.replace("[", "<b>").replace("]", "</b>"))
      );

      helper.applyArabicFont(getContext(), prefs.getInt2("arabic_font"), txtIsiArabic);

      // A stored size of 0 means no preference, so the size from the layout is kept.
      if (prefs.getInt2("arabic_size") != 0) {
        txtIsiArabic.setTextSize(TypedValue.COMPLEX_UNIT_DIP, prefs.getInt2("arabic_size"));
      }

      if (prefs.getInt2("latin_size") != 0) {
        txtIsiIndonesia.setTextSize(TypedValue.COMPLEX_UNIT_DIP, prefs.getInt2("latin_size"));
      }

      // Hides the loading placeholder and shows the content, only once all fields have been set.
      shimmerLayout2.setVisibility(View.GONE);
      layoutGarnovia.setVisibility(View.VISIBLE);
    }
  }

  @SuppressLint("NonConstantResourceId")
  public BottomNavigationView.OnNavigationItemSelectedListener menuListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
      // Gets the visible page's fragment. Its fields may still be null if that page has not
      // finished loading.
      PlaceholderFragment fragment = (PlaceholderFragment) viewPager.getAdapter().instantiateItem(viewPager,
          viewPager.getCurrentItem());
      String shareText;

      switch (item.getItemId()) {
        case R.id.navigation_bookmark:
          // Bookmark, report and last-read need a signed-in user. An empty garnoviaRowId means the
          // page has not loaded, so an error toast is shown.
          if (user != null) {
            if (fragment.garnoviaRowId != null && fragment.garnoviaRowId.length() > 0) {
              fragment.helper.showHadithDialog(fragment.getContext(), 1, fragment.imamId, fragment.garnoviaRowId,
                  fragment.babIndonesia, fragment.temaIndonesia);
            } else {
              fragment.helper.showErrorToast(fragment.getContext());
            }
          } else {
            helper.showSignInToast(activity);
          }
          return true;
        case R.id.navigation_report:
          if (user != null) {
            if (fragment.garnoviaRowId != null && fragment.garnoviaRowId.length() > 0) {
              fragment.helper.showReportDialog(fragment.getContext(), 1, fragment.garnoviaRowId);
            } else {
              fragment.helper.showErrorToast(fragment.getContext());
            }
          } else {
            helper.showSignInToast(activity);
          }
          return true;
        case R.id.navigation_copy:
          // Copy needs no sign-in and checks for non-blank text instead of a row id. Brackets are
          // stripped, while any font tags from the highlight remain in the copied text.
          if (fragment.isiIndonesia != null && fragment.isiIndonesia.trim().length() > 0) {
            shareText = fragment.helper.getHadithBookName(Integer.valueOf(fragment.imamId)) + "\n" +
                "Kitab : " + fragment.kitabIndonesia + "\n" +
                "Bab : " + fragment.babIndonesia + "\n" +
                "Nomor : " + fragment.garnoviaId + "\n\n" +
                fragment.isiArabic + "\n\n" +
                fragment.isiIndonesia.replace("[", "").replace("]", "");
            fragment.helper.copyHadith(fragment.getContext(), shareText);
          } else {
            fragment.helper.showErrorToast(fragment.getContext());
          }
          return true;
        case R.id.navigation_last_read:
          if (user != null) {
            String userId = user.getUid();
            if (fragment.garnoviaRowId != null && fragment.garnoviaRowId.length() > 0) {
              // The type code is passed as the string "1", while the dialogs and share calls take
              // the int 1.
              fragment.helper.saveLastRead(fragment.getContext(), userId, String.valueOf(1),
                  fragment.imamId, fragment.garnoviaRowId, fragment.garnoviaId);
            } else {
              fragment.helper.showErrorToast(fragment.getContext());
            }
          } else {
            helper.showSignInToast(activity);
          }
          return true;
        case R.id.navigation_share:
          if (fragment.garnoviaRowId != null && fragment.garnoviaRowId.length() > 0) {
            shareText = fragment.helper.getHadithBookName(Integer.valueOf(fragment.imamId)) + "\n" +
                "Kitab : " + fragment.kitabIndonesia + "\n" +
                "Bab : " + fragment.babIndonesia + "\n" +
                "Nomor : " + fragment.garnoviaId + "\n\n" +
                fragment.isiArabic + "\n\n" +
                fragment.isiIndonesia;
            // Text under 3900 characters is shared in full. Longer text is replaced by a header
            // built with getHadithBookTitle and the theme, without the Arabic or the translation.
            // Both forms send the row id, then "#PEMISAH#", then the text.
            if (shareText.length() < 3900) {
              fragment.helper.shareHadith(fragment.getContext(),1, fragment.garnoviaRowId + "#PEMISAH#" + shareText);
            } else {
              shareText = fragment.garnoviaRowId + "#PEMISAH#" + fragment.helper.getHadithBookTitle(Integer.valueOf(fragment.imamId)) + "\n" +
                  "Kitab : " + fragment.kitabIndonesia + "\n" +
                  "Bab : " + fragment.babIndonesia + "\n" +
                  "Nomor : " + fragment.garnoviaId + "\n\n" +
                  fragment.temaIndonesia;
              fragment.helper.shareHadith(fragment.getContext(),1, shareText);
            }
          } else {
            fragment.helper.showErrorToast(fragment.getContext());
          }
          return true;
      }
      // Unknown item ids return false so the item is not treated as handled.
      return false;
    }
  };

  public class GarnoviaPagerAdapter extends FragmentStatePagerAdapter {
    public GarnoviaPagerAdapter(FragmentManager fm) {
      // With this behavior only the current page's fragment reaches RESUMED, and the others stop
      // at STARTED.
      super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
      // An entry with fewer than four "-"-separated parts throws ArrayIndexOutOfBoundsException
      // here.
      String[] arrayId = idList.get(position).split("-");
      String id = arrayId[3];
      Fragment fragment = new PlaceholderFragment();
      Bundle bundle = new Bundle();
      bundle.putString("id", id);
      bundle.putString("search_query", searchQuery);
      fragment.setArguments(bundle);
      return fragment;
    }

    @Override
    public int getCount() {
      // The count comes from rowIdList while getItem indexes idList, so a shorter idList throws
      // once the pager reaches its end.
      return rowIdList.size();
    }

  }

}
