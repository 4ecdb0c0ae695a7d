/*
 * Shows the car series of one brand and passes the user's choice down a chain of pickers. initData
 * reads the brand, wires row taps and asks the presenter for the series. Results come back through
 * the contract callbacks: onGetCarSubList for the data, and showProgressDialog,
 * dismissProgressDialog and alertMsg for loading state and messages. A tapped series opens the
 * model picker with request code 19, and onActivityResult forwards any result code 23 to this
 * screen's caller.
 */
package com.dorvabex.app.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.framwork.utils.ActivityUtil;
import com.base.framwork.utils.ToastUtil;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.SelectedCarSubContract;
import com.dorvabex.app.presenter.SelectedCarSubPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Series picker for the brand in the "name" extra. A series opens the model picker, whose answer
 * (result code 23) is passed on to this screen's caller.
 */
public class SelectedCarSubActivity extends BaseActivity implements SelectedCarSubContract.View {

    @BindView(R.id.title)
    TextView mTxTitle;
    @BindView(R.id.listview)
    ListView mListView;

    private ProgressDialog mProgressDialog;
    private final List<String> mSeriesList = new ArrayList<>();
    private String mBrand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, so it already exists for anything BaseActivity's setup
        // calls; initData casts it to SelectedCarSubPresenter.
        mPresenter = new SelectedCarSubPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        mTxTitle.setText("请选择车系");
        mBrand = getIntent().getStringExtra("name");
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("name", mBrand);
                // position indexes mSeriesList directly, because the adapter below is built on
                // that same list object.
                bundle.putString("sub", mSeriesList.get(position));
                ActivityUtil.AccordingToActivity(SelectedCarSubActivity.this, SelectedCarSubChildActivity.class, bundle, 19);
            }
        });
        ((SelectedCarSubPresenter) mPresenter).getCarListSub(mBrand);
    }

    @Override
    public void onGetCarSubList(List<String> carList) {
        // Clearing first makes a repeat callback replace the series instead of appending to them;
        // a null list leaves an empty picker.
        mSeriesList.clear();
        if (carList != null) {
            mSeriesList.addAll(carList);
        }
        // A new adapter is built on each callback and shows the strings of mSeriesList in
        // item_selected_text rows.
        mListView.setAdapter(new ArrayAdapter<>(this, R.layout.item_selected_text, mSeriesList));
    }

    @OnClick({R.id.backview})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backview:
                finish();
                break;
        }
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_selected_list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 23 is acted on, whatever the request code; a cancelled or other result
        // keeps this screen open so the user can pick another series.
        if (resultCode == 23) {
            setResult(23, data);
            finish();
        }
    }

    @Override
    public void showProgressDialog() {
        // The dialog is made once and reused for every later load.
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
    public void alertMsg(String msg) {
        ToastUtil.showToast(this, msg);
    }
}
