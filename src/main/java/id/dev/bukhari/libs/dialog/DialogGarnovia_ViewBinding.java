/*
 * Connects DialogGarnovia's annotated fields to views in its inflated layout and sends clicks on
 * its four buttons to onViewClicked. Each button gets a debouncing listener. Its view is also kept
 * in a field of this class so unbind can detach that listener later. unbind nulls the target's
 * view fields, removes the listeners, and can run only once because it clears target first.
 */
package id.dev.bukhari.libs.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.dev.bukhari.R;

public class DialogGarnovia_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second call detects this and throws.
   */
  public DialogGarnovia target;

  /**
   * The four View fields hold the same objects as the target's button fields. They are kept here
   * so unbind can still reach them after it has nulled the target's references.
   */
  public View btnCopyView;

  public View btnBookmarkView;

  public View btnSaveFolderView;

  public View btnNewFolderView;

  public DialogGarnovia_ViewBinding(DialogGarnovia target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks an id. All these views must therefore exist in
    // dialog_garnovia, whichever mode is shown.
    target.layoutDialogMain = Utils.findRequiredViewAsType(source, R.id.layout_dialog_main, "field 'layoutDialogMain'", LinearLayout.class);
    target.layoutDialogNewBookmark = Utils.findRequiredViewAsType(source, R.id.layout_dialog_new_bookmark, "field 'layoutDialogNewBookmark'", LinearLayout.class);
    // findRequiredView returns a plain View. castView then checks that it is a TextView before
    // storing it, so a wrong widget type fails here, and the description string goes into the
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_dialog_garnovia_copy, "field 'btnDialogGarnoviaCopy' and method 'onViewClicked'");
    target.btnDialogGarnoviaCopy = Utils.castView(view, R.id.btn_dialog_garnovia_copy, "field 'btnDialogGarnoviaCopy'", TextView.class);
    btnCopyView = view;
    // The debouncing listener drops clicks that follow in quick succession, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four buttons call the same method, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_garnovia_bookmark, "field 'btnDialogGarnoviaBookmark' and method 'onViewClicked'");
    target.btnDialogGarnoviaBookmark = Utils.castView(view, R.id.btn_dialog_garnovia_bookmark, "field 'btnDialogGarnoviaBookmark'", TextView.class);
    btnBookmarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutCreateBookmark = Utils.findRequiredViewAsType(source, R.id.layout_create_bookmark, "field 'layoutCreateBookmark'", LinearLayout.class);
    target.recyclerviewBookmarkList = Utils.findRequiredViewAsType(source, R.id.recyclerview_bookmark_list, "field 'recyclerviewBookmarkList'", RecyclerView.class);
    target.editTxtFolderName = Utils.findRequiredViewAsType(source, R.id.edit_txt_folder_name, "field 'editTxtFolderName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save_folder, "field 'btnSaveFolder' and method 'onViewClicked'");
    target.btnSaveFolder = Utils.castView(view, R.id.btn_save_folder, "field 'btnSaveFolder'", TextView.class);
    btnSaveFolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_garnovia_new_folder, "field 'btnDialogGarnoviaNewFolder' and method 'onViewClicked'");
    target.btnDialogGarnoviaNewFolder = Utils.castView(view, R.id.btn_dialog_garnovia_new_folder, "field 'btnDialogGarnoviaNewFolder'", TextView.class);
    btnNewFolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last; onCreate hides this view in mode 1.
    target.dialogMain = Utils.findRequiredViewAsType(source, R.id.dialog_main, "field 'dialogMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DialogGarnovia target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutDialogMain = null;
    target.layoutDialogNewBookmark = null;
    target.btnDialogGarnoviaCopy = null;
    target.btnDialogGarnoviaBookmark = null;
    target.layoutCreateBookmark = null;
    target.recyclerviewBookmarkList = null;
    target.editTxtFolderName = null;
    target.btnSaveFolder = null;
    target.btnDialogGarnoviaNewFolder = null;
    target.dialogMain = null;

    // The listeners are removed through this class's copies of the views, because the target's
    // fields were nulled above.
    btnCopyView.setOnClickListener(null);
    btnCopyView = null;
    btnBookmarkView.setOnClickListener(null);
    btnBookmarkView = null;
    btnSaveFolderView.setOnClickListener(null);
    btnSaveFolderView = null;
    btnNewFolderView.setOnClickListener(null);
    btnNewFolderView = null;
  }
}
