/*
 * Shows the user's current score, historical total and a paged history list, and links to a
 * description screen. initData sends two requests to the presenter: one for the score and one for
 * history page 0. The presenter answers through onGetJifen and onGetJifenList. Each pull-up on the
 * list raises mCurPage and requests the next page. The progress dialog is created once and reused
 * across requests.
 */
package com.dorvabex.app.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.framwork.utils.ActivityUtil;
import com.base.framwork.utils.StringUtils;
import com.base.framwork.utils.ToastUtil;
import com.base.framwork.widget.scroll.pulltorefresh.PullToRefreshBase;
import com.base.framwork.widget.scroll.pulltorefresh.PullToRefreshListView;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.JiFenContract;
import com.dorvabex.app.data.adapter.JifenAdapter;
import com.dorvabex.app.data.model.CurJifen;
import com.dorvabex.app.data.model.Jifen;
import com.dorvabex.app.presenter.JifenPresenter;

import java.util.List;

public class JiFenActivity extends BaseActivity implements JiFenContract.View {
    @BindView(R.id.title)
    TextView mTxTitle;
    @BindView(R.id.listview)
    PullToRefreshListView mListView;
    ProgressDialog mProgressDialog;
    @BindView(R.id.jifen)
    TextView mTxScore;
    @BindView(R.id.hostoryscore)
    TextView mTxHostoryScore;
    /**
     * Zero-based history page index. The first load uses 0 and each pull-up adds one before
     * requesting, so pages go 0, 1, 2 and so on. Nothing in the shown code resets it.
     */
    private int mCurPage = 0;

    private JifenAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate, so it is already set during any setup
        // the base class runs there.
        mPresenter = new JifenPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        mTxTitle.setText("我的积分");
        ((JifenPresenter)mPresenter).getJiFen();
        ((JifenPresenter)mPresenter).getJifenList(mCurPage);
        // Only pull-from-end is enabled, so the list pages forward and the empty pull-down
        // callback below is not triggered by the user.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        initEmptyView();
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Incrementing first means the first pull-up after the initial page 0 requests
                // page 1.
                mCurPage++;
                ((JifenPresenter)mPresenter).getJifenList(mCurPage);
            }
        });
    }

    /**
     * Builds the placeholder the list shows while its adapter has no rows. It is inflated without
     * a parent because setEmptyView takes ownership of it.
     */
    private void initEmptyView() {
        View mEmptyView = LayoutInflater.from(this).inflate(R.layout.list_empty_view, null);
        TextView mTxEmpty = (TextView) mEmptyView.findViewById(R.id.empty_text);
        mTxEmpty.setText("没有历史记录");
        mListView.setEmptyView(mEmptyView);
    }

    @OnClick({R.id.backview, R.id.des})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backview:
                finish();
                break;
            case R.id.des:
                Bundle bundle = new Bundle();
                // The description screen receives flag 3 as its only extra.
                bundle.putInt("flag", 3);
                ActivityUtil.AccordingToActivity(this, SaleCodeDesActivity.class, bundle);
                break;
        }
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_jifen;
    }

    @Override
    public void showProgressDialog() {
        // Lazily created on the first call; later calls show the same dialog again.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("正在加载...");
        }
        mProgressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void gotoDesActivity() {

    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this,msg);
    }

    @Override
    public void onGetJifen(CurJifen curJifen) {
        // An empty current score is shown as "0" instead of a blank label. The historical total on
        // the next line is handled the same way.
        mTxScore.setText(StringUtils.isEmpty(curJifen.getCurrentScore())?"0":curJifen.getCurrentScore());
        mTxHostoryScore.setText("历史积分:"+ (StringUtils.isEmpty(curJifen.getTotalScore())?"0":curJifen.getTotalScore()) +"分");
    }

    @Override
    public void onGetJifenList(List<Jifen> list) {
        // Ends the pull indicator on every result, including the first page, where no pull was in
        // progress.
        mListView.onRefreshComplete();
        // The first page creates the adapter and attaches it. Every later page goes to updateData,
        // so the adapter is created only once.
        if (mAdapter == null) {
            mAdapter = new JifenAdapter(this,list);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.updateData(list);
        }
    }
}
