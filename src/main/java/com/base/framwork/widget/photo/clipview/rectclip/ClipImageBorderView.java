package com.base.framwork.widget.photo.clipview.rectclip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws the crop frame over the image: the area outside it dimmed and a white border around it.
 * The frame spans the width less the horizontal padding on each side, and is as tall as its width
 * times the height scale, centred vertically.
 */
public class ClipImageBorderView extends View {
	private int mHorizontalPadding;
	private float mHeightScale = 1;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int mBorderWidth;

	public ClipImageBorderView(Context context) {
		super(context);
		mBorderWidth = (int) (2 * getResources().getDisplayMetrics().density);
	}

	public void setHorizontalPadding(int horizontalPadding) {
		mHorizontalPadding = horizontalPadding;
		invalidate();
	}

	/**
	 * The frame's height as a multiple of its width.
	 */
	public void setVerticalPadding(float heightScale) {
		mHeightScale = heightScale;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float frameWidth = getWidth() - 2 * mHorizontalPadding;
		float top = (getHeight() - frameWidth * mHeightScale) / 2;
		float bottom = top + frameWidth * mHeightScale;
		float left = mHorizontalPadding;
		float right = getWidth() - mHorizontalPadding;
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(0xaa000000);
		canvas.drawRect(0, 0, getWidth(), top, mPaint);
		canvas.drawRect(0, bottom, getWidth(), getHeight(), mPaint);
		canvas.drawRect(0, top, left, bottom, mPaint);
		canvas.drawRect(right, top, getWidth(), bottom, mPaint);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setColor(Color.WHITE);
		mPaint.setStrokeWidth(mBorderWidth);
		canvas.drawRect(left, top, right, bottom, mPaint);
	}
}
