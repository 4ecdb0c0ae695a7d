/*
 * Stacks a zoomable image view under a crop-frame view, both filling this RelativeLayout, and
 * forwards every padding change to both so the frame and the cropped area stay aligned. Images
 * reach the zoom view either as a Drawable or through Picasso from a local file path. clip() asks
 * the zoom view for the cropped bitmap.
 */
package com.base.framwork.widget.photo.clipview.rectclip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;

public class ClipImageLayout extends RelativeLayout {
	private ClipZoomImageView mZoomImageView;
	private ClipImageBorderView mClipImageView;
	private Drawable clipSrc;
	private float clipHeight;
	/**
	 * 水平边距，默认写死为0
	 */
	private int mHorizontalPadding = 0;

	public ClipImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		Log.d("jsmith","执行了");
		mZoomImageView = new ClipZoomImageView(context);
		mClipImageView = new ClipImageBorderView(context);

		ViewGroup.LayoutParams lp = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		// Added first, the zoom view is drawn beneath the border view.
		this.addView(mZoomImageView, lp);
		this.addView(mClipImageView, lp);

		// 计算padding的px
		mHorizontalPadding = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, mHorizontalPadding, getResources()
						.getDisplayMetrics());
		// Converted from dp. With the default of 0, both views start with no horizontal padding.
		mZoomImageView.setHorizontalPadding(mHorizontalPadding);
		mClipImageView.setHorizontalPadding(mHorizontalPadding);
	}

	/**
	 * 对外公布设置边距的方法,单位为px
	 */
	public void setHorizontalPadding(int mHorizontalPadding) {
		// Takes px with no dp conversion and replaces the constructor's value on both views.
		this.mHorizontalPadding = mHorizontalPadding;
		mZoomImageView.setHorizontalPadding(mHorizontalPadding);
		mClipImageView.setHorizontalPadding(mHorizontalPadding);
	}

	/**
	 * 裁切图片
	 */
	public Bitmap clip() {
		return mZoomImageView.clip();
	}
	
	public Drawable getClipSrc() {
		return clipSrc;
	}

	public void setClipSrc(Drawable clipSrc) {
		this.clipSrc = clipSrc;
		mZoomImageView.setImageDrawable(clipSrc);
	}

	public void setClipLoclaPath(String path) {
		// Picasso loads asynchronously, so the image may not be shown yet when this returns.
		// clipSrc is not updated here, so getClipSrc only returns a Drawable given to setClipSrc.
		Picasso.with(getContext()).load("file://"+path).into(mZoomImageView);
	}
	

	public float getClipHeight() {
		return clipHeight;
	}

	public void setClipHeight(float clipHeight) {
		// The same value goes to both views as vertical padding, which keeps the frame and the
		// crop in step.
		this.clipHeight = clipHeight;
		mZoomImageView.setVerticalPadding(clipHeight);
		mClipImageView.setVerticalPadding(clipHeight);
	}

}
