/*
 * Settings screen that fills the bound title view in initData and sends each tapped row to its own
 * action through one click handler. Most rows open another screen, the back view closes this one,
 * and the push row only shows a toast. The logout row clears the user session.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.framwork.utils.ActivityUtil;
import com.base.framwork.utils.ToastUtil;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.util.DataUtil;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTxTitle;
    @Override
    public void initData() {
        mTxTitle.setText("设置");
    }

    @OnClick({R.id.modify,R.id.backview,R.id.user,R.id.car,R.id.push,R.id.about,R.id.loginout})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.modify:
                ActivityUtil.AccordingToActivity(this,FindPwdActivity.class);
                break;
            case R.id.backview:
                finish();
                break;
            case R.id.user:
                ActivityUtil.AccordingToActivity(this,UserInfoActivity.class);
                break;
            case R.id.car:
                ActivityUtil.AccordingToActivity(this,CarInfoActivity.class);
                break;
            case R.id.push:
                ToastUtil.showToast(this,"功能开发中...");
                break;
            case R.id.about:
                ActivityUtil.AccordingToActivity(this,AboutActivity.class);
                break;
            case R.id.loginout:
                // Logout clears the in-memory user and the cached data first, then opens the login
                // screen and finishes this one so it does not stay behind the login screen.
                YukeApplication.mApp.setmUser(null);
                DataUtil.clearAllCache();
                ActivityUtil.AccordingToActivity(this, LoginActivity.class);
                finish();
                break;
        }
    }
    @Override
    public int getContentViewById() {
        return R.layout.activity_settings;
    }
}
