package com.dorvabex.app.data.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorvabex.app.R;
import com.dorvabex.app.data.model.Friend;

import java.util.List;

/**
 * My posts on my zone screen, drawn as the friend feed draws them. Liking and replying belong to
 * the circle tab (they go through MainActivity), so both are switched off here.
 */
public class MyZoomAdapter extends FriendAdapter {

    public MyZoomAdapter(Context pContext, List<Friend> pDataList) {
        super(pContext, pDataList);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View view = super.getView(i, convertView, viewGroup);
        view.findViewById(R.id.zan).setOnClickListener(null);
        view.findViewById(R.id.replay).setVisibility(View.GONE);
        return view;
    }
}
