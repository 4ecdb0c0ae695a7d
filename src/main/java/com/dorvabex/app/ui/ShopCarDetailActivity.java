/*
 * Detail screen for one sale record, which is passed in the intent extras under "record". initData
 * fills the static car info once. onResume maps the record's state string to the timer text,
 * colours, button state and the isOpration flag, and in most states asks the presenter for the
 * quotes. onGetRecord fills the quote list from that reply. A java.util.Timer ticks once a second
 * for the counting-down states, and each tick posts a countdown refresh to the UI thread. Child
 * screens started with request codes 48, 51 and 52 close this screen when they return RESULT_OK.
 */
package com.dorvabex.app.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.framwork.utils.ActivityUtil;
import com.base.framwork.utils.StringUtils;
import com.base.framwork.utils.ToastUtil;
import com.squareup.picasso.Picasso;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.ShopCarDetailContract;
import com.dorvabex.app.data.adapter.BaoJiaAdapter;
import com.dorvabex.app.data.model.ShopCarRecord;
import com.dorvabex.app.presenter.ShopCarDetailPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopCarDetailActivity extends BaseActivity implements ShopCarDetailContract.View {

    @BindView(R.id.title)
    TextView mTxTitle;

    @BindView(R.id.photo)
    ImageView img;

    @BindView(R.id.carinfo)
    View mCarInfo;

    @BindView(R.id.carname)
    TextView name;

    @BindView(R.id.date)
    TextView date;

    @BindView(R.id.cardate)
    TextView cardate;

    @BindView(R.id.kim)
    TextView detail;

    @BindView(R.id.timer)
    TextView timer;

    @BindView(R.id.listview)
    ListView mListView;

    @BindView(R.id.emptyview)
    TextView mEmptyView;

    @BindView(R.id.hintview)
    TextView mHintView;

    @BindView(R.id.bottom)
    Button mBottomBtn;

    /**
     * Read once in initData and used by onResume, the countdowns, the click handlers and the
     * bundles sent to child screens, so it must be set before any of them runs.
     */
    private ShopCarRecord mShopRecord;

    /**
     * Set by onResume from the state and handed both to the adapter and to the quote detail
     * screen. It is true only for states "0" and "2".
     */
    private boolean isOpration = false;

    /**
     * At most one timer is kept. Each resume cancels the old one before scheduling a new one, and
     * onDestroy cancels the last.
     */
    private Timer mTimer;

    private BaoJiaAdapter mBaoJiaAdapter;

    private ProgressDialog mProgressDialog;

    @Override
    public void initData() {
        mTxTitle.setText("报价详情");
        // Requires extras holding a serializable ShopCarRecord under "record". Without extras,
        // getExtras returns null and this line throws.
        mShopRecord = (ShopCarRecord) getIntent().getExtras().getSerializable("record");
        String date = mShopRecord.getAddTime();
        String name = mShopRecord.getVehicle();
        String cardate = mShopRecord.getLicenseTime();
        // Shows the kilometre value followed by the city. The value is shown as given, with no
        // unit conversion.
        String detail = mShopRecord.getKilometer() + "万公里  " + mShopRecord.getCity();
        this.date.setText("发布时间:" + date);
        this.name.setText(name);
        this.cardate.setText("上牌时间:" + cardate);
        this.detail.setText(detail);
        // With no image path a bundled default image is shown instead of loading a remote one.
        if (!StringUtils.isEmpty(mShopRecord.getImagePath())) {
            Picasso.with(this).load("http://www.images.example:5661/carupload/client/" + mShopRecord.getImagePath()).into(img);
        } else {
            img.setImageResource(R.drawable.defalut_img);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a child screen refreshes the state display. A
        // state not listed leaves the views as they are, but quotes are still fetched below
        // (for every state but "1").
        switch (mShopRecord.getState()) {
            case "0":
                try {
                    timer.setText("剩余时间:" + change(mShopRecord.getAddTime()));
                    timer.setTextColor(getResources().getColor(R.color.order_state_red));
                    if (mTimer != null) {
                        mTimer.cancel();
                    }
                    // Cancelling first matters because onResume runs again after every return to
                    // this screen, and a second uncancelled timer would update the text twice a
                    // second.
                    mTimer = new Timer();
                    // The first run is immediate (delay 0) and then every 1000 ms. The task runs
                    // on the Timer's own thread, which is why updateDate hops to the UI thread.
                    mTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            updateDate();
                        }
                    }, 0, 1000);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mBottomBtn.setEnabled(true);
                isOpration = true;
                ((ShopCarDetailPresenter)mPresenter).getRecord(mShopRecord.getSaleGUID());
                break;
            case "1":
                timer.setText("已过期");
                mEmptyView.setText("订单已过期");
                mHintView.setText("暂无报价，请耐心等待");
                mEmptyView.setText("订单已过期");
                timer.setTextColor(getResources().getColor(R.color.order_state_outdate));
                mEmptyView.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
                isOpration = false;
                // The greyed card background marks the record as no longer active, as in states
                // "11" and "12".
                mCarInfo.setBackgroundColor(Color.parseColor("#f0f0f0"));
                mBottomBtn.setEnabled(false);
                // Expired without quotes: nothing to fetch, and the reply would overwrite the
                // expiry texts.
                return;
            case "2":
                try {
                    timer.setText("剩余时间:" + changeSevenDay(mShopRecord.getAddTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                timer.setTextColor(getResources().getColor(R.color.order_state_send_price));
                isOpration = true;
                mBottomBtn.setEnabled(false);
                ((ShopCarDetailPresenter)mPresenter).getRecord(mShopRecord.getSaleGUID());
                break;
            case "3":
                try {
                    timer.setText("剩余时间:" + change(mShopRecord.getBargainingTime()));
                    timer.setTextColor(getResources().getColor(R.color.order_state_send_price));
                    if (mTimer != null) {
                        mTimer.cancel();
                    }
                    mTimer = new Timer();
                    // Counts down from the bargaining time rather than the add time, using the
                    // same 24-hour window as state "0".
                    mTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            updateAcceptDate();
                        }
                    }, 0, 1000);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Quotes are still listed for this state through the shared getRecord call below,
                // but with isOpration false.
                isOpration = false;
                mBottomBtn.setEnabled(false);
                break;
            case "4":
                timer.setText("未接受过期");
                timer.setTextColor(getResources().getColor(R.color.order_state_outdate));
                isOpration = false;
                mBottomBtn.setEnabled(false);
                break;
            case "5":
                timer.setText("接受报价等待验车");
                timer.setTextColor(getResources().getColor(R.color.order_state_outdate));
                isOpration = false;
                mBottomBtn.setEnabled(false);
                break;
            case "6":
                timer.setText("验车完成等待成交");
                timer.setTextColor(getResources().getColor(R.color.order_state_outdate));
                isOpration = false;
                mBottomBtn.setEnabled(false);
                break;
            case "7":
                timer.setText("已成交 成交价"+mShopRecord.getPrice()+"万元");
                timer.setTextColor(getResources().getColor(R.color.order_state_outdate));
                isOpration = false;
                mBottomBtn.setEnabled(false);
                break;
            case "8":
                timer.setText("已取消");
                timer.setTextColor(getResources().getColor(R.color.order_state_outdate));
                isOpration = false;
                mBottomBtn.setEnabled(false);
                break;
            case "10":
                // Fixed-price state. The text colour is left as set before, and no timer is
                // started.
                timer.setText("一口价:" + mShopRecord.getPrice() + "万元");
                mBottomBtn.setEnabled(false);
                mHintView.setText("暂无报价，请耐心等待");
                isOpration = false;
                break;
            case "11":
                timer.setText("一口价过期");
                timer.setTextColor(getResources().getColor(R.color.order_state_outdate));
                mHintView.setText("暂无报价，请耐心等待");
                mCarInfo.setBackgroundColor(Color.parseColor("#f0f0f0"));
                isOpration = false;
                mBottomBtn.setEnabled(false);
                break;
            case "12":
                timer.setText("议价过期");
                timer.setTextColor(getResources().getColor(R.color.order_state_outdate));
                isOpration = false;
                mCarInfo.setBackgroundColor(Color.parseColor("#f0f0f0"));
                mBottomBtn.setEnabled(false);
                break;
        }
        ((ShopCarDetailPresenter)mPresenter).getRecord(mShopRecord.getSaleGUID());
    }

    private void updateAcceptDate(){
        // Runs on the Timer thread, so the view update is posted to the UI thread. Views may only
        // be changed there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    timer.setText("剩余时间:" + change(mShopRecord.getBargainingTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void updateDate() {
        // The same UI-thread hop as updateAcceptDate, but counting from the add time for state
        // "0".
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    timer.setText("剩余时间:" + change(mShopRecord.getAddTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Remaining time of a seven-day period starting at the given time
    public String changeSevenDay(String time) throws ParseException {
        // The time is parsed in the device's default time zone, and a string that does not match
        // the pattern throws ParseException to the caller.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = sdf.parse(time);
        long mil = System.currentTimeMillis() - date.getTime();
        long endTime = 7 * 24 * 60 * 60 * 1000;
        // Clamped at zero, so a period already past gives 0 for every field, not negative values.
        long leftTime = Math.max(0, endTime - mil);
        int day = (int)(leftTime / (24 * 60 * 60 * 1000));
        int hour = (int) ((leftTime % (24 * 60 * 60 * 1000)) / (1000 * 60 * 60));
        int min = (int) ((leftTime % (24 * 60 * 60 * 1000) % (1000 * 60 * 60)) / (1000 * 60));
        int second = (int) ((leftTime % (24 * 60 * 60 * 1000) % (1000 * 60 * 60) % (1000 * 60) / (1000)));
        String dayStr = "";
        String hourStr = "";
        String minStr = "";
        String secondStr = "";
        if(day == 0){
            dayStr = "";
        }else{
            dayStr = day+"天";
        }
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
        if(second < 10){
            secondStr = "0" + second;
        }else{
            secondStr = second + "";
        }
        // Only the largest non-zero unit is shown, with days always paired with hours. For
        // example, 2 d 3 h 15 min left gives "2天03小时", 5 h 40 min gives "05小时", 12 min 30 s gives
        // "12分钟", 9 s gives "09秒", and 0 gives the expired text.
        return (day == 0 ? (hour == 0 ? ((min == 0 ? ((second == 0 ? "已过期" : secondStr +"秒")) : minStr +"分钟" )) : hourStr+"小时" ) : dayStr+hourStr+"小时" ) ;
    }

    // Remaining time of a 24-hour period starting at the given time, as HH:mm:ss
    public String change(String time) throws ParseException {
        // The same pattern and time-zone behaviour as changeSevenDay, so both methods must be fed
        // times in this format.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = sdf.parse(time);
        long mil = System.currentTimeMillis() - date.getTime();
        long endTime = 24 * 60 * 60 * 1000;
        // Clamping to zero gives "00:00:00" once the 24 hours have passed, rather than a negative
        // count.
        long leftTime = Math.max(0, endTime - mil);
        // Example: added 1 h 30 min 5 s ago leaves 22 h 29 min 55 s, giving "22:29:55". Past
        // the 24 hours it stays at "00:00:00".
        int hour = (int) (leftTime / (1000 * 60 * 60));
        int min = (int) ((leftTime % (1000 * 60 * 60)) / (1000 * 60));
        int second = (int) (leftTime % (1000 * 60 * 60) % (1000 * 60) / (1000));
        String hourStr = "";
        String minStr = "";
        String secondStr = "";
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
        if(second < 10){
            secondStr = "0" + second;
        }else{
            secondStr = second + "";
        }
        return hourStr+":"+minStr+":"+secondStr;
    }

    @OnClick({R.id.backview, R.id.bottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backview:
                finish();
                break;
            case R.id.bottom:
                Bundle bundle = new Bundle();
                bundle.putSerializable("record",mShopRecord);
                // Request code 48. A RESULT_OK from that screen reaches onActivityResult and
                // closes this one.
                ActivityUtil.AccordingToActivity(this,OnePriceActivity.class,bundle,48);
                break;
        }
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_shop_car_detail;
    }

    @Override
    public void showProgressDialog() {
        if(null == mProgressDialog){
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("正在加载...");
        }
        mProgressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        if(null != mProgressDialog){
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate, so it already exists during base-class
        // setup and when onResume calls getRecord.
        mPresenter = new ShopCarDetailPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this,msg);
    }

    @Override
    public void onGetRecord(JSONObject object) {
        try {
            // Every key read here ("count", "readCount", "datas", "businessCount") is required. A
            // missing one throws, and views already set before the throw keep their new values.
            int count = object.getInt("count");
            int readCount = object.getInt("readCount");
            // The unread count is count minus readCount. For example, count 5 and readCount 2
            // shows 5 quotes with 3 unread.
            mHintView.setText(count+"个商家已报价,"+(count-readCount)+"个未查看");
            JSONArray arr = object.getJSONArray("datas");
            // The adapter receives isOpration as it stands when the reply arrives, whereas the
            // click listener below reads the field at tap time.
            mBaoJiaAdapter = new BaoJiaAdapter(arr,this,isOpration);
            mListView.setAdapter(mBaoJiaAdapter);
            mEmptyView.setText("订单已经发出，"+object.getString("businessCount")+"个商家将为您报价");
            // When the datas array is empty, the list shows mEmptyView in its place.
            mListView.setEmptyView(mEmptyView);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    try {
                        // The tapped item is cast to JSONObject. If "priceGUID" is missing, the
                        // remaining keys are skipped, but the detail screen still opens with a
                        // partial bundle.
                        bundle.putString("id", ((JSONObject)mBaoJiaAdapter.getItem(position)).getString("priceGUID"));
                        bundle.putString("car",mShopRecord.getVehicle());
                        bundle.putString("guid",mShopRecord.getSaleGUID());
                        bundle.putBoolean("opreation",isOpration);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Request code 52. A RESULT_OK from the quote detail screen closes this screen
                    // too.
                    ActivityUtil.AccordingToActivity(ShopCarDetailActivity.this, BaoJiaDetailActivity.class, bundle,52);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAcceptSuccess() {
        finish();
    }

    /**
     * Sends the accept for this record's sale GUID together with the chosen quote's price GUID.
     * The outcome comes back through onAcceptSuccess or alertMsg.
     */
    public void acceptPirce(String priceGUID){
        ((ShopCarDetailPresenter)mPresenter).acceptPrice(mShopRecord.getSaleGUID(),priceGUID);
    }

    public void sendChangePrice(JSONObject object){
        Bundle bundle = new Bundle();
        // The quote is passed as its JSON text, because a JSONObject cannot go into a Bundle
        // directly.
        bundle.putString("price",object.toString());
        bundle.putString("car",mShopRecord.getVehicle());
        bundle.putString("guid",mShopRecord.getSaleGUID());
        // Request code 51. A RESULT_OK from the change-price screen closes this screen.
        ActivityUtil.AccordingToActivity(this,ChangePriceActivity.class,bundle,51);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the once-a-second task so that it no longer posts updates for a destroyed screen.
        if(null != mTimer){
            mTimer.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so a RESULT_OK from any child screen (48, 51 or 52)
        // finishes this screen.
        if(resultCode == RESULT_OK){
            finish();
        }
    }
}
