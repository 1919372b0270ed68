/*
 * Masks a FrameLayout's drawn children to a shape made by a ClipPathManager creator, or to a
 * drawable used as the mask. dispatchDraw draws the children first. While the invalidated flag is
 * set, it rebuilds the shape path and cached bitmap for the canvas size. Then, on every pass, it
 * applies one of three masks: a bitmap drawn with DST_IN; on API 27 and below, the shape path with
 * DST_IN; above that, the view rectangle minus the shape, drawn with DST_OUT. invalidateShape
 * raises the flag for setters and layout changes.
 */
package id.dev.bukhari.libs.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;

import app.Styleables;
import app.common.bytes.manager.ClipManager;
import app.common.bytes.manager.ClipPathManager;

public class ShapeOfView extends FrameLayout {

	public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Path shapePath = new Path();
	/**
	 * DST_OUT erases destination pixels wherever the painted path covers them. It is used above
	 * API 27 with the inverted clipPath.
	 */
	public PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

	/**
	 * Recycled and recreated on each rebuild while a bitmap mask is in use.
	 */
	public Bitmap cachedBitmap;

	public Drawable drawable = null;

	public ClipManager shapeProvider = new ClipPathManager();

	/**
	 * Starts true so the first dispatchDraw builds the path.
	 */
	public boolean invalidated = true;

	public final Path clipPath = new Path();

	public ShapeOfView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public ShapeOfView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}


	@SuppressWarnings("deprecation")
	public final void init(Context context, AttributeSet attrs) {
		paint.setAntiAlias(true);
		setDrawingCacheEnabled(true);
		setWillNotDraw(false);
		paint.setColor(0xFF0000FF);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(1f);


		// On API 27 and below the paint uses DST_IN and also serves as the software layer's paint.
		// Later versions use DST_OUT on a plain software layer.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
			setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
		} else {
			paint.setXfermode(xfermode);
			setLayerType(View.LAYER_TYPE_SOFTWARE,null);
		}

		if (attrs != null) {

			TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.ShapeOfView);

			// Styleable index 0 is a drawable resource; when present it becomes the mask through
			// setDrawable.
			if (typedArray.hasValue(0)) {

				int resId = typedArray.getResourceId(0, -1);
				if (-1 != resId) {
					setDrawable(resId);
				}

			}

			typedArray.recycle();
		}

	}

	
	/**
	 * Changes the drawable to display
	 */
	public void setDrawable(int drawableRes) {
		setDrawable(AppCompatResources.getDrawable(getContext(), drawableRes));
	}
	
	/**
	 * Changes the drawable to display
	 */
	public void setDrawable(Drawable drawable) {
		this.drawable = drawable;
		invalidateShape();
	}

	/**
	 * invalidate shape cache
	 */
	public void invalidateShape() {
		invalidated = true;
		// postInvalidate can be called from any thread. The rebuild itself waits for the next
		// dispatchDraw.
		postInvalidate();
	}

	/**
	 * set a custom ClipPathCreator (Callback) for creating the clip path.
	 */
	public void setClipPathCreator(final ClipPathManager.ClipPathCreator clipPathCreator) {
		final ClipPathManager shapeProvider = (ClipPathManager)this.shapeProvider;
		shapeProvider.clipPathCreator = clipPathCreator;
		invalidateShape();
	}

	public final boolean useBitmapMask() {
		if(isInEditMode()) {
            return true;
        } else {
            final ClipPathManager.ClipPathCreator creator = shapeProvider != null ? ((ClipPathManager) shapeProvider).clipPathCreator : null;
            // && binds tighter than ||, so a drawable alone also selects the bitmap mask.
            return (creator != null && creator.requiresBitmap() || drawable != null);
        }
	}


	@Override
	public void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);

		if (invalidated) {

			// The canvas size sizes the shape and bitmap, while the view size sizes the outer
			// rectangle of clipPath.
			final int width = canvas.getWidth();
			final int height = canvas.getHeight();
					
			clipPath.reset();
			clipPath.addRect(0, 0, 1f * getWidth(), 1f * getHeight(), Path.Direction.CW);

			// With zero width or height only the full rectangle is kept, and no shape or bitmap is
			// built.
			if (shapeProvider != null && width > 0 && height > 0) {

				// Rebuild the clip path for the current size
				final ClipPathManager manager = (ClipPathManager) shapeProvider;
				manager.path.reset();
				final ClipPathManager.ClipPathCreator creator = manager.clipPathCreator;
				final Path createdPath = creator != null ? creator.createClipPath(width, height) : null;
				// A null creator or a null result leaves manager.path empty.
				if (createdPath != null) {
					manager.path.set(createdPath);
				}

				shapePath.reset();
				shapePath.set(manager.path);

				if (useBitmapMask()) {
					if (cachedBitmap != null) {
						cachedBitmap.recycle();
					}
				 	cachedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
					final Canvas bitmapCanvas = new Canvas(cachedBitmap);

					if (drawable != null) {
						drawable.setBounds(0, 0, width, height);
						drawable.draw(bitmapCanvas);
					} else {
						// Without a drawable the bitmap is filled with the shape path, using the
						// manager's paint.
						bitmapCanvas.drawPath(shapePath, manager.paint);
					}
				}
				
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
					// Above API 27 clipPath becomes the view rectangle minus the shape, the area
					// DST_OUT must erase. A circle in a square leaves the four corners.
					clipPath.op(shapePath, Path.Op.DIFFERENCE);
				}

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					// With elevation, the outline provider is set again so the shadow follows the
					// new path. setConvexPath can throw, so errors are caught and printed.
					if(ViewCompat.getElevation(this) > 0) {
						try {
							setOutlineProvider(getOutlineProvider());
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}

			// One more redraw is posted before the flag is cleared, so the next pass draws with
			// the new path.
			postInvalidate();
			invalidated = false;
		}

		if (useBitmapMask()) {
			// DST_IN keeps child pixels only where the bitmap has alpha.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
			canvas.drawBitmap(cachedBitmap, 0, 0, paint);
		} else {
			// After a drawable mask is cleared, later versions go back to the erasing mode.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) paint.setXfermode(xfermode);
			canvas.drawPath(Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 ? shapePath : clipPath, paint);
		}

		// On API 27 and below, each draw switches the layer to hardware, replacing the software
		// layer set in init.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
			setLayerType(View.LAYER_TYPE_HARDWARE,null);
		}

	}

	@Override
	public ViewOutlineProvider getOutlineProvider() {
		return new ViewOutlineProvider() {

			@Override
			public void getOutline(View view, Outline outline) {

				// Uses manager.path, which stays empty until the first rebuild.
				if(shapeProvider != null && !isInEditMode() ) {
					final Path path = ((ClipPathManager)shapeProvider).path;
					if (path != null) {
						try {
							outline.setConvexPath(path);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

			}
		};
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);
		// Only a change in size or position forces a rebuild.
		if (changed)
		{
			invalidateShape();
		}
	}

	// Background setters are ignored.

	@Override
	public void setBackgroundResource(int resid) { }

	@Override
	public void setBackgroundColor(int color) { }

	@Override
	public void setBackground(Drawable background) { }
}
