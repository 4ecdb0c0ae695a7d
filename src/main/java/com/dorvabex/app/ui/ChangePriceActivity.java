/*
 * Starts a price negotiation for one car offer. initData reads the car id and a JSON price offer
 * from the intent extras, shows the offer, and asks ChangePricePresenter for negotiation info
 * using the offer's priceGUID and the "guid" extra. The reply arrives in onGetChangePriceInfo,
 * which shows the usage count and highest price. The bottom button sends the typed price with the
 * same priceGUID, read again from the stored offer.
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
import com.dorvabex.app.contract.ChangePriceContract;
import com.dorvabex.app.presenter.ChangePricePresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePriceActivity extends BaseActivity implements ChangePriceContract.View {

    @BindView(R.id.title) TextView mTxTitle;
    @BindView(R.id.carname) TextView mTxCarName;

    @BindView(R.id.photo) ImageView mPhoto;
    @BindView(R.id.date) TextView date;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.price) TextView price;

    @BindView(R.id.hintview) TextView mHintView;
    @BindView(R.id.input_price) EditText mEdPirce;

    @BindView(R.id.highest) PriceTextView mPriceTextView;

    @Override
    public void initData() {
        mTxTitle.setText("发起议价");

        // The "car" extra is both kept as mCarId and shown as the car label.
        mCarId = getIntent().getExtras().getString("car");
        mTxCarName.setText(mCarId);

        try {
            // Stored before any key is read, so a later missing key still leaves the offer
            // available to the bottom button.
            mPriceObejct = new JSONObject(getIntent().getExtras().getString("price"));
            String photo = mPriceObejct.getString("imagePath");
            String businessName = mPriceObejct.getString("businessName");
            // This local price shadows the price field, which is why the label is reached through
            // this.price.
            String price = mPriceObejct.getString("price");
            String priceTime = mPriceObejct.getString("priceTime");
            String priceGUID = mPriceObejct.getString("priceGUID");
            date.setText(priceTime);
            // The amount is shown as given, suffixed with the 万 unit.
            this.price.setText(price + "万");
            name.setText(businessName);

            // An empty image path falls back to the default photo instead of a network load.
            if(!StringUtils.isEmpty(photo)) {
                Picasso.with(this).load("http://images.example:5661/carupload/client/"+photo).into(mPhoto);
            } else {
                mPhoto.setImageResource(R.drawable.photo_default);
            }

            ((ChangePricePresenter)mPresenter).getChangePriceInfo(mCarId, priceGUID, getIntent().getExtras().getString("guid"));

        } catch (JSONException e) {
            // Any missing key stops the block here, so the labels after it stay unset and the info
            // request is never made.
            e.printStackTrace();
        }
    }

    private String mCarId;
    private JSONObject mPriceObejct;

    @OnClick({R.id.backview, R.id.bottom})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backview:
                finish();
                break;
            case R.id.bottom:
                try {
                    ((ChangePricePresenter)mPresenter).sendChangePrice(mEdPirce.getText().toString(), mPriceObejct.getString("priceGUID"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_change_price;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so mPresenter is already set when any base-class setup
        // runs.
        mPresenter = new ChangePricePresenter(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Created on first show and reused afterwards; dismiss does nothing if the dialog was never
     * shown.
     */
    private ProgressDialog mProgressDialog;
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
    public void onGetChangePriceInfo(JSONObject object) {
        try {
            // Both values are read before either label is set, so if one key is missing neither
            // label changes.
            String count = object.getString("conut");
            String price = object.getString("highestPrice");
            mHintView.setText("已有"+count+"人使用议价功能");
            mPriceTextView.setString("示例平台最高收购价:"+price+"万元");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this, msg);
    }
}
