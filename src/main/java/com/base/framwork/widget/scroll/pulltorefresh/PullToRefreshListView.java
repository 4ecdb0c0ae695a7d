package com.base.framwork.widget.scroll.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with pull to refresh. The list always carries one header row of its own, the pull
 * down indicator, ahead of the caller's rows; the pull up indicator lies over the bottom of the
 * list. Besides the drag, scrolling the list down to its last row starts a pull up refresh.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {
	private TextView mHeaderText;
	private TextView mFooterText;
	private boolean mLastRowVisible;
	private final Runnable mPullUp = new Runnable() {
		@Override
		public void run() {
			refresh(false);
		}
	};

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mHeaderText = newIndicator(context);
		FrameLayout header = new FrameLayout(context);
		header.addView(mHeaderText, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		mRefreshableView.addHeaderView(header, null, false);
		mFooterText = newIndicator(context);
		mFooterText.setBackgroundColor(Color.argb(0xee, 0xf0, 0xf0, 0xf0));
		mWrapper.addView(mFooterText, new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		mRefreshableView.setOnScrollListener(this);
	}

	@Override
	protected ListView createRefreshableView(Context context) {
		ListView listView = new ListView(context);
		listView.setId(android.R.id.list);
		return listView;
	}

	private TextView newIndicator(Context context) {
		TextView text = new TextView(context);
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		text.setPadding(padding, padding, padding, padding);
		text.setGravity(Gravity.CENTER);
		text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		text.setTextColor(Color.DKGRAY);
		text.setVisibility(View.GONE);
		return text;
	}

	@Override
	protected void showIndicator(boolean start, String text) {
		TextView indicator = start ? mHeaderText : mFooterText;
		indicator.setText(text);
		indicator.setVisibility(text == null ? View.GONE : View.VISIBLE);
	}

	public void setAdapter(ListAdapter adapter) {
		mRefreshableView.setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		mRefreshableView.setOnItemClickListener(listener);
	}

	/**
	 * Shows emptyView in place of the list while the adapter has no rows. A view without a parent
	 * is added here.
	 */
	public void setEmptyView(View emptyView) {
		if (emptyView.getParent() == null) {
			// below the pull up indicator
			mWrapper.addView(emptyView, 1, new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		mRefreshableView.setEmptyView(emptyView);
	}

	@Override
	protected boolean isReadyForPullStart() {
		ListView list = mRefreshableView;
		if (list.getVisibility() != View.VISIBLE || list.getChildCount() == 0) {
			return true;
		}
		// the header row has no height while idle, so the first row of the adapter at the top also
		// counts as the start
		return list.getFirstVisiblePosition() <= 1 && list.getChildAt(0).getTop() >= list.getPaddingTop();
	}

	@Override
	protected boolean isReadyForPullEnd() {
		ListView list = mRefreshableView;
		if (list.getVisibility() != View.VISIBLE || list.getChildCount() == 0) {
			return true;
		}
		View last = list.getChildAt(list.getChildCount() - 1);
		return list.getLastVisiblePosition() >= list.getCount() - 1
				&& last.getBottom() <= list.getHeight() - list.getPaddingBottom();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The last row comes into view after the list has left its top: that is a pull up. It
		// starts after this layout pass.
		boolean lastRowVisible = firstVisibleItem > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
		if (lastRowVisible && !mLastRowVisible) {
			post(mPullUp);
		}
		mLastRowVisible = lastRowVisible;
	}
}
