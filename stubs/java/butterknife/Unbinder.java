// Stand-in for the ButterKnife runtime's butterknife.Unbinder.
package butterknife;

public interface Unbinder {

    /** Clears the bindings; a binding with nothing to clear keeps this one. */
    default void unbind() {
    }
}
