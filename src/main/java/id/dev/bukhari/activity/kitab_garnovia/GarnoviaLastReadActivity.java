/*
 * Shows the current user's last-read marks from Firestore in a one-column list. onCreate opens a
 * wait dialog and reads config_apps once from the Realtime Database through
 * GarnoviaLastReadConfigListener, which is given this activity and leads on to loadGarnoviaModule.
 * That method's Firestore query fills lastReadList and sets the adapter. The wait dialog is closed
 * only in the query's completion handler, and user must be set before the query runs.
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

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import app.adapter.garnovia.LastReadAdapter;
import app.common.HadithUtils;
import app.common.PreferenceManager;
import app.listener.garnovia.GarnoviaLastReadConfigListener;

import id.dev.bukhari.R;
import id.dev.bukhari.libs.base.BaseMenuGarnoviaActivity;
import id.dev.bukhari.model.kitab_garnovia.LastRead;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the signed-in user's last-read marks, one per imam, from last_read/{uid}/1, the newest
 * first. The server addresses are read again first, since a tap opens GarnoviaDetailActivity,
 * which builds its requests from them.
 */
public class GarnoviaLastReadActivity extends BaseMenuGarnoviaActivity {
    public Activity activity = this;

    @BindView(R.id.title_toolbar) public TextView titleToolbar;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.recyclerview_last_read) public RecyclerView recyclerviewLastRead;
    @BindView(R.id.ad_container) public FrameLayout adContainer;
    @BindView(R.id.shimmer_layout) public RelativeLayout shimmerLayout;

    public HadithUtils utilHelper;
    public PreferenceManager prefs;
    /** Set by GarnoviaLastReadConfigListener from what it stored in prefs. */
    public String mainUrl, cachedDrcUrl, cachedUrlDateSession, cachedAppsId;

    public FirebaseAuth auth;
    public FirebaseUser user;
    public List<LastRead> lastReadList = new ArrayList<>();
    public RecyclerView.Adapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garnovia_last_read);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        titleToolbar.setText("Terakhir Dibaca");

        utilHelper = new HadithUtils();
        prefs = new PreferenceManager(activity);
        utilHelper.applyFirestoreSettings();
        // The menu opens this screen only for a signed-in user.
        auth = FirebaseAuth.getInstance();
        // user must be non-null, as loadGarnoviaModule and LastReadAdapter both use it.
        user = auth.getCurrentUser();

        utilHelper.loadAd(activity, getString(R.string.banner_ad_garnovia), null, adContainer, recyclerviewLastRead, null, null);

        // The layout manager is set now and the adapter only after the query, so the list stays
        // hidden behind the shimmer until then.
        recyclerviewLastRead.setHasFixedSize(true);
        recyclerviewLastRead.setLayoutManager(new GridLayoutManager(activity, 1));

        // Closed by dismissProgress in loadGarnoviaModule's completion handler, whether the read
        // succeeded or not.
        utilHelper.showLoading(activity, getString(R.string.dialog_wait_message));
        // A single-value read: the listener runs once and is not kept for later changes.
        FirebaseDatabase.getInstance().getReference().child("config_apps").addListenerForSingleValueEvent(new GarnoviaLastReadConfigListener(this));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** Runs once the server addresses are stored: loads the marks that saveLastRead wrote. */
    public void loadGarnoviaModule() {
        // Firestore's orderBy leaves out documents that have no create_date field, so such marks
        // never appear.
        HadithUtils.firestoreDb.collection("last_read")
                .document(user.getUid())
                .collection("1")
                .orderBy("create_date", Query.Direction.DESCENDING)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(Task<QuerySnapshot> task) {
                        utilHelper.dismissProgress();
                        // A failed read leaves the shimmer, as on the bookmark screens.
                        if (task.isSuccessful()) {
                            // getString gives null for a missing field and throws if the field
                            // holds another type; create_date is read as a Long.
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                // lastReadList is only appended to, never cleared, so a second run
                                // would list every mark twice.
                                lastReadList.add(new LastRead(document.getString("id_imam"), document.getString("id_row"),
                                        document.getString("id_garnovia"), document.getLong("create_date")));
                            }
                            // The adapter is built only after the loop, over the filled list,
                            // together with the signed-in user.
                            adapter = new LastReadAdapter(activity, lastReadList, user);
                            recyclerviewLastRead.setAdapter(adapter);
                            shimmerLayout.setVisibility(View.GONE);
                            recyclerviewLastRead.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
