/*
 * Covers the user-data side of Kitab Garnovia: paged search with an imam filter, last-read marks
 * and bookmark folders. Bookmarks and folders are stored as documents under userData and read back
 * with AppDriver.documents. Helpers open the imam list, start activities from options-menu items,
 * submit searches and open the bookmark dialog. Other helpers write folder and bookmark documents
 * directly, so a test can set up the store without going through the UI. The folder-list test also
 * checks that a closed bookmark list stops following later changes to the store.
 */
package id.dev.bukhari;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.firestore.QueryDocumentSnapshot;

import id.dev.bukhari.libs.dialog.DialogGarnovia;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ContentServer;

import static id.dev.bukhari.AppDriver.deleteAll;
import static id.dev.bukhari.AppDriver.documents;
import static id.dev.bukhari.AppDriver.rows;
import static id.dev.bukhari.AppDriver.text;
import static id.dev.bukhari.AppDriver.userData;
import static id.dev.bukhari.GarnoviaTest.firstKitabBabs;
import static id.dev.bukhari.GarnoviaTest.loadedPage;
import static id.dev.bukhari.GarnoviaTest.tapNav;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search, last read and bookmark folders of Kitab Garnovia (issue 10). */
@RunWith(RobolectricTestRunner.class)
public class GarnoviaUserDataTest {

    /**
     * Launches, signs in, opens the imam list and returns it once both imam rows have appeared.
     */
    static Activity imamList() {
        AppDriver.launch();
        AppDriver.signIn();
        Activity imams = AppDriver.tap(AppDriver.homeButton("Kitab\nGarnovia"));
        rows(imams, R.id.recyclerview_imam, 2);
        return imams;
    }

    /**
     * Clicks the options-menu item and returns the activity that click started.
     */
    static Activity menu(Activity screen, int item) {
        shadowOf(screen).clickMenuItem(item);
        return AppDriver.next();
    }

    /**
     * Submits the query, since the second argument is true, and waits for exactly count result
     * rows.
     */
    static RecyclerView search(Activity screen, String query, int count) {
        ((SearchView) screen.findViewById(R.id.searchview)).setQuery(query, true);
        return rows(screen, R.id.recyclerview_search_garnovia, count);
    }

    @Test
    public void searchPagesFiltersAndOpensTheHadithWithTheWordsMarked() {
        Activity search = menu(imamList(), R.id.menuSearch);
        // The search screen shows txt_search_info before any query is typed, and the test waits
        // for that before searching.
        AppDriver.waitUntil(() -> search.findViewById(R.id.txt_search_info).getVisibility() == View.VISIBLE);
        RecyclerView results = search(search, "contoh", 50);
        results.scrollBy(0, 100000);
        // Scrolling to the bottom pages in the rest of the results for "contoh", 69 in all.
        AppDriver.waitUntil(() -> results.getChildCount() == 69);

        // Picks item 7 of the search tools list, which the next line shows is "Sahih Muslim".
        AppDriver.choose(search.findViewById(R.id.btn_search_tools), 7);
        assertEquals("Sahih Muslim", ((ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getItemAtPosition(7));
        // With that filter set, the new query returns eight rows, and the last of them belongs to
        // Sahih Muslim.
        search(search, "Contoh", 8);
        assertEquals("Sahih Muslim", text(results.getChildAt(7), R.id.txt_nama_imam));

        Activity detail = AppDriver.tapRow(results, 2);
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.viewPager)).getCurrentItem());
        View page = loadedPage(detail);
        Spanned translation = (Spanned) ((TextView) page.findViewById(R.id.txt_isi_indonesia)).getText();
        // Exactly one ForegroundColorSpan marks the searched word in the translation.
        ForegroundColorSpan[] marks = translation.getSpans(0, translation.length(), ForegroundColorSpan.class);
        assertEquals(1, marks.length);
        assertEquals("Contoh", translation.subSequence(translation.getSpanStart(marks[0]), translation.getSpanEnd(marks[0])).toString());
        assertEquals("3", text(page, R.id.txt_id_garnovia));
    }

    @Test
    public void lastReadIsKeptOncePerImamAndOpensThePagerThere() {
        AppDriver.launch();
        AppDriver.signIn();
        RecyclerView babs = firstKitabBabs();
        Activity detail = AppDriver.tapRow(babs, 0);
        // Marks pages 3 and 4 in turn; only one document is left afterwards, so the later mark for
        // the same imam replaces the earlier one.
        for (int page : new int[] {3, 4}) {
            ((ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(page);
            loadedPage(detail);
            tapNav(detail, 0);
        }
        List<QueryDocumentSnapshot> marks = documents(userData("1"));
        assertEquals(1, marks.size());
        // Page 4 is row 30954 + 4, which is row 30958.
        assertEquals("30958", marks.get(0).getString("id_row"));
        detail.finish();

        // The bab list activity is reached through babs.getContext(), and its menu opens the
        // last-read list with its single row.
        RecyclerView lastRead = rows(menu((Activity) babs.getContext(), R.id.menuLastRead), R.id.recyclerview_last_read, 1);
        Activity reopened = AppDriver.tapRow(lastRead, 0);
        assertEquals(4, ((ViewPager) reopened.findViewById(R.id.viewPager)).getCurrentItem());
        // The pager reopens at page 4, which shows hadith number 5.
        assertEquals("5", text(loadedPage(reopened), R.id.txt_id_garnovia));
    }

    /** The bookmark dialog of the page shown, its folder list loaded. */
    static RecyclerView bookmarkDialog(Activity detail) {
        // Opens the bookmark dialog; the new-bookmark layout becoming visible is taken to mean the
        // folder list has loaded.
        tapNav(detail, 1);
        DialogGarnovia dialog = (DialogGarnovia) ShadowDialog.getLatestDialog();
        AppDriver.waitUntil(() -> dialog.layoutDialogNewBookmark.getVisibility() == View.VISIBLE);
        return dialog.recyclerviewBookmarkList;
    }

    @Test
    public void addsTheHadithToANewFolderAndToAnExistingOne() {
        AppDriver.launch();
        AppDriver.signIn();
        Activity detail = AppDriver.tapRow(firstKitabBabs(), 0);
        RecyclerView folders = bookmarkDialog(detail);
        assertEquals(0, folders.getChildCount());
        // The new-folder button sits in the same parent view as the folder list.
        AppDriver.click(((View) folders.getParent()).findViewById(R.id.btn_dialog_garnovia_new_folder));
        // The folder-name form is itself a DialogGarnovia, and it is now the latest dialog.
        DialogGarnovia form = (DialogGarnovia) ShadowDialog.getLatestDialog();
        form.editTxtFolderName.setText("Favorit");
        AppDriver.click(form.btnSaveFolder);
        assertEquals(detail.getString(R.string.toast_message_bookmark_success) + " Favorit", ShadowToast.getTextOfLatestToast());
        // The folder id created by the app is read back so the bookmark document ids can be
        // checked below.
        String folderId = documents(userData("bookmark_header")).get(0).getString("folder_id");

        ((ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(1);
        loadedPage(detail);
        folders = bookmarkDialog(detail);
        assertEquals("Favorit", text(folders.getChildAt(0), R.id.txt_bookmark_header));
        AppDriver.click(folders.getChildAt(0));
        assertEquals(detail.getString(R.string.toast_message_bookmark_success) + " Favorit", ShadowToast.getTextOfLatestToast());
        // Choosing the same folder again for the same page shows the already-exists toast and adds
        // no document.
        AppDriver.click(bookmarkDialog(detail).getChildAt(0));
        assertEquals(detail.getString(R.string.toast_message_bookmark_detail_exists), ShadowToast.getTextOfLatestToast());

        List<QueryDocumentSnapshot> bookmarks = documents(userData("bookmark_detail"));
        assertEquals(2, bookmarks.size());
        // Bookmark document ids are the folder id, a hyphen and the row id: page 0 is 30954 and
        // page 1 is 30955.
        assertEquals(folderId + "-30954", bookmarks.get(0).getId());
        assertEquals(folderId + "-30955", bookmarks.get(1).getId());
        assertEquals("3", bookmarks.get(1).getString("id_imam"));
    }

    /**
     * Writes a bookmark document named "f1-" plus the row id into folder f1, matching the id
     * format the app itself uses.
     */
    static void bookmark(int rowId, String tema) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("create_date", "01-02-2025");
        fields.put("folder_id", "f1");
        fields.put("id_imam", "3");
        fields.put("id", rowId);
        fields.put("bab_indonesia", "Bab contoh");
        fields.put("tema_indonesia", tema);
        userData("bookmark_detail").document("f1-" + rowId).set(fields);
    }

    @Test
    public void folderListDeleteBookmarkedPagerAndListenerRemoval() {
        Activity imams = imamList();
        Map<String, Object> folder = new HashMap<>();
        folder.put("folder_id", "f1");
        folder.put("folder_name", "Favorit");
        folder.put("folder_create_date", "01-02-2025");
        userData("bookmark_header").document("h1").set(folder);
        // Rows 30954, 30956 and 30958 are pages 0, 2 and 4, which show hadith numbers 1, 3 and 5,
        // the same numbers as their temas.
        bookmark(30954, "nomor 1");
        bookmark(30956, "nomor 3");
        bookmark(30958, "nomor 5");

        RecyclerView folders = rows(menu(imams, R.id.menuBookmark), R.id.recyclerview_bookmark, 1);
        assertEquals("Di Buat Pada : 01-02-2025", text(folders.getChildAt(0), R.id.txt_create_date));
        Activity byBack = AppDriver.tapRow(folders, 0);
        RecyclerView bookmarks = rows(byBack, R.id.recyclerview_bookmark_detail, 3);
        String deleted = text(bookmarks.getChildAt(0), R.id.txt_tema_indonesia);
        // Deleting the first row shrinks both the list and the stored documents to two, and the
        // deleted tema is no longer shown.
        bookmarks.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        AppDriver.waitUntil(() -> bookmarks.getChildCount() == 2);
        assertEquals(2, documents(userData("bookmark_detail")).size());
        for (int i = 0; i < 2; i++) {
            assertNotEquals(deleted, text(bookmarks.getChildAt(i), R.id.txt_tema_indonesia));
        }

        String tema = text(bookmarks.getChildAt(1), R.id.txt_tema_indonesia);
        Activity pager = AppDriver.tapRow(bookmarks, 1);
        // Each tema reads "nomor" followed by the hadith number, so it has to match the page that
        // opens.
        assertEquals(tema, "nomor " + text(loadedPage(pager), R.id.txt_id_garnovia));
        pager.finish();

        // Leaving by back, then by the toolbar arrow, removes the listener: a later delete
        // changes the closed screen's list no more.
        byBack.onBackPressed();
        // Deletes a remaining bookmark directly in the store after back has closed the screen; the
        // closed screen's list must keep its two rows.
        userData("bookmark_detail").document(documents(userData("bookmark_detail")).get(0).getId()).delete();
        AppDriver.settle();
        assertEquals(2, bookmarks.getChildCount());
        // Reopening the folder lists only the one bookmark still stored.
        Activity byArrow = AppDriver.tapRow(folders, 0);
        RecyclerView remaining = rows(byArrow, R.id.recyclerview_bookmark_detail, 1);
        Toolbar toolbar = byArrow.findViewById(R.id.toolbar);
        // The toolbar's navigation arrow is its ImageButton child.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(byArrow.isFinishing());
        deleteAll(userData("bookmark_detail"));
        AppDriver.settle();
        // After the arrow has closed the screen, deleting every bookmark leaves its list at one
        // row.
        assertEquals(1, remaining.getChildCount());
    }

    @Test
    public void searchAndBookmarkPagersFallBackOnAnEmptyAnswer() {
        Activity imams = imamList();
        Activity search = menu(imams, R.id.menuSearch);
        AppDriver.waitUntil(() -> search.findViewById(R.id.txt_search_info).getVisibility() == View.VISIBLE);
        RecyclerView results = search(search, "contoh", 50);
        // An answer without a row fails like a bad body, and the drc server fills the page.
        ContentServer.answerNext("{\"result\":[]}");
        Activity detail = AppDriver.tapRow(results, 2);
        GarnoviaTest.allPagesLoaded(detail);
        assertEquals("3", text(loadedPage(detail), R.id.txt_id_garnovia));
        detail.finish();

        Map<String, Object> folder = new HashMap<>();
        folder.put("folder_id", "f1");
        folder.put("folder_name", "Favorit");
        folder.put("folder_create_date", "01-02-2025");
        userData("bookmark_header").document("h1").set(folder);
        bookmark(30955, "nomor 2");
        RecyclerView folders = rows(menu(imams, R.id.menuBookmark), R.id.recyclerview_bookmark, 1);
        RecyclerView bookmarks = rows(AppDriver.tapRow(folders, 0), R.id.recyclerview_bookmark_detail, 1);
        // The bookmark pager handles an empty answer the same way; row 30955 is filled by the drc
        // server and shows hadith number 2.
        ContentServer.answerNext("{\"result\":[]}");
        Activity pager = AppDriver.tapRow(bookmarks, 0);
        assertEquals("2", text(loadedPage(pager), R.id.txt_id_garnovia));
    }
}
