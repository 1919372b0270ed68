// Stand-in for the ButterKnife runtime's butterknife.Unbinder.
package butterknife;

/**
 * Has no EMPTY constant, unlike ButterKnife's Unbinder.
 */
public interface Unbinder {

    /** Clears the bindings. */
    void unbind();
}
