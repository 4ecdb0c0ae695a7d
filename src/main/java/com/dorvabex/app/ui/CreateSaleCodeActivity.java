/*
 * Collects the fields of a new sale code on one form and submits them through GenSalePresenter,
 * which reports back through the GenSaleContract.View callbacks implemented here. Three fields,
 * user_type, service_only and paytype_only, are filled only by picking from a bottom wheel popup
 * built from a Contans string array; the rest are typed. Pressing the menu button reads every
 * field as text and passes ten of them to genSaleCode in one call. The presenter drives the
 * progress dialog and messages, and on success the screen hands the entered code back to its
 * caller and closes.
 */
package com.dorvabex.app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.framwork.utils.ToastUtil;
import com.base.framwork.widget.scroll.wheelview.WheelView;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.GenSaleContract;
import com.dorvabex.app.presenter.GenSalePresenter;
import com.dorvabex.app.util.Contans;

import java.util.Arrays;

import org.json.JSONObject;

public class CreateSaleCodeActivity extends BaseActivity implements GenSaleContract.View{

    @BindView(R.id.title)
    TextView mTxTitle;
    @BindView(R.id.menu)
    TextView  mTxMenu;
    /**
     * Created lazily on the first showProgressDialog call and reused afterwards; it stays null
     * until then, which is why dismissProgressDialog checks it.
     */
    private ProgressDialog mProgressDialog;

    @BindView(R.id.shopname)
    EditText shopname;

    @BindView(R.id.saletitle)
    EditText saletitle;

    @BindView(R.id.salecode)
    EditText salecode;//生成优惠码

    @BindView(R.id.input_sale_money)
    EditText input_sale_money;//优惠金额

    @BindView(R.id.range)
    TextView range;//范围

    @BindView(R.id.input_enable_date)
    EditText input_enable_date;//输入有效天数

    @BindView(R.id.sale_enable_date)
    EditText sale_enable_date;//优惠券有效期

    @BindView(R.id.use_only_money)
    EditText use_only_money;//订单满多少

    @BindView(R.id.user_type)
    TextView user_type;//全体有效老用户

    @BindView(R.id.service_only)
    TextView service_only;//车品店有效;

    @BindView(R.id.paytype_only)
    TextView paytype_only;//只限刷卡支付;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate, so mPresenter is already set for any
        // base-class step during creation, and the menu case in onClick can cast it to
        // GenSalePresenter.
        mPresenter = new GenSalePresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        mTxTitle.setText("创建优惠码");
        // The menu view doubles as the submit button, handled by the R.id.menu case in onClick.
        mTxMenu.setText("确定");
        mTxMenu.setVisibility(View.VISIBLE);
    }

    /**
     * One handler serves all five ids, wired by the generated binding with debounced listeners;
     * each picker case anchors its popup on the clicked field's own view.
     */
    @OnClick({R.id.user_type,R.id.service_only,R.id.paytype_only,R.id.backview,R.id.menu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_type:
                   new PopupWindows(CreateSaleCodeActivity.this, user_type,user_type);
                break;
            case R.id.service_only:
                new ServicePopWindow(CreateSaleCodeActivity.this, service_only,service_only);
                break;
            case R.id.paytype_only:
                new PayTypePopwindow(CreateSaleCodeActivity.this, paytype_only,paytype_only);
                break;

            case R.id.backview:
                finish();
                break;

            // Argument order must match genSaleCode's parameters: saletitle, sale_enable_date,
            // user_type, paytype_only, service_only, use_only_money, input_sale_money, shopname,
            // salecode, input_enable_date. Nothing is checked here, so an empty field goes through
            // as an empty string.
            case R.id.menu:
                ((GenSalePresenter)mPresenter).genSaleCode(saletitle.getText().toString(),sale_enable_date.getText().toString(),
                        user_type.getText().toString(),paytype_only.getText().toString(),
                        service_only.getText().toString(),use_only_money.getText().toString(),
                        input_sale_money.getText().toString(),shopname.getText().toString(),
                        salecode.getText().toString(),input_enable_date.getText().toString());
                break;
        }
    }

    /**
     * Full-screen bottom picker for the user_type field. ServicePopWindow and PayTypePopwindow
     * repeat the same steps with a different item array and target field, so a change to one of
     * the three usually belongs in all of them.
     */
    public class PopupWindows extends PopupWindow {
        public PopupWindows(Context mContext, View parent, View iv) {

            // The layout is inflated without a parent, then both the whole view and its inner
            // ll_popup panel get their entry animations before the window is shown.
            View view = LayoutInflater.from(CreateSaleCodeActivity.this)
                    .inflate(R.layout.popwindow_gonglve_type, null, false);
            view.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.sp_fade_ins));
            LinearLayout ll_popup = (LinearLayout) view
                    .findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.sp_push_bottom_in_2));

            // Matching both dimensions makes the window span the whole screen, with the visible
            // panel placed by the inflated layout.
            setWidth(LayoutParams.MATCH_PARENT);
            setHeight(LayoutParams.MATCH_PARENT);
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            // Gravity.BOTTOM with zero offsets anchors the popup to the bottom of the window that
            // holds iv.
            showAtLocation(iv, Gravity.BOTTOM, 0, 0);
            update();
            final WheelView wheelView = (WheelView)view.findViewById(R.id.wview);
            wheelView.setOffset(2);
            wheelView.setItems(Arrays.asList(Contans.USER_TYPE));
            // With selection 0 the wheel starts on the first entry, so committing without
            // scrolling picks that entry.
            wheelView.setSeletion(0);
            TextView btnCommit = (TextView) view
                    .findViewById(R.id.commit);
            btnCommit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Writes to the activity's user_type field directly, not to the iv argument;
                    // the menu handler later sends this text unchanged.
                    user_type.setText(wheelView.getSeletedItem());
                    dismiss();
                }
            });
            TextView cancel = (TextView) view.findViewById(R.id.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {


                    // Cancel leaves the field's current text as it was.
                    dismiss();
                }
            });
        }

    }


    /**
     * Same picker as PopupWindows, filled from Contans.SERVICE_ONLY and writing the chosen entry
     * into service_only.
     */
    public class ServicePopWindow extends PopupWindow {
        public ServicePopWindow(Context mContext, View parent, View iv) {

            View view = LayoutInflater.from(CreateSaleCodeActivity.this)
                    .inflate(R.layout.popwindow_gonglve_type, null, false);
            view.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.sp_fade_ins));
            LinearLayout ll_popup = (LinearLayout) view
                    .findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.sp_push_bottom_in_2));

            setWidth(LayoutParams.MATCH_PARENT);
            setHeight(LayoutParams.MATCH_PARENT);
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            showAtLocation(iv, Gravity.BOTTOM, 0, 0);
            update();
            final WheelView wheelView = (WheelView)view.findViewById(R.id.wview);
            wheelView.setOffset(2);
            wheelView.setItems(Arrays.asList(Contans.SERVICE_ONLY));
            wheelView.setSeletion(0);
            TextView btnCommit = (TextView) view
                    .findViewById(R.id.commit);
            btnCommit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    service_only.setText(wheelView.getSeletedItem());
                    dismiss();
                }
            });
            TextView cancel = (TextView) view.findViewById(R.id.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {


                    dismiss();
                }
            });
        }

    }

    /**
     * Same picker again, filled from Contans.PAYTYPE_ONLY; its commit sets paytype_only.
     */
    public class PayTypePopwindow extends PopupWindow {
        public PayTypePopwindow(Context mContext, View parent, View iv) {

            View view = LayoutInflater.from(CreateSaleCodeActivity.this)
                    .inflate(R.layout.popwindow_gonglve_type, null, false);
            view.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.sp_fade_ins));
            LinearLayout ll_popup = (LinearLayout) view
                    .findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.sp_push_bottom_in_2));

            setWidth(LayoutParams.MATCH_PARENT);
            setHeight(LayoutParams.MATCH_PARENT);
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            showAtLocation(iv, Gravity.BOTTOM, 0, 0);
            update();
            final WheelView wheelView = (WheelView)view.findViewById(R.id.wview);
            wheelView.setOffset(2);
            wheelView.setItems(Arrays.asList(Contans.PAYTYPE_ONLY));
            wheelView.setSeletion(0);
            TextView btnCommit = (TextView) view
                    .findViewById(R.id.commit);
            btnCommit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    paytype_only.setText(wheelView.getSeletedItem());
                    dismiss();
                }
            });
            TextView cancel = (TextView) view.findViewById(R.id.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {


                    dismiss();
                }
            });
        }

    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_create_sale_code;
    }

    @Override
    public void showProgressDialog() {
        // Reuses one dialog across calls, so repeated shows do not stack new dialogs.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("正在加载...");
        }
        mProgressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        // Covers a dismissal requested before any dialog was ever shown.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(JSONObject obj) {
        // The result goes back on the intent that started this screen, with the extra "code"
        // holding the typed salecode text rather than anything from obj; the caller must check for
        // result code 256.
        Intent i = getIntent();
        i.putExtra("code",salecode.getText().toString());
        setResult(256,i);
        finish();
    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this,msg);
    }
}
