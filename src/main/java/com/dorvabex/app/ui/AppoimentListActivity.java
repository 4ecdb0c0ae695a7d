/*
 * Lists the user's appointment records in a pull-to-refresh list that loads pages from
 * AppoimentListPresenter. Pulling down resets mCurPage to 0 and pulling up advances it by one.
 * Each refresh and the first load in initData ask the presenter for that page. onGetList reads the
 * "datas" array from the reply and either builds the adapter on the first call or hands the rows
 * to it, with a flag that is true for page 0. An inflated empty view with its own text shows when
 * the list has no rows.
 */
package com.dorvabex.app.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.framwork.utils.ToastUtil;
import com.base.framwork.widget.scroll.pulltorefresh.PullToRefreshBase;
import com.base.framwork.widget.scroll.pulltorefresh.PullToRefreshListView;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.AponimentListContract;
import com.dorvabex.app.data.adapter.AppoimentAdapter;
import com.dorvabex.app.presenter.AppoimentListPresenter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppoimentListActivity extends BaseActivity implements AponimentListContract.View {
    /**
     * The page last requested, starting at 0; both refresh directions write it and onGetList reads
     * it.
     */
    private int mCurPage = 0;
    private ProgressDialog mProgressDialog;
    private AppoimentAdapter mAdapter;

    @BindView(R.id.title)
    TextView mTxTitle;
    @BindView(R.id.listview)
    PullToRefreshListView mListView;

    private PullToRefreshBase.OnRefreshListener2 mOnRefreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            mCurPage = 0;
            ((AppoimentListPresenter) mPresenter).appoimentList(mCurPage);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // The page advances before any reply comes back; for example, after pages 0 and 1, a
            // pull up asks for page 2.
            mCurPage = mCurPage + 1;
            ((AppoimentListPresenter) mPresenter).appoimentList(mCurPage);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = new AppoimentListPresenter(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData() {
        mTxTitle.setText("预约记录");
        // BOTH turns on pull down and pull up, which the two listener methods above handle.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        initEmptyView();

        // The listener is attached before the first request for page 0 goes out.
        mListView.setOnRefreshListener(mOnRefreshListener);
        ((AppoimentListPresenter) mPresenter).appoimentList(mCurPage);
    }

    private void initEmptyView(){
        View mEmptyView= LayoutInflater.from(this).inflate(R.layout.list_empty_view,null);
        TextView mTextView= (TextView) mEmptyView.findViewById(R.id.empty_text);
        mTextView.setText("没有预约记录");
        mListView.setEmptyView(mEmptyView);
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_yuyue_record;
    }
    @OnClick({R.id.backview})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.backview:
                finish();
                break;
        }
    }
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

    @Override
    public void onGetList(JSONObject obj) {
        // The refresh indicator is stopped first, so it also ends when the reply lacks "datas" and
        // the parse throws.
        mListView.onRefreshComplete();
        try {
            JSONArray arr=obj.getJSONArray("datas");
            // The first reply creates the adapter with its rows and attaches it; every later reply
            // goes through updateData.
            if(mAdapter==null) {
                mAdapter = new AppoimentAdapter(arr, this);
                mListView.setAdapter(mAdapter);
            }else{
                // The flag is true only when mCurPage is 0, which after the first load means a
                // pull down.
                mAdapter.updateData(arr,mCurPage==0?true:false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this,msg);
    }
}
