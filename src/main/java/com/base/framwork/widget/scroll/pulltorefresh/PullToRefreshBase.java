package com.base.framwork.widget.scroll.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Holds a scrollable view. Dragging down while it shows its start, or up while it shows its end,
 * and letting go after the pull threshold starts one refresh from that end and calls the
 * listener. Further pulls are ignored until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		boolean showsStart() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean showsEnd() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private static final int PULL_NONE = 0;
	private static final int PULL_START = 1;
	private static final int PULL_END = 2;

	protected T mRefreshableView;
	// holds the refreshable view and the empty view on top of each other
	protected FrameLayout mWrapper;
	private Mode mMode = Mode.PULL_FROM_START;
	private OnRefreshListener2<T> mListener;
	private boolean mRefreshing;
	private int mTouchSlop;
	private int mPullThreshold;
	private float mInitialY;
	private int mPull = PULL_NONE;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mPullThreshold = (int) (50 * getResources().getDisplayMetrics().density);
		mRefreshableView = createRefreshableView(context);
		mWrapper = new FrameLayout(context);
		mWrapper.addView(mRefreshableView, new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(mWrapper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	protected abstract T createRefreshableView(Context context);

	protected abstract boolean isReadyForPullStart();

	protected abstract boolean isReadyForPullEnd();

	/**
	 * Shows text in the indicator at the start or the end; null hides it.
	 */
	protected abstract void showIndicator(boolean start, String text);

	public final T getRefreshableView() {
		return mRefreshableView;
	}

	public final Mode getMode() {
		return mMode;
	}

	public void setMode(Mode mode) {
		mMode = mode;
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		mListener = listener;
	}

	/**
	 * Ends the running refresh, so the next pull calls the listener again.
	 */
	public void onRefreshComplete() {
		mRefreshing = false;
		showIndicator(true, null);
		showIndicator(false, null);
	}

	/**
	 * Starts a refresh from one end, unless the mode leaves that end out or a refresh is running.
	 */
	protected void refresh(boolean start) {
		if (mRefreshing || mListener == null || !(start ? mMode.showsStart() : mMode.showsEnd())) {
			return;
		}
		mRefreshing = true;
		showIndicator(start, start ? "正在刷新..." : "正在加载...");
		if (start) {
			mListener.onPullDownToRefresh(this);
		} else {
			mListener.onPullUpToRefresh(this);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (mMode == Mode.DISABLED || mRefreshing) {
			return false;
		}
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mInitialY = ev.getY();
				mPull = PULL_NONE;
				break;
			case MotionEvent.ACTION_MOVE:
				startPull(ev.getY() - mInitialY);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				mPull = PULL_NONE;
				break;
		}
		return mPull != PULL_NONE;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mMode == Mode.DISABLED || mRefreshing) {
			return false;
		}
		float dy = ev.getY() - mInitialY;
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// nothing below took the touch (e.g. over the empty view): follow it from here
				mInitialY = ev.getY();
				mPull = PULL_NONE;
				break;
			case MotionEvent.ACTION_MOVE:
				startPull(dy);
				if (mPull != PULL_NONE) {
					boolean start = mPull == PULL_START;
					showIndicator(start, Math.abs(dy) >= mPullThreshold ? "松开刷新"
							: start ? "下拉刷新" : "上拉加载更多");
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (mPull != PULL_NONE) {
					boolean start = mPull == PULL_START;
					mPull = PULL_NONE;
					showIndicator(start, null);
					if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) >= mPullThreshold) {
						refresh(start);
					}
				}
				break;
		}
		return true;
	}

	private void startPull(float dy) {
		if (mPull != PULL_NONE) {
			return;
		}
		if (dy > mTouchSlop && mMode.showsStart() && isReadyForPullStart()) {
			mPull = PULL_START;
		} else if (dy < -mTouchSlop && mMode.showsEnd() && isReadyForPullEnd()) {
			mPull = PULL_END;
		}
	}
}
