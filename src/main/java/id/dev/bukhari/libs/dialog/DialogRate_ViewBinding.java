/*
 * Binds DialogRate's rating bar, texts and action button, and runs the action in the button's
 * debounced click handler. The handler acts on the rating the dialog last stored. Zero shows a
 * reminder and leaves the dialog open, a rating above 3 opens the app's store listing, and any
 * other rating opens the feedback dialog. unbind clears the bound fields and the listener, and can
 * run only once.
 */
package id.dev.bukhari.libs.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.dev.bukhari.R;

public class DialogRate_ViewBinding implements Unbinder {
  public DialogRate target;

  public View btnUserRateActionView;

  public DialogRate_ViewBinding(DialogRate target, View source) {
    this.target = target;

    View view;
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.btn_user_rate_action, "field 'btnUserRateAction' and method 'onViewClicked'");
    target.btnUserRateAction = Utils.castView(view, R.id.btn_user_rate_action, "field 'btnUserRateAction'", TextView.class);
    btnUserRateActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        DialogRate rate = target;
        float rating = rate.rating;
        // The exact float comparison works because the field stays at its initial 0 until the bar
        // reports a change.
        if (rating == 0.0F) {
          Toast.makeText(rate.context, "Anda Belum Memberikan Rating", Toast.LENGTH_SHORT).show();
        } else if (rating > 3.0F) {
          // Both non-zero branches set the user_rate flag before the dialog closes.
          rate.prefs.setConfigBoolean("user_rate", Boolean.TRUE);
          rate.dismiss();
          try {
            // Tries the store app's market scheme first.
            rate.context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + rate.context.getResources().getString(R.string.base_app_id))));
          } catch (ActivityNotFoundException e) {
            // If no app handles the market scheme, the store's web page is opened instead.
            rate.context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + rate.context.getResources().getString(R.string.base_app_id))));
          }
        } else {
          // Any rating above 0 and up to 3 ends here.
          rate.prefs.setConfigBoolean("user_rate", Boolean.TRUE);
          rate.dismiss();
          rate.helper.showFeedbackDialog(rate.context);
        }
      }
    });
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogDesc = Utils.findRequiredViewAsType(source, R.id.dialog_desc, "field 'dialogDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogRate target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.btnUserRateAction = null;
    target.dialogTitle = null;
    target.dialogDesc = null;

    btnUserRateActionView.setOnClickListener(null);
    btnUserRateActionView = null;
  }
}
