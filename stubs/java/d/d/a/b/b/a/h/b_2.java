// Stand-in for Google Sign-In's GoogleSignInClient under the spelling the code calls (d.d.a.b.b.a.h.b_2).
package d.d.a.b.b.a.h;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class b_2 extends GoogleSignInClient {

    public b_2(Activity activity, GoogleSignInOptions options) {
        super(activity, options);
    }
}
