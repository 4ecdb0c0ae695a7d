package com.base.framwork.widget.scroll.autoscrollview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * One page of an InfiniteIndicatorLayout: an image from a resource or a URL, a bundle for the
 * caller's own data, and a click listener.
 */
public abstract class BaseSliderView {
	protected Context mContext;
	private final Bundle mBundle = new Bundle();
	private int mRes;
	private String mUrl;
	private OnSliderClickListener mListener;

	protected BaseSliderView(Context context) {
		mContext = context;
	}

	public BaseSliderView image(int res) {
		mRes = res;
		return this;
	}

	public BaseSliderView image(String url) {
		mUrl = url;
		return this;
	}

	public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
		mListener = listener;
		return this;
	}

	public Bundle getBundle() {
		return mBundle;
	}

	/**
	 * A new view of this page; the pager may show the same page twice while it loops.
	 */
	public abstract View getView();

	// loads the image into target and makes a click on it call the listener
	protected void bindImage(ImageView target) {
		if (mUrl != null) {
			Picasso.with(mContext).load(mUrl).into(target);
		} else if (mRes != 0) {
			target.setImageResource(mRes);
		}
		target.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onSliderClick(BaseSliderView.this);
				}
			}
		});
	}

	public interface OnSliderClickListener {
		void onSliderClick(BaseSliderView slider);
	}
}
