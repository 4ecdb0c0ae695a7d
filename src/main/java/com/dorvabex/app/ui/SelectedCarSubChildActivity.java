/*
 * Shows the models of one brand and series and returns the tapped one to the caller. initData
 * reads both strings from the intent, wires row taps and asks the presenter for the models.
 * Results arrive through onGetCarSubChildList, while showProgressDialog, dismissProgressDialog and
 * alertMsg handle loading state and messages.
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

import com.base.framwork.utils.ToastUtil;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.SelectedCarSubChildContract;
import com.dorvabex.app.data.model.CarDetail;
import com.dorvabex.app.presenter.SelectedCarSubChildPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Model picker, the last step after brand and series. The chosen model goes back with result code
 * 23: "name" = brand, "sub" = series, "child" = the CarDetail.
 */
public class SelectedCarSubChildActivity extends BaseActivity implements SelectedCarSubChildContract.View {

    @BindView(R.id.title)
    TextView mTxTitle;
    @BindView(R.id.listview)
    ListView mListView;

    private ProgressDialog mProgressDialog;
    private final List<CarDetail> mCarList = new ArrayList<>();
    private String mBrand;
    private String mSeries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so it exists for anything run during BaseActivity's setup;
        // initData casts it to SelectedCarSubChildPresenter.
        mPresenter = new SelectedCarSubChildPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        mTxTitle.setText("请选择车型");
        mBrand = getIntent().getStringExtra("name");
        mSeries = getIntent().getStringExtra("sub");
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("name", mBrand);
                data.putExtra("sub", mSeries);
                // Positions line up with mCarList because the adapter shows names built from that
                // list in the same order.
                data.putExtra("child", mCarList.get(position));
                // The brand and series read in initData go back with the model, so the caller gets
                // all three levels from this one result.
                setResult(23, data);
                finish();
            }
        });
        ((SelectedCarSubChildPresenter) mPresenter).getCarListSubChild(mBrand, mSeries);
    }

    @Override
    public void onGetCarSubChildList(List<CarDetail> carList) {
        // mCarList and names are filled together, one name per CarDetail, so row i means
        // mCarList.get(i). A repeat callback replaces the earlier models, and a null list leaves
        // both lists empty and the picker blank.
        mCarList.clear();
        List<String> names = new ArrayList<>();
        if (carList != null) {
            mCarList.addAll(carList);
            for (CarDetail car : carList) {
                names.add(car.getName());
            }
        }
        mListView.setAdapter(new ArrayAdapter<>(this, R.layout.item_selected_text, names));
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
    public void showProgressDialog() {
        // Created on first use and reused; until then dismissProgressDialog does nothing.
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
