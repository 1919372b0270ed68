// Stand-in for the ButterKnife runtime's butterknife.internal.DebouncingOnClickListener.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {

    /** Off from a click until the main looper runs again, so a double tap acts once. */
    static boolean enabled = true;

    private static final Runnable ENABLE_AGAIN = () -> enabled = true;

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            new Handler(Looper.getMainLooper()).post(ENABLE_AGAIN);
            doClick(v);
        }
    }

    /** The click; a binding overrides this or its obfuscated spelling a(View). */
    public void doClick(View v) {
        a(v);
    }

    public void a(View v) {
    }
}
