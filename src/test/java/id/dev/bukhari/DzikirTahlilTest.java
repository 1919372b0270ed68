/*
 * Robolectric tests for the Dzikir & Tahlil module opened from the home grid. The host screen has
 * two tabs in nav_view: Tahlil at index 0 and Dzikir at index 1. Each tab's row opens a reading
 * screen, and the settings screen decides the reading's fonts, sizes and hidden lines. The helpers
 * at the end do the shared steps: loaded waits for the shimmer placeholder to go, rows reads a
 * list back as a comma-joined string of names, and errorPanelAlone checks a double failure.
 * Failures are made with the stub's failNext and answerNext, or with a main_url path that errors.
 * The offline test uses the bundled database through the offline activities.
 */
package id.dev.bukhari;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.dev.bukhari.activity.dzikir_tahlil.DzikirDetailActivity;
import id.dev.bukhari.activity.dzikir_tahlil.DzikirTahlilActivity;
import id.dev.bukhari.activity.dzikir_tahlil.DzikirTahlilOfflineActivity;
import id.dev.bukhari.activity.dzikir_tahlil.TahlilDetailActivity;
import id.dev.bukhari.activity.dzikir_tahlil.offline.DzikirDetailOfflineActivity;
import id.dev.bukhari.activity.dzikir_tahlil.offline.TahlilDetailOfflineActivity;

import stubs.server.ContentServer;

import static id.dev.bukhari.AppDriver.text;
import static org.junit.Assert.assertEquals;

/** Dzikir & Tahlil (issue 12) and its offline twin (issue 14, job 3), from the home grid. */
@RunWith(RobolectricTestRunner.class)
public class DzikirTahlilTest {
    /**
     * The home button's label, including its line break.
     */
    private static final String MODULE = "Dzikir &\nTahlil";
    /**
     * The tab lists exactly as rows() returns them: names in order, joined by commas with no
     * spaces.
     */
    private static final String TAHLIL_MENUS = "Contoh Bacaan Pembuka,Contoh Bacaan Inti";
    private static final String DZIKIR_MENUS = "Contoh Dzikir Pagi,Contoh Dzikir Petang";

    /** Jobs 1 and 2: the host opens on Tahlil; tab switches and re-taps keep one copy of each list. */
    @Test
    public void tabsShowTahlilFirstThenDzikirWithoutBlankingOrDuplicates() {
        DzikirTahlilActivity host = (DzikirTahlilActivity) signedIn(MODULE);
        assertEquals(TAHLIL_MENUS, rows(host, R.id.recyclerview_tahlil));
        // Tapping the tab that is already shown must leave the list as it is, neither empty nor
        // doubled.
        tapTab(host, 0);
        assertEquals(TAHLIL_MENUS, rows(host, R.id.recyclerview_tahlil));
        tapTab(host, 1);
        assertEquals(DZIKIR_MENUS, rows(host, R.id.recyclerview_dzikir));
        // A second visit to each tab is checked too. A list that was appended to again would show
        // repeated names in the string.
        tapTab(host, 0);
        assertEquals(TAHLIL_MENUS, rows(host, R.id.recyclerview_tahlil));
        tapTab(host, 1);
        assertEquals(DZIKIR_MENUS, rows(host, R.id.recyclerview_dzikir));
    }

    /** Job 3: the dzikir reading, with Latin hidden and the Arabic font and size chosen in Settings. */
    @Test
    public void dzikirReadingFollowsTheSettings() {
        Activity settings = signedIn("Pengaturan\nAplikasi");
        // One click on the Latin switch turns Latin off for the reading checked below.
        AppDriver.click(settings.findViewById(R.id.btn_show_latin));
        // The option picked at index 1 in the Arabic style chooser is expected to give the
        // uthmanic font.
        AppDriver.choose(settings.findViewById(R.id.btn_text_style_arabic), 1);
        // The option picked at index 6 in the Arabic size chooser is expected to give 28 times the
        // screen density.
        AppDriver.choose(settings.findViewById(R.id.btn_text_setting_arabic), 6);
        // Closes the settings so the home grid is on top again before the module is tapped.
        settings.finish();
        DzikirTahlilActivity host = (DzikirTahlilActivity) AppDriver.tap(AppDriver.homeButton(MODULE));
        // Waits for the host's first load to finish before switching tabs, so that load cannot
        // overwrite the Dzikir list.
        tapTab(loaded(host), 1);
        DzikirDetailActivity reading = loaded((DzikirDetailActivity) AppDriver.tapRow(loaded(host).findViewById(R.id.recyclerview_dzikir), 0));
        assertEquals("Contoh Dzikir Pagi", reading.titleToolbar.getText().toString());
        View first = reading.recyclerviewDzikir.getChildAt(0);
        TextView arabic = first.findViewById(R.id.txt_detail_arabic);
        assertEquals("ذكر تجريبي رقم ١", arabic.getText().toString());
        assertEquals(reading.getResources().getFont(R.font.uthmanic), arabic.getTypeface());
        assertEquals(28 * reading.getResources().getDisplayMetrics().density, arabic.getTextSize(), 0.01);
        assertEquals(View.GONE, first.findViewById(R.id.txt_detail_latin).getVisibility());
        assertEquals("Arti contoh bacaan 1 dari contoh dzikir pagi.", text(first, R.id.txt_detail_terjemahan));
        assertEquals("Dibaca 3 kali (contoh).", text(first, R.id.txt_keterangan_1));
        assertEquals("Catatan tambahan contoh.", text(first, R.id.txt_keterangan_2));
        // A note of "-" is too short to show: its whole layout is hidden.
        assertEquals(View.GONE, reading.recyclerviewDzikir.getChildAt(1).findViewById(R.id.layout_keterangan_2).getVisibility());
        // The first Dzikir reading has three rows.
        assertEquals(3, reading.recyclerviewDzikir.getChildCount());
    }

    /** Job 4: the tahlil reading, with the translation hidden and the Latin size chosen in Settings. */
    @Test
    public void tahlilReadingFollowsTheSettings() {
        Activity settings = signedIn("Pengaturan\nAplikasi");
        // The click hides the translation, and Latin size option 4 is expected to give 20 times
        // the density.
        AppDriver.click(settings.findViewById(R.id.btn_show_terjemahan));
        AppDriver.choose(settings.findViewById(R.id.btn_text_setting_latin), 4);
        settings.finish();
        DzikirTahlilActivity host = (DzikirTahlilActivity) AppDriver.tap(AppDriver.homeButton(MODULE));
        // Tahlil is the tab shown first, so its list can be tapped without switching tabs.
        TahlilDetailActivity reading = loaded((TahlilDetailActivity) AppDriver.tapRow(loaded(host).findViewById(R.id.recyclerview_tahlil), 1));
        assertEquals("Contoh Bacaan Inti", reading.titleToolbar.getText().toString());
        RecyclerView list = reading.recyclerviewDzikirTahlil;
        assertEquals(3, list.getChildCount());
        // Type "2" is the bismillah line alone; type "0" rows carry a number.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.txt_bismillah).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.layout_detail).getVisibility());
        View second = list.getChildAt(1);
        // The bismillah row takes no number, so the first numbered row is the second child and
        // shows "1".
        assertEquals("1", text(second, R.id.txt_nomor));
        assertEquals("قراءة تجريبية رقم ٢", text(second, R.id.txt_detail_arabic));
        TextView latin = second.findViewById(R.id.txt_detail_latin);
        assertEquals("qiraah tajribiyah raqm 2", latin.getText().toString());
        assertEquals(20 * reading.getResources().getDisplayMetrics().density, latin.getTextSize(), 0.01);
        assertEquals(View.GONE, second.findViewById(R.id.txt_detail_terjemahan).getVisibility());
        assertEquals("Dibaca tiga kali (contoh).", text(second, R.id.txt_keterangan));
        // The third row's note layout is hidden.
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.layout_keterangan).getVisibility());
    }

    /**
     * Job 5: with the main host failing, the lists and readings come from drc_url; with both hosts
     * down, the error panel shows until refresh finds the server back.
     */
    @Test
    public void failuresFallBackToDrcThenShowTheErrorPanelUntilRefresh() {
        AppDriver.launch();
        // Main_url is changed only after sign-in, so only the module's requests go to the failing
        // path.
        AppDriver.signIn();
        // The main host answers every request with an error.
        AppDriver.prefs().edit().putString("main_url", ContentServer.address() + "gone/").commit();
        DzikirTahlilActivity host = (DzikirTahlilActivity) AppDriver.tap(AppDriver.homeButton(MODULE));
        assertEquals(TAHLIL_MENUS, rows(host, R.id.recyclerview_tahlil));
        TahlilDetailActivity tahlil = loaded((TahlilDetailActivity) AppDriver.tapRow(host.findViewById(R.id.recyclerview_tahlil), 0));
        // Both the tab list and the reading load from drc while every main request fails.
        assertEquals(3, tahlil.recyclerviewDzikirTahlil.getChildCount());

        // Every request that follows fails, drc included, until failNext(0) clears this.
        ContentServer.failNext(Integer.MAX_VALUE);
        tapTab(host, 1);
        assertEquals(View.VISIBLE, loaded(host).findViewById(R.id.layout_error_connection).getVisibility());
        // With both hosts failing, the error panel takes the list's place.
        assertEquals(View.GONE, host.findViewById(R.id.recyclerview_dzikir).getVisibility());
        ContentServer.failNext(0);
        AppDriver.click(host.findViewById(R.id.btn_refresh));
        // The refresh after the failure is cleared fills the Dzikir list once.
        assertEquals(DZIKIR_MENUS, rows(host, R.id.recyclerview_dzikir));

        ContentServer.failNext(Integer.MAX_VALUE);
        DzikirDetailActivity dzikir = loaded((DzikirDetailActivity) AppDriver.tapRow(host.findViewById(R.id.recyclerview_dzikir), 1));
        assertEquals(View.VISIBLE, dzikir.layoutErrorConnection.getVisibility());
        ContentServer.failNext(0);
        AppDriver.click(dzikir.btnRefresh);
        assertEquals(View.GONE, loaded(dzikir).layoutErrorConnection.getVisibility());
        // The second Dzikir reading has two rows once the refresh succeeds.
        assertEquals(2, dzikir.recyclerviewDzikir.getChildCount());
    }

    /**
     * An answer that can't be read, or that holds a bad row, is a failure alone: with drc down the
     * error panel shows without a list; with drc up the readings show drc's rows once.
     */
    @Test
    public void badAnswersFailOnceThenDrcOrTheErrorPanel() {
        AppDriver.launch();
        AppDriver.signIn();
        // For the Tahlil tab's first load, main gets an unreadable reply and the next request, to
        // drc, fails, so both hosts fail.
        ContentServer.answerNext("x");
        ContentServer.failNext(1);
        DzikirTahlilActivity host = (DzikirTahlilActivity) AppDriver.tap(AppDriver.homeButton(MODULE));
        errorPanelAlone(host, R.id.recyclerview_tahlil);
        // A reply with a bad second row is treated like an unreadable one: it counts as a main
        // failure, and the next drc request also fails.
        ContentServer.answerNext("{\"result\":[{\"id_menu\":\"1\",\"nama_menu\":\"Pagi\"},{\"id\":\"2\"}]}");
        ContentServer.failNext(1);
        tapTab(host, 1);
        errorPanelAlone(host, R.id.recyclerview_dzikir);
        // The stub is back to normal replies, so the refresh fills the Dzikir list.
        AppDriver.click(host.findViewById(R.id.btn_refresh));
        assertEquals(DZIKIR_MENUS, rows(host, R.id.recyclerview_dzikir));

        ContentServer.answerNext("{\"result\":[{\"id\":\"1\",\"id_bacaan\":\"1\",\"arabic\":\"a\",\"latin\":\"l\","
                + "\"indonesia\":\"i\",\"keterangan_1\":\"k\",\"keterangan_2\":\"k\"},{\"id\":\"2\"}]}");
        // The reading's main reply has a bad second row, so its rows come from drc. The expected
        // two rows match what drc serves for that reading, without the one good row from main.
        AppDriver.rows(AppDriver.tapRow(host.findViewById(R.id.recyclerview_dzikir), 1), R.id.recyclerview_dzikir, 2);
        tapTab(host, 0);
        assertEquals(TAHLIL_MENUS, rows(host, R.id.recyclerview_tahlil));
        ContentServer.answerNext("{\"result\":[{\"id\":\"1\",\"id_menu\":\"1\",\"detail_type\":\"0\",\"detail_arabic\":\"a\","
                + "\"detail_latin\":\"l\",\"detail_terjemahan\":\"t\",\"keterangan\":\"k\"},{\"id\":\"2\"}]}");
        // The same holds for a Tahlil reading: three rows, the count drc serves for it.
        AppDriver.rows(AppDriver.tapRow(host.findViewById(R.id.recyclerview_tahlil), 1), R.id.recyclerview_dzikir_tahlil, 3);
    }

    /** Issue 14, job 3: with the network off and no server, both tabs and readings come from the bundled database. */
    @Test
    public void offlineModuleReadsTheBundledDatabase() {
        // The network is off before launch, so the module opens its offline host, and the stub is
        // stopped after sign-in so only the database can fill the lists.
        AppDriver.networkOff();
        AppDriver.launch();
        AppDriver.signIn();
        ContentServer.stop();
        DzikirTahlilOfflineActivity host = (DzikirTahlilOfflineActivity) AppDriver.tap(AppDriver.homeButton(MODULE));
        // Taps the Tahlil tab explicitly, not relying on which tab the offline host shows first.
        tapTab(host, 0);
        assertEquals(TAHLIL_MENUS, rows(host, R.id.recyclerview_tahlil));
        TahlilDetailOfflineActivity tahlil = (TahlilDetailOfflineActivity) AppDriver.tapRow(host.findViewById(R.id.recyclerview_tahlil), 0);
        assertEquals("Contoh Bacaan Pembuka", tahlil.titleToolbar.getText().toString());
        assertEquals("qiraah tajribiyah raqm 1", text(tahlil.recyclerviewDzikirTahlil.getChildAt(0), R.id.txt_detail_latin));
        tapTab(host, 1);
        assertEquals(DZIKIR_MENUS, rows(host, R.id.recyclerview_dzikir));
        DzikirDetailOfflineActivity dzikir = (DzikirDetailOfflineActivity) AppDriver.tapRow(host.findViewById(R.id.recyclerview_dzikir), 1);
        // Offline, the second Dzikir reading still has two rows.
        assertEquals(2, dzikir.recyclerviewDzikir.getChildCount());
        assertEquals("Arti contoh bacaan 1 dari contoh dzikir petang.", text(dzikir.recyclerviewDzikir.getChildAt(0), R.id.txt_detail_terjemahan));
    }

    /** Launches the app, signs in, and taps the home button with this label. */
    private static Activity signedIn(String label) {
        // A fresh launch and sign-in for each call; the tap returns whatever activity the button
        // starts.
        AppDriver.launch();
        AppDriver.signIn();
        return AppDriver.tap(AppDriver.homeButton(label));
    }

    private static void tapTab(Activity host, int index) {
        // Assumes the direct children of nav_view are the tab items, in tab order.
        AppDriver.click(((ViewGroup) host.findViewById(R.id.nav_view)).getChildAt(index));
    }

    /** The menu names the shown list holds, in order, after checking each row's number. */
    private static String rows(Activity host, int listId) {
        RecyclerView list = host.findViewById(listId);
        // Waits for the shimmer to go, then requires the list itself to be visible, so an error
        // panel fails the check instead of giving an empty string.
        loaded(host);
        assertEquals(View.VISIBLE, list.getVisibility());
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The numbers must run 1, 2, 3 and so on from the first child; a duplicated or
            // out-of-order row fails here.
            assertEquals(String.valueOf(i + 1), text(list.getChildAt(i), R.id.txt_nomor_menu));
            names.append(i == 0 ? "" : ",").append(text(list.getChildAt(i), R.id.txt_nama_menu));
        }
        return names.toString();
    }

    /** Once both hosts have failed, the error panel shows and the list stays hidden. */
    private static void errorPanelAlone(Activity host, int listId) {
        View panel = host.findViewById(R.id.layout_error_connection);
        AppDriver.waitUntil(() -> panel.getVisibility() == View.VISIBLE);
        // Lets late callbacks run after the panel appears, so a list shown after the failure would
        // still be caught.
        AppDriver.settle();
        assertEquals(View.GONE, host.findViewById(listId).getVisibility());
    }

    /** Waits until the screen's loading placeholder gives way to its list or its error panel. */
    private static <T extends Activity> T loaded(T screen) {
        // Returns the same screen so a wait can be chained into a cast or a tap. It works for both
        // the host and the reading screens because both contain shimmer_layout.
        AppDriver.waitUntil(() -> screen.findViewById(R.id.shimmer_layout).getVisibility() == View.GONE);
        return screen;
    }
}
