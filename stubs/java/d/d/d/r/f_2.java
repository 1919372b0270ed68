// Stand-in for the Realtime Database's FirebaseDatabase under the spelling the code calls (d.d.d.r.f_2).
package d.d.d.r;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class f_2 extends FirebaseDatabase {

    /** getInstance() */
    public static f_2 a() {
        return new f_2();
    }

    /** getReference() */
    public DatabaseReference b() {
        return getReference();
    }
}
