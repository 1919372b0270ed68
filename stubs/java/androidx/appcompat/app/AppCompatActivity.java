// Stand-in for androidx.appcompat.app.AppCompatActivity: a platform Activity with its Toolbar as action bar, a back dispatcher and the night mode.
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.Configuration;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

/**
 * Back presses are not routed to this dispatcher in this stub, unlike AppCompat.
 */
public class AppCompatActivity extends FragmentActivity {
    /** With nothing registered it runs the platform's back, which finishes. */
    private final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(() -> super.onBackPressed());
    private ActionBar supportActionBar;

    /** The default night mode set through AppCompatDelegate.setDefaultNightMode, applied before the activity reads its resources. */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        int nightMode = AppCompatDelegate.getDefaultNightMode();
        // Only these two modes change anything in this stub; AppCompat also applies its other
        // modes, such as auto-battery.
        if (nightMode == AppCompatDelegate.MODE_NIGHT_NO || nightMode == AppCompatDelegate.MODE_NIGHT_YES) {
            Configuration override = new Configuration();
            override.uiMode = nightMode == AppCompatDelegate.MODE_NIGHT_YES ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
            applyOverrideConfiguration(override);
        }
    }

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        supportActionBar = getActionBar() == null ? null : new ActionBar(getActionBar());
    }

    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }
}
