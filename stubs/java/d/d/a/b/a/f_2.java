// Stand-in for the Mobile Ads AdSize (d.d.a.b.a.f_2).
package d.d.a.b.a;

import android.content.Context;

public class f_2 {
    /** Width in dp. */
    public final int width;

    private f_2(int width) {
        this.width = width;
    }

    /** The anchored adaptive banner size for this width in dp. */
    public static f_2 a(Context context, int width) {
        return new f_2(width);
    }
}
