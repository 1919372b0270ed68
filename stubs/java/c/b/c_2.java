// Stand-in for the ButterKnife runtime's butterknife.internal.Utils, under the obfuscated name c.b.c_2.
package c.b;

public class c_2 extends butterknife.internal.Utils {
}
