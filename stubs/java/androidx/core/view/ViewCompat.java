// Stand-in for androidx.core.view.ViewCompat: the platform View answers directly.
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static float getElevation(View view) {
        return view.getElevation();
    }
}
