// Stand-in for the Mobile Ads OnInitializationCompleteListener (d.d.a.b.a.x.c_2).
package d.d.a.b.a.x;

public interface c_2 {
    /** onInitializationComplete */
    void a(b_2 status);
}
