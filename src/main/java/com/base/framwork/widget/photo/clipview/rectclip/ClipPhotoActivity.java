/*
 * A crop screen. onCreate sets up the title bar and finds the crop layout, then configures the
 * crop from the launching intent's extras and loads the image. Saving clips the bitmap, writes it
 * into the cache folder and returns the file path to the caller as the activity result.
 */
package com.base.framwork.widget.photo.clipview.rectclip;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.framwork.R;
import com.base.framwork.utils.ImageUtil;
import com.base.framwork.utils.StorageManager;

public class ClipPhotoActivity extends Activity implements View.OnClickListener {

	private ClipImageLayout mClipImageLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.sp_activity_clip_layout);
		initViews();
		initDatas();
		}

	

	private void initViews() {
		ImageView iv_back = (ImageView) findViewById(R.id.btn_back);
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		TextView tv_right = (TextView) findViewById(R.id.tv_right);
		tv_right.setVisibility(View.VISIBLE);
		tv_right.setText("保存");
		tv_title.setText("裁剪");
		iv_back.setOnClickListener(this);
		tv_right.setOnClickListener(this);
		mClipImageLayout = (ClipImageLayout) findViewById(R.id.cliplayout);
	}


	/**
	 * Reads the extras "path", "width" and "height". initViews must run first, because it finds
	 * mClipImageLayout.
	 */
	private void initDatas() {
		//解析获得本地路径
		String path = getIntent().getStringExtra("path");
		// A width of -1, which is also the default when the extra is absent, means no width was
		// given, so the padding stays 0.
		if (getIntent().getIntExtra("width",-1)!=-1) {
			//如果有设置了宽度
			int width = getIntent().getIntExtra("width",-1);
			Log.d("jsmith","设置了宽度为"+width);
			// Centres the crop width: on a 1080 px wide display, a width of 720 leaves (1080 -
			// 720) / 2 = 180 px of padding on each side.
			int  padding=(getWindow().getWindowManager().getDefaultDisplay().getWidth()-width)/2;
			mClipImageLayout.setHorizontalPadding(padding);
		}else{
			mClipImageLayout.setHorizontalPadding(0);
		}
		// Defaults to 1 when the caller gives no height.
		mClipImageLayout.setClipHeight(getIntent().getFloatExtra("height",1));
		mClipImageLayout.setClipLoclaPath(path);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_back) {
			finish();
		} else if (id == R.id.tv_right) {
			//保存裁剪图
			Bitmap bitmap = mClipImageLayout.clip();
			// The millisecond timestamp in the file name keeps saves made at different times from
			// sharing one file.
			String path=StorageManager.getCachedFolder(this,"cache")+System.currentTimeMillis()+"cover.jpg";
			boolean isSave= ImageUtil.saveBitmap(bitmap,path,true);
			Log.d("jsmith",""+isSave);
			// The launching intent is reused, so the caller gets its own extras back plus
			// clip_path.
			Intent data = getIntent();
			data.putExtra("clip_path", path);
			setResult(RESULT_OK, data);
			finish();
		}

	}

}
