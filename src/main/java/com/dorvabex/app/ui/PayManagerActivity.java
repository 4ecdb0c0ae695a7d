/*
 * Shows the payment management screen, titled 支付管理, whose buttons either close it or open the
 * screens for changing or recovering the payment password.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.framwork.utils.ActivityUtil;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;

/**
 * @describe 支付管理
 */

public class PayManagerActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTxTitle;

    @Override
    public void initData() {
        mTxTitle.setText("支付管理");
    }

    /**
     * Butter Knife binds these three ids to this handler; modify opens ModifyPayPwdActivity and
     * findpwd opens FindPayPwdActivity.
     */
    @OnClick({R.id.modify, R.id.backview, R.id.findpwd})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.backview:
                finish();
                break;
            case R.id.modify:
                ActivityUtil.AccordingToActivity(this,ModifyPayPwdActivity.class);
                break;
            case R.id.findpwd:
                ActivityUtil.AccordingToActivity(this, FindPayPwdActivity.class);
                break;
        }
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_pay_manager;
    }
}
