/*
 * Assembles request URLs by appending stored configuration values and fixed text to a
 * StringBuilder, and pairs opening the database with a fresh list. The builder methods return the
 * same builder or its final text, so calls chain: startUrl first, then appendPreference as often
 * as needed, then buildConfigUrl or finishUrl to end.
 */
package shared.util;

import app.common.DatabaseHelper;
import app.common.PreferenceManager;

import java.util.ArrayList;

/**
 * Builds the dzikir and tahlil request URLs from stored settings, and readies the database for the
 * offline lists.
 */
public class UrlUtils {

    /** Appends the stored value of key, then suffix. */
    public static StringBuilder appendPreference(PreferenceManager prefs, String key, StringBuilder url, String suffix) {
        return url.append(prefs.getConfigString(key)).append(suffix);
    }

    /** Appends the stored value of key and gives the whole text. */
    public static String buildConfigUrl(PreferenceManager prefs, String key, StringBuilder url) {
        return url.append(prefs.getConfigString(key)).toString();
    }

    /** A builder holding base followed by path. */
    public static StringBuilder startUrl(String base, String path) {
        return app.util.UrlUtils.startBuilderWith(base, path);
    }

    /**
     * Appends config and then tail, and returns the text. Config is used as given, not looked up
     * in the preferences.
     */
    public static String finishUrl(StringBuilder url, String config, String tail) {
        return url.append(config).append(tail).toString();
    }

    /** Opens the database, so its db handle can be queried, and gives the empty list to fill. */
    public static <T> ArrayList<T> prepareList(DatabaseHelper database) {
        database.open();
        return new ArrayList<>();
    }
}
