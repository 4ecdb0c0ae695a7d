/*
 * Lists recommended cars taken from a JSONArray whose entries are copied as JSONObjects at
 * construction. getView() reads fixed string keys from each object, skips empty values, and
 * formats mileage, city and price into the row. It loads the photo through Picasso or falls back
 * to a placeholder image. Rows are recycled through a tag-stored ViewHolder bound by ButterKnife.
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
import com.squareup.picasso.Picasso;
import com.dorvabex.app.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommenCarAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Filled only in the constructor. No method here changes it later.
     */
    private List<JSONObject> mDataList = new ArrayList<>();
    private Context mContext;

    public RecommenCarAdapter(JSONArray dataList, Context context) {
        // Copies the entries one by one. An element that is not an object is logged and skipped,
        // so the list can end up shorter than the array.
        for (int index = 0; index < dataList.length(); index++) {
            try {
                JSONObject object = dataList.getJSONObject(index);
                mDataList.add(object);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_suggest_car, parent, false);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        JSONObject object = mDataList.get(position);
        // getString throws when a key is missing. The catch then skips every later field, so that
        // row keeps whatever its recycled view last showed.
        try {

            holder.mTxShopName.setText(StringUtils.isEmpty(object.getString("businessname")) ? "" : object.getString("businessname"));
            holder.mTxDate.setText("" + (StringUtils.isEmpty(object.getString("date")) ? "" : object.getString("date")));
            holder.mTxCarName.setText(StringUtils.isEmpty(object.getString("title")) ? "" : object.getString("title"));
            holder.mTxCarDate.setText(StringUtils.isEmpty(object.getString("licensetime")) ? "" : object.getString("licensetime"));

            // Builds the mileage and city text from whichever parts are non-empty. For driverange
            // "3.5" and city "A" the result is "3.5万公里  A", and with both empty the result is "".
            String kim = "";
            if(!StringUtils.isEmpty(object.getString("driverange"))){
                kim = kim + object.getString("driverange")+"万公里";
            }
            if (!StringUtils.isEmpty(object.getString("city"))) {
                kim = kim + "  " + object.getString("city");
            }

            holder.mTxKim.setText(kim);
            // The unit suffix is added only when a price is present. An empty price shows "".
            holder.mTxPrice.setText(StringUtils.isEmpty(object.getString("nowprice")) ? "" : object.getString("nowprice")+"万元");

            // When there is a path, the image is loaded from the server with the placeholder
            // drawable shown until it arrives.
            if(!StringUtils.isEmpty(object.getString("imagepath"))){
                Picasso.with(mContext).load("http://www.autotrade.example:5661/carupload/client/"+object.getString("imagepath")).placeholder(R.drawable.defalut_img).into(holder.mImgPhoto);

            }else{
                // Cancelling stops a pending load started for this recycled view's previous row
                // from overwriting the placeholder.
                Picasso.with(mContext).cancelRequest(holder.mImgPhoto);
                holder.mImgPhoto.setImageResource(R.drawable.defalut_img);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return convertView;
    }


    /**
     * Row widgets, found by ButterKnife once per inflated view and reused on every rebind.
     */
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
        TextView mTxPrice;
        @BindView(R.id.photo)
        ImageView mImgPhoto;
        @BindView(R.id.state)
        ImageView mImgState;


    }

}
