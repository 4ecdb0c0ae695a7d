/*
 * Runs the about screen. initData sets the title and a version line from the build info, then asks
 * the presenter for info; onGetInfo later puts that response's "website" value into the web field.
 * Clicks on the web field open that text in a browser. Clicks on call confirm in a dialog before
 * dialing. The service row opens SaleCodeDesActivity, the share and access rows only toast a
 * notice, and back closes the screen. The progress dialog methods are the contract hooks the
 * presenter uses around its request.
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
import com.base.framwork.utils.BuildUtil;
import com.base.framwork.utils.SystemUtil;
import com.base.framwork.utils.ToastUtil;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.AboutContract;
import com.dorvabex.app.presenter.AboutPresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutActivity extends BaseActivity implements AboutContract.View{

    @BindView(R.id.title)
    TextView mTxTitle;

    @BindView(R.id.version)
    TextView mTxVersion;

    @BindView(R.id.call)
    TextView mTxCall;

    @BindView(R.id.web)
    TextView mTxWangZhi;

    private ProgressDialog mProgressDialog;

    @Override
    public void initData() {
        mTxTitle.setText("关于路讯");
        // The version name gets a "V" prefix, so a version name of 2.1.0 shows as V2.1.0.
        mTxVersion.setText("V"+ BuildUtil.getAppVersionName());
        ((AboutPresenter) mPresenter).getInfo();
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_about_us;
    }

    @OnClick({R.id.web, R.id.call, R.id.ly_share, R.id.ly_access, R.id.ly_service, R.id.backview})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.web:
                // Opens whatever the web field shows at click time, so before onGetInfo has filled
                // it this is the layout's initial text.
                SystemUtil.openBorwse(this,mTxWangZhi.getText().toString());
                break;
            case R.id.call:
                // The number is only dialed from the positive button, after dismissing the dialog;
                // the negative button has a null listener, so the dialog just closes.
                new AlertDialog.Builder(this).setMessage("\n000-00000000\n")
                        .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SystemUtil.call("000-00000000",AboutActivity.this);
                            }
                        }).setNegativeButton("取消", null).show();
                break;
            case R.id.ly_share:
                alertMsg("功能建设中...");
                break;
            case R.id.ly_access:
                alertMsg("功能建设中...");
                break;
            case R.id.ly_service:
                Bundle bundle=new Bundle();
                // The only extra passed is "flag" with the value 4.
                bundle.putInt("flag",4);
                ActivityUtil.AccordingToActivity(AboutActivity.this,SaleCodeDesActivity.class,bundle);
                break;
            case R.id.backview:
                finish();
                break;
        }
    }

    @Override
    public void showProgressDialog() {
        // The dialog is built once on first use and reused on later shows; dismissProgressDialog
        // checks for null because it may run before any show.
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
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate because initData calls the presenter, so it has to exist
        // before any setup the base class runs.
        mPresenter = new AboutPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onGetInfo(JSONObject response) {
        try {
            // A missing or non-string "website" throws JSONException, which is only printed, and
            // the field keeps its previous text.
            mTxWangZhi.setText(response.getString("website"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this,msg);
    }
}
