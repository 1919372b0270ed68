// Stand-in for the Realtime Database's FirebaseDatabase under its other spelling (d.d.d.r.f): the same class as f_2.
package d.d.d.r;

public class f extends f_2 {

    /** getInstance() */
    public static f a() {
        return new f();
    }
}
