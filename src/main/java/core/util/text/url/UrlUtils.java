/*
 * Static StringBuilder helpers that append stored config values and error log parts; each returns
 * the builder or its text so calls can be chained.
 */
package core.util.text.url;

import app.common.PreferenceManager;

import org.json.JSONException;

/**
 * Builds the request URLs and error log texts of the question and answer screens.
 */
public class UrlUtils {

    /** Appends the stored value of key, then suffix. */
    public static StringBuilder appendDateSession(PreferenceManager prefs, String key, StringBuilder builder, String suffix) {
        // Example: a stored value "&s=x" and suffix "&v=" make the builder end with "&s=x&v=".
        return builder.append(prefs.getConfigString(key)).append(suffix);
    }

    /** Appends the stored value of key and returns the whole text. */
    public static String getSessionParam(PreferenceManager prefs, String key, StringBuilder builder) {
        // Ends a chain: returns the finished text rather than the builder.
        return builder.append(prefs.getConfigString(key)).toString();
    }

    /** A builder holding base followed by path. */
    public static StringBuilder buildBaseUrl(String base, String path) {
        return new StringBuilder(base).append(path);
    }

    /** Appends base, the stage code and the message, e.g. "B" + "-3-" + "timeout". */
    public static StringBuilder appendLogMessage(StringBuilder builder, String base, String code, String message) {
        // Nothing is inserted between the parts, so separators such as the dashes around the code
        // must be in the arguments.
        return builder.append(base).append(code).append(message);
    }

    /** As appendLogMessage, with the exception's message. */
    public static StringBuilder appendLogException(StringBuilder builder, String base, String code, JSONException e) {
        // A JSONException with no message appends "null", as StringBuilder does for a null String.
        return appendLogMessage(builder, base, code, e.getMessage());
    }
}
