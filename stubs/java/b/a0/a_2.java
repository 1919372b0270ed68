// Stand-in for the obfuscated helper b.a0.a_2: Volley.newRequestQueue (F, from b.a0.a) and GoogleSignIn.getSignedInAccountFromIntent (v).
package b.a0;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import d.d.a.b.n.i_2;

public class a_2 extends a {

    public static i_2<GoogleSignInAccount> v(Intent data) {
        return GoogleSignIn.getSignedInAccountFromIntent(data);
    }
}
