// Stand-in for the ButterKnife runtime's DebouncingOnClickListener, under the name butterknife.internal.DebouncingClickListener.
package butterknife.internal;

public abstract class DebouncingClickListener extends DebouncingOnClickListener {
}
