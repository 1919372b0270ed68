/*
 * Holds the GoogleSignInButton attribute array as a constant for reading the button's XML
 * attributes.
 */
package app.core.main;

import id.dev.bukhari.R;

/**
 * Attribute array of GoogleSignInButton, declared in res/values/attrs.xml.
 */
public final class Styleables {
    /** Index 0 is the label text, index 1 the dark look. */
    public static final int[] ButtonStyleable = R.styleable.GoogleSignInButton;

    /**
     * Private; the class only carries the constant.
     */
    private Styleables() {
    }
}
