/*
 * Lists guides. Each inflated row gets a ButterKnife holder, which is reused through the view tag.
 * Each row shows the decoded text fields and the date, then loads the image from the server by
 * name or shows a default picture.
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
import com.dorvabex.app.data.model.News;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

/**
 * Adapter for the buying guides. It holds the caller's list itself, so refreshData clears and
 * fills that list too.
 */
public class NewsAdapter extends BaseAdapter {
    private List<News> mDataList;
    private Context mContext;
    private LayoutInflater mInflater;

    public NewsAdapter(Context pContext, List<News> pDataList) {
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
            convertView = mInflater.inflate(R.layout.item_news, viewGroup, false);
            ButterKnife.bind(vh, convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        News news = mDataList.get(i);
        try {
            // Title, type and content are URL-decoded; the date and image name are used as they are.
            String title = URLDecoder.decode(news.getTitle(), "utf-8");
            // The summary field fills the type label.
            String type = URLDecoder.decode(news.getSummary(), "utf-8");
            // URLDecoder also turns '+' into a space; for example "a+b%20c" becomes "a b c".
            String content = URLDecoder.decode(news.getContent(), "utf-8");
            vh.title.setText(title);
            vh.type.setText(type);
            vh.content.setText(content);
        } catch (UnsupportedEncodingException pE) {
            // On this failure the three labels keep whatever a recycled row showed before.
            pE.printStackTrace();
        }
        vh.createDate.setText(StringUtils.isEmpty(news.getCreateDate()) ? "" : news.getCreateDate());
        String img = news.getImage();
        // "[]" is treated as no image, the same as an empty value.
        if (!StringUtils.isEmpty(img) && !img.equals("[]")) {
            // The image name is appended to a fixed server path, and Picasso resizes the image to
            // service_img_height on both sides.
            Picasso.with(mContext).load("http://www.carshop.example:5661/carupload/client/" + img)
                    .resizeDimen(R.dimen.service_img_height, R.dimen.service_img_height).into(vh.photo);
        } else {
            // The default image also replaces the old photo of a recycled row.
            vh.photo.setImageResource(R.drawable.defalut_img);
        }
        return convertView;
    }

    /**
     * When isReflash is true, the rows are replaced. Otherwise the new items are appended.
     */
    public void refreshData(List<News> pDataList, boolean isReflash) {
        // The shared list is cleared first, so passing that same list as pDataList with isReflash
        // true would leave it empty.
        if (isReflash)
            mDataList.clear();
        mDataList.addAll(pDataList);
        this.notifyDataSetChanged();
    }

    class ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.createdate)
        TextView createDate;
        @BindView(R.id.img)
        ImageView photo;
    }
}
