/*
 * Shows the bookmarks saved in one folder of a user. onCreate reads the user id, folder id and
 * folder name from the launching intent's extras and puts the folder name in the toolbar. It then
 * asks Firestore once for that user's bookmark_detail documents whose folder_id matches, newest
 * create_date first. The result goes to a BookmarkDetailLoadListener that is handed this activity,
 * whose list, adapter and view fields are public. Back and the up arrow both try to remove
 * listenerRegistration first; the up arrow then leaves through HadithUtils.exitWithAd, falling
 * back to finish().
 */
package id.dev.bukhari.activity.kitab_garnovia;

import android.app.Activity;
import android.content.Intent;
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
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import app.common.HadithUtils;
import app.listener.garnovia.BookmarkDetailLoadListener;

import id.dev.bukhari.R;
import id.dev.bukhari.libs.base.BaseMenuGarnoviaActivity;
import id.dev.bukhari.model.kitab_garnovia.GarnoviaBMBab;

import java.util.ArrayList;
import java.util.List;

public class GarnoviaBMBabDetailActivity extends BaseMenuGarnoviaActivity {
    /**
     * Kept as a field because inside the anonymous click listener below, this would mean the
     * listener and not the activity.
     */
    public Activity activity = this;

    @BindView(R.id.title_toolbar) public TextView titleToolbar;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.recyclerview_bookmark_detail) public RecyclerView recyclerviewBookmarkDetail;
    @BindView(R.id.ad_container) public FrameLayout adContainer;
    @BindView(R.id.shimmer_layout) public RelativeLayout shimmerLayout;

    public Intent intent;
    public Bundle extras;
    public HadithUtils adHelper;

    public List<GarnoviaBMBab> babList = new ArrayList<>();
    public ArrayList<Integer> indexList = new ArrayList<>();

    public ListenerRegistration listenerRegistration;

    public RecyclerView.Adapter adapter;

    public String userUid;
    public String folderId;
    public String folderName;
    public int babId;
    public String imamId;
    public String babIndonesia;
    public String temaIndonesia;

    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            listenerRegistration.remove();
        } catch (Exception e) {
            // The registration may not exist yet.
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garnovia_bm_detail_bab);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar only because setSupportActionBar ran on the
        // line above, so these two steps must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        intent = getIntent();
        // The launching intent must carry extras: getExtras() returns null when there are none,
        // and the getString calls would then throw.
        extras = intent.getExtras();
        userUid = extras.getString("user_uid");
        folderId = extras.getString("folder_id");
        folderName = extras.getString("folder_name");

        adHelper = new HadithUtils();
        // Runs before the query below first touches HadithUtils.firestoreDb.
        adHelper.applyFirestoreSettings();

        titleToolbar.setText(folderName);

        interstitialAd = new InterstitialAd(activity);

        recyclerviewBookmarkDetail.setHasFixedSize(true);
        // A span count of 1 makes the grid a single vertical column, one bookmark per row.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1);
        recyclerviewBookmarkDetail.setLayoutManager(layoutManager);

        // An equality filter on folder_id combined with ordering on a different field needs a
        // matching composite index in Firestore. get() fetches once, so bookmarks changed later do
        // not show until the screen is opened again.
        Task<QuerySnapshot> query = HadithUtils.firestoreDb.collection("a_user_data")
                .document(userUid)
                .collection("bookmark_detail")
                .whereEqualTo("folder_id", folderId)
                .orderBy("create_date", Query.Direction.DESCENDING)
                .get();

        BookmarkDetailLoadListener bookmarkDetailLoadListener = new BookmarkDetailLoadListener(this);
        query.addOnCompleteListener(bookmarkDetailLoadListener);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    listenerRegistration.remove();
                } catch (Exception e) {
                    // The registration may not exist yet.
                }
                try {
                    // If showing the exit ad throws for any reason, the catch still closes the
                    // screen.
                    adHelper.exitWithAd(interstitialAd, activity);
                } catch (Exception e) {
                    finish();
                }
            }
        });

        adHelper.loadAd(activity, getString(R.string.banner_ad_garnovia), null, adContainer, recyclerviewBookmarkDetail, null, null);
    }
}
