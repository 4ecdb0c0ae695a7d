package com.base.framwork.widget.scroll.autoscrollview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * A page that shows only its image, filling the page.
 */
public class DefaultSliderView extends BaseSliderView {

	public DefaultSliderView(Context context) {
		super(context);
	}

	@Override
	public View getView() {
		ImageView image = new ImageView(mContext);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		bindImage(image);
		return image;
	}
}
