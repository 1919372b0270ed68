// Stand-in for Firebase Remote Config's FirebaseRemoteConfig.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the app's defaults, and the values the Remote Config server would send: none,
 * unless a test puts one with setServerValue. A fetch brings the server's values, activating makes
 * them active, and a key without an active value gives its default.
 */
public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private static final Map<String, String> server = new HashMap<>();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    /** Every fetch reaches the server's values, so the minimum fetch interval changes nothing. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            this.defaults.put(entry.getKey(), entry.getValue().toString());
        }
        return Tasks.forResult(null);
    }

    /** The test hook: a value the Remote Config server sends from now on. */
    public static void setServerValue(String key, String value) {
        server.put(key, value);
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        fetched.putAll(server);
        return Tasks.forResult(null);
    }

    /** Completes with true when fetched values were activated. */
    public Task<Boolean> fetchAndActivate() {
        fetch(0L);
        boolean changed = !fetched.equals(active);
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    /** The active value, else the default, else "". */
    public String getString(String key) {
        return active.getOrDefault(key, defaults.getOrDefault(key, ""));
    }
}
