/*
 * Connects SettingActivity to its inflated layout. The constructor looks up each view by id, casts
 * it to the field's declared type, stores it on the activity, and for the thirteen clickable views
 * installs a listener that forwards to target.onViewClicked. Each clickable view is also kept in a
 * field of this class, so unbind can remove its listener. unbind then clears every reference on
 * both sides. It can run only once per binding instance.
 */
package id.dev.bukhari;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.dev.bukhari.libs.GoogleSignInButton;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; unbind uses that null to detect a second call.
   */
  public SettingActivity target;

  /**
   * This field and the twelve below it keep the clickable views, so their listeners can be removed
   * in unbind even after the activity's fields have been nulled.
   */
  public View userEmailView;

  public View btnSignInView;

  public View btnSignOutView;

  public View btnNightModeView;

  public View btnTextSettingArabicView;

  public View btnTextSettingLatinView;

  public View btnFaqView;

  public View btnRemoveAdsView;

  public View btnFeedbackView;

  public View btnRateView;

  public View btnShowLatinView;

  public View btnShowTerjemahanView;

  public View btnTextStyleArabicView;

  /**
   * Must run after setContentView has inflated the layout into source. A required id that is
   * missing, or a view of the wrong type, makes the Utils lookups throw instead of leaving a null
   * field.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Views that only display state are found and cast in one step and get no listener.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layoutSignIn = Utils.findRequiredViewAsType(source, R.id.layoutSignIn, "field 'layoutSignIn'", RelativeLayout.class);
    // Clickable views take two steps: a required lookup whose message names both the field and the
    // method, then a cast with a message naming only the field.
    view = Utils.findRequiredView(source, R.id.user_email, "field 'userEmail' and method 'onViewClicked'");
    target.userEmail = Utils.castView(view, R.id.user_email, "field 'userEmail'", TextView.class);
    userEmailView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so one burst of taps reaches
    // onViewClicked only once. The clicked view is passed through so the switch on its id can
    // choose the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Binding order follows the layout's field list, not the click cases. Read-only views such as
    // the two panels and the toolbar title are interleaved with clickable ones.
    target.layoutSignOut = Utils.findRequiredViewAsType(source, R.id.layoutSignOut, "field 'layoutSignOut'", RelativeLayout.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignIn' and method 'onViewClicked'");
    target.btnSignIn = Utils.castView(view, R.id.btn_sign_in, "field 'btnSignIn'", GoogleSignInButton.class);
    btnSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The sign-out row is a LinearLayout, unlike most other rows here, which are RelativeLayouts;
    // the cast type must match the layout or the cast throws.
    view = Utils.findRequiredView(source, R.id.btn_sign_out, "field 'btnSignOut' and method 'onViewClicked'");
    target.btnSignOut = Utils.castView(view, R.id.btn_sign_out, "field 'btnSignOut'", LinearLayout.class);
    btnSignOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nightModeDesc = Utils.findRequiredViewAsType(source, R.id.night_mode_desc, "field 'nightModeDesc'", LinearLayout.class);
    target.switchNightMode = Utils.findRequiredViewAsType(source, R.id.switch_night_mode, "field 'switchNightMode'", Switch.class);
    // The whole night-mode row is the click target; the switch inside it is bound separately
    // without a listener and is only updated by code.
    view = Utils.findRequiredView(source, R.id.btn_night_mode, "field 'btnNightMode' and method 'onViewClicked'");
    target.btnNightMode = Utils.castView(view, R.id.btn_night_mode, "field 'btnNightMode'", RelativeLayout.class);
    btnNightModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.arabicTextDesc = Utils.findRequiredViewAsType(source, R.id.arabic_text_desc, "field 'arabicTextDesc'", LinearLayout.class);
    target.txtArabicSize = Utils.findRequiredViewAsType(source, R.id.txt_arabic_size, "field 'txtArabicSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_text_setting_arabic, "field 'btnTextSettingArabic' and method 'onViewClicked'");
    target.btnTextSettingArabic = Utils.castView(view, R.id.btn_text_setting_arabic, "field 'btnTextSettingArabic'", RelativeLayout.class);
    btnTextSettingArabicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtLatinSize = Utils.findRequiredViewAsType(source, R.id.txt_latin_size, "field 'txtLatinSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_text_setting_latin, "field 'btnTextSettingLatin' and method 'onViewClicked'");
    target.btnTextSettingLatin = Utils.castView(view, R.id.btn_text_setting_latin, "field 'btnTextSettingLatin'", RelativeLayout.class);
    btnTextSettingLatinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The FAQ, remove-ads, feedback and rate rows follow the same pattern; their actions only
    // start other screens or HadithUtils dialogs.
    view = Utils.findRequiredView(source, R.id.btn_faq, "field 'btnFaq' and method 'onViewClicked'");
    target.btnFaq = Utils.castView(view, R.id.btn_faq, "field 'btnFaq'", RelativeLayout.class);
    btnFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_remove_ads, "field 'btnRemoveAds' and method 'onViewClicked'");
    target.btnRemoveAds = Utils.castView(view, R.id.btn_remove_ads, "field 'btnRemoveAds'", RelativeLayout.class);
    btnRemoveAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iconFeedback = Utils.findRequiredViewAsType(source, R.id.icon_feedback, "field 'iconFeedback'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_feedback, "field 'btnFeedback' and method 'onViewClicked'");
    target.btnFeedback = Utils.castView(view, R.id.btn_feedback, "field 'btnFeedback'", RelativeLayout.class);
    btnFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rate, "field 'btnRate' and method 'onViewClicked'");
    target.btnRate = Utils.castView(view, R.id.btn_rate, "field 'btnRate'", RelativeLayout.class);
    btnRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.switchShowLatin = Utils.findRequiredViewAsType(source, R.id.switch_show_latin, "field 'switchShowLatin'", Switch.class);
    view = Utils.findRequiredView(source, R.id.btn_show_latin, "field 'btnShowLatin' and method 'onViewClicked'");
    target.btnShowLatin = Utils.castView(view, R.id.btn_show_latin, "field 'btnShowLatin'", RelativeLayout.class);
    btnShowLatinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.switchShowTerjemahan = Utils.findRequiredViewAsType(source, R.id.switch_show_terjemahan, "field 'switchShowTerjemahan'", Switch.class);
    view = Utils.findRequiredView(source, R.id.btn_show_terjemahan, "field 'btnShowTerjemahan' and method 'onViewClicked'");
    target.btnShowTerjemahan = Utils.castView(view, R.id.btn_show_terjemahan, "field 'btnShowTerjemahan'", RelativeLayout.class);
    btnShowTerjemahanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last clickable binding: the Arabic font row, whose click builds the font dialog in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_text_style_arabic, "field 'btnTextStyleArabic' and method 'onViewClicked'");
    target.btnTextStyleArabic = Utils.castView(view, R.id.btn_text_style_arabic, "field 'btnTextStyleArabic'", RelativeLayout.class);
    btnTextStyleArabicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound last and display-only; refreshSettings sets it to "Default" or "Custom".
    target.txtArabicStyle = Utils.findRequiredViewAsType(source, R.id.txt_arabic_style, "field 'txtArabicStyle'", TextView.class);
  }

  /**
   * Must be called at most once, after which the activity's bound fields are null and any code
   * that touches them fails.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against double release: after the first call the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a failure part-way through still marks the binding as
    // released.
    this.target = null;

    // Nulls every view field set in the constructor, including display-only ones, so the activity
    // no longer holds the view tree.
    target.toolbar = null;
    target.layoutSignIn = null;
    target.userEmail = null;
    target.layoutSignOut = null;
    target.titleToolbar = null;
    target.btnSignIn = null;
    target.btnSignOut = null;
    target.nightModeDesc = null;
    target.switchNightMode = null;
    target.btnNightMode = null;
    target.arabicTextDesc = null;
    target.txtArabicSize = null;
    target.btnTextSettingArabic = null;
    target.txtLatinSize = null;
    target.btnTextSettingLatin = null;
    target.btnFaq = null;
    target.btnRemoveAds = null;
    target.iconFeedback = null;
    target.btnFeedback = null;
    target.btnRate = null;
    target.switchShowLatin = null;
    target.btnShowLatin = null;
    target.switchShowTerjemahan = null;
    target.btnShowTerjemahan = null;
    target.btnTextStyleArabic = null;
    target.txtArabicStyle = null;

    // Each listener is removed before the reference is dropped, so a late click cannot call
    // onViewClicked on an unbound activity.
    userEmailView.setOnClickListener(null);
    userEmailView = null;
    btnSignInView.setOnClickListener(null);
    btnSignInView = null;
    btnSignOutView.setOnClickListener(null);
    btnSignOutView = null;
    btnNightModeView.setOnClickListener(null);
    btnNightModeView = null;
    btnTextSettingArabicView.setOnClickListener(null);
    btnTextSettingArabicView = null;
    btnTextSettingLatinView.setOnClickListener(null);
    btnTextSettingLatinView = null;
    btnFaqView.setOnClickListener(null);
    btnFaqView = null;
    btnRemoveAdsView.setOnClickListener(null);
    btnRemoveAdsView = null;
    btnFeedbackView.setOnClickListener(null);
    btnFeedbackView = null;
    btnRateView.setOnClickListener(null);
    btnRateView = null;
    btnShowLatinView.setOnClickListener(null);
    btnShowLatinView = null;
    btnShowTerjemahanView.setOnClickListener(null);
    btnShowTerjemahanView = null;
    btnTextStyleArabicView.setOnClickListener(null);
    btnTextStyleArabicView = null;
  }
}
