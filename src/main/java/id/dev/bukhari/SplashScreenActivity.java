/*
 * Shows a splash layout while it prepares the app's encrypted database, registers for billing and
 * decides which screen comes next. onCreate reads preferences and the launching intent and creates
 * the billing client with the activity as purchase listener. It then starts a background thread
 * that runs initDatabase, waits one second and calls either openNextScreen or openMainScreen. The
 * fields filled in onCreate (helper, preferences, currentUser, intent, extras) are read later by
 * those static methods, so onCreate must run first. Purchase results arrive in h, which records
 * whether a purchase is held under the "google_purchase" preference.
 */
package id.dev.bukhari;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import d.a.a.a.a_2;
import d.a.a.a.c_2;
import d.a.a.a.d_2;
import d.a.a.a.g_2;
import d.a.a.a.h_2;
import d.a.a.a.i_2;
import d.a.a.a.j_2;

import id.dev.bukhari.billing.SplashBillingListener;
import id.dev.bukhari.billing.SplashIgnoredListener;

import app.common.DatabaseHelper;
import app.common.HadithUtils;
import app.common.PreferenceManager;

import id.dev.bukhari.activity.kitab_garnovia.GarnoviaDetailActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class SplashScreenActivity extends AppCompatActivity implements i_2 {

    @BindView(R.id.txt_title_apps)
    public TextView txtTitleApps;
    /**
     * The activity itself, passed wherever a Context or Activity is needed.
     */
    public android.app.Activity context = this;
    public DatabaseHelper database;
    public c_2 billingClient;
    public HadithUtils helper;
    public PreferenceManager preferences;
    /**
     * Filled with five product ids in onCreate.
     */
    public List<String> skuIds = new ArrayList<>();
    public List<j_2> skuDetailsList = new ArrayList<>();
    public FirebaseAuth mAuth;
    public FirebaseUser currentUser;
    public Intent intent;
    public Bundle extras;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.txt_prepare_data_splash)
    public TextView txtPrepareDataSplash;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);

        helper = new  HadithUtils();
        preferences = new PreferenceManager(context);
        mAuth = FirebaseAuth.getInstance();
        // Read once here, so openNextScreen only opens the detail screen when a user was already
        // signed in at this moment.
        currentUser = mAuth.getCurrentUser();
        intent = getIntent();
        // May be null when the intent carries no extras; openNextScreen reads it only after the
        // thread has checked that both needed keys exist.
        extras = intent.getExtras();

        // The key is the database file name without its extension, "garnovia_bukhari_2". On the
        // first launch the flag is unset, so the preparing-data text shows instead of the title.
        // The flag is stored at once, so every later launch shows the title.
        if (!preferences.getBoolean2("garnovia_bukhari_2.db".replace(".db","")))
        {
            txtPrepareDataSplash.setVisibility(View.VISIBLE);
            txtTitleApps.setVisibility(View.GONE);

            preferences.putBoolean("garnovia_bukhari_2.db".replace(".db",""),true);
        }
        else
        {
            txtPrepareDataSplash.setVisibility(View.GONE);
            txtTitleApps.setVisibility(View.VISIBLE);
        }

        if (!preferences.getBoolean2("night_mode"))
        {
            // light mode
        }
        else
        {
            // night mode
        }

        // Passes the stored night-mode flag on to HadithUtils.
        helper.setNightMode(preferences.getBoolean2("night_mode"));

        skuIds.add("donasi");
        skuIds.add("remove_ads");
        skuIds.add("remove_ads_3");
        skuIds.add("remove_ads_6");
        skuIds.add("remove_ads_12");

        // Billing client with this activity as the purchases listener
        Activity activity = context;
        if (activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        // The activity is passed as the listener, so purchase updates reach h below.
        billingClient = new d_2(null, activity, this);
        // Called with a SplashBillingListener that holds this activity.
        billingClient.e(new SplashBillingListener(SplashScreenActivity.this));

        // Color progres bar
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#FFFFFF"), android.graphics.PorterDuff.Mode.SRC_ATOP);

        // Database work and the pause run off the main thread so the splash layout can draw;
        // navigation is started from this thread once they end.
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    initDatabase(SplashScreenActivity.this);
                    Thread.sleep(1000);

                    // openNextScreen needs both extras; if either is missing the app goes straight
                    // to MainActivity.
                    if (intent.hasExtra("id_imam") && (intent.hasExtra("id")))
                    {
                        logDeviceInfo(SplashScreenActivity.this);
                        openNextScreen(SplashScreenActivity.this);
                    }
                    else
                    {
                        openMainScreen(SplashScreenActivity.this);
                    }
                }
                catch (InterruptedException e) {
                    e.printStackTrace();
                    // An interrupted sleep still leads to the main screen, so the user is not left
                    // on the splash.
                    openMainScreen(SplashScreenActivity.this);
                }
            }
        };
        thread.start();

    }

    @Override
    public void h(g_2 billingResult, List<h_2> purchases) {
        // The flag is set true only when the code is 0 and the list is non-null; any other result
        // stores false.
        int responseCode = billingResult.a;
        if (responseCode == 0 && purchases != null) {
            // Every purchase writes the same preference, so with several purchases the last one in
            // the list decides the stored value; a non-null empty list writes nothing.
            for (h_2 purchase : purchases) {

                // A missing purchaseState reads as 1; only a state of 4 counts as not purchased.
                int purchaseState = purchase.c.optInt("purchaseState", 1);
                boolean isPurchased = purchaseState != 4;

                if (isPurchased) {
                    // When purchase.c() is false, the token is sent through billingClient.a; the
                    // flag is stored true before that call, whatever its result.
                    if (!purchase.c()) {
                        String purchaseToken = purchase.a();
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        a_2 acknowledgePurchaseParams = new a_2();
                        acknowledgePurchaseParams.a = purchaseToken;
                        SplashIgnoredListener acknowledgePurchaseResponseListener = new SplashIgnoredListener(SplashScreenActivity.this);

                        preferences.putBoolean("google_purchase",true);
                        billingClient.a(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
                    } else {
                        preferences.putBoolean("google_purchase",true);
                    }
                } else {
                    preferences.putBoolean("google_purchase",false);
                }
            }
        } else {
            preferences.putBoolean("google_purchase",false);
        }
    }

    /**
     * Open Main Screen
     */
    public static void openMainScreen(SplashScreenActivity activity) {
        // Builds the intent from the application context, then finishes the splash so Back does
        // not return to it.
        Intent i_main = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(i_main);
        activity.finish();
    }

    /**
     * Initialize db
     */
    public static void initDatabase(SplashScreenActivity activity) {
        // The helper is stored on the activity. The database is copied only when checkDatabase
        // reports it absent, and it is closed after the copy.
        activity.database = new DatabaseHelper(activity);
        new HadithUtils();
        // SQLCipher's native libraries must be loaded before any encrypted database is opened.
        SQLiteDatabase.loadLibs(activity.database.context);
        if (!activity.database.checkDatabase()) {
            try {
                activity.database.copyDatabase();
            } catch (IOException ioe) {
                // A copy failure is rethrown as an Error, which the splash thread's
                // InterruptedException handler does not catch.
                throw new Error("Error copying database");
            }
            activity.database.close();
        }
    }

    /**
     * Log Device Information
     */
    public static void logDeviceInfo(SplashScreenActivity activity) {
        String brand, model, version;
        // Stays "default" if reading the build fields throws; otherwise it becomes brand, model
        // and release joined by "|".
        String bmv = "default";
        try
        {
            brand = Build.BRAND;
            model = Build.MODEL;
            version = Build.VERSION.RELEASE;
            bmv = brand+"|"+model+"|"+version;
        } catch (Exception e) {
        }
        // Logged under the event name "log_fcm_open" with an empty last argument.
        activity.helper.logButtonClick(activity.context,"log_fcm_open",bmv,"");
    }

    /**
     * Open Next Screen
     */
    public static void openNextScreen(SplashScreenActivity activity) {
        // Only a signed-in user whose "main_url" config is not "AHA" is taken to the detail
        // screen; every other case opens MainActivity with fcm set to "0".
        if (activity.currentUser != null)
        {
            if (!activity.preferences.getConfigString("main_url").equals("AHA"))
            {
                Intent i_next;
                String str_exist_id_imam = activity.extras.getString("id_imam");
                String string_exist_id = activity.extras.getString("id");

                // Both ids are parsed with Integer.valueOf, so a non-numeric extra throws
                // NumberFormatException here.
                int min_row_id = activity.helper.getKitabStartId(Integer.valueOf(str_exist_id_imam));
                int max_row_id = activity.helper.getKitabEndId(Integer.valueOf(str_exist_id_imam));
                // The target's offset within its book: for id 157 in a book whose start id is 150,
                // the position is 7.
                int id_fcm = Integer.valueOf(string_exist_id) - min_row_id;
                String string_position = String.valueOf(id_fcm);

                if (activity.intent.hasExtra("garnovia"))
                {
                    // The "garnovia" extra is copied into preferences only while
                    // getConfigString("garnovia") equals "AHA".
                    if (activity.preferences.getConfigString("garnovia").equals("AHA"))
                    {
                        String garnovia = activity.extras.getString("garnovia");
                        activity.preferences.putString("garnovia", garnovia);
                    }
                }

                i_next = new Intent(activity.getApplicationContext(), GarnoviaDetailActivity.class);
                i_next.putExtra("nama_imam",activity.helper.getHadithBookName(Integer.valueOf(str_exist_id_imam)));
                i_next.putExtra("id_imam",str_exist_id_imam);
                i_next.putExtra("id_kitab",activity.extras.getString("id_kitab"));
                i_next.putExtra("fcm","0");
                i_next.putExtra("min_row_id",String.valueOf(min_row_id));
                i_next.putExtra("max_row_id",String.valueOf(max_row_id));
                // The row range and the position are passed as strings, not ints.
                i_next.putExtra("position",string_position);

                activity.startActivity(i_next);
            }
            else
            {
                Intent i_next = new Intent(activity.getApplicationContext(), MainActivity.class);
                i_next.putExtra("fcm","0");
                activity.startActivity(i_next);
            }

        }
        else
        {
            Intent i_next = new Intent(activity.getApplicationContext(), MainActivity.class);
            i_next.putExtra("fcm","0");
            activity.startActivity(i_next);
        }
        // Finishes on every branch, so the splash leaves the back stack.
        activity.finish();
    }
}
