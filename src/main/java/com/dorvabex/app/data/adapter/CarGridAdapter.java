/*
 * Lists CarType choices in a grid and draws only each choice's name in an item_text_cell row. The
 * adapter reads the caller's list as it stands, so changes to that list show once the caller
 * notifies the adapter.
 */
package com.dorvabex.app.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvabex.app.R;
import com.dorvabex.app.data.model.CarType;

import java.util.List;

/**
 * The choices of one car-list filter popup (sort orders, ranges, colours, shops), one label each.
 */
public class CarGridAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied; the position passed to getView indexes straight into it.
     */
    private List<CarType> mDataList;
    private LayoutInflater mInflater;

    public CarGridAdapter(List<CarType> pDataList, Context pContext) {
        mDataList = pDataList;
        mInflater = LayoutInflater.from(pContext);
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Item ids are just positions, so they shift whenever the list changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A recycled cell is reused as it is, and only its text is replaced.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_text_cell, viewGroup, false);
        }
        ((TextView) convertView.findViewById(R.id.name)).setText(mDataList.get(i).getName());
        return convertView;
    }
}
