/*
 * Titleless dialog that announces a new app version with its description and offers to open the
 * app's store page. onCreate inflates and binds the layout and fills in the texts. onViewClicked,
 * called by the binding for both buttons, either closes the dialog or opens the store.
 */
package id.dev.bukhari.libs.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import id.dev.bukhari.R;

public class DialogAlertUpdate extends Dialog {

  @BindView(R.id.btn_close)
  public ImageView btnClose;

  @BindView(R.id.txt_title_update)
  public TextView txtTitleUpdate;

  @BindView(R.id.txt_title_update_desc)
  public TextView txtTitleUpdateDesc;

  @BindView(R.id.btn_update)
  public TextView btnUpdate;

  public Context ctx;

  /**
   * closeFlag must be non-null, and only the exact string "0" hides the close button; any other
   * value shows it.
   */
  public String version, description, closeFlag;

  public DialogAlertUpdate(Context context, String version, String desc, String closeFlag) {
    super(context);
    this.ctx = context;
    this.version = version;
    this.description = desc;
    this.closeFlag = closeFlag;
  }

  @Override
  public void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_alert_update);

    ButterKnife.bind(this);

    btnClose.setVisibility(closeFlag.equals("0") ? View.GONE : View.VISIBLE);
    // For version "2.1", the title reads "Version 2.1 Available".
    txtTitleUpdate.setText("Version " + version + " Available");
    txtTitleUpdateDesc.setText(description);
  }

  @OnClick({ R.id.btn_close, R.id.btn_update })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_close:
        dismiss();
        break;
      case R.id.btn_update:
        // The store link uses this app's own package name, so it points at the installed app.
        final String appPackageName = ctx.getPackageName();
        try {
          ctx.startActivity(new Intent(Intent.ACTION_VIEW,
              Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
          ctx.startActivity(new Intent(Intent.ACTION_VIEW,
              Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
        break;
    }
  }
}
