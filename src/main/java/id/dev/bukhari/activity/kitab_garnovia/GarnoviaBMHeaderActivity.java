/*
 * Lists the bookmark folders of the Firebase user who is signed in. onCreate gets that user from
 * FirebaseAuth and asks Firestore once for the user's bookmark_header documents, oldest
 * folder_create_date first. It passes the result to a BookmarkHeaderLoadListener that is handed
 * this activity, so headerList and the bound views are public fields. Leaving by back or by the
 * toolbar's up arrow goes through HadithUtils.exitWithAd with the interstitial ad.
 */
package id.dev.bukhari.activity.kitab_garnovia;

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

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import app.common.HadithUtils;
import app.listener.garnovia.BookmarkHeaderLoadListener;

import id.dev.bukhari.R;
import id.dev.bukhari.libs.base.BaseMenuGarnoviaActivity;
import id.dev.bukhari.model.kitab_garnovia.GarnoviaBMHeader;

import java.util.ArrayList;
import java.util.List;

public class GarnoviaBMHeaderActivity extends BaseMenuGarnoviaActivity {
    /**
     * Stored so the anonymous click listener can pass the activity, since this inside it refers to
     * the listener.
     */
    public Activity activity = this;

    @BindView(R.id.title_toolbar) public TextView titleToolbar;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.recyclerview_bookmark) public RecyclerView recyclerviewBookmark;
    @BindView(R.id.ad_container) public FrameLayout adContainer;
    @BindView(R.id.shimmer_layout) public RelativeLayout shimmerLayout;

    public HadithUtils adHelper;

    public List<GarnoviaBMHeader> headerList = new ArrayList<>();

    public FirebaseAuth auth;
    public FirebaseUser user;

    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed(). Unlike the up arrow handler, there is no finish()
        // fallback around this call.
        adHelper.exitWithAd(interstitialAd, activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garnovia_bm_header);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        adHelper = new HadithUtils();
        adHelper.applyFirestoreSettings();

        auth = FirebaseAuth.getInstance();
        // getCurrentUser() returns null when nobody is signed in. The user.getUid() call below
        // then throws, so a user must be signed in before this screen opens.
        user = auth.getCurrentUser();

        recyclerviewBookmark.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1);
        // Span count 1 gives a single column of folders.
        recyclerviewBookmark.setLayoutManager(layoutManager);

        // Ascending order puts the oldest folder at the top, while the detail screen lists
        // bookmarks newest first.
        Task<QuerySnapshot> query = HadithUtils.firestoreDb.collection("a_user_data")
                .document(user.getUid())
                .collection("bookmark_header")
                .orderBy("folder_create_date", Query.Direction.ASCENDING)
                .get();

        BookmarkHeaderLoadListener bookmarkHeaderLoadListener = new BookmarkHeaderLoadListener(this);
        query.addOnCompleteListener(bookmarkHeaderLoadListener);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    adHelper.exitWithAd(interstitialAd, activity);
                } catch (Exception e) {
                    // If exitWithAd throws, the screen still closes without the ad.
                    finish();
                }
            }
        });
    }
}
