/*
 * Lists points entries. Each inflated row gets a ButterKnife-bound holder, and the holder is
 * reused through the view tag. updateData appends later pages to the same list the caller passed
 * in, so the caller's list grows too.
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
import com.dorvabex.app.data.model.Jifen;

import java.util.List;

/**
 * Adapter for the points history; each row shows what the points were for, when, and how many.
 */
public class JifenAdapter extends BaseAdapter {
    private List<Jifen> mDataList;
    private LayoutInflater mInflater;

    /**
     * Takes the context first and the list second; the list is kept by reference.
     */
    public JifenAdapter(Context context, List<Jifen> datalist) {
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
        Jifen jifen = mDataList.get(i);
        // An empty remark or time shows as empty text, which also clears a recycled row.
        holder.mTxRemark.setText(StringUtils.isEmpty(jifen.getRemark()) ? "" : jifen.getRemark());
        holder.mTxTime.setText(StringUtils.isEmpty(jifen.getTime()) ? "" : jifen.getTime());
        // A missing score shows as "0", and "分" is appended; for example "15" becomes "15分".
        holder.mTxScore.setText((StringUtils.isEmpty(jifen.getScore()) ? "0" : jifen.getScore()) + "分");
        return view;
    }

    /**
     * Appends the next page's entries.
     */
    public void updateData(List<Jifen> list) {
        // Nothing is deduplicated, so appending the same page twice shows it twice.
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
        TextView mTxScore;
    }
}
