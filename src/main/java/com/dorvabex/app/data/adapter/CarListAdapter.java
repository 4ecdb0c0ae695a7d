/*
 * Turns a list of cars into list rows showing shop name, date, title, plate date, mileage and
 * city, price, photo and a category badge. getView either reuses a recycled row's holder, kept as
 * the view's tag, or inflates a new row and binds it with ButterKnife. updateData replaces or
 * extends the adapter's own list of cars and tells the list to redraw.
 */
package com.dorvabex.app.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.framwork.utils.StringUtils;
import com.base.framwork.widget.text.PriceTextView;
import com.squareup.picasso.Picasso;
import com.dorvabex.app.R;
import com.dorvabex.app.data.model.Car;

import java.util.ArrayList;
import java.util.List;

public class CarListAdapter extends BaseAdapter {
    /**
     * The adapter's own list: the constructor adds the caller's cars to it, so later changes to
     * the caller's list don't show until updateData is called.
     */
    private List<Car> mDataList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    public CarListAdapter(List<Car> pDataList, Context pContext) {
        mDataList.addAll(pDataList);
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
        // The row id is just the position, so the same car can get another id after the list
        // changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder vh;
        // Only a new row is inflated and bound; a recycled row already carries its holder as its
        // tag, which spares the view lookups.
        if (null == convertView) {
            vh = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_carlist, viewGroup, false);
            ButterKnife.bind(vh, convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Every view below is set on every call, even when the value is empty, because a recycled
        // row still shows the last car it held.
        Car car = mDataList.get(i);
        //商家名称
        vh.mTxShopName.setText(StringUtils.isEmpty(car.getBusinessname()) ? "" : car.getBusinessname());
        //发布日期
        vh.mTxDate.setText(StringUtils.isEmpty(car.getDate()) ? "" : car.getDate().split(" ")[0]);
        //车名称
        vh.mTxCarName.setText(StringUtils.isEmpty(car.getTitle()) ? "" : car.getTitle());
        //上牌时间
        vh.mTxCarDate.setText("上牌时间:" + (StringUtils.isEmpty(car.getLicensetime()) ? "" : car.getLicensetime()));
        //公里数
        String kim = "";
        // Mileage and city share one text. With driverange "3.5" and city "X" it reads "3.5万公里
        // X"; with only a city, the text starts with the two spaces.
        if (!StringUtils.isEmpty(car.getDriverange())) {
            kim += car.getDriverange() + "万公里";
        }
        //城市
        if (!StringUtils.isEmpty(car.getCity())) {
            kim += "  " + car.getCity();
        }
        vh.mTxKim.setText(kim);
        //价格
        vh.mTxPrice.setString(StringUtils.isEmpty(car.getNowprice()) ? "" : car.getNowprice() + "万元");
        //图片
        if (!StringUtils.isEmpty(car.getImagepath())) {
            // Picasso shows the default drawable until the photo arrives; the photo's address is
            // the fixed server path plus the car's image path.
            Picasso.with(mContext).load("http://www.carshop.example:5661/carupload/client/" + car.getImagepath()).placeholder(R.drawable.defalut_img).into(vh.mImgPhoto);
        } else {
            // A load still pending for the car this row showed before would end on this one.
            Picasso.with(mContext).cancelRequest(vh.mImgPhoto);
            vh.mImgPhoto.setImageResource(R.drawable.defalut_img);
        }
        //图片右上角标志
        String type = car.getCartype() == null ? "" : car.getCartype();
        // The category picks the corner badge. A null category becomes "" so the string switch
        // doesn't throw, and it then falls to default.
        switch (type) {
            case "改装车":
                vh.mImgState.setImageResource(R.drawable.icon1);
                break;
            case "高性价比":
                vh.mImgState.setImageResource(R.drawable.icon2);
                break;
            case "急售专区":
                vh.mImgState.setImageResource(R.drawable.icon3);
                break;
            case "可迁全国":
                vh.mImgState.setImageResource(R.drawable.icon4);
                break;
            case "全新车":
                vh.mImgState.setImageResource(R.drawable.icon8);
                break;
            case "练手车":
                vh.mImgState.setImageResource(R.drawable.icon5);
                break;
            case "萌宝专区":
                vh.mImgState.setImageResource(R.drawable.icon6);
                break;
            case "女性专享":
                vh.mImgState.setImageResource(R.drawable.icon7);
                break;
            case "折扣专区":
                vh.mImgState.setImageResource(R.drawable.icon10);
                break;
            case "运动系列":
                vh.mImgState.setImageResource(R.drawable.icon9);
                break;
            case "准新车":
                vh.mImgState.setImageResource(R.drawable.icon12);
                break;
            case "珍藏精品":
                vh.mImgState.setImageResource(R.drawable.icon11);
                break;
            default:
                // An unknown or empty category clears the badge, so a recycled row doesn't keep
                // the previous car's badge.
                vh.mImgState.setImageDrawable(null);
                break;
        }
        return convertView;
    }

    public void updateData(List<Car> pDataList, int curPage) {
        // Page 0 replaces the list and any other page is appended, so later pages extend the
        // earlier ones in the order they are passed in.
        if (curPage == 0)
            mDataList.clear();
        mDataList.addAll(pDataList);
        // Makes the list view call getCount and getView again with the new data.
        this.notifyDataSetChanged();
    }

    class ViewHolder {
        @BindView(R.id.shopname)
        TextView mTxShopName;
        @BindView(R.id.date)
        TextView mTxDate;
        @BindView(R.id.carname)
        TextView mTxCarName;
        @BindView(R.id.cardate)
        TextView mTxCarDate;
        @BindView(R.id.kim)
        TextView mTxKim;
        @BindView(R.id.price)
        PriceTextView mTxPrice;
        @BindView(R.id.photo)
        ImageView mImgPhoto;
        @BindView(R.id.state)
        ImageView mImgState;
    }
}
