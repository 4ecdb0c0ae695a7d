/*
 * Lists quote JSON objects (image, business name, price, priceGUID and time) in rows of
 * item_baojia, and reuses each row's holder through the view tag. When isOpra is set, each row's
 * two buttons are drawn black and call back into the hosting ShopCarDetailActivity. One button
 * passes the whole quote object to sendChangePrice; the other asks for confirmation and then
 * passes priceGUID to acceptPirce. When isOpra is not set, the buttons are drawn gray.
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
import com.squareup.picasso.Picasso;
import com.dorvabex.app.R;
import com.dorvabex.app.ui.ShopCarDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaoJiaAdapter extends BaseAdapter {
    private List<JSONObject> mDataList = new ArrayList<>();
    private Context mContext;
    /**
     * Set once in the constructor; it decides for every row whether the two buttons act.
     */
    private boolean isOpra = true;

    private LayoutInflater mInflater;

    /**
     * Entries in arr that are not objects are logged and skipped, so row positions follow only the
     * objects kept.
     */
    public BaoJiaAdapter(JSONArray arr, Context context, boolean isOpreation) {
        for (int i = 0; i < arr.length(); i++) {
            try {
                mDataList.add(arr.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        isOpra = isOpreation;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_baojia, parent, false);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The object and the ids are final so that the listeners use this row's values when
        // clicked.
        final JSONObject object = mDataList.get(position);
        try {
            // All keys are read before any view is set. A missing key therefore throws before the
            // row is partly filled, and the catch below resets the row.
            String photo = object.getString("imagePath");
            final String businessName = object.getString("businessName");
            String price = object.getString("price");
            final String priceGUID = object.getString("priceGUID");
            String priceTime = object.getString("priceTime");
            object.getString("readState");
            holder.date.setText(priceTime);
            // The price gets a unit suffix; for example, 8.5 shows "8.5万".
            holder.price.setText(price + "万");
            holder.name.setText(businessName);
            if (!StringUtils.isEmpty(photo))
                Picasso.with(mContext).load("http://www.shop.example:5661/carupload/client/" + photo).into(holder.mPhoto);
            else {
                // Cancelling first stops a load pending from the row's earlier item from replacing
                // the default photo.
                Picasso.with(mContext).cancelRequest(holder.mPhoto);
                holder.mPhoto.setImageResource(R.drawable.photo_default);
            }
            if (isOpra) {
                holder.change.setTextColor(mContext.getResources().getColor(R.color.black));
                holder.accept.setTextColor(mContext.getResources().getColor(R.color.black));
                // These casts require the adapter's context to be a ShopCarDetailActivity whenever
                // isOpra is true; any other context throws ClassCastException on click.
                holder.change.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ShopCarDetailActivity) mContext).sendChangePrice(object);
                    }
                });

                holder.accept.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The accept call runs only from the positive button. The negative button
                        // has no listener and just closes the dialog.
                        new AlertDialog.Builder(mContext).setMessage("\n确定接受报价吗？\n")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ((ShopCarDetailActivity) mContext).acceptPirce(priceGUID);
                                    }
                                }).setNegativeButton("取消", null).show();

                    }
                });
            } else {
                holder.change.setTextColor(mContext.getResources().getColor(R.color.gray));
                holder.accept.setTextColor(mContext.getResources().getColor(R.color.gray));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A quote without one of the keys shows nothing of the quote this row showed before
            // and cannot act for it.
            holder.date.setText("");
            holder.price.setText("");
            holder.name.setText("");
            Picasso.with(mContext).cancelRequest(holder.mPhoto);
            holder.mPhoto.setImageResource(R.drawable.photo_default);
            holder.change.setOnClickListener(null);
            holder.accept.setOnClickListener(null);
        }
        return convertView;
    }

    /**
     * The binding class writes these fields, so all their ids must exist in item_baojia.
     */
    class ViewHolder {
        @BindView(R.id.photo)
        ImageView mPhoto;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.change)
        TextView change;
        @BindView(R.id.accept)
        TextView accept;
    }
}
