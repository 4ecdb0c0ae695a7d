/*
 * Collects a car purchase request: the user picks a model, city and date on separate screens,
 * types a price, and commit hands all four to the presenter. Each picker is started with request
 * code 19 and answers through onActivityResult, which tells them apart by result code and updates
 * the matching text. The chosen CarDetail is kept for commit. Back and menu finish with result
 * codes -10 and 0, which PayCarActivity reads to decide whether it closes as well.
 */
package com.dorvabex.app.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.framwork.utils.ActivityUtil;
import com.base.framwork.utils.ToastUtil;
import com.base.framwork.widget.scroll.pinyinsort.Address;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.PayCarContract;
import com.dorvabex.app.data.model.CarDetail;
import com.dorvabex.app.presenter.PayCarPresenter;

public class PayCarInfoActivity extends BaseActivity implements PayCarContract.View {

    @BindView(R.id.title)
    TextView mTxTitle;

    @BindView(R.id.menu)
    TextView mTxMenu;

    @BindView(R.id.logo)
    TextView mTxLogo;

    @BindView(R.id.city)
    TextView mTxCity;

    @BindView(R.id.date)
    TextView mTxDate;

    @BindView(R.id.price)
    EditText mEdPric;

    /**
     * Holds the model chosen in the picker; on commit, its name is overwritten with the logo
     * field's text.
     */
    private CarDetail mCarDetail;

    ProgressDialog mProgressDialog;

    @Override
    public void initData() {
        mTxTitle.setText("我要买车");
        mTxMenu.setText("逛车市");
        mTxMenu.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = new PayCarPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_paycar_info;
    }

    @OnClick({R.id.backview, R.id.commit, R.id.menu, R.id.ly_logo, R.id.ly_city, R.id.ly_date})
    public void onClick(View v) {
        switch (v.getId()) {
            // Result -10 is not 0, so PayCarActivity stays open, while the menu's result 0 makes
            // it return 32 and finish too.
            case R.id.backview:
                setResult(-10);
                finish();
                break;
            case R.id.menu:
                setResult(0);
                finish();
                break;
            // The name sent with the car is the full label from the logo field; brand A, series B
            // and model C give "A B C".
            case R.id.commit:
                // mCarDetail is only assigned in onGetCar; without a car the presenter reports it.
                if (mCarDetail != null) mCarDetail.setName(mTxLogo.getText().toString());
                ((PayCarPresenter)mPresenter)
                        .payCar(mCarDetail, mTxDate.getText().toString(), mTxCity.getText().toString(),
                                mEdPric.getText().toString());
                break;
            case R.id.ly_logo:
                // All three pickers share request code 19, so onActivityResult tells their replies
                // apart only by result code.
                ActivityUtil.AccordingToActivity(this, SelectedLogoActivity.class, 19);
                break;
            case R.id.ly_city:
                ActivityUtil.AccordingToActivity(this, SelectedAddressActivity.class, 19);
                break;
            case R.id.ly_date:
                ActivityUtil.AccordingToActivity(this, SelectedDateActivity.class, 19);
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("加载中...");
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
    public void alertMsg(String msg) {
        ToastUtil.showToast(this,msg);
    }

    private void onGetAddress(Address address) {
        String cityName = "";
        cityName = address.getGroupName();
        // For a group name containing any of the four listed municipality names, only the group
        // name is shown. Otherwise the city name follows after a space, so group G and name N give
        // "G N".
        if (cityName.contains("北京") || cityName.contains("天津") || cityName.contains("上海") || cityName.contains("重庆")) {
            cityName = address.getGroupName();
        } else {
            cityName += (" " + address.getName());
        }
        mTxCity.setText(cityName);
    }

    private void onGetDate(String date) {
        mTxDate.setText(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch uses the result code alone. For the handled codes, data and its extras must be
        // present.
        switch (resultCode) {
            // RESULT_OK (-1) comes from the address picker, carrying a Serializable Address under
            // "address".
            case RESULT_OK:
                final Address address = (Address) data.getExtras().getSerializable("address");
                onGetAddress(address);
                break;
            // Result 23 carries the brand under "name", the series under "sub" and the CarDetail
            // under "child".
            case 23://选择车的返回码
                onGetCar(data.getExtras().getString("name"),data.getExtras().getString("sub"),(CarDetail) data.getExtras().getSerializable("child"));
                break;
            // Case 21 falls into default, which only breaks, so nothing else runs after the date
            // is set.
            case 21:
                String date = data.getExtras().getString("date");
                onGetDate(date);
            default:
                break;
        }
    }

    /***
     * 获取跳转车辆的信息情况
     * @param brand 品牌名字
     * @param serice 车系名字
     * @param carDetail 车型信息
     */
    private void onGetCar(String brand,String serice,CarDetail carDetail) {
        // Keeps the picked model for commit. The label joins brand, series and model name with
        // single spaces, which is the text commit later copies into the model's name.
        mCarDetail = carDetail;
        mTxLogo.setText(brand+" "+serice+" "+carDetail.getName());
    }
}
