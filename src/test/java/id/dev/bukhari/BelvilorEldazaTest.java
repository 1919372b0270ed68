/*
 * Tests the Belvilor Najah and Eldaza Sunnah modules end to end. Each case walks from the home
 * grid through the book list, the topic list and the text pager, and checks row counts, labels and
 * page HTML against the content server's sample data. Other cases make the main server address
 * dead, make single requests fail, or send an answer with a malformed row, and check that the
 * screens fall back to drc, show the error panel and recover on refresh. The offline case expects
 * the offline topic and text screens. Each test launches and signs in afresh.
 */
package id.dev.bukhari;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.common.WebAppInterface;
import id.dev.bukhari.activity.belvilor_najah.offline.BelvilorNajahDetailOfflineActivity;
import id.dev.bukhari.activity.belvilor_najah.offline.BelvilorNajahMenuOfflineActivity;
import id.dev.bukhari.libs.dialog.DialogReport;
import stubs.server.ContentServer;

import static id.dev.bukhari.AppDriver.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Belvilor Najah and Eldaza Sunnah: books, topics and the texts pager, online and offline. */
@RunWith(RobolectricTestRunner.class)
public class BelvilorEldazaTest {

    @Test
    public void belvilorBooksTopicsTextsShareAndReport() {
        AppDriver.launch();
        AppDriver.signIn();
        Activity books = AppDriver.tap(AppDriver.homeButton("Belvilor\nNajah"));
        // The first of the two books is tapped after its row shows three topics.
        Activity topics = tapRow(books, R.id.recyclerview_belvilor_najah, 2, 0, R.id.txt_total_menu, "Dengan 3 Pembahasan");
        // The second of three topics is tapped, so the pager should open on that same page.
        Activity texts = tapRow(topics, R.id.recyclerview_belvilor_najah, 3, 1, R.id.txt_nama_menu, "Contoh tata cara");
        // The pager must hold all three topics as pages, with the second one shown.
        WebView page = page(texts, 3, 1);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Ini teks contoh untuk contoh tata cara.<br>"));
        // Sharing must send the topic summary, and both report paths must give the dialog the attr
        // id 1-2.
        DialogReport report = shareAndReport(texts, page, "Ringkasan contoh: contoh tata cara.", "1-2");
        report.editTextDetailReport1.setText("Teks halaman ini salah ketik");
        report.editTextDetailReport2.setText("Seharusnya tertulis contoh yang benar");
        report.findViewById(R.id.btn_send_report).performClick();
        // The report is sent in the background, so the test waits until the server has recorded
        // it.
        AppDriver.waitUntil(() -> !ContentServer.receivedReports.isEmpty());
        // The first received report must carry module id 3 and the same attr id the dialog held.
        assertEquals("3", ContentServer.receivedReports.get(0).get("modul_id"));
        assertEquals("1-2", ContentServer.receivedReports.get(0).get("attr_id"));
    }

    @Test
    public void eldazaPagesFollowSettingsAndShareAndReport() {
        AppDriver.launch();
        AppDriver.signIn();
        Activity settings = AppDriver.tap(AppDriver.homeButton("Pengaturan\nAplikasi"));
        // Night mode, Latin size choice 4, Arabic size choice 5 and Arabic font choice 2 are set
        // before the module opens, so the pages have to be built with them.
        AppDriver.click(settings.findViewById(R.id.btn_night_mode));
        AppDriver.choose(settings.findViewById(R.id.btn_text_setting_latin), 4);
        AppDriver.choose(settings.findViewById(R.id.btn_text_setting_arabic), 5);
        AppDriver.choose(settings.findViewById(R.id.btn_text_style_arabic), 2);
        settings.finish();

        Activity list = AppDriver.tap(AppDriver.homeButton("Eldaza\nSunnah"));
        Activity topics = tapRow(list, R.id.recyclerview_eldaza_sunnah, 2, 1, R.id.txt_total_menu, "Dengan 3 Pembahasan");
        Activity texts = tapRow(topics, R.id.recyclerview_eldaza_sunnah, 3, 2, R.id.txt_nama_menu, "Catatan contoh");
        WebView page = page(texts, 3, 2);
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        // Night mode is expected as a black background with white text, Latin choice 4 as 20px,
        // Arabic choice 5 as 24px, and font choice 2 as the lpmq.ttf face.
        assertTrue(html.contains("background-color: #000000; color: #ffffff;"));
        assertTrue(html.contains("font-size : 20px; }"));
        assertTrue(html.contains("div.a { font-family: arabic; font-size : 24px;"));
        assertTrue(html.contains("lpmq.ttf"));
        // In this module the shared text is the topic's explanation, and the attr id is 2-3.
        shareAndReport(texts, page, "Penjelasan contoh tentang catatan contoh", "2-3");
    }

    @Test
    public void belvilorFallsBackToDrcThenShowsTheErrorPanelAndRefreshes() {
        // Three is the Belvilor topic count; the Eldaza case passes two.
        failurePaths("Belvilor\nNajah", R.id.recyclerview_belvilor_najah, 3);
    }

    @Test
    public void eldazaFallsBackToDrcThenShowsTheErrorPanelAndRefreshes() {
        failurePaths("Eldaza\nSunnah", R.id.recyclerview_eldaza_sunnah, 2);
    }

    /** A bad row among good ones fails the main answer alone: the topics are drc's rows, once. */
    @Test
    public void belvilorTopicsWithABadRowShowDrcRowsOnce() {
        RecyclerView list = books("Belvilor\nNajah", R.id.recyclerview_belvilor_najah);
        // The next answer holds one valid topic and one row with none of its fields. One shown row
        // would mean the bad answer was half used, and four would mean both answers were shown, so
        // exactly three shows that only drc's rows were used.
        ContentServer.answerNext("{\"result\":[{\"id_kitab\":\"1\",\"id_kitab_menu\":\"1\",\"kitab\":\"k\",\"kitab_menu\":\"m\"},{\"id\":\"2\"}]}");
        rows(AppDriver.tapRow(list, 0), R.id.recyclerview_belvilor_najah, 3);
    }

    /** A bad row among good ones fails the main answer alone: the pages are drc's texts, once. */
    @Test
    public void eldazaTextsWithABadRowShowDrcPagesOnce() {
        RecyclerView list = books("Eldaza\nSunnah", R.id.recyclerview_eldaza_sunnah);
        // The topic list loads normally; only the text request that follows gets the bad answer.
        RecyclerView topics = rows(AppDriver.tapRow(list, 0), R.id.recyclerview_eldaza_sunnah, 2);
        // Two pages with the second shown match drc's texts, not the single good row of this
        // answer.
        ContentServer.answerNext("{\"result\":[{\"id_eldaza\":\"1\",\"id_eldaza_menu\":\"1\",\"nama_menu\":\"m\",\"eldaza_detail\":\"d\"},{\"id\":\"2\"}]}");
        page(AppDriver.tapRow(topics, 1), 2, 1);
    }

    /**
     * MainActivity.isOffline is read when home starts and the book list has no offline twin: the
     * network is off at home's start, the list still comes from the server, which is gone by the tap.
     */
    @Test
    public void belvilorOfflineTopicsAndTextsComeFromTheDatabase() {
        AppDriver.networkOff();
        AppDriver.launch();
        AppDriver.signIn();
        Activity books = AppDriver.tap(AppDriver.homeButton("Belvilor\nNajah"));
        RecyclerView bookList = rows(books, R.id.recyclerview_belvilor_najah, 2);
        // With the server stopped, any request the topic screen made would fail, so three rows can
        // only come from the bundled database.
        ContentServer.stop();
        Activity topics = AppDriver.tapRow(bookList, 0);
        assertTrue(topics instanceof BelvilorNajahMenuOfflineActivity);
        RecyclerView topicList = rows(topics, R.id.recyclerview_belvilor_najah, 3);
        Activity texts = AppDriver.tapRow(topicList, 2);
        assertTrue(texts instanceof BelvilorNajahDetailOfflineActivity);
        // The third of three topics, shown as the page at index 2.
        WebView page = page(texts, 3, 2);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Ini teks contoh untuk contoh penutup.<br>"));
    }

    /** main_url down: the list comes from drc_url; topics, then texts, fail on both and load on refresh. */
    static void failurePaths(String homeButton, int listId, int topicCount) {
        AppDriver.launch();
        AppDriver.signIn();
        // commit writes at once, unlike apply, so the dead main address is stored before the list
        // screen reads it.
        AppDriver.prefs().edit().putString("main_url", AppDriver.deadAddress()).commit();
        // With main_url dead, the two books can only have come from drc.
        RecyclerView list = rows(AppDriver.tap(AppDriver.homeButton(homeButton)), listId, 2);
        // The main address is dead, so the next request to reach the server is the drc fallback,
        // and failing it leaves both sources failed and the error panel showing.
        ContentServer.failNext(1);
        Activity topics = AppDriver.tapRow(list, 0);
        refreshAfterTheErrorPanel(topics);
        // After the refresh the topic list loads in full.
        RecyclerView topicList = rows(topics, listId, topicCount);
        ContentServer.failNext(1);
        Activity texts = AppDriver.tapRow(topicList, 1);
        refreshAfterTheErrorPanel(texts);
        // The texts load on refresh too, with the tapped topic shown.
        page(texts, topicCount, 1);
    }

    /** The module's first list, once its two rows show. */
    static RecyclerView books(String homeButton, int listId) {
        AppDriver.launch();
        AppDriver.signIn();
        // The home screen is launched fresh, so each caller starts from the first list of a new
        // session.
        return rows(AppDriver.tap(AppDriver.homeButton(homeButton)), listId, 2);
    }

    static void refreshAfterTheErrorPanel(Activity screen) {
        View panel = screen.findViewById(R.id.layout_error_connection);
        // Waits for the panel, because both requests fail in the background.
        AppDriver.waitUntil(() -> panel.getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.btn_refresh).performClick();
        // The panel must hide as soon as refresh is clicked, before any reload comes back.
        assertEquals(View.GONE, panel.getVisibility());
    }

    /** Checks a text of the row, then taps it. */
    static Activity tapRow(Activity screen, int listId, int count, int row, int textId, String text) {
        RecyclerView list = rows(screen, listId, count);
        // The label is checked before tapping, so a tap on the wrong row fails here rather than on
        // a later screen.
        assertEquals(text, AppDriver.text(list.getChildAt(row), textId));
        return AppDriver.tapRow(list, row);
    }

    static WebView page(Activity screen, int pages, int shown) {
        ViewPager pager = screen.findViewById(R.id.viewPager);
        // Waits until the adapter exists with the full page count, then settles so the shown
        // fragment has its view.
        AppDriver.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == pages);
        AppDriver.settle();
        assertEquals(pages, pager.getAdapter().getCount());
        // The pager opens on the tapped topic, so the current item equals that topic's row.
        assertEquals(shown, pager.getCurrentItem());
        // The pager has already created this page, so instantiateItem gives back that fragment and
        // its view.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, shown);
        return fragment.getView().findViewById(R.id.webview);
    }

    /** Shares and reports the page from the bottom bar, then through the WebView bridge. */
    static DialogReport shareAndReport(Activity texts, WebView page, String sharedText, String reportedId) {
        ViewGroup bottomBar = texts.findViewById(R.id.nav_view);
        WebAppInterface bridge = (WebAppInterface) shadowOf(page).getJavascriptInterface("AndroidInterface");
        // Index 0 uses the bottom bar and index 1 the page's JavaScript bridge; both paths must
        // give the same share text and the same report id.
        Runnable[] shares = {() -> bottomBar.getChildAt(1).performClick(), bridge::btnShared};
        Runnable[] reports = {() -> bottomBar.getChildAt(0).performClick(), bridge::btnReport};
        for (int way = 0; way < 2; way++) {
            shares[way].run();
            // Sharing starts a chooser whose wrapped intent carries the text.
            Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains(sharedText));
            // Reset so that getLatestDialog below can only see the dialog this report opens.
            ShadowDialog.reset();
            reports[way].run();
            assertEquals(reportedId, ((DialogReport) ShadowDialog.getLatestDialog()).attrId);
        }
        // The dialog opened by the bridge's report is the last one, and it is returned so the
        // caller can fill it in and send it.
        return (DialogReport) ShadowDialog.getLatestDialog();
    }
}
