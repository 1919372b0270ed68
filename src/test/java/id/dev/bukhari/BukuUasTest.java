/*
 * Robolectric tests that walk the question-and-answer books from sign-in to the "Aplikasi Lainnya"
 * list, then to a book's question list, and then to the answer pager, all through AppDriver. The
 * online screens are fed by the ContentServer stub. Each answerNext call queues one reply, and
 * replies are used in request order: the main request first, then the drc fallback. The failure
 * tests point both URLs at a dead address with serversDown and then set the screens' drcUrl fields
 * back to the live stub. The offline test turns the network off before launch and stops the stub,
 * so only the bundled database can supply rows.
 */
package id.dev.bukhari;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import id.dev.bukhari.activity.buku_uas.UASActivity;
import id.dev.bukhari.activity.buku_uas.UASJawabanActivity;
import id.dev.bukhari.activity.buku_uas.UASPertanyaanActivity;
import id.dev.bukhari.activity.buku_uas.offline.UASJawabanOfflineActivity;
import id.dev.bukhari.activity.buku_uas.offline.UASPertanyaanOfflineActivity;

import stubs.server.ContentServer;

import static id.dev.bukhari.AppDriver.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The question-and-answer books (issue 13, jobs 3-6; issue 14, job 4), from "Aplikasi Lainnya" rows 2-4. */
@RunWith(RobolectricTestRunner.class)
public class BukuUasTest {

    /** Signed in, home grid → "Aplikasi Lainnya". */
    static OtherAppsActivity otherApps() {
        // Each test begins here, so every screen opened later starts from a signed-in session.
        AppDriver.launch();
        AppDriver.signIn();
        // The label has the same line break as the home button text. The cast fails if the tap
        // opens a different screen.
        return (OtherAppsActivity) AppDriver.tap(AppDriver.homeButton("Aplikasi\nLainnya"));
    }

    /** Points main_url and drc_url, as the screens opened next read them, where no server listens. */
    static void serversDown() {
        String dead = AppDriver.deadAddress();
        // The prefs are written before any book is tapped, so both the main request and the drc
        // fallback of the next screen fail. Callers read ContentServer.address() first so they can
        // still reach the live stub afterwards.
        prefs().edit().putString("main_url", dead).putString("drc_url", dead).commit();
    }

    /**
     * The row count is passed to AppDriver.rows so it matches the number of questions the stub
     * serves for that book. Book index 3 has 3 questions and book index 1 has 2.
     */
    static UASPertanyaanActivity questionList(RecyclerView books, int row, int rows) {
        UASPertanyaanActivity questions = (UASPertanyaanActivity) AppDriver.tapRow(books, row);
        AppDriver.rows(questions, R.id.recyclerview_pertanyaan_uas, rows);
        return questions;
    }

    static UASJawabanActivity answers(UASPertanyaanActivity questions, int row) {
        UASJawabanActivity answers = (UASJawabanActivity) AppDriver.tapRow(questions.recyclerviewPertanyaanUas, row);
        // The pager stays hidden while the answers load or after they fail, so becoming visible is
        // the signal that the pages are ready.
        AppDriver.waitUntil(() -> answers.viewPager.getVisibility() == View.VISIBLE);
        return answers;
    }

    /** The HTML that the shown answer page's WebView loaded. */
    static String shownHtml(ViewPager pager) {
        // Asks the adapter for the page at the current position instead of building a fragment
        // directly. The cast assumes every page is a PlaceholderFragment.
        UASJawabanActivity.PlaceholderFragment page = (UASJawabanActivity.PlaceholderFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        // The shadow keeps the arguments of the last loadDataWithBaseURL call, and its data field
        // holds the HTML string.
        return shadowOf(page.webview).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void questionListTitledByItsBookOpensTheAnswersAtTheTappedQuestion() {
        // Index 0 of the other-apps list is the daily prayers, so indexes 1 to 3 are the books;
        // index 3 is the Ramadhan book with three questions.
        UASPertanyaanActivity questions = questionList(otherApps().recyclerviewOtherApps, 3, 3);
        assertEquals("Kajian Seputar Ramadhan", questions.titleToolbar.getText().toString());
        // Tapping the book stores its path in the shared prefs for the screens that open after it.
        assertEquals("buku_uas", prefs().getString("url_uas", null));
        View row = questions.recyclerviewPertanyaanUas.getChildAt(1);
        // Row numbers are position plus one, so the child at index 1 shows "2".
        assertEquals("2", AppDriver.text(row, R.id.txt_nomor_pertanyaan));
        assertEquals("Bagaimana contoh kedua tentang ramadhan?", AppDriver.text(row, R.id.txt_uas_pertanyaan));

        UASJawabanActivity answers = answers(questions, 1);
        // The pager opens on the tapped question's position and keeps the book title from the
        // list.
        assertEquals(1, answers.viewPager.getCurrentItem());
        assertEquals("Kajian Seputar Ramadhan", answers.titleToolbar.getText().toString());
    }

    @Test
    public void answerPageFollowsTheSettingsAndThePagerKeepsThePageShown() {
        // The latin_size pref is expected to appear in the page HTML as a 20px font size.
        prefs().edit().putInt("latin_size", 20).commit();
        UASJawabanActivity answers = answers(questionList(otherApps().recyclerviewOtherApps, 1, 2), 1);
        String html = shownHtml(answers.viewPager);
        // The HTML must contain the question paragraph, both lines of the answer joined by a br
        // tag, and the size set above.
        assertTrue(html, html.contains("Apa contoh pertanyaan kedua tentang eldaza?</p>")
                && html.contains("Jawaban contoh nomor 2 untuk buku 1.<br>Baris kedua") && html.contains("font-size : 20px"));

        answers.viewPager.setCurrentItem(0);
        // lastPosition follows the pager, and the page shown changes to the first question.
        assertEquals(0, answers.lastPosition);
        assertTrue(shownHtml(answers.viewPager).contains("Bagaimana contoh pertanyaan pertama tentang eldaza?"));
    }

    @Test
    public void bookListStartedDirectlyOpensTheQuestionsOfTheTappedBook() {
        // Called only to launch and sign in; the book list is then started directly, without
        // tapping a row.
        otherApps();
        // setup() runs the activity through create, start and resume, so its rows are laid out
        // before they are counted.
        UASActivity books = Robolectric.buildActivity(UASActivity.class).setup().get();
        assertEquals(3, books.recyclerviewOtherApps.getChildCount());
        assertEquals("Kajian Seputar Qurban", questionList(books.recyclerviewOtherApps, 1, 2).titleToolbar.getText().toString());
    }

    @Test
    public void serversDownShowTheErrorPanelsAndRefreshFallsBackToDrcWithoutDuplicatedRows() {
        OtherAppsActivity otherApps = otherApps();
        String live = ContentServer.address();
        serversDown();
        UASPertanyaanActivity questions = (UASPertanyaanActivity) AppDriver.tapRow(otherApps.recyclerviewOtherApps, 1);
        AppDriver.waitUntil(() -> questions.layoutErrorConnection.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, questions.shimmerLayout.getVisibility());
        // Only this screen's drc field is pointed back at the live stub; main_url in the prefs
        // stays dead, so refresh succeeds only through the fallback.
        questions.drcUrl = live;
        questions.btnRefresh.performClick();
        AppDriver.rows(questions, R.id.recyclerview_pertanyaan_uas, 2);
        // Exactly two questions: the failed first load must not leave rows behind that refresh
        // then adds to.
        assertEquals(2, questions.questions.size());
        assertEquals(View.GONE, questions.layoutErrorConnection.getVisibility());

        // The answer screen reads the dead URLs from the prefs itself, so it fails even though the
        // list screen recovered.
        UASJawabanActivity answers = (UASJawabanActivity) AppDriver.tapRow(questions.recyclerviewPertanyaanUas, 1);
        AppDriver.waitUntil(() -> answers.layoutErrorConnection.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, answers.viewPager.getVisibility());
        answers.drcUrl = live;
        answers.btnRefresh.performClick();
        AppDriver.waitUntil(() -> answers.viewPager.getVisibility() == View.VISIBLE);
        // Lets any late callbacks finish before counting, so duplicated pages would show up in the
        // count.
        AppDriver.settle();
        assertEquals(2, answers.pagerAdapter.getCount());
        // After the refresh, the pager still opens at the tapped question, index 1.
        assertEquals(1, answers.viewPager.getCurrentItem());
    }

    @Test
    public void aBadRowFallsBackToDrcOnceAndTwoFailedAnswersShowOnlyTheErrorPanel() {
        OtherAppsActivity otherApps = otherApps();
        String badRow = "{\"result\":[{\"id\":\"1\",\"pertanyaan\":\"A\",\"jawaban\":\"a\"},{\"id\":\"2\"}]}";
        // The main request gets a reply whose second row has no fields. This counts as a failure,
        // so the drc reply from the stub supplies the two normal rows instead of the bad row being
        // mixed in.
        ContentServer.answerNext(badRow);
        UASPertanyaanActivity questions = questionList(otherApps.recyclerviewOtherApps, 1, 2);
        assertEquals(2, questions.questions.size());
        ContentServer.answerNext(badRow);
        UASJawabanActivity answers = answers(questions, 1);
        AppDriver.settle();
        assertEquals(2, answers.pagerAdapter.getCount());

        // An unreadable reply for main and a reply with no result for drc: both requests fail, so
        // only the error panel shows.
        ContentServer.answerNext("x");
        ContentServer.answerNext("{}");
        UASJawabanActivity failed = (UASJawabanActivity) AppDriver.tapRow(questions.recyclerviewPertanyaanUas, 0);
        AppDriver.waitUntil(() -> failed.layoutErrorConnection.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, failed.viewPager.getVisibility());
        // Refresh repeats the two requests, and both fail again.
        ContentServer.answerNext("x");
        ContentServer.answerNext(badRow);
        failed.btnRefresh.performClick();
        AppDriver.waitUntil(() -> failed.layoutErrorConnection.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, failed.viewPager.getVisibility());

        ContentServer.answerNext("x");
        ContentServer.answerNext(badRow);
        // The same failing pair stops a question list from loading at all; the list view stays
        // hidden.
        UASPertanyaanActivity failedList = (UASPertanyaanActivity) AppDriver.tapRow(otherApps.recyclerviewOtherApps, 2);
        AppDriver.waitUntil(() -> failedList.layoutErrorConnection.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, failedList.recyclerviewPertanyaanUas.getVisibility());
    }

    @Test
    public void offlineBookRowsOpenTheQuestionsAndAnswersFromTheBundledDatabase() {
        // The network is turned off before launch so that the offline screens open, and the stub
        // is stopped after sign-in so that nothing can reach it afterwards.
        AppDriver.networkOff();
        OtherAppsActivity otherApps = otherApps();
        ContentServer.stop();
        assertEquals(3, otherApps.recyclerviewOtherApps.getChildCount());
        UASPertanyaanOfflineActivity questions = (UASPertanyaanOfflineActivity) AppDriver.tapRow(otherApps.recyclerviewOtherApps, 2);
        assertEquals("Kajian Seputar Ramadhan", questions.titleToolbar.getText().toString());
        assertEquals(3, questions.recyclerviewPertanyaanUas.getChildCount());
        UASJawabanOfflineActivity answers = (UASJawabanOfflineActivity) AppDriver.tapRow(questions.recyclerviewPertanyaanUas, 2);
        // The offline pager also opens at the tapped position, here the third question.
        assertEquals(2, answers.viewPager.getCurrentItem());
        assertTrue(shownHtml(answers.viewPager).contains("Mengapa ada contoh ketiga tentang ramadhan?"));
    }
}
