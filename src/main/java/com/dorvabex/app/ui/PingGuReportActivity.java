/*
 * Shows one report, fetched by the "id" extra the screen was started with. initData sets the title
 * and asks the presenter for the report. The presenter answers through three separate callbacks:
 * onLoadData fills the car details and prices, onCountLoad fills stock count and state from JSON,
 * and onPriceLoad fills the price-trend message and count. Each callback writes its own views, so
 * none of them depends on the order the others arrive in. Toasts and the progress dialog are the
 * other view callbacks.
 */
package com.dorvabex.app.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.framwork.utils.ToastUtil;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.PingGuReportContract;
import com.dorvabex.app.data.model.Report;
import com.dorvabex.app.presenter.PingGuReportPresenter;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class PingGuReportActivity extends BaseActivity implements PingGuReportContract.View {
    ProgressDialog mProgressDialog;

    @BindView(R.id.carinfo)
    RelativeLayout carinfo;

    @BindView(R.id.carname)
    TextView carname;

    @BindView(R.id.photo)
    ImageView photo;

    @BindView(R.id.cardate)
    TextView cardate;

    @BindView(R.id.kim)
    TextView kim;

    @BindView(R.id.timer)
    TextView timer;

    @BindView(R.id.pre_price)
    TextView pre_price;

    @BindView(R.id.cankaoPrice)
    TextView cankaoPrice;

    @BindView(R.id.zhidaoPrice)
    TextView zhidaoPrice;

    @BindView(R.id.salePrice)
    TextView salePrice;

    @BindView(R.id.gouZhiShui)
    TextView gouZhiShui;

    @BindView(R.id.priceCount)
    TextView priceCount;

    @BindView(R.id.msg)
    TextView msg;

    @BindView(R.id.hasCount)
    TextView hasCount;

    @BindView(R.id.state)
    TextView state;

    @BindView(R.id.bottom)
    Button bottom;
    @BindView(R.id.title)
    TextView mTxTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so mPresenter already exists when base-class creation
        // code runs.
        mPresenter = new PingGuReportPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_access_report;
    }

    @OnClick({R.id.backview, R.id.bottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backview:
                finish();
                break;

        }
    }

    @Override
    public void initData() {
        // The report id comes from the launching intent's extras under the key "id".
        mTxTitle.setText("评估报告");
        ((PingGuReportPresenter)mPresenter).getReport(getIntent().getExtras().getString("id"));
    }

    @Override
    public void showProgressDialog() {
        // Built lazily once and reused on later calls.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("正在加载...");
        }
        mProgressDialog.show();

    }

    @Override
    public void dismissProgressDialog() {
        if (mProgressDialog != null) mProgressDialog.dismiss();

    }

    @Override
    public void onLoadData(Report data) {
        // Concatenating with "" turns each value into a string; a null value shows as the text
        // "null".
        carname.setText(data.getCarName() + "");
        cardate.setText(data.getLicTime() + "");
        kim.setText(data.getKilometer() + "  " + data.getLicCity());
        timer.setText("评估时间:" + data.getReportTime());
        pre_price.setText("" + data.getNormalCondition() + "万元");
        cankaoPrice.setText("" + data.getPurchasePrice() + "万元");
        zhidaoPrice.setText("" + data.getFactoryPrice() + "万元");
        // Sale price always shows the fixed "--" text with the unit.
        salePrice.setText("--万元");
        // Tax is divided by 10000 and shown with exactly two decimals. For example, 12345 becomes
        // 1.2345, which shows as "1.23".
        Double md = new Double(Double.valueOf(data.getTax()) / 10000);
        DecimalFormat df = new DecimalFormat("0.00");
        gouZhiShui.setText(df.format(md));
    }

    @Override
    public void onCountLoad(JSONObject data) {
        // A missing "count" or "state" key throws JSONException, which is only logged. If only
        // "state" is missing, hasCount is updated and state keeps its old text.
        try {
            hasCount.setText("库存:" + data.getString("count") + "辆");
            state.setText("" + data.getString("state"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPriceLoad(JSONObject data) {
        // Same pattern for "message" and "count": a missing key stops the updates at that point,
        // and the exception is only logged.
        try {
            msg.setText(data.getString("message"));
            priceCount.setText("价格走势(已分析同等价位" + data.getString("count") + "辆车)");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(PingGuReportActivity.this, msg);
    }
}
