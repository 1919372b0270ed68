/*
 * Drives the online Kitab Garnovia screens through AppDriver and checks the text each list and
 * pager page shows. It also checks what the bottom bar does for the page on screen, signed in and
 * signed out, and how the screens recover when the content server fails or gives an unusable
 * answer. The static helpers find the page on screen, wait for it to load, open the first kitab's
 * babs and tap bottom-bar items. The other Garnovia tests import and reuse them, so a change to
 * them reaches those tests too.
 */
package id.dev.bukhari;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;

import id.dev.bukhari.libs.dialog.DialogGarnovia;
import id.dev.bukhari.libs.dialog.DialogReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ContentServer;

import static id.dev.bukhari.AppDriver.documents;
import static id.dev.bukhari.AppDriver.rows;
import static id.dev.bukhari.AppDriver.text;
import static id.dev.bukhari.AppDriver.userData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Kitab Garnovia online: imams, kitabs, babs and the hadith pager (issue 9). */
@RunWith(RobolectricTestRunner.class)
public class GarnoviaTest {

    /**
     * Takes the first pager child whose visibility is VISIBLE as the page on screen, and fails the
     * test when no child is visible.
     */
    static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    /** The pager's page on screen, once its hadith has loaded. */
    static View loadedPage(Activity screen) {
        ViewPager pager = screen.findViewById(R.id.viewPager);
        // Waits until the shown page's layout_garnovia is visible, which marks its hadith as
        // loaded; shownPage is looked up again on each check and once more afterwards instead of
        // being kept.
        AppDriver.waitUntil(() -> shownPage(pager).findViewById(R.id.layout_garnovia).getVisibility() == View.VISIBLE);
        return shownPage(pager);
    }

    /** Opens the bab list of imam 3's first kitab through btn_main_modul. */
    static RecyclerView firstKitabBabs() {
        // Reads AppDriver.home, so launch must run before this; it waits for two kitab rows, taps
        // row 0 and waits for its six babs.
        Activity kitabs = AppDriver.tap(AppDriver.home.get().findViewById(R.id.btn_main_modul));
        return rows(AppDriver.tapRow(rows(kitabs, R.id.recyclerview_kitab, 2), 0), R.id.recyclerview_bab, 6);
    }

    /**
     * Clicks the bottom bar child at index; the tests use 0 for last read, 1 bookmark, 2 share, 3
     * copy and 4 report.
     */
    static void tapNav(Activity pager, int index) {
        BottomNavigationView nav = pager.findViewById(R.id.nav_view);
        AppDriver.click(nav.getChildAt(index));
    }

    @Test
    public void imamKitabBabHadith() {
        AppDriver.launch();
        AppDriver.signIn();
        RecyclerView imams = rows(AppDriver.tap(AppDriver.homeButton("Kitab\nGarnovia")), R.id.recyclerview_imam, 2);
        assertEquals("1", text(imams.getChildAt(0), R.id.txt_nomor_imam));
        assertEquals("Sahih al-Bukhari", text(imams.getChildAt(0), R.id.txt_nama_imam));
        // The first imam's totals are joined with " | " as kitab, bab and garnovia counts.
        assertEquals("2 Kitab | 6 Bab | 61 Garnovia", text(imams.getChildAt(0), R.id.txt_total_kitab));

        Activity kitabScreen = AppDriver.tapRow(imams, 1);
        RecyclerView kitabs = rows(kitabScreen, R.id.recyclerview_kitab, 2);
        assertEquals("Kitab Contoh Berbagi", text(kitabs.getChildAt(1), R.id.txt_nama_kitab_indonesia));
        assertEquals("كتاب المثال الرابع", text(kitabs.getChildAt(1), R.id.txt_nama_kitab_arabic));

        RecyclerView babs = rows(AppDriver.tapRow(kitabs, 1), R.id.recyclerview_bab, 4);
        assertEquals("Bab contoh 2 dari Contoh Berbagi", text(babs.getChildAt(2), R.id.txt_bab_indonesia));
        assertEquals("Tema contoh nomor 7", text(babs.getChildAt(2), R.id.txt_tema_indonesia));

        // Page n shows row min_row_id + n: bab row 2 is row 47259 + 2, hadith number 7.
        Activity detail = AppDriver.tapRow(babs, 2);
        // The pager opens on the page whose index equals the tapped bab row.
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.viewPager)).getCurrentItem());
        View page = loadedPage(detail);
        assertEquals("7", text(page, R.id.txt_id_garnovia));
        assertEquals("Kitab Contoh Berbagi", text(page, R.id.txt_kitab_indonesia));
        assertEquals("هذا نص تجريبي قصير رقم ٧ للعرض فقط", text(page, R.id.txt_isi_arabic));
        Spanned translation = (Spanned) ((TextView) page.findViewById(R.id.txt_isi_indonesia)).getText();
        // Takes the first StyleSpan and checks that its range covers exactly the words "bagian
        // tebal".
        StyleSpan bold = translation.getSpans(0, translation.length(), StyleSpan.class)[0];
        assertEquals("bagian tebal", translation.subSequence(translation.getSpanStart(bold), translation.getSpanEnd(bold)).toString());

        kitabScreen.onBackPressed();
        // Pressing back on the kitab list finishes it rather than leaving it open behind the
        // pager.
        assertTrue(kitabScreen.isFinishing());
    }

    @Test
    public void mainModulButtonAndSecondPageOfBabs() {
        MainActivity home = AppDriver.launch();
        AppDriver.signIn();
        RecyclerView kitabs = rows(AppDriver.tap(home.findViewById(R.id.btn_main_modul)), R.id.recyclerview_kitab, 2);
        assertEquals("Kitab Contoh Adab Harian", text(kitabs.getChildAt(1), R.id.txt_nama_kitab_indonesia));
        assertEquals("3 Bab | 55 Garnovia", text(kitabs.getChildAt(1), R.id.txt_total_bab_garnovia));

        // The first page holds 50 babs of the 55 counted on the kitab row.
        RecyclerView babs = rows(AppDriver.tapRow(kitabs, 1), R.id.recyclerview_bab, 50);
        babs.scrollBy(0, 100000);
        // Right after the scroll there is one row more than the first page, 51, before the last
        // five arrive and make 55.
        assertEquals(51, babs.getChildCount());
        AppDriver.waitUntil(() -> babs.getChildCount() == 55);
    }

    @Test
    public void bottomBarActsOnThePageShown() {
        AppDriver.launch();
        AppDriver.signIn();
        RecyclerView babs = firstKitabBabs();
        Activity detail = AppDriver.tapRow(babs, 0);
        ((ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(1);
        loadedPage(detail);

        tapNav(detail, 0);
        assertEquals("Tanda Terakhir Baca Berhasil Disimpan", ShadowToast.getTextOfLatestToast());
        // The saved value joins imam 3, row 30955 and hadith number 2 with "##", and the same row
        // id is also written as a document of userData("1").
        assertEquals("3##30955##2", AppDriver.prefs().getString("last_read_1_3", null));
        assertEquals("30955", documents(userData("1")).get(0).getString("id_row"));

        tapNav(detail, 1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogGarnovia);
        tapNav(detail, 2);
        // Sharing starts a chooser, so the share intent itself is read from its EXTRA_INTENT.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Nomor : 2"));
        tapNav(detail, 3);
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("Teks contoh nomor 2"));
        tapNav(detail, 4);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogReport);

        // Signed out, last read, bookmark and report ask for sign-in.
        FirebaseAuth.getInstance().signOut();
        // The old pager is closed and a new one is opened from bab row 0, so the new screen starts
        // without a signed-in user.
        detail.finish();
        Activity signedOut = AppDriver.tapRow(babs, 0);
        for (int item : new int[] {0, 1, 4}) {
            // Cleared before each tap so the toast checked below is the one this tap showed.
            ShadowToast.reset();
            tapNav(signedOut, item);
            assertEquals("Untuk Menggunakan Fitur ini, Hubungkan Akun Google Anda Pada Halaman Pengaturan", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void fallsBackToDrcThenShowsTheErrorPanelAndRefreshes() {
        AppDriver.launch();
        AppDriver.signIn();
        // Points main_url at an address that never answers, so every load has to fall back to the
        // drc server.
        AppDriver.prefs().edit().putString("main_url", AppDriver.deadAddress()).commit();
        RecyclerView imams = rows(AppDriver.tap(AppDriver.homeButton("Kitab\nGarnovia")), R.id.recyclerview_imam, 2);

        // The main address is already dead, so failing the next answer fails the drc request too;
        // both fail and the error panel appears, and the refresh then loads normally.
        ContentServer.failNext(1);
        Activity kitabs = AppDriver.tapRow(imams, 0);
        View errorPanel = kitabs.findViewById(R.id.layout_error_connection);
        AppDriver.waitUntil(() -> errorPanel.getVisibility() == View.VISIBLE);
        kitabs.findViewById(R.id.btn_refresh).performClick();
        rows(kitabs, R.id.recyclerview_kitab, 2);
        assertEquals(View.GONE, errorPanel.getVisibility());
    }

    /** Every page of the pager, once each has loaded its hadith. */
    static void allPagesLoaded(Activity screen) {
        // Polls until every pager child shows layout_garnovia, not just the page on screen.
        ViewPager pager = screen.findViewById(R.id.viewPager);
        AppDriver.waitUntil(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i).findViewById(R.id.layout_garnovia).getVisibility() != View.VISIBLE) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void failedAnswersLeaveNoRowsAndAFailedPageLoadsOnTheNextScroll() {
        AppDriver.launch();
        AppDriver.signIn();
        // A row without its fields fails the main answer: only the drc answer's rows are listed.
        ContentServer.answerNext("{\"result\":[{\"id_imam\":\"3\",\"nama_imam\":\"Imam\",\"total_kitab\":\"1\","
                + "\"total_bab\":\"1\",\"total_garnovia\":\"1\"},{\"id\":\"2\"}]}");
        // Two imam rows are still listed, because the valid first row of the bad answer is dropped
        // along with the rest of it.
        RecyclerView imams = rows(AppDriver.tap(AppDriver.homeButton("Kitab\nGarnovia")), R.id.recyclerview_imam, 2);
        ContentServer.answerNext("{\"result\":[{\"id\":\"1\",\"id_imam\":\"3\",\"id_kitab\":\"9\",\"kitab_indonesia\":\"Kitab\","
                + "\"kitab_arabic\":\"x\",\"total_bab\":\"1\",\"total_garnovia\":\"1\",\"min_row\":\"1\",\"max_row\":\"1\"},{\"id\":\"2\"}]}");
        RecyclerView kitabs = rows(AppDriver.tapRow(imams, 0), R.id.recyclerview_kitab, 2);
        ContentServer.answerNext("{\"result\":[{\"id_imam\":\"3\",\"id_kitab\":\"2\",\"id_bab\":\"1\",\"id\":\"1\",\"bab_indonesia\":\"Bab\","
                + "\"bab_arabic\":\"x\",\"tema_indonesia\":\"x\",\"tema_arabic\":\"x\"},{\"id\":\"2\"}]}");
        RecyclerView babs = rows(AppDriver.tapRow(kitabs, 1), R.id.recyclerview_bab, 50);

        // The second page fails on both servers; the next scroll to the bottom asks for it again.
        ContentServer.failNext(2);
        // The count goes up to 51 while the next page loads, then back down to 50 once both
        // servers have failed.
        babs.scrollBy(0, 100000);
        AppDriver.waitUntil(() -> babs.getChildCount() == 51);
        AppDriver.waitUntil(() -> babs.getChildCount() == 50);
        AppDriver.settle();
        // A short scroll up and then back to the bottom makes a new arrival at the bottom, which
        // is what asks for the failed page again.
        babs.scrollBy(0, -100);
        babs.scrollBy(0, 100000);
        AppDriver.waitUntil(() -> babs.getChildCount() == 55);

        // An answer without a row fails as well, and the drc server fills that page.
        ContentServer.answerNext("{\"result\":[]}");
        Activity detail = AppDriver.tapRow(babs, 2);
        allPagesLoaded(detail);
        // Bab row 2 of this kitab shows hadith number 9 after the drc server answers.
        assertEquals("9", text(loadedPage(detail), R.id.txt_id_garnovia));
    }
}
