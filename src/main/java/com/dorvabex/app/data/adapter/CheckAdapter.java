/*
 * Shows each Check as a row with its name, its result text and an image chosen from its check
 * flag. Rows are inflated only when no recycled view is given, and they are rewritten in full on
 * each getView, so a recycled row never keeps the previous item's values.
 */
package com.dorvabex.app.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvabex.app.R;
import com.dorvabex.app.data.model.Check;

import java.util.List;

/**
 * The items of one inspection-report section: name, result text and a pass or fail mark.
 */
public class CheckAdapter extends BaseAdapter {
    private List<Check> mDataList;
    private LayoutInflater mInflater;

    public CheckAdapter(List<Check> pDataList, Context pContext) {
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
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_check, viewGroup, false);
        }
        // Read by position, so the list must not shrink without notifying the adapter.
        Check check = mDataList.get(i);
        ((TextView) convertView.findViewById(R.id.name)).setText(check.getName());
        ((TextView) convertView.findViewById(R.id.content)).setText(check.getResult());
        ((ImageView) convertView.findViewById(R.id.state))
                .setImageResource(check.isCheck() ? R.drawable.jian_right : R.drawable.jian_error);
        return convertView;
    }
}
