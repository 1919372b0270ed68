// Stand-in for androidx.appcompat.app.AlertController: only its AlertParams, the settings an AlertDialog.Builder collects.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class AlertController {

    public static class AlertParams {
        /** mTitle */
        public CharSequence f;
        /** mPositiveButtonText */
        public CharSequence i;
        /** mPositiveButtonListener */
        public DialogInterface.OnClickListener j;
        CharSequence[] items;
        int checkedItem = -1;
        DialogInterface.OnClickListener itemListener;

        /** Puts the title, the single-choice list and the positive button on the dialog. */
        public void apply(AlertDialog dialog) {
            // Unlike AndroidX, which applies params to an AlertController, this applies them to
            // the dialog directly and ignores message, icon, negative and neutral buttons.
            dialog.setTitle(f);
            if (items != null) {
                ListView list = new ListView(dialog.getContext());
                list.setAdapter(new ArrayAdapter<>(dialog.getContext(), android.R.layout.select_dialog_singlechoice, items));
                list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                if (checkedItem >= 0) {
                    list.setItemChecked(checkedItem, true);
                }
                if (itemListener != null) {
                    list.setOnItemClickListener((parent, view, position, id) -> itemListener.onClick(dialog, position));
                }
                dialog.setView(list);
            }
            if (i != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, i, j);
            }
        }
    }
}
