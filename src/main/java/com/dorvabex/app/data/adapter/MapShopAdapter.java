/*
 * Lists shops by name and detail text. Each inflated row gets a ButterKnife holder, which is kept
 * in the view tag. Every getView rewrites both labels from the Shop at that position.
 */
package com.dorvabex.app.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.framwork.utils.StringUtils;
import com.dorvabex.app.R;
import com.dorvabex.app.data.model.Shop;

import java.util.List;

/**
 * Adapter for the shops listed under the map; each row shows the shop's name and address.
 */
public class MapShopAdapter extends BaseAdapter {
    private List<Shop> mDataList;
    private LayoutInflater mInflater;

    public MapShopAdapter(List<Shop> datalist, Context context) {
        mDataList = datalist;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the Shop itself, so a click handler can cast the item back to Shop.
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_map_shop, viewGroup, false);
            // Binding runs once per inflated view; later calls only look the holder up from the
            // tag.
            ButterKnife.bind(holder, view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Shop shop = mDataList.get(i);
        // An empty name or detail shows as empty text, so a recycled row never keeps the previous
        // shop's values.
        holder.mTxName.setText(StringUtils.isEmpty(shop.getBusinessName()) ? "" : shop.getBusinessName());
        holder.mTxAddress.setText(StringUtils.isEmpty(shop.getBusinessDetail()) ? "" : shop.getBusinessDetail());
        return view;
    }

    class ViewHolder {
        @BindView(R.id.name)
        TextView mTxName;
        @BindView(R.id.address)
        TextView mTxAddress;
    }
}
