// Stand-in for androidx.appcompat.app.AppCompatDelegate: holds the default night mode that AppCompatActivity applies.
package androidx.appcompat.app;

public class AppCompatDelegate {
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;
    private static int defaultNightMode = -1;

    /** Activities started from now on take this mode. */
    public static void setDefaultNightMode(int mode) {
        // Unlike AppCompat, running activities are not recreated here.
        defaultNightMode = mode;
    }

    public static int getDefaultNightMode() {
        return defaultNightMode;
    }
}
