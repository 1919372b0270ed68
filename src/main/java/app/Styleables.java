/*
 * Re-exports two generated R.styleable attribute arrays as constants, so the shape views read
 * their XML attributes through one holder.
 */
package app;

import id.dev.bukhari.R;

/**
 * Attribute arrays of the shape views, declared in res/values/attrs.xml.
 */
public final class Styleables {
    /** Index 0 is the border colour, index 1 the border width. */
    public static final int[] CircleView = R.styleable.CircleView;

    /** Index 0 is a drawable whose alpha masks the children. */
    public static final int[] ShapeOfView = R.styleable.ShapeOfView;

    /**
     * Private, so the class is never instantiated and only carries the arrays.
     */
    private Styleables() {
    }
}
