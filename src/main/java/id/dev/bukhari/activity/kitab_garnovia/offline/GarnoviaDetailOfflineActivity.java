/*
 * Shows every garnovia of one kitab offline as pages the user can swipe through. onCreate reads
 * the extras, chooses the start page and loads all rows of the kitab into details with one
 * three-table join. It then gives the ViewPager an adapter that turns row n into a
 * PlaceholderFragment carrying the texts as arguments. The bottom bar listener takes the row under
 * the pager's current item and passes its text or ids to HadithUtils. Saving, bookmarking and
 * reporting need a signed-in Firebase user.
 */
package id.dev.bukhari.activity.kitab_garnovia.offline;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import e.a.a.garnovia.offline.pager.GarnoviaDetailPageListener;

import app.common.DatabaseHelper;
import app.common.HadithUtils;
import app.common.PreferenceManager;

import id.dev.bukhari.R;
import id.dev.bukhari.libs.base.BaseMenuGarnoviaActivity;
import id.dev.bukhari.model.kitab_garnovia.GarnoviaDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the garnovia of one kitab, read once from the local database in row id order, so
 * page n is the bab list's row n. The intent carries nama_imam, id_imam, id_kitab and position.
 * The bottom bar acts on the page shown, as in GarnoviaDetailActivity.
 */
public class GarnoviaDetailOfflineActivity extends BaseMenuGarnoviaActivity {

    @BindView(R.id.title_toolbar) public TextView titleToolbar;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.viewPager) public ViewPager viewPager;
    @BindView(R.id.ad_container) public FrameLayout adContainer;
    @BindView(R.id.nav_view) public BottomNavigationView navView;

    public Activity activity = this;
    public Intent intent;
    public Bundle extras;
    /** position follows the page the user is on (GarnoviaDetailPageListener). */
    public int position, startPosition;
    public String imamName, imamId, kitabId;
    public HadithUtils garnoviaApi;
    public PreferenceManager prefs;
    public FirebaseAuth auth;
    /**
     * Read once in onCreate, so a sign-in made while this screen is open is not seen until the
     * screen is created again.
     */
    public FirebaseUser user;
    public DatabaseHelper detailDatabase;
    /**
     * Index n is page n. The list is filled in onCreate before the adapter is set and is not
     * changed afterwards.
     */
    public List<GarnoviaDetail> details = new ArrayList<>();

    public BottomNavigationView.OnNavigationItemSelectedListener navListener =
            new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(MenuItem item) {
                    // The page on screen is taken from the ViewPager itself, not from the position
                    // field.
                    GarnoviaDetail detail = details.get(viewPager.getCurrentItem());
                    String rowId = String.valueOf(detail.getId());
                    // Holds the book name, kitab, bab, number, then the Arabic and the Indonesian
                    // text. Copy always takes this full text; share checks its length first.
                    String message = garnoviaApi.getHadithBookName(Integer.valueOf(detail.getId_imam())) + "\nKitab : " + detail.getKitab_indonesia() + "\nBab : " + detail.getBab_indonesia() + "\nNomor : " + detail.getId_garnovia() + "\n\n" + detail.getIsi_arabic() + "\n\n" + detail.getIsi_indonesia();
                    switch (item.getItemId()) {
                        case R.id.navigation_last_read:
                            // Without a signed-in user, the three account actions only show the
                            // sign-in toast.
                            if (user != null) {
                                garnoviaApi.saveLastRead(activity, user.getUid(), String.valueOf(1), detail.getId_imam(), rowId, detail.getId_garnovia());
                            } else {
                                garnoviaApi.showSignInToast(activity);
                            }
                            return true;
                        case R.id.navigation_bookmark:
                            if (user != null) {
                                garnoviaApi.showHadithDialog(activity, 1, detail.getId_imam(), rowId, detail.getBab_indonesia(), detail.getTema_indonesia());
                            } else {
                                garnoviaApi.showSignInToast(activity);
                            }
                            return true;
                        case R.id.navigation_share:
                            // As online: from 3900 characters on, the tema goes in place of the texts.
                            if (message.length() < 3900) {
                                // Example: a message of 3899 characters is shared whole, while
                                // 3900 or more sends the header with the tema. Both forms start
                                // with the row id and #PEMISAH#.
                                garnoviaApi.shareHadith(activity, 1, rowId + "#PEMISAH#" + message);
                            } else {
                                // This shorter form uses getHadithBookTitle, where the full
                                // message uses getHadithBookName.
                                garnoviaApi.shareHadith(activity, 1, rowId + "#PEMISAH#" + garnoviaApi.getHadithBookTitle(Integer.valueOf(detail.getId_imam())) + "\nKitab : " + detail.getKitab_indonesia() + "\nBab : " + detail.getBab_indonesia() + "\nNomor : " + detail.getId_garnovia() + "\n\n" + detail.getTema_indonesia());
                            }
                            return true;
                        case R.id.navigation_copy:
                            garnoviaApi.copyHadith(activity, message);
                            return true;
                        case R.id.navigation_report:
                            if (user != null) {
                                garnoviaApi.showReportDialog(activity, 1, rowId);
                            } else {
                                garnoviaApi.showSignInToast(activity);
                            }
                            return true;
                    }
                    // Any other menu item is left unhandled.
                    return false;
                }
            };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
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
        garnoviaApi.loadAd(activity, getString(R.string.banner_ad_haditsoffline), null, adContainer, null, viewPager, null);
        imamName = extras.getString("nama_imam");
        imamId = extras.getString("id_imam");
        kitabId = extras.getString("id_kitab");
        // position arrives as a string extra and must parse as an int, or Integer.valueOf throws.
        position = Integer.valueOf(extras.getString("position"));
        // As online, a stored 0 counts as no saved page.
        startPosition = (prefs.getInt2("last_position_garnovia") == 0 ? position : prefs.getInt2("last_position_garnovia"));
        titleToolbar.setText(imamName);

        // The rows and names the server sends for data_type=3, for every garnovia of the kitab.
        detailDatabase = new DatabaseHelper(activity);
        // The database is opened before the query and closed only after the cursor is closed.
        detailDatabase.openDatabase();
        // Both inner joins need the matching bab and kitab rows; a detail row without them gets no
        // page. ORDER BY d.id keeps the page order the same as the offline bab list's order.
        Cursor cursor = detailDatabase.database.rawQuery("SELECT k.kitab_indonesia, b.bab_indonesia, d.id, d.id_imam, d.id_kitab, d.id_bab, d.id_garnovia, d.tema_indonesia, d.isi_indonesia, d.isi_arabic FROM garnovia_detail d\nINNER JOIN garnovia_bab b ON b.id_imam = d.id_imam AND b.id_kitab = d.id_kitab AND b.id_bab = d.id_bab\nINNER JOIN garnovia_kitab k ON k.id_imam = d.id_imam AND k.id_kitab = d.id_kitab\nWHERE d.id_imam = ? AND d.id_kitab = ?\nORDER BY d.id ASC",
                new String[]{imamId, kitabId});
        // An empty result adds nothing and leaves zero pages.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Columns are read by their place in the SELECT, which is also the constructor's
            // order; d.id at index 2 is read as an int.
            details.add(new GarnoviaDetail(cursor.getString(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3),
                    cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8),
                    cursor.getString(9)));
            cursor.moveToNext();
        }
        cursor.close();
        detailDatabase.closeDatabase();

        // The adapter is set before setCurrentItem, because the jump needs the pages to exist.
        viewPager.setAdapter(new GarnoviaPagerAdapter(getSupportFragmentManager()));
        // Example: a stored last_position_garnovia of 12 opens page 12 whatever position the
        // intent sent; a stored 0 opens the intent's position.
        viewPager.setCurrentItem(startPosition);
        // The listener is added after the jump, so it is not told about the start page, and
        // position keeps the intent's value until the page changes.
        viewPager.addOnPageChangeListener(new GarnoviaDetailPageListener(this));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Group 0's items are made uncheckable, so a tapped action does not stay highlighted like
        // a selected tab.
        navView.getMenu().setGroupCheckable(0, false, true);
        navView.setOnNavigationItemSelectedListener(navListener);
    }

    /**
     * Page n shows the n-th row read in onCreate.
     */
    public class GarnoviaPagerAdapter extends FragmentStatePagerAdapter {

        public GarnoviaPagerAdapter(FragmentManager fm) {
            // With this behaviour only the page on screen is resumed; the pages beside it are
            // started but not resumed.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new fragment from details, so a page that is destroyed and
            // rebuilt shows the same row.
            GarnoviaDetail detail = details.get(position);
            Fragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            // These keys must match the ones onCreateView reads.
            args.putString("kitab_indonesia", detail.getKitab_indonesia());
            args.putString("bab_indonesia", detail.getBab_indonesia());
            args.putString("id_garnovia", detail.getId_garnovia());
            args.putString("isi_arabic", detail.getIsi_arabic());
            args.putString("isi_indonesia", detail.getIsi_indonesia());
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            // Zero rows give an empty pager.
            return details.size();
        }
    }

    /**
     * Shows one garnovia from its arguments, with the fonts and sizes of the settings.
     */
    public static class PlaceholderFragment extends Fragment {
        @BindView(R.id.txt_kitab_indonesia) public TextView txtKitabIndonesia;
        @BindView(R.id.txt_bab_indonesia) public TextView txtBabIndonesia;
        @BindView(R.id.txt_id_garnovia) public TextView txtIdGarnovia;
        @BindView(R.id.txt_isi_arabic) public TextView txtIsiArabic;
        @BindView(R.id.txt_isi_indonesia) public TextView txtIsiIndonesia;
        @BindView(R.id.shimmer_layout_2) public RelativeLayout shimmerLayout2;
        @BindView(R.id.layout_garnovia) public LinearLayout layoutGarnovia;

        public HadithUtils garnoviaApi = new HadithUtils();
        public PreferenceManager prefs;

        /**
         * The empty constructor lets the fragment manager recreate the page; all of its data comes
         * from the arguments.
         */
        public PlaceholderFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.item_garnovia_detail, container, false);
            ButterKnife.bind(this, rootView);
            // The host activity is the context for preferences, and the font and sizes are read
            // again each time a page is created.
            prefs = new PreferenceManager(getActivity());

            String babIndonesia = getArguments().getString("bab_indonesia");
            txtKitabIndonesia.setText(getArguments().getString("kitab_indonesia"));
            // A missing bab, or the text "ga ada" even with spaces around it, is shown as "-".
            txtBabIndonesia.setText(babIndonesia == null || babIndonesia.trim().equals("ga ada") ? "-" : babIndonesia);
            txtIdGarnovia.setText(getArguments().getString("id_garnovia"));
            txtIsiArabic.setText(getArguments().getString("isi_arabic"));
            // [ and ] become bold, as online.
            txtIsiIndonesia.setText(Html.fromHtml(getArguments().getString("isi_indonesia").replace("[", "<b>").replace("]", "</b>")));
            // The Arabic text's font follows the arabic_font setting, applied through HadithUtils.
            garnoviaApi.applyArabicFont(getActivity(), prefs.getInt2("arabic_font"), txtIsiArabic);
            // A stored size of 0 leaves the layout's size unchanged; any other value is used in
            // dp, so 24 gives 24dp.
            if (prefs.getInt2("arabic_size") != 0) {
                txtIsiArabic.setTextSize(TypedValue.COMPLEX_UNIT_DIP, prefs.getInt2("arabic_size"));
            }
            if (prefs.getInt2("latin_size") != 0) {
                txtIsiIndonesia.setTextSize(TypedValue.COMPLEX_UNIT_DIP, prefs.getInt2("latin_size"));
            }
            // With hide_terjemahan on, only the Arabic text is shown.
            if (prefs.getBoolean2("hide_terjemahan")) {
                txtIsiIndonesia.setVisibility(View.GONE);
            }
            // The content becomes visible only after every text and style has been set, replacing
            // the shimmer in one step.
            shimmerLayout2.setVisibility(View.GONE);
            layoutGarnovia.setVisibility(View.VISIBLE);
            return rootView;
        }
    }
}
