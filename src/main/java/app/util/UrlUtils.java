/*
 * Static one-line helpers for StringBuilder starts, view inflation and row numbering; they hold no
 * state.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Small text and view helpers shared by the preferences and the list adapters.
 */
public class UrlUtils {

    /**
     * The builder's content starts as start.
     */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** A builder holding first followed by second. */
    public static StringBuilder startBuilderWith(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root) {
        // Inflates with the parent's context; the new view is attached only when root is non-null,
        // and parent is used for its context only.
        return View.inflate(parent.getContext(), layout, root);
    }

    /** Shows the row number: position counted from start. */
    public static void setNumber(int position, int start, TextView view) {
        // Example: adapter position 0 with start 1 shows "1", so zero-based positions become
        // one-based row numbers.
        view.setText(String.valueOf(position + start));
    }
}
