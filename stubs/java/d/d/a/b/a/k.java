// Stand-in for the Mobile Ads LoadAdError (d.d.a.b.a.k): why an ad did not load.
package d.d.a.b.a;

public class k {
    public final int code;
    public final String message;

    public k(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
