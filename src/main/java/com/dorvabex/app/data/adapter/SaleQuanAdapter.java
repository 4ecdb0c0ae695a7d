/*
 * Serves an AdapterView with coupon rows built from a list of SaleCard. getView inflates
 * item_jifen only when no recycled view is offered, binds a ViewHolder through ButterKnife and
 * keeps it as the view's tag. It then writes the price, title, platform, payment limit, days left
 * and deadline of the card at that position into the holder's TextViews, using fixed fallbacks for
 * empty values.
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
import com.dorvabex.app.data.model.SaleCard;

import java.util.List;

public class SaleQuanAdapter extends BaseAdapter {

    private List<SaleCard> mDataList;
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * The list is kept by reference, so the count and rows follow any later change the caller
     * makes to it.
     */
    public SaleQuanAdapter(Context context, List<SaleCard> datalist) {
        mDataList = datalist;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return mDataList.size();
    }

    public Object getItem(int i) {
        return mDataList.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    class ViewHolder {
        @BindView(R.id.price)
        TextView mTxPrice;
        @BindView(R.id.title)
        TextView mTxTitle;
        @BindView( R.id.service)
        TextView mTxService;
        @BindView(R.id.paystyle)
        TextView mTxPayStyle;
        @BindView(R.id.outdate)
        TextView mTxOutDate;
        @BindView(R.id.date)
        TextView mTxDate;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is nothing to recycle; otherwise the holder stored as the tag is
        // reused, which skips both inflation and view lookup.
        if (view == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_jifen, viewGroup, false);
            ButterKnife.bind(holder, view);
            view.setTag(holder);
        }
        else{
            holder = (ViewHolder) view.getTag();
        }
        SaleCard sc = mDataList.get(i);
        String price = sc.getPrice();
        String title = sc.getCouponTitle();
        String service = sc.getLimPlatform();
        String paystyle = sc.getLimPay();
        String outdate = sc.getEffectiveTime();
        String date = sc.getDeadline();
        // Every field is set on each call, empty values included, so a recycled row never keeps
        // text from the card it showed before; an empty price shows as 0, and other empty fields
        // show as blank.
        holder.mTxPrice.setText(StringUtils.isEmpty(price) ? "0" : price);
        holder.mTxTitle.setText(StringUtils.isEmpty(title) ? "" : title);
        holder.mTxService.setText(StringUtils.isEmpty(service) ? "" : service);
        holder.mTxPayStyle.setText(StringUtils.isEmpty(paystyle) ? "" : paystyle);
        // Non-empty values are wrapped in fixed labels: outdate 3 becomes 还有3天过期, and a deadline d
        // becomes 有效期至 followed by d.
        holder.mTxOutDate.setText(StringUtils.isEmpty(outdate) ? "" : "还有" + outdate + "天过期");
        holder.mTxDate.setText(StringUtils.isEmpty(date) ? "" : "有效期至" + date);
        return view;
    }
}
