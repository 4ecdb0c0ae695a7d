/*
 * Sell-car entry screen. The commit button asks the presenter for the user's sale progress, and
 * the presenter reports back through the contract's View methods: showing or hiding the progress
 * dialog, alertMsg for toasts, and onProcessResult with the reply body. That reply decides the
 * next screen. With no pending submission it opens a new info form. With a pending one it asks
 * whether to continue it in the image upload screen or start over. The menu button opens the list
 * of earlier sales.
 */
package com.dorvabex.app.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.framwork.utils.ActivityUtil;
import com.base.framwork.utils.ToastUtil;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.ShopCarContract;
import com.dorvabex.app.presenter.ShopCarPresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopCarActivity extends BaseActivity implements ShopCarContract.View{

    @BindView(R.id.title)
    TextView mTxtitle;

    ProgressDialog mProgressDialog;

    @Override
    public void initData() {
        mTxtitle.setText("我要卖车");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate, so it already exists during any
        // base-class setup that runs there and before any click can reach it.
        mPresenter = new ShopCarPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_shopcar;
    }

    @OnClick({R.id.menu,R.id.commit,R.id.backview})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.menu:
                ActivityUtil.AccordingToActivity(this,ShopCarListActivity.class);
                break;
            case R.id.commit:
                ((ShopCarPresenter) mPresenter).getProcess();
                break;
            case R.id.backview:
                finish();
                break;
        }
    }

    @Override
    public void showProgressDialog() {
        // The dialog is created on first use and reused afterwards, so repeated queries do not
        // stack new dialogs.
        if(null == mProgressDialog){
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("正在查询卖车进度...");
        }
        mProgressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        if(null != mProgressDialog){
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onProcessResult(final JSONObject body) {
        try {
            // A null body or any "process" other than "1" (for example "0") goes straight to a
            // fresh info form. Only "1" counts as an unfinished submission and shows the choice
            // dialog. If "process" is missing, getString throws, the outer catch logs it, and no
            // screen opens.
            if(body == null || !body.getString("process").equals("1")){
                ActivityUtil.AccordingToActivity(this, ShopCarInfoActivity.class);
            }else{
                new AlertDialog.Builder(ShopCarActivity.this)
                        .setMessage("\n您有未完成的提交,是否继续?\n")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel does not discard the pending submission here. It only
                                // opens a new info form.
                                ActivityUtil.AccordingToActivity(ShopCarActivity.this, ShopCarInfoActivity.class);
                            }
                        })
                        .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Bundle bundle = new Bundle();
                                try {
                                    // "guid" is read when the button is tapped, from the captured
                                    // final body. If it is missing, the bundle goes out without
                                    // "id" and the upload screen still opens.
                                    bundle.putString("id", body.getString("guid"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                ActivityUtil.AccordingToActivity(ShopCarActivity.this, CarImgUploadActivity.class, bundle);
                            }
                        }).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this,msg);
    }
}
