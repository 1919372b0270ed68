/*
 * Shows a single-column list of three fixed question-and-answer books, with banner and
 * interstitial ads handled by HadithUtils. onCreate binds the views, hands the ad unit ids and
 * containers to loadAd, and fills the list. It then swaps the shimmer placeholder for the list at
 * once, since nothing is fetched. Leaving through the toolbar or Back goes through exitWithAd with
 * the same interstitial, so the ad controller decides when the screen closes.
 */
package id.dev.bukhari.activity.buku_uas;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.InterstitialAd;

import app.adapter.uas.OtherAppsAdapter;
import app.common.HadithUtils;

import id.dev.bukhari.R;
import id.dev.bukhari.libs.base.BaseMenuActivity;
import id.dev.bukhari.model.OtherApps;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the question-and-answer books of Ustadz Abdul Somad Lc, MA.
 */
public class UASActivity extends BaseMenuActivity {

    @BindView(R.id.title_toolbar)
    public TextView titleToolbar;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.ad_container)
    public FrameLayout adContainer;
    @BindView(R.id.recyclerview_other_apps)
    public RecyclerView recyclerviewOtherApps;
    @BindView(R.id.shimmer_layout)
    public RelativeLayout shimmerLayout;
    @BindView(R.id.btn_refresh)
    public TextView btnRefresh;

    public HadithUtils adController;
    public List<OtherApps> otherApps = new ArrayList<>();
    public RecyclerView.Adapter adapter;
    public android.app.Activity context = this;
    /**
     * Created in onCreate; the same instance is passed to loadAd and to exitWithAd.
     */
    public InterstitialAd menuHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        adController = new HadithUtils();

        titleToolbar.setText("Abdul Somad Lc, MA");

        menuHelper = new InterstitialAd(context);
        adController.loadAd(context,
                getString(R.string.banner_ad_uas),
                getString(R.string.interstitial_ad_uas),
                adContainer,
                recyclerviewOtherApps,
                null,
                menuHelper
        );

        // The list is fixed in code: ids 1 to 3, each title on two lines split by a newline.
        OtherApps dt = new OtherApps(1,"Tanya Jawab Seputar Eldaza\nUstadz Abdul Somad Lc, MA");
        otherApps.add(dt);
        OtherApps dt1 = new OtherApps(2,"Tanya Jawab Seputar Qurban\nUstadz Abdul Somad Lc, MA");
        otherApps.add(dt1);
        OtherApps dt2 = new OtherApps(3,"Fatwa Seputar Ramadhan\nUstadz Abdul Somad Lc, MA");
        otherApps.add(dt2);

        recyclerviewOtherApps.setHasFixedSize(true);
        // A span count of 1 lays the grid out as a single column.
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 1);
        recyclerviewOtherApps.setLayoutManager(mLayoutManager);
        adapter = new OtherAppsAdapter(context, otherApps);
        adapter.notifyDataSetChanged();
        recyclerviewOtherApps.setAdapter(adapter);

        shimmerLayout.setVisibility(View.GONE);
        recyclerviewOtherApps.setVisibility(View.VISIBLE);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If exitWithAd throws, the activity simply finishes.
                    adController.exitWithAd(menuHelper,context);
                } catch (Exception e) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so closing depends on exitWithAd alone.
        adController.exitWithAd(menuHelper,context);
    }
}
