/*
 * Passes row inflation and row numbering on to app.util.UrlUtils, and joins a key prefix with an
 * id. It keeps no state of its own.
 */
package util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The list helpers of the Garnovia adapters: the same ones as app.util.UrlUtils, plus the key of a
 * stored last-read mark.
 */
public class UrlUtils {

    /**
     * Passes all three arguments, unchanged and in the same order, to the app.util helper.
     */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root) {
        return app.util.UrlUtils.inflate(parent, layout, root);
    }

    /** Shows the row number: position counted from start. */
    public static void setNumber(int position, int start, TextView view) {
        app.util.UrlUtils.setNumber(position, start, view);
    }

    /** The preference key prefix followed by the id, e.g. "last_read_1_" and "3" give "last_read_1_3". */
    public static String buildKey(String prefix, String id) {
        return prefix + id;
    }
}
