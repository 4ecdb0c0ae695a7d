/*
 * Lists the user's sale cards. initData asks SaleCardPresenter for them, and results arrive
 * through onGetSaleCard, which installs a SaleQuanAdapter on the pull-to-refresh list. The menu
 * text opens OutDateQuanActivity, the description opens SaleCodeDesActivity with flag 2, and an
 * inflated placeholder stands in for an empty list. A single lazily built progress dialog is
 * shared by the show and dismiss callbacks.
 */
package com.dorvabex.app.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.framwork.utils.ActivityUtil;
import com.base.framwork.utils.ToastUtil;
import com.base.framwork.widget.scroll.pulltorefresh.PullToRefreshBase;
import com.base.framwork.widget.scroll.pulltorefresh.PullToRefreshListView;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.SaleCardContract;
import com.dorvabex.app.data.adapter.SaleQuanAdapter;
import com.dorvabex.app.data.model.SaleCard;
import com.dorvabex.app.presenter.SaleCardPresenter;

import java.util.List;

public class SaleQuanActivity extends BaseActivity implements SaleCardContract.View {

    @BindView(R.id.title)
    TextView mTxTitle;
    @BindView(R.id.menu)
    TextView mTxmenu;
    @BindView(R.id.listview)
    PullToRefreshListView mListView;
    ProgressDialog mProgressDialog;
    private SaleQuanAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the presenter exists by the time the base creation runs.
        mPresenter = new SaleCardPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        mTxTitle.setText("我的优惠券");
        mTxmenu.setText("过期");
        mTxmenu.setVisibility(View.VISIBLE);
        ((SaleCardPresenter) mPresenter).getSaleCard();
        // Pull gestures are turned off, so the list scrolls normally but never triggers a refresh.
        mListView.setMode(PullToRefreshBase.Mode.DISABLED);
        initEmptyView();
    }

    private void initEmptyView() {
        LayoutInflater mLi=LayoutInflater.from(this);
        View mEmptyView=mLi.inflate(R.layout.list_empty_view, null);
        TextView mTxAlert=(TextView) mEmptyView.findViewById(R.id.empty_text);
        // The text is set before the view is attached, so the placeholder never appears with the
        // layout's own text.
        mTxAlert.setText("当前没有优惠券记录");
        mListView.setEmptyView(mEmptyView);
    }

    @OnClick({R.id.backview,R.id.menu,R.id.desc})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backview:
                this.finish();
                break;
            case R.id.menu:
                ActivityUtil.AccordingToActivity(SaleQuanActivity.this, OutDateQuanActivity.class);
                break;
            case R.id.desc:
                Bundle bundle = new Bundle();
                // flag 2 marks this caller; SaleCodeActivity opens the same screen with flag 1.
                bundle.putInt("flag",2);
                ActivityUtil.AccordingToActivity(SaleQuanActivity.this, SaleCodeDesActivity.class, bundle);
                break;
        }
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_sale_quan;
    }

    @Override
    public void showProgressDialog() {
        // The dialog is built on first use and reused after that, so repeated calls show one
        // instance.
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
    public void onGetSaleCard(List<SaleCard> list) {
        // Each result builds a new adapter and replaces the previous one instead of updating it.
        mAdapter=new SaleQuanAdapter(this,list);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this,msg);
    }
}
