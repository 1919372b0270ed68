/*
 * Handles the result of a fragment's prayer-detail fetch. Success calls displayDoa, and failure
 * triggers one more fetchDoaDetail whose inline callback either displays the prayer or swaps the
 * shimmer for the connection error layout.
 */
package e.a.a.doa.pager;

import android.view.View;

public class DoaDetailRetryListener implements id.dev.bukhari.activity.kumpulan_doa.DoaHarianDetailActivity.PlaceholderFragment.LoadCallback {

    public final id.dev.bukhari.activity.kumpulan_doa.DoaHarianDetailActivity.PlaceholderFragment fragment;

    public DoaDetailRetryListener(id.dev.bukhari.activity.kumpulan_doa.DoaHarianDetailActivity.PlaceholderFragment fragment) {
        this.fragment = fragment;
    }

    // Retries the load once; a second failure shows the connection error layout.
    @Override
    public void onFailure() {
        // The retry reuses the "id" stored in the fragment's arguments, so it fetches the same
        // item again. This requires that the fragment was created with an arguments bundle.
        fragment.fetchDoaDetail(new id.dev.bukhari.activity.kumpulan_doa.DoaHarianDetailActivity.PlaceholderFragment.LoadCallback() {
            @Override
            public void onFailure() {
                fragment.shimmerLayout2.setVisibility(View.GONE);
                fragment.layoutErrorConnection.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess() {
                fragment.displayDoa();
            }
        }, fragment.getArguments().getString("id"), true);
    }

    @Override
    public void onSuccess() {
        fragment.displayDoa();
    }
}
