// Stand-in for androidx.appcompat.app.AlertDialog (obfuscated b.b.k.f_2): a platform AlertDialog, with its Builder a_2.
package b.b.k;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class f_2 extends android.app.AlertDialog {

    protected f_2(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** AlertDialog.Builder; its field a is the AlertParams. */
    public static class a_2 extends AlertDialog.Builder {

        public a_2(Context context, int themeResId) {
            super(context, themeResId);
        }

        /** setSingleChoiceItems */
        public a_2 b(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
            setSingleChoiceItems(items, checkedItem, listener);
            return this;
        }

        /** create */
        public f_2 a() {
            return create();
        }
    }
}
