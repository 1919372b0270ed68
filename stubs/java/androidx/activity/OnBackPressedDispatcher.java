// Stand-in for androidx.activity.OnBackPressedDispatcher: with no callbacks registered, back runs the activity's own back handling.
package androidx.activity;

public class OnBackPressedDispatcher {
    private final Runnable fallbackOnBackPressed;

    public OnBackPressedDispatcher(Runnable fallbackOnBackPressed) {
        this.fallbackOnBackPressed = fallbackOnBackPressed;
    }

    public void onBackPressed() {
        // Always runs fallback; AndroidX tries enabled callbacks first.
        fallbackOnBackPressed.run();
    }
}
