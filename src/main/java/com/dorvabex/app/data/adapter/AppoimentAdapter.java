/*
 * Shows JSON records with shop, vehicle, appointment time, price and image keys as rows of
 * item_appoiment. The constructor and updateData copy the array entries into mDataList. getView
 * inflates a row only when none is offered for reuse, keeps its ViewHolder as the view's tag, and
 * fills it from the object at that position. Each row also gets two click handlers, and each
 * handler shows a dialog with a code read from the same object. Positions index mDataList
 * directly, so getItem only accepts 0 to getCount()-1.
 */
package com.dorvabex.app.data.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppoimentAdapter extends BaseAdapter {

    /**
     * Only the entries of the JSONArray are added; the array itself is not kept, so entries added
     * to it later appear only through updateData.
     */
    private List<JSONObject> mDataList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * getJSONObject throws for an entry that is not an object; that entry is logged and skipped.
     * For example, an array of 5 entries with one string gives 4 rows, and later entries move up
     * one position.
     */
    public AppoimentAdapter(JSONArray list, Context context) {
        for (int i = 0; i < list.length(); i++) {
            try {
                mDataList.add(list.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mContext = context;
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
        // Ids are just positions, so they change whenever updateData replaces or reorders the
        // rows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row is offered for reuse: inflate one, bind its fields and
        // store the holder as the tag. Otherwise the stored holder is reused, so the view lookups
        // run only once per row view.
        if (convertView == null) {
            holder = new ViewHolder();
            // Passing parent with attachToRoot false applies its layout params; the list view adds
            // the row itself.
            convertView = mInflater.inflate(R.layout.item_appoiment, parent, false);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The object is final so that the click listeners below can read the codes from it when
        // they are clicked.
        final JSONObject object = mDataList.get(position);
        // getString throws JSONException when a key is absent. The single catch at the end only
        // logs it, so no step after the failing key runs for this row.
        try {
            holder.mTxShopName.setText(StringUtils.isEmpty(object.getString("business")) ? "" : object.getString("business"));
            // Only the part of addTime before the first space is shown; for example, "X Y" shows
            // "X".
            holder.mTxDate.setText("订单时间:" + (StringUtils.isEmpty(object.getString("addTime")) ? "" : object.getString("addTime").split(" ")[0]));
            holder.mTxCarName.setText(StringUtils.isEmpty(object.getString("vehicle")) ? "" : object.getString("vehicle"));
            holder.mTxCarDate.setText("预约时间:" + (StringUtils.isEmpty(object.getString("appointtime")) ? "" : object.getString("appointtime")));
            // Builds the mileage-and-city text. A driverange of 3.5 with city C gives "3.5万公里  C".
            // An empty driverange gives "  C" with two leading spaces. When both are empty, the
            // text is empty.
            String kim = "";
            if (!StringUtils.isEmpty(object.getString("driverange")))
                kim += object.getString("driverange") + "万公里";
            if (!StringUtils.isEmpty(object.getString("city")))
                kim += "  " + object.getString("city");
            holder.mTxKim.setText(kim);
            // The unit suffix is added only in the non-empty branch, so an empty nowprice shows
            // nothing and 12 shows "12万元".
            holder.mTxPrice.setString(StringUtils.isEmpty(object.getString("nowprice")) ? "" : object.getString("nowprice") + "万元");
            if (!StringUtils.isEmpty(object.getString("imagePath"))) {
                // Loads the image from a fixed base URL plus imagePath, and shows the default
                // image while it loads.
                Picasso.with(mContext)
                        .load("http://www.shop.example:5661/carupload/client/" + object.getString("imagePath"))
                        .placeholder(R.drawable.defalut_img)
                        .into(holder.mImgPhoto);
            } else {
                // Cancelling first stops a load still pending from this row's earlier position
                // from replacing the default image after it is set.
                Picasso.with(mContext).cancelRequest(holder.mImgPhoto);
                holder.mImgPhoto.setImageResource(R.drawable.defalut_img);
            }
            // Listeners are replaced on every bind, so a reused row reads from its current object.
            // The code key is read only on click; if the key is missing, the error is just logged
            // and no dialog appears.
            holder.kanche.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        new AlertDialog.Builder(mContext).setMessage("看车码:" + object.getString("appointcode"))
                                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            holder.shouche.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        new AlertDialog.Builder(mContext).setMessage("收车码:" + object.getString("tradingcode"))
                                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            // Maps each known carType label to its badge icon.
            String type = object.getString("carType");
            switch (type) {
                case "全新车":
                    holder.mImgState.setImageResource(R.drawable.icon8);
                    break;
                case "准新车":
                    holder.mImgState.setImageResource(R.drawable.icon12);
                    break;
                case "练手车":
                    holder.mImgState.setImageResource(R.drawable.icon5);
                    break;
                case "萌宝专区":
                    holder.mImgState.setImageResource(R.drawable.icon6);
                    break;
                case "女性专享":
                    holder.mImgState.setImageResource(R.drawable.icon7);
                    break;
                case "运动系列":
                    holder.mImgState.setImageResource(R.drawable.icon9);
                    break;
                case "折扣专区":
                    holder.mImgState.setImageResource(R.drawable.icon10);
                    break;
                case "急售专区":
                    holder.mImgState.setImageResource(R.drawable.icon3);
                    break;
                case "可迁全国":
                    holder.mImgState.setImageResource(R.drawable.icon4);
                    break;
                case "高性价比":
                    holder.mImgState.setImageResource(R.drawable.icon2);
                    break;
                case "改装车":
                    holder.mImgState.setImageResource(R.drawable.icon1);
                    break;
                case "珍藏精品":
                    holder.mImgState.setImageResource(R.drawable.icon11);
                    break;
                // Any other label clears the icon, so a reused row does not keep the badge of its
                // earlier item.
                default:
                    holder.mImgState.setImageDrawable(null);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * When isRefresh is true, the current rows are replaced; when it is false, the new entries are
     * appended after them. Entries that are not objects are skipped as in the constructor.
     * notifyDataSetChanged then makes the list redraw with the new count.
     */
    public void updateData(JSONArray arr, boolean isRefresh) {
        if (isRefresh)
            mDataList.clear();
        for (int i = 0; i < arr.length(); i++) {
            try {
                mDataList.add(arr.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The fields are package-visible and non-final because the binding class assigns them
     * directly. Their ids must all exist in item_appoiment.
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
        PriceTextView mTxPrice;
        @BindView(R.id.photo)
        ImageView mImgPhoto;
        @BindView(R.id.state)
        ImageView mImgState;
        @BindView(R.id.kanche)
        TextView kanche;
        @BindView(R.id.shouche)
        TextView shouche;
    }


}
