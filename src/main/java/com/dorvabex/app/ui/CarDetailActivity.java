/*
 * Hosts a two-tab car detail screen: a CarInfoFragment and a CheckFragment are both added to the
 * one content container, and tabs switch by hiding one and showing the other. A tab click also
 * recolors three label TextViews and three underline views, so the chosen pair uses origren_color
 * and the others black. The activity implements CarDetailContract.View so the CarDetailPresenter
 * made in onCreate can report back through the callbacks at the bottom; onGetBaseInfo caches its
 * JSON for the kanjia dialog and forwards it to both fragments. The kanjia and appoiment buttons
 * open LoginActivity when no user is set, and otherwise read the "id" extra of the launching
 * intent.
 */
package com.dorvabex.app.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.framwork.utils.ActivityUtil;
import com.base.framwork.utils.StringUtils;
import com.base.framwork.utils.ToastUtil;
import com.dorvabex.app.R;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.contract.CarDetailContract;
import com.dorvabex.app.presenter.CarDetailPresenter;
import com.dorvabex.app.ui.fragment.CarInfoFragment;
import com.dorvabex.app.ui.fragment.CheckFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class CarDetailActivity extends FragmentActivity implements CarDetailContract.View{


    @BindView(R.id.title)
    TextView mTxTitle;// 标题名

    @BindView(R.id.baseinfo)
    TextView baseinfo;

    @BindView(R.id.bottom5)
    View bottom5;

    @BindView(R.id.paramsset)
    TextView paramsset;

    @BindView(R.id.bottom6)
    View bottom6;

    @BindView(R.id.checkreport)
    TextView checkreport;

    @BindView(R.id.bottom7)
    View bottom7;

    @BindView(R.id.content)
    FrameLayout content;

    @BindView(R.id.kanjia)
    TextView kanjia;

    @BindView(R.id.appoiment)
    TextView appoiment;


    private FragmentManager mFragmentManager;
    private CarInfoFragment mCarInfoFragment;
    private CheckFragment mCheckFragment;
    private ProgressDialog mProgressDialog;
    /**
     * Only ever 0 (base info) or 2 (check report); the paramsset tab never changes it because that
     * tab only shows a toast.
     */
    private int mCurIndex=0;// 当前页
    /**
     * Last JSON passed to onGetBaseInfo; while it is null, the kanjia dialog leaves the original
     * price line unset.
     */
    private JSONObject mBaseInfo;


    public CarDetailPresenter mPresenter;

    /**
     * Holds the most recent kanjia dialog so onKanJiaSuccess can close it; each kanjia() call
     * replaces it.
     */
    private AlertDialog dialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carlist_detail);
        // Binding has to happen before initData, which sets text and colors on the bound views;
        // those fields are null until then.
        ButterKnife.bind(this);
        mPresenter = new CarDetailPresenter(this);
        initData();

    }

    /**
     * 初始化数据
     */
    public void initData() {
        mTxTitle.setText("车辆详情");

        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();


        // Both fragments are created here and kept in fields so that onChangeTab and the presenter
        // callbacks can reach them later.
        mCarInfoFragment = CarInfoFragment.newInstance();
        mCheckFragment = CheckFragment.newInstance();

        // On a fresh activity mCurIndex is 0, so case 0 runs and base info is painted as selected;
        // case 2 only applies if the field were already 2 before this call.
        switch (mCurIndex) {
            case 0:
                baseinfo.setTextColor(getResources().getColor(R.color.origren_color));
                paramsset.setTextColor(getResources().getColor(R.color.black));
                checkreport.setTextColor(getResources().getColor(R.color.black));
                bottom5.setBackgroundColor(getResources().getColor(R.color.origren_color));
                bottom6.setBackgroundColor(getResources().getColor(R.color.black));
                bottom7.setBackgroundColor(getResources().getColor(R.color.black));
                break;
            case 2:
                checkreport.setTextColor(getResources().getColor(R.color.origren_color));
                paramsset.setTextColor(getResources().getColor(R.color.black));
                baseinfo.setTextColor(getResources().getColor(R.color.black));
                bottom7.setBackgroundColor(getResources().getColor(R.color.origren_color));
                bottom6.setBackgroundColor(getResources().getColor(R.color.black));
                bottom5.setBackgroundColor(getResources().getColor(R.color.black));
                break;
            default:
                break;
        }
        // Both fragments share the content container and are told apart by tag; both are visible
        // until the onChangeTab call below hides the check fragment.
        mTransaction.add(R.id.content, mCarInfoFragment, "baseinfo");
        mTransaction.add(R.id.content, mCheckFragment, "checkreport");
        mTransaction.commit();
        // Always starts on base info, whatever mCurIndex selected above.
        onChangeTab("baseinfo");
    }

    /**
     * 选择Tab
     *
     * @param tag
     */
    public void onChangeTab(String tag) {
        // A tag other than "baseinfo" or "checkreport" leads to no hide or show, but the empty
        // transaction is still pushed onto the back stack.
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
        if (tag.equals("baseinfo")) {
            mTransaction.hide(mCheckFragment);
            mTransaction.show(mCarInfoFragment);
        } else if (tag.equals("checkreport")) {
            mTransaction.hide(mCarInfoFragment);
            mTransaction.show(mCheckFragment);
        }
        mTransaction.addToBackStack("");
        // The state-loss variant lets a switch go through even after the activity state has been
        // saved; if the state is then restored, that switch is not kept.
        mTransaction.commitAllowingStateLoss();
    }

    public void change(String tag){
        // Switches to whichever fragment the tag names, but the colors below always mark the check
        // report tab as selected, and mCurIndex is not updated.
        onChangeTab(tag);
        checkreport.setTextColor(getResources().getColor(R.color.origren_color));
        paramsset.setTextColor(getResources().getColor(R.color.black));
        baseinfo.setTextColor(getResources().getColor(R.color.black));
        bottom7.setBackgroundColor(getResources().getColor(R.color.origren_color));
        bottom6.setBackgroundColor(getResources().getColor(R.color.black));
        bottom5.setBackgroundColor(getResources().getColor(R.color.black));
    }

    @Override
    public void onBackPressed() {
        // finish() is called directly, so back presses close the screen rather than pop the
        // entries that onChangeTab pushed.
        finish();
    }

    /**
     * CarDetailActivity_ViewBinding attaches this method to all six ids through debouncing
     * listeners.
     */
    @OnClick({R.id.backview,R.id.baseinfo,R.id.paramsset,R.id.checkreport,R.id.kanjia,R.id.appoiment})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.baseinfo:
                mCurIndex = 0;
                onChangeTab("baseinfo");
                baseinfo.setTextColor(getResources().getColor(R.color.origren_color));
                paramsset.setTextColor(getResources().getColor(R.color.black));
                checkreport.setTextColor(getResources().getColor(R.color.black));
                bottom5.setBackgroundColor(getResources().getColor(R.color.origren_color));
                bottom6.setBackgroundColor(getResources().getColor(R.color.black));
                bottom7.setBackgroundColor(getResources().getColor(R.color.black));
                break;
            case R.id.paramsset:
                ToastUtil.showToast(this, "功能建设中...");
                break;
            case R.id.checkreport:
                mCurIndex = 2;
                onChangeTab("checkreport");
                checkreport.setTextColor(getResources().getColor(R.color.origren_color));
                paramsset.setTextColor(getResources().getColor(R.color.black));
                baseinfo.setTextColor(getResources().getColor(R.color.black));
                bottom7.setBackgroundColor(getResources().getColor(R.color.origren_color));
                bottom6.setBackgroundColor(getResources().getColor(R.color.black));
                bottom5.setBackgroundColor(getResources().getColor(R.color.black));
                break;
            case R.id.kanjia:
                // With no current user, the login screen opens and no dialog is shown.
                if(YukeApplication.mApp.getmUser() == null){
                    ActivityUtil.AccordingToActivity(this,LoginActivity.class);
                }else {
                    kanjia();
                }
                break;
            case R.id.appoiment:
                if(YukeApplication.mApp.getmUser() == null){
                    ActivityUtil.AccordingToActivity(this,LoginActivity.class);
                }else {
                    Bundle bundle = new Bundle();
                    // Requires the launching intent to carry extras; the id is passed along
                    // unchanged to AppoimentActivity.
                    bundle.putString("id", getIntent().getExtras().getString("id"));
                    ActivityUtil.AccordingToActivity(this,AppoimentActivity.class,bundle);
                }
                break;
            case R.id.backview:
                finish();
                break;

        }
    }

    private void kanjia(){
        // A new dialog and layout are built on every call, so the price field starts empty each
        // time.
        dialog = new AlertDialog.Builder(this).create();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_kanjia,null,false);
        final EditText edit = (EditText)view.findViewById(R.id.price);
        TextView newPrice = (TextView)view.findViewById(R.id.newprice);
        if(mBaseInfo!=null){
            String nowPrice = "";
            try {
                // An empty price is shown as "0"; if the key is missing, JSONException is caught
                // and nowPrice stays "", so the line reads the label with an empty value.
                if(StringUtils.isEmpty(mBaseInfo.getString("nowprice")))
                    nowPrice = "0";
                else
                    nowPrice = mBaseInfo.getString("nowprice");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Drops the part after the first dot: "12.50" splits into "12" and "50", so the text
            // shows 12 followed by the unit.
            newPrice.setText("原价:" + nowPrice.split("\\.")[0] + "万");
        }
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the intent's id and the raw field text to the presenter; the dialog stays
                // open until onKanJiaSuccess dismisses it.
                mPresenter.kanjia(getIntent().getExtras().getString("id"),edit.getText().toString());
            }
        });
        // Zero spacing places the inflated layout flush with the dialog edges.
        dialog.setView(view,0,0,0,0);
        dialog.show();
    }

    @Override
    public void showProgressDialog() {
        // Created once on first use and reused afterwards, so repeated calls show the same dialog.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("正在加载...");
        }

        mProgressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        // Does nothing if showProgressDialog has never run.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onGetBaseInfo(JSONObject object) {
        mBaseInfo = object;
        // The null checks cover calls that arrive before initData has created the fragments.
        if(mCarInfoFragment!=null){
            mCarInfoFragment.onGetData(object);
        }
        if(mCheckFragment!=null)
            mCheckFragment.onGetData(object);
    }

    @Override
    public void onGetSuggestion(JSONObject object) {
        // Suggestions go only to the info fragment; the check fragment does not receive them.
        if(mCarInfoFragment!=null){
            mCarInfoFragment.onGetSuggestion(object);
        }
    }

    @Override
    public void onKanJiaSuccess() {
        if(dialog!=null)
            dialog.dismiss();
    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this,msg);
    }

    public void enableBtn(boolean enabled){
        // Enabled and clickable are set together, so a disabled kanjia button also ignores clicks.
        kanjia.setEnabled(enabled);
        kanjia.setClickable(enabled);
    }
}
