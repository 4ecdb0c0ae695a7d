/*
 * Shows a list of strings, one item_text_cell row each, through a hand-written ViewHolder kept in
 * the view tag. Separately, the adapter records its creation time as text, and change() measures
 * the time left against that. The caller decides when to call change().
 */
package com.dorvabex.app.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvabex.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Rows of date text for the countdown test screen. change() gives the time left of a 24-hour
 * window that starts when the adapter is made, as HH:mm:ss.
 */
public class DateTestAdapter extends BaseAdapter {
    private List<String> mDataList;
    private LayoutInflater mInflater;
    /**
     * Stored as "yyyy-MM-dd HH:mm:ss" text, so milliseconds are dropped and change() parses the
     * text back.
     */
    private String mStartTime;

    public DateTestAdapter(List<String> pDataList, Context pContext) {
        mDataList = pDataList;
        mInflater = LayoutInflater.from(pContext);
        mStartTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_text_cell, viewGroup, false);
            holder = new ViewHolder();
            holder.mDate = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mDate.setText(mDataList.get(i));
        return convertView;
    }

    /**
     * Throws ParseException only if the stored text does not match the pattern it was written
     * with.
     */
    public String change() throws ParseException {
        long addtime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(mStartTime).getTime();
        // Example: 1 h 1 min 1 s after creation, leftTime = 86,400,000 − 3,661,000 = 82,739,000
        // ms.
        long leftTime = 24 * 60 * 60 * 1000 - (System.currentTimeMillis() - addtime);
        // Continuing the example: 22 hours, then 3,539,000 ms left gives 58 minutes, and 59,000 ms
        // gives 59 seconds, so the result is "22:58:59".
        long hour = leftTime / (60 * 60 * 1000);
        long minute = leftTime % (60 * 60 * 1000) / (60 * 1000);
        long second = leftTime % (60 * 1000) / 1000;
        return String.format("%02d:%02d:%02d", hour, minute, second);
    }

    public class ViewHolder {
        public TextView mDate;
    }
}
