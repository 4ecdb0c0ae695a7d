/*
 * Draws each CarType as a tab label with an arrow. On every call the colour and the arrow are read
 * from the item's selected and open flags, so a caller changes the tabs by updating those flags
 * and notifying the adapter.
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
import com.dorvabex.app.data.model.CarType;

import java.util.List;

/**
 * The filter tabs of the car list. A selected tab is drawn in the highlight colour; an open tab
 * (its popup showing) points its arrow up.
 */
public class CarTypeAdapter extends BaseAdapter {
    private List<CarType> mDataList;
    /**
     * Kept so getView can resolve colour resources.
     */
    private Context mContext;
    private LayoutInflater mInflater;

    public CarTypeAdapter(List<CarType> pDataList, Context pContext) {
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
        // Positions double as ids.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_car_type, viewGroup, false);
        }
        CarType ct = mDataList.get(i);
        TextView name = (TextView) convertView.findViewById(R.id.name);
        ImageView arrow = (ImageView) convertView.findViewById(R.id.img);
        name.setText(ct.getName());
        // Both colour branches set a value, because a recycled view would otherwise keep the
        // highlight of the tab it last showed.
        name.setTextColor(mContext.getResources().getColor(ct.isSelected() ? R.color.nav_bg : R.color.black));
        // The arrow is also reset on every call: an open tab points up and any other tab points
        // down.
        arrow.setImageResource(ct.isOpen() ? R.drawable.arrows_up : R.drawable.arrows_down);
        return convertView;
    }
}
