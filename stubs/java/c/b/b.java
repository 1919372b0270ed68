// Stand-in for the ButterKnife runtime's butterknife.internal.DebouncingOnClickListener, under the obfuscated name c.b.b.
package c.b;

public abstract class b extends butterknife.internal.DebouncingOnClickListener {
}
