/*
 * Shows the user's own page: a header with nickname, mood, photo and visit counts above a
 * pull-to-refresh list of Friend items loaded page by page. initData requests the profile and
 * visit counts from MyZoomPresenter, sets up refresh in both directions and adds the header view,
 * while onResume reloads page 0 of the list. The presenter answers through onGetBaseInfo,
 * onGetBrowse and onGetFriendList. mCurPage is the shared page index that the refresh callbacks
 * change and onGetFriendList reads to tell a first page from a later one.
 */
package com.dorvabex.app.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.framwork.utils.ActivityUtil;
import com.base.framwork.utils.StringUtils;
import com.base.framwork.utils.ToastUtil;
import com.base.framwork.widget.scroll.pulltorefresh.PullToRefreshBase;
import com.base.framwork.widget.scroll.pulltorefresh.PullToRefreshListView;
import com.squareup.picasso.Picasso;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.MyZoomContract;
import com.dorvabex.app.data.adapter.MyZoomAdapter;
import com.dorvabex.app.data.model.BaseInfo;
import com.dorvabex.app.data.model.Friend;
import com.dorvabex.app.presenter.MyZoomPresenter;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人空间
 */
public class MyZoneActivity extends BaseActivity implements MyZoomContract.View{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter=new MyZoomPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_myzoom;
    }


    @OnClick(value = {R.id.backview,R.id.send})
    public void onClick(View view)
    {
        switch (view.getId()){
            case R.id.backview:
                finish();
                break;
            case R.id.send:
                ActivityUtil.AccordingToActivity(this,SendNewsActivity.class);
                break;
        }
    }

    @Override
    public void initData() {
        mTxTitle.setText("我的动态");
        ((MyZoomPresenter)mPresenter).getBaseInfo();
        ((MyZoomPresenter)mPresenter).getBrowse();
        // 设置上拉刷新和下拉加载
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        //设置 listview刷新监听
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            // Pull-down restarts at page 0; pull-up asks for the next page, for example moving
            // from 0 to 1.
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mCurPage=0;
                ((MyZoomPresenter)mPresenter).getFriend(mCurPage);
            }

            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                mCurPage+=1;
                ((MyZoomPresenter)mPresenter).getFriend(mCurPage);
            }
        });
        // The header text views are only assigned here, so the two results requested above must
        // arrive after this call for their setText calls to find the views.
        initHeaderView();
    }
    /**
     * Index of the last requested page, starting at 0; written by onResume and the refresh
     * callbacks, read in onGetFriendList.
     */
    private  int mCurPage=0;
    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to 0 makes a return to this screen, for example from SendNewsActivity, reload
        // from the first page.
        mCurPage = 0;
        ((MyZoomPresenter)mPresenter).getFriend(mCurPage);
    }

    @BindView(R.id.title)
    TextView mTxTitle;
    @BindView(R.id.listview)
    PullToRefreshListView mListView;

    private TextView mTxNickName;
    private ImageView mImgPhoto;
    private TextView mTxMood;
    private TextView mTxToDayBrowse;
    private TextView mTxAllBrowse;
    private  View mFriendHeaderView;

    private void initHeaderView() {
        // Inflated with the list as parent for its layout params but not attached, because
        // addHeaderView does the attaching.
        mFriendHeaderView = LayoutInflater.from(this).inflate(R.layout.listview_header_myzoom, mListView.getRefreshableView(), false);
        mTxNickName=(TextView)mFriendHeaderView.findViewById(R.id.nickname);
        mTxMood=(TextView)mFriendHeaderView.findViewById(R.id.news);
        mTxToDayBrowse=(TextView)mFriendHeaderView.findViewById(R.id.today);
        mTxAllBrowse=(TextView)mFriendHeaderView.findViewById(R.id.all);
        mImgPhoto=(ImageView)mFriendHeaderView.findViewById(R.id.photo);
        mListView.getRefreshableView().addHeaderView(mFriendHeaderView);
    }

    private ProgressDialog mProgressDialog;
    @Override
    public void showProgressDialog() {
        if(mProgressDialog==null){
            mProgressDialog=new ProgressDialog(this);
            mProgressDialog.setMessage("正在加载...");
        }
        mProgressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        if(mProgressDialog!=null){
            mProgressDialog.dismiss();
        }
    }

    private  MyZoomAdapter mAdapter;
    @Override
    public void onGetFriendList(List<Friend> body) {
        // Ends the refresh indicator first, whichever direction started it.
        mListView.onRefreshComplete();
        // The first response creates the adapter; later ones pass true as the second argument only
        // when mCurPage is 0, that is after onResume or a pull-down, and false after a pull-up.
        if(mAdapter==null){
            mAdapter=new MyZoomAdapter(this,body);
            mListView.setAdapter(mAdapter);
        }else {
            mAdapter.refreshData(body,mCurPage==0);
        }
    }

    @Override
    public void onGetBaseInfo(BaseInfo body) {
              try {
                // A null or empty nickname or mood becomes an empty string before decoding; both
                // are URL-decoded as UTF-8, so a stored "hello%20world" shows as hello world.
                String usernick= StringUtils.isEmpty(body.getNickName())?"":body.getNickName();
                String nickName=URLDecoder.decode(usernick, "utf-8");
                mTxNickName.setText(nickName);
                  String mood= StringUtils.isEmpty(body.getMood())?"":body.getMood();
                  String decodedMood= URLDecoder.decode(mood, "utf-8");
                  mTxMood.setText(decodedMood);
                  String photo=body.getHeadImage();
                  // An empty image name shows the default photo; otherwise the name is appended to
                  // a fixed server path, and Picasso shows the default while loading and on
                  // failure.
                  if(!StringUtils.isEmpty(photo)){
                      Picasso.with(this).load("http://www.carapp.example:5661/carupload/client/"+photo)
                              .error(R.drawable.photo_default)
                              .placeholder(R.drawable.photo_default)
                              .into(mImgPhoto);
                  }else {
                      mImgPhoto.setImageResource(R.drawable.photo_default);
                  }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
    }

    @Override
    public void onGetBrowse(JSONObject body) {
        // getString throws when a key is absent, so if either browse or pageView is missing
        // neither counter is updated; an empty value shows as 0.
        try {
            String browse=body.getString("browse");
            String pageView=body.getString("pageView");
            mTxAllBrowse.setText("总访问量:"+(StringUtils.isEmpty(browse)?"0":browse));
            mTxToDayBrowse.setText("今日访量:"+(StringUtils.isEmpty(pageView)?"0":pageView));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this,msg);
    }
}
