/*
 * Shows an instalment plan that FenQiPresenter fetches for the id passed in the starting intent.
 * initData asks the presenter for the plan; onGetInfo then fills the amount fields from the
 * returned JSON and derives two detail lines from the first payment, interest and loan values.
 */
package com.dorvabex.app.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.framwork.utils.ToastUtil;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.FenQiContract;
import com.dorvabex.app.presenter.FenQiPresenter;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class FenQiActivity extends BaseActivity implements FenQiContract.View{


    @BindView(R.id.title)
    TextView mTxTitle;

    @BindView(R.id.price)
    TextView mTxPrice;

    @BindView(R.id.daikuan_price)  //需要贷款
    TextView mTxNeedPrice;

    @BindView(R.id.mounthCount)
    TextView mTxMonthCount;

    @BindView(R.id.mounthMoney)
    TextView mTxMounthMoney;

    @BindView(R.id.lixi)
    TextView mTxLixi;

    @BindView(R.id.detail1)
    TextView mTxDetail1;

    @BindView(R.id.detail2)
    TextView mTxDetail2;

    @BindView(R.id.detail3)
    TextView mTxDetail3;


    private ProgressDialog mProgressDialog;

    @Override
    public void initData() {
        mTxTitle.setText("分期付款");
        ((FenQiPresenter)mPresenter).getFenQiInfo(getIntent().getExtras().getString("id"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, so mPresenter is already set for any base-class step
        // during creation.
        mPresenter = new FenQiPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_fenqi;
    }

    @OnClick(R.id.backview)
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.backview:
                this.finish();
                break;
        }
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
    public void onGetInfo(JSONObject obj) {
        try {
            // getString throws JSONException for a missing key; the catch then prints it, so views
            // set before the failing key keep their new text and later ones stay untouched.
            String firstpayment = obj.getString("firstpayment");//首付
            String interest = obj.getString("interest");//利息
            String loan = obj.getString("loan");//贷款
            String monthpayment = obj.getString("monthpayment");//每月交多少
            String times = obj.getString("times");//期数
            mTxPrice.setText(firstpayment);
            mTxNeedPrice.setText(loan);
            mTxMonthCount.setText(times+"期");
            mTxMounthMoney.setText(monthpayment+"元");
            mTxLixi.setText(interest+"元");
            double fp = Double.valueOf(firstpayment);//首付款
            double inte = Double.valueOf(interest);//利息
            double lo = Double.valueOf(loan);//贷款
            DecimalFormat df = new DecimalFormat("0.000");
            // share = inte / ((fp + lo) * 10000 + inte); carMonee = fp - share * fp and
            // carInterest = share * fp * 10000, each to three decimals. Example: fp 2, lo 8, inte
            // 5000 gives 5000 / 105000 = 0.047619, so carMonee is 1.905 and carInterest is
            // 952.381.
            String carMonee = df.format((fp-(inte/((fp+lo)*10000+inte))*fp));
            String carInterest = df.format((inte/((fp+lo)*10000+inte))*fp*10000);
            mTxDetail1.setText("1.首付款已含车款"+carMonee+"万元，利息"+carInterest+"元");
            // interestRate is read only here, after detail1 is set, so a missing rate leaves
            // detail1 filled and detail2 unchanged.
            mTxDetail2.setText("2.超低费率年化仅"+obj.getString("interestRate")+"%");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this,msg);
    }
}
