/*
 * Turns a list of stored picture names into picture cells for a grid. getView reuses or inflates a
 * cell, which is itself the ImageView. It then has Picasso load the name appended to a fixed
 * upload path, center-cropped, with the default picture shown while loading and on failure.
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

/**
 * The pictures of one forum post, by their stored names on the image server.
 */
public class ServiceImgAdapter extends BaseAdapter {
    private List<String> mDataList;
    private Context mContext;
    private LayoutInflater mInflater;

    public ServiceImgAdapter(List<String> pDataList, Context pContext) {
        mDataList = pDataList;
        mContext = pContext;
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
            convertView = mInflater.inflate(R.layout.item_image_cell, viewGroup, false);
        }
        // The cell view is cast straight to ImageView, so the root of item_image_cell must be an
        // ImageView. resizeDimen gets service_img_height for both width and height, so every
        // thumbnail comes out square.
        Picasso.with(mContext).load("http://www.carshop.example:5661/carupload/client/" + mDataList.get(i))
                .resizeDimen(R.dimen.service_img_height, R.dimen.service_img_height).centerCrop()
                .placeholder(R.drawable.defalut_img).error(R.drawable.defalut_img)
                .into((ImageView) convertView);
        return convertView;
    }
}
