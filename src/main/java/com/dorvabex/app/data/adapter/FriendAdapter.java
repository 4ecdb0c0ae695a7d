/*
 * Shows posts in a list. Each row gets the poster's decoded name, the date, the decoded text, the
 * like count, an avatar, a nested grid of the post's images and a nested list of its comments.
 * getView reuses a recycled row's holder from its tag or inflates and binds a new one, then gives
 * the images and the comments to nested adapters. Taps on the like count and on the reply icon go
 * to MainActivity with the post's id. refreshData replaces or extends the shared post list.
 */
package com.dorvabex.app.data.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.framwork.utils.StringUtils;
import com.base.framwork.widget.scroll.ListViewForGridView;
import com.squareup.picasso.Picasso;
import com.dorvabex.app.R;
import com.dorvabex.app.data.model.Comments;
import com.dorvabex.app.data.model.Friend;
import com.dorvabex.app.ui.MainActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendAdapter extends BaseAdapter {

    /**
     * This is the caller's own list, not a copy: the clear and addAll in refreshData change it for
     * the caller too, and getDataList returns this same list.
     */
    private List<Friend> mDataList;
    private Context mContext;
    private LayoutInflater mInflater;
    private Picasso mPicasso;

    public FriendAdapter(Context pContext, List<Friend> pDataList) {
        mDataList = pDataList;
        mContext = pContext;
        mInflater = LayoutInflater.from(pContext);
        mPicasso = Picasso.with(pContext);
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

    /**
     * Both maps are keyed by row position, and refreshData empties them on a full refresh.
     */
    private Map<Integer, ServiceImgAdapter> imageAdapterMap = new HashMap<>();
    private Map<Integer, ReplayAdapter> replyMap = new HashMap<>();

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        Log.d("devlog", "getview" + System.currentTimeMillis());
        ViewHolder vh;
        if (null == convertView) {
            vh = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_friend, viewGroup, false);
            ButterKnife.bind(vh, convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        final Friend friend = mDataList.get(i);
        String user = null, content = null;
        try {
            // User and content are stored URL-encoded, so "a+b%21" decodes to "a b!". If the
            // charset call throws, both stay null and the name shows empty.
            user = URLDecoder.decode(friend.getUser(), "utf-8");
            content = URLDecoder.decode(friend.getContent(), "utf-8");
        } catch (UnsupportedEncodingException pE) {
            pE.printStackTrace();
        }
        String photo = friend.getImage();
        String date = friend.getCreateDate();
        List<String> images = friend.getImages();
        String zan = friend.getAgree();
        List<Comments> comments = friend.getComments();
        vh.mName.setText(StringUtils.isEmpty(user) ? "" : user);
        vh.mDate.setText(date);
        vh.mContent.setText(content);
        vh.mZan.setText(zan);
        // The nested views are shown or hidden for each post, because a recycled row may still
        // show another post's images or comments; GONE also removes the space they take.
        if (images.size() != 0) {
            vh.mGridView.setVisibility(View.VISIBLE);
            ServiceImgAdapter imageAdapter = imageAdapterMap.get(i);
            if (imageAdapter == null) {
                imageAdapter = new ServiceImgAdapter(images, mContext);
            }
            vh.mGridView.setAdapter(imageAdapter);
        } else {
            vh.mGridView.setVisibility(View.GONE);
        }

        if (comments.size() != 0) {
            vh.mPingLun.setVisibility(View.VISIBLE);
            ReplayAdapter replyAdapter = replyMap.get(i);
            if (replyAdapter == null) {
                replyMap.put(i, replyAdapter);
                replyAdapter = new ReplayAdapter(comments, mContext);
            }
            vh.mPingLun.setAdapter(replyAdapter);
        } else {
            vh.mPingLun.setVisibility(View.GONE);
        }
        // With no avatar path the default photo is set directly; otherwise Picasso shows it while
        // loading and again if the load fails.
        if (StringUtils.isEmpty(photo)) {
            vh.mPhoto.setImageResource(R.drawable.service_default_photo);
        } else {
            Picasso.with(mContext).load("http://www.carshop.example:5661/carupload/client/" + photo)
                    .placeholder(R.drawable.service_default_photo)
                    .error(R.drawable.service_default_photo).into(vh.mPhoto);
        }

        // Listeners are set again on each bind so a recycled row acts on its current post. The
        // context must be the MainActivity, or the cast throws on tap.
        vh.mZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) mContext).zan(friend.getId());
            }
        });
        vh.mReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) mContext).coment(friend.getId());
            }
        });
        Log.d("devlog", "getviewEnd" + System.currentTimeMillis());
        return convertView;
    }

    public List<Friend> getDataList() {
        return mDataList;
    }

    /**
     * With isReflash, the posts and both position maps are cleared before adding; otherwise the
     * new posts are appended as a further page.
     */
    public void refreshData(List<Friend> pDataList, boolean isReflash) {
        if (isReflash) {
            mDataList.clear();
            imageAdapterMap.clear();
            replyMap.clear();
        }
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
        @BindView(R.id.listview)
        ListView mPingLun;
        @BindView(R.id.replay)
        ImageView mReplay;
    }
}
