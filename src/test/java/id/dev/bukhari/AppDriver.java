/*
 * Drives tests through the app's real screens under Robolectric. launch resets the content server,
 * walks from the splash screen to the home screen and keeps that controller in home; signIn goes
 * through Settings and clears the user's Firestore data. A screen change is followed by reading
 * the next started intent and building that activity. settle, waitUntil and nextIntent alternate
 * real sleeps with idling the main looper, so work on other threads can post back. launch must run
 * before any helper that uses home.
 */
package id.dev.bukhari;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.ContentServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app in tests as a user would: from the launcher, through its own screens, with the
 * content server stand-in answering.
 */
public final class AppDriver {
    /** The home screen that launch() reached. */
    public static ActivityController<MainActivity> home;

    /** Starts the content server (with no POSTs received yet and no outage), signs out, then taps the launcher icon and follows it to the home screen. */
    public static MainActivity launch() {
        ContentServer.start();
        // Reset before any screen starts, so recorded POSTs and queued failures from an earlier
        // test do not carry into this one.
        ContentServer.receivedFeedback.clear();
        ContentServer.receivedReports.clear();
        ContentServer.failNext(0);
        // Signed out so that every test starts at a signed-out home screen; signIn signs in again.
        FirebaseAuth.getInstance().signOut();
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent is used, as when the app icon is tapped. The screen the splash
        // screen opens is then found through nextIntent rather than asked of the splash activity.
        Robolectric.buildActivity(SplashScreenActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        Intent intent = nextIntent();
        assertNotNull("the splash screen opened nothing", intent);
        // Home is built from the splash screen's own intent, so any extras it set reach
        // MainActivity.
        home = Robolectric.buildActivity(MainActivity.class, intent).setup();
        settle();
        return home.get();
    }

    /**
     * Signs in from the home screen as a user does: Settings, the sign-in button, the sign-in result, back home.
     * The user starts with no last read and no bookmarks left by an earlier test.
     */
    public static void signIn() {
        // Settings is opened from the home grid, so home must already exist from launch.
        SettingActivity settings = (SettingActivity) tap(homeButton("Pengaturan\nAplikasi"));
        settings.findViewById(R.id.btn_sign_in).performClick();
        // The sign-in screen was started for a result. Its intent is kept so that the result can
        // be delivered back as if that screen had answered.
        Intent signIn = shadowOf(settings).getNextStartedActivityForResult().intent;
        // Takes the same start off the application's queue too, so a later nextIntent or tap does
        // not pick up the sign-in screen.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(settings).receiveResult(signIn, Activity.RESULT_OK, new Intent()
                .putExtra("email", "pembaca@mail.example").putExtra("id", "1001").putExtra("id_token", "token-1001"));
        // Sign-in completes in the background, so settle has to run before the check below finds a
        // current user.
        settle();
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        // Clears the last-read list and both bookmark lists of this user, since the same account
        // may hold data left by an earlier test.
        for (String name : new String[] {"1", "bookmark_header", "bookmark_detail"}) {
            deleteAll(userData(name));
        }
        settings.finish();
        // Takes home through stop and restart so its restart and resume callbacks run, as they do
        // when the user comes back from Settings.
        home.pause().stop().restart().start().resume();
        settle();
    }

    /** The signed-in user's collection: last_read/{uid}/1 for "1", else a_user_data/{uid}/{name}. */
    public static CollectionReference userData(String name) {
        // getCurrentUser is null when no one is signed in, so this throws unless signIn has run.
        // For example, name "bookmark_header" and uid u give a_user_data/u/bookmark_header.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        return FirebaseFirestore.getInstance().collection(name.equals("1") ? "last_read" : "a_user_data").document(uid).collection(name);
    }

    public static List<QueryDocumentSnapshot> documents(CollectionReference collection) {
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        // getResult is read without waiting, so the query task must already be complete when get
        // returns.
        collection.get().getResult().forEach(documents::add);
        return documents;
    }

    public static void deleteAll(CollectionReference collection) {
        for (QueryDocumentSnapshot document : documents(collection)) {
            // Each delete is started without waiting for it to finish.
            collection.document(document.getId()).delete();
        }
    }

    /** The app's preferences. */
    public static SharedPreferences prefs() {
        // The file name has to match the one the app stores its settings in, or the test edits a
        // different file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("my_properties", Context.MODE_PRIVATE);
    }

    /** Takes the device's network away; the home screen reads it when it starts (MainActivity.isOffline). */
    public static void networkOff() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network info, connectivity checks report no connection. Call it before
        // launch for home to see it.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** An address on 127.0.0.1 where no server listens. */
    public static String deadAddress() {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The home grid button with this label. */
    public static View homeButton(String label) {
        RecyclerView grid = home.get().findViewById(R.id.recyclerview_button);
        // Only the grid's attached children are searched, so a button scrolled off the screen is
        // not found.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.txt_button_name);
            // Labels must match exactly, line break included, as in "Belvilor\nNajah".
            if (name.getText().toString().equals(label)) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no home button " + label);
    }

    /** Clicks a view, then lets the main looper run (ButterKnife takes one click per looper turn). */
    public static void click(View view) {
        // performClick returns false when the view has no click listener, so the assertion also
        // proves that a listener exists.
        assertTrue(view.performClick());
        settle();
    }

    /** Taps the button, picks the item of the single-choice dialog that it opens, and presses the positive button. */
    public static void choose(View button, int item) {
        click(button);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's view is its list of choices. The item is clicked by position, with an id
        // equal to that position.
        ListView list = (ListView) shadowOf(dialog).getView();
        list.performItemClick(null, item, item);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The screen's list, once it holds that many rows and no more come. */
    public static RecyclerView rows(Activity screen, int listId, int count) {
        RecyclerView list = screen.findViewById(listId);
        // Waits for the count, then settles and checks again, so rows that arrive late fail the
        // test instead of going unnoticed.
        waitUntil(() -> list.getChildCount() == count);
        settle();
        assertEquals(count, list.getChildCount());
        return list;
    }

    /** The text of the row's view with this id, which must be shown. */
    public static String text(View row, int id) {
        TextView view = row.findViewById(id);
        // A hidden view fails here even if its text is right.
        assertEquals(View.VISIBLE, view.getVisibility());
        return view.getText().toString();
    }

    /** Taps the view and returns the screen that the tap opens, created and resumed. */
    public static Activity tap(View view) {
        // The click must be handled; the screen it starts is then read from the started-activity
        // queue.
        assertTrue(view.performClick());
        return next();
    }

    /** Taps row position of the list and returns the screen that the tap opens. */
    public static Activity tapRow(RecyclerView list, int position) {
        return tap(list.getChildAt(position));
    }

    /** The screen the app starts next, created and resumed, once its requests have come back. */
    public static Activity next() {
        Intent intent = nextIntent();
        assertNotNull("no screen was opened", intent);
        try {
            // The class is loaded from the intent's component name, so only explicit intents work
            // here; an implicit intent has no component and fails.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start and resume, and settle then lets the screen's requests come
            // back before the activity is returned.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The intent of the screen the app starts next, waiting up to five seconds (the splash screen waits a second). */
    public static Intent nextIntent() {
        Application app = RuntimeEnvironment.getApplication();
        // Each round idles the looper before it checks, so a start posted to the main thread, such
        // as the splash screen's delayed one, is seen in the same round.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            sleep(100);
        }
        // Null means that nothing was started; callers assert on it with their own message.
        return null;
    }

    /** Lets requests to the content server and other background work come back to the main thread. */
    public static void settle() {
        // Six rounds of a 50 ms real sleep and 200 ms of looper time. The sleep lets server
        // replies arrive on other threads, and the idle runs what they posted and moves delayed
        // tasks forward by 1.2 seconds in all.
        for (int i = 0; i < 6; i++) {
            sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    /** Runs the main thread until the condition holds, for up to five seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        // The condition is checked before each sleep, so a condition that already holds costs no
        // wait.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Checked once more after the loop, so a condition that became true during the last idle
        // still passes.
        assertTrue("waited five seconds", condition.getAsBoolean());
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
