/*
 * Runs the registration form: username, verification code, password and recommender fields.
 * Tapping the timer text asks the presenter for a code for the username. The contract callbacks
 * timeCount and stopTimeCount start a 60-second countdown on that text or reset it. Commit sends
 * all four fields to register. On success, gotoLogin returns the username and password to the
 * caller and closes the screen. The focus listener swaps each field's icon between its selected
 * and normal image.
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
import com.dorvabex.app.contract.RegisterContract;
import com.dorvabex.app.presenter.RegisterPresenter;

public class RegisterActivity extends BaseActivity implements RegisterContract.View,ClearEditText.FocusListener{

    @BindView(R.id.ed_uname)
    ClearEditText mEdUname;
    @BindView(R.id.code_focused)
    ImageView mImgCode;
    @BindView(R.id.ed_code)
    ClearEditText mEdCode;
    @BindView(R.id.pwd_focused)
    ImageView mImgPwd;
    @BindView(R.id.ed_pwd)
    ClearEditText mEdPwd;
    @BindView(R.id.showpwd)
    ImageView mImgShowPwd;
    @BindView(R.id.sugest_user_focused)
    ImageView mImgSuggest;
    @BindView(R.id.ed_sugest_user)
    ClearEditText mEdRecommend;
    @BindView(R.id.timer)
    TextView mTxTimer;
    @BindView(R.id.uname_focused)
    ImageView mImgUname;
    @BindView(R.id.title)
    TextView mTxTitle;
    /**
     * Set by timeCount and cleared by stopTimeCount; onFinish leaves it set.
     */
    private CountDownTimer mTimer;
    /**
     * Tracks whether the password is shown as plain text; each tap on showpwd flips it.
     */
    private boolean isPwdShown = false;
    ProgressDialog mProgressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = new RegisterPresenter(this);
        super.onCreate(savedInstanceState);
    }
    @OnClick({R.id.backview,R.id.showpwd,R.id.timer,R.id.commit})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.backview:
                finish();
                break;
            // Arguments go in the order username, password, recommender, code.
            case R.id.commit: //注册
                ((RegisterPresenter)mPresenter).register(mEdUname.getText().toString(),mEdPwd.getText().toString(),mEdRecommend.getText().toString(),mEdCode.getText().toString());
                break;
            case R.id.showpwd:
                // The visible-password variation shows the text; the password variation masks it
                // again. The icon changes to match.
                if(!isPwdShown){
                    mEdPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mImgShowPwd.setImageResource(R.drawable.pwd_show);
                }else{
                    mEdPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mImgShowPwd.setImageResource(R.drawable.pwd_dissmis);
                }
                isPwdShown = !isPwdShown;
                break;
            // Only the username text is sent when a code is requested.
            case R.id.timer: //获取验证码
                ((RegisterPresenter)mPresenter).getRegixCode(mEdUname.getText().toString());
                break;
        }
    }
    @Override
    public int getContentViewById() {
        return R.layout.activity_register;
    }

    @Override
    public void initData() {
        mTxTitle.setText("注册");
        mEdPwd.setFocusListener(this);
        mEdCode.setFocusListener(this);
        mEdRecommend.setFocusListener(this);
        mEdUname.setFocusListener(this);
    }

    @Override
    public void gotoLogin() {
        // The result intent carries "username" and "pwd" with RESULT_OK. The caller receives it
        // only if it started this screen for a result.
        Intent intent = new Intent(this,LoginActivity.class);
        intent.putExtra("username",mEdUname.getText().toString());
        intent.putExtra("pwd",mEdPwd.getText().toString());
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onError(String msg) {
        ToastUtil.showToast(RegisterActivity.this, msg);
    }

    @Override
    public void showProgress() {
        if(mProgressDialog==null){
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("正在注册...");
        }
        mProgressDialog.show();
    }

    @Override
    public void dismissProgress() {
        if(mProgressDialog!=null){
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void timeCount() {
        // Both enabled and clickable are turned off, so no new code can be requested while the
        // countdown runs.
        mTxTimer.setEnabled(false);
        mTxTimer.setClickable(false);
        // Runs 60000 ms in 1000 ms ticks. Integer division shows whole seconds, so 42500 ms left
        // shows "42秒".
        mTimer = new CountDownTimer(60000,1000){
            @Override
            public void onTick(long millisUntilFinished) {
                mTxTimer.setText(millisUntilFinished/1000+"秒");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the timer text is tapable again and shows its label.
                mTxTimer.setClickable(true);
                mTxTimer.setEnabled(true);
                mTxTimer.setText("验证码");
            }
        };
        mTimer.start();
    }

    @Override
    public void stopTimeCount() {
        // Does nothing if no countdown was started; otherwise it cancels it and restores the same
        // state onFinish leaves.
        if(mTimer!=null){
            mTimer.cancel();
            mTimer = null;
            mTxTimer.setClickable(true);
            mTxTimer.setEnabled(true);
            mTxTimer.setText("验证码");
        }
    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(RegisterActivity.this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A code countdown still running stops with the screen.
        if(mTimer!=null){
            mTimer.cancel();
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()){
            case R.id.ed_uname:
                mImgUname.setImageResource(hasFocus?R.drawable.phone_selected:R.drawable.phone_normal);
                break;
            case R.id.ed_code:
                mImgCode.setImageResource(hasFocus?R.drawable.code_selected:R.drawable.code_normal);
                break;
            case R.id.ed_pwd:
                mImgPwd.setImageResource(hasFocus?R.drawable.pwd_selected:R.drawable.pwd_normal);
                break;
            case R.id.ed_sugest_user:
                mImgSuggest.setImageResource(hasFocus?R.drawable.pwd_selected:R.drawable.pwd_normal);
                break;
        }
    }
}
