/*
 * Titleless dialog that shows an icon, a title and a description chosen by an integer type given
 * at construction. onCreate inflates and binds the layout, and the type then selects the resources
 * that are written into the bound views. The paired binding class decides what the single button
 * does. The context passed in is kept for resource lookups and for the button's actions.
 */
package id.dev.bukhari.libs.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.PreferenceManager;

import id.dev.bukhari.R;

public class DialogAlertClose extends Dialog {

  @BindView(R.id.btn_close)
  public TextView btnClose;

  @BindView(R.id.dialog_drawable)
  public ImageView dialogDrawable;

  @BindView(R.id.dialog_title)
  public TextView dialogTitle;

  @BindView(R.id.dialog_desc)
  public TextView dialogDesc;

  /**
   * Created in onCreate and used by the button handler for type 6, so it exists only after the
   * dialog has been shown.
   */
  public PreferenceManager pref;

  /**
   * The handled values are 1, 4, 5, 6, 7, 21 and 22. Any other value leaves icon, title and
   * description null, so the views show no image and empty text.
   */
  public int dialogType;

  public Context ctx;

  /**
   * Filled by the switch in onCreate and then copied into the bound views.
   */
  public Drawable iconDrawable;
  public String titleText;
  public String descText;

  public DialogAlertClose(Context context, int dialogType) {
    super(context);
    this.ctx = context;
    this.dialogType = dialogType;
  }

  @Override
  public void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    // Must run before setContentView, because window features cannot be requested once content is
    // set.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_alert_close);

    // Binding has to come before the switch because case 6 writes to btnClose.
    ButterKnife.bind(this);

    pref = new PreferenceManager(ctx);

    // the dialog type selects icon, title and description
    switch (dialogType) {
      case 1:
        // From Lollipop on, the Context overload is used; older versions use the Resources
        // overload for the same drawable.
        iconDrawable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
            ctx.getDrawable(R.drawable.icon_dialog_feature_development) : ctx.getResources().getDrawable(R.drawable.icon_dialog_feature_development);
        titleText = ctx.getString(R.string.dialog_feature);
        descText = ctx.getString(R.string.dialog_feature_desc);
        break;
      case 5:
        iconDrawable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
            ctx.getDrawable(R.drawable.icon_dialog_no_network_connection) : ctx.getResources().getDrawable(R.drawable.icon_dialog_no_network_connection);
        titleText = ctx.getString(R.string.dialog_network_no_connection);
        descText = ctx.getString(R.string.dialog_network_no_connection_desc);
        break;
      case 4:
        iconDrawable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
            ctx.getDrawable(R.drawable.icon_dialog_network_error) : ctx.getResources().getDrawable(R.drawable.icon_dialog_network_error);
        titleText = ctx.getString(R.string.dialog_network_error);
        descText = ctx.getString(R.string.dialog_network_error_desc);
        break;
      case 6:
        iconDrawable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
            ctx.getDrawable(R.drawable.icon_dialog_db_error) : ctx.getResources().getDrawable(R.drawable.icon_dialog_db_error);
        titleText = ctx.getString(R.string.dialog_db_error);
        descText = ctx.getString(R.string.dialog_db_error_desc);
        // Only this case changes the button label, which matches the binding's restart behaviour
        // for type 6.
        btnClose.setText("Restart Apps");
        break;
      case 7:
        iconDrawable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
            ctx.getDrawable(R.drawable.icon_dialog_fcm_error) : ctx.getResources().getDrawable(R.drawable.icon_dialog_fcm_error);
        titleText = ctx.getString(R.string.dialog_fcm_error);
        descText = ctx.getString(R.string.dialog_fcm_error_desc);
        break;
      // Types 21 and 22 share the icon and title and differ only in the description string.
      case 21:
        iconDrawable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
            ctx.getDrawable(R.drawable.icon_dialog_spam) : ctx.getResources().getDrawable(R.drawable.icon_dialog_spam);
        titleText = ctx.getString(R.string.dialog_spamming_feedback);
        descText = ctx.getString(R.string.dialog_spamming_feedback_desc);
        break;
      case 22:
        iconDrawable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
            ctx.getDrawable(R.drawable.icon_dialog_spam) : ctx.getResources().getDrawable(R.drawable.icon_dialog_spam);
        titleText = ctx.getString(R.string.dialog_spamming_feedback);
        descText = ctx.getString(R.string.dialog_spamming_report_desc);
        break;
    }

    // Runs for every type, including unhandled ones, where it clears the icon and the texts.
    dialogDrawable.setImageDrawable(iconDrawable);
    dialogTitle.setText(titleText);
    dialogDesc.setText(descText);
  }
}
