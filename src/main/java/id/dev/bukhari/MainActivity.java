/*
 * Shows a home grid of six buttons, keeps app configuration up to date and links Google sign-in to
 * Firebase Auth. onCreate binds views and helpers, loads a banner ad, registers remote-config
 * defaults and starts an update check, builds the button list, prepares sign-in options and
 * reports device properties once. onStart records whether the device is offline, subscribes to two
 * topics and calls updateUi, which may reload the config_apps node before installing the button
 * adapter. Sign-in results arrive in onActivityResult, pass through firebaseAuthWithGoogle and end
 * in updateUi again, while onBackPressed either asks for a rating or requires a second press to
 * exit.
 */
package id.dev.bukhari;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import e.a.a.home.menu.HomeButtonAdapter;
import app.common.DatabaseHelper;
import app.common.HadithUtils;
import app.common.PreferenceManager;
import app.common.UpdateCheckListener;
import app.shared.common.util.decoration.SpacingItemDecoration;

import id.dev.bukhari.model.ButtonHome;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    public DatabaseHelper appSettings;
    public Boolean firestoreMode;
    public Bundle launchExtras;
    public Intent launchIntent;
    public FirebaseAuth auth;
    public HadithUtils appHelper;
    public PreferenceManager prefs;
    @BindView(R.id.ad_container) public FrameLayout adContainer;
    @BindView(R.id.main_menu) public RelativeLayout mainMenu;
    @BindView(R.id.btn_main_modul) public LinearLayout btnMainModul;
    @BindView(R.id.recyclerview_button) public RecyclerView recyclerviewButton;
    public List<ButtonHome> buttons = new ArrayList<>();
    public RecyclerView.Adapter adapter;
    public Activity activity = this;
    /**
     * Static, so it is shared across instances, and it is reset on every onStart from the active
     * network state.
     */
    public static boolean isOffline;
    public String appsId = "", domain = "", domainDrc = "";
    /**
     * Set by the first back press and cleared two seconds later by a posted Runnable; a second
     * press while it is set finishes the activity.
     */
    public boolean backPressedOnce = false;
    public Boolean initialized = false;

    /**
     * Shows a loading dialog, turns the account's ID token into a Firebase credential and signs
     * in; the completion callback runs on this activity, passes the signed-in user, or null on
     * failure, to updateUi, then dismisses the dialog.
     */
    public final void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        appHelper.showLoading(this, "Mohon Tunggu");
        Log.d("GoogleActivity", "firebaseAuthWithGoogle:" + acct.getId());
        // Only the ID token requested by the sign-in options in onCreate is used; the access-token
        // argument is null.
        GoogleAuthCredential credential = new GoogleAuthCredential(acct.getIdToken(), null);
        auth.signInWithCredential(credential).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                FirebaseUser user = null;
                if (task.isSuccessful()) {
                    task.getResult().getUser().getUid();
                    Log.d("GoogleActivity", "signInWithCredential:success");
                    user = auth.getCurrentUser();
                } else {
                    Toast.makeText(activity, "Authentication Failed.", Toast.LENGTH_SHORT).show();
                }
                updateUi(user);
                appHelper.dismissProgress();
            }
        });
    }

    /**
     * Installs a fresh HomeButtonAdapter over the same button list in every branch. For a
     * signed-in user it first checks whether the stored config is stale: when device_url_config is
     * below server_url_config, or main_url still holds the marker string, it reads the config_apps
     * node once before installing the adapter.
     */
    public void updateUi(FirebaseUser currentUser) {
        appHelper.getUrlSession(activity);
        if (currentUser != null) {
            int serverUrlConfig = prefs.getInt2("server_url_config");
            int deviceUrlConfig = prefs.getInt2("device_url_config");
            String mainUrl = prefs.getConfigString("main_url");
            // With server config 3 and device config 2 a reload runs and stores device_url_config
            // as 3, so the next call takes the else branch unless main_url still holds the marker.
            if (deviceUrlConfig < serverUrlConfig || mainUrl.equals("AHA")) {
                //show modal loading
                appHelper.showLoading(activity, getString(R.string.dialog_wait_message));
                // set dummy url
                prefs.putString("url_dzikir", "AHA");
                // These keys receive the same marker string that the main_url check above looks
                // for.
                prefs.putString("garnovia", "AHA");
                prefs.putString("belvilor_najah", "AHA");
                prefs.putString("eldaza_sunnah", "AHA");

                // A single-value listener reads the node once and does not stay attached; on
                // cancellation only the loading dialog is dismissed, so no adapter is installed in
                // that case.
                FirebaseDatabase.getInstance().getReference().child("config_apps").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(DatabaseError configError) {
                        appHelper.dismissProgress();
                    }
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        appsId = snapshot.child("apps_id").getValue().toString();
                        domain = snapshot.child("domain").getValue().toString();
                        domainDrc = snapshot.child("domain_drc").getValue().toString();
                        firestoreMode = ((Boolean) snapshot.child("firestore_mode").getValue()).booleanValue();
                        prefs.putString("main_url", domain);
                        prefs.putString("drc_url", domainDrc);
                        prefs.putString("apps_id", appsId);
                        prefs.putBoolean("firestore_mode", firestoreMode);
                        // Storing the server's config number, read before the request and captured
                        // by this callback, marks the local config as current.
                        prefs.putInt("device_url_config", serverUrlConfig);
                        adapter = new HomeButtonAdapter(activity, buttons, currentUser);
                        adapter.notifyDataSetChanged();
                        recyclerviewButton.setAdapter(adapter);
                        appHelper.dismissProgress();
                    }
                });
            } else {
                adapter = new HomeButtonAdapter(activity, buttons, currentUser);
                adapter.notifyDataSetChanged();
                recyclerviewButton.setAdapter(adapter);
                appHelper.dismissProgress();
            }
        } else {
            // A signed-out user gets an adapter built with a null user, and no loading dialog is
            // dismissed here.
            adapter = new HomeButtonAdapter(activity, buttons, currentUser);
            adapter.notifyDataSetChanged();
            recyclerviewButton.setAdapter(adapter);
        }
    }
    @Override
    public void onBackPressed() {
        // Once the first-open flag is set and no rating has been recorded, every back press shows
        // the rating dialog instead of exiting.
        if(prefs.getBoolean2("user_not_first_open") && !prefs.getBoolean2("user_rate"))
            appHelper.showRateDialog(activity);
        else {
            if (backPressedOnce) {
                BackPressHelper.onExit();
                // The first-open flag is set on the first exit, which enables the rating prompt on
                // later back presses.
                if(!prefs.getBoolean2("user_not_first_open"))
                    prefs.putBoolean("user_not_first_open", true);
                finish();
            } else {
                this.backPressedOnce = true;
                Toast.makeText(this, "Tekan sekali lagi untuk keluar.", Toast.LENGTH_SHORT).show();
                // The flag clears after 2000 ms, so both presses must fall within two seconds.
                new Handler().postDelayed(new Runnable() {public void run() { backPressedOnce=false;} }, 2000);
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind has to follow setContentView and come before adContainer and
        // recyclerviewButton are used below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        appHelper = new HadithUtils();
        prefs = new PreferenceManager(activity);
        appSettings = new DatabaseHelper(activity);
        initialized = appSettings.isInitialized();
        launchIntent = getIntent();
        launchExtras = launchIntent.getExtras();
        appHelper.loadAd(this.activity, getString(R.string.banner_ad_id), null, adContainer, null, null, null);

        // Remote config settings and in-app defaults, then the update check.
        FirebaseRemoteConfig remoteConfig = appHelper.remoteConfig;
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // Sets the default minimum fetch interval to 3600 seconds; the fetch below passes zero and
        // so is not held back by it.
        settingsBuilder.setMinimumFetchIntervalInSeconds(3600L);
        FirebaseRemoteConfigSettings settings = settingsBuilder.build();
        remoteConfig.setConfigSettingsAsync(settings);
        HashMap<String, Object> defaults = new HashMap<>();
        defaults.put("app_url_version", "1");
        String versionCode = "9999";
        try {
            versionCode = String.valueOf(215);
        } catch (Exception e) {
            // keeps the fallback version code
        }
        defaults.put("app_version_code", versionCode);
        defaults.put("app_force_update", "1");
        defaults.put("app_update_desc", activity.getString(R.string.dialog_update_desc));
        defaults.put("eldaza_sunnah", "1");
        defaults.put("belvilor_najah", "1");
        defaults.put("kitab_garnovia", "1");
        defaults.put("selmebex", "1");
        defaults.put("abdul_somad", "1");
        defaults.put("dzikir_tahlil", "1");
        // Defaults are set before the fetch, so keys read without a successful fetch fall back to
        // these values.
        remoteConfig.setDefaultsAsync(defaults);
        // Fetch completion goes to UpdateCheckListener, registered against this activity.
        remoteConfig.fetch(0L).addOnCompleteListener(activity, new UpdateCheckListener(appHelper, activity));

        final int[] iconButton = {R.drawable.png_button_garnovia, R.drawable.png_button_safinatunnajah, R.drawable.png_button_sunnah, R.drawable.png_button_dzikir, R.drawable.png_button_other, R.drawable.png_button_setting};
        buttons.add(new ButtonHome(iconButton[0], "Kitab\nGarnovia", 1));
        buttons.add(new ButtonHome(iconButton[1], "Belvilor\nNajah", 3));
        buttons.add(new ButtonHome(iconButton[2], "Eldaza\nSunnah", 4));
        buttons.add(new ButtonHome(iconButton[3], "Dzikir &\nTahlil", 2));
        buttons.add(new ButtonHome(iconButton[4], "Aplikasi\nLainnya", 98));
        buttons.add(new ButtonHome(iconButton[5], "Pengaturan\nAplikasi", 99));
        recyclerviewButton.setHasFixedSize(true);
        // Three columns put the six buttons in two rows; the fixed-size flag tells RecyclerView
        // that adapter changes do not alter its own size.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        recyclerviewButton.setLayoutManager(mLayoutManager);
        recyclerviewButton.addItemDecoration(new SpacingItemDecoration(8));

        // Sign-in options based on the defaults, requesting an ID token for the web client.
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
        String webClientId = getString(R.string.default_web_client_id);
        // The ID token requested here is what firebaseAuthWithGoogle later exchanges for a
        // Firebase credential.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(defaultOptions).requestIdToken(webClientId)
                .requestEmail().build();
        new GoogleSignInClient(this, gso);
        auth = FirebaseAuth.getInstance();

        // Properties are reported at most once: the send_properties flag is written to the
        // my_properties preferences on both the success and the exception path, so a failure is
        // not retried.
        if(!prefs.getBoolean2("send_properties")) {
            try {
                String device = Build.BRAND + "|" + Build.MODEL;
                String release = Build.VERSION.RELEASE;
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                float density = activity.getResources().getDisplayMetrics().density;
                float height = metrics.heightPixels;
                float width = metrics.widthPixels;
                // The value joins brand, model, density, width and height in dp, and release with
                // pipes; dp is pixels divided by density and rounded, so 1080 px at density 2.75
                // gives 393.
                appHelper.setUserProperty(activity, "device_properties",
                        device + "|" + String.valueOf(density) + "|" + String.valueOf(Math.round(width / density)) + "|"
                        + String.valueOf(Math.round(height / density)) + "|" + release);
                SharedPreferences.Editor editor = activity.getSharedPreferences("my_properties", MODE_PRIVATE).edit();
                editor.putBoolean("send_properties", true);
                editor.commit();
            } catch (Exception e) {
                SharedPreferences.Editor editor = activity.getSharedPreferences("my_properties", MODE_PRIVATE).edit();
                editor.putBoolean("send_properties", true);
                editor.commit();
            }
        }
        if(launchIntent.hasExtra("fcm")) {
            appHelper.showCloseDialog(activity, 7);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // auth is assigned in onCreate, which runs before onStart.
        FirebaseUser currentUser = auth.getCurrentUser();
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A missing network or one that is not connected counts as offline.
        isOffline = network == null || !network.isConnected();
        appHelper.subscribeToTopic("garnovia_harian");
        appHelper.subscribeToTopic("garnovia_pilihan");
        // Runs on every start, so the adapter is rebuilt each time the activity becomes visible.
        updateUi(currentUser);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code is handled; a failed sign-in is logged and the screen is
        // refreshed for a signed-out user.
        if (requestCode == 9001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                firebaseAuthWithGoogle(account);
            } catch (ApiException e) {
                Log.w("GoogleActivity", "Google sign in failed", e);
                updateUi(null);
            }
        }
    }
}
