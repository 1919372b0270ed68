/*
 * Robolectric tests that drive the settings screen, Google sign-in, the toolbar menus, the
 * feedback, report, rate and message dialogs, and the circle view shape. Each test starts the app
 * through AppDriver, reaches screens by tapping home grid buttons, and then checks stored
 * preferences, started intents, the latest dialog or toast, and the forms that ContentServer
 * captured. Those captured lists are static fields, so they can already hold entries from earlier
 * tests; each test records their size before acting and compares against it. Sending is
 * asynchronous, so tests wait on a condition before reading results. openSettings,
 * latestDialogTitle and sendReport are steps shared by several tests.
 */
package id.dev.bukhari.shell;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import app.common.WebAppInterface;

import id.dev.bukhari.AppDriver;
import id.dev.bukhari.MainActivity;
import id.dev.bukhari.OtherAppsActivity;
import id.dev.bukhari.R;
import id.dev.bukhari.SettingActivity;
import id.dev.bukhari.WebviewAssetActivity;
import id.dev.bukhari.libs.dialog.DialogAlertClose;
import id.dev.bukhari.libs.dialog.DialogAlertSignIn;
import id.dev.bukhari.libs.dialog.DialogFeedback;
import id.dev.bukhari.libs.dialog.DialogRate;
import id.dev.bukhari.libs.dialog.DialogReport;
import id.dev.bukhari.libs.shape.CircleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import stubs.server.ContentServer;

import static id.dev.bukhari.AppDriver.choose;
import static id.dev.bukhari.AppDriver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: Settings, sign-in, the toolbar menus and the shell's dialogs. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Taps the home grid button whose label matches the two-line text exactly, newline included,
     * and casts what tap returns to SettingActivity. Every caller launches the app first, so the
     * home grid is on screen.
     */
    static SettingActivity openSettings() {
        return (SettingActivity) AppDriver.tap(AppDriver.homeButton("Pengaturan\nAplikasi"));
    }

    /**
     * Reads the dialog_title view of the most recently shown dialog. If no dialog was shown, or
     * that dialog's layout has no such view, the chained calls end in a NullPointerException
     * rather than a failed assertion.
     */
    static String latestDialogTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString();
    }

    @Test
    public void signInFailsOrSucceedsAndSignsOut() {
        AppDriver.launch();
        SettingActivity settings = openSettings();
        click(settings.btnSignIn);
        // The sign-in button starts an activity for result. The test takes that intent and answers
        // RESULT_CANCELED with no data, so no user may be signed in and the sign-in layout keeps
        // its original button text.
        Intent signIn = shadowOf(settings).getNextStartedActivityForResult().intent;
        shadowOf(settings).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        AppDriver.settle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(View.VISIBLE, settings.layoutSignIn.getVisibility());
        assertEquals("Masuk dengan Google", settings.btnSignIn.getText().toString());

        click(settings.btnSignIn);
        // The second attempt answers RESULT_OK with email, id and id_token extras. After settling,
        // the sign-out layout must show the email that was passed in.
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("email", "pembaca@mail.example").putExtra("id", "1001").putExtra("id_token", "token-1001"));
        AppDriver.settle();
        assertEquals(View.VISIBLE, settings.layoutSignOut.getVisibility());
        assertEquals("pembaca@mail.example", settings.userEmail.getText().toString());

        // Sign-out is checked without settling, so clearing the current user and swapping both
        // layouts must happen inside the click itself.
        click(settings.btnSignOut);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(View.VISIBLE, settings.layoutSignIn.getVisibility());
        assertEquals(View.GONE, settings.layoutSignOut.getVisibility());
    }

    @Test
    public void readingSettingsAreStoredShownAndChooseTheFaqPage() {
        AppDriver.launch();
        SettingActivity settings = openSettings();
        // The FAQ is opened before night mode is switched on, so the first page must be the day
        // variant faq.html. The second open below expects faq_night.html.
        settings.btnFaq.performClick();
        WebviewAssetActivity faq = (WebviewAssetActivity) AppDriver.next();
        assertEquals("file:///android_asset/faq.html", shadowOf(faq.webview).getLastLoadedUrl());

        // Each click flips a switch that starts off, so after one click night_mode, hide_latin and
        // hide_terjemahan must all read true.
        click(settings.btnNightMode);
        click(settings.btnShowLatin);
        click(settings.btnShowTerjemahan);
        // choose picks a list entry by index. Here index 3 of the Arabic size list must be stored
        // as 18, index 1 of the Latin list as 14, and index 2 of the style list as font 2, which
        // the reopened screen shows as Custom.
        choose(settings.btnTextSettingArabic, 3);
        choose(settings.btnTextSettingLatin, 1);
        choose(settings.btnTextStyleArabic, 2);
        SharedPreferences prefs = AppDriver.prefs();
        assertTrue(prefs.getBoolean("night_mode", false) && prefs.getBoolean("hide_latin", false)
                && prefs.getBoolean("hide_terjemahan", false));
        assertEquals(18, prefs.getInt("arabic_size", 0));
        assertEquals(14, prefs.getInt("latin_size", 0));
        assertEquals(2, prefs.getInt("arabic_font", 0));

        // Finishing and reopening the screen proves that the switches and labels are restored from
        // the stored preferences, not from the old activity's fields.
        settings.finish();
        settings = openSettings();
        assertTrue(settings.switchNightMode.isChecked() && settings.switchShowLatin.isChecked()
                && settings.switchShowTerjemahan.isChecked());
        assertEquals("18 Dpi", settings.txtArabicSize.getText().toString());
        assertEquals("14 Dpi", settings.txtLatinSize.getText().toString());
        assertEquals("Custom", settings.txtArabicStyle.getText().toString());
        settings.btnFaq.performClick();
        faq = (WebviewAssetActivity) AppDriver.next();
        assertEquals("file:///android_asset/faq_night.html", shadowOf(faq.webview).getLastLoadedUrl());
    }

    @Test
    public void toolbarMenusOpenTheirScreensOrAskForSignIn() {
        AppDriver.launch();
        // Signing in first lets the menu items open their screens. The sign-out near the end
        // repeats two of the clicks to check the sign-in gate.
        AppDriver.signIn();
        OtherAppsActivity other = (OtherAppsActivity) AppDriver.tap(AppDriver.homeButton("Aplikasi\nLainnya"));
        // The other-apps toolbar must carry three items, and the Kitab Garnovia toolbar below must
        // carry five.
        assertEquals(3, other.toolbar.getMenu().size());
        shadowOf(other).clickMenuItem(R.id.menuRemoveAds);
        // getShortClassName drops the package prefix and keeps the leading dot, so these checks
        // compare class names relative to the app package.
        assertEquals(".RemoveAdsActivity", AppDriver.nextIntent().getComponent().getShortClassName());
        shadowOf(other).clickMenuItem(R.id.menuShareApp);
        // Share goes through an ACTION_CHOOSER intent. The wrapped intent in EXTRA_INTENT must
        // carry text that ends with the share_url_apps string.
        Intent chooser = AppDriver.nextIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith(other.getString(R.string.share_url_apps)));
        shadowOf(other).clickMenuItem(R.id.menuUserFeedback);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogFeedback);

        Activity imam = AppDriver.tap(AppDriver.homeButton("Kitab\nGarnovia"));
        assertEquals(5, ((android.widget.Toolbar) imam.findViewById(R.id.toolbar)).getMenu().size());
        shadowOf(imam).clickMenuItem(R.id.menuBookmark);
        assertEquals(".activity.kitab_garnovia.GarnoviaBMHeaderActivity", AppDriver.nextIntent().getComponent().getShortClassName());
        shadowOf(imam).clickMenuItem(R.id.menuSearch);
        assertEquals(".activity.kitab_garnovia.GarnoviaSearchActivity", AppDriver.nextIntent().getComponent().getShortClassName());
        shadowOf(imam).clickMenuItem(R.id.menuLastRead);
        assertEquals(".activity.kitab_garnovia.GarnoviaLastReadActivity", AppDriver.nextIntent().getComponent().getShortClassName());

        // Once signed out, last read and feedback, which opened a screen or a dialog a moment ago,
        // must both show the sign-in alert instead.
        FirebaseAuth.getInstance().signOut();
        shadowOf(imam).clickMenuItem(R.id.menuLastRead);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogAlertSignIn);
        shadowOf(other).clickMenuItem(R.id.menuUserFeedback);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogAlertSignIn);
    }

    @Test
    public void feedbackIsValidatedAndPostedOnceADay() {
        AppDriver.launch();
        // Taken before the guest send, so the equality check further down also proves that the
        // guest's feedback never reached the server, despite its thank-you toast.
        int received = ContentServer.receivedFeedback.size();
        SettingActivity settings = openSettings();
        click(settings.btnFeedback);
        DialogFeedback guest = (DialogFeedback) ShadowDialog.getLatestDialog();
        guest.editTextFeedback.setText("Tampilan terjemahan sudah enak dibaca");
        click(guest.btnSendFeedback);
        assertEquals("Terima kasih untuk masukan yang telah anda berikan", ShadowToast.getTextOfLatestToast());
        settings.finish();

        AppDriver.signIn();
        settings = openSettings();
        click(settings.btnFeedback);
        DialogFeedback feedback = (DialogFeedback) ShadowDialog.getLatestDialog();
        // Each pair is an input and the toast it must produce: blank text, a single short word,
        // and text with punctuation the dialog rejects.
        String[][] invalid = {{"  ", "Masukan/Laporan anda masih kosong  !!"}, {"Bagus", "Isi Masukan/Laporan anda dengan jelas  !!"},
                {"Bagus sekali, terima kasih!", "Karakter Spesial tidak di Ijinkan !!"}};
        for (String[] text : invalid) {
            feedback.editTextFeedback.setText(text[0]);
            click(feedback.btnSendFeedback);
            assertEquals(text[1], ShadowToast.getTextOfLatestToast());
        }
        // None of the rejected inputs may close the dialog or post anything.
        assertTrue(feedback.isShowing());
        assertEquals(received, ContentServer.receivedFeedback.size());

        feedback.editTextFeedback.setText("Mohon tambah ukuran huruf yang lebih besar");
        click(feedback.btnSendFeedback);
        // Posting is asynchronous. The new form sits at index received, because the list only
        // grows by appending.
        AppDriver.waitUntil(() -> ContentServer.receivedFeedback.size() > received);
        Map<String, String> form = ContentServer.receivedFeedback.get(received);
        assertEquals("id.dev.bukhari", form.get("apps_num_id"));
        assertEquals("pembaca@mail.example", form.get("user_id"));
        assertEquals("Mohon tambah ukuran huruf yang lebih besar", form.get("detail_feedback"));
        AppDriver.waitUntil(() -> !feedback.isShowing());
        // A successful send stores a marker under user_feedback. The next send on the same day is
        // refused with the spamming dialog, so exactly one form is posted in the whole test.
        assertEquals("user_feedback", settings.preferences.getString("user_feedback"));

        click(settings.btnFeedback);
        DialogFeedback again = (DialogFeedback) ShadowDialog.getLatestDialog();
        again.editTextFeedback.setText("Satu lagi masukan untuk hari ini");
        click(again.btnSendFeedback);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogAlertClose);
        assertEquals(settings.getString(R.string.dialog_spamming_feedback_desc),
                ((DialogAlertClose) ShadowDialog.getLatestDialog()).dialogDesc.getText().toString());
        assertEquals(received + 1, ContentServer.receivedFeedback.size());
    }

    @Test
    public void reportFromTheWebViewBridgeIsPostedOncePerModuleADay() {
        MainActivity home = AppDriver.launch();
        AppDriver.signIn();
        int received = ContentServer.receivedReports.size();
        // The part of the payload before #PEMISAH# is posted as attr_id, so "12#PEMISAH#Isi
        // halaman" gives attr_id 12. Module 4 is titled Panduan Eldaza Sunnah.
        DialogReport report = sendReport(home, 4, "12#PEMISAH#Isi halaman");
        assertEquals("Panduan Eldaza Sunnah", report.txtModulName.getText().toString());
        AppDriver.waitUntil(() -> ContentServer.receivedReports.size() > received);
        Map<String, String> form = ContentServer.receivedReports.get(received);
        assertEquals("4", form.get("modul_id"));
        assertEquals("12", form.get("attr_id"));
        assertEquals("pembaca@mail.example", form.get("user_id"));
        assertEquals("Ada salah ketik di judul", form.get("detail_report_1"));
        AppDriver.waitUntil(() -> !report.isShowing());
        // The send date is kept per module under report_date plus the module id, here
        // report_date4, formatted as yyyyMMdd.
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()),
                AppDriver.prefs().getString("report_date4", null));

        // A second report for module 4 on the same day is refused with the spamming dialog. Module
        // 1 still posts, which makes two new reports in total.
        sendReport(home, 4, "13");
        assertEquals(home.getString(R.string.dialog_spamming_report_desc),
                ((DialogAlertClose) ShadowDialog.getLatestDialog()).dialogDesc.getText().toString());
        sendReport(home, 1, "30955");
        AppDriver.waitUntil(() -> ContentServer.receivedReports.size() == received + 2);
    }

    @Test
    public void reportOrFeedbackWhoseAnswerFailsShowsOnlyTheError() {
        MainActivity home = AppDriver.launch();
        AppDriver.signIn();
        // The next server reply is replaced for each send. A non-JSON body for the report, and a
        // JSON result for the feedback, must each end in the failure toast with the dialog still
        // open.
        ContentServer.answerNext("x");
        DialogReport report = sendReport(home, 4, "12");
        // The test waits on the helper's progress dialog, because a failed send leaves the report
        // dialog itself showing.
        AppDriver.waitUntil(() -> !report.helper.progressDialog.isShowing());
        assertEquals("Terjadi Kesalahan, Proses Gagal", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isShowing());

        SettingActivity settings = openSettings();
        click(settings.btnFeedback);
        DialogFeedback feedback = (DialogFeedback) ShadowDialog.getLatestDialog();
        feedback.editTextFeedback.setText("Mohon tambah ukuran huruf yang lebih besar");
        ContentServer.answerNext("{\"result\":[{\"id\":\"2\"}]}");
        click(feedback.btnSendFeedback);
        AppDriver.waitUntil(() -> !feedback.helper.progressDialog.isShowing());
        assertEquals("Terjadi Kesalahan, Proses Gagal", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isShowing());
    }

    /**
     * Calls btnReport on a WebAppInterface built for the module and payload, fills both detail
     * fields, and presses send. The cast to DialogReport right after btnReport shows that the
     * report dialog opens even for a refused module; the refusal only comes on send. Callers then
     * read the newer DialogAlertClose.
     */
    static DialogReport sendReport(MainActivity home, int modul, String payload) {
        new WebAppInterface(home, modul, payload).btnReport();
        DialogReport report = (DialogReport) ShadowDialog.getLatestDialog();
        report.editTextDetailReport1.setText("Ada salah ketik di judul");
        report.editTextDetailReport2.setText("Kata kedua tertulis dua kali");
        click(report.findViewById(R.id.btn_send_report));
        return report;
    }

    @Test
    public void rateOpensTheStoreAboveThreeStarsElseFeedback() {
        AppDriver.launch();
        SettingActivity settings = openSettings();
        click(settings.btnRate);
        DialogRate rate = (DialogRate) ShadowDialog.getLatestDialog();
        // Pressing the action with no stars set only toasts and leaves the dialog open.
        click(rate.btnUserRateAction);
        assertEquals("Anda Belum Memberikan Rating", ShadowToast.getTextOfLatestToast());
        // Four stars, which is above three, make the action open the store link, close the dialog
        // and set user_rate. Three stars below route to the feedback dialog instead, so the
        // threshold is strictly above three.
        rate.ratingBar.setRating(4);
        assertEquals("Berikan Rating", rate.dialogTitle.getText().toString());
        click(rate.btnUserRateAction);
        assertEquals("market://details?id=id.dev.bukhari", AppDriver.nextIntent().getDataString());
        assertFalse(rate.isShowing());
        assertTrue(AppDriver.prefs().getBoolean("user_rate", false));

        click(settings.btnRate);
        rate = (DialogRate) ShadowDialog.getLatestDialog();
        rate.ratingBar.setRating(3);
        assertEquals("Berikan Masukan", rate.btnUserRateAction.getText().toString());
        click(rate.btnUserRateAction);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogFeedback);
    }

    @Test
    public void messageDialogShowsEachTypeAndCloses() {
        MainActivity home = AppDriver.launch();
        // Each pair is a dialog type code and the string resource expected as its title. Type 6 is
        // checked separately because its button text is Restart Apps.
        int[][] types = {{1, R.string.dialog_feature}, {4, R.string.dialog_network_error},
                {5, R.string.dialog_network_no_connection}, {7, R.string.dialog_fcm_error}};
        for (int[] type : types) {
            home.appHelper.showCloseDialog(home, type[0]);
            DialogAlertClose dialog = (DialogAlertClose) ShadowDialog.getLatestDialog();
            assertEquals(home.getString(type[1]), latestDialogTitle());
            assertTrue(dialog.dialogDrawable.getDrawable() != null);
            click(dialog.btnClose);
            assertFalse(dialog.isShowing());
        }
        home.appHelper.showCloseDialog(home, 6);
        assertEquals(home.getString(R.string.dialog_db_error), latestDialogTitle());
        assertEquals("Restart Apps", ((DialogAlertClose) ShadowDialog.getLatestDialog()).btnClose.getText().toString());
    }

    /**
     * NATIVE graphics mode makes Robolectric really rasterise the drawing, so pixels can be read
     * back from the bitmap.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void circleViewClipsItsChildToACircleWithABorder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With a 4px blue border on a 100 by 100 view, the circle has radius 50 around (50,50).
        // Pixel (2,2) lies about 68 from the centre, outside the circle, so it stays transparent.
        // The centre shows the red child. Pixel (50,2) lies 48 from the centre, inside the 46 to
        // 50 border ring, so it is blue.
        CircleView circle = new CircleView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.shape_circle_borderColor, "#0000FF")
                .addAttribute(R.attr.shape_circle_borderWidth, "4px").build());
        View child = new View(activity);
        child.setBackgroundColor(Color.RED);
        circle.addView(child);
        circle.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        circle.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        circle.draw(new Canvas(bitmap));
        assertEquals(0, Color.alpha(bitmap.getPixel(2, 2)));
        assertEquals(Color.RED, bitmap.getPixel(50, 50));
        assertEquals(Color.BLUE, bitmap.getPixel(50, 2));
    }
}
