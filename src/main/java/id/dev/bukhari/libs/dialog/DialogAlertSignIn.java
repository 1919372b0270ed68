/*
 * A dialog without a title bar that inflates the sign-in prompt layout and binds its settings
 * button when the dialog is created.
 */
package id.dev.bukhari.libs.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.dev.bukhari.R;

/**
 * Asks the user to sign in. The settings button's handler is in the binding class.
 */
public class DialogAlertSignIn extends Dialog {

  @BindView(R.id.btn_setting)
  public TextView btnSetting;

  public Context ctx;

  public DialogAlertSignIn(Context context) {
    super(context);
    this.ctx = context;
  }

  @Override
  public void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    // The window feature has to be requested before setContentView, or Android throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_alert_sign_in);
    ButterKnife.bind(this);
  }
}
