// Stand-in for the Mobile Ads LoadAdError (d.d.a.b.a.k): a failed load; the code reads nothing from it.
package d.d.a.b.a;

public class k {
}
