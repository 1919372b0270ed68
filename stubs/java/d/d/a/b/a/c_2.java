// Stand-in for the Mobile Ads AdListener (d.d.a.b.a.c_2): callbacks a listener may override.
package d.d.a.b.a;

public abstract class c_2 {
    /** onAdClosed */
    public void d() {
    }

    /** onAdFailedToLoad */
    public void r(k error) {
    }

    /** onAdLoaded */
    public void x() {
    }
}
