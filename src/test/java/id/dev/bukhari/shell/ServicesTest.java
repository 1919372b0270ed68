/*
 * Checks the app's remaining services from the outside: the remove-ads screen with billing
 * purchases set through d_2, the other-apps list, and data messages that become notifications. For
 * notifications it checks the tap path through the splash screen into the hadith pager, and the
 * fallback when signed out. It also checks that the worker succeeds. Purchases are set before a
 * launch and read at the next one, and the remove-ads test clears them in finally so later tests
 * start without any.
 */
package id.dev.bukhari.shell;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.android.gms.ads.AdView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.RemoteMessage;

import d.a.a.a.d_2;

import id.dev.bukhari.AppDriver;
import id.dev.bukhari.MainActivity;
import id.dev.bukhari.OtherAppsActivity;
import id.dev.bukhari.R;
import id.dev.bukhari.RemoveAdsActivity;
import id.dev.bukhari.SplashScreenActivity;
import id.dev.bukhari.libs.dialog.DialogAlertClose;
import id.dev.bukhari.libs.fcm.MyFirebaseMessagingService;
import id.dev.bukhari.libs.fcm.MyWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8: remove ads, other apps, the notification and the worker. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /**
     * Opens the remove-ads screen through the settings screen's button and returns the activity
     * that tap started.
     */
    static RemoveAdsActivity openRemoveAds() {
        SettingsTest.openSettings().btnRemoveAds.performClick();
        return (RemoveAdsActivity) AppDriver.next();
    }

    @Test
    public void removeAdsStaysUnpaidUntilATestAddsAPurchase() {
        MainActivity home = AppDriver.launch();
        SharedPreferences prefs = AppDriver.prefs();
        // The default true means the assertion passes only when google_purchase is stored as
        // false, not when it is simply missing.
        assertFalse(prefs.getBoolean("google_purchase", true));
        assertTrue(home.adContainer.getChildAt(0) instanceof AdView);
        RemoveAdsActivity ads = openRemoveAds();
        assertEquals(5, ads.skuDetailsList.size());
        assertFalse(ads.uiHelper.progressDialog.isShowing());
        AppDriver.choose(ads.btnDonasi, 1);
        assertEquals("Subscription :", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Choosing item 1 asks billing for remove_ads_3, which is seen only through the
        // BillingClient log.
        assertTrue(ShadowLog.getLogsForTag("BillingClient").get(0).msg.contains("remove_ads_3"));
        assertEquals(View.VISIBLE, ads.layoutBeforeRemoveAds.getVisibility());
        assertEquals(View.GONE, ads.layoutAfterRemoveAds.getVisibility());

        // A purchase with purchaseState 4 is added; after a relaunch google_purchase must still be
        // false.
        d_2.putPurchase("subs", "{\"sku\":\"remove_ads\",\"purchaseToken\":\"token-pending\",\"purchaseState\":4}");
        try {
            AppDriver.launch();
            assertFalse("a pending purchase unlocks nothing", prefs.getBoolean("google_purchase", true));
            // Passing null clears the subs purchases before the next one is added.
            d_2.putPurchase("subs", null);
            d_2.putPurchase("subs", "{\"sku\":\"remove_ads_3\",\"orderId\":\"GPA.3301\",\"purchaseToken\":\"token-3\","
                    + "\"purchaseTime\":1718452800000,\"autoRenewing\":true,\"acknowledged\":false}");
            ads = openRemoveAds();
            assertEquals(View.VISIBLE, ads.layoutAfterRemoveAds.getVisibility());
            assertTrue(ads.txtAfterRemoveAds.getText().toString().contains("Rp. 13.500 / 3 Bulan"));
            assertEquals("GPA.3301", ads.txtNoId.getText().toString());
            assertEquals("15-06-2024", ads.txtPurchaseDate.getText().toString());
            assertEquals("Ya", ads.txtPurchaseRenewing.getText().toString());
            // The purchase shows on the remove-ads screen but the flag stays false until the next
            // launch, which turns it on and leaves the ad container empty.
            assertFalse(prefs.getBoolean("google_purchase", true));

            home = AppDriver.launch();
            assertTrue(prefs.getBoolean("google_purchase", false));
            assertEquals(0, home.adContainer.getChildCount());
        } finally {
            d_2.putPurchase("subs", null);
        }
    }

    @Test
    public void otherAppsRowsOpenDoaAndTheThreeQuestionBooks() {
        AppDriver.launch();
        AppDriver.signIn();
        OtherAppsActivity other = (OtherAppsActivity) AppDriver.tap(AppDriver.homeButton("Aplikasi\nLainnya"));
        RecyclerView list = other.recyclerviewOtherApps;
        assertEquals(4, list.getChildCount());
        assertEquals("4", ((TextView) list.getChildAt(3).findViewById(R.id.txt_nomor_app)).getText().toString());
        list.getChildAt(0).performClick();
        assertEquals(".activity.kumpulan_doa.DoaHarianActivity", AppDriver.nextIntent().getComponent().getShortClassName());
        // Rows 1 to 3 all open the UAS question screen, and each passes its row index as the "id"
        // extra.
        for (int row = 1; row < 4; row++) {
            list.getChildAt(row).performClick();
            Intent intent = AppDriver.nextIntent();
            assertEquals(".activity.buku_uas.UASPertanyaanActivity", intent.getComponent().getShortClassName());
            assertEquals(String.valueOf(row), intent.getStringExtra("id"));
        }
    }

    @Test
    public void notificationTapOpensTheHadithSignedInOrTheFcmDialogSignedOut() {
        MainActivity home = AppDriver.launch();
        AppDriver.signIn();
        Bundle data = new Bundle();
        data.putString("notification_type", "garnovia_pilihan");
        data.putString("notification_title", "default");
        data.putString("notification_message", "Hadits pilihan hari ini");
        data.putString("notification_url", "kitab_garnovia");
        data.putString("id_imam", "3");
        data.putString("id_kitab", "2");
        data.putString("id", "30960");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("garnovia_pilihan", notification.getChannelId());
        assertEquals("Garnovia Notification", manager.getNotificationChannel("garnovia_pilihan").getName().toString());
        assertEquals(R.drawable.ic_fcm_garnovia, notification.getSmallIcon().getResId());
        // With notification_title set to "default", the title is built from the imam's name.
        assertEquals("Garnovia : Sahih al-Bukhari", shadowOf(notification).getContentTitle().toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // Tapping the notification opens the splash screen, not the pager directly.
        assertEquals(SplashScreenActivity.class.getName(), tap.getComponent().getClassName());

        Robolectric.buildActivity(SplashScreenActivity.class, tap).setup();
        Intent detail = AppDriver.nextIntent();
        assertEquals(".activity.kitab_garnovia.GarnoviaDetailActivity", detail.getComponent().getShortClassName());
        assertEquals("3", detail.getStringExtra("id_imam"));
        assertEquals("2", detail.getStringExtra("id_kitab"));
        // Row 30960 is 30954 + 6, so the pager opens at position 6.
        assertEquals("6", detail.getStringExtra("position"));
        assertEquals("37961", detail.getStringExtra("max_row_id"));
        assertEquals("kitab_garnovia", AppDriver.prefs().getString("garnovia", null));

        FirebaseAuth.getInstance().signOut();
        Robolectric.buildActivity(SplashScreenActivity.class, tap).setup();
        // Signed out, the splash screen goes to the home screen, which shows the FCM error dialog
        // instead.
        assertTrue(AppDriver.next() instanceof MainActivity);
        assertEquals(home.getString(R.string.dialog_fcm_error),
                ((DialogAlertClose) ShadowDialog.getLatestDialog()).dialogTitle.getText().toString());
    }

    @Test
    public void aSecondMessageBeforeTheTapOpensTheSecondHadith() {
        MainActivity home = AppDriver.launch();
        AppDriver.signIn();
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        for (String id : new String[] {"30960", "30962"}) {
            Bundle data = new Bundle();
            data.putString("notification_type", "garnovia_pilihan");
            data.putString("notification_title", "default");
            data.putString("id_imam", "3");
            data.putString("id_kitab", "2");
            data.putString("notification_url", "kitab_garnovia");
            data.putString("id", id);
            service.onMessageReceived(new RemoteMessage(data));
        }
        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // Both messages are read through notification 0, and its tap intent carries the second
        // message, whose row 30962 gives position 8.
        Intent tap = shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntent();
        Robolectric.buildActivity(SplashScreenActivity.class, tap).setup();
        assertEquals("8", AppDriver.nextIntent().getStringExtra("position"));
    }

    @Test
    public void workerSucceedsWhenWorkManagerRunsIt() throws Exception {
        Worker worker = MyWorker.class.getConstructor(Context.class, WorkerParameters.class)
                .newInstance(RuntimeEnvironment.getApplication(), new WorkerParameters());
        // Runs doWork on a background thread, as WorkManager does, and expects a Success result.
        assertTrue(Executors.newSingleThreadExecutor().submit(worker::doWork).get() instanceof ListenableWorker.Result.Success);
    }
}
