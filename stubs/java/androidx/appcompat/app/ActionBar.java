// Stand-in for androidx.appcompat.app.ActionBar: passes the display options to the platform action bar that the Toolbar became.
package androidx.appcompat.app;

/**
 * Wraps the platform bar; AndroidX's is abstract, far larger.
 */
public class ActionBar {
    private final android.app.ActionBar platform;

    ActionBar(android.app.ActionBar platform) {
        this.platform = platform;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        platform.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setDisplayShowHomeEnabled(boolean showHome) {
        platform.setDisplayShowHomeEnabled(showHome);
    }
}
