// Stand-in for the Mobile Ads InitializationStatus (d.d.a.b.a.x.b_2).
package d.d.a.b.a.x;

public class b_2 {
}
