// Stand-in for the ButterKnife runtime's butterknife.internal.DebouncingOnClickListener.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {

    /** Posted at a click; while it waits for the main looper, clicks are ignored, so a double tap acts once. */
    private static final Runnable ENABLE_AGAIN = () -> { };
    private static Handler handler;

    @Override
    public final void onClick(View v) {
        if (handler == null || !handler.hasCallbacks(ENABLE_AGAIN)) {
            handler = new Handler(Looper.getMainLooper());
            handler.post(ENABLE_AGAIN);
            doClick(v);
        }
    }

    /** The click; a binding overrides this. */
    public abstract void doClick(View v);
}
