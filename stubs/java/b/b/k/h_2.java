// Stand-in for androidx.appcompat.app.AppCompatDelegate (obfuscated b.b.k.h_2): holds the default night mode that AppCompatActivity applies.
package b.b.k;

public class h_2 {
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;
    private static int defaultNightMode = -1;

    /** setDefaultNightMode: activities started from now on take this mode. */
    public static void p(int mode) {
        defaultNightMode = mode;
    }

    public static int getDefaultNightMode() {
        return defaultNightMode;
    }
}
