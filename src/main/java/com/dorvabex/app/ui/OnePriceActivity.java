/*
 * Shows one sale record passed in the launching Intent and lets the user submit a one-price offer
 * on it. onCreate assigns the presenter before calling super.onCreate. initData then fills the
 * texts, photo and remaining-time label from the record and asks the presenter for price info. The
 * presenter answers through onGetInfoSuccess, the progress dialog methods and alertMsg. Clicking
 * the bottom view sends the typed price and the record's sale GUID to the presenter, so
 * mShopRecord, set in initData, is the state the click handler shares with it.
 */
package com.dorvabex.app.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.framwork.utils.StringUtils;
import com.base.framwork.utils.ToastUtil;
import com.base.framwork.widget.text.PriceTextView;
import com.squareup.picasso.Picasso;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.OncePriceContract;
import com.dorvabex.app.data.model.ShopCarRecord;
import com.dorvabex.app.presenter.OnePricePresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class OnePriceActivity extends BaseActivity implements OncePriceContract.View {

    @BindView(R.id.title)
    TextView mTxTitle;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.carname)
    TextView name;
    @BindView(R.id.cardate)
    TextView cardate;
    @BindView(R.id.kim)
    TextView detail;
    @BindView(R.id.timer)
    TextView timer;
    @BindView(R.id.photo)
    ImageView img;
    @BindView(R.id.input_price)
    EditText mEdPrice;
    @BindView(R.id.title1)
    TextView mTextTitle1;
    @BindView(R.id.title2)
    TextView mTextTitle2;
    @BindView(R.id.title3)
    TextView mTextTitle3;
    @BindView(R.id.title4)
    TextView mTextTitle4;
    @BindView(R.id.detail1)
    TextView mTextDetail1;

    @BindView(R.id.detail2)
    TextView mTextDetail2;

    @BindView(R.id.detail3)
    TextView mTextDetail3;

    @BindView(R.id.detail4)
    TextView mTextDetail4;

    @BindView(R.id.hintview)
    TextView mHintView;

    @BindView(R.id.highest)
    PriceTextView mHighestView;


    /**
     * Record read from the Intent extra "record" in initData and read again on the bottom click,
     * so onClick relies on initData having run first.
     */
    private ShopCarRecord mShopRecord;

    /**
     * Created on the first showProgressDialog call and reused for every later load.
     */
    private ProgressDialog mProgressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mPresenter is set before super.onCreate runs, so anything the base class does during
        // creation already sees this presenter.
        mPresenter = new OnePricePresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        mTxTitle.setText("一口价");
        // Both the extras bundle and the "record" extra must be present, and the cast requires the
        // extra to be a ShopCarRecord.
        mShopRecord=(ShopCarRecord)getIntent().getExtras().getSerializable("record");
        String date=mShopRecord.getAddTime();
        String name=mShopRecord.getVehicle();
        String cardate=mShopRecord.getLicenseTime();
        // Kilometer and city are joined by two spaces; for example, kilometer 12 and city X give
        // "12  X".
        String detail=mShopRecord.getKilometer()+"  "+mShopRecord.getCity();
        this.date.setText("发布时间:"+date);
        this.name.setText(name);
        this.cardate.setText("上牌时间:"+cardate);
        this.detail.setText(detail);
        // If the add time is not in yyyy-MM-dd HH:mm:ss form, change throws ParseException. The
        // stack trace is printed and the timer keeps its layout text and colour.
        try {
            timer.setText("剩余时间:"+change(mShopRecord.getAddTime()));
            timer.setTextColor(getResources().getColor(R.color.order_state_red));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A non-empty image path is appended to a fixed upload base URL and loaded by Picasso. An
        // empty path shows the bundled default image instead.
        if(!StringUtils.isEmpty(mShopRecord.getImagePath())){
            Picasso.with(this).load("http://www.autotrade.example:5661/carupload/client/"+mShopRecord.getImagePath()).into(img);
        }else{
            img.setImageResource(R.drawable.defalut_img);
        }
        ((OnePricePresenter)mPresenter).getPriceInfo(mShopRecord.getVehicle(),mShopRecord.getSaleGUID(),"");
    }


    /**
     * Returns what is left of 24 hours since time, as HH:mm:ss, parsed in the device's default
     * time zone. Example: posted 2 h 30 min 15 s ago gives mil = 9,015,000 and leftTime = 77,385,000,
     * which returns "21:29:45"; past the 24 hours, "00:00:00". It runs once per initData, so the
     * text does not tick.
     */
    public String change(String time) throws ParseException {
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date=sdf.parse(time);
        long mil= System.currentTimeMillis()-date.getTime();
        long leftTime=Math.max(0L,86400000L-mil);
        // A post time ahead of the device clock makes mil negative, so leftTime exceeds 24 hours
        // and hour can be 24 or more; only the lower bound is clamped.
        int hour= (int) (leftTime/(60*60*1000L));
        int min = (int) (leftTime % (60 * 60 * 1000L) / (60 * 1000L));
        int s = (int) (leftTime % (60 * 60 * 1000L) % (60 * 1000L) / 1000L);
        String h;
        // Each part is zero-padded to two digits, so hour 5 becomes "05", while an hour of 100 or
        // more would print three digits.
        if(hour<10){

            h="0"+hour;
        }else{

            h=""+hour;
        }
        String mi;
        if(min<10){
            mi="0"+min;
        }else{
            mi=""+min;
        }

        String sec;
        if(s<10){
            sec="0"+s;
        }else{
            sec=""+s;
        }
        // The parameter is reused to hold the result, which does not change the caller's string.
        time=h+":"+mi+":"+sec;
        return time;
    }
    @OnClick({R.id.backview, R.id.bottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backview:
                finish();
                break;
            // The price text is passed exactly as typed. This method makes no check of its own, so
            // an empty field still reaches the presenter.
            case R.id.bottom:
               ((OnePricePresenter) mPresenter).onePrice(mEdPrice.getText().toString(), mShopRecord.getSaleGUID(),
                        "");
                break;
            default:
                break;
        }
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_once_price;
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
        // Does nothing if no dialog was ever created.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onGetInfoSuccess(JSONObject object) {
        // The count is read under the key "conut" and set before highestPrice is read. If
        // highestPrice is missing, the JSONException is printed but the hint text is already
        // updated.
        try {
            int count = object.getInt("conut");
            mHintView.setText("已有"+count+"人使用一口价功能");
            String heighest=object.getString("highestPrice");
            mHighestView.setString("路讯平台最高收购价:"+heighest+"万元");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this, msg);
    }
}
