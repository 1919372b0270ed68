// Stand-in for androidx.core.content.ContextCompat (obfuscated b.i.f.a_2): the platform Context answers directly.
package b.i.f;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    /** getColor */
    public static int c(Context context, int colorResId) {
        return context.getColor(colorResId);
    }
}
