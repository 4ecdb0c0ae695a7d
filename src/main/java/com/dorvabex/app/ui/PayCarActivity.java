/*
 * Entry screen for buying a car: commit opens PayCarInfoActivity with request code 19, and menu
 * opens PayCarListActivity. When a child ends with result code 0, this activity returns 32 to its
 * own caller and closes, so the menu choice on the info screen closes both screens.
 */
package com.dorvabex.app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.framwork.utils.ActivityUtil;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;

public class PayCarActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTxtitle;


    @Override
    public void initData() {
        mTxtitle.setText("我要买车");
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_paycar;
    }

    @OnClick({R.id.backview, R.id.commit,R.id.menu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backview:
                finish();
                break;
            case R.id.commit:
                ActivityUtil.AccordingToActivity(this, PayCarInfoActivity.class, 19);
                break;
            case R.id.menu:
                ActivityUtil.AccordingToActivity(this,PayCarListActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check ignores requestCode. Since 0 is also Activity.RESULT_CANCELED, a child
        // finished without setResult, such as by the system back key, closes this screen too.
        if(resultCode==0){//信息页点击 menu 返回
            setResult(32);
            finish();
        }
    }
}
