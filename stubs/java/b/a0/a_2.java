// Stand-in for the obfuscated helper b.a0.a_2: Volley.newRequestQueue (F, from b.a0.a).
package b.a0;

public class a_2 extends a {
}
