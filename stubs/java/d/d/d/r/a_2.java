// Stand-in for the Realtime Database's DataSnapshot under the spelling the code calls (d.d.d.r.a_2).
package d.d.d.r;

public abstract class a_2 {

    /** child(String) */
    public abstract a_2 a(String path);

    /** getValue() */
    public abstract Object b();
}
