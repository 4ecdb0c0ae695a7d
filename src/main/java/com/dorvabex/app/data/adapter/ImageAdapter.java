/*
 * Fills a grid with one picture for each local image path, followed by one extra add cell. getView
 * inflates a new cell on every call and shows either the add icon or the picture with its delete
 * mark.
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

import java.util.List;

class ImageAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mDataList;
    private LayoutInflater mInflater;

    ImageAdapter(List<String> pDataList, Context pContext) {
        mDataList = pDataList;
        mContext = pContext;
        mInflater = LayoutInflater.from(pContext);
    }

    @Override
    public int getCount() {
        // The +1 is the trailing add cell: with two paths there are three cells, and position 2 is
        // the add cell.
        return mDataList.size() + 1;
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
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder vh = new ViewHolder();
        // convertView is ignored, so every call inflates a fresh cell and no holder is kept
        // between calls.
        convertView = mInflater.inflate(R.layout.view_image_upload, null);
        vh.image = (ImageView) convertView.findViewById(R.id.iv_huizhendan);
        vh.iv_del = (ImageView) convertView.findViewById(R.id.iv_huizhendan_delete);
        // The position equal to the list size is the add cell, shown stretched to fill and with no
        // delete mark.
        if (i == mDataList.size()) {
            vh.image.setScaleType(ImageView.ScaleType.FIT_XY);
            vh.image.setImageResource(R.drawable.icon_add);
            vh.iv_del.setVisibility(View.GONE);
        } else {
            vh.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Each image is a picked picture's local file path, as in the posting screens' grid.
            Picasso.with(mContext).load("file://" + mDataList.get(i)).into(vh.image);
            vh.iv_del.setVisibility(View.VISIBLE);
        }
        vh.iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView image, iv_del;
    }
}
