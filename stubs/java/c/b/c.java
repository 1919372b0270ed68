// Stand-in for the ButterKnife runtime's butterknife.internal.Utils, under the obfuscated name c.b.c.
package c.b;

public class c extends butterknife.internal.Utils {
}
