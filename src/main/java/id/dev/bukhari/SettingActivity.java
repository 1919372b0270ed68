/*
 * Runs the settings screen: it shows stored reading preferences, lets the user change them, and
 * signs the user in or out with Google through Firebase. onCreate binds views, builds
 * PreferenceManager and HadithUtils, paints the widgets from stored values through
 * refreshSettings, and prepares the sign-in client. onStart and the auth callbacks pass the
 * Firebase user to updateUser, which swaps the sign-in and sign-out panels. Every bound button
 * goes to onViewClicked, which either flips a boolean preference, opens a size or font picker, or
 * starts another screen. The pickers keep their working choice in the public index and value
 * fields until the user confirms.
 */
package id.dev.bukhari;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import id.dev.bukhari.billing.ArabicFontSaveListener;
import id.dev.bukhari.billing.FontChoiceListener;
import app.common.HadithUtils;
import app.common.PreferenceManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import id.dev.bukhari.libs.GoogleSignInButton;

import java.util.Arrays;

public class SettingActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.layoutSignIn)
    public RelativeLayout layoutSignIn;
    @BindView(R.id.user_email)
    public TextView userEmail;
    @BindView(R.id.layoutSignOut)
    public RelativeLayout layoutSignOut;
    @BindView(R.id.title_toolbar)
    public TextView titleToolbar;
    @BindView(R.id.btn_sign_in)
    public GoogleSignInButton btnSignIn;
    @BindView(R.id.btn_sign_out)
    public LinearLayout btnSignOut;

    @BindView(R.id.night_mode_desc)
    public LinearLayout nightModeDesc;
    @BindView(R.id.switch_night_mode)
    public Switch switchNightMode;
    @BindView(R.id.btn_night_mode)
    public RelativeLayout btnNightMode;

    @BindView(R.id.arabic_text_desc)
    public LinearLayout arabicTextDesc;
    @BindView(R.id.txt_arabic_size)
    public TextView txtArabicSize;
    @BindView(R.id.btn_text_setting_arabic)
    public RelativeLayout btnTextSettingArabic;
    @BindView(R.id.txt_latin_size)
    public TextView txtLatinSize;
    @BindView(R.id.btn_text_setting_latin)
    public RelativeLayout btnTextSettingLatin;
    @BindView(R.id.btn_faq)
    public RelativeLayout btnFaq;
    @BindView(R.id.btn_remove_ads)
    public RelativeLayout btnRemoveAds;
    @BindView(R.id.icon_feedback)
    public ImageView iconFeedback;
    @BindView(R.id.btn_feedback)
    public RelativeLayout btnFeedback;
    @BindView(R.id.btn_rate)
    public RelativeLayout btnRate;
    @BindView(R.id.switch_show_latin)
    public Switch switchShowLatin;
    @BindView(R.id.btn_show_latin)
    public RelativeLayout btnShowLatin;
    @BindView(R.id.switch_show_terjemahan)
    public Switch switchShowTerjemahan;
    @BindView(R.id.btn_show_terjemahan)
    public RelativeLayout btnShowTerjemahan;
    @BindView(R.id.btn_text_style_arabic)
    public RelativeLayout btnTextStyleArabic;
    @BindView(R.id.txt_arabic_style)
    public TextView txtArabicStyle;

    /**
     * Resource-backed label and value arrays for the two pickers, reloaded each time a picker
     * opens. Position i of a names array labels position i of its values array.
     */
    public String[] fontSizeNames, fontSizeValues, fontNames, fontValues;
    /**
     * Working picker state: the *Index fields are the preselected row, the selected* fields hold
     * the stored or newly picked value until the user confirms.
     */
    public int sizeIndex = 0, selectedSize = 0, fontIndex = 0, selectedFont = 0;

    /**
     * Wraps persisted settings; the boolean keys used here are night_mode, hide_latin and
     * hide_terjemahan, and the int keys are arabic_size, latin_size and arabic_font.
     */
    public PreferenceManager preferences;
    /**
     * Context used for toasts, dialogs and intents; inside anonymous listeners it still points at
     * the activity, where a bare this would not.
     */
    public Activity hostActivity = this;
    public GoogleSignInClient googleSignInClient;

    public Intent intent;
    public Bundle extras;

    public FirebaseAuth firebaseAuth;
    public FirebaseUser currentUser;

    public HadithUtils appHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // Must run before refreshSettings, because refreshSettings writes to the bound switches
        // and text views.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // Non-null here because setSupportActionBar has just installed the toolbar as the action
        // bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        appHelper = new HadithUtils();
        preferences = new PreferenceManager(hostActivity);

        // Runs before the sign-in setup so the screen shows stored values as soon as it is
        // created.
        refreshSettings();

        // Configure sign-in to request an ID token and the user's email address.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        // Build a GoogleSignInClient with the options specified by gso.
        googleSignInClient = GoogleSignIn.getClient(this, gso);

        // Initialize Firebase Auth
        firebaseAuth = FirebaseAuth.getInstance();

        // The launching intent is kept in a field, but onViewClicked reuses the same field for
        // outgoing intents, so its value changes after the first click.
        intent = getIntent();
        extras = intent.getExtras();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Check if user is signed in (non-null) and update UI accordingly.
        currentUser = firebaseAuth.getCurrentUser();
        // Repeats on every return to the foreground, so a sign-in or sign-out made elsewhere shows
        // when the screen is visible again.
        updateUser(currentUser);
    }

    /**
     * One handler serves all thirteen clickable views. user_email is bound here but has no case
     * below, so tapping it does nothing.
     */
    @OnClick({R.id.user_email, R.id.btn_sign_in, R.id.btn_sign_out, R.id.btn_night_mode, R.id.btn_text_setting_arabic, R.id.btn_text_setting_latin, R.id.btn_faq, R.id.btn_feedback, R.id.btn_rate, R.id.btn_show_latin, R.id.btn_show_terjemahan, R.id.btn_remove_ads, R.id.btn_text_style_arabic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sign_in:
                intent = googleSignInClient.getSignInIntent();
                // The request code 9001 must match the check in onActivityResult, or the result is
                // never handled.
                startActivityForResult(intent, 9001);
                break;
            case R.id.btn_sign_out:
                // Reads the activity's own launching intent, not the intent field, which a
                // previous click may have replaced.
                if(getIntent().hasExtra("disable_action_login")) {
                    Toast.makeText(hostActivity, "Modul online sedang dibuka proses Sign out tidak dapat dilakukan", Toast.LENGTH_SHORT).show();
                } else {
                    firebaseAuth.signOut();

                    // Firebase is signed out at once; the Google client's sign-out is
                    // asynchronous, and the panels switch only after it completes, whether it
                    // succeeded or not.
                    googleSignInClient.signOut().addOnCompleteListener(this, new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            // Passing this activity lets the static helper reach the instance
                            // method updateUser.
                            clearUser(SettingActivity.this, null);
                        }
                    });
                }

                break;
            case R.id.btn_night_mode:
                // Reads the stored flag, writes its inverse and mirrors it on the switch, so
                // tapping the row flips the setting.
                if (preferences.getBoolean("night_mode")) {
                    preferences.putBoolean("night_mode", false);
                    switchNightMode.setChecked(false);
                } else {
                    preferences.putBoolean("night_mode", true);
                    switchNightMode.setChecked(true);
                }
                // refreshSettings on the next line calls setNightMode with the same value again
                // and redraws every widget from preferences.
                appHelper.setNightMode(preferences.getBoolean("night_mode"));
                refreshSettings();
                break;
            case R.id.btn_text_setting_arabic:
                showSizeDialog(0);
                break;
            case R.id.btn_text_setting_latin:
                showSizeDialog(1);
                break;
            case R.id.btn_faq:
                intent = new Intent(hostActivity, WebviewAssetActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_remove_ads:
                startActivity(new Intent(hostActivity, RemoveAdsActivity.class));
                break;
            case R.id.btn_feedback:
                appHelper.showFeedbackDialog(hostActivity);
                break;
            case R.id.btn_rate:
                appHelper.showRateDialog(hostActivity);
                break;
            case R.id.btn_show_latin:
                // The switch mirrors the hide flag itself, so a checked switch means Latin text is
                // hidden. The change is stored only; nothing else on this screen is refreshed.
                if (preferences.getBoolean("hide_latin")) {
                    preferences.putBoolean("hide_latin", false);
                    switchShowLatin.setChecked(false);
                } else {
                    preferences.putBoolean("hide_latin", true);
                    switchShowLatin.setChecked(true);
                }
                break;
            case R.id.btn_show_terjemahan:
                // Same toggle pattern as hide_latin, applied to the hide_terjemahan flag.
                if (preferences.getBoolean("hide_terjemahan")) {
                    preferences.putBoolean("hide_terjemahan", false);
                    switchShowTerjemahan.setChecked(false);
                } else {
                    preferences.putBoolean("hide_terjemahan", true);
                    switchShowTerjemahan.setChecked(true);
                }
                break;
            case R.id.btn_text_style_arabic:
                selectedFont = preferences.getInt("arabic_font");
                fontNames = getResources().getStringArray(R.array.font_name);
                fontValues = getResources().getStringArray(R.array.font_values);
                // The stored int is matched as a string against font_values. If it is not found,
                // indexOf gives -1, and the dialog opens with no row checked.
                fontIndex = Arrays.asList(fontValues).indexOf(String.valueOf(selectedFont));

                // Both listeners receive this activity, which holds the public fontNames,
                // fontValues and selectedFont fields filled in just above.
                AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity, R.style.AppCompatAlertDialogStyle)
                        .setTitle("Pilih Jenis Font")
                        .setSingleChoiceItems(fontNames, fontIndex, new FontChoiceListener(this))
                        .setPositiveButton("Selesai", new ArabicFontSaveListener(this));
                builder.create().show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == 9001) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            // The task from getSignedInAccountFromIntent is already complete, so getResult either
            // returns the account or throws right away.
            try {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // The Google account is only a source of an ID token; the user counts as signed in
                // only after Firebase accepts the credential.
                firebaseAuthWithGoogle(account);
            } catch (ApiException e) {
                // Google Sign In failed, update UI appropriately
                Log.w("GoogleActivity", "Google sign in failed", e);

                Toast.makeText(hostActivity, "Google sign in failed", Toast.LENGTH_SHORT).show();
                // Resets the panels to the signed-out state.
                updateUser(null);
            }
        }
    }

    public final void firebaseAuthWithGoogle(GoogleSignInAccount acct) {

        // Paired with dismissProgress in the completion callback, which runs on both success and
        // failure.
        appHelper.showLoading(this, "Mohon Tunggu");
        Log.d("GoogleActivity", "firebaseAuthWithGoogle:" + acct.getId());

        // Uses the ID token requested through requestIdToken in onCreate. No access token is
        // passed.
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        FirebaseUser user = null;
                        if (task.isSuccessful()) {
                            // Sign in success, update UI with the signed-in user's information
                            task.getResult().getUser().getUid();
                            user = firebaseAuth.getCurrentUser();
                        } else {
                            // If sign in fails, display a message to the user.
                            Log.w("GoogleActivity", "signInWithCredential:failure", task.getException());
                            Toast.makeText(hostActivity, "Authentication Failed.", Toast.LENGTH_SHORT).show();
                        }
                        // user stays null on failure, so a failed Firebase sign-in also leaves the
                        // sign-in panel showing.
                        updateUser(user);

                        appHelper.dismissProgress();
                    }
                });
    }

    // Resets the UI to the signed-out state once Google sign-out completes.
    public static void clearUser(SettingActivity userActivity, FirebaseUser user) {
        // The FirebaseUser argument is not read; the UI is always reset to signed out.
        userActivity.updateUser(null);
    }

    /**
     * Single place that keeps currentUser and the two panels in step: a non-null user shows its
     * email and the sign-out panel, while null clears currentUser and shows the sign-in panel.
     */
    public final void updateUser(FirebaseUser user) {
        if (user != null) {
            currentUser = user;
            layoutSignIn.setVisibility(View.GONE);
            layoutSignOut.setVisibility(View.VISIBLE);
            userEmail.setText(user.getEmail());
        } else {
            currentUser = null;
            layoutSignIn.setVisibility(View.VISIBLE);
            layoutSignOut.setVisibility(View.GONE);
        }
    }

    /**
     * type 0 edits arabic_size and txtArabicSize; any other value edits latin_size and
     * txtLatinSize.
     */
    public void showSizeDialog(final int type) {
        if (type == 0) {
            selectedSize = preferences.getInt("arabic_size");
        } else {
            selectedSize = preferences.getInt("latin_size");
        }

        fontSizeNames = getResources().getStringArray(R.array.font_size);
        fontSizeValues = getResources().getStringArray(R.array.font_size_values);
        // The stored size is found by string match in font_size_values. A stored value missing
        // from that array gives -1, so no row starts checked.
        sizeIndex = Arrays.asList(fontSizeValues).indexOf(String.valueOf(selectedSize));

        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity, R.style.AppCompatAlertDialogStyle);
        builder.setTitle("Pilih Ukuran")
                .setSingleChoiceItems(fontSizeNames, sizeIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Tapping a row only updates selectedSize; nothing is saved until the
                        // positive button is pressed.
                        selectedSize = Integer.valueOf(fontSizeValues[which]);
                    }
                }).setPositiveButton("Selesai", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (type == 0) {
                    // 0 is shown as "Default", and any other value as the number plus " Dpi", for
                    // example 24 shows as "24 Dpi". If no row was tapped, the value loaded when
                    // the dialog opened is written back.
                    txtArabicSize.setText(selectedSize != 0 ? String.valueOf(selectedSize) + " Dpi" : "Default");
                    preferences.putInt("arabic_size", selectedSize);
                } else {
                    txtLatinSize.setText(selectedSize != 0 ? String.valueOf(selectedSize) + " Dpi" : "Default");
                    preferences.putInt("latin_size", selectedSize);
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Writes every widget from preferences. Night mode is also re-applied through HadithUtils, so
     * calling this alone brings the whole screen back in line with stored state.
     */
    public final void refreshSettings() {
        if (preferences.getBoolean("night_mode")) {
            switchNightMode.setChecked(true);
        } else {
            switchNightMode.setChecked(false);
        }
        appHelper.setNightMode(preferences.getBoolean("night_mode"));

        if (preferences.getBoolean("hide_latin")) {
            switchShowLatin.setChecked(true);
        } else {
            switchShowLatin.setChecked(false);
        }

        if (preferences.getBoolean("hide_terjemahan")) {
            switchShowTerjemahan.setChecked(true);
        } else {
            switchShowTerjemahan.setChecked(false);
        }

        // A size of 0 is shown as "Default", and any other value as "<n> Dpi", matching the text
        // set by the size dialog.
        if (preferences.getInt("arabic_size") == 0) {
            txtArabicSize.setText("Default");
        } else {
            txtArabicSize.setText(preferences.getInt("arabic_size") + " Dpi");
        }
        if (preferences.getInt("latin_size") == 0) {
            txtLatinSize.setText("Default");
        } else {
            txtLatinSize.setText(preferences.getInt("latin_size") + " Dpi");
        }
        // Only 0 shows "Default"; any other stored font value shows "Custom", not the font's name.
        if (preferences.getInt("arabic_font") == 0) {
            txtArabicStyle.setText("Default");
        } else {
            txtArabicStyle.setText("Custom");
        }
    }
}
