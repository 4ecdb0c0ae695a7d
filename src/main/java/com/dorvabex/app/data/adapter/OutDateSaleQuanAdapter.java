package com.dorvabex.app.data.adapter;

import android.content.Context;

import com.dorvabex.app.data.model.SaleCard;

import java.util.List;

/**
 * Expired coupons, drawn as the valid ones are, and paged: updateData replaces the rows when
 * isReflash is true and appends them otherwise.
 */
public class OutDateSaleQuanAdapter extends SaleQuanAdapter {
    private List<SaleCard> mDataList;

    public OutDateSaleQuanAdapter(Context context, List<SaleCard> datalist) {
        super(context, datalist);
        mDataList = datalist;
    }

    public void updateData(List<SaleCard> list, boolean isReflash) {
        if (isReflash)
            mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }
}
