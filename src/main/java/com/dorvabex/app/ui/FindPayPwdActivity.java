/*
 * Runs the first step of resetting a payment password, where the user enters a phone number and a
 * verification code. Tapping the timer view asks FindPayPwdPresenter for a code. The presenter
 * reports back through the contract methods timeCount, stopTimeCount, the progress dialog methods
 * and alertMsg. Commit checks both fields locally and opens SetPayPwdActivity with the phone and
 * code. A RESULT_OK coming back from that screen closes this one as well. Focus changes on either
 * input swap its icon.
 */
package com.dorvabex.app.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.framwork.utils.ActivityUtil;
import com.base.framwork.utils.StringUtils;
import com.base.framwork.utils.ToastUtil;
import com.base.framwork.widget.text.ClearEditText;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.FindPayPwdContract;
import com.dorvabex.app.presenter.FindPayPwdPresenter;
import com.dorvabex.app.util.DataUtil;

public class FindPayPwdActivity extends BaseActivity implements FindPayPwdContract.View, ClearEditText.FocusListener {

    @BindView(R.id.title)
    TextView mTxTitle;
    @BindView(R.id.timer)
    TextView mTxTimer;
    @BindView(R.id.ed_code)
    ClearEditText mEdCode;
    @BindView(R.id.ed_uname)
    ClearEditText mEdPhone;
    @BindView(R.id.uname_focused)
    ImageView mImgUname;
    @BindView(R.id.code_focused)
    ImageView mImgCode;

    ProgressDialog mProgressDialog;

    private CountDownTimer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate, so mPresenter is already non-null
        // during the base class setup.
        mPresenter = new FindPayPwdPresenter(this);
        super.onCreate(savedInstanceState);
        // The focus listeners are attached after super.onCreate, where the bound view fields are
        // used; before that call these fields are still null.
        mEdCode.setFocusListener(this);
        mEdPhone.setFocusListener(this);
    }

    @Override
    public void initData() {
        mTxTitle.setText("忘记支付密码");
        // Prefills the phone field from the stored "username" value.
        mEdPhone.setText(DataUtil.sValueStorage.getString("username"));
    }

    @OnClick({R.id.timer,R.id.commit,R.id.backview})
    public void onClick(View view) {
        switch (view.getId()) {
            // There is no local check here. The presenter gets the phone text as typed, even when
            // it is empty. The countdown starts only if the presenter calls timeCount back.
            case R.id.timer:
                ((FindPayPwdPresenter)mPresenter).getPayPwdRegCode(mEdPhone.getText().toString());
                break;
            case R.id.commit:
                String phone = mEdPhone.getText().toString();
                String code = mEdCode.getText().toString();
                // The phone is checked before the code. When both are empty, only the phone prompt
                // appears, and break skips the navigation.
                if (StringUtils.isEmpty(phone)){
                    alertMsg("请输入手机号码");
                    break;
                }
                if (StringUtils.isEmpty(code)){
                    alertMsg("请输入验证码");
                    break;
                }
                Bundle  mBundle = new Bundle();
                mBundle.putString("phone",phone);
                mBundle.putString("code",code);
                // Request code 23. onActivityResult ignores the request code and checks only the
                // result code.
                ActivityUtil.AccordingToActivity(FindPayPwdActivity.this,SetPayPwdActivity.class,mBundle,23);
                break;
            case R.id.backview:
                finish();
                break;
        }
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_find_pay_pwd;
    }

    @Override
    public void showProgressDialog() {
        // The dialog is created lazily on the first call and reused after that, so its message is
        // set once.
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
    public void timeCount() {
        mTxTimer.setEnabled(false);
        mTxTimer.setClickable(false);
        // The countdown lasts 60 s in 1 s ticks. onTick shows the whole seconds left by integer
        // division, so 59500 ms shows as 59.
        mTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTxTimer.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                mTxTimer.setClickable(true);
                mTxTimer.setEnabled(true);
                mTxTimer.setText("验证码");
            }
        };
        mTimer.start();
    }

    @Override
    public void stopTimeCount() {
        // Nulling mTimer makes a second call a no-op. onFinish does not null it, so calling this
        // after a natural finish just resets the same text again.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            mTxTimer.setClickable(true);
            mTxTimer.setEnabled(true);
            mTxTimer.setText("验证码");
        }
    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this,msg);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Views with any other id are ignored.
        switch (v.getId()) {
            case R.id.ed_uname:
                mImgUname.setImageResource(hasFocus ? R.drawable.phone_selected : R.drawable.phone_normal);
                break;
            case R.id.ed_code:
                mImgCode.setImageResource(hasFocus ? R.drawable.code_selected : R.drawable.code_normal);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever the request, closes this screen too, so the user does not land
        // back on it after the next step succeeds.
        switch (resultCode) {
            case RESULT_OK:
                finish();
                break;
        }
    }
}
