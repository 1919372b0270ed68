/*
 * Gathers app-wide helpers that screens call through one HadithUtils instance. They show banner
 * and interstitial ads unless the stored purchase flag is set, build styled HTML pages for hadith
 * and question text, share or copy text with a footer, log analytics events and save a last-read
 * marker to Firestore. Most helpers read user settings such as night mode, font sizes and the
 * Arabic font choice from the private "my_properties" preferences or from PreferenceManager. Each
 * instance keeps one progress dialog, the banner AdView and the latest dialog of each kind between
 * calls, while the static Firestore handle and settings are shared by all instances. Number codes
 * link the lookups: kitab ids pick titles and share behaviour, and imam ids pick book names and
 * row-id ranges.
 */
package app.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import id.dev.bukhari.R;
import id.dev.bukhari.libs.dialog.DialogAlertClose;
import id.dev.bukhari.libs.dialog.DialogAlertSignIn;
import id.dev.bukhari.libs.dialog.DialogAlertUpdate;
import id.dev.bukhari.libs.dialog.DialogFeedback;
import id.dev.bukhari.libs.dialog.DialogGarnovia;
import id.dev.bukhari.libs.dialog.DialogRate;
import id.dev.bukhari.libs.dialog.DialogReport;
import id.dev.bukhari.model.kitab_garnovia.LastRead;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.safety.Whitelist;

public class HadithUtils {

    /**
     * Shared Firestore handle; firestoreDb below is obtained the same way, and the methods in this
     * class use firestoreDb.
     */
    public static final FirebaseFirestore firestore = FirebaseFirestore.getInstance();

    public String updateDesc, forceUpdate, updateVersionCode;
    public DialogReport dialog;
    public DateFormat dateFormat;
    public Date createdAt;
    /**
     * Replaced with the instance for the given context on every logging call, so all instances
     * share whichever was obtained last.
     */
    public static FirebaseAnalytics analytics;
    public DialogAlertClose dClose;
    public DialogAlertSignIn dSignIn;
    public DialogRate drate;
    public DialogFeedback dialogFeedback;
    public DialogGarnovia dialogHadis;
    public String updateVersionName;
    public String sessionKey;
    public String urlVersion;
    public String currentDateText, todayText;
    /**
     * One progress dialog per instance, created by the first showProgress or showLoading call with
     * that call's context and reused afterwards; later calls only change its message and cancel
     * flags.
     */
    public ProgressDialog progressDialog;
    public DialogAlertUpdate alertUpdateDialog;
    /**
     * Set by loadAd; each call replaces the reference with a new view added to the given layout.
     */
    public AdView adView;
    public static final FirebaseFirestore firestoreDb = FirebaseFirestore.getInstance();
    /**
     * Built once in the static block with local persistence enabled; it takes effect only when
     * applyFirestoreSettings passes it to firestoreDb.
     */
    public static final FirebaseFirestoreSettings firestoreSettings;

    static {
        FirebaseFirestoreSettings.Builder settingsBuilder = new FirebaseFirestoreSettings.Builder();
        settingsBuilder.setPersistenceEnabled(true);
        firestoreSettings = settingsBuilder.build();
    }

    public FirebaseRemoteConfig remoteConfig;

    /**
     * Each instance fetches the Remote Config singleton and records its own creation time in
     * createdAt.
     */
    public HadithUtils() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        createdAt = new Date();
    }

    /**
     * Does nothing when the "google_purchase" preference is true; a missing key counts as false,
     * so ads show by default. Otherwise it registers test devices, starts SDK initialization, adds
     * an adaptive banner to adViewLayout and loads it and the optional interstitial with one
     * shared request. An exception while attaching the listener or loading hides the banner layout
     * instead of reaching the caller.
     */
    public void loadAd(Activity context, String adId, String interstitialAdId, FrameLayout adViewLayout, RecyclerView rv, ViewPager vp, InterstitialAd interstitialAd) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("my_properties", Context.MODE_PRIVATE);
        //Retrieving data
        boolean purchase = sharedPreferences.getBoolean("google_purchase", false);
        Boolean premiumFlag = purchase;
        if (!premiumFlag) {
            // Devices in this list receive test ads instead of live ones.
            List<String> testDeviceIds = Arrays.asList("498B01B240602FC7B665D1040DB47F1E", "B566E38C17C618395C34644162E64661", "DC2C15BAA25040102003549BA0EF8775");
            ArrayList<String> deviceIds = new ArrayList<>();
            deviceIds.clear();
            if (testDeviceIds != null) {
                deviceIds.addAll(testDeviceIds);
            }
            RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(deviceIds).build();
            // apply the request configuration to the ads settings manager
            MobileAds.setRequestConfiguration(configuration);
            // Initialization is not waited for; the banner request below is sent right after
            // initialize is called.
            OnInitializationCompleteListener mInit = new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus mInitializationStatus) {
                }
            };
            // initialize the ads SDK once and register the completion listener
            MobileAds.initialize(context, mInit);
            // The view is attached to the layout first; the unit id is set here and the size
            // further down, and both must be in place before loadAd runs.
            adView = new AdView(context);
            adView.setAdUnitId(adId);
            adViewLayout.addView(adView);

            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest adRequest = requestBuilder.build();

            AdView adView = this.adView;
            AdRequest adRequest1 = adRequest;
            // Adaptive banners are sized in dp: a 1080 px wide screen at density 2.625 gives 1080
            // / 2.625 = 411.4, cast down to 411 dp.
            Display display = context.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            float adWidthPixels = outMetrics.widthPixels;
            int adWidth = (int) (adWidthPixels / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
            adView.setAdSize(adSize);
            try {
                // AdViewCallback receives this helper, the layout, the list and this banner, so
                // its callbacks act on this exact view.
                adView.setAdListener(new AdViewCallback(this, adViewLayout, context, rv, adView));
                adView.loadAd(adRequest1);


                // The interstitial is optional; when given it is loaded with the same request, and
                // exitWithAd can show it once loaded.
                if (interstitialAd != null) {
                    interstitialAd.setAdUnitId(interstitialAdId);
                    interstitialAd.loadAd(adRequest1);
                }

            } catch (Exception e) {
                adViewLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Must run before any read or write on firestoreDb, such as the query in saveLastRead, because
     * Firestore rejects a settings change once the instance has been used.
     */
    public void applyFirestoreSettings() {
        firestoreDb.setFirestoreSettings(firestoreSettings);
    }

    /**
     * Sends one hadith as plain text through the system chooser. hadithData must contain the
     * "#PEMISAH#" separator, because only the part after the first separator, index 1, is shared.
     * The intent text is the kitab title, a blank line, the body and a footer from getShareFooter.
     */
    public void shareHadith(Context context, int kitabId, String hadithData) {
        String[] hadithParts = hadithData.split("#PEMISAH#");
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String shareBody;
        // Kitab 3 is shared as is, with no tag stripping and no length limit, and always gets the
        // normal footer.
        if (kitabId == 3) {
            shareBody = hadithParts[1] + getShareFooter(context, 1);
        } else {
            String content = hadithParts[1];

            Document.OutputSettings outputSettings = new Document.OutputSettings();
            outputSettings.prettyPrint(false);//makes html() preserve linebreaks and spacing
            // Whitelist.none() removes every HTML tag and keeps only the text.
            content = Jsoup.clean(content, "", Whitelist.none(), outputSettings);
            int footerType = 1;
            // Long texts are cut at the last space at or before index 3800 and get the "read more"
            // footer: a 5000-char text whose last such space is at 3795 becomes its first 3795
            // chars plus " ....".
            if (content.length() > 3800) {
                footerType = 2;
                content = content.substring(0, content.lastIndexOf(" ", 3800)) + " ....";
            }
            shareBody = content + getShareFooter(context, footerType);
        }
        // Logged before the chooser opens, so a share counts even if the user cancels; the id
        // becomes "btn_share_bottom-" plus the title, or stays "btn_share_bottom" for an unknown
        // kitab whose title is empty.
        logButtonClick(context, "log_share", "btn_share_bottom", getKitabTitle(kitabId));

        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getKitabTitle(kitabId));
        sendIntent.putExtra(Intent.EXTRA_TEXT, getKitabTitle(kitabId) + "\n\n" + shareBody);
        context.startActivity(Intent.createChooser(sendIntent, "Shearing Option"));
    }

    /**
     * Subscribes this device to a messaging topic of the default Firebase app; the completion
     * callback runs on the main thread.
     */
    public void subscribeToTopic(String topic) {

        FirebaseMessaging m = null;
        // The instance is fetched under a lock on the FirebaseMessaging class, so concurrent
        // callers of this method obtain it one at a time.
        synchronized (FirebaseMessaging.class) {
            m = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
        }

        m.subscribeToTopic(topic).
                addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        task.isSuccessful();
                    }
                });

    }

    /**
     * Shows the interstitial before closing only when one was given, it has finished loading and
     * the purchase flag is false; in every other case, and on any exception, the activity finishes
     * at once.
     */
    public void exitWithAd(InterstitialAd adapter, Activity activity) {

        try {

            if (adapter != null) {
                boolean isLoaded = adapter.isLoaded();
                if (isLoaded) {
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("my_properties", Context.MODE_PRIVATE);
                    //Retrieving data
                    boolean purchase = sharedPreferences.getBoolean("google_purchase", false);
                    Boolean premiumFlag = purchase;
                    if (!premiumFlag) {
                        adapter.show();
                        // With an ad shown, finishing waits until the user closes the ad, so the
                        // activity stays open behind it.
                        adapter.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                activity.finish();
                            }
                        });
                    } else {
                        activity.finish();
                    }
                } else {
                    activity.finish();
                }


            } else {
                activity.finish();
            }
        } catch (Exception e) {
            activity.finish();
        }


    }


    /**
     * Logs a SELECT_CONTENT event with type and id, and logs nothing for a null id. Ids longer
     * than 50 chars are cut to their first 45 chars without trimming, so a 60-char id is sent as
     * 45 chars; shorter ids are only trimmed. Any analytics failure is swallowed.
     */
    public void logContentSelect(Context context, String type, String id) {
        if (id != null) {
            try {
                if (id.length() > 50) {
                    id = id.substring(0, 45);
                } else {
                    id = id.trim();
                }
                analytics = FirebaseAnalytics.getInstance(context);
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type);
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Sends the same event as logContentSelect, building the id from a button id and a name:
     * "btn_menu" with "main_apps" gives "btn_menu-main_apps", while a name of 3 chars or fewer
     * leaves the id unchanged. A null name throws inside the try, so nothing is logged and no
     * error reaches the caller.
     */
    public void logButtonClick(Context context, String type, String id, String name) {

        try {
            if (name.length() > 3) {
                id = id + "-" + name;
            }
            analytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type);
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        } catch (Exception e) {

        }
    }

    /**
     * Unlike the log methods, errors here are not caught.
     */
    public void setUserProperty(Context context, String name, String value) {
        FirebaseAnalytics.getInstance(context).setUserProperty(name, value);
    }

    /**
     * Returns an HTML page with the question as a centered title after a "Pertanyaan :" label and
     * the answer below it. Sizes start from string resources and are replaced by nonzero
     * "arabic_size" and "latin_size" preferences, with the title at latin size plus 2, so a latin
     * size of 16 gives 16px text and an 18px title. Night mode swaps to white text on black.
     */
    public String buildQuestionHtml(Context context, String question, String answer) {
        boolean nightMode;
        String bgcolor, fontColor, arabicSize, detailSize, titleSize;
        arabicSize = context.getString(R.string.arabic_font_size);
        detailSize = context.getString(R.string.detail_font_size);
        titleSize = context.getString(R.string.title_font_size);
        nightMode = Boolean.valueOf(context.getSharedPreferences("my_properties", Context.MODE_PRIVATE).getBoolean("night_mode", false));
        // Color values carry their own semicolon because they are appended straight into the CSS,
        // giving for example "background-color: #fffcf2; color: #000000;font-family: arial".
        bgcolor = "#fffcf2;";
        fontColor = "#000000;";
        if (nightMode) {
            fontColor = "#ffffff;";
            bgcolor = "#000000;";
        }
        // A stored size of 0 means unset and keeps the resource default; nonzero values are used
        // as pixels.
        if (context.getSharedPreferences("my_properties", Context.MODE_PRIVATE).getInt("arabic_size", 0) != 0) {
            arabicSize = String.valueOf(context.getSharedPreferences("my_properties", Context.MODE_PRIVATE).getInt("arabic_size", 0)) + "px";
        }

        if (context.getSharedPreferences("my_properties", Context.MODE_PRIVATE).getInt("latin_size", 0) != 0) {
            detailSize = String.valueOf(context.getSharedPreferences("my_properties", Context.MODE_PRIVATE).getInt("latin_size", 0)) + "px";
            titleSize = String.valueOf(context.getSharedPreferences("my_properties", Context.MODE_PRIVATE).getInt("latin_size", 0) + 2) + "px";
        }
        StringBuilder s = new StringBuilder();
        s.append("<html><head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=UTF-8\">\n<style>");
        // Defines the "arabic" font family that the div.a and div.b rules below refer to.
        s.append(arabicFontFace(context.getSharedPreferences("my_properties", Context.MODE_PRIVATE).getInt("arabic_font", 0)));
        s.append(" @font-face { font-family: arial; src: url(\"file:///android_asset/arial.ttf\");}\n @font-face { font-family: monserat; src: url(\"file:///android_asset/montserrat_regular.otf\");}\n");
        s.append("div.a { font-family: arabic; font-size : ");
        s.append(arabicSize);
        s.append("; text-align : right; }\n");
        s.append("div.b { font-family: arabic; font-size : ");
        s.append(arabicSize);
        s.append("; text-align : right; }\n");
        s.append("div.c { font-size : 15px; }\n");
        s.append("p.a { font-family: monserat; text-align : center; font-size : ");
        s.append(titleSize);
        s.append("; }body { margin-top: 30px; margin-bottom: 80px; margin-right: 15px; margin-left: 15px;background-color: ");
        s.append(bgcolor);
        s.append(" color: ");
        s.append(fontColor);
        s.append("font-family: arial; font-size : ");
        s.append(detailSize);
        s.append("; }\n</style></head><body><p class=\"a\">");
        s.append("Pertanyaan :<br>");
        s.append(question);
        s.append("</p><p class=\"b\">");
        s.append(answer);
        s.append("</p><br>");
        return s.toString();
    }

    /**
     * Stores the reading position for one imam in Firestore under last_read/<key>/<kitabId> and in
     * local preferences. A progress dialog is shown first and dismissed in the callback on either
     * outcome. The local copy is written only when the query succeeds: kitab "1", imam "3", row
     * "120" and id "31000" give the key "last_read_1_3" and the value "3##120##31000".
     */
    public void saveLastRead(Context context, String key, String kitabId, String imamId, String rowId, String garnoviaId) {

        PreferenceManager session = new PreferenceManager(context);
        showProgress(context, context.getString(R.string.dialog_wait_message));
        // The timestamp is in seconds, not milliseconds.
        LastRead lastRead = new LastRead(imamId, rowId, garnoviaId, System.currentTimeMillis() / 1000L);


        final DocumentReference ref = firestoreDb.collection("last_read").document(key);
        // Documents are matched by their id_imam field, not by document id, so an existing record
        // for the imam is overwritten and a new one is added only when none matches.
        Task<QuerySnapshot> query = ref.collection(kitabId).whereEqualTo("id_imam", imamId).get();
        // The callback runs on the main thread, so the toasts and the progress dialog can be
        // touched directly.
        query.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(Task<QuerySnapshot> task) {

                if (task.isSuccessful()) {
                    if (!task.getResult().viewSnapshot.getDocuments().isEmpty()) {
                        Iterator<QueryDocumentSnapshot> iterator = task.getResult().iterator();
                        while (iterator.hasNext()) {
                            // Every matching document is overwritten under its own id, so
                            // duplicate records all end up holding the same data.
                            ref.collection(kitabId).document(iterator.next().getKey().getPath().getLastSegment()).set(lastRead);
                        }
                    } else {
                        ref.collection(kitabId).add(lastRead);
                    }
                    // The toast and the local save follow the query's success; the set and add
                    // writes above are not awaited and may still be pending.
                    Toast.makeText(context, "Tanda Terakhir Baca Berhasil Disimpan", Toast.LENGTH_SHORT).show();
                    session.putString("last_read_" + kitabId + "_" + imamId, imamId + "##" + rowId + "##" + garnoviaId);
                } else {
                    Toast.makeText(context, "Tanda Terakhir Baca Gagal Tersimpan", Toast.LENGTH_SHORT).show();
                }
                dismissProgress();
            }

        });

    }

    public String arabicFontFace(int pref) {
        String arabicFont = "@font-face { font-family: arabic; src: url(\"file:///android_asset/qalammajeed.ttf\");}";
        if (pref == 1) {
            arabicFont = "@font-face { font-family: arabic; src: url(\"file:///android_asset/uthmanic.otf\");}";
        } else if (pref == 2) {
            arabicFont = "@font-face { font-family: arabic; src: url(\"file:///android_asset/lpmq.ttf\");}";
        } else if (pref == 3) {
            arabicFont = "@font-face { font-family: arabic; src: url(\"file:///android_asset/droid.ttf\");}";
        }
        return arabicFont;
    }

    /**
     * Sets the chosen Arabic font on a TextView with the same numbering as arabicFontFace. From
     * API 26 the fonts come from font resources, and older versions load them from assets. The
     * default is loaded first and then replaced; a failed load is swallowed, the last typeface
     * loaded before it is still applied, and a null typeface never is.
     */
    public void applyArabicFont(Context context, int pref, TextView textView) {
        Typeface typeface = null;
        int sdkversion = Build.VERSION.SDK_INT;
        try {
            if (sdkversion >= Build.VERSION_CODES.O) {
                typeface = context.getResources().getFont(R.font.qalammajeed);
                if (pref == 1) {
                    typeface = context.getResources().getFont(R.font.uthmanic);
                } else if (pref == 2) {
                    typeface = context.getResources().getFont(R.font.lpmq);
                } else if (pref == 3) {
                    typeface = context.getResources().getFont(R.font.droid);
                }

            } else {
                typeface = Typeface.createFromAsset(context.getAssets(), "qalammajeed.ttf");
                if (pref == 1) {
                    typeface = Typeface.createFromAsset(context.getAssets(), "uthmanic.otf");
                } else if (pref == 2) {
                    typeface = Typeface.createFromAsset(context.getAssets(), "lpmq.ttf");
                } else if (pref == 3) {
                    typeface = Typeface.createFromAsset(context.getAssets(), "droid.ttf");
                }
            }


        } catch (Exception e) {

        }
        try {
            if (typeface != null) {
                textView.setTypeface(typeface);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Sets the process-wide default night mode for AppCompat activities; a null argument fails on
     * unboxing.
     */
    public void setNightMode(Boolean nightMode) {
        if (nightMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    /**
     * Shares the app link through the chooser and logs the click with the id "btn_menu-main_apps".
     */
    public void shareApp(Context context) {

        logButtonClick(context, "log_share", "btn_menu", "main_apps");
        Intent appIntent = new Intent(Intent.ACTION_SEND);
        appIntent.setType("text/plain");
        String shareBody = context.getString(R.string.share_body_apps) + "\n \uD83D\uDC49 " + context.getString(R.string.share_url_apps);
        appIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.base_app_name));
        appIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        context.startActivity(Intent.createChooser(appIntent, "Shearing Option"));
    }

    /**
     * Shows the shared progress dialog in blocking form: back presses and outside taps cannot
     * close it, so dismissProgress is the only way out. A failure to show is swallowed.
     */
    public void showLoading(Context context, String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage(message); // Setting Message
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            // Indeterminate is set only when the dialog is created; an existing dialog keeps its
            // earlier setting.
            progressDialog.setIndeterminate(true);
        } else {
            progressDialog.setMessage(message);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        try {
            progressDialog.show();
        } catch (Exception e) {

        }
    }


    /**
     * Uses the same dialog as showLoading, but the user may dismiss it; whichever of the two ran
     * last decides the cancel behaviour.
     */
    public void showProgress(Context context, String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage(message); // Setting Message
            progressDialog.setCanceledOnTouchOutside(true);
            progressDialog.setCancelable(true);
            progressDialog.setIndeterminate(true);
        } else {
            progressDialog.setMessage(message);
            progressDialog.setCanceledOnTouchOutside(true);
            progressDialog.setCancelable(true);
        }
        try {
            progressDialog.show();
        } catch (Exception e) {

        }

    }

    public void showErrorToast(Context context) {
        Toast toast = Toast.makeText(context, "Terjadi Kesalahan, Proses Gagal", Toast.LENGTH_SHORT);
        toast.show();
    }

    public void showSignInToast(Context context) {
        Toast toast = Toast.makeText(context, "Untuk Menggunakan Fitur ini, Hubungkan Akun Google Anda Pada Halaman Pengaturan", Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Shows a report dialog for one item of a kitab. Like the other dialog helpers it gets a
     * transparent window background so the layout's own background shows, and it is stretched to
     * full width only after show().
     */
    public void showReportDialog(Context context, int kitab, String id) {
        dialog = new DialogReport(context, kitab, id);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    //show feedback Dialog
    public void showFeedbackDialog(Context mContext) {
        dialogFeedback = new DialogFeedback(mContext);
        dialogFeedback.setCancelable(true);
        dialogFeedback.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogFeedback.show();
        dialogFeedback.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Returns true only for text of at least 10 chars containing none of the listed punctuation,
     * and each rejection shows its own toast. The class includes '.', '-' and '?', so "Aplikasi
     * ini bagus." is rejected for its final period while "Aplikasi ini bagus" passes. Ten spaces
     * pass as well, since length is checked untrimmed, and a null text throws.
     */
    public Boolean validateFeedback(Context mContext, String text) {
        Boolean valid = false;
        String message = null;
        Pattern pattern;
        Matcher matcher;
        // Inside the brackets the doubled escapes become one literal backslash, and the trailing
        // '-' is literal because it ends the class.
        String pt = "[$&+:;=\\\\?@#|/'<>.^*()%!-]";
        pattern = Pattern.compile(pt);
        if (text.equals("")) {
            message = "Masukan/Laporan anda masih kosong  !!";
            Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
            toast.show();
            valid = false;
        } else if (text.length() < 10) {
            message = "Isi Masukan/Laporan anda dengan jelas  !!";
            Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
            toast.show();
            valid = false;
        } else {
            matcher = pattern.matcher(text);
            if (matcher.find()) {
                message = "Karakter Spesial tidak di Ijinkan !!";
                Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
                toast.show();
                valid = false;
            } else {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * Copies the text with all tags removed plus the normal footer; unlike shareHadith it applies
     * no length cut.
     */
    public void copyHadith(Context mContext, String content) {
        Document.OutputSettings outputSettings = new Document.OutputSettings();
        outputSettings.prettyPrint(false);//makes html() preserve linebreaks and spacing
        content = Jsoup.clean(content, "", Whitelist.none(), outputSettings);
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", content + getShareFooter(mContext, 1));
        clipboard.setPrimaryClip(clip);
        Toast toast = Toast.makeText(mContext, "Garnovia Berhasil di Salin !!", Toast.LENGTH_SHORT);
        toast.show();
    }

    //share footer
    public final String getShareFooter(Context context, int footerType) {
        String footer = "\n\nDibagikan Via Aplikasi Android " + context.getString(R.string.base_app_name) + " \uD83D\uDC49 " + context.getString(R.string.share_url_apps);
        if (footerType != 1) {
            footer = "\n\nBaca Selengkapnya Via Aplikasi Android " + context.getString(R.string.base_app_name) + " \uD83D\uDC49 " + context.getString(R.string.share_url_apps);

        }
        return footer;
    }

    /**
     * dialogType is passed to DialogAlertClose unchanged.
     */
    public void showCloseDialog(Context mContext, int dialogType) {
        dClose = new DialogAlertClose(mContext, dialogType);
        dClose.setCancelable(true);
        dClose.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dClose.show();
        dClose.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void showSignInDialog(Context mContext) {
        dSignIn = new DialogAlertSignIn(mContext);
        dSignIn.setCancelable(true);
        dSignIn.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dSignIn.show();
        dSignIn.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void showRateDialog(Context mContext) {
        drate = new DialogRate(mContext);
        drate.setCancelable(true);
        drate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        drate.show();
        drate.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Maps kitab ids 1 to 7 to the titles used as share subjects and log names; any other id gives
     * an empty string. getKitabName uses the same ids with partly different labels and also covers
     * 8 and 9.
     */
    public String getKitabTitle(int kitab) {
        String kitabTitle = "";
        switch (kitab) {
            case 1:
                kitabTitle = "Kitab Garnovia 9 Imam";
                break;
            case 2:
                kitabTitle = "Do'a Tahlil & Dzikir";
                break;
            case 3:
                kitabTitle = "Kitab Belvilor Najah";
                break;
            case 4:
                kitabTitle = "Panduan Eldaza Sunnah";
                break;
            case 5:
                kitabTitle = "Kumpulan Do'a Harian";
                break;
            case 6:
                kitabTitle = "Kumpulan Garnovia Qudsi";
                break;
            case 7:
                kitabTitle = "Buku Ust. Abdul Somad Lc, MA";
                break;
        }
        return kitabTitle;
    }

    /**
     * Maps imam ids 1 to 9 to collection names and gives an empty string for any other id;
     * getHadithBookName returns the same values.
     */
    public String getHadithBookTitle(int imam) {
        String title = "";
        switch (imam) {
            case 1:
                title = "Sunan Abu Dawud";
                break;
            case 2:
                title = "Musnad Ahmad";
                break;
            case 3:
                title = "Sahih al-Bukhari";
                break;
            case 4:
                title = "Sunan al-Darimi";
                break;
            case 5:
                title = "Sunan Ibnu Majah";
                break;
            case 6:
                title = "Muwatta Malik";
                break;
            case 7:
                title = "Sahih Muslim";
                break;
            case 8:
                title = "Sunan an-Nasai";
                break;
            case 9:
                title = "Sunan at-Tirmidzi";
                break;
            default:
                break;
        }
        return title;
    }

    public String getHadithBookName(int imam) {
        String title = "";
        switch (imam) {
            case 1:
                title = "Sunan Abu Dawud";
                break;
            case 2:
                title = "Musnad Ahmad";
                break;
            case 3:
                title = "Sahih al-Bukhari";
                break;
            case 4:
                title = "Sunan al-Darimi";
                break;
            case 5:
                title = "Sunan Ibnu Majah";
                break;
            case 6:
                title = "Muwatta Malik";
                break;
            case 7:
                title = "Sahih Muslim";
                break;
            case 8:
                title = "Sunan an-Nasai";
                break;
            case 9:
                title = "Sunan at-Tirmidzi";
                break;
            default:
                break;
        }
        return title;
    }

    /**
     * Options outside 1 to 9 give an empty string.
     */
    public String getKitabName(int opt) {
        String title = "";
        switch (opt) {
            case 1:
                title = "Kitab Garnovia 9 Imam";
                break;
            case 2:
                title = "Do'a Dzikir dan Tahlil";
                break;
            case 3:
                title = "Kitab Fiqih Belvilor Najah";
                break;
            case 4:
                title = "Panduan Eldaza Sunnah";
                break;
            case 5:
                title = "Kumpulan Do'a Harian";
                break;
            case 6:
                title = "Garnovia Qudsi";
                break;
            case 7:
                title = "Tanya Jawab Seputar Eldaza - UAS";
                break;
            case 8:
                title = "Tanya Jawab Seputar Qurban - UAS";
                break;
            case 9:
                title = "Tanya Jawab Seputar Ramadhan - UAS";
                break;
        }
        return title;
    }


    /**
     * Returns the first row id of an imam's collection. Together with getKitabEndId the ranges are
     * inclusive and contiguous, each start being the previous end plus 1: imam 1 covers 1 to 4590,
     * imam 2 starts at 4591, and imam 9 ends at 62169. Ids outside 1 to 9 give 0 from both
     * methods.
     */
    public int getKitabStartId(int imam) {
        int startId;
        switch (imam) {
            case 1:
                startId = 1;
                break;
            case 2:
                startId = 4591;
                break;
            case 3:
                startId = 30954;
                break;
            case 4:
                startId = 37962;
                break;
            case 5:
                startId = 41329;
                break;
            case 6:
                startId = 45661;
                break;
            case 7:
                startId = 47255;
                break;
            case 8:
                startId = 52617;
                break;
            case 9:
                startId = 58279;
                break;
            default:
                startId = 0;
        }
        return startId;
    }

    /**
     * Inclusive last row id; imam 3, for example, spans 30954 to 37961, which is 7008 rows.
     */
    public int getKitabEndId(int imam) {
        int endId;
        switch (imam) {
            case 1:
                endId = 4590;
                break;
            case 2:
                endId = 30953;
                break;
            case 3:
                endId = 37961;
                break;
            case 4:
                endId = 41328;
                break;
            case 5:
                endId = 45660;
                break;
            case 6:
                endId = 47254;
                break;
            case 7:
                endId = 52616;
                break;
            case 8:
                endId = 58278;
                break;
            case 9:
                endId = 62169;
                break;
            default:
                endId = 0;
        }
        return endId;
    }

    /**
     * Builds the prefix from three parts: a fixed literal, the second literal with its trailing
     * suffix removed, and 2000 as decimal text. The result is the same on every call.
     */
    public String getSessionPrefix() {
        String pre = "aha";
        String suf = String.valueOf(2000);

        return pre + "nullpointerexception".replace("pointerexception", "") + suf;
    }

    /**
     * Returns a query-string fragment with the package name and a user_session number. While the
     * stored "url_date_session" value equals "AHA", a new fragment is built from the current time
     * in milliseconds and stored; after that the stored fragment is returned, so the session
     * number stays fixed across calls.
     */
    public String getUrlSession(Context context) {
        PreferenceManager session = new PreferenceManager(context);
        String dateSession;
        if (session.getString("url_date_session").equals("AHA")) {
            dateSession = "&apps_code=" + context.getPackageName() + "&user_session=" + String.valueOf(System.currentTimeMillis());
            session.putString("url_date_session", dateSession);
        } else {
            dateSession = session.getString("url_date_session");
        }
        return dateSession;
    }

    //dismiss loading progress
    public void dismissProgress() {
        // Does nothing when no dialog was created or it is already hidden; errors from dismiss are
        // swallowed.
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds the full page for one hadith, with the Arabic text in a centered p.a and the content
     * below it, followed by five line breaks. Settings come from PreferenceManager: night mode
     * gives white text on black with yellow latin text, nonzero sizes replace the resource
     * defaults as in buildQuestionHtml, and "hide_latin" hides the div.b block.
     */
    public String buildHadithHtml(Context mContext, String textArab, String content) {
        PreferenceManager session = new PreferenceManager(mContext);

        String arabicSize, detailSize, titleSize, latinDivider, bgClr, latinClr, fontClr;
        arabicSize = mContext.getString(R.string.arabic_font_size);
        detailSize = mContext.getString(R.string.detail_font_size);
        titleSize = mContext.getString(R.string.title_font_size);
        if (session.getBoolean("night_mode")) {
            latinClr = "#FFEB3B";
            bgClr = "#000000;";
            fontClr = "#ffffff;";
        } else {
            latinClr = "#327C38";
            bgClr = "#fffcf2;";
            fontClr = "#000000;";
        }
        if (session.getInt("arabic_size") != 0) {
            arabicSize = String.valueOf(session.getInt("arabic_size")) + "px";

        }

        if (session.getInt("latin_size") != 0) {
            detailSize = String.valueOf(session.getInt("latin_size")) + "px";
            titleSize = String.valueOf(session.getInt("latin_size") + 2) + "px";
        }
        if (session.getBoolean("hide_latin")) {
            latinDivider = "display: none;";
        } else {
            latinDivider = "";
        }

        StringBuilder s = new StringBuilder();
        // Styles for elements carrying a btn-group attribute; the page shell has none, so these
        // rules reach only markup inside textArab or content.
        s.append("<html><head>\n" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=UTF-8\"><style>\n" +
                "[btn-group] {\n" +
                "position:relative;\n" +
                "display:inline-block;\n" +
                "margin:10px 0;\n" +
                "}\n" +
                "\n" +
                "[btn-group]:before {\n" +
                "content:attr(data-grouptype);\n" +
                "color:#999;\n" +
                "display:block;\n" +
                "font-size:0.8125em;\n" +
                "width:19px;\n" +
                "height:19px;\n" +
                "padding:5px;\n" +
                "border-radius:50%;\n" +
                "background:#FFF;\n" +
                "position:absolute;\n" +
                "left:50%;\n" +
                "top:6px;\n" +
                "margin-left:-18px;\n" +
                "line-height:19px;\n" +
                "}\n" +
                "\n" +
                "[btn-group] > a + a {\n" +
                "margin-left:5px;\n" +
                "}\n" +
                "\n" +
                "[btn-group] > a {\n" +
                "display:inline-block;\n" +
                "padding:6px 14px;\n" +
                "background:#F2F2F2;\n" +
                "border-radius:3px;\n" +
                "font-size:0.8125em;\n" +
                "color:#B9BCBC;\n" +
                "transition:background .3s ease, color .3s ease;\n" +
                "text-decoration:none;\n" +
                "transition:color .3s ease;\n" +
                "padding:12px 28px;\n" +
                "text-transform:uppercase;\n" +
                "}\n" +
                "\n" +
                "[btn-group] > a:nth-of-type(1) {\n" +
                "background:#A1D36E;\n" +
                "color:#FFF;\n" +
                "}\n" +
                "\n" +
                "[btn-group] > a:nth-of-type(1):hover {\n" +
                "background:#94CD5A;\n" +
                "}\n" +
                "\n" +
                "[btn-group] > a:nth-of-type(2) {\n" +
                "background:#6AD1DD;\n" +
                "color:#FFF;\n" +
                "}\n" +
                "\n" +
                "[btn-group] > a:nth-of-type(2):hover {\n" +
                "background:#55CBD8;\n" +
                "}\t\t");
        s.append(arabicFontFace(session.getInt("arabic_font")));
        s.append("@font-face { font-family: arial; src: url(\"file:///android_asset/arial.ttf\");} \n@font-face { font-family: monserat; src: url(\"file:///android_asset/montserrat_regular.otf\");} \n");
        s.append("div.a { font-family: arabic; font-size : ");
        s.append(arabicSize);
        s.append("; text-align : right; }\n");
        // div.b is the latin block; its color follows night mode, and latinDivider may add
        // display: none to hide it entirely.
        s.append("div.b { font-family: arial; color: ");
        s.append(latinClr);
        s.append("; font-size : ");
        s.append(detailSize);
        s.append("; text-align : left; ");
        s.append(latinDivider);
        s.append(" }\n");
        s.append("div.c { font-size : 15px; }\n");
        s.append("p.a { font-family: monserat; text-align : center; font-size : ");
        s.append(titleSize);
        s.append("; }body { margin-top: 30px; margin-bottom: 80px; margin-right: 15px; margin-left: 15px;background-color: ");
        s.append(bgClr);
        s.append(" color: ");
        s.append(fontClr);
        s.append("font-family: arial; font-size : ");
        s.append(detailSize);
        s.append("; }\n</style></head><body><p class=\"a\">");
        s.append(textArab);
        s.append("</p><p class=\"b\"><br>");
        s.append(content);
        s.append("</p><br><br><br><br><br></body></html>");
        return s.toString();
    }

    /**
     * Any failure while building or showing the dialog is swallowed, leaving no dialog and no
     * error for the caller.
     */
    public void showHadithDialog(Context mContext, int mode, String imamId, String garnoviaId, String chapter, String garnoviaText) {
        try {
            dialogHadis = new DialogGarnovia(mContext, mode, imamId, garnoviaId, chapter, garnoviaText);
            dialogHadis.setCancelable(true);
            dialogHadis.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogHadis.show();
            dialogHadis.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {

        }

    }

}
