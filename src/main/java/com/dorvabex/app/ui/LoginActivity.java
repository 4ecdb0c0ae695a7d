/*
 * Login screen. It prefills username and password from stored values and sends both fields to the
 * presenter when login is tapped. On success it opens the main screen and closes itself. The
 * password can be toggled between hidden and visible, and focus on either field swaps its icon.
 * Registration uses request code 18 and password recovery uses 19; a successful result from either
 * refills both fields.
 */
package com.dorvabex.app.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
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
import com.dorvabex.app.contract.LoginContract;
import com.dorvabex.app.data.model.User;
import com.dorvabex.app.presenter.LoginPresenter;
import com.dorvabex.app.util.DataUtil;

public class LoginActivity extends BaseActivity implements LoginContract.View, ClearEditText.FocusListener {

    @BindView(R.id.ed_uname)
    ClearEditText mEdphone;
    @BindView(R.id.ed_pwd)
    ClearEditText mEdPwd;
    @BindView(R.id.forgetpwd)
    TextView mTxFindpwd;
    @BindView(R.id.menu)
    TextView mTxRegister;
    @BindView(R.id.title)
    TextView mTxTitle;
    @BindView(R.id.showpwd)
    ImageView mImgShowPwd;
    @BindView(R.id.uname_focused)
    ImageView mImgUname;
    @BindView(R.id.pwd_focused)
    ImageView mImgPwd;


    /**
     * Tracks whether the password is currently shown. false means the next tap on the toggle
     * reveals it.
     */
    private boolean pwdVisible = false;
    ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate, so it is set during any base-class
        // setup.
        mPresenter = new LoginPresenter(this);
        super.onCreate(savedInstanceState);
        // Both fields report focus changes to this activity, and onFocusChange tells them apart by
        // view id.
        mEdPwd.setFocusListener(this);
        mEdphone.setFocusListener(this);
    }

    @OnClick({R.id.backview, R.id.forgetpwd, R.id.login,R.id.showpwd,R.id.menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backview:
                finish();
                break;
            case R.id.forgetpwd:
                Bundle bundle = new Bundle();
                // The "phone" extra is always put, as an empty string when nothing is typed, so
                // the recovery screen always receives the key.
                if (!StringUtils.isEmpty(mEdphone.getText().toString())) {
                    bundle.putString("phone", mEdphone.getText().toString());
                } else {
                    bundle.putString("phone", "");
                }
                // Request code 19 is the one onActivityResult checks for password recovery.
                ActivityUtil.AccordingToActivity(this, FindPwdActivity.class, bundle,19);
                break;
            case R.id.login:
                ((LoginPresenter)mPresenter).Login(mEdphone.getText().toString(),mEdPwd.getText().toString());
                break;
            case R.id.showpwd:
                // Example: starting from false, the first tap switches to the visible-password
                // input type with the pwd_show icon, then the flag becomes true. The second tap
                // restores the hidden type and the pwd_dissmis icon.
                if (!pwdVisible) {
                    mEdPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mImgShowPwd.setImageResource(R.drawable.pwd_show);
                } else {
                    mEdPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mImgShowPwd.setImageResource(R.drawable.pwd_dissmis);
                }
                pwdVisible = !pwdVisible;
                break;
            case R.id.menu:
                gotoRegisterActivity();
                break;
        }
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        mTxTitle.setText("登录");
        mTxRegister.setText("注册");
        mTxRegister.setVisibility(View.VISIBLE);
        // The stored "username" and "userpwd" values default to "" when absent, which leaves the
        // fields blank.
        mEdphone.setText(DataUtil.sValueStorage.getString("username",""));
        mEdPwd.setText(DataUtil.sValueStorage.getString("userpwd",""));
    }

    @Override
    public void alertError(String errMsg) {
        ToastUtil.showToast(this, errMsg);
    }

    @Override
    public void loginSuccess(User user) {
        // finish is called after starting the main screen, so pressing back from it does not
        // return to login.
        ActivityUtil.AccordingToActivity(this,MainActivity.class);
        finish();
    }

    @Override
    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("正在登录...");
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
    public void gotoRegisterActivity() {
        // Request code 18 is the one onActivityResult checks for registration.
        ActivityUtil.AccordingToActivity(this, RegisterActivity.class,18);
    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 18: back from registration, 19: back from password recovery
        if (requestCode == 18 && resultCode == RESULT_OK) {
            mEdphone.setText(data.getStringExtra("username"));
            mEdPwd.setText(data.getStringExtra("pwd"));
        } else if (requestCode == 19 && resultCode == RESULT_OK){
            mEdphone.setText(data.getStringExtra("username"));
            mEdPwd.setText(data.getStringExtra("pwd"));
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Each field's icon switches to the selected drawable while it has focus and back to
        // normal when it loses focus.
        switch (v.getId()) {
            case R.id.ed_uname:
                mImgUname.setImageResource(hasFocus?R.drawable.phone_selected:R.drawable.phone_normal);
                break;
            case R.id.ed_pwd:
                mImgPwd.setImageResource(hasFocus?R.drawable.pwd_selected:R.drawable.pwd_normal);
                break;
        }
    }
}
