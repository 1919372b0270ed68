package app.listener.garnovia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.garnovia.BookmarkHeaderAdapter;

import com.google.android.gms.ads.InterstitialAd;
import d.d.a.b.n.d_2;
import d.d.a.b.n.i_2;
import d.d.d.v.a0;
import d.d.d.v.z;

import id.dev.bukhari.R;
import id.dev.bukhari.activity.kitab_garnovia.GarnoviaBMHeaderActivity;
import id.dev.bukhari.model.kitab_garnovia.GarnoviaBMHeader;

public class BookmarkHeaderLoadListener implements d_2<a0> {

    public final GarnoviaBMHeaderActivity activity;

    public BookmarkHeaderLoadListener(GarnoviaBMHeaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(i_2<a0> task) {
        // Only a successful query is handled; otherwise the shimmer stays and the list is never
        // shown.
        if (task.m()) {
            for (z document : task.j()) {
                String fileId = document.c("folder_id", String.class);
                String fileName = document.c("folder_name", String.class);
                String fileCreate = document.c("folder_create_date", String.class);
                GarnoviaBMHeader header = new GarnoviaBMHeader(fileId, fileName, fileCreate);
                // Folders are appended without first clearing headerList.
                activity.headerList.add(header);
            }
            RecyclerView.Adapter adapter = new BookmarkHeaderAdapter(activity.activity, activity.headerList, activity.user);
            activity.recyclerviewBookmark.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            activity.shimmerLayout.setVisibility(View.GONE);
            activity.recyclerviewBookmark.setVisibility(View.VISIBLE);
            // The ad dialog and ads are set up only when at least one folder exists; an empty list
            // shows none.
            if (!activity.headerList.isEmpty()) {
                activity.dialog = new InterstitialAd(activity.activity);
                activity.adHelper.loadAd(
                        activity.activity,
                        activity.getString(R.string.banner_ad_garnovia),
                        activity.getString(R.string.interstitial_ad_garnovia),
                        activity.adContainer,
                        activity.recyclerviewBookmark,
                        null,
                        activity.dialog
                );
            }
        }
    }
}
