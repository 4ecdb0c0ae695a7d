/*
 * Shows the picked picture paths followed by one extra add cell. Tapping the add cell calls back
 * into whichever posting screen owns the context. That screen later passes new paths to addData,
 * which appends them and redraws the grid.
 */
package com.dorvabex.app.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.dorvabex.app.R;
import com.dorvabex.app.ui.SendGonglveActivity;
import com.dorvabex.app.ui.SendNewsActivity;
import com.dorvabex.app.ui.SendNoticeActivity;
import com.dorvabex.app.ui.SendSuggestActivity;

import java.util.List;

/**
 * The pictures picked for a new post (local file paths), plus one trailing "add" cell that asks the
 * posting screen for more; the screen itself enforces its picture limit.
 */
public class GridAdapter extends BaseAdapter {
    private List<String> mDataList;
    private Context mContext;
    private LayoutInflater mInflater;

    public GridAdapter(List<String> pDataList, Context pContext) {
        mDataList = pDataList;
        mContext = pContext;
        mInflater = LayoutInflater.from(pContext);
    }

    @Override
    public int getCount() {
        // One more than the number of paths, for the add cell at index size().
        return mDataList.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        // The add cell has no item behind it, so it returns null.
        return i < mDataList.size() ? mDataList.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_image_cell, viewGroup, false);
        }
        // The whole inflated layout is used as the ImageView.
        ImageView image = (ImageView) convertView;
        if (i == mDataList.size()) {
            // Cancels any Picasso load still pending for a recycled view, so it cannot replace the
            // add icon.
            Picasso.with(mContext).cancelRequest(image);
            image.setImageResource(R.drawable.icon_add);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addImage();
                }
            });
        } else {
            // Removes the add listener that a recycled add cell may still carry, so tapping a
            // picture does nothing.
            image.setOnClickListener(null);
            Picasso.with(mContext).load("file://" + mDataList.get(i))
                    .resizeDimen(R.dimen.service_img_height, R.dimen.service_img_height).centerCrop()
                    .into(image);
        }
        return convertView;
    }

    private void addImage() {
        // If the context is none of these four screens, the add cell does nothing.
        if (mContext instanceof SendNewsActivity) {
            ((SendNewsActivity) mContext).addImage();
        } else if (mContext instanceof SendSuggestActivity) {
            ((SendSuggestActivity) mContext).addImage();
        } else if (mContext instanceof SendNoticeActivity) {
            ((SendNoticeActivity) mContext).addImage();
        } else if (mContext instanceof SendGonglveActivity) {
            ((SendGonglveActivity) mContext).addImage();
        }
    }

    public List<String> getDataList() {
        // Returns the live list, not a copy.
        return mDataList;
    }

    public void addData(List<String> pDataList) {
        // No limit is applied here; the paths are appended as given.
        mDataList.addAll(pDataList);
        notifyDataSetChanged();
    }
}
