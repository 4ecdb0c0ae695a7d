/*
 * Shows the user's cash balance and a paged list of money records, and offers a withdrawal screen
 * and a description screen. MoneyPresenter loads the data and calls back onGetMoney and
 * onGetMoneyList. The balance is fetched on each resume, and the list is fetched page by page,
 * starting at page 0 in initData and moving on with each pull-up. The balance object from
 * onGetMoney is what the withdrawal screen receives.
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
import com.base.framwork.utils.ToastUtil;
import com.base.framwork.widget.scroll.pulltorefresh.PullToRefreshBase;
import com.base.framwork.widget.scroll.pulltorefresh.PullToRefreshListView;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.MoneyContract;
import com.dorvabex.app.data.adapter.MoneyAdapter;
import com.dorvabex.app.data.model.Money;
import com.dorvabex.app.data.model.MoneyRecord;
import com.dorvabex.app.presenter.MoneyPresenter;

import java.util.List;

public class MoneyActivity extends BaseActivity implements MoneyContract.View{
    @BindView(R.id.title)
    TextView mTxTitle;
    @BindView(R.id.menu)
    TextView mTxMenu;
    @BindView(R.id.jifen)
    TextView mTxScore;
    @BindView(R.id.listview)
    PullToRefreshListView mListView;
    /**
     * Page index sent to getMoneyList; it only grows, by one per pull-up.
     */
    private int mCurPage = 0;

    private MoneyAdapter mAdapter;

    ProgressDialog mProgressDialog;
    private Money money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.mPresenter = new MoneyPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        mTxTitle.setText("我的零钱");
        mTxMenu.setText("提现");
        mTxMenu.setVisibility(View.VISIBLE);
        ((MoneyPresenter)mPresenter).getMoneyList(mCurPage);
        // Only pulling up from the end is enabled, so only onPullUpToRefresh fires; the pull-down
        // callback is left empty.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        initEmptyView();
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is incremented before the request, so the first pull-up asks for page
                // 1.
                mCurPage++;
                ((MoneyPresenter)mPresenter).getMoneyList(mCurPage);
            }
        });
    }

    @Override
    protected void onResume() {
        // The balance is reloaded on every resume, so it is the new one after a withdrawal.
        super.onResume();
        ((MoneyPresenter)mPresenter).getMoney();
    }

    private void initEmptyView(){
        View mEmptyView = LayoutInflater.from(this).inflate(R.layout.list_empty_view, null);
        mListView.setEmptyView(mEmptyView);
    }
    @OnClick({R.id.backview,R.id.menu,R.id.desc})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.backview:
                finish();
                break;
            case R.id.menu:
                gotoTiXianActivity();
                break;
            case R.id.desc:{
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 5);
                ActivityUtil.AccordingToActivity(MoneyActivity.this,SaleCodeDesActivity.class,bundle);
                break;
            }
        }
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_my_money;
    }

    @Override
    public void showProgressDialog() {
        if(mProgressDialog==null){
            mProgressDialog = new ProgressDialog(this);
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
    public void onGetMoney(Money money) {
        // Stored so that gotoTiXianActivity can pass it on; until it arrives, tapping withdraw
        // does nothing.
        this.money = money;
        mTxScore.setText(money.getCurrentCash());
    }

    @Override
    public void onGetMoneyList(List<MoneyRecord> list) {
        // Ends the pull-up spinner before the new data is applied.
        mListView.onRefreshComplete();
        // The first result creates the adapter; later pages go to updateData on that same adapter.
        if(mAdapter == null){
            mAdapter = new MoneyAdapter(list,this);
            mListView.setAdapter(mAdapter);
        }else {
            mAdapter.updateData(list);
        }
    }

    @Override
    public void gotoDesActivity() {

    }

    @Override
    public void gotoTiXianActivity() {
        if(money!=null){
            Bundle bundle = new Bundle();
            // The balance object reaches GetMoneyActivity as a Serializable under "money".
            bundle.putSerializable("money",money);
            ActivityUtil.AccordingToActivity(this,GetMoneyActivity.class,bundle);
        }
    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this,msg);
    }
}
