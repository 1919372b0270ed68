/*
 * Handles a finished Firestore query of bookmark folders. On success it appends one
 * GarnoviaBMHeader per document to activity.headerList, binds a new BookmarkHeaderAdapter and
 * replaces the shimmer with the list. Ads are set up only if at least one folder exists. A failed
 * task does nothing, so the shimmer stays visible.
 */
package app.listener.garnovia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.garnovia.BookmarkHeaderAdapter;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import id.dev.bukhari.R;
import id.dev.bukhari.activity.kitab_garnovia.GarnoviaBMHeaderActivity;
import id.dev.bukhari.model.kitab_garnovia.GarnoviaBMHeader;

public class BookmarkHeaderLoadListener implements OnCompleteListener<QuerySnapshot> {

    public final GarnoviaBMHeaderActivity activity;

    public BookmarkHeaderLoadListener(GarnoviaBMHeaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            for (QueryDocumentSnapshot document : task.getResult()) {
                // getString returns null for a missing field, and that null goes into the header
                // unchanged.
                String folderId = document.getString("folder_id");
                String folderName = document.getString("folder_name");
                String folderCreateDate = document.getString("folder_create_date");
                GarnoviaBMHeader header = new GarnoviaBMHeader(folderId, folderName, folderCreateDate);
                // Headers are appended to whatever headerList already holds; the list is not
                // cleared first.
                activity.headerList.add(header);
            }
            // The adapter is not stored on the activity; only the RecyclerView keeps a reference
            // to it.
            RecyclerView.Adapter adapter = new BookmarkHeaderAdapter(activity.activity, activity.headerList, activity.user);
            activity.recyclerviewBookmark.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            activity.shimmerLayout.setVisibility(View.GONE);
            activity.recyclerviewBookmark.setVisibility(View.VISIBLE);
            if (!activity.headerList.isEmpty()) {
                // A new InterstitialAd is made on each successful load and passed, with the banner
                // and interstitial unit ids from resources, to loadAd. The banner goes into
                // adContainer.
                activity.interstitialAd = new InterstitialAd(activity.activity);
                activity.adHelper.loadAd(
                        activity.activity,
                        activity.getString(R.string.banner_ad_garnovia),
                        activity.getString(R.string.interstitial_ad_garnovia),
                        activity.adContainer,
                        activity.recyclerviewBookmark,
                        null,
                        activity.interstitialAd
                );
            }
        }
    }
}
