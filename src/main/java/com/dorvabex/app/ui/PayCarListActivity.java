/*
 * Shows the user's car-purchase records in a pull-to-refresh list that pages through the
 * presenter, lets the user select and delete records, and ticks a countdown on pending rows.
 * initData sets up the list and requests page 0, and each result arrives in onGetPayCarRecord,
 * which creates the adapter on first use and afterwards hands it the new page. mCurPage is shared
 * between the refresh listener and onGetPayCarRecord, and isEditing decides whether a row tap
 * toggles its checkbox or opens PayCarRecordDetailActivity. A one-second Timer drives updateDate
 * until onDestroy cancels it.
 */
package com.dorvabex.app.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.PayCarListContract;
import com.dorvabex.app.data.adapter.PayCarAdapter;
import com.dorvabex.app.data.model.PayCarRecord;
import com.dorvabex.app.presenter.PayCarListPresenter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @describe 买车记录列表
 */
public class PayCarListActivity extends BaseActivity implements PayCarListContract.View {

    @BindView(R.id.menu)
    TextView mTxMenu;

    @BindView(R.id.listview)
    PullToRefreshListView mListView;

    @BindView(R.id.bottom)
    Button mDelButton;

    @BindView(R.id.title)
    TextView mTxTitle;

    @BindView(R.id.clear)
    TextView mTxClear;

    @BindView(R.id.backview)
    ImageView mImgBack;

    /**
     * True while the list is in edit mode; only the menu button flips it.
     */
    private boolean isEditing = false;

    /**
     * Null until the first result arrives in onGetPayCarRecord, which is also where the row click
     * listener is attached.
     */
    private PayCarAdapter mAdapter;

    /**
     * Page index sent to the presenter: reset to 0 by pull-down and after a delete, incremented by
     * pull-up, and compared with 0 in onGetPayCarRecord.
     */
    private int mCurPage = 0;

    ProgressDialog mProgressDialog;

    /**
     * Background timer that calls updateDate once a second; it is created in initData and
     * cancelled in onDestroy.
     */
    private Timer timer;

    @Override
    public void initData() {
        // Mode BOTH enables pull-down (reload from page 0) and pull-up (next page), both handled
        // in mOnRefreshListener.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(mOnRefreshListener);
        initEmptyView();

        mTxTitle.setText("买车记录");
        mTxMenu.setVisibility(View.VISIBLE);
        mTxMenu.setText("编辑");

        ((PayCarListPresenter) mPresenter).getPayCarList(mCurPage);

        timer = new Timer();
        // The TimerTask runs on the timer's own thread, so updateDate hops to the UI thread before
        // touching views; delay 0, period 1000 ms.
        timer.schedule(new TimerTask() {
            public void run() {
                updateDate();
            }
        }, 0, 1000);
    }

    /**
     * Refreshes the remaining-time text of visible rows whose record state is "0" without
     * rebuilding the list, by writing straight into each row's ViewHolder.
     */
    private void updateDate() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdapter != null && mAdapter.getCount() != 0) {
                    int first = mListView.getRefreshableView().getFirstVisiblePosition();
                    int last = mListView.getRefreshableView().getLastVisiblePosition();
                    // i is the adapter index; list position i + 1, as the header row is position 0.
                    for (int i = Math.max(first - 1, 0); i < last; i++) {
                        PayCarRecord record = (PayCarRecord) mAdapter.getItem(i);
                        if (record != null && (record.getState().equals("0"))) {
                            Log.d("listlog", first + "  view " + last);
                            Log.d("listlog", mListView.getRefreshableView().getChildCount() + " ge view " + i);
                            // getChildAt counts from the first visible row, so list position i + 1
                            // maps to child i + 1 - first: with first = 3 and last = 8, i runs
                            // 2..7 and children 0..5 are updated, and when the header is visible
                            // (first = 0) row 0 is child 1.
                            View view = mListView.getRefreshableView().getChildAt(i + 1 - first);
                            if (view != null) {
                                PayCarAdapter.ViewHolder holder = (PayCarAdapter.ViewHolder) view.getTag();
                                if (holder != null) {


                                    try {
                                        // mAdapter.change formats the time left from the record's
                                        // add time; a parse failure only skips this row's update.
                                        holder.mTxState.setText("剩余时间:" + mAdapter.change(record.getAddTime()));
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

    private PullToRefreshBase.OnRefreshListener2<ListView> mOnRefreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            // Pull-down restarts at page 0, which onGetPayCarRecord reports to the adapter as the
            // first page.
            mCurPage = 0;
            ((PayCarListPresenter) mPresenter).getPayCarList(mCurPage);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            // Pull-up advances to the next page before requesting it.
            mCurPage++;
            ((PayCarListPresenter) mPresenter).getPayCarList(mCurPage);
        }
    };

    private void initEmptyView() {
        // Shown by the list whenever the adapter is empty, including after a null result is turned
        // into an empty list.
        View mEmptyView = LayoutInflater.from(this).inflate(R.layout.list_empty_view, null);
        ((TextView) mEmptyView.findViewById(R.id.empty_text)).setText("无购车记录");
        mListView.setEmptyView(mEmptyView);
    }

    /**
     * isEditing true means edit mode: checkboxes, delete button and clear are shown and the back
     * arrow is hidden.
     */
    @OnClick({R.id.bottom, R.id.backview, R.id.menu, R.id.clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bottom:
                deleteRecord();
                break;
            case R.id.backview:
                finish();
                break;
            case R.id.menu:
                // nothing to edit before the list has loaded
                if (mAdapter == null) {
                    break;
                }
                // Leaving edit mode hides the delete and clear controls and the checkboxes, resets
                // the adapter's check status and restores the back arrow.
                if (isEditing || mAdapter == null) {
                    mTxMenu.setText("编辑");
                    mDelButton.setVisibility(View.GONE);
                    mAdapter.setShowCheckBox(false);
                    mAdapter.clearStatus();
                    isEditing = !isEditing;
                    mTxClear.setVisibility(View.GONE);
                    mImgBack.setVisibility(View.VISIBLE);
                } else {
                    // Edit mode is refused with a toast when there are no records, so isEditing
                    // stays false.
                    if (mAdapter.getDataList().size() == 0) {
                        alertMsg("没有记录");
                        return;
                    }
                    mTxMenu.setText("完成");
                    mDelButton.setVisibility(View.VISIBLE);
                    isEditing = !isEditing;
                    mAdapter.setShowCheckBox(true);
                    mTxClear.setVisibility(View.VISIBLE);
                    mImgBack.setVisibility(View.GONE);
                }
                break;
            case R.id.clear:
                deleteAllRecord();
                break;
        }
    }

    /**
     * 删除选中记录
     */
    private void deleteRecord() {
        String id = "";
        // Joins the GUIDs of checked rows with commas, reading the check state from mAdapter.map
        // by adapter index: rows 0 and 2 checked with GUIDs A and C give "A,C".
        for (int i = 0; i < mAdapter.getDataList().size(); i++) {
            if (mAdapter.map.get(i)) {
                if (!StringUtils.isEmpty(id)) {
                    id += ",";
                }
                id += mAdapter.getDataList().get(i).getBuyGUID();
            }
        }
        // With nothing checked, id stays empty, so only a toast is shown and the presenter is not
        // called.
        if (StringUtils.isEmpty(id)) {
            alertMsg("未选择要删除的记录");
        } else {
            ((PayCarListPresenter) mPresenter).dekRecord(id);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further once-a-second updateDate ticks for this activity.
        timer.cancel();
    }

    /**
     * 删除全部记录
     */
    private void deleteAllRecord() {
        ((PayCarListPresenter) mPresenter).dekRecord("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so any use of mPresenter made during the base class's
        // creation finds it set.
        mPresenter = new PayCarListPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_paycar_list;
    }

    @Override
    public void showProgressDialog() {
        // The dialog is created on first use and reused for later loads.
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
    public void onGetPayCarRecord(List<PayCarRecord> list) {
        // Ends the pull animation for either refresh direction before the data is applied.
        mListView.onRefreshComplete();
        // A null result (an HTTP error) is treated as an empty list, so the adapter always receives a list.
        if (list == null) {
            list = new ArrayList<>();
        }
        // The first result creates and attaches the adapter; later ones go through updateData,
        // which is told by mCurPage == 0 whether this is page 0.
        if (mAdapter == null) {
            mAdapter = new PayCarAdapter(list, this);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.updateData(list, mCurPage == 0);
        }

        // The listener is set again on each result, replacing the previous one.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isEditing) {
                    // In edit mode a tap flips the row's checkbox and stores the new state in
                    // mAdapter.map under the adapter index that deleteRecord reads.
                    CheckBox ck = (CheckBox) mAdapter.getView(position - 1, view, parent).findViewById(R.id.checkbox);
                    ck.setChecked(!ck.isChecked());
                    mAdapter.map.put(position - 1, ck.isChecked());
                } else {
                    // Otherwise the tapped record is passed as a Serializable under "data", the
                    // key PayCarRecordDetailActivity reads.
                    PayCarRecord record = (PayCarRecord) mAdapter.getItem(position - 1);
                    Bundle data = new Bundle();
                    data.putSerializable("data", record);
                    ActivityUtil.AccordingToActivity(PayCarListActivity.this, PayCarRecordDetailActivity.class, data);
                }

            }
        });
    }

    @Override
    public void onDeleteSuccess(String id) {
        // After any delete the list reloads from page 0, which covers both selected and clear-all
        // deletions.
        mCurPage = 0;
        ((PayCarListPresenter) mPresenter).getPayCarList(mCurPage);
    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this, msg);
    }
}
