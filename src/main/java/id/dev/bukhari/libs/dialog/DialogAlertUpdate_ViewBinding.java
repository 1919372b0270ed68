/*
 * Binds DialogAlertUpdate's close and update buttons and both text views, and routes clicks on
 * both buttons to the dialog's onViewClicked, which tells them apart by view id.
 */
package id.dev.bukhari.libs.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.dev.bukhari.R;

public class DialogAlertUpdate_ViewBinding implements Unbinder {
  public DialogAlertUpdate target;

  /**
   * Both button views are saved so unbind can detach their listeners after nulling the target
   * fields.
   */
  public View viewBtnClose;

  public View viewBtnUpdate;

  public DialogAlertUpdate_ViewBinding(final DialogAlertUpdate target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with its description if the id is absent or the view type
    // differs: btn_close must be an ImageView here and btn_update a TextView.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through so the id switch in onViewClicked picks the action.
        target.onViewClicked(v);
      }
    });
    target.txtTitleUpdate = Utils.findRequiredViewAsType(source, R.id.txt_title_update, "field 'txtTitleUpdate'", TextView.class);
    target.txtTitleUpdateDesc = Utils.findRequiredViewAsType(source, R.id.txt_title_update_desc, "field 'txtTitleUpdateDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", TextView.class);
    viewBtnUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DialogAlertUpdate target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.txtTitleUpdate = null;
    target.txtTitleUpdateDesc = null;
    target.btnUpdate = null;

    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewBtnUpdate.setOnClickListener(null);
    viewBtnUpdate = null;
  }
}
