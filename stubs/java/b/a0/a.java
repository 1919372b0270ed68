// Stand-in for Volley's com.android.volley.toolbox.Volley.newRequestQueue under the obfuscated name b.a0.a.F.
package b.a0;

import android.content.Context;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import d.a.c.o;

import java.io.File;

public class a {

    /** A new started queue, cached under the app's cache directory, as Volley.newRequestQueue makes it. */
    public static o F(Context context) {
        o queue = new o(new DiskBasedCache(new File(context.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
        queue.start();
        return queue;
    }
}
