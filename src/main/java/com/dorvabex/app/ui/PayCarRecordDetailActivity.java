/*
 * Shows one car-purchase record passed in by the list screen, together with the dealer
 * recommendations the presenter returns for it. initData reads the record from the intent, sets
 * the state label and colour by state code and requests recommendations with the record's GUID;
 * onGetRecord then fills in either a waiting message or a clickable list. Only state "0" starts a
 * one-second Timer that recomputes the countdown through change, and onDestroy cancels it if it
 * exists.
 */
package com.dorvabex.app.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.framwork.utils.ActivityUtil;
import com.base.framwork.utils.ToastUtil;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.PayCarDetailContract;
import com.dorvabex.app.data.adapter.RecommenCarAdapter;
import com.dorvabex.app.data.model.PayCarRecord;
import com.dorvabex.app.presenter.PayCarDetailPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe 买车记录详情界面activity
 */

public class PayCarRecordDetailActivity extends BaseActivity implements PayCarDetailContract.View {

    @BindView(R.id.date)
    TextView mTxDate;

    @BindView(R.id.name)
    TextView mTxName;

    @BindView(R.id.detail)
    TextView mTxDetail;

    @BindView(R.id.state)
    TextView mTxState;

    @BindView(R.id.img)
    ImageView mPhoto;

    @BindView(R.id.title)
    TextView mTxTitle;

    @BindView(R.id.hintview)
    TextView mHintView;

    @BindView(R.id.emptyview)
    TextView mEmptyView;

    @BindView(R.id.listview)
    ListView mListView;

    @BindView(R.id.mengban)
    View mMengView;

    private RecommenCarAdapter mAdapter;

    private Timer timer;

    private ProgressDialog mProgressDialog;

    private PayCarRecord mRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = new PayCarDetailPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        mTxTitle.setText("推荐详情");
        // getExtras() and its "data" entry must be present; PayCarListActivity supplies them when
        // a row is tapped.
        mRecord = (PayCarRecord) this.getIntent().getExtras().getSerializable("data");
        String name = mRecord.getModel();
        String date = mRecord.getAddTime();
        // Joins price in 万元, buy city and buy time, separated by four spaces.
        String detail = mRecord.getPrice() + "万元" + "    " + mRecord.getBuyCity() + "    " + mRecord.getBuyTime();
        String state = mRecord.getState();

        // A state outside "0" to "3" sets no label and makes no recommendations request.
        switch (state) {
            case "0":
                try {
                    // If the add time cannot be parsed, change throws before getRecord and the
                    // timer are reached, so neither happens.
                    mTxState.setText("剩余时间:" + change(mRecord.getAddTime()));
                    mTxState.setTextColor(getResources().getColor(R.color.order_state_red));
                    ((PayCarDetailPresenter) mPresenter).getRecord(mRecord.getBuyGUID());
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        public void run() {
                            updateDate();
                        }
                    }, 0, 1000);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                break;
            case "1":
                mTxState.setText("已过期");
                mTxState.setTextColor(getResources().getColor(R.color.order_state_outdate));
                ((PayCarDetailPresenter) mPresenter).getRecord(mRecord.getBuyGUID());
                // Expired and cancelled records (states "1" and "3") show the mengban overlay
                // view.
                mMengView.setVisibility(View.VISIBLE);


                break;
            case "2":
                mTxState.setText("已完成推荐");
                mTxState.setTextColor(getResources().getColor(R.color.order_state_send_price));
                ((PayCarDetailPresenter) mPresenter).getRecord(mRecord.getBuyGUID());
                break;
            case "3":
                mTxState.setText("已取消");
                mTxState.setTextColor(getResources().getColor(R.color.order_state_outdate));
                ((PayCarDetailPresenter) mPresenter).getRecord(mRecord.getBuyGUID());
                mMengView.setVisibility(View.VISIBLE);
                break;
        }
        mTxName.setText(name);
        mTxDate.setText("提交时间：" +date);
        mTxDetail.setText(detail);
    }

    /**
     * Runs on the timer thread each second and posts the new countdown text to the UI thread.
     */
    private void updateDate() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    mTxState.setText("剩余时间:" + change(mRecord.getAddTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Time left before 24 hours have passed since time, as HH:mm:ss, read in the device's default
     * time zone. Added at 10:00:00 and now 12:30:15 gives 2h30m15s elapsed, so "21:29:45".
     * Past the 24 hours it stays at "00:00:00".
     */
    public String change(String time) throws ParseException {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = sdf.parse(time);
        long millisecond = System.currentTimeMillis() - d.getTime();

        // Milliseconds in 24 hours; the elapsed time is subtracted from it, and Math.max keeps an
        // overdue record at zero.
        long day = 24 * 60 * 60 * 1000;
        millisecond = Math.max(0, day - millisecond);

        // Splits the remaining milliseconds: 77,415,000 ms is 21 h, leaving 1,785,000 ms, which is
        // 29 min and 45 s. An add time later than now makes the remaining time exceed 24 hours, so
        // hour can go above 24.
        int hour = (int) (millisecond / (60 * 60 * 1000));  // 小时
        int min = (int) ((millisecond % (60 * 60 * 1000)) / (60 * 1000)); // 分钟
        int sec = (int) ((millisecond % (60 * 60 * 1000)) % (60 * 1000) / 1000); // 秒

        //格式化
        String hourStr = "";
        String minStr = "";
        String secStr = "";
        // Each part is zero-padded to two digits, so 5 h 3 min 9 s becomes "05:03:09".
        if(hour < 10){
            hourStr = "0" + hour;
        }else{
            hourStr = hour + "";
        }
        if(min < 10){
            minStr = "0" + min;
        }else{
            minStr = min + "";
        }
        if(sec < 10){
            secStr = "0" + sec;
        }else{
            secStr = sec + "";
        }
        return hourStr+":"+minStr+":"+secStr;
    }

    @OnClick({R.id.backview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backview:
                finish();
                break;
        }
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_pay_car_record_detail;
    }

    @Override
    public void showProgressDialog() {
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
    public void onGetRecord(final JSONObject object) {
        try {
            // A missing or non-integer key throws JSONException, which skips the whole update and
            // leaves the views as they were.
            int bussiesCount = object.getInt("businessCount");
            int totalCount = object.getInt("totalCount");
            int unReadCount = object.getInt("unreadCount");
            int count = object.getInt("count");
            // count 0 shows the waiting text and the number of businesses; otherwise the
            // recommendations list replaces the empty view.
            if (count == 0) {
                mHintView.setText("暂无商家推荐，请耐心等待");
                mListView.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
                mEmptyView.setText("买车信息已经发出，" + bussiesCount + "个商家将为您推荐");
            } else {
                mHintView.setText("已推荐" + totalCount + "辆车," + unReadCount + "辆车待查看");
                mListView.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
                // A new adapter is built from the "datas" array each time a result arrives.
                mAdapter = new RecommenCarAdapter(object.getJSONArray("datas"), this);
                mListView.setAdapter(mAdapter);
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle b = new Bundle();
                        try {
                            // The tapped recommendation's "guid" is sent to CarDetailActivity
                            // under "id"; if it is missing, the activity still opens without an
                            // id.
                            b.putString("id", ((JSONObject) mAdapter.getItem(position)).getString("guid"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ActivityUtil.AccordingToActivity(PayCarRecordDetailActivity.this, CarDetailActivity.class, b);

                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer exists only when the record was in state "0" and its add time parsed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
