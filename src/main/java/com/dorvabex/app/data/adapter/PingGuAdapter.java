/*
 * Shows PingGuRecord rows with an optional, externally readable checkbox state. Checked flags are
 * kept in the public `map` by row index. The constructor and updateData() keep a false entry for
 * each index, and getView() copies that entry onto the checkbox. Rows are recycled through a
 * ViewHolder stored in the view tag and filled by ButterKnife.
 */
package com.dorvabex.app.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvabex.app.R;
import com.dorvabex.app.data.model.PingGuRecord;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PingGuAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Checked flag per position, read and written by callers and by getView(); it must hold a key
     * for each row index.
     */
    public Map<Integer, Boolean> map = new HashMap<>();
    private boolean isShowCheckBox = false;
    private List<PingGuRecord> mDataList;
    private Context mContext;

    public PingGuAdapter(List<PingGuRecord> dataLists, Context context) {
        this.mDataList = dataLists;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        // Gives every initial row an unchecked entry so that getView()'s lookup finds one.
        for (int i = 0; i < this.mDataList.size(); i++) {
            map.put(i, false); // 初始化map集合
        }
    }

    public boolean isShowCheckBox() {
        return isShowCheckBox;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.isShowCheckBox = showCheckBox;
        this.notifyDataSetChanged();
    }

    /**
     * Sets keys 0..count-1 back to false without notifying the list, so the caller must refresh
     * the views.
     */
    public void clearStatus() {
        for (int i = 0; i < map.keySet().size(); i++) {
            map.put(i, false);
        }
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike the bounds check in PayCarAdapter, an out-of-range position here throws from the
        // list.
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated, bound and tagged with its holder. A recycled row reuses the
        // holder from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_pinggu_record, parent, false);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PingGuRecord record = mDataList.get(position);
        String date = record.getReportTime();
        String name = record.getCarName();
        String time = record.getLicTime();
        String detail = record.getKilometer() + " | " + record.getLicCity();
        String price = record.getPrice();

        // Checkbox visibility is set on every bind so that a recycled row follows the adapter's
        // current mode.
        if (isShowCheckBox) {
            holder.mCheckBox.setVisibility(View.VISIBLE);
        } else {
            holder.mCheckBox.setVisibility(View.GONE);
        }

        // Always reassigned, because a recycled view may still show another position's check.
        holder.mCheckBox.setChecked(map.get(position));
        holder.mTxDate.setText("评估时间：" + date);
        holder.mTxCarName.setText(name);
        holder.mTxCarDate.setText("上牌时间：" + time);
        holder.mTxKim.setText(detail);
        holder.mTxPrice.setText(price + "万元");


        return convertView;
    }




    public List<PingGuRecord> getDataList() {
        return mDataList;
    }

    /**
     * A refresh rebuilds the list and the map from scratch. Appending keeps the existing checks
     * and adds false entries only for the new indices.
     */
    public void updateData(List<PingGuRecord> dataList, boolean isRefresh) {
        if (isRefresh) {
            mDataList.clear();
            map.clear();
            mDataList.addAll(dataList);
            for (int j = 0; j < this.mDataList.size(); j++) {
                map.put(j, false); // 初始化map集合
            }
        } else {
            // The old size becomes the first new index. For example, 4 existing rows plus 3 new
            // ones give keys 4, 5 and 6.
            int position = mDataList.size();
            mDataList.addAll(dataList);
            for (int j = 0; j < dataList.size(); j++) {
                map.put(position + j, false); // 初始化map集合
            }
        }
        this.notifyDataSetChanged();
    }

    class ViewHolder {
        @BindView(R.id.date)
        TextView mTxDate;
        @BindView(R.id.carname)
        TextView mTxCarName;
        @BindView(R.id.cardate)
        TextView mTxCarDate;
        @BindView(R.id.kim)
        TextView mTxKim;
        @BindView(R.id.price)
        TextView mTxPrice;
        @BindView(R.id.photo)
        ImageView mImgPhoto;
        @BindView(R.id.checkbox)
        CheckBox mCheckBox;

    }


}
