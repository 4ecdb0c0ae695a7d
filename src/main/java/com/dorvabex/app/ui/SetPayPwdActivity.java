/*
 * A screen for setting a payment password. It takes phone and code from the launching intent and
 * sends them with both typed passwords to FindPayPwdPresenter.modifyPaypwd on commit. Eye icons
 * switch each field between hidden and visible text, and a lock icon next to each field changes
 * while that field has focus. The countdown callbacks of the contract do nothing on this screen.
 */
package com.dorvabex.app.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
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
import com.dorvabex.app.contract.FindPayPwdContract;
import com.dorvabex.app.presenter.FindPayPwdPresenter;

public class SetPayPwdActivity extends BaseActivity implements FindPayPwdContract.View, ClearEditText.FocusListener{
    @BindView(R.id.title)
    TextView mTxTitle;
    @BindView(R.id.ed_pwd)
    ClearEditText mEdpwd;
    @BindView(R.id.ed_comfirm_pwd)
    ClearEditText mEdCompwd;
    @BindView(R.id.showpwd)
    ImageView mImgShowPwd;
    @BindView(R.id.showpwd2)
    ImageView mImgShowPwd2;
    @BindView(R.id.pwd2_focused)
    ImageView mImgConpwd;
    @BindView(R.id.pwd_focused)
    ImageView mImgPwd;

    private boolean isPwdShown = false;
    private boolean isConfirmPwdShown = false;

    /**
     * Both are read in initData, which needs the launching intent to carry extras: getExtras()
     * returns null without them, and the call fails.
     */
    private String phone;
    private String code;

    ProgressDialog mProgressDialog;

    @Override
    public void initData() {
        mTxTitle.setText("设置支付密码");
        // Registers this activity for both fields, so onFocusChange receives focus changes from
        // either one.
        mEdCompwd.setFocusListener(this);
        mEdpwd.setFocusListener(this);

        phone = getIntent().getExtras().getString("phone");
        code = getIntent().getExtras().getString("code");
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_set_paypwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = new FindPayPwdPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.backview, R.id.commit, R.id.showpwd2, R.id.showpwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backview:
                finish();
                break;
            case R.id.commit:
                ((FindPayPwdPresenter) mPresenter).modifyPaypwd(phone, code, mEdpwd.getText().toString(), mEdCompwd.getText().toString());
                break;
            case R.id.showpwd:
                // isPwdShown is true while the first field shows plain text. Each tap flips the input
                // type and the eye icon together, and starts from the hidden state.
                if (!isPwdShown) {
                    mEdpwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mImgShowPwd.setImageResource(R.drawable.pwd_show);
                } else {
                    mEdpwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mImgShowPwd.setImageResource(R.drawable.pwd_dissmis);
                }
                isPwdShown = !isPwdShown;
                break;
            case R.id.showpwd2:
                // isConfirmPwdShown mirrors isPwdShown for the confirm field.
                if (!isConfirmPwdShown) {
                    mEdCompwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mImgShowPwd2.setImageResource(R.drawable.pwd_show);
                } else {
                    mEdCompwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mImgShowPwd2.setImageResource(R.drawable.pwd_dissmis);
                }
                isConfirmPwdShown = !isConfirmPwdShown;
                break;
        }
    }

    /**
     * Tells the two fields apart by view id: the matching icon shows the selected image while its
     * field has focus and the normal image otherwise.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.ed_pwd:
                mImgPwd.setImageResource(hasFocus?R.drawable.pwd_selected: R.drawable.pwd_normal);
                break;
            case R.id.ed_comfirm_pwd:
                mImgConpwd.setImageResource(hasFocus?R.drawable.pwd_selected: R.drawable.pwd_normal);
                break;
        }
    }

    @Override
    public void showProgressDialog() {
        // The dialog is created on first use and reused after that.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("正在加载...");
        }
        mProgressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        // Calling this before any dialog was shown does nothing.
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }

    @Override
    public void timeCount() {

    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void stopTimeCount() {

    }
}
