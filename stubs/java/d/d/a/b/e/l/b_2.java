// Stand-in for Play services' ApiException under the spelling the code calls (d.d.a.b.e.l.b_2).
package d.d.a.b.e.l;

public class b_2 extends Exception {

    public b_2(String message) {
        super(message);
    }
}
