package com.dorvabex.app.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.base.framwork.utils.StringUtils;
import com.dorvabex.app.R;
import com.dorvabex.app.data.model.Comments;

import java.net.URLDecoder;
import java.util.List;

/**
 * The comments under one forum post, as "user: comment". Comments from the server arrive
 * URL-encoded; one just added on the phone is plain text, so text that does not decode is shown
 * as it is.
 */
public class ReplayAdapter extends BaseAdapter {
    private List<Comments> mDataList;
    private LayoutInflater mInflater;

    public ReplayAdapter(List<Comments> pDataList, Context pContext) {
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
            convertView = mInflater.inflate(R.layout.item_replay, viewGroup, false);
        }
        Comments comments = mDataList.get(i);
        ((TextView) convertView.findViewById(R.id.name)).setText(decode(comments.getUser()) + "：");
        ((TextView) convertView.findViewById(R.id.content)).setText(decode(comments.getComment()));
        return convertView;
    }

    private String decode(String text) {
        if (StringUtils.isEmpty(text)) {
            return "";
        }
        try {
            return URLDecoder.decode(text, "utf-8");
        } catch (Exception e) {
            return text;
        }
    }
}
