/*
 * Backs a list of PayCarRecord rows with an optional checkbox per row. The per-position checked
 * state lives in the public `map`, keyed by row index. It is seeded in the constructor and
 * re-seeded by updateData(), so every index below getCount() has an entry when getView() reads it.
 * Views are recycled through a tag-stored ViewHolder filled by ButterKnife. For state "0",
 * change() turns the record's add time into a countdown that runs out one day after submission.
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

import com.base.framwork.widget.text.PriceTextView;
import com.dorvabex.app.R;
import com.dorvabex.app.data.model.PayCarRecord;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 代售车源
 */
public class PayCarAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Checked flag per row position; callers read and flip it directly, and getView() copies it
     * onto the checkbox.
     */
    public Map<Integer, Boolean> map = new HashMap<>();
    private boolean isShowCheckBox = false;
    private Context mContext;
    private List<PayCarRecord> mDataList;


    public PayCarAdapter(List<PayCarRecord> dataList, Context context) {
        this.mDataList = dataList;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        // Seeds false for indices 0..size-1 so that getView() always finds an entry for every row.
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

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for positions past the end instead of throwing.
        return position >= mDataList.size() ? null : mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The first use inflates the layout and stores the bound holder in the view's tag.
        // Recycled rows fetch the holder back from the tag, skipping the inflate and the view
        // lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_pay_car, parent, false);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PayCarRecord record = mDataList.get(position);
        String name = record.getModel();
        String date = record.getAddTime();
        String detail = record.getPrice() + "万元 | " + record.getBuyCity() + " | " + record.getBuyTime();
        String state = record.getState();

        // States "0" to "3" each set the state text and colour. Any other value leaves mTxState as
        // it was, which on a recycled row is the previous row's text.
        switch (state){
            case "0":
                try {
                    // Only state "0" shows a countdown. If the add time cannot be parsed, the
                    // trace is printed and the state text is not updated.
                    holder.mTxState.setText("剩余时间:"+change(record.getAddTime()));
                    holder.mTxState.setTextColor(mContext.getResources().getColor(R.color.order_state_red));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case "1":
                holder.mTxState.setText("已过期");
                holder.mTxState.setTextColor(mContext.getResources().getColor(R.color.order_state_outdate));
                break;
            case "2":
                holder.mTxState.setText("已完成推荐");
                holder.mTxState.setTextColor(mContext.getResources().getColor(R.color.order_state_send_price));
                break;
            case "3":
                holder.mTxState.setText("已取消");
                holder.mTxState.setTextColor(mContext.getResources().getColor(R.color.order_state_outdate));
                break;
        }


        if (isShowCheckBox) {
            holder.mCheckBox.setVisibility(View.VISIBLE);
        } else {
            holder.mCheckBox.setVisibility(View.GONE);
        }

        // Reassigned on every bind because the view may be recycled from another position.
        holder.mCheckBox.setChecked(map.get(position));
        holder.mTxName.setText(name);
        holder.mTxDate.setText("提交时间：" + date);
        holder.mTxDetail.setText(detail);
        return convertView;
    }


    /**
     * Parses `time` as yyyy-MM-dd HH:mm:ss and returns the time left in a one-day window as
     * HH:mm:ss. For example, added at 10:00:00 with the clock at 13:30:15, 12,615,000 ms have
     * elapsed. That leaves 73,785,000 ms, which gives 20 h, 29 min and 45 s, so the result is
     * "20:29:45". Once a full day has passed the result is "00:00:00".
     */
    public String change(String time) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = sdf.parse(time);
        long addtime = date.getTime();
        long curtime = System.currentTimeMillis();
        // 86,400,000 ms (one day) minus the elapsed milliseconds, never below 0.
        long leftTime = Math.max(0, 24 * 60 * 60 * 1000 - (curtime - addtime));
        int hour = (int) (leftTime / (60 * 60 * 1000));
        int minute = (int) ((leftTime % (60 * 60 * 1000)) / (60 * 1000));
        int second = (int) (((leftTime % (60 * 60 * 1000)) % (60 * 1000)) / 1000);
        // Pads each part to two digits. The hour never exceeds 24 because leftTime is capped at
        // one day.
        String hourText = hour < 10 ? "0" + hour : hour + "";
        String minuteText = minute < 10 ? "0" + minute : minute + "";
        String secondText = second < 10 ? "0" + second : second + "";
        return hourText + ":" + minuteText + ":" + secondText;
    }


    public class ViewHolder {
        @BindView(R.id.state)
        public TextView mTxState;
        @BindView(R.id.img)
        ImageView mPhoto;
        @BindView(R.id.name)
        TextView mTxName;
        @BindView(R.id.date)
        TextView mTxDate;
        @BindView(R.id.detail)
        PriceTextView mTxDetail;
        @BindView(R.id.checkbox)
        CheckBox mCheckBox;

    }

    /**
     * 清除所有item的选中状态
     */

    public void clearStatus() {
        // Resets keys 0..count-1 to false, which covers the same indices that updateData() and the
        // constructor seed. The caller must refresh the list afterwards, because this method does
        // not notify it.
        for (int i = 0; i < map.keySet().size(); i++) {
            map.put(i, false);
        }
    }

    /**
     * A refresh replaces both the list and the map. Otherwise the new records are appended and
     * only their indices are added. For example, with 3 rows and 2 appended, keys 3 and 4 are
     * added as false and 0 to 2 keep their checked state.
     */
    public void updateData(List<PayCarRecord> dataList, boolean isRefresh) {
        if (isRefresh) {
            mDataList.clear();
            map.clear();
            mDataList.addAll(dataList);
            for (int j = 0; j < this.mDataList.size(); j++) {
                map.put(j, false); // 初始化map集合
            }
        } else {
            int position = mDataList.size();
            mDataList.addAll(dataList);
            for (int j = 0; j < dataList.size(); j++) {
                map.put(position + j, false); // 初始化map集合
            }
        }
        this.notifyDataSetChanged();
    }


    /**
     * Returns the live backing list, so changes made through it bypass the map and skip
     * notification.
     */
    public List<PayCarRecord> getDataList() {
        return mDataList;
    }




}
