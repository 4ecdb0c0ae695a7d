/*
 * Shows the complaints in a ListView, recycling rows through a ViewHolder that ButterKnife fills
 * once per inflated row and that the row keeps in its tag. getView decodes the user and comment,
 * fills the date and like count, nests a ServiceImgAdapter for the pictures, loads the photo and
 * wires the like count. refreshData changes the shared list in place, then redraws.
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
import com.base.framwork.widget.scroll.ListViewForGridView;
import com.squareup.picasso.Picasso;
import com.dorvabex.app.R;
import com.dorvabex.app.data.model.Suggestion;
import com.dorvabex.app.ui.MainActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

/**
 * Adapter for the complaints. It holds the caller's list itself, so refreshData also changes that
 * list, and getDataList returns it. Tapping the like count goes to MainActivity.zanSuggest, so the
 * context must be the MainActivity.
 */
public class SuggestionAdapter extends BaseAdapter {
    /**
     * This is the caller's list object itself; getCount, getView and refreshData all read or
     * change that one list.
     */
    private List<Suggestion> mDataList;
    private Context mContext;
    private LayoutInflater mInflater;

    public SuggestionAdapter(Context pContext, List<Suggestion> pDataList) {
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
        // Only a freshly inflated row is bound. A recycled row brings its holder back from the
        // tag, and its views are refilled for the new item.
        if (null == convertView) {
            vh = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_suggestion, viewGroup, false);
            ButterKnife.bind(vh, convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        final Suggestion suggestion = mDataList.get(i);
        try {
            // User and comment arrive URL-encoded.
            vh.mName.setText(URLDecoder.decode(suggestion.getUser(), "utf-8"));
            vh.mContent.setText(URLDecoder.decode(suggestion.getComment(), "utf-8"));
        } catch (UnsupportedEncodingException pE) {
            // UTF-8 is a charset every Java platform must support; the catch is needed only
            // because decode declares this checked exception.
            pE.printStackTrace();
        }
        vh.mDate.setText(suggestion.getCreateDate());
        vh.mZan.setText(suggestion.getAgree());
        List<String> images = suggestion.getImgList();
        // getImgList must not be null here. GONE hides the grid so that it takes no space. A row
        // with pictures gets a new ServiceImgAdapter on every getView.
        if (images.size() != 0) {
            vh.mGridView.setVisibility(View.VISIBLE);
            vh.mGridView.setAdapter(new ServiceImgAdapter(images, mContext));
        } else {
            vh.mGridView.setVisibility(View.GONE);
        }
        String photo = suggestion.getImage();
        // Setting the default photo here also replaces whatever photo a recycled row showed
        // before.
        if (StringUtils.isEmpty(photo)) {
            vh.mPhoto.setImageResource(R.drawable.service_default_photo);
        } else {
            Picasso.with(mContext).load("http://www.carshop.example:5661/carupload/client/" + photo)
                    .placeholder(R.drawable.service_default_photo)
                    .error(R.drawable.service_default_photo).into(vh.mPhoto);
        }
        // A new listener replaces the row's earlier one on every getView, so a tap likes the
        // complaint now shown; suggestion is final so the listener can capture it.
        vh.mZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) mContext).zanSuggest(suggestion.getId());
            }
        });
        return convertView;
    }

    public List<Suggestion> getDataList() {
        return mDataList;
    }

    /**
     * When isReflash is true, the rows are replaced. Otherwise the new items are appended.
     */
    public void refreshData(List<Suggestion> pDataList, boolean isReflash) {
        // Example: with 10 rows, refreshData(five items, false) leaves 15, while refreshData(five
        // items, true) leaves 5.
        if (isReflash)
            mDataList.clear();
        mDataList.addAll(pDataList);
        this.notifyDataSetChanged();
    }

    class ViewHolder {
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.photo)
        ImageView mPhoto;
        @BindView(R.id.date)
        TextView mDate;
        @BindView(R.id.content)
        TextView mContent;
        @BindView(R.id.gridview)
        ListViewForGridView mGridView;
        @BindView(R.id.zan)
        TextView mZan;
    }
}
