/*
 * Shows the user's wallet summary of points, cash, bank card count and coupon count, and routes
 * taps to the related screens. onResume asks MyAccountPresenter for the account each time the
 * screen comes to the front, and the presenter calls back onGetData to fill the four bound text
 * views. The progress dialog methods and alertMsg are the presenter's hooks for loading state and
 * messages. Tapping the manager entry first asks the presenter for the pay-password state, and
 * onSetPayState then either opens PayPwdPopWindows to set a password or opens PayManagerActivity.
 * The popup sends the entered password back through the same presenter.
 */
package com.dorvabex.app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.framwork.utils.ActivityUtil;
import com.base.framwork.utils.StringUtils;
import com.base.framwork.utils.ToastUtil;
import com.jungly.gridpasswordview.GridPasswordView;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.MyAccountContract;
import com.dorvabex.app.data.model.Account;
import com.dorvabex.app.presenter.MyAccountPresenter;

/**
 *个人账户
 */
public class MyAcountActivity extends BaseActivity implements MyAccountContract.View{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so mPresenter is already set while the base class's
        // onCreate runs; the casts below assume it holds a MyAccountPresenter.
        mPresenter=new MyAccountPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
      mTxTitle.setText("我的钱包");
    }


    @Override
    protected void onResume() {
        // Fetching here rather than in initData reloads the figures each time the user comes back
        // from one of the screens opened below.
        super.onResume();
        ((MyAccountPresenter)mPresenter).getMyAcoount();
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_my_account;
    }


    @Override
    public void onGetData(Account body) {
        // A null account leaves the four values as they were; an empty field shows as 0, so a cash
        // of "" reads 0元 while "12.5" reads 12.5元.
        if(body!=null){
            mTxJifen.setText((StringUtils.isEmpty(body.getCurrentScore())?"0":body.getCurrentScore())+"分");
            mTxMoney.setText((StringUtils.isEmpty(body.getCash())?"0":body.getCash())+"元");
            mTxMycard.setText((StringUtils.isEmpty(body.getBankCard())?"0":body.getBankCard())+"张");
            mTxSale.setText((StringUtils.isEmpty(body.getCoupon())?"0":body.getCoupon())+"张");
        }

    }

    @BindView(R.id.title)
    TextView mTxTitle;
    @BindView(R.id.myjifen)
    TextView mTxJifen;
    @BindView(R.id.mymoney)
    TextView mTxMoney;
    @BindView(R.id.mycard)
    TextView mTxMycard;
    @BindView(R.id.mysale)
    TextView mTxSale;

    /**
     * One handler for seven views, chosen by id; the manager entry does not navigate directly but
     * waits for the presenter's answer in onSetPayState.
     */
    @OnClick(value = {R.id.costsale,R.id.sale,R.id.jifen,R.id.cash,R.id.card,R.id.manager,R.id.backview})
    public void onClick(View view)
    {
        switch (view.getId()){
            case R.id.backview:
                finish();
                break;
            case R.id.manager:
                ((MyAccountPresenter)mPresenter).queryPayState();
                break;
            case R.id.card:
                gotoCardActivity();
                break;
            case R.id.cash:
                gotoMoneyActivity();
                break;
            case R.id.sale:
                gotoSaleCodeActivity();
                break;
            case R.id.costsale:
                gotoGetSaleCodeActivity();
                break;
            case R.id.jifen:
                gotoJifenActivity();
                break;
        }
    }
    /**
     * Created on first use and then reused, so repeated loads show the same dialog rather than new
     * ones.
     */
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
    public void gotoGetSaleCodeActivity() {
        ActivityUtil.AccordingToActivity(this,SaleCodeActivity.class);
    }

    @Override
    public void gotoSaleCodeActivity() {
        ActivityUtil.AccordingToActivity(this,SaleQuanActivity.class);
    }

    @Override
    public void gotoJifenActivity() {
        ActivityUtil.AccordingToActivity(this,JiFenActivity.class);
    }

    @Override
    public void gotoMoneyActivity() {
        ActivityUtil.AccordingToActivity(this, MoneyActivity.class);
    }

    @Override
    public void gotoCardActivity() {
        ActivityUtil.AccordingToActivity(this, MyCardActivity.class);
    }
    @Override
    public void gotoPayManagerActivity() {
        ActivityUtil.AccordingToActivity(this, PayManagerActivity.class);
    }

    /**
     * Receives the result of queryPayState: 0 opens the popup to set a pay password, 1 opens
     * PayManagerActivity, and any other value does nothing. The popup shows itself from its
     * constructor, so creating it is enough; mTxJifen only supplies a view in this window to
     * anchor it.
     */
    @Override
    public void onSetPayState(int body) {
        switch (body){
            case 0:
               new PayPwdPopWindows(this,mTxJifen,mTxJifen);
               break;
            case 1:
                gotoPayManagerActivity();
                break;
        }
    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this,msg);
    }


    /**
     *
     *popwindows 设置Pwd页面
     */
    public  class PayPwdPopWindows extends PopupWindow {

        public PayPwdPopWindows(Context mContext, View parent, View iv){

            View view = View.inflate(mContext, R.layout.popwindow_set_paypwd, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.sp_fade_ins));
            final RelativeLayout ll_popup = (RelativeLayout) view.findViewById(R.id.ll_popup);
            // The outer view fades in while the inner ll_popup panel slides in from the bottom,
            // two separate animations on nested views.
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.sp_push_bottom_in_2));

            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Focusable so the password grid inside can take keyboard input.
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);

            // update applies the size and focus settings to the window now showing.
            showAtLocation(iv, Gravity.BOTTOM, 0, 0);
            update();

            final GridPasswordView pwdView=(GridPasswordView)view.findViewById(R.id.pwdview);
            TextView btnCommit = (TextView) view.findViewById(R.id.commit);
            btnCommit.setOnClickListener(new View.OnClickListener() {
                // Hands the grid's current text from getPassWord to the outer activity's
                // presenter, then closes the popup; the inner class is non-static so it can reach
                // mPresenter.
                public void onClick(View v) {
                    ((MyAccountPresenter)mPresenter).setPayPwd(pwdView.getPassWord());
                    dismiss();
                }
            });

            TextView btnCancel = (TextView) view.findViewById(R.id.cancel);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}
