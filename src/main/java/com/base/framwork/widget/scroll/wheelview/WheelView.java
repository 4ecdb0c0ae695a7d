package com.base.framwork.widget.scroll.wheelview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker. It shows offset rows above and below the selected one, which sits in the
 * middle; scrolling stops on a whole row.
 */
public class WheelView extends ScrollView {
	private final LinearLayout mContainer;
	private final int mItemHeight;
	private List<String> mItems = new ArrayList<String>();
	private int mOffset = 1;
	// the row to scroll to at the next layout, or -1
	private int mPendingSelection = -1;

	private final Runnable mSnap = new Runnable() {
		private int mLastY = -1;

		@Override
		public void run() {
			// waits for the fling to stop, then centres the nearest row
			if (getScrollY() != mLastY) {
				mLastY = getScrollY();
				postDelayed(this, 50);
			} else {
				mLastY = -1;
				smoothScrollTo(0, getSelectedIndex() * mItemHeight);
			}
		}
	};

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVerticalScrollBarEnabled(false);
		mItemHeight = (int) (40 * getResources().getDisplayMetrics().density);
		mContainer = new LinearLayout(context);
		mContainer.setOrientation(LinearLayout.VERTICAL);
		addView(mContainer);
	}

	/**
	 * The number of rows shown above and below the selected one.
	 */
	public void setOffset(int offset) {
		mOffset = offset;
	}

	public void setItems(List<String> items) {
		mItems = new ArrayList<String>(items);
		mContainer.removeAllViews();
		for (int i = 0; i < mOffset; i++) {
			addRow("");
		}
		for (String item : mItems) {
			addRow(item);
		}
		for (int i = 0; i < mOffset; i++) {
			addRow("");
		}
		updateRows();
	}

	public void setSeletion(int position) {
		mPendingSelection = position;
		scrollTo(0, position * mItemHeight);
		requestLayout();
		updateRows();
	}

	public String getSeletedItem() {
		return mItems.get(getSelectedIndex());
	}

	private int getSelectedIndex() {
		int index = mPendingSelection >= 0 ? mPendingSelection : Math.round(getScrollY() / (float) mItemHeight);
		return Math.max(0, Math.min(index, mItems.size() - 1));
	}

	private void addRow(String text) {
		TextView row = new TextView(getContext());
		row.setText(text);
		row.setGravity(Gravity.CENTER);
		row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		mContainer.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mItemHeight));
	}

	// the selected row is dark, the others grey
	private void updateRows() {
		int selected = getSelectedIndex() + mOffset;
		for (int i = 0; i < mContainer.getChildCount(); i++) {
			((TextView) mContainer.getChildAt(i)).setTextColor(i == selected ? Color.BLACK : Color.LTGRAY);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(mItemHeight * (mOffset * 2 + 1), MeasureSpec.EXACTLY));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// a scroll asked for before the rows had their size
		if (mPendingSelection >= 0) {
			scrollTo(0, mPendingSelection * mItemHeight);
			mPendingSelection = -1;
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (mPendingSelection < 0) {
			updateRows();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
			removeCallbacks(mSnap);
			post(mSnap);
		}
		return super.onTouchEvent(ev);
	}
}
