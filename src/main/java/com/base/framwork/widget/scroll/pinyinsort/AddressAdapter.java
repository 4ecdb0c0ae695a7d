package com.base.framwork.widget.scroll.pinyinsort;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.base.framwork.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Shows addresses by name, sorted by pinyin, with the section letter above the first of each
 * letter. The list passed in is sorted in place, so positions index it directly.
 */
public class AddressAdapter extends BaseAdapter {
	private final ListView mListView;
	private final List<Address> mList;

	public AddressAdapter(ListView listView, List<Address> list) {
		mListView = listView;
		mList = list;
		Collections.sort(mList, new Comparator<Address>() {
			@Override
			public int compare(Address a, Address b) {
				char sa = getSection(a);
				char sb = getSection(b);
				// "#" after the letters
				if (sa != sb && (sa == '#' || sb == '#')) {
					return sa == '#' ? 1 : -1;
				}
				return pinyin(a).compareTo(pinyin(b));
			}
		});
	}

	private static String pinyin(Address address) {
		return address.getPinyin() == null ? "" : address.getPinyin().toUpperCase();
	}

	// the upper case first letter of the pinyin, or '#' when it is not a letter
	private static char getSection(Address address) {
		String pinyin = pinyin(address);
		char first = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
		return first >= 'A' && first <= 'Z' ? first : '#';
	}

	/**
	 * The position of the first address under the letter, or -1 when none is.
	 */
	public int getPositionForSection(char section) {
		for (int i = 0; i < mList.size(); i++) {
			if (getSection(mList.get(i)) == Character.toUpperCase(section)) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mListView.getContext()).inflate(R.layout.sp_item_address, parent, false);
		}
		TextView catalog = (TextView) convertView.findViewById(R.id.sp_catalog);
		TextView name = (TextView) convertView.findViewById(R.id.sp_name);
		char section = getSection(mList.get(position));
		catalog.setText(String.valueOf(section));
		catalog.setVisibility(position == getPositionForSection(section) ? View.VISIBLE : View.GONE);
		name.setText(mList.get(position).getName());
		return convertView;
	}
}
