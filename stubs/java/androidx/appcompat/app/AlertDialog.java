// Stand-in for androidx.appcompat.app.AlertDialog: a platform AlertDialog, whose Builder keeps its settings in AlertController.AlertParams.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Extends the platform AlertDialog, whereas AndroidX's AlertDialog extends AppCompatDialog.
 */
public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Offers only three setters and no single-argument Context constructor, unlike AndroidX's
     * Builder.
     */
    public static class Builder {
        /** P, the settings collected so far. */
        public final AlertController.AlertParams a = new AlertController.AlertParams();
        private final Context context;
        private final int themeResId;

        public Builder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public Builder setTitle(CharSequence title) {
            a.f = title;
            return this;
        }

        public Builder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
            a.items = items;
            a.checkedItem = checkedItem;
            a.itemListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            a.i = text;
            a.j = listener;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context, themeResId);
            a.apply(dialog);
            return dialog;
        }
    }
}
