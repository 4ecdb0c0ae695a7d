/*
 * Loads every car brand and shows it as a pinyin-sorted list with a letter side bar, plus a name
 * search that narrows the list. The brands from onGetCarList become mBrandList. showBrands copies
 * a list into mShowList and builds a fresh adapter, so taps, letter jumps and searches all work on
 * what is shown now. A tap goes through onBrandSelected, which either returns the brand or opens
 * the series picker, and onActivityResult forwards a finished series and model pick.
 */
package com.dorvabex.app.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.framwork.utils.ActivityUtil;
import com.base.framwork.utils.ToastUtil;
import com.base.framwork.widget.scroll.pinyinsort.Address;
import com.base.framwork.widget.scroll.pinyinsort.AddressAdapter;
import com.base.framwork.widget.scroll.pinyinsort.HanziToPinyin;
import com.base.framwork.widget.scroll.pinyinsort.SideBar;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.SelectedCarContract;
import com.dorvabex.app.presenter.SelectedCarPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Brand picker, sorted by pinyin with a letter strip and a name search. With the extra "flag" =
 * "1" the brand alone goes back (result code 768, "name"); otherwise series and model are picked
 * next and their answer (result code 23: "name", "sub", "child") is passed on to the caller.
 */
public class SelectedLogoActivity extends BaseActivity implements SelectedCarContract.View, SideBar.OnTouchingLetterChangedListener {

    @BindView(R.id.title)
    TextView mTxTitle;
    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.school_friend_sidrbar)
    SideBar mSideBar;
    @BindView(R.id.search)
    EditText mSearchView;
    @BindView(R.id.searchBtn)
    ImageView mSearchBtn;

    private ProgressDialog mProgressDialog;
    /**
     * Every brand.
     */
    private final List<Address> mBrandList = new ArrayList<>();
    /**
     * The brands the list shows now (all, or those matching the search); the adapter sorts it by
     * pinyin in place, so a row's position indexes it.
     */
    private final List<Address> mShowList = new ArrayList<>();
    private AddressAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so it exists for anything BaseActivity's setup runs; initData
        // casts it to SelectedCarPresenter.
        mPresenter = new SelectedCarPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        mTxTitle.setText("请选择品牌");
        mSideBar.setOnTouchingLetterChangedListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from mShowList, not mBrandList, because after a search the row positions
                // refer to the filtered list.
                onBrandSelected(mShowList.get(position).getName());
            }
        });
        ((SelectedCarPresenter) mPresenter).getCarList();
    }

    private void onBrandSelected(String brand) {
        // Comparing from the literal makes a missing flag extra count as not "1" instead of
        // throwing.
        if ("1".equals(getIntent().getStringExtra("flag"))) {
            Intent data = new Intent();
            data.putExtra("name", brand);
            setResult(768, data);
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("name", brand);
            ActivityUtil.AccordingToActivity(this, SelectedCarSubActivity.class, bundle, 19);
        }
    }

    @Override
    public void onGetCarList(List<String> carList) {
        // Each brand is stored with its pinyin, computed once here; a repeat call replaces the
        // brands, and a null list leaves the picker empty.
        mBrandList.clear();
        if (carList != null) {
            for (String brand : carList) {
                Address address = new Address();
                address.setName(brand);
                address.setPinyin(HanziToPinyin.getPinYin(brand));
                mBrandList.add(address);
            }
        }
        showBrands(mBrandList);
    }

    private void showBrands(List<Address> list) {
        // mShowList is refilled rather than replaced, so the final field stays the list the click
        // handler reads; a new adapter is made on every call.
        mShowList.clear();
        mShowList.addAll(list);
        mAdapter = new AddressAdapter(mListView, mShowList);
        mListView.setAdapter(mAdapter);
    }

    @OnClick({R.id.searchBtn, R.id.backview})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchBtn:
                // The search keeps brands whose name contains the trimmed key, matched by case,
                // and always runs over every brand, so a new search never builds on an earlier
                // result. Example: key "ab" keeps "Xabc" but not "XAbc". An empty key matches
                // every name and so restores the full list.
                String key = mSearchView.getText().toString().trim();
                List<Address> found = new ArrayList<>();
                for (Address address : mBrandList) {
                    if (address.getName().contains(key)) {
                        found.add(address);
                    }
                }
                showBrands(found);
                break;
            case R.id.backview:
                finish();
                break;
        }
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // Before any brands arrive mAdapter is null and position stays 0, so a letter touch
        // scrolls to the top.
        int position = 0;
        if (mAdapter != null) {
            position = mAdapter.getPositionForSection(s.charAt(0));
        }
        // -1 means the adapter found no row for that letter; then only the # entry jumps to the
        // top, and any other letter leaves the list where it is.
        if (position != -1) {
            mListView.setSelection(position);
        } else if (s.contains("#")) {
            mListView.setSelection(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, including a back press in the series picker, keeps this screen
        // open.
        if (resultCode == 23) {
            setResult(23, data);
            finish();
        }
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_selected_logo;
    }

    @Override
    public void showProgressDialog() {
        // One dialog, made on first use and reused after that.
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
