/*
 * Shows a paged pull-to-refresh list of sale records and refreshes a countdown on the visible rows
 * every second. Each page request goes to the presenter through getShopCarList(mCurPage), and
 * results come back through onGetShopCarRecord, which creates the adapter on the first result and
 * updates it on later ones. A Timer started in initData drives updateDate until onDestroy cancels
 * it. delOrder and cancelOrder ask for confirmation and then call the presenter with the record's
 * sale GUID. A successful delete reloads page 0.
 */
package com.dorvabex.app.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.framwork.utils.ActivityUtil;
import com.base.framwork.utils.ToastUtil;
import com.base.framwork.widget.scroll.pulltorefresh.PullToRefreshBase;
import com.base.framwork.widget.scroll.pulltorefresh.PullToRefreshListView;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.ShopCarListContract;
import com.dorvabex.app.data.adapter.ShopCarAdapter;
import com.dorvabex.app.data.model.ShopCarRecord;
import com.dorvabex.app.presenter.ShopCarListPresenter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The presenter is created in onCreate and cast to ShopCarListPresenter at every call site.
 */
public class ShopCarListActivity extends BaseActivity implements ShopCarListContract.View {
    @BindView(R.id.listview)
    PullToRefreshListView mListView;
    @BindView(R.id.title)
    TextView mTxTitle;

    /**
     * Zero-based page index. Pull-down, onResume and a successful delete reset it to 0, and
     * pull-up increments it. Its value at result time decides the second argument to updateData.
     */
    private int mCurPage = 0;
    private ShopCarAdapter mAdapter;
    ProgressDialog mProgressDialog;
    /**
     * Created in initData and cancelled in onDestroy. Its background thread calls updateDate once
     * per second.
     */
    private Timer timer;

    private PullToRefreshBase.OnRefreshListener2 mOnRefreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            // Pull-down always restarts from the first page.
            mCurPage = 0;
            ((ShopCarListPresenter) mPresenter).getShopCarList(mCurPage);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // The page advances before the reply arrives, so a failed request still leaves
            // mCurPage one higher.
            mCurPage = mCurPage + 1;
            ((ShopCarListPresenter) mPresenter).getShopCarList(mCurPage);
        }
    };

    @Override
    public void initData() {
        // BOTH enables the pull-down and the pull-up gestures, which map to the two listener
        // methods above.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(mOnRefreshListener);
        initEmptyView();
        mTxTitle.setText("卖车记录");
        timer = new Timer();
        // Delay 0 and period 1000 ms: the first tick runs at once and later ticks every second,
        // all on the Timer thread, which is why updateDate hands its work to the UI thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                updateDate();
            }
        },0,1000);
    }

    @Override
    protected void onResume() {
        // Page 0 is requested afresh on every resume, including the first one after onCreate.
        super.onResume();
        mCurPage = 0;
        ((ShopCarListPresenter) mPresenter).getShopCarList(mCurPage);
    }

    /**
     * Rewrites only the countdown text of rows that are on screen; off-screen rows get no update
     * here.
     */
    private void updateDate() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skips the tick until the first result has created the adapter, and while the
                // adapter is empty.
                if(mAdapter!=null&&mAdapter.getCount()!=0){
                    int first = mListView.getRefreshableView().getFirstVisiblePosition();
                    int last = mListView.getRefreshableView().getLastVisiblePosition();
                    // i is the adapter index; list position i + 1, as the header row is position 0.
                    for(int i=Math.max(first-1,0);i<last;i++){
                        ShopCarRecord scr=(ShopCarRecord)mAdapter.getItem(i);
                        if(scr!=null&&scr.getState().equals("0")){
                            // Converts the adapter index back to a child index. For example, with
                            // first = 3 and last = 7 the loop runs i = 2..6, giving children 0..4,
                            // which are list positions 3..7.
                            View view = mListView.getRefreshableView().getChildAt(i + 1 - first);
                            if (view != null) {
                                // The row's tag is cast to ShopCarAdapter.ViewHolder; rows without
                                // a tag are skipped.
                                ShopCarAdapter.ViewHolder holder = (ShopCarAdapter.ViewHolder)view.getTag();
                                if (holder != null) {
                                    try {
                                        // change turns getAddTime() into the remaining-time text;
                                        // when it throws ParseException the row keeps its old text
                                        // and the trace is printed.
                                        holder.timer.setText("剩余时间:"+mAdapter.change(scr.getAddTime()));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * The inflated view becomes the list's empty view, shown when the adapter holds no rows.
     */
    private void initEmptyView(){
        View mEmptyView = LayoutInflater.from(this)
                .inflate(R.layout.list_empty_view, null);
        TextView emptyText = (TextView)mEmptyView.findViewById(R.id.empty_text);
        emptyText.setText("暂无卖车记录");
        mListView.setEmptyView(mEmptyView);
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_shopcar_list;
    }

    /**
     * position is an adapter index, not a list position. Choosing the negative button only
     * dismisses the dialog, and choosing the positive one sends the record's sale GUID to
     * dekRecord.
     */
    public void delOrder(final int position) {
        new AlertDialog.Builder(this).setMessage("\n是否删除订单?\n").setNegativeButton("否", null)
                .setPositiveButton("是",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                ((ShopCarListPresenter) mPresenter).dekRecord(((ShopCarRecord)mAdapter.getItem(position)).getSaleGUID());
                            }
                        }).show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mPresenter is assigned before super.onCreate, so it is already set while the base
        // class's onCreate runs.
        mPresenter = new ShopCarListPresenter(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void showProgressDialog() {
        // Creates the dialog once and reuses it for later loads.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("正在加载...");
        }
        mProgressDialog.show();
    }

    @OnClick(R.id.backview)
    public void onClick(View view) {
        // Only backview is handled; clicks from any other view id do nothing.
        switch (view.getId()) {
            case R.id.backview:
                finish();
                break;
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onGetShopCarRecord(List<ShopCarRecord> list) {
        // Stops the refresh indicator first, so it ends even when the list is null.
        mListView.onRefreshComplete();
        // A null result is treated as an empty page.
        if (list == null) {
            list = new ArrayList<>();
        }
        // The first result builds the adapter. Later results call updateData, passing whether the
        // current page is 0.
        if (mAdapter == null) {
            mAdapter = new ShopCarAdapter(list,this);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.updateData(list, mCurPage == 0);
        }
        // The click listener is replaced on every result. It subtracts 1 from position because the
        // header row occupies list position 0, and it passes the record under the key "record" to
        // ShopCarDetailActivity.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                             @Override
                                             public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                 ShopCarRecord scr = (ShopCarRecord)mAdapter.getItem(position - 1);
                                                 Bundle bundle = new Bundle();
                                                 bundle.putSerializable("record",scr);
                                                 ActivityUtil.AccordingToActivity(ShopCarListActivity.this, ShopCarDetailActivity.class, bundle);
                                             }
                                         });
    }

    @Override
    public void onDeleteSuccess(String id) {
        // After a delete the first page is requested again.
        mCurPage = 0;
        ((ShopCarListPresenter) mPresenter).getShopCarList(mCurPage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the once-per-second updateDate ticks.
        timer.cancel();
    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this,msg);
    }

    /**
     * Same confirmation flow as delOrder, but the positive button calls cancelRecord with the
     * record's sale GUID.
     */
    public void cancelOrder(final int position) {
        new AlertDialog.Builder(this).setMessage("\n是否取消订单\n")
                .setNegativeButton("否", null)
                .setPositiveButton("是",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                //取消订单
                                ((ShopCarListPresenter) mPresenter).cancelRecord(((ShopCarRecord) mAdapter.getItem(position)).getSaleGUID());

                            }
                        }).show();
    }
}
