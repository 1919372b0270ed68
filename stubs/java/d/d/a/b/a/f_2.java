// Stand-in for the Mobile Ads AdSize (d.d.a.b.a.f_2).
package d.d.a.b.a;

import android.content.Context;

public class f_2 {

    private f_2() {
    }

    /** The anchored adaptive banner size for this width in dp; no banner is served, so it holds nothing. */
    public static f_2 a(Context context, int width) {
        return new f_2();
    }
}
