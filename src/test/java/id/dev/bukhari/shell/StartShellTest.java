/*
 * Robolectric tests for app start. They cover the home grid, the sign-in gate on module buttons,
 * the config_apps values stored after sign-in, the remote version check and the back-press
 * behaviour. FirebaseRemoteConfig server values are static and shared by all tests. Any test that
 * changes them restores them in a finally block, because the back test relies on version 215
 * showing no update dialog.
 */
package id.dev.bukhari.shell;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import id.dev.bukhari.AppDriver;
import id.dev.bukhari.MainActivity;
import id.dev.bukhari.R;
import id.dev.bukhari.SettingActivity;
import id.dev.bukhari.libs.dialog.DialogAlertSignIn;
import id.dev.bukhari.libs.dialog.DialogAlertUpdate;
import id.dev.bukhari.libs.dialog.DialogRate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.ContentServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6: the launcher to the home grid, its sign-in gate, config_apps, the update check and back. */
@RunWith(RobolectricTestRunner.class)
public class StartShellTest {

    @Test
    public void launcherOpensTheHomeGridWithSixButtons() {
        MainActivity home = AppDriver.launch();
        RecyclerView grid = home.findViewById(R.id.recyclerview_button);
        // The grid must hold six children. The two homeButton calls expect those labels to be
        // among them.
        assertEquals(6, grid.getChildCount());
        AppDriver.homeButton("Kitab\nGarnovia");
        AppDriver.homeButton("Pengaturan\nAplikasi");
    }

    @Test
    public void signedOutModuleTapAsksForSignInAndPengaturanOpensSettings() {
        MainActivity home = AppDriver.launch();
        // Signed out, tapping a module must show only the sign-in alert and start no activity. The
        // alert's settings button then starts settings with action_login set to "1" and dismisses
        // the alert.
        assertTrue(AppDriver.homeButton("Eldaza\nSunnah").performClick());
        DialogAlertSignIn signIn = (DialogAlertSignIn) ShadowDialog.getLatestDialog();
        assertTrue(signIn.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        Intent settings = AppDriver.tap(signIn.findViewById(R.id.btn_setting)).getIntent();
        assertEquals("1", settings.getStringExtra("action_login"));
        assertFalse(signIn.isShowing());
        assertTrue(AppDriver.tap(AppDriver.homeButton("Pengaturan\nAplikasi")) instanceof SettingActivity);
    }

    @Test
    public void signedInHomeReadsConfigApps() {
        AppDriver.launch();
        SharedPreferences prefs = AppDriver.prefs();
        // main_url is absent until sign-in. Sign-in fills main_url and drc_url with the server
        // address, turns firestore_mode off and sets device_url_config to 1.
        assertFalse(prefs.contains("main_url"));
        AppDriver.signIn();
        assertEquals(ContentServer.address(), prefs.getString("main_url", null));
        assertEquals(ContentServer.address(), prefs.getString("drc_url", null));
        assertFalse(prefs.getBoolean("firestore_mode", true));
        assertEquals(1, prefs.getInt("device_url_config", 0));
    }

    @Test
    public void higherRemoteVersionCodeShowsTheUpdateDialog() {
        // 216 is above the default of 215, so the update dialog appears. It cannot be cancelled,
        // shows the remote version name and still offers a close button.
        FirebaseRemoteConfig.setServerValue("app_version_code", "216");
        FirebaseRemoteConfig.setServerValue("app_version_name", "2.1.6");
        try {
            AppDriver.launch();
            DialogAlertUpdate update = (DialogAlertUpdate) ShadowDialog.getLatestDialog();
            assertTrue(update.isShowing());
            assertFalse(shadowOf(update).isCancelable());
            assertEquals("Version 2.1.6 Available", update.txtTitleUpdate.getText().toString());
            assertEquals(View.VISIBLE, update.btnClose.getVisibility());
            update.btnUpdate.performClick();
            assertEquals("market://details?id=id.dev.bukhari", AppDriver.nextIntent().getDataString());
            // The section flag confkitab_garnovia is stored as "1" even while the update dialog is
            // showing.
            assertEquals("1", AppDriver.prefs().getString("confkitab_garnovia", null));
        } finally {
            FirebaseRemoteConfig.setServerValue("app_version_code", "215");
        }
    }

    @Test
    public void nonNumericRemoteVersionsShowNoDialogAndStillStoreTheSections() {
        // An empty version code and a non-numeric URL version must show no dialog. The section
        // flag is still stored, but server_url_config is not.
        FirebaseRemoteConfig.setServerValue("app_version_code", "");
        FirebaseRemoteConfig.setServerValue("app_url_version", "2b");
        try {
            AppDriver.launch();
            assertNull(ShadowDialog.getLatestDialog());
            assertEquals("1", AppDriver.prefs().getString("confkitab_garnovia", null));
            assertFalse(AppDriver.prefs().contains("server_url_config"));
        } finally {
            FirebaseRemoteConfig.setServerValue("app_version_code", "215");
            FirebaseRemoteConfig.setServerValue("app_url_version", "1");
        }
    }

    @Test
    public void backShowsTheRateDialogOrExitsOnASecondPressWithinTwoSeconds() {
        MainActivity home = AppDriver.launch();
        assertNull("no update dialog at version 215", ShadowDialog.getLatestDialog());
        home.onBackPressed();
        assertEquals("Tekan sekali lagi untuk keluar.", ShadowToast.getTextOfLatestToast());
        // Idling 2100 ms moves past the two-second window, so the next press counts as a first
        // press again and does not finish. Only the third press, inside the window, finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());

        // A second launch behaves differently: its first back press shows the rate dialog and does
        // not finish.
        home = AppDriver.launch();
        home.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogRate);
        assertFalse(home.isFinishing());
    }
}
