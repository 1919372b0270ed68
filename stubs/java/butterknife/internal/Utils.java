// Stand-in for the ButterKnife runtime's butterknife.internal.Utils.
package butterknife.internal;

import android.view.View;

public class Utils {

    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view != null) return view;
        // The message gives only the numeric id, where ButterKnife also names the view's resource
        // entry.
        throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
    }

    public static <T> T castView(View view, int id, String who, Class<T> type) {
        try {
            return type.cast(view);
        } catch (ClassCastException wrongType) {
            throw new IllegalStateException("View with ID " + id + " for " + who + " was of the wrong type.", wrongType);
        }
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> type) {
        return castView(findRequiredView(source, id, who), id, who, type);
    }
}
