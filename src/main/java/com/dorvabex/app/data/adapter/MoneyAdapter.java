/*
 * Lists cash records through the same item_record layout as the points list. ButterKnife holders
 * are reused through the view tag. updateData appends later pages to the caller's list.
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
import com.dorvabex.app.data.model.MoneyRecord;

import java.util.List;

/**
 * Adapter for the cash records; each row shows what the money was for, when, and the amount.
 */
public class MoneyAdapter extends BaseAdapter {
    private List<MoneyRecord> mDataList;
    private LayoutInflater mInflater;

    public MoneyAdapter(List<MoneyRecord> datalist, Context context) {
        mDataList = datalist;
        mInflater = LayoutInflater.from(context);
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_record, viewGroup, false);
            ButterKnife.bind(holder, view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        MoneyRecord record = mDataList.get(i);
        // An empty remark or time shows as empty text, which also clears a recycled row.
        holder.mTxRemark.setText(StringUtils.isEmpty(record.getRemark()) ? "" : record.getRemark());
        holder.mTxTime.setText(StringUtils.isEmpty(record.getTime()) ? "" : record.getTime());
        // Empty cash shows as "0", and "元" is appended; for example "12.50" becomes "12.50元". The
        // text is shown as given, without number formatting.
        holder.mTxCash.setText((StringUtils.isEmpty(record.getCash()) ? "0" : record.getCash()) + "元");
        return view;
    }

    /**
     * Appends the next page's records.
     */
    public void updateData(List<MoneyRecord> list) {
        // Appends in place, so the caller's list grows too; nothing is deduplicated.
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Holds the three labels of one row; ButterKnife fills them through the generated binding.
     */
    class ViewHolder {
        @BindView(R.id.name)
        TextView mTxRemark;
        @BindView(R.id.date)
        TextView mTxTime;
        @BindView(R.id.count)
        TextView mTxCash;
    }
}
