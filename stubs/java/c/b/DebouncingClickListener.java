// Stand-in for the ButterKnife runtime's butterknife.internal.DebouncingOnClickListener, under the obfuscated name c.b.DebouncingClickListener.
package c.b;

public abstract class DebouncingClickListener extends butterknife.internal.DebouncingOnClickListener {
}
