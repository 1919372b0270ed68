// Stand-in for the Mobile Ads AdRequest (d.d.a.b.a.e_2) and its Builder (e_2.a_2).
package d.d.a.b.a;

public class e_2 {
    public e_2(a_2 builder) {
    }

    /** AdRequest.Builder */
    public static class a_2 {
    }
}
