// Stand-in for the ButterKnife runtime's butterknife.internal.DebouncingOnClickListener, under the obfuscated name c.b.b_2.
package c.b;

public abstract class b_2 extends butterknife.internal.DebouncingOnClickListener {
}
