/*
 * Shows ShopCarRecord orders one row per record and turns taps on the row buttons into order
 * actions. getView recycles rows through a tagged ViewHolder and writes the dates, vehicle,
 * mileage and city. It then switches on the record's state to pick the timer text and color, the
 * labels and visibility of two buttons, and the row background. The button listeners choose their
 * action from the label they currently show: they call cancelOrder or delOrder on the hosting
 * ShopCarListActivity or open a dialog with a code. updateData and getDataList share one list with
 * callers, and change computes the countdown shown for state 0.
 */
package com.dorvabex.app.data.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.framwork.utils.StringUtils;
import com.squareup.picasso.Picasso;
import com.dorvabex.app.R;
import com.dorvabex.app.data.model.ShopCarRecord;
import com.dorvabex.app.ui.ShopCarListActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ShopCarAdapter extends BaseAdapter {

    private List<ShopCarRecord> mDataList;
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * The context is cast to ShopCarListActivity when a cancel or delete label is tapped, so rows
     * that show those buttons need that activity as their context.
     */
    public ShopCarAdapter(List<ShopCarRecord> data, Context context) {
        mDataList = data;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public int getCount() {
        return mDataList.size();
    }

    public Object getItem(int i) {
        // Positions at or past the end return null instead of throwing; getView reads the list
        // without this check.
        if(i>=mDataList.size()){
            return  null;
        }
        return mDataList.get(i);
    }

    public long getItemId(int i) {
        // The id is just the position, so it does not stay with a record when the list is
        // refreshed or reordered.
        return i;
    }

    /**
     * Holds one row's views after ButterKnife.bind has filled them through the id on each field;
     * getView keeps one holder per inflated row as that row's tag.
     */
    public class ViewHolder {
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.carname)
        TextView name;
        @BindView(R.id.cardate)
        TextView cardate;
        @BindView(R.id.kim)
        TextView detail;
        @BindView(R.id.timer)
        public TextView timer;
        @BindView(R.id.photo)
        ImageView img;
        @BindView(R.id.cancel)
        TextView cancel;
        @BindView(R.id.cancel2)
        TextView cancel2;

    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Without a recycled view, the row is inflated from item_shop_car without being attached
        // to parent, and its holder is bound once and stored as the tag; a recycled view reuses
        // that holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_shop_car, parent, false);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // scr and position are final because the click listeners below capture them; each getView
        // call replaces both listeners, so a recycled row always acts on the record it currently
        // shows.
        final ShopCarRecord scr = mDataList.get(position);
        String date = scr.getAddTime();
        String name = scr.getVehicle();
        String cardate = scr.getLicenseTime();
        // Mileage and city are joined after the 万公里 unit: kilometer 3.5 and city C give 3.5万公里 C.
        String detail = scr.getKilometer()+"万公里 "+scr.getCity();
        holder.date.setText("发布时间:"+date);
        holder.name.setText(name);
        holder.cardate.setText("上牌时间:"+cardate);
        holder.detail.setText(detail);

        String state = scr.getState();
        // The state string picks every state-dependent part of the row, so state must not be null,
        // or this switch throws NullPointerException; a value with no case here changes none of
        // those parts.
        switch (state){
            case "0":
                try {
                    // The countdown comes from the add time through change; if that time does not
                    // parse, the exception is printed, the timer text and color are not set in
                    // this call, and the buttons and background are still set below.
                    holder.timer.setText("剩余时间:"+change(scr.getAddTime()));
                    holder.timer.setTextColor(mContext.getResources().getColor(R.color.order_state_red));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                holder.cancel.setText("取消订单");
                holder.cancel.setVisibility(View.VISIBLE);
                holder.cancel2.setVisibility(View.GONE);
                // Each listed case sets the background: white for open or running states, and
                // light grey #f0f0f0 for states 8, 11 and 12. Without this, a reused row would
                // keep the color of the state it showed before.
                convertView.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case "1"://已过期
                holder.timer.setText("已过期");
                holder.cancel.setText("删除订单");
                holder.cancel.setVisibility(View.VISIBLE);
                holder.cancel2.setVisibility(View.GONE);
                holder.timer.setTextColor(mContext.getResources().getColor(R.color.order_state_outdate));
                convertView.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case "2"://等待接受报价
                holder.timer.setText("等待接受报价");
                holder.cancel.setVisibility(View.GONE);
                holder.cancel2.setVisibility(View.GONE);
                holder.timer.setTextColor(mContext.getResources().getColor(R.color.order_state_wait));
                convertView.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case "3"://发起议价
                holder.timer.setText("发起议价");
                holder.cancel.setText("取消订单");
                holder.cancel.setVisibility(View.GONE);
                holder.cancel2.setVisibility(View.GONE);
                holder.timer.setTextColor(mContext.getResources().getColor(R.color.order_state_send_price));
                convertView.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case "4":
                holder.timer.setText("已过期");
                holder.cancel.setText("删除订单");
                holder.cancel.setVisibility(View.VISIBLE);
                holder.cancel2.setVisibility(View.GONE);
                holder.timer.setTextColor(mContext.getResources().getColor(R.color.order_state_outdate));
                convertView.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case "5"://接受报价等待验车
                holder.timer.setText("接受报价等待验车");
                // State 5 is the only case that shows both buttons: cancel carries the 验车码 label
                // and cancel2 the 收车码 label, and their listeners open the matching code dialogs.
                holder.cancel.setText("验车码");
                holder.cancel2.setText("收车码");
                holder.cancel.setVisibility(View.VISIBLE);
                holder.cancel2.setVisibility(View.VISIBLE);
                holder.timer.setTextColor(mContext.getResources().getColor(R.color.order_state_send_price));
                convertView.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case "6"://验车完成等待成交
                holder.timer.setText("验车完成等待成交");
                holder.cancel.setText("收车码");
                holder.cancel.setVisibility(View.VISIBLE);
                holder.cancel2.setVisibility(View.GONE);
                holder.timer.setTextColor(mContext.getResources().getColor(R.color.order_state_send_price));
                convertView.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case "7"://已成交
                holder.timer.setText("已成交");
                holder.cancel.setText("删除订单");
                holder.cancel.setVisibility(View.VISIBLE);
                holder.cancel2.setVisibility(View.GONE);
                holder.timer.setTextColor(mContext.getResources().getColor(R.color.order_state_send_price));
                convertView.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case "10"://发起一口价
                holder.timer.setText("发起一口价");
                holder.cancel.setVisibility(View.GONE);
                holder.cancel2.setVisibility(View.GONE);
                holder.timer.setTextColor(mContext.getResources().getColor(R.color.order_state_send_price));
                convertView.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case "11"://一口价过期
                holder.timer.setText("一口价过期");
                holder.cancel.setText("删除订单");
                holder.cancel.setVisibility(View.VISIBLE);
                holder.cancel2.setVisibility(View.GONE);
                convertView.setBackgroundColor(Color.parseColor("#f0f0f0"));
                holder.timer.setTextColor(mContext.getResources().getColor(R.color.order_state_send_price));
                break;
            case "12"://议价过期
                holder.timer.setText("议价过期");
                holder.cancel.setText("删除订单");
                holder.cancel.setVisibility(View.VISIBLE);
                holder.cancel2.setVisibility(View.GONE);
                convertView.setBackgroundColor(Color.parseColor("#f0f0f0"));
                holder.timer.setTextColor(mContext.getResources().getColor(R.color.order_state_send_price));
                break;
            case "8"://已取消
                holder.timer.setText("已取消");
                holder.cancel.setText("删除订单");
                holder.cancel.setVisibility(View.VISIBLE);
                holder.cancel2.setVisibility(View.GONE);
                holder.timer.setTextColor(mContext.getResources().getColor(R.color.order_state_outdate));
                convertView.setBackgroundColor(Color.parseColor("#f0f0f0"));
                break;
        }
        // The action follows the button's current text rather than the state, so these case labels
        // must match the strings set in the state switch exactly; a label with no case here does
        // nothing on tap.
        holder.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView button = (TextView) view;
                switch (button.getText().toString()){
                    // Cancel and delete are left to the activity, which receives the row position;
                    // this adapter's list is not changed here.
                    case "取消订单"://0 或 3状态下
                        ((ShopCarListActivity)mContext).cancelOrder(position);
                        break;
                    case "收车码"://（5 或 6 状态）
                        // The dialog shows the record's code with a single dismiss button, and its
                        // null listener just closes the dialog.
                        new AlertDialog.Builder(mContext)
                                .setMessage("\n收车码:"+scr.getCompleteCode()+"\n")
                                .setNegativeButton("知道了",null)
                                .show();
                        break;
                    case "删除订单"://已取消或已经成交 或已过期
                        ((ShopCarListActivity)mContext).delOrder(position);
                        break;
                    case "验车码"://（5 状态）
                        new AlertDialog.Builder(mContext)
                                .setMessage("\n验车码:"+scr.getValidateCode()+"\n")
                                .setNegativeButton("知道了",null)
                                .show();
                        break;
                }

            }
        });
        // cancel2 uses the same label dispatch as cancel; among the listed states it is visible
        // only in state 5, labeled 收车码.
        holder.cancel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView button = (TextView) view;
                switch (button.getText().toString()){
                    case "取消订单"://0 或 3状态下
                        ((ShopCarListActivity)mContext).cancelOrder(position);
                        break;
                    case "收车码"://（5 或 6 状态）
                        new AlertDialog.Builder(mContext)
                                .setMessage("\n收车码:"+scr.getCompleteCode()+"\n")
                                .setNegativeButton("知道了",null)
                                .show();
                        break;
                    case "删除订单"://已取消或已经成交 或已过期
                        ((ShopCarListActivity)mContext).delOrder(position);
                        break;
                    case "验车码"://（5 状态）
                        new AlertDialog.Builder(mContext)
                                .setMessage("\n验车码:"+scr.getValidateCode()+"\n")
                                .setNegativeButton("知道了",null)
                                .show();
                        break;
                }
            }
        });



        //put Image
        if (!StringUtils.isEmpty(scr.getImagePath())) {
            // Loads the image path, appended to a fixed server base address, into img through
            // Picasso; the else branch sets the default drawable so a recycled ImageView does not
            // keep another record's photo.
            Picasso.with(mContext).load("http://www.photos.example:5661/carupload/client/" + scr.getImagePath())
                    .into(holder.img);
        } else {
            holder.img.setImageResource(R.drawable.defalut_img);
        }

        return convertView;
    }

    /**
     * With isRefresh true the list is replaced, otherwise items are appended. This changes the list
     * given to the constructor, which callers share through getDataList.
     */
    public void updateData(List<ShopCarRecord> list,boolean isRefresh){
        if(isRefresh){
            mDataList.clear();
        }
        mDataList.addAll(list);
        // Makes the attached AdapterView ask for the count and rows again, so the merged or
        // replaced data shows.
        notifyDataSetChanged();
    }

    public List<ShopCarRecord> getDataList(){
        // The live list is returned, so changes a caller makes reach this adapter but show only
        // after notifyDataSetChanged.
        return  mDataList;
    }

   //算出剩下的时间 (yyyy-MM-dd HH:mm:ss)
    public String change(String time) throws ParseException {
        // The time is parsed in the device's default time zone; text that cannot be parsed as
        // yyyy-MM-dd HH:mm:ss makes parse throw ParseException, which this method passes on to its
        // caller.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date addDate = sdf.parse(time);
        long elapsed = System.currentTimeMillis()-addDate.getTime();
        // The countdown runs for 24 hours from the add time and stops at zero. An order added 23 h
        // 59 min 30 s ago has 86,370,000 ms elapsed, which leaves 30,000 ms. An order older than a
        // day gives 0, shown as 00:00:00.
        long leftTime = Math.max(0, 24*60*60*1000-elapsed);
        // Example: leftTime = 5,025,000 ms gives hour 1, min 23, second 45, so the result is "01:23:45".
        int hour = (int)(leftTime/(3600*1000));//毫秒除个小时则为小时数
        int min = (int)(leftTime%(3600*1000)/(60*1000));//毫秒对1小时求余再除个分钟则为 分钟数
        int second = (int)((leftTime%(3600*1000))%(60*1000)/1000);//毫秒对1小时求余后的毫秒数再对一分求余则为秒数
        String h ="";
        String m = "";
        String s = "";
        // Each part is zero-padded to two digits; an hour of 10 or more, including 24 or more when
        // the add time lies in the future, prints in full.
        if(hour<10){
            h="0"+hour;
        }else {
            h=hour+"";
        }
        if (min<10){
            m = "0"+min;
        }else {
            m = min+"";
        }
        if(second<10){
            s = "0"+second;
        }else {
            s = second+"";
        }
        return h+":"+m+":"+s;
    }
}
