// Stand-in for FirebaseApp under the spelling the code calls (d.d.d.d_2): the one default app.
package d.d.d;

public class d_2 {
    private static final d_2 app = new d_2();

    /** getInstance() */
    public static d_2 c() {
        return app;
    }
}
