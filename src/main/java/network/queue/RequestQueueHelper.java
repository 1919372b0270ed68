package network.queue;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Gives the screens a started Volley queue to add their requests to.
 */
public class RequestQueueHelper {

    public static RequestQueue getQueue(Context context) {
        return Volley.newRequestQueue(context);
    }
}
