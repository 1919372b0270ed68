/*
 * Clips its children to the largest circle centred in the view and can stroke a border ring over
 * them. initAttributes reads the border width and colour from XML and installs a circular
 * clip-path creator in the ShapeOfView base, which does the masking. dispatchDraw then draws the
 * border on top. Border width is kept in pixels, and the dp accessors convert it by screen
 * density.
 */
package id.dev.bukhari.libs.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import app.Styleables;
import app.common.bytes.manager.ClipPathManager;

public class CircleView extends ShapeOfView {

	public float getBorderWidthDp()
	{
		// Divides pixels by density: 6 px at density 2 gives 3 dp.
		return getBorderWidth()/getContext().getResources().getDisplayMetrics().density;
	}

	public void setBorderWidthDp(float borderWidthDp)
	{
		setBorderWidth(borderWidthDp*getContext().getResources().getDisplayMetrics().density);
	}

	public CircleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs);
	}

	public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initAttributes(context, attrs);
	}

	public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private void initAttributes(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray attributes = context.obtainStyledAttributes(attrs, Styleables.CircleView);

			// Styleable indexes 1 and 0 hold the border width and colour. The defaults are the
			// current field values, 0 and white, which the field initialisers set before this
			// runs.
			borderWidth = attributes.getDimensionPixelSize(1, (int) borderWidth);
			borderColor = attributes.getColor(0, borderColor);

			attributes.recycle();
		}

		borderPaint.setAntiAlias(true);
		borderPaint.setStyle(Paint.Style.STROKE);
		
		setClipPathCreator(new ClipPathManager.ClipPathCreator() {
			@Override
			public Path createClipPath(final int width, final int height) {
				final Path path = new Path();
				final float halfWidth = width / 2f;
				final float halfHeight = height / 2f;
				// The radius is half the shorter side, so a 200 by 100 view gets a circle of
				// radius 50 centred at (100, 50).
				path.addCircle(halfWidth, halfHeight, Math.min(halfWidth, halfHeight), Path.Direction.CW);
				return path;
			}

			@Override
			public boolean requiresBitmap() {
				return false;
			}
		});
	}
	@Override
	public void dispatchDraw(final Canvas canvas) {
		super.dispatchDraw(canvas);



		if (borderWidth > 0) {
			borderPaint.setStrokeWidth(borderWidth);
			borderPaint.setColor(borderColor);


			// The radius shrinks by half the stroke because a stroke is centred on its path. A 100
			// px view with a 10 px border gets radius 45, so the ring's outer edge meets the
			// view's edge.
			canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min((getWidth() - borderWidth) / 2f, (getHeight() - borderWidth) / 2f), borderPaint);
		}
	}

	public float borderWidth = 0.0f;

	public int borderColor = Color.WHITE;

	public int getBorderColor() {
		return borderColor;
	}

	public float getBorderWidth() {
		return borderWidth;
	}

	public void setBorderColor(final int borderColor) {
		this.borderColor = borderColor;
		invalidateShape();
	}

	public void setBorderWidth(final float borderWidth) {
		this.borderWidth = borderWidth;
		invalidateShape();
	}
}
