/*
 * onCreate reads the limit, collects the paths once through findPhotos, then binds them to the
 * grid. mPhotos and mChosen are shared by the item click listener, the adapter and onClick. Each
 * tap toggles one path in mChosen, then refreshes the counter and the grid. Paths from the media
 * store and from the folder walk go into one LinkedHashSet, so a path string found both ways is
 * listed only once before sorting.
 */
package com.base.framwork.widget.photo.selectpic;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.framwork.R;
import com.base.framwork.utils.ToastUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists the pictures on the device, newest first: those the media store knows and those in the
 * external pictures and camera folders. The user ticks up to the "max" extra of them and confirms;
 * their absolute paths come back as an ArrayList of String under "path" with RESULT_OK. Back
 * answers RESULT_CANCELED.
 */
public class PhotoChooseActivity extends Activity implements View.OnClickListener {
	/**
	 * Every listed path, in grid order: an index here is a grid position.
	 */
	private final List<String> mPhotos = new ArrayList<String>();
	// the ticked paths, in the order they were ticked
	private final ArrayList<String> mChosen = new ArrayList<String>();
	/**
	 * Defaults to 1 when the caller passes no "max" extra.
	 */
	private int mMax;
	private TextView mTxRight;
	private PhotoAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sp_activity_photo_choose);
		mMax = getIntent().getIntExtra("max", 1);
		((TextView) findViewById(R.id.tv_title)).setText("选择图片");
		findViewById(R.id.btn_back).setOnClickListener(this);
		mTxRight = (TextView) findViewById(R.id.tv_right);
		mTxRight.setOnClickListener(this);
		GridView grid = (GridView) findViewById(R.id.sp_grid);
		grid.setEmptyView(findViewById(R.id.sp_empty));
		// The device is scanned here in onCreate, before the grid is shown.
		mPhotos.addAll(findPhotos());
		mAdapter = new PhotoAdapter();
		grid.setAdapter(mAdapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String path = mPhotos.get(position);
				// Unticking always works. The limit only blocks a new tick: with max 3 and three
				// paths ticked, a fourth tap shows the toast and changes nothing.
				if (mChosen.contains(path)) {
					mChosen.remove(path);
				} else if (mChosen.size() >= mMax) {
					ToastUtil.showToast(PhotoChooseActivity.this, "最多选择" + mMax + "张图片");
				} else {
					mChosen.add(path);
				}
				updateCount();
				mAdapter.notifyDataSetChanged();
			}
		});
		updateCount();
	}

	private void updateCount() {
		// E.g. two of nine ticked reads "完成(2/9)".
		mTxRight.setText("完成(" + mChosen.size() + "/" + mMax + ")");
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_back) {
			setResult(RESULT_CANCELED);
			finish();
		} else if (id == R.id.tv_right) {
			// Confirming with nothing ticked shows a toast and keeps the screen open.
			if (mChosen.isEmpty()) {
				ToastUtil.showToast(this, "请选择图片");
				return;
			}
			Intent data = new Intent();
			// ArrayList matches the Serializable overload of putExtra; the paths keep the order
			// they were ticked in.
			data.putExtra("path", mChosen);
			setResult(RESULT_OK, data);
			finish();
		}
	}

	private List<String> findPhotos() {
		Set<String> paths = new LinkedHashSet<String>();
		try {
			// Only the file path column is asked for, with no filter and no order, because the
			// list is sorted afterwards.
			Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					new String[]{MediaStore.Images.Media.DATA}, null, null, null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					String path = cursor.getString(0);
					// Rows whose file no longer exists are skipped.
					if (path != null && new File(path).isFile()) {
						paths.add(path);
					}
				}
				cursor.close();
			}
		} catch (SecurityException e) {
			// no permission to read the media store: the folders below may still be readable
			e.printStackTrace();
		}
		// Each folder is walked recursively; a missing folder adds nothing.
		addImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), paths);
		addImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), paths);
		List<String> list = new ArrayList<String>(paths);
		Collections.sort(list, new Comparator<String>() {
			@Override
			public int compare(String a, String b) {
				// Comparing b with a puts the newest first. A file that is gone reports
				// lastModified 0 and sorts last.
				return Long.compare(new File(b).lastModified(), new File(a).lastModified());
			}
		});
		return list;
	}

	// adds the image files in folder and its subfolders, hidden ones (such as .thumbnails) left out
	private void addImages(File folder, Set<String> paths) {
		File[] files = folder.listFiles();
		// listFiles gives null for a missing or unreadable folder.
		if (files == null) {
			return;
		}
		for (File file : files) {
			// The name is lowercased so that ".JPG" matches the same extensions as ".jpg".
			String name = file.getName().toLowerCase();
			if (name.startsWith(".")) {
				continue;
			}
			if (file.isDirectory()) {
				addImages(file, paths);
			} else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
					|| name.endsWith(".gif") || name.endsWith(".bmp") || name.endsWith(".webp")) {
				paths.add(file.getAbsolutePath());
			}
		}
	}

	private class PhotoAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return mPhotos.size();
		}

		@Override
		public Object getItem(int position) {
			return mPhotos.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Grid cells are recycled, so everything below is set again on each bind.
			if (convertView == null) {
				convertView = LayoutInflater.from(PhotoChooseActivity.this)
						.inflate(R.layout.sp_item_photo_choose, parent, false);
			}
			String path = mPhotos.get(position);
			ImageView photo = (ImageView) convertView.findViewById(R.id.sp_photo);
			// 100 dp in pixels: at density 2 the thumbnails are decoded at 200 x 200.
			int size = (int) (100 * getResources().getDisplayMetrics().density);
			Picasso.with(PhotoChooseActivity.this).load(new File(path)).resize(size, size).centerCrop().into(photo);
			((CheckBox) convertView.findViewById(R.id.sp_check)).setChecked(mChosen.contains(path));
			return convertView;
		}
	}
}
