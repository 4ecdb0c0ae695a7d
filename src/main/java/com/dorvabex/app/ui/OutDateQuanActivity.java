/*
 * Lists the user's expired coupons in a pull-to-refresh list that loads page by page through
 * mCurPage. initData requests page 0 and sets up the empty view and two-way refresh. Pulling down
 * resets to page 0, while pulling up moves to the next page. Each reply arrives in onGetSaleCard,
 * which builds the adapter once and afterwards updates it, passing whether the current page is 0.
 * The presenter is created before super.onCreate and reports progress and messages back through
 * this view.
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

import com.base.framwork.utils.ToastUtil;
import com.base.framwork.widget.scroll.pulltorefresh.PullToRefreshBase;
import com.base.framwork.widget.scroll.pulltorefresh.PullToRefreshListView;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.SaleCardContract;
import com.dorvabex.app.data.adapter.OutDateSaleQuanAdapter;
import com.dorvabex.app.data.model.SaleCard;
import com.dorvabex.app.presenter.SaleCardPresenter;

import java.util.List;

public class OutDateQuanActivity extends BaseActivity implements SaleCardContract.View {

    @BindView(R.id.listview)//listview 对应的id
    PullToRefreshListView mListView;

    @BindView(R.id.title)
    TextView mTxTitle;

    ProgressDialog mProgressDialog;

    OutDateSaleQuanAdapter mAdapter;//列表的适配器

    /**
     * onGetSaleCard reads this when a reply arrives, so it must still equal the page that was
     * requested.
     */
    private int mCurPage = 0;//当前的页数，用于分页加载

    private View mEmptyView;//空布局

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = new SaleCardPresenter(this);
        //初始化Presenter
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.backview})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backview:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int getContentViewById() {//布局文件
        return R.layout.activity_outdate_sale_quan;
    }

    @Override
    public void initData() {
        mTxTitle.setText("过期优惠券");
        ((SaleCardPresenter) mPresenter).getOutDateCard(mCurPage);//获取优惠券列表
        initEmptyView();
        // BOTH enables the pull-down and pull-up gestures, which map to the two listener methods
        // below.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(mOnRefreshListener);//设置下拉刷新的监听
    }

    /*初始化空布局*/
    private void initEmptyView() {//初始化empty view，没有数据时显示
        // Inflated without a parent. setEmptyView makes the list show it while the adapter has no
        // rows.
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.list_empty_view, null);
        ((TextView)mEmptyView.findViewById(R.id.empty_text)).setText("没有过期优惠券");
        mListView.setEmptyView(mEmptyView);
    }

    private PullToRefreshBase.OnRefreshListener2<ListView> mOnRefreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            mCurPage = 0;
            ((SaleCardPresenter) mPresenter).getOutDateCard(mCurPage);//获取优惠券列表
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            // Increments before requesting; after pages 0 and 1 are shown, the next pull asks for
            // page 2.
            mCurPage = mCurPage + 1;
            ((SaleCardPresenter) mPresenter).getOutDateCard(mCurPage);//获取优惠券列表
        }
    };

    @Override
    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("正在加载...");
        }
        mProgressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {//关闭进度条
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onGetSaleCard(List<SaleCard> list) {
        // Ends the refresh animation first, so the list leaves its refreshing state whichever
        // branch follows.
        mListView.onRefreshComplete();
        // The first reply creates the adapter from its list whatever the page. Later replies pass
        // true to updateData after a pull-down (page 0) and false after a pull-up.
        if (mAdapter == null) {//第一次使用数据
            mAdapter = new OutDateSaleQuanAdapter(this,list);
            mListView.setAdapter(mAdapter);
        } else {//更新当前的数据
            mAdapter.updateData(list, mCurPage == 0);
        }
    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this, msg);
    }
}
