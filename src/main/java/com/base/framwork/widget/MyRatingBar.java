/*
 * A five-star rating strip. The constructor fills a horizontal LinearLayout with star ImageViews,
 * and onMeasure splits the measured width into equal touch slots. changeProgress maps a touch to a
 * rating, which setProgress paints and reports to the listener. Touches only change the rating
 * after the no-argument setOnTouchListener() attaches the onTouch field. The slot width is 0 until
 * the first measure, so before that only a negative x can set a rating, and it sets 0.
 */
package com.base.framwork.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.base.framwork.R;

public class MyRatingBar extends LinearLayout {
	private static final int SMALL = 1;
	private static final int MIDDLE = 2;
	private static final int LARAGE = 3;
	/**
	 * Number of stars. The constructor fixes it at 5, the same count of children that setProgress
	 * addresses by index.
	 */
	private int mStarNum;
	private int width;
	private int height;
	/**
	 * Current rating, always a value setProgress accepted (0 to 5), and 0 before any call.
	 */
	private int mProgress;
	/**
	 * Width of one star's touch slot in px: the measured width divided by mStarNum with integer
	 * division.
	 */
	private int childViewWidth;
	// 第一个子view的left点
	private int mleft;
	private int mStar_padding;
	private int mOrientation;
	private OnProgressChangeListener mListener;

	public MyRatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		mStarNum = 5;
		mStar_padding = 12;
		mOrientation = HORIZONTAL;
		setOrientation(mOrientation);
		// init reads mStarNum and mStar_padding, so both must be set before it runs.
		init();
	}

	// 初始化
	private void init() {
		for (int i = 0; i < mStarNum; i++) {
			ImageView img = new ImageView(getContext());
			// 设置每个星星的间隔
			if (i != 0) {
				// Only stars after the first get a left margin, so the 12 px gap sits between
				// stars and not before the first one.
				LayoutParams mp = new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				mp.setMargins(mStar_padding, 0, 0, 0);
				img.setLayoutParams(mp);
			}
			// 设置每个星星的图片
			img.setImageResource(R.drawable.ratingbar_normal);
			// 设置每个星星的样式
			img.setScaleType(ImageView.ScaleType.CENTER);
			// Adding at index i keeps child order equal to star order, which setProgress relies on
			// when it addresses children 0 to 4.
			addView(img, i);
		}
		invalidate();
	}

	// 重新测量大小
	@SuppressLint("NewApi")
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		Log.d("ddd", getMeasuredWidth() + "   " + getMeasuredHeight());
		// The measured size: getWidth is still 0 during the first measure, before any layout.
		width = getMeasuredWidth();
		height = getMeasuredHeight();
		// Example: a measured width of 500 gives 100 px slots. The slots cover the whole bar,
		// margins included, not the star images alone.
		childViewWidth = width / mStarNum;
		Log.d("ddd", "" + childViewWidth);
		int[] location = new int[2];
		getLocationOnScreen(location);
		Log.d("ddd", location[0] + "   " + location[1]);
		// changeProgress gets the touch x relative to this view, so the first slot starts at 0,
		// not at the view's screen x.
		mleft = 0;
	}

	// 设置触摸事件
	public View.OnTouchListener onTouch = new OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			// Down and move both re-map x, so dragging across the bar updates the rating as the
			// finger moves. Up, cancel and other actions change nothing.
			switch (action) {
			case MotionEvent.ACTION_DOWN:// 按下事件
				changeProgress(event.getX());
				Log.d("ddd", "down-------------------" + event.getX());
				break;
			case MotionEvent.ACTION_MOVE:// 移动事件
				changeProgress(event.getX());
				Log.d("ddd", "move-------------------" + event.getX());
				break;
			default:
				break;
			}
			// Returning true for every action consumes the event, so later events of the same
			// gesture keep coming here.
			return true;
		}

	};

	/**
	 * Attaches onTouch to this view. Without this call, touching the bar does not change the
	 * rating.
	 */
	public void setOnTouchListener() {
		this.setOnTouchListener(onTouch);
	}

	// 设置进度
	public void setProgress(int progress) {
		// Each case sets mProgress, calls the listener's test() and then progressChanged(), shows
		// the selected image on the first progress stars and shows the normal image on the rest.
		// Values outside 0 to 5 match no case and change nothing. The listener is notified even
		// when the value equals the current one.
		switch (progress) {
			case 0:
				mProgress = 0;
				if (mListener != null) {
					mListener.test();
					mListener.progressChanged(progress);
				}
				((ImageView) getChildAt(0)).setImageResource(R.drawable.ratingbar_normal);
				((ImageView) getChildAt(1)).setImageResource(R.drawable.ratingbar_normal);
				((ImageView) getChildAt(2)).setImageResource(R.drawable.ratingbar_normal);
				((ImageView) getChildAt(3)).setImageResource(R.drawable.ratingbar_normal);
				((ImageView) getChildAt(4)).setImageResource(R.drawable.ratingbar_normal);
				break;
			case 1:
				mProgress = 1;
				if (mListener != null) {
					mListener.test();
					mListener.progressChanged(progress);
				}
				((ImageView) getChildAt(0)).setImageResource(R.drawable.ratingbar_selected);
				((ImageView) getChildAt(1)).setImageResource(R.drawable.ratingbar_normal);
				((ImageView) getChildAt(2)).setImageResource(R.drawable.ratingbar_normal);
				((ImageView) getChildAt(3)).setImageResource(R.drawable.ratingbar_normal);
				((ImageView) getChildAt(4)).setImageResource(R.drawable.ratingbar_normal);
				break;
			case 2:
				mProgress = 2;
				if (mListener != null) {
					mListener.test();
					mListener.progressChanged(progress);
				}
				((ImageView) getChildAt(0)).setImageResource(R.drawable.ratingbar_selected);
				((ImageView) getChildAt(1)).setImageResource(R.drawable.ratingbar_selected);
				((ImageView) getChildAt(2)).setImageResource(R.drawable.ratingbar_normal);
				((ImageView) getChildAt(3)).setImageResource(R.drawable.ratingbar_normal);
				((ImageView) getChildAt(4)).setImageResource(R.drawable.ratingbar_normal);
				break;
			case 3:
				mProgress = 3;
				if (mListener != null) {
					mListener.test();
					mListener.progressChanged(progress);
				}
				((ImageView) getChildAt(0)).setImageResource(R.drawable.ratingbar_selected);
				((ImageView) getChildAt(1)).setImageResource(R.drawable.ratingbar_selected);
				((ImageView) getChildAt(2)).setImageResource(R.drawable.ratingbar_selected);
				((ImageView) getChildAt(3)).setImageResource(R.drawable.ratingbar_normal);
				((ImageView) getChildAt(4)).setImageResource(R.drawable.ratingbar_normal);
				break;
			case 4:
				mProgress = 4;
				if (mListener != null) {
					mListener.test();
					mListener.progressChanged(progress);
				}
				((ImageView) getChildAt(0)).setImageResource(R.drawable.ratingbar_selected);
				((ImageView) getChildAt(1)).setImageResource(R.drawable.ratingbar_selected);
				((ImageView) getChildAt(2)).setImageResource(R.drawable.ratingbar_selected);
				((ImageView) getChildAt(3)).setImageResource(R.drawable.ratingbar_selected);
				((ImageView) getChildAt(4)).setImageResource(R.drawable.ratingbar_normal);
				break;
			case 5:
				mProgress = 5;
				if (mListener != null) {
					mListener.test();
					mListener.progressChanged(progress);
				}
				((ImageView) getChildAt(0)).setImageResource(R.drawable.ratingbar_selected);
				((ImageView) getChildAt(1)).setImageResource(R.drawable.ratingbar_selected);
				((ImageView) getChildAt(2)).setImageResource(R.drawable.ratingbar_selected);
				((ImageView) getChildAt(3)).setImageResource(R.drawable.ratingbar_selected);
				((ImageView) getChildAt(4)).setImageResource(R.drawable.ratingbar_selected);
				break;
		}
	}

	/**
	 * Maps an x relative to this view to a rating. Star n is chosen when x lies past the first
	 * quarter of slot n and before the slot's end. With 100 px slots, x = 130 gives 2 and x = 20
	 * gives 0. x = 110, x = 25 exactly, or any x from 500 up matches no branch and keeps the
	 * current rating.
	 */
	public void changeProgress(float x) {
		if (x > mleft + childViewWidth / 4 && x < mleft + childViewWidth) {
			setProgress(1);
		} else if (x > mleft + childViewWidth + childViewWidth / 4
				&& x < mleft + childViewWidth * 2) {
			setProgress(2);
		} else if (x > mleft + childViewWidth * 2 + childViewWidth / 4
				&& x < mleft + childViewWidth * 3) {
			setProgress(3);
		} else if (x > mleft + childViewWidth * 3 + childViewWidth / 4
				&& x < mleft + childViewWidth * 4) {
			setProgress(4);

		} else if (x > mleft + childViewWidth * 4 + childViewWidth / 4
				&& x < mleft + childViewWidth * 5) {
			setProgress(5);
		} else if (x < mleft + childViewWidth / 4) {
			setProgress(0);
		}
	}

	/**
	 * Only one listener is kept. A later call replaces it, and passing null stops notifications.
	 */
	public void setOnProgressChangeListener(OnProgressChangeListener l) {
		mListener = l;
	}

	/**
	 * Both methods run on every matched setProgress call, test() first. When touch drives the
	 * change, they run on the UI thread during touch handling.
	 */
	public interface OnProgressChangeListener {
		void progressChanged(int progress);

		void test();
	}

	public int getProgress() {
		return mProgress;
	}
}
