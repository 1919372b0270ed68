/*
 * Holds the path and anti-aliased paint a masking view draws with, plus a pluggable creator that
 * builds that path from the view's size and says whether bitmap masking is needed.
 */
package app.common.bytes.manager;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * Holds the clip path that its ClipPathCreator builds for the view's size, and the paint the path
 * is drawn with when the view masks through a bitmap: a new Paint already fills in opaque black.
 */
public class ClipPathManager implements ClipManager {

    public final Path path = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Starts as null, so no path is supplied until a creator is assigned.
     */
    public ClipPathCreator clipPathCreator = null;

    /**
     * Builds the clip path for a width and height in pixels.
     */
    public interface ClipPathCreator {
        Path createClipPath(int width, int height);

        /**
         * True when the path is applied by drawing it through the paint onto a bitmap, rather than
         * as a direct clip.
         */
        boolean requiresBitmap();
    }
}
