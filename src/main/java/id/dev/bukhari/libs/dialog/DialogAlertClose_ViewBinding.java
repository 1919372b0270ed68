/*
 * Binds DialogAlertClose's button, icon, title and description and gives the button its behaviour.
 * For dialog type 6, a click stores false under a preference key, then restarts the app by
 * scheduling its launch activity with AlarmManager and exiting the process. For every other type
 * the click dismisses the dialog. unbind clears the fields once and detaches the listener.
 */
package id.dev.bukhari.libs.dialog;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.dev.bukhari.R;

public class DialogAlertClose_ViewBinding implements Unbinder {
  /**
   * Set until unbind, and a null value here makes a second unbind throw.
   */
  public DialogAlertClose target;

  public View viewBtnClose;

  public DialogAlertClose_ViewBinding(final DialogAlertClose target, View source) {
    this.target = target;

    View view;
    // A missing btn_close, or one that is not a TextView, makes construction fail with this
    // description.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", TextView.class);
    viewBtnClose = view;
    // The handler reads dialogType, pref and ctx at click time, after onCreate has created pref.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        DialogAlertClose dialog = target;
        // the database error dialog restarts the app instead of closing
        if (dialog.dialogType == 6) {
          // The preference is written before the restart attempt, so the write stands even if no
          // relaunch intent can be built.
          dialog.pref.putBoolean("garnovia_bukhari_2", Boolean.FALSE);
          Context context = dialog.ctx;
          try {
            //check if the context is given
            if (context != null) {
              //fetch the packagemanager so we can get the default launch activity
              PackageManager pm = context.getPackageManager();
              //check if we got the PackageManager
              if (pm != null) {
                //create the intent with the default start activity for your application
                Intent mStartActivity = pm.getLaunchIntentForPackage(context.getPackageName());
                // Every failure branch, including a thrown exception, only logs, so the dialog
                // stays open and the process keeps running.
                if (mStartActivity != null) {
                  mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                  //create a pending intent so the application is restarted after System.exit(0) was called.
                  // We use an AlarmManager to call this intent in 50ms
                  int mPendingIntentId = 223344;
                  // FLAG_CANCEL_CURRENT cancels any earlier pending intent with the same request
                  // code, so repeated clicks leave a single scheduled launch.
                  PendingIntent mPendingIntent = PendingIntent
                      .getActivity(context, mPendingIntentId, mStartActivity,
                          PendingIntent.FLAG_CANCEL_CURRENT);
                  AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                  // RTC uses wall-clock time and does not wake the device, and the launch is due
                  // 50 ms after this call, by which point the process has exited.
                  mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 50, mPendingIntent);
                  //kill the application
                  System.exit(0);
                } else {
                  Log.e("TAG", "Was not able to restart application, mStartActivity null");
                }
              } else {
                Log.e("TAG", "Was not able to restart application, PM null");
              }
            } else {
              Log.e("TAG", "Was not able to restart application, Context null");
            }
          } catch (Exception ex) {
            Log.e("TAG", "Was not able to restart application");
          }
        } else {
          // Every type other than 6 just closes the dialog.
          dialog.dismiss();
        }
      }
    });
    target.dialogDrawable = Utils.findRequiredViewAsType(source, R.id.dialog_drawable, "field 'dialogDrawable'", ImageView.class);
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogDesc = Utils.findRequiredViewAsType(source, R.id.dialog_desc, "field 'dialogDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogAlertClose target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.dialogDrawable = null;
    target.dialogTitle = null;
    target.dialogDesc = null;

    // The listener is removed through the saved view because target.btnClose has just been nulled.
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
  }
}
