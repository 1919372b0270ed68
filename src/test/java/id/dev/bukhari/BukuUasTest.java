package id.dev.bukhari;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import id.dev.bukhari.activity.buku_uas.UASActivity;
import id.dev.bukhari.activity.buku_uas.UASJawabanActivity;
import id.dev.bukhari.activity.buku_uas.UASPertanyaanActivity;
import id.dev.bukhari.activity.buku_uas.offline.UASJawabanOfflineActivity;
import id.dev.bukhari.activity.buku_uas.offline.UASPertanyaanOfflineActivity;

import java.io.IOException;
import java.net.ServerSocket;

import stubs.server.ContentServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The question-and-answer books (issue 13, jobs 3-6; issue 14, job 4), from "Aplikasi Lainnya" rows 2-4. */
@RunWith(RobolectricTestRunner.class)
public class BukuUasTest {

    /** Signed in, home grid → "Aplikasi Lainnya". */
    static OtherAppsActivity otherApps() {
        AppDriver.launch();
        AppDriver.signIn();
        return (OtherAppsActivity) AppDriver.tap(AppDriver.homeButton("Aplikasi\nLainnya"));
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("my_properties", Context.MODE_PRIVATE);
    }

    /** Points main_url and drc_url, as the screens opened next read them, where no server listens. */
    static void serversDown() {
        try (ServerSocket socket = new ServerSocket(0)) {
            String dead = "http://127.0.0.1:" + socket.getLocalPort() + "/";
            prefs().edit().putString("main_url", dead).putString("drc_url", dead).commit();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static UASPertanyaanActivity questionList(RecyclerView books, int row, int rows) {
        UASPertanyaanActivity questions = (UASPertanyaanActivity) AppDriver.tapRow(books, row);
        AppDriver.waitUntil(() -> questions.recyclerviewPertanyaanUas.getChildCount() == rows);
        return questions;
    }

    static UASJawabanActivity answers(UASPertanyaanActivity questions, int row) {
        UASJawabanActivity answers = (UASJawabanActivity) AppDriver.tapRow(questions.recyclerviewPertanyaanUas, row);
        AppDriver.waitUntil(() -> answers.viewPager.getVisibility() == View.VISIBLE);
        return answers;
    }

    /** The HTML that the shown answer page's WebView loaded. */
    static String shownHtml(ViewPager pager) {
        UASJawabanActivity.PlaceholderFragment page = (UASJawabanActivity.PlaceholderFragment) pager.getAdapter().d(pager, pager.getCurrentItem());
        return shadowOf(page.webview).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void questionListTitledByItsBookOpensTheAnswersAtTheTappedQuestion() {
        UASPertanyaanActivity questions = questionList(otherApps().recyclerviewOtherApps, 3, 3);
        assertEquals("Kajian Seputar Ramadhan", questions.titleToolbar.getText().toString());
        assertEquals("buku_uas", prefs().getString("url_uas", null));
        View row = questions.recyclerviewPertanyaanUas.getChildAt(1);
        assertEquals("2", ((TextView) row.findViewById(R.id.txt_nomor_pertanyaan)).getText().toString());
        assertEquals("Bagaimana contoh kedua tentang ramadhan?", ((TextView) row.findViewById(R.id.txt_uas_pertanyaan)).getText().toString());

        UASJawabanActivity answers = answers(questions, 1);
        assertEquals(1, answers.viewPager.getCurrentItem());
        assertEquals("Kajian Seputar Ramadhan", answers.titleToolbar.getText().toString());
    }

    @Test
    public void answerPageFollowsTheSettingsAndThePagerKeepsThePageShown() {
        prefs().edit().putInt("latin_size", 20).commit();
        UASJawabanActivity answers = answers(questionList(otherApps().recyclerviewOtherApps, 1, 2), 1);
        String html = shownHtml(answers.viewPager);
        assertTrue(html, html.contains("Apa contoh pertanyaan kedua tentang eldaza?</p>")
                && html.contains("Jawaban contoh nomor 2 untuk buku 1.<br>Baris kedua") && html.contains("font-size : 20px"));

        answers.viewPager.setCurrentItem(0);
        assertEquals(0, answers.lastPosition);
        assertTrue(shownHtml(answers.viewPager).contains("Bagaimana contoh pertanyaan pertama tentang eldaza?"));
    }

    @Test
    public void bookListStartedDirectlyOpensTheQuestionsOfTheTappedBook() {
        otherApps();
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
        questions.drcUrl = live;
        questions.btnRefresh.performClick();
        AppDriver.waitUntil(() -> questions.recyclerviewPertanyaanUas.getChildCount() == 2);
        AppDriver.settle();
        assertEquals(2, questions.questions.size());
        assertEquals(View.GONE, questions.layoutErrorConnection.getVisibility());

        UASJawabanActivity answers = (UASJawabanActivity) AppDriver.tapRow(questions.recyclerviewPertanyaanUas, 1);
        AppDriver.waitUntil(() -> answers.layoutErrorConnection.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, answers.viewPager.getVisibility());
        answers.drcUrl = live;
        answers.btnRefresh.performClick();
        AppDriver.waitUntil(() -> answers.viewPager.getVisibility() == View.VISIBLE);
        AppDriver.settle();
        assertEquals(2, answers.pagerAdapter.getCount());
        assertEquals(1, answers.viewPager.getCurrentItem());
    }

    @Test
    public void offlineBookRowsOpenTheQuestionsAndAnswersFromTheBundledDatabase() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        OtherAppsActivity otherApps = otherApps();
        ContentServer.stop();
        assertEquals(3, otherApps.recyclerviewOtherApps.getChildCount());
        UASPertanyaanOfflineActivity questions = (UASPertanyaanOfflineActivity) AppDriver.tapRow(otherApps.recyclerviewOtherApps, 2);
        assertEquals("Kajian Seputar Ramadhan", questions.titleToolbar.getText().toString());
        assertEquals(3, questions.recyclerviewPertanyaanUas.getChildCount());
        UASJawabanOfflineActivity answers = (UASJawabanOfflineActivity) AppDriver.tapRow(questions.recyclerviewPertanyaanUas, 2);
        assertEquals(2, answers.viewPager.getCurrentItem());
        assertTrue(shownHtml(answers.viewPager).contains("Mengapa ada contoh ketiga tentang ramadhan?"));
    }
}
