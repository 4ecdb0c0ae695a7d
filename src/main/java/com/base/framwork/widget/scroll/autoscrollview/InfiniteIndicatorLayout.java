package com.base.framwork.widget.scroll.autoscrollview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the sliders added to it, one after another and round again, with a dot per slider
 * showing the current one. Auto scroll moves on one page every few seconds.
 */
public class InfiniteIndicatorLayout extends RelativeLayout {

	public enum IndicatorPosition {
		Center_Bottom
	}

	private static final int INTERVAL = 3000;
	// the pager counts the sliders this many times over, so it can go on in both directions
	private static final int LOOPS = 1000;

	private final List<BaseSliderView> mSliders = new ArrayList<BaseSliderView>();
	private final ViewPager mPager;
	private final LinearLayout mIndicator;
	private final int mDot;

	private final Runnable mNextPage = new Runnable() {
		@Override
		public void run() {
			if (mSliders.size() > 1) {
				mPager.setCurrentItem(mPager.getCurrentItem() + 1, true);
			}
			postDelayed(this, INTERVAL);
		}
	};

	public InfiniteIndicatorLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mDot = (int) (8 * getResources().getDisplayMetrics().density);
		mPager = new ViewPager(context);
		mPager.setAdapter(new SliderAdapter());
		mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateIndicator();
			}
		});
		addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mIndicator = new LinearLayout(context);
		addView(mIndicator);
		setIndicatorPosition(IndicatorPosition.Center_Bottom);
	}

	public void addSlider(BaseSliderView slider) {
		mSliders.add(slider);
		mPager.getAdapter().notifyDataSetChanged();
		// back to the first slider, in the middle of the loops
		mPager.setCurrentItem(mSliders.size() > 1 ? mSliders.size() * (LOOPS / 2) : 0, false);
		View dot = new View(getContext());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mDot, mDot);
		params.setMargins(mDot / 2, 0, mDot / 2, 0);
		mIndicator.addView(dot, params);
		updateIndicator();
	}

	public void setIndicatorPosition(IndicatorPosition position) {
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(CENTER_HORIZONTAL);
		params.addRule(ALIGN_PARENT_BOTTOM);
		params.bottomMargin = mDot;
		mIndicator.setLayoutParams(params);
	}

	/**
	 * Starts, or starts over, moving on one page every INTERVAL milliseconds.
	 */
	public void startAutoScroll() {
		removeCallbacks(mNextPage);
		postDelayed(mNextPage, INTERVAL);
	}

	public void stopAutoScroll() {
		removeCallbacks(mNextPage);
	}

	// the current slider's dot is white, the others grey
	private void updateIndicator() {
		int current = mSliders.isEmpty() ? -1 : mPager.getCurrentItem() % mSliders.size();
		for (int i = 0; i < mIndicator.getChildCount(); i++) {
			GradientDrawable dot = new GradientDrawable();
			dot.setShape(GradientDrawable.OVAL);
			dot.setColor(i == current ? Color.WHITE : Color.GRAY);
			mIndicator.getChildAt(i).setBackground(dot);
		}
	}

	private class SliderAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return mSliders.size() > 1 ? mSliders.size() * LOOPS : mSliders.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = mSliders.get(position % mSliders.size()).getView();
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getItemPosition(Object object) {
			// pages are made again after a slider is added, as their slider may have changed
			return POSITION_NONE;
		}
	}
}
