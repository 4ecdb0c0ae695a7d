/*
 * Shows notices in a list, each row with its decoded date, title and description, its creation
 * date, coupon code and picture. getView reuses a recycled row's holder from its tag or inflates
 * and binds a new one. refreshData replaces or extends the caller's notice list and redraws.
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
import com.dorvabex.app.data.model.Notice;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class NoticeAdapter extends BaseAdapter {
    /**
     * This is the caller's list itself, so refreshData changes it for the caller too.
     */
    private List<Notice> mDataList;
    private Context mContext;
    private LayoutInflater mInflater;

    public NoticeAdapter(Context pContext, List<Notice> pDataList) {
        mDataList = pDataList;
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
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder vh;
        if (null == convertView) {
            vh = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_notices, viewGroup, false);
            ButterKnife.bind(vh, convertView);
            convertView.setTag(vh);
        } else {
            vh = (NoticeAdapter.ViewHolder) convertView.getTag();
        }
        Notice notice = mDataList.get(i);
        String content;
        // Description, title and date are stored URL-encoded and are decoded first. If the charset
        // call throws, none of this row's views are set and a recycled row keeps its old content.
        try {
            content = URLDecoder.decode(notice.getDescription(), "utf-8");
            String title = URLDecoder.decode(notice.getTitle(), "utf-8");
            String date = URLDecoder.decode(notice.getDate(), "utf-8");
            String createDate = notice.getCreateDate();
            String code = notice.getCouponCode();
            String img = notice.getImage();
            vh.date.setText(StringUtils.isEmpty(date) ? "" : date);
            vh.content.setText(StringUtils.isEmpty(content) ? "" : content);
            vh.title.setText(StringUtils.isEmpty(title) ? "" : title );
            vh.createDate.setText(StringUtils.isEmpty(createDate) ? "" : createDate );
            // The code always appears inside the label and parentheses, so an empty code still
            // prints the label with nothing after the colon.
            vh.code.setText("(优惠码:" + (StringUtils.isEmpty(code) ? "" : code) + ")");
            if (!StringUtils.isEmpty(img)) {
                // Width and height both come from the same dimension, so the picture is resized to
                // a square.
                Picasso.with(mContext).load("http://www.carshop.example:5661/carupload/client/" + img).resizeDimen(R.dimen.service_img_height, R.dimen.service_img_height).into(vh.photo);
            } else {
                vh.photo.setImageResource(R.drawable.defalut_img);
            }
        } catch (UnsupportedEncodingException pE) {
            pE.printStackTrace();
        }

        return convertView;
    }

    public void refreshData(List<Notice> pDataList, boolean isReflash) {
        // A true isReflash empties the list before adding; false appends the notices as a further
        // page.
        if (isReflash)
            mDataList.clear();
        mDataList.addAll(pDataList);
        this.notifyDataSetChanged();
    }

    class ViewHolder {
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.createdate)
        TextView createDate;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.img)
        ImageView photo;
        @BindView(R.id.code)
        TextView code;
    }
}
