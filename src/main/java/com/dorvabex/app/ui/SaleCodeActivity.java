/*
 * Screen for redeeming a code. It binds a code field and a title, hands the typed text to
 * SaleCodePresenter on commit, and shows progress or messages when the presenter calls back
 * through the SaleCodeContract.View methods. The description link opens SaleCodeDesActivity with
 * flag 1.
 */
package com.dorvabex.app.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.framwork.utils.ActivityUtil;
import com.base.framwork.utils.ToastUtil;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.SaleCodeContract;
import com.dorvabex.app.presenter.SaleCodePresenter;

public class SaleCodeActivity extends BaseActivity implements SaleCodeContract.View{

    @BindView(R.id.ed_code)
    EditText mEdCode;
    @BindView(R.id.title)
    TextView mTxTitle;
    ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the presenter already exists while the base class's
        // creation runs.
        mPresenter = new SaleCodePresenter(this);
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.backview,R.id.desc,R.id.commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backview:
                this.finish();
                break;
            case R.id.commit:
                ((SaleCodePresenter) mPresenter).getSaleCode(mEdCode.getText().toString());
                break;
            case R.id.desc:
                gotoDesActivity();
                break;
        }
    }

    @Override
    public void initData() {
        mTxTitle.setText("兑换优惠码");
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_salecode;
    }

    @Override
    public void showProgressDialog() {
        // One dialog is created lazily and reused, so repeated calls show the same instance rather
        // than stacking dialogs.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("正在加载...");
        }
        mProgressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        // Does nothing if the dialog was never created.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void gotoDesActivity() {
        Bundle bundle = new Bundle();
        // flag 1 marks this caller; SaleQuanActivity opens the same screen with flag 2.
        bundle.putInt("flag",1);
        ActivityUtil.AccordingToActivity(SaleCodeActivity.this, SaleCodeDesActivity.class, bundle);
    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this,msg);
    }
}
