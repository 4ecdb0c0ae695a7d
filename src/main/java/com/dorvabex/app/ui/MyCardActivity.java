/*
 * Lists the user's bank cards and offers a way to add one. onResume asks MyCardPresenter for the
 * card list each time the screen shows, and the presenter answers through onGetCardList, which
 * rebuilds the CardAdapter with an extra trailing item. Tapping that last row opens
 * AddCardActivity, so coming back from it triggers a fresh load. The progress dialog methods and
 * alertMsg are the presenter's hooks for loading state and messages.
 */
package com.dorvabex.app.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.framwork.utils.ActivityUtil;
import com.base.framwork.utils.ToastUtil;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.MyCardContract;
import com.dorvabex.app.data.adapter.CardAdapter;
import com.dorvabex.app.data.model.Card;
import com.dorvabex.app.presenter.MyCardPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的银行卡页面
 */
public class MyCardActivity extends BaseActivity implements MyCardContract.View{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter=new MyCardPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @BindView(R.id.title)
    TextView mTxTitle;
    @BindView(R.id.listview)
    ListView mListView;

    @OnClick(R.id.backview)
    public void onClick(View view)
    {
        switch (view.getId()){
            case R.id.backview:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
    mTxTitle.setText("我的银行卡");
    }
    private CardAdapter mAdapter;
    @Override
    protected void onResume() {
        super.onResume();
        ((MyCardPresenter)mPresenter).getCardList();
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_my_card;
    }
    ProgressDialog mProgressDialog;
    @Override
    public void showProgressDialog() {
        if(mProgressDialog==null){
            mProgressDialog=new ProgressDialog(this);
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
    public void onGetCardList(List<Card> body) {
        // A null list becomes a new empty one; otherwise the list passed in receives the extra
        // item itself, not a copy.
        final List<Card> data = body==null?new ArrayList<Card>():body;
        // 末尾追加一项作为"添加银行卡"入口
        data.add(new Card());
        // A new adapter on every response replaces the old rows rather than adding to them.
        mAdapter=new CardAdapter(data,this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the trailing item reacts: with two cards the list holds three entries and
                // position 2 opens AddCardActivity, and with no cards position 0 does. The
                // ListView has no header, so positions match list indexes.
                if(position==data.size()-1){
                 ActivityUtil.AccordingToActivity(MyCardActivity.this, AddCardActivity.class);
                }
            }
        });
    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this,msg);
    }
}
