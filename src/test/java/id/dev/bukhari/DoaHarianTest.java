/*
 * Robolectric tests for the daily prayers, opened from row 0 of "Aplikasi Lainnya": a list screen,
 * then a pager with one fragment per prayer. The list and each pager page fetch their own data
 * from the main URL and fall back to drc, so each has its own error panel, refresh button and
 * drcUrl field. The tests queue replies on the ContentServer stub in request order to force
 * failures, using serversDown and otherApps from the books test.
 */
package id.dev.bukhari;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import id.dev.bukhari.activity.kumpulan_doa.DoaHarianActivity;
import id.dev.bukhari.activity.kumpulan_doa.DoaHarianDetailActivity;
import id.dev.bukhari.activity.kumpulan_doa.DoaHarianDetailActivity.PlaceholderFragment;
import id.dev.bukhari.libs.dialog.DialogReport;

import stubs.server.ContentServer;

import static id.dev.bukhari.AppDriver.prefs;
import static id.dev.bukhari.BukuUasTest.otherApps;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The daily prayers (issue 13, jobs 1, 2 and 6), from "Aplikasi Lainnya" row 1. */
@RunWith(RobolectricTestRunner.class)
public class DoaHarianTest {

    static DoaHarianActivity prayerList(OtherAppsActivity otherApps) {
        // Row 0 opens the prayer list, and the stub serves three prayers for it.
        DoaHarianActivity list = (DoaHarianActivity) AppDriver.tapRow(otherApps.recyclerviewOtherApps, 0);
        AppDriver.rows(list, R.id.recyclerview_selmebex, 3);
        return list;
    }

    /** The page the pager shows, once its prayer has come. */
    static PlaceholderFragment shownPage(DoaHarianDetailActivity pager) {
        // Asks the adapter for the page at the current position, then waits until its layout
        // becomes visible. The layout stays hidden until that page's own request succeeds.
        PlaceholderFragment page = (PlaceholderFragment) pager.viewPager.getAdapter().instantiateItem(pager.viewPager, pager.viewPager.getCurrentItem());
        AppDriver.waitUntil(() -> page.layoutDoa.getVisibility() == View.VISIBLE);
        return page;
    }

    static String text(View view) {
        // The cast assumes the view is a TextView; it throws otherwise.
        return ((TextView) view).getText().toString();
    }

    @Test
    public void prayerListOpensThePagerAtTheTappedPrayer() {
        DoaHarianActivity list = prayerList(otherApps());
        View row = list.recyclerviewDoaHarian.getChildAt(1);
        // Each row's number is its position plus one, and the row shows the prayer's name and its
        // source.
        assertEquals("2", text(row.findViewById(R.id.txt_nomor_doa)));
        assertEquals("Contoh Do'a Sebelum Makan", text(row.findViewById(R.id.txt_nama_doa)));
        assertEquals("Sumber contoh B", text(row.findViewById(R.id.txt_sumber_doa)));
        // Tapping the list entry stores the path for the prayer screens.
        assertEquals("selmebex", prefs().getString("url_doa", null));

        DoaHarianDetailActivity pager = (DoaHarianDetailActivity) AppDriver.tap(row);
        // The pager opens at the position of the tapped row.
        assertEquals(1, pager.viewPager.getCurrentItem());
        assertEquals("Contoh Do'a Sebelum Makan", text(shownPage(pager).txtNamaDoa));
    }

    @Test
    public void pagerFollowsTheSettingsAndTheBarActsOnThePageShown() {
        // Both prefs are written before the list is opened, so the pages read them when they are
        // created.
        prefs().edit().putBoolean("hide_latin", true).putInt("latin_size", 20).commit();
        DoaHarianDetailActivity pager = (DoaHarianDetailActivity) AppDriver.tapRow(prayerList(otherApps()).recyclerviewDoaHarian, 0);
        // Moves to the third prayer before the check, so the settings must also apply to a page
        // that was not the first one shown.
        pager.viewPager.setCurrentItem(2);
        PlaceholderFragment page = shownPage(pager);
        assertEquals("Contoh Do'a Keluar Rumah", text(page.txtNamaDoa));
        assertEquals("دعاء تجريبي رقم ٣", text(page.txtArabic));
        assertEquals("Arti contoh untuk contoh do'a keluar rumah.", text(page.txtTerjemahan));
        assertEquals(View.GONE, page.txtLatin.getVisibility());
        // latin_size sets the translation's text size in density-scaled units: 20 multiplied by
        // the screen density, with a small tolerance for rounding.
        assertEquals(20 * page.getResources().getDisplayMetrics().density, page.txtTerjemahan.getTextSize(), 0.1f);

        // The bar's second item shares the prayer. The started activity is a chooser, and the
        // chooser's EXTRA_INTENT holds the send intent with the text.
        pager.navView.getChildAt(1).performClick();
        Intent share = shadowOf(pager).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String shared = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("Contoh Do'a Keluar Rumah") && shared.contains("keluar rumah."));
        pager.navView.getChildAt(0).performClick();
        // The first item opens the report dialog for the page shown; the third prayer's id is "3".
        assertEquals("3", ((DialogReport) ShadowDialog.getLatestDialog()).attrId);
    }

    @Test
    public void serversDownShowTheErrorPanelsAndRefreshFallsBackToDrcWithoutDuplicatedRows() {
        OtherAppsActivity otherApps = otherApps();
        String live = ContentServer.address();
        BukuUasTest.serversDown();
        DoaHarianActivity list = (DoaHarianActivity) AppDriver.tapRow(otherApps.recyclerviewOtherApps, 0);
        AppDriver.waitUntil(() -> list.layoutErrorConnection.getVisibility() == View.VISIBLE);
        // Only the list's drc field points at the live stub again, so the refresh succeeds through
        // the fallback while main_url stays dead.
        list.drcUrl = live;
        list.btnRefresh.performClick();
        AppDriver.rows(list, R.id.recyclerview_selmebex, 3);
        // Exactly three prayers: the failed load adds nothing that refresh then duplicates.
        assertEquals(3, list.doaList.size());
        assertEquals(View.GONE, list.layoutErrorConnection.getVisibility());

        DoaHarianDetailActivity pager = (DoaHarianDetailActivity) AppDriver.tapRow(list.recyclerviewDoaHarian, 0);
        // The first page fails on its own after the list has recovered, because it reads the dead
        // URLs from the prefs.
        PlaceholderFragment page = (PlaceholderFragment) pager.viewPager.getAdapter().instantiateItem(pager.viewPager, 0);
        AppDriver.waitUntil(() -> page.layoutErrorConnection.getVisibility() == View.VISIBLE);
        // Each page has its own drcUrl field, so this one is reset on the page itself, not on the
        // activity.
        page.drcUrl = live;
        page.btnRefresh.performClick();
        assertEquals("Contoh Do'a Bangun Tidur", text(shownPage(pager).txtNamaDoa));
    }

    @Test
    public void aBadRowFallsBackToDrcOnceAndTwoFailedAnswersShowOnlyTheErrorPanel() {
        OtherAppsActivity otherApps = otherApps();
        String badRow = "{\"result\":[{\"id\":\"1\",\"nama_doa\":\"A\",\"sumber\":\"a\"},{\"id\":\"2\"}]}";
        ContentServer.answerNext(badRow);
        DoaHarianActivity list = prayerList(otherApps);
        // The bad row on main makes the whole reply a failure, and drc's three prayers are shown
        // in place of it.
        assertEquals(3, list.doaList.size());

        // The pager makes the shown page and its neighbour, each asking the main and then the drc server.
        for (int i = 0; i < 4; i++) ContentServer.answerNext("x");
        DoaHarianDetailActivity pager = (DoaHarianDetailActivity) AppDriver.tapRow(list.recyclerviewDoaHarian, 0);
        PlaceholderFragment page = (PlaceholderFragment) pager.viewPager.getAdapter().instantiateItem(pager.viewPager, 0);
        AppDriver.waitUntil(() -> page.layoutErrorConnection.getVisibility() == View.VISIBLE);
        // Lets the neighbour page's requests take the remaining queued replies, so the two replies
        // queued next go only to this page's refresh.
        AppDriver.settle();
        assertEquals(View.GONE, page.layoutDoa.getVisibility());
        ContentServer.answerNext(badRow);
        ContentServer.answerNext(badRow);
        page.btnRefresh.performClick();
        AppDriver.waitUntil(() -> page.layoutErrorConnection.getVisibility() == View.VISIBLE);
        // A bad row on both main and drc leaves the page showing only the error panel.
        assertEquals(View.GONE, page.layoutDoa.getVisibility());

        ContentServer.answerNext("x");
        ContentServer.answerNext(badRow);
        // Reopening the list with one unreadable reply and one bad reply fails on both hosts, so
        // the list view stays hidden.
        DoaHarianActivity failed = (DoaHarianActivity) AppDriver.tapRow(otherApps.recyclerviewOtherApps, 0);
        AppDriver.waitUntil(() -> failed.layoutErrorConnection.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, failed.recyclerviewDoaHarian.getVisibility());
    }
}
