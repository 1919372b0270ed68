// Stand-in for androidx.core.content.ContextCompat: the platform Context answers directly.
package androidx.core.content;

import android.content.Context;

public final class ContextCompat {
    private ContextCompat() {
    }

    public static int getColor(Context context, int colorResId) {
        // Needs API 23, unlike ContextCompat.
        return context.getColor(colorResId);
    }
}
