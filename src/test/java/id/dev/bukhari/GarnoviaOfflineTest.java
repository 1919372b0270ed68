/*
 * Walks Kitab Garnovia with the network turned off and checks that the offline activities are used
 * and still list imams, kitabs and babs and open the hadith pager. The network is turned off
 * before launch and the content server is stopped after sign-in, so every row below comes from
 * data the app holds itself. The path runs from imam to kitab to bab to pager, then opens the
 * kitab list again from the home screen's main modul button.
 */
package id.dev.bukhari;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import id.dev.bukhari.activity.kitab_garnovia.offline.GarnoviaImamOfflineActivity;
import id.dev.bukhari.activity.kitab_garnovia.offline.GarnoviaKitabOfflineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ContentServer;

import static id.dev.bukhari.AppDriver.rows;
import static id.dev.bukhari.AppDriver.text;
import static id.dev.bukhari.GarnoviaTest.loadedPage;
import static org.junit.Assert.assertEquals;

/** Kitab Garnovia with the network off, from the bundled database (issue 14, job 1). */
@RunWith(RobolectricTestRunner.class)
public class GarnoviaOfflineTest {

    @Test
    public void imamsKitabsBabsAndPagerFromTheBundledDatabase() {
        AppDriver.networkOff();
        MainActivity home = AppDriver.launch();
        AppDriver.signIn();
        ContentServer.stop();

        // The same home button opens the offline imam activity here, because the network was
        // turned off before launch.
        Activity imamScreen = AppDriver.tap(AppDriver.homeButton("Kitab\nGarnovia"));
        assertEquals(GarnoviaImamOfflineActivity.class, imamScreen.getClass());
        RecyclerView imams = rows(imamScreen, R.id.recyclerview_imam, 2);
        assertEquals("Sahih Muslim", text(imams.getChildAt(1), R.id.txt_nama_imam));
        RecyclerView kitabs = rows(AppDriver.tapRow(imams, 0), R.id.recyclerview_kitab, 2);
        assertEquals("3 Bab | 55 Garnovia", text(kitabs.getChildAt(1), R.id.txt_total_bab_garnovia));
        RecyclerView babs = rows(AppDriver.tapRow(kitabs, 1), R.id.recyclerview_bab, 55);
        // Row 52 of the 55 babs opens the pager at page 52, and that page shows hadith number 59,
        // so the page index and the hadith number are not the same value.
        Activity detail = AppDriver.tapRow(babs, 52);
        assertEquals(52, ((ViewPager) detail.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("59", text(loadedPage(detail), R.id.txt_id_garnovia));

        Activity mainKitabs = AppDriver.tap(home.findViewById(R.id.btn_main_modul));
        assertEquals(GarnoviaKitabOfflineActivity.class, mainKitabs.getClass());
        rows(mainKitabs, R.id.recyclerview_kitab, 2);
    }
}
