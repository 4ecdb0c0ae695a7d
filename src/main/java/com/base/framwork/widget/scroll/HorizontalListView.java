/*
 * Children are rebuilt from the adapter only when mDataChanged is set, by the data observer or by
 * setAdapter, and fillChildren measures them all. Scrolling never rebuilds them; it only lays them
 * out again through scrollToX. mScrollX is the one scroll position. Drags, the Scroller during a
 * fling (through computeScroll) and a pending setSelection at layout all set it, and scrollToX
 * clamps it to 0..getMaxScrollX.
 */
package com.base.framwork.widget.scroll;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A list that lays its items out in one row and scrolls sideways. Every item of the adapter is a
 * child; a tap on one calls the item click listener with its adapter position.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
	private ListAdapter mAdapter;
	/**
	 * How many pixels of the row lie scrolled past the left padding.
	 */
	private int mScrollX;
	// the item to bring to the left edge at the next layout, or -1
	private int mPendingSelection = -1;
	/**
	 * Starts true so that the first measure builds the children.
	 */
	private boolean mDataChanged = true;
	private final Scroller mScroller;
	private final GestureDetector mGesture;

	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			mDataChanged = true;
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			// An invalidation is handled like a change: the whole row is rebuilt from the adapter.
			onChanged();
		}
	};

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
		mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Touching down stops a running fling.
				mScroller.forceFinished(true);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// GestureDetector gives distanceX as old minus new x, so dragging left raises the
				// scroll and moves the content left.
				scrollToX(mScrollX + (int) distanceX);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// The velocity is negated because a finger moving right lowers the scroll
				// position; the fling is bounded to 0..getMaxScrollX.
				mScroller.fling(mScrollX, 0, (int) -velocityX, 0, 0, getMaxScrollX(), 0, 0);
				postInvalidateOnAnimation();
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				// A child's index is its adapter position, since there is one child per item in
				// order. Child bounds already include the scroll offset, so they compare directly
				// with the touch x.
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
						performItemClick(child, i, mAdapter.getItemId(i));
						return true;
					}
				}
				return false;
			}
		});
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The old adapter is unregistered so its changes no longer rebuild this view.
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(mObserver);
		}
		// A new adapter starts at the left end.
		mScrollX = 0;
		mObserver.onChanged();
	}

	@Override
	public View getSelectedView() {
		// No selection is tracked, so there is no selected view.
		return null;
	}

	/**
	 * Scrolls so that the item at position starts at the left edge, as far as the row allows.
	 */
	@Override
	public void setSelection(int position) {
		// Applied at the next layout, once the children exist; a position outside 0 to count - 1
		// is dropped there.
		mPendingSelection = position;
		requestLayout();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean handled = mGesture.onTouchEvent(ev);
		// The gesture detector sees every event before the children do; the event counts as
		// handled if either of them handles it.
		return super.dispatchTouchEvent(ev) || handled;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		fillChildren(heightMeasureSpec);
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			height = Math.max(height, getChildAt(i).getMeasuredHeight());
		}
		height += getPaddingTop() + getPaddingBottom();
		// The width follows the parent's spec. The height is the tallest child plus vertical
		// padding, limited by the spec.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	// makes a child for every item when the data has changed, and measures them all
	private void fillChildren(int heightMeasureSpec) {
		if (mDataChanged) {
			mDataChanged = false;
			// Old views are discarded and getView gets a null convertView, so no view is reused
			// across a rebuild.
			removeAllViewsInLayout();
			int count = mAdapter == null ? 0 : mAdapter.getCount();
			for (int i = 0; i < count; i++) {
				View child = mAdapter.getView(i, null, this);
				LayoutParams params = child.getLayoutParams();
				if (params == null) {
					// Items without params get wrap width and match height.
					params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
				}
				// preventRequestLayout is true, so adding children inside measure or layout
				// doesn't request another layout pass.
				addViewInLayout(child, -1, params, true);
			}
		}
		// Every child is measured as WRAP_CONTENT in height, whatever its params say, and capped
		// at the height left after padding when the parent gives a bound.
		int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(),
				LayoutParams.WRAP_CONTENT);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// A fixed width in the params is used exactly; otherwise the child picks its own width
			// with no limit.
			int widthSpec = child.getLayoutParams().width > 0
					? MeasureSpec.makeMeasureSpec(child.getLayoutParams().width, MeasureSpec.EXACTLY)
					: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			child.measure(widthSpec, childHeightSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		if (mDataChanged) {
			// Data that changed after measuring is rebuilt here, with the laid-out height as the
			// cap.
			fillChildren(MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.AT_MOST));
		}
		if (mPendingSelection >= 0 && mPendingSelection < getChildCount()) {
			int x = 0;
			// Sums the widths before the target. Example: widths 120, 80 and 150 with selection 2
			// give x = 200, which scrollToX then clamps.
			for (int i = 0; i < mPendingSelection; i++) {
				x += getChildAt(i).getMeasuredWidth();
			}
			mScrollX = x;
		}
		mPendingSelection = -1;
		scrollToX(mScrollX);
	}

	private int getMaxScrollX() {
		int width = 0;
		for (int i = 0; i < getChildCount(); i++) {
			width += getChildAt(i).getMeasuredWidth();
		}
		// Example: children 900 wide, padding 10 + 10 and view width 400 give 520; a row narrower
		// than the view gives 0.
		return Math.max(0, width + getPaddingLeft() + getPaddingRight() - getWidth());
	}

	// places the children for a scroll of x, kept within the row
	private void scrollToX(int x) {
		mScrollX = Math.max(0, Math.min(x, getMaxScrollX()));
		// The first child starts this far left of the padding edge, so a scroll of 0 puts it at
		// the padding.
		int left = getPaddingLeft() - mScrollX;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
					getPaddingTop() + child.getMeasuredHeight());
			left += child.getMeasuredWidth();
		}
		invalidate();
	}

	@Override
	public void computeScroll() {
		// The Scroller reports false once the fling has ended, which stops the chain of frames
		// posted here.
		if (mScroller.computeScrollOffset()) {
			scrollToX(mScroller.getCurrX());
			postInvalidateOnAnimation();
		}
	}
}
