/*
 * Shows and edits the stored car's details. initData asks CarInfoPresenter for the car,
 * onGetCarInfo fills the form and builds a CarDetail, and the menu button sends the form back
 * through updateCarInfo. The car-name row opens SelectedLogoActivity, and its result replaces that
 * CarDetail with the picked one. The date row opens a date picker that writes into the date field.
 * mCarDetail is the state shared by the load, pick and save paths.
 */
package com.dorvabex.app.ui;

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
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.CarInfoContract;
import com.dorvabex.app.data.model.CarDetail;
import com.dorvabex.app.presenter.CarInfoPresenter;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class CarInfoActivity extends BaseActivity implements CarInfoContract.View {

    @BindView(R.id.title) TextView mTxTitle;
    @BindView(R.id.menu) TextView mTxMenu;

    @BindView(R.id.carname) TextView mTxName;
    @BindView(R.id.date) TextView mTxDate;
    @BindView(R.id.carnumber) EditText mTxNumber;
    @BindView(R.id.code) EditText mTxCode;
    @BindView(R.id.enginecode) EditText mTxEngineCode;

    /**
     * Holds the selected car. Its number goes first in updateCarInfo. It stays
     * null until onGetCarInfo or a picker result sets it, and saving is refused while it is null.
     */
    private CarDetail mCarDetail;

    @Override
    public void initData() {
        ((CarInfoPresenter)mPresenter).getCarInfo();
        mTxTitle.setText("车辆信息");
        mTxMenu.setText("保存");
        mTxMenu.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.date, R.id.backview, R.id.menu, R.id.ly_carname})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backview:
                finish();
                break;
            case R.id.menu:
                // Only the car is checked before saving; the text fields are sent as typed, so
                // empty strings can reach updateCarInfo.
                if(mCarDetail == null) {
                    alertMsg("请选择车型");
                } else {
                    ((CarInfoPresenter)mPresenter).updateCarInfo(mCarDetail.getNumber(), mTxNumber.getText().toString(), mTxCode.getText().toString(),
                            mTxEngineCode.getText().toString(), mTxDate.getText().toString());
                }
                break;
            case R.id.ly_carname:
                // Launches the car picker with request code 19; the reply is handled in
                // onActivityResult, which looks only at the result code.
                ActivityUtil.AccordingToActivity(this, SelectedLogoActivity.class, 19);
                break;
            case R.id.date:
                chooseDate();
                break;
        }
    }

    private void chooseDate() {
        // The picker opens on the current device date.
        Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, so index 0 is written as 1; neither month nor day is
                // zero-padded, so single-digit values stay one digit long.
                String date = year + "-" + (monthOfYear+1) + "-" + dayOfMonth;
                mTxDate.setText(date);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_car_info;
    }

    /**
     * Created on first show and reused afterwards; dismissProgressDialog does nothing if the
     * dialog was never shown.
     */
    private ProgressDialog mProgressDialog;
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
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so mPresenter is already set when any base-class setup
        // runs.
        mPresenter = new CarInfoPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onGetCarInfo(JSONObject object) {

        // Each value defaults to an empty string and is overwritten only when its key is present,
        // so a partial reply still fills the form, leaving blanks.
        String buyTime = "", carModule = "", engCode = "", licensePlate = "", vehicleGUID = "", vin = "";

        try {
            if(object.has("buyTime")) {
                buyTime = object.getString("buyTime");
            }
            if(object.has("carModule")) {
                carModule = object.getString("carModule");
            }
            if(object.has("engCode")) {
                engCode = object.getString("engCode");
            }
            if(object.has("licensePlate")) {
                licensePlate = object.getString("licensePlate");
            }
            if(object.has("vehicleGUID")) {
                vehicleGUID = object.getString("vehicleGUID");
            }
            if(object.has("VIN")) {
                vin = object.getString("VIN");
            }
        } catch (JSONException e) {
            // Values read before a failed read are kept and the rest stay empty; the form is
            // filled and mCarDetail is set either way.
            e.printStackTrace();
        }

        mTxName.setText(carModule);
        mTxNumber.setText(licensePlate);
        mTxCode.setText(vin);
        mTxEngineCode.setText(engCode);
        mTxDate.setText(buyTime);

        // The CarDetail's number comes from vehicleGUID, not the licence plate, and that number is
        // the first argument sent when saving.
        CarDetail detail = new CarDetail();
        detail.setName(carModule);
        detail.setNumber(vehicleGUID);

        mCarDetail = detail;

    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this, msg);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is ignored; result code 23 is expected to carry the extras "name",
        // "sub" and the serialized CarDetail "child".
        switch (resultCode) {
            case 23:
                onGetCar(data.getExtras().getString("name"),
                        data.getExtras().getString("sub"), (CarDetail) data.getExtras().getSerializable("child"));
                break;
        }
    }

    private void onGetCar(String name, String sub, CarDetail child) {
        // Replaces the loaded car, so a later save sends the picked child's number; the label
        // joins the three names with single spaces.
        mCarDetail = child;
        mTxName.setText(name + " " + sub + " " + child.getName());
    }

}
