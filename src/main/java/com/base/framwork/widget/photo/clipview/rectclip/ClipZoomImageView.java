/*
 * One Matrix maps drawable pixels to view pixels. onLayout resets it to the cover scale, and the
 * pinch listener and the touch handler change it, each of them then calling keepFrameCovered. The
 * frame is computed as in ClipImageBorderView, so the two line up only when they are given the
 * same padding and height scale. clip() draws the view into a bitmap and cuts out that frame.
 */
package com.base.framwork.widget.photo.clipview.rectclip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Shows the image to crop. It starts scaled to cover the crop frame and centred; pinching zooms
 * (up to four times that) and dragging moves it, always keeping the frame covered. clip() returns
 * the part inside the frame.
 */
public class ClipZoomImageView extends ImageView {
	/**
	 * Relative to mMinScale, not an absolute scale: the image can grow to four times its cover
	 * scale.
	 */
	private static final float MAX_ZOOM = 4;
	private final Matrix mMatrix = new Matrix();
	private final ScaleGestureDetector mScaleDetector;
	private int mHorizontalPadding;
	private float mHeightScale = 1;
	/**
	 * False forces the next onLayout to rebuild the matrix; padding, height scale and drawable
	 * changes all clear it.
	 */
	private boolean mInitialized;
	/**
	 * The smallest scale at which the image still covers the frame; it is the lower bound for
	 * pinching.
	 */
	private float mMinScale;
	private float mLastX;
	private float mLastY;
	/**
	 * Zero after up or cancel, so the first event of the next gesture always resets the last
	 * point.
	 */
	private int mLastPointerCount;

	public ClipZoomImageView(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
		mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				if (getDrawable() == null) {
					return true;
				}
				float factor = detector.getScaleFactor();
				// Reading MSCALE_X alone is enough because only uniform scales and translations
				// are ever applied to the matrix.
				float scale = getScale();
				// Keeps the scale after this step between mMinScale and four times it. Example:
				// mMinScale 0.5, current scale 1.8, pinch factor 1.3; the upper bound is 0.5 * 4 /
				// 1.8 ≈ 1.11, so the factor becomes 1.11 and the new scale is 2.0.
				factor = Math.max(mMinScale / scale, Math.min(factor, mMinScale * MAX_ZOOM / scale));
				mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				// Scaling about the fingers' focus can pull an image edge inside the frame, so the
				// image is shifted back.
				keepFrameCovered();
				return true;
			}
		});
	}

	public void setHorizontalPadding(int horizontalPadding) {
		mHorizontalPadding = horizontalPadding;
		mInitialized = false;
		requestLayout();
	}

	/**
	 * The frame's height as a multiple of its width.
	 */
	public void setVerticalPadding(float heightScale) {
		mHeightScale = heightScale;
		mInitialized = false;
		requestLayout();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// e.g. a picture that arrives after the layout
		mInitialized = false;
		requestLayout();
	}

	private RectF getFrame() {
		float width = getWidth() - 2 * mHorizontalPadding;
		float top = (getHeight() - width * mHeightScale) / 2;
		return new RectF(mHorizontalPadding, top, mHorizontalPadding + width, top + width * mHeightScale);
	}

	private RectF getImageRect() {
		Drawable d = getDrawable();
		RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		// Maps the drawable's own bounds through the matrix, giving where the image currently sits
		// in the view.
		mMatrix.mapRect(rect);
		return rect;
	}

	private float getScale() {
		float[] values = new float[9];
		mMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		Drawable d = getDrawable();
		// Nothing is reset while the view is set up and its bounds are unchanged. A zero-width
		// view or a drawable without intrinsic size gives no usable scale, since the ratios below
		// would divide by zero.
		if ((mInitialized && !changed) || d == null || getWidth() == 0
				|| d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
			return;
		}
		RectF frame = getFrame();
		// The larger ratio makes both sides cover the frame. Example: frame 600 x 600 and image
		// 1200 x 800 give max(0.5, 0.75) = 0.75, so the image shows as 900 x 600.
		mMinScale = Math.max(frame.width() / d.getIntrinsicWidth(), frame.height() / d.getIntrinsicHeight());
		mMatrix.reset();
		mMatrix.postScale(mMinScale, mMinScale);
		// Centres the scaled image in the view. The frame is centred too, so the image starts
		// covering it.
		mMatrix.postTranslate((getWidth() - d.getIntrinsicWidth() * mMinScale) / 2,
				(getHeight() - d.getIntrinsicHeight() * mMinScale) / 2);
		setImageMatrix(mMatrix);
		mInitialized = true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The scale detector sees every event first. A pinch also moves the fingers' midpoint, and
		// the code below pans the image by that movement.
		mScaleDetector.onTouchEvent(event);
		float x = 0;
		float y = 0;
		int count = event.getPointerCount();
		for (int i = 0; i < count; i++) {
			x += event.getX(i);
			y += event.getY(i);
		}
		// The position tracked is the mean of all pointers, so a pan uses the midpoint of the
		// fingers.
		x /= count;
		y /= count;
		// a finger more or less starts the drag over from the new centre
		if (count != mLastPointerCount) {
			mLastX = x;
			mLastY = y;
			mLastPointerCount = count;
		}
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_MOVE:
				if (getDrawable() != null) {
					mMatrix.postTranslate(x - mLastX, y - mLastY);
					keepFrameCovered();
				}
				mLastX = x;
				mLastY = y;
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				mLastPointerCount = 0;
				break;
		}
		return true;
	}

	// moves the image back so that no part of the frame is left uncovered
	private void keepFrameCovered() {
		RectF rect = getImageRect();
		RectF frame = getFrame();
		float dx = 0;
		float dy = 0;
		// Once the image is at least as large as the frame, only one edge per axis can fall inside
		// it, so one correction per axis is enough. Example: frame left 40 and image left 55 give
		// dx = -15.
		if (rect.left > frame.left) {
			dx = frame.left - rect.left;
		} else if (rect.right < frame.right) {
			dx = frame.right - rect.right;
		}
		if (rect.top > frame.top) {
			dy = frame.top - rect.top;
		} else if (rect.bottom < frame.bottom) {
			dy = frame.bottom - rect.bottom;
		}
		mMatrix.postTranslate(dx, dy);
		setImageMatrix(mMatrix);
	}

	/**
	 * The part of the image inside the frame, as shown.
	 */
	public Bitmap clip() {
		// Renders the whole view with its current matrix at view size, so the crop has the
		// on-screen resolution, not the source image's.
		Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		draw(new Canvas(bitmap));
		RectF frame = getFrame();
		// The frame's float bounds are truncated to whole pixels.
		return Bitmap.createBitmap(bitmap, (int) frame.left, (int) frame.top,
				(int) frame.width(), (int) frame.height());
	}
}
