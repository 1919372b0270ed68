// Stand-in for the ButterKnife runtime's butterknife.internal.Utils, under the obfuscated name c.b.Utils.
package c.b;

public class Utils extends butterknife.internal.Utils {
}
