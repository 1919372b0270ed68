/*
 * Shows a one-column list of other apps with a banner ad under it. The list has four entries
 * online and three offline. onCreate binds views, sets up the toolbar, and builds the list in
 * memory. It then chooses an adapter from MainActivity.isOffline, hides the shimmer placeholder
 * and shows the list at once. The ad load is started last. In offline mode the first entry is
 * removed and the remaining ids are shifted down by one before the list reaches the offline
 * adapter.
 */
package id.dev.bukhari;

import android.app.Activity;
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

import e.a.a.home.menu.OtherAppsAdapter;
import app.adapter.uas.offline.OfflineOtherAppsAdapter;
import app.common.HadithUtils;

import id.dev.bukhari.libs.base.BaseMenuActivity;
import id.dev.bukhari.model.OtherApps;

import java.util.ArrayList;
import java.util.List;

public class OtherAppsActivity extends BaseMenuActivity {

  /**
   * Held as the Context given to the layout manager, both adapters and the ad helper.
   */
  public Activity activity = this;
  /**
   * Filled in onCreate with ids 1 to 4, in that order. The adapter receives this same list after
   * any offline changes.
   */
  public List<OtherApps> otherApps = new ArrayList<>();
  public RecyclerView.Adapter recyclerAdapter;

  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.title_toolbar)
  public TextView titleToolbar;
  @BindView(R.id.ad_container)
  public FrameLayout adContainer;
  @BindView(R.id.btn_refresh)
  public TextView btnRefresh;
  @BindView(R.id.shimmer_layout)
  public RelativeLayout shimmerLayout;
  @BindView(R.id.recyclerview_other_apps)
  public RecyclerView recyclerviewOtherApps;

  public HadithUtils adHelper;

  /**
   * Back runs the back dispatcher before finishing, while the toolbar's up arrow below only finishes.
   */
  @Override
  public void onBackPressed() {
    getOnBackPressedDispatcher().onBackPressed();
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_other);
    // Must follow setContentView, since binding looks up the views in the layout just inflated.
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    adHelper =new HadithUtils();
    OtherApps apps1 = new OtherApps(1, "Kumpulan Do'a Sehari - hari\nArabic-Indonesia");
    otherApps.add(apps1);
    OtherApps apps2 = new OtherApps(2, "Tanya Jawab Seputar Eldaza\nUstadz Abdul Somad Lc, MA");
    otherApps.add(apps2);
    OtherApps apps3 = new OtherApps(3, "Tanya Jawab Seputar Qurban\nUstadz Abdul Somad Lc, MA");
    otherApps.add(apps3);
    OtherApps apps4 = new OtherApps(4, "Fatwa Seputar Ramadhan\nUstadz Abdul Somad Lc, MA");
    otherApps.add(apps4);

    recyclerviewOtherApps.setHasFixedSize(true);
    // A span count of 1 makes the grid a single-column list.
    GridLayoutManager layoutManager = new GridLayoutManager(activity, 1);
    recyclerviewOtherApps.setLayoutManager(layoutManager);
    if (MainActivity.isOffline) {
      // The prayers have no offline twin; the offline adapter knows the three books as ids 1-3.
      otherApps.remove(apps1);
      // Example: after the removal the ids 2, 3 and 4 become 1, 2 and 3. Each object is changed in
      // place, so the removal has to happen before this loop.
      for (OtherApps book : otherApps) book.setId(book.getId() - 1);
    }
    // The adapter choice reads the same static flag as the block above, so list contents and
    // adapter always match the mode.
    recyclerAdapter = MainActivity.isOffline ? new OfflineOtherAppsAdapter(activity, otherApps) : new OtherAppsAdapter(activity, otherApps);
    recyclerAdapter.notifyDataSetChanged();
    recyclerviewOtherApps.setAdapter(recyclerAdapter);
    // The data is built locally with no loading step, so the placeholder is hidden as soon as the
    // adapter is set.
    shimmerLayout.setVisibility(View.GONE);
    recyclerviewOtherApps.setVisibility(View.VISIBLE);

    // The banner id comes from resources, and the ad container and list view are passed with it;
    // the remaining arguments are null.
    adHelper.loadAd(
        activity,
        getString(R.string.banner_ad_id),
        null,
        adContainer,
        recyclerviewOtherApps,
        null,
        null
    );

    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }
}
