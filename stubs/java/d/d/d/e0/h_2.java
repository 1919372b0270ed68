// Stand-in for Firebase Remote Config's FirebaseRemoteConfig under the spelling the code calls (d.d.d.e0.h_2).
package d.d.d.e0;

import com.google.android.gms.tasks.Task;

import d.d.a.b.n.f0;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the app's settings and defaults. No server sends values here, so a fetch brings nothing
 * new, activating changes nothing, and the active values are the defaults.
 */
public class h_2 {
    private static final h_2 instance = new h_2();

    private final Map<String, String> defaults = new HashMap<>();
    private m settings;

    public static h_2 getInstance() {
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(m settings) {
        this.settings = settings;
        return f0.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            this.defaults.put(entry.getKey(), entry.getValue().toString());
        }
        return f0.forResult(null);
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return f0.forResult(null);
    }

    /** Completes with false: no fetched values were activated. */
    public Task<Boolean> fetchAndActivate() {
        return f0.forResult(false);
    }

    /** getString(key): the active value, or "" for a key that has none. */
    public String a(String key) {
        return defaults.getOrDefault(key, "");
    }
}
