/*
 * Collects a valuation request: a car from SelectedLogoActivity, a city from
 * SelectedAddressActivity, a date from a date picker and a typed mileage, then passes them to
 * PingGuPresenter.pinggu. Both pickers are launched with the same request code, so
 * onActivityResult tells their replies apart by result code. When the presenter reports a result,
 * onGetPingGuResult builds a PingGuRecord from the form and the picked car, opens
 * AccessReportActivity with it and closes this screen. The menu button opens PingGuListActivity.
 */
package com.dorvabex.app.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.framwork.utils.ActivityUtil;
import com.base.framwork.utils.ToastUtil;
import com.base.framwork.widget.scroll.pinyinsort.Address;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.PingGuContract;
import com.dorvabex.app.data.model.CarDetail;
import com.dorvabex.app.data.model.PingGuRecord;
import com.dorvabex.app.data.model.PingGuResult;
import com.dorvabex.app.presenter.PingGuPresenter;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CarPingGuActivity extends BaseActivity implements PingGuContract.View {

    @BindView(R.id.title) TextView mTxTitle;
    @BindView(R.id.menu) TextView mTxMenu;

    /**
     * Set only by the car picker's reply and not shown directly; its number becomes the record's
     * car ID.
     */
    private CarDetail mCarDetail;

    @BindView(R.id.city) TextView mTxCity;
    @BindView(R.id.date) TextView mTxDate;
    @BindView(R.id.logo) TextView mTxLogo;
    @BindView(R.id.kim) EditText mEdKim;

    @Override
    public void initData() {

        mTxTitle.setText("车辆评估");
        mTxMenu.setText("记录");
        mTxMenu.setVisibility(View.VISIBLE);

    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_pinggu;
    }

    /**
     * Created on first show and reused afterwards; dismissProgressDialog skips it if it was never
     * shown.
     */
    ProgressDialog mProgressDialog;
    @Override
    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("加载中...");
        }
        mProgressDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so mPresenter is already set when any base-class setup
        // runs.
        mPresenter = new PingGuPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.ly_logo, R.id.ly_city, R.id.ly_date, R.id.commit, R.id.backview, R.id.menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_logo:
                // Both pickers use request code 19; their replies are separated in
                // onActivityResult by result code.
                ActivityUtil.AccordingToActivity(this, SelectedLogoActivity.class, 19);
                break;
            case R.id.ly_city:
                ActivityUtil.AccordingToActivity(this, SelectedAddressActivity.class, 19);
                break;
            case R.id.ly_date:
                chooseDate();
                break;
            case R.id.commit:
                ((PingGuPresenter)mPresenter).pinggu(mCarDetail, mTxCity.getText().toString(),
                        mTxDate.getText().toString(), mEdKim.getText().toString());
                break;
            case R.id.backview:
                finish();
                break;
            case R.id.menu:
                ActivityUtil.AccordingToActivity(this, PingGuListActivity.class);
                break;
        }
    }

    private void chooseDate() {
        Calendar c = Calendar.getInstance();
        // Opens on the current device date; monthOfYear is zero-based, hence the +1, and the
        // result is not zero-padded.
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String date = year + "-" + (monthOfYear+1) + "-" + dayOfMonth;
                mTxDate.setText(date);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onGetPingGuResult(PingGuResult result) {
        // Only the result string "100000" leads on to the report; any other value leaves the
        // screen as it is.
        if(result.getResult().equals("100000")) {
            PingGuRecord record = new PingGuRecord();
            record.setReportGUID(result.getReportGUID());
            // The record is filled from the form as it reads when the reply arrives, not as it
            // read at commit time.
            record.setCarName(mTxLogo.getText().toString());
            record.setKilometer(mEdKim.getText().toString());
            record.setLicCity(mTxCity.getText().toString());
            record.setLicTime(mTxDate.getText().toString());
            record.setCarID(mCarDetail.getNumber());
            // The report time is today from the device clock, zero-padded as yyyy-MM-dd, unlike
            // the unpadded date that chooseDate writes.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            record.setReportTime(sdf.format(Calendar.getInstance().getTime()));

            Bundle bundle = new Bundle();
            bundle.putSerializable("data", record);
            ActivityUtil.AccordingToActivity(this, AccessReportActivity.class, bundle);

            // Finishing removes this form from the back stack, so going back from the report skips
            // it.
            finish();
        }
    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this, msg);
    }

    private void onGetAddress(Address address) {
        String city = "";
        String province = address.getGroupName();
        // A province whose name contains one of the four municipality names is shown alone; any
        // other province is followed by a space and the address name.
        if(province.contains("北京") || province.contains("天津") || province.contains("上海") || province.contains("重庆")) {
            city = province;
        } else {
            city += province;
            city += " " + address.getName();
        }

        mTxCity.setText(city);
    }

    private void onGetCar(String name, String sub, CarDetail child) {
        mCarDetail = child;
        // The label joins brand, series and model names with single spaces.
        mTxLogo.setText(name + " " + sub + " " + child.getName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            // RESULT_OK is treated as the address picker's reply and 23 as the car picker's; any
            // other result code is ignored.
            case Activity.RESULT_OK:
                Address address = (Address) data.getExtras().getSerializable("address");
                onGetAddress(address);
                break;
            case 23:
                onGetCar(data.getExtras().getString("name"),
                        data.getExtras().getString("sub"), (CarDetail) data.getExtras().getSerializable("child"));
                break;
        }
    }
}
