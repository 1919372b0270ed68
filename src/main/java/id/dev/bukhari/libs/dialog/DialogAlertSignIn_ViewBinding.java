/*
 * Binds the sign-in dialog's settings button; a click opens SettingActivity with an action_login
 * extra and then dismisses the dialog.
 */
package id.dev.bukhari.libs.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.dev.bukhari.R;
import id.dev.bukhari.SettingActivity;

public class DialogAlertSignIn_ViewBinding implements Unbinder {
  public DialogAlertSignIn target;

  public View viewBtnSetting;

  public DialogAlertSignIn_ViewBinding(final DialogAlertSignIn target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_setting, "field 'btnSetting' and method 'onViewClicked'");
    target.btnSetting = Utils.castView(view, R.id.btn_setting, "field 'btnSetting'", TextView.class);
    viewBtnSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        DialogAlertSignIn dialog = target;
        Intent intent = new Intent(dialog.ctx, SettingActivity.class);
        // The extra is the string "1", not an int, so the receiving screen has to read it as a
        // string.
        intent.putExtra("action_login", "1");
        dialog.ctx.startActivity(intent);
        dialog.dismiss();
      }
    });
  }

  @Override
  public void unbind() {
    DialogAlertSignIn target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSetting = null;

    // Detaching the listener releases the handler's reference to the dialog.
    viewBtnSetting.setOnClickListener(null);
    viewBtnSetting = null;
  }
}
