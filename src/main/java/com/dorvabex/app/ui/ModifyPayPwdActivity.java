/*
 * Collects the old pay password, the new one and its confirmation as three successive
 * six-character entries in one password grid, then hands all three to ModifyPayPwdPresenter. The
 * step field decides which value a commit tap stores and which hint is shown next. The presenter
 * reports back through the progress and message methods of ModifyPayPwdContract.View.
 */
package com.dorvabex.app.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.framwork.utils.ToastUtil;
import com.jungly.gridpasswordview.GridPasswordView;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.ModifyPayPwdContract;
import com.dorvabex.app.presenter.ModifyPayPwdPresenter;

public class ModifyPayPwdActivity extends BaseActivity implements ModifyPayPwdContract.View {
    @BindView(R.id.title)
    TextView mTxTitle;
    @BindView(R.id.pwdview)
    GridPasswordView mPwdView;

    ProgressDialog mProgressDialog;
    @BindView(R.id.hintview)
    TextView mTxHintView;
    private String mOldPwd;
    private String mNewPwd;
    private String mConNewPwd;

    /**
     * Step 1 stores the old password, step 2 the new one and step 3 the confirmation; it stops at
     * 3, so each further commit resends with the latest confirmation entry.
     */
    private int step = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate runs, so it is already set during the
        // base class's setup.
        this.mPresenter = new ModifyPayPwdPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        mTxTitle.setText("修改支付密码");
        mTxHintView.setText("请输入原支付密码,以验证身份");
    }
    @OnClick({R.id.backview,R.id.pwdview,R.id.commit})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.backview:
                finish();
                break;
            case R.id.commit:
                // An entry of six characters lets the current step proceed; a non-null entry of
                // any other length only shows a toast and leaves the step unchanged.
                if(mPwdView.getPassWord() == null || (mPwdView.getPassWord().length() == 6)){
                    switch (step){
                        case 1:
                            mOldPwd = mPwdView.getPassWord();
                            mTxHintView.setText("请输入新支付密码");
                            // The grid is cleared after each stored value, so the next entry
                            // starts empty.
                            mPwdView.clearPassword();
                            step++;
                            break;
                        case 2:
                            mNewPwd = mPwdView.getPassWord();
                            step++;
                            mPwdView.clearPassword();
                            mTxHintView.setText("请再次输入新支付密码");
                            // 此处可以判断两次密码是否一致
                            break;
                        case 3:
                            mConNewPwd = mPwdView.getPassWord();
                            ((ModifyPayPwdPresenter)mPresenter).modifyPaypwd(mOldPwd,mNewPwd,mConNewPwd);
                            break;
                    }
                }
                else {
                    ToastUtil.showToast(this,"请输入6位密码");
                }
                break;
            case R.id.pwdview:
                // Tapping the grid toggles the soft keyboard.
                showPwd();
                break;
        }
    }
    @Override
    public int getContentViewById() {
        return R.layout.activity_modify_pay_pwd;
    }

    @Override
    public void showProgressDialog() {
        // One dialog is made on first use and reused on later calls.
        if(mProgressDialog == null){
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("正在加载...");
        }
        mProgressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        if(mProgressDialog!=null){
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this,msg);
    }
    private void showPwd(){
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
