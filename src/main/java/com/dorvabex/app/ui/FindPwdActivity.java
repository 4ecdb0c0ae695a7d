/*
 * Recovers a login password. The user enters the account phone, a verification code and a new
 * password. Tapping the timer starts a 60 s countdown at once and asks ForgetPwdPresenter for a
 * code. Commit passes all fields to findPwd. The presenter answers through the contract with the
 * dialog methods, the alert methods, stopTimeCount and loadData. loadData stores the new password
 * and returns the account and password to the caller with RESULT_OK. The eye icon toggles whether
 * the password is visible.
 */
package com.dorvabex.app.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.framwork.utils.ToastUtil;
import com.base.framwork.widget.text.ClearEditText;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.ForgetPwdContract;
import com.dorvabex.app.presenter.ForgetPwdPresenter;
import com.dorvabex.app.util.DataUtil;

public class FindPwdActivity extends BaseActivity implements ForgetPwdContract.View, ClearEditText.FocusListener {


    @BindView(R.id.timer)
    TextView mTxCodeTimer;
    @BindView(R.id.ed_uname)
    ClearEditText mEdUname;
    @BindView(R.id.ed_code)
    ClearEditText mEdCode;
    @BindView(R.id.ed_pwd)
    ClearEditText mEdpwd;
    @BindView(R.id.showpwd)
    ImageView mImgShowPwd;
    @BindView(R.id.title)
    TextView mTxTitle;
    @BindView(R.id.uname_focused)
    ImageView mImgUname;
    @BindView(R.id.code_focused)
    ImageView mImgCode;
    @BindView(R.id.pwd_focused)
    ImageView mImgPwd;


    private boolean pwdVisible = false;

    private CountDownTimer mTimer;

    ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so mPresenter is already set during the base class setup.
        mPresenter = new ForgetPwdPresenter(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getContentViewById() {
        return R.layout.activity_findpwd;
    }

    @OnClick({R.id.timer, R.id.commit, R.id.showpwd, R.id.backview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.timer:
                // The countdown starts before the request goes out. The presenter can cancel it
                // through stopTimeCount, which restores the button.
                startTimeCount();
                ((ForgetPwdPresenter) mPresenter).getRegix(mEdUname.getText().toString());
                break;
            case R.id.commit:
                ((ForgetPwdPresenter) mPresenter).findPwd(mEdUname.getText().toString(), mEdpwd.getText().toString(), mEdpwd.getText().toString(), mEdCode.getText().toString());
                break;
            case R.id.showpwd:
                // pwdVisible starts false. The first tap shows plain text with the pwd_show icon,
                // the next tap masks it again, and the flag flips after each change.
                if (!pwdVisible) {
                    mEdpwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mImgShowPwd.setImageResource(R.drawable.pwd_show);
                } else {
                    mEdpwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mImgShowPwd.setImageResource(R.drawable.pwd_dissmis);
                }
                pwdVisible = !pwdVisible;
                break;
            case R.id.backview:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        mTxTitle.setText("找回密码");
        // The focus listeners are attached in initData, the same place the bound views are first
        // filled in.
        mEdpwd.setFocusListener(this);
        mEdCode.setFocusListener(this);
        mEdUname.setFocusListener(this);
        // The default "" avoids passing null to setText when nothing is stored.
        mEdUname.setText(DataUtil.sValueStorage.getString("username",""));
        // The null check avoids a crash when the activity starts without extras. A "phone" extra
        // overrides the stored username.
        if (getIntent().getExtras()!=null&&getIntent().getExtras().containsKey("phone")){
            mEdUname.setText(getIntent().getExtras().getString("phone"));
        }
    }

    @Override
    public void showDialog() {
        // The dialog is created on the first call and then reused.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("正在重置密码...");
        }
        mProgressDialog.show();
    }

    @Override
    public void dissmisDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void loadData() {
        ToastUtil.showToast(this, "密码重置成功");
        // The launching intent is reused as the result data, with the account and new password
        // added as "username" and "pwd".
        Intent data = getIntent();
        data.putExtra("username", mEdUname.getText().toString());
        data.putExtra("pwd", mEdpwd.getText().toString());
        // Keeps the new password under "userpwd" before the result is sent back.
        DataUtil.sValueStorage.put("userpwd",mEdpwd.getText().toString());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void alertError(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void startTimeCount() {
        // Disabled until onFinish or stopTimeCount, so taps during the countdown neither restart
        // it nor request another code.
        mTxCodeTimer.setEnabled(false);
        mTxCodeTimer.setClickable(false);
        // The countdown lasts 60 s with 1 s ticks. Each tick shows millisUntilFinished / 1000, so
        // 42900 ms displays 42.
        mTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTxCodeTimer.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                mTxCodeTimer.setClickable(true);
                mTxCodeTimer.setEnabled(true);
                mTxCodeTimer.setText("验证码");
            }
        };
        mTimer.start();
    }

    @Override
    public void stopTimeCount() {
        // The null guard and the reset to null make repeated calls harmless.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            mTxCodeTimer.setClickable(true);
            mTxCodeTimer.setEnabled(true);
            mTxCodeTimer.setText("验证码");
        }
    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Same as the other screens, plus the password field's icon. Any other ids are ignored.
        switch (v.getId()) {
            case R.id.ed_uname:
                mImgUname.setImageResource(hasFocus ? R.drawable.phone_selected : R.drawable.phone_normal);
                break;
            case R.id.ed_code:
                mImgCode.setImageResource(hasFocus ? R.drawable.code_selected : R.drawable.code_normal);
                break;
            case R.id.ed_pwd:
                mImgPwd.setImageResource(hasFocus ? R.drawable.pwd_selected : R.drawable.pwd_normal);
                break;
        }
    }
}
