/*
 * Runs the app's four-tab home screen and acts as the presenter's view. The bottom bar swaps
 * fragments into R.id.content through onChangeTab, which finds or creates each fragment by the
 * tags "index", "car", "service" and "mine". Data the presenter loads is passed on to whichever
 * fragment reference is held, so a result arriving before its fragment exists is dropped. The
 * camera icon and the third tab first check for a logged-in user. Photo flows go through a popup,
 * the camera or a gallery picker, then an optional clip step, and end either in SendNewsActivity
 * or in an upload, depending on pickMode.
 */
package com.dorvabex.app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.framwork.utils.ActivityUtil;
import com.base.framwork.utils.LBSUtils;
import com.base.framwork.utils.ToastUtil;
import com.base.framwork.widget.photo.clipview.rectclip.ClipPhotoActivity;
import com.base.framwork.widget.photo.selectpic.PhotoChooseActivity;
import com.base.framwork.widget.scroll.pinyinsort.Address;
import com.dorvabex.app.R;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.contract.MainContract;
import com.dorvabex.app.data.model.BaseInfo;
import com.dorvabex.app.data.model.Car;
import com.dorvabex.app.data.model.Friend;
import com.dorvabex.app.data.model.News;
import com.dorvabex.app.data.model.Notice;
import com.dorvabex.app.data.model.Shop;
import com.dorvabex.app.data.model.Suggestion;
import com.dorvabex.app.data.model.UserInfo;
import com.dorvabex.app.presenter.MainPresenter;
import com.dorvabex.app.ui.fragment.Fragment1;
import com.dorvabex.app.ui.fragment.Fragment2;
import com.dorvabex.app.ui.fragment.Fragment3;
import com.dorvabex.app.ui.fragment.Fragment4;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Views and fragment references are fields shared by every handler below. The three fragment
 * fields that onChangeTab fills stay null until their tab is first created.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener ,MainContract.View{
    /**
     * Filled by ButterKnife.bind in onCreate, so they must not be used earlier. Every tab switch
     * gives exactly one icon its selected drawable and the nav_bg colour, and gives the other
     * three their normal drawables and the grey #929292 text.
     */
    @BindView(R.id.index_icon) ImageView mImgIndex;
    @BindView(R.id.car_icon) ImageView mImgCar;
    @BindView(R.id.service_icon) ImageView mImgService;
    @BindView(R.id.mine_icon) ImageView mImgMine;
    @BindView(R.id.index_text) TextView mTxIndex;
    @BindView(R.id.car_text) TextView mTxCar;
    @BindView(R.id.service_text) TextView mTxService;
    @BindView(R.id.mine_text) TextView mTxMine;
    @BindView(R.id.camera) ImageView mImgCamera;

    /**
     * mFragment1 is assigned only by initData. onChangeTab stores the Fragment2 to Fragment4
     * instances it creates or finds, but not Fragment1.
     */
    private Fragment1 mFragment1;
    private Fragment2 mFragment2;
    private Fragment3 mFragment3;
    private Fragment4 mFragment4;
    private FragmentManager mFragmentManager;
    /**
     * Ranges over 0 to 3, matching page_one to page_four. It is saved across recreation and is
     * used as an index into the tabs array in onRestoreInstanceState, so any other value would
     * throw there.
     */
    private int mCurIndex = 0;

    /**
     * Requests made through it come back through the MainContract.View methods below, such as
     * onGetCarListSuccess and onGetShopList.
     */
    public MainPresenter mMainPresenter;
    /**
     * Created on the first showProgressDialog call and reused after that.
     */
    private ProgressDialog mPdialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate, where the fragments of a recreated activity come back
        // and take it.
        mMainPresenter = new MainPresenter(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_demo);
        // Must follow setContentView, because binding looks the ids up in the inflated layout.
        // initData comes next because it already styles the bound tab views.
        ButterKnife.bind(this);
        initData();
        // All four tab containers and the camera icon share the onClick below, which branches on
        // the view id.
        findViewById(R.id.page_one).setOnClickListener(this);
        findViewById(R.id.page_two).setOnClickListener(this);
        findViewById(R.id.page_three).setOnClickListener(this);
        findViewById(R.id.page_four).setOnClickListener(this);
        findViewById(R.id.camera).setOnClickListener(this);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mCurIndex = savedInstanceState.getInt("index");
        // The system may destroy this screen while the camera is open; path comes back with it.
        path = savedInstanceState.getString("path");
        // initData has shown the home tab; the tab selected before is shown again as its tap does.
        int[] tabs = {R.id.page_one, R.id.page_two, R.id.page_three, R.id.page_four};
        // The tab is reselected through onClick, with its side effects. For example, a saved index
        // of 1 picks page_two, which also sets Fragment2 back to page 0 and reloads its list
        // through getCarListBySort.
        onClick(findViewById(tabs[mCurIndex]));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the tab index and the pending camera file path survive recreation. The fragments
        // themselves are found again by tag in onChangeTab.
        outState.putInt("index", mCurIndex);
        outState.putString("path", path);
    }

    /**
     * Builds the first screen: it adds the fragment for mCurIndex under its tag and highlights
     * that tab. It is called only from onCreate, where mCurIndex still holds its initial 0, so the
     * case 0 branch is the one that runs there and adds Fragment1 as "index".
     */
    private void initData(){
        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
        switch (mCurIndex){
            case 0:
                mFragment1 = Fragment1.newInstance();
                mTransaction.add(R.id.content, mFragment1, "index");

                mImgIndex.setImageResource(R.drawable.tab_main_selected);
                mTxIndex.setTextColor(getResources().getColor(R.color.nav_bg));
                mImgCar.setImageResource(R.drawable.tab_car_normal);
                mTxCar.setTextColor(Color.parseColor("#929292"));
                mImgService.setImageResource(R.drawable.tab_service_normal);
                mTxService.setTextColor(Color.parseColor("#929292"));
                mImgMine.setImageResource(R.drawable.tab_mine_normal);
                mTxMine.setTextColor(Color.parseColor("#929292"));

                break;
            case 1:
                mFragment2 = Fragment2.newInstance();
                mTransaction.add(R.id.content, mFragment2, "car");
                mImgIndex.setImageResource(R.drawable.tab_main_normal);
                mTxIndex.setTextColor(Color.parseColor("#929292"));

                mImgCar.setImageResource(R.drawable.tab_car_selected);
                mTxCar.setTextColor(getResources().getColor(R.color.nav_bg));
                mImgService.setImageResource(R.drawable.tab_service_normal);
                mTxService.setTextColor(Color.parseColor("#929292"));
                mImgMine.setImageResource(R.drawable.tab_mine_normal);
                mTxMine.setTextColor(Color.parseColor("#929292"));
                break;
            case 2:
                mFragment3 = Fragment3.newInstance();
                mTransaction.add(R.id.content, mFragment3, "service");
                mImgIndex.setImageResource(R.drawable.tab_main_normal);
                mTxIndex.setTextColor(Color.parseColor("#929292"));
                mImgCar.setImageResource(R.drawable.tab_car_normal);
                mTxCar.setTextColor(Color.parseColor("#929292"));

                mImgService.setImageResource(R.drawable.tab_service_selected);
                mTxService.setTextColor(getResources().getColor(R.color.nav_bg));
                mImgMine.setImageResource(R.drawable.tab_mine_normal);
                mTxMine.setTextColor(Color.parseColor("#929292"));
                break;
            case 3:
                mFragment4 = Fragment4.newInstance();
                mTransaction.add(R.id.content, mFragment4, "mine");
                mImgIndex.setImageResource(R.drawable.tab_main_normal);
                mTxIndex.setTextColor(Color.parseColor("#929292"));
                mImgCar.setImageResource(R.drawable.tab_car_normal);
                mTxCar.setTextColor(Color.parseColor("#929292"));
                mImgService.setImageResource(R.drawable.tab_service_normal);
                mTxService.setTextColor(Color.parseColor("#929292"));

                mImgMine.setImageResource(R.drawable.tab_mine_selected);
                mTxMine.setTextColor(getResources().getColor(R.color.nav_bg));
                break;
        }
        mTransaction.commitAllowingStateLoss();
        // Done at once, so onChangeTab("index") below finds this fragment under its tag.
        mFragmentManager.executePendingTransactions();
        // Creating the car tab early stores mFragment2, so the screenCarBy* methods and car-list
        // callbacks have a target before the user taps that tab. Switching back to "index"
        // afterwards leaves the home fragment shown in R.id.content.
        onChangeTab("car");
        onChangeTab("index");
    }

    /**
     * Each tab branch sets mCurIndex, swaps the fragment by tag and restyles all four tabs. The
     * third tab and the camera branch first check the logged-in user. With none, they open
     * LoginActivity and change nothing else, including mCurIndex.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.page_one:
                mCurIndex = 0;
                onChangeTab("index");
                mImgIndex.setImageResource(R.drawable.tab_main_selected);
                mTxIndex.setTextColor(getResources().getColor(R.color.nav_bg));
                mImgCar.setImageResource(R.drawable.tab_car_normal);
                mTxCar.setTextColor(Color.parseColor("#929292"));
                mImgService.setImageResource(R.drawable.tab_service_normal);
                mTxService.setTextColor(Color.parseColor("#929292"));
                mImgMine.setImageResource(R.drawable.tab_mine_normal);
                mTxMine.setTextColor(Color.parseColor("#929292"));
                break;
            case R.id.page_two:
                // Null until the car fragment exists. When it does, tapping the tab restarts the
                // list at page 0 (the second argument, the same slot that getCurrentPage feeds
                // elsewhere) before the tab is shown.
                if(mFragment2!=null){
                    mFragment2.setCurrentPage(0);
                    mFragment2.getCarListBySort(0,0);
                }
                mCurIndex = 1;
                onChangeTab("car");
                mImgIndex.setImageResource(R.drawable.tab_main_normal);
                mTxIndex.setTextColor(Color.parseColor("#929292"));

                mImgCar.setImageResource(R.drawable.tab_car_selected);
                mTxCar.setTextColor(getResources().getColor(R.color.nav_bg));
                mImgService.setImageResource(R.drawable.tab_service_normal);
                mTxService.setTextColor(Color.parseColor("#929292"));
                mImgMine.setImageResource(R.drawable.tab_mine_normal);
                mTxMine.setTextColor(Color.parseColor("#929292"));
                break;
            case R.id.camera:
                if(YukeApplication.mApp.getmUser()==null) {
                    ActivityUtil.AccordingToActivity(this, LoginActivity.class);
                }else{
                    // Mode 0 sends later pick results to SendNewsActivity and lets the gallery
                    // return up to 9 pictures. The popup shows itself from its constructor, so no
                    // reference is kept.
                    pickMode = 0;
                    new CameraPopWindows(this, mImgCamera, mImgCamera);
                }
                break;

            case R.id.page_three:
                if(YukeApplication.mApp.getmUser()==null){
                    ActivityUtil.AccordingToActivity(this, LoginActivity.class);
                }else{
                    mCurIndex = 2;
                    onChangeTab("service");
                    mImgIndex.setImageResource(R.drawable.tab_main_normal);
                    mTxIndex.setTextColor(Color.parseColor("#929292"));
                    mImgCar.setImageResource(R.drawable.tab_car_normal);
                    mTxCar.setTextColor(Color.parseColor("#929292"));

                    mImgService.setImageResource(R.drawable.tab_service_selected);
                    mTxService.setTextColor(getResources().getColor(R.color.nav_bg));
                    mImgMine.setImageResource(R.drawable.tab_mine_normal);
                    mTxMine.setTextColor(Color.parseColor("#929292"));
                }

                break;
            case R.id.page_four:
                mCurIndex = 3;
                onChangeTab("mine");
                mImgIndex.setImageResource(R.drawable.tab_main_normal);
                mTxIndex.setTextColor(Color.parseColor("#929292"));
                mImgCar.setImageResource(R.drawable.tab_car_normal);
                mTxCar.setTextColor(Color.parseColor("#929292"));
                mImgService.setImageResource(R.drawable.tab_service_normal);
                mTxService.setTextColor(Color.parseColor("#929292"));

                mImgMine.setImageResource(R.drawable.tab_mine_selected);
                mTxMine.setTextColor(getResources().getColor(R.color.nav_bg));
                break;
        }
    }

    /**
     * Looks the tag up in the fragment manager. If it is absent, the matching fragment is created
     * and added under that tag, so later calls find it again. For example, the first
     * onChangeTab("service") creates Fragment3, stores it in mFragment3 and adds it under
     * "service", and a second call only finds it and replaces the container with it.
     */
    private void onChangeTab(String tag){
        Fragment mFragment = mFragmentManager.findFragmentByTag(tag);
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
        if(mFragment == null){
            switch (tag){
                case "index":
                    mFragment =  Fragment1.newInstance();
                    break;
                case "car":
                    mFragment =  Fragment2.newInstance();
                    this.mFragment2 = (Fragment2)mFragment;
                    break;
                case"service":
                    mFragment = Fragment3.newInstance();
                    this.mFragment3 = (Fragment3)mFragment;
                    break;
                case"mine":
                    mFragment = Fragment4.newInstance();
                    this.mFragment4 = (Fragment4)mFragment;
                    break;
            }
            mTransaction.add(R.id.content, mFragment, tag);
        }else if(mFragment instanceof Fragment2){
            // The fragments a recreated activity gets back are found here; results go to them.
            this.mFragment2 = (Fragment2)mFragment;
        }else if(mFragment instanceof Fragment3){
            this.mFragment3 = (Fragment3)mFragment;
        }
        // replace leaves this fragment as the only one shown in R.id.content. The other tabs'
        // fragments stay reachable through their fields and the back stack.
        mTransaction.replace(R.id.content, mFragment);
        // Each switch is pushed under an empty name. Because onBackPressed finishes the activity,
        // the back key never walks back through these entries.
        mTransaction.addToBackStack("");

        // Allows the switch even after the state has been saved, for example when it runs from
        // onActivityResult or from a restore. Any change lost that way is not retried.
        mTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // Closes the whole screen at once instead of popping the fragment back stack.
        finish();
    }

    @Override
    public void showProgressDialog() {
        // A single dialog instance is reused, so repeated show calls do not stack dialogs.
        // Dismissing before the first show does nothing.
        if(mPdialog==null){
            mPdialog = new ProgressDialog(this);
            mPdialog.setMessage("正在加载...");
        }
        mPdialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        if(mPdialog!=null){
            mPdialog.dismiss();
        }
    }

    @Override
    public void onGetCarListSuccess(List<Car> list) {
        // Each presenter callback here forwards to its fragment only if that fragment exists.
        // Otherwise the data is dropped.
        if(mFragment2!=null){
            mFragment2.onLoadData(list);
        }
    }

    @Override
    public void onGetFriendList(List<Friend> body) {
        // Friends, news, notices, suggestions, base info, user info and the service-registration
        // result all go to Fragment3.
        if(mFragment3!=null){
            mFragment3.onLoadFriend(body);
        }
    }

    @Override
    public void onGetNewsList(List<News> body) {
        if(mFragment3!=null){
            mFragment3.onLoadNews(body);
        }
    }

    @Override
    public void onGetNoticeList(List<Notice> body) {
        if(mFragment3!=null){
            mFragment3.onLoadNotice(body);
        }
    }

    @Override
    public void onGetSuggestionList(List<Suggestion> body) {
        if(mFragment3!=null){
            mFragment3.onLoadSuggestion(body);
        }
    }

    @Override
    public void onGetBaseInfo(BaseInfo body) {
        if(mFragment3!=null){
            mFragment3.onGetBaseInfo(body);
        }
    }

    @Override
    public void onGetShopList(List<Shop> list) {
        // A null or empty list only shows a toast, leaving the home fragment's current content as
        // it is.
        if(list==null||list.size()==0){
            ToastUtil.showToast(this,"当前城市暂未开通");
        }else{
            mFragment1.onGetShopList(list);
        }
    }

    @Override
    public void onGetUser(UserInfo body) {
        if(mFragment3!=null){
            mFragment3.onGetUserInfo(body);
        }
    }

    @Override
    public void onRegServiceSuccess() {
        if(mFragment3!=null){
            mFragment3.onRegServiceSuccess();
        }
    }

    @Override
    public void alertMsg(String msg) {
        // Also used by onImageFailed, so every message reaches the user as a short toast.
        ToastUtil.showToast(this,msg);
    }

    /**
     * Filters the car list by style. Like the other screenCarBy* methods, it does nothing until
     * Fragment2 exists. It brings the car tab into view when another index is current, then resets
     * paging to 0 so the filtered list starts from its first page.
     */
    public void screenCarByStyle(String condition){
        if(mFragment2!=null){
            if(mCurIndex!=1) {
                onChangeTab("car");
                mImgIndex.setImageResource(R.drawable.tab_main_normal);
                mTxIndex.setTextColor(Color.parseColor("#929292"));

                mImgCar.setImageResource(R.drawable.tab_car_selected);
                mTxCar.setTextColor(getResources().getColor(R.color.nav_bg));
                mImgService.setImageResource(R.drawable.tab_service_normal);
                mTxService.setTextColor(Color.parseColor("#929292"));
                mImgMine.setImageResource(R.drawable.tab_mine_normal);
                mTxMine.setTextColor(Color.parseColor("#929292"));
            }
            mFragment2.setCurrentPage(0);
            mFragment2.getCarListByStyle(condition,mFragment2.getCurrentPage());
        }
    }

    /**
     * Same flow as the style filter, passing the min and max strings through unchanged along with
     * the reset page.
     */
    public void screenCarByPrice(String min,String max){
        if(mFragment2!=null){
            if(mCurIndex!=1) {
                onChangeTab("car");
                mImgIndex.setImageResource(R.drawable.tab_main_normal);
                mTxIndex.setTextColor(Color.parseColor("#929292"));

                mImgCar.setImageResource(R.drawable.tab_car_selected);
                mTxCar.setTextColor(getResources().getColor(R.color.nav_bg));
                mImgService.setImageResource(R.drawable.tab_service_normal);
                mTxService.setTextColor(Color.parseColor("#929292"));
                mImgMine.setImageResource(R.drawable.tab_mine_normal);
                mTxMine.setTextColor(Color.parseColor("#929292"));
            }
            mFragment2.setCurrentPage(0);
            mFragment2.getCarListByPrice(min,max,mFragment2.getCurrentPage());
        }
    }

    /**
     * Stores the address on Fragment2 first, so the sort-based reload that follows runs with it.
     * The strings come from the address branch of onActivityResult, for example a province alone
     * or a province and city joined by a space.
     */
    public void screenCarByAddress(String address){
        if(mFragment2!=null){
            if(mCurIndex!=1) {
                onChangeTab("car");
                mImgIndex.setImageResource(R.drawable.tab_main_normal);
                mTxIndex.setTextColor(Color.parseColor("#929292"));

                mImgCar.setImageResource(R.drawable.tab_car_selected);
                mTxCar.setTextColor(getResources().getColor(R.color.nav_bg));
                mImgService.setImageResource(R.drawable.tab_service_normal);
                mTxService.setTextColor(Color.parseColor("#929292"));
                mImgMine.setImageResource(R.drawable.tab_mine_normal);
                mTxMine.setTextColor(Color.parseColor("#929292"));
            }
            mFragment2.setAddress(address);
            mFragment2.setCurrentPage(0);
            mFragment2.getCarListBySort(0,mFragment2.getCurrentPage());
        }
    }

    /**
     * Reached from the result with code 768 in onActivityResult, which passes the returned "name"
     * extra here.
     */
    public void screenCarByLogo(String name){
        if(mFragment2!=null){
            if(mCurIndex!=1) {
                onChangeTab("car");
                mImgIndex.setImageResource(R.drawable.tab_main_normal);
                mTxIndex.setTextColor(Color.parseColor("#929292"));

                mImgCar.setImageResource(R.drawable.tab_car_selected);
                mTxCar.setTextColor(getResources().getColor(R.color.nav_bg));
                mImgService.setImageResource(R.drawable.tab_service_normal);
                mTxService.setTextColor(Color.parseColor("#929292"));
                mImgMine.setImageResource(R.drawable.tab_mine_normal);
                mTxMine.setTextColor(Color.parseColor("#929292"));
            }
            mFragment2.setCurrentPage(0);
            mFragment2.getCarListByLogo(name,mFragment2.getCurrentPage());
        }
    }

    /**
     * Mode 1 makes the picker return one image. The camera or gallery result is then sent to the
     * clip screen instead of SendNewsActivity.
     */
    public void selectedImage(){
        pickMode = 1;
        new CameraPopWindows(this, mImgCamera, mImgCamera);
    }

    public void onImageComplete(String img){
        // Passes the image string on to the presenter's editPhoto request.
        mMainPresenter.editPhoto(img);
    }

    public void onImageFailed(){
        alertMsg("上传失败");
    }

    public void zan(String id){
        // Like coment and zanSuggest below, this forwards the id straight to Fragment3 with no
        // null check, so Fragment3 has to exist before any of them is called.
        mFragment3.zan(id);
    }

    public void coment(String id){
        mFragment3.coment(id);
    }

    public void onSearchGetShop(List<Shop> list){
        if(mFragment2!=null){
            mFragment2.onSearchGetShop(list);
        }
    }

    public void startLocation(ProgressDialog mProgressDialog, Handler mHandler){
        // Location work is delegated to the LBSUtils instance obtained with this activity. The
        // caller's dialog and handler are passed through untouched.
        LBSUtils.getInstance(this).startLocation(mProgressDialog,mHandler);
    }

    public void stopLocation(ProgressDialog mProgressDialog){
        LBSUtils.getInstance(this).stopLocation(mProgressDialog);
    }

    public void zanSuggest(String id){
        mFragment3.zanSuggest(id);
    }

    /**
     * A full-screen chooser offering camera, gallery or cancel. Building an instance is enough to
     * display it, and each button dismisses it after acting.
     */
    public class CameraPopWindows extends PopupWindow {

        public CameraPopWindows(Context mContext, View parent, ImageView iv) {

            View view = View.inflate(mContext, R.layout.sp_photo_selected_item_popupwindows, null);
            // The whole popup fades in while the panel of buttons slides up from the bottom.
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.sp_fade_ins));

            LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.sp_push_bottom_in_2));

            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Being focusable and touchable outside lets the popup take input focus and lets a
            // touch outside its window close it.
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            // Anchored to the iv argument at the bottom of the screen. The parent argument is not
            // read.
            showAtLocation(iv, Gravity.BOTTOM, 0, 0);
            update();

            Button btnCamera = (Button) view
                    .findViewById(R.id.item_popupwindows_camera);
            btnCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // photo() may return early without opening the camera if the output file
                    // cannot be created. The popup is dismissed in either case.
                    photo();
                    dismiss();
                }
            });
            Button btnPhoto = (Button) view.findViewById(R.id.item_popupwindows_Photo);
            btnPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, PhotoChooseActivity.class);
                    // posting news allows several pictures, a profile photo only one
                    if(pickMode==0) {
                        intent.putExtra("max", 9);
                    }else{
                        intent.putExtra("max", 1);
                    }
                    // The result with request code 21 is not matched by name in onActivityResult.
                    // It falls through to the last RESULT_OK branch, which reads the "path" list.
                    startActivityForResult(intent, 21);
                    dismiss();
                }
            });
            Button btnCancel = (Button) view
                    .findViewById(R.id.item_popupwindows_cancel);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 dismiss();
                                             }
                                         }
            );
        }
    }

    /**
     * Holds the file the camera was told to write into. It is kept in the saved state so the
     * TAKE_PICTURE branch can still find it after recreation.
     */
    private String path = "";
    /**
     * Builds the camera intent with a fresh output file. It creates a "photo" folder under the
     * external storage root if needed (mkdir makes only that last level), then names the file
     * after the current time in milliseconds with a ".jpg" suffix.
     */
    public void photo() {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String saveDic = Environment.getExternalStorageDirectory() +  "/photo/";
        File dir = new File(saveDic);
        if (!dir.exists()) {
            dir.mkdir();
        }
        File file = new File(saveDic, String.valueOf(System.currentTimeMillis()) + ".jpg");
        if (file.exists()) {
            file.delete();
        }
        try {
            // The camera is given an empty file to fill. If creating it fails, a toast reports the
            // error and the camera is not started, so path keeps its previous value.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "保存图片失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        path = file.getPath();
        // Hands the file's URI to the camera as EXTRA_OUTPUT. The picture is then read back from
        // path rather than from the result intent.
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(file));
        startActivityForResult(openCameraIntent, TAKE_PICTURE);
    }
    private static final int TAKE_PICTURE = 0;
    private static final int CROP_PICTURE = 1;
    /**
     * 0 means pictures go to SendNewsActivity; 1 means a single picture is clipped and uploaded.
     * It is set by the camera icon and by selectedImage before the popup opens.
     */
    private int pickMode = 0;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri uri = null;
        Log.d("devtag","onResult");
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == TAKE_PICTURE) {
                    uri = Uri.parse("file://"+path);
                    if (null != uri) {
                        if(pickMode == 1) {
                            // Sends the captured file to the clip screen with width 400 and scale
                            // 1. A single camera shot becomes a one-element list only in the news
                            // path below.
                            startClipActivity(400, 1, path);
                        }else{
                            Bundle bundle = new Bundle();
                            List<String> imgPaths = new ArrayList<String>();
                            imgPaths.add(path);
                            bundle.putSerializable("path",(Serializable)imgPaths);
                            ActivityUtil.AccordingToActivity(MainActivity.this,SendNewsActivity.class,bundle,80);
                        }
                    }
                } else if(requestCode == 19){
                    Address address = (Address)data.getSerializableExtra("address");
                    // The address's group name is treated as the province and its name as the
                    // city.
                    String province = address.getGroupName();
                    // municipalities are filtered by their own name only
                    if(province.contains("北京")||province.contains("天津")||province.contains("上海")||province.contains("重庆")){
                        if(province.contains("市")){
                            province = province.replace("市","");
                        }
                        screenCarByAddress(province);
                    }else{
                        if(province.contains("省")){
                            province=province.replace("省","");
                        }
                        String city =address.getName();
                        if(city.contains("市")){
                            city = city.replace("市","");
                        }
                        screenCarByAddress(province+" "+city);
                    }
                }else if (requestCode == 3) {
                    // The clipped file is shown in Fragment3 by its local path straight away and
                    // is then uploaded through the presenter.
                    String imgPath = data.getExtras().getString("clip_path");
                    mFragment3.updatePhoto(imgPath);
                    mMainPresenter.uploadImage(new File(imgPath));
                }else if(requestCode==80){
                    // After the news screen returns OK, the third tab is selected without the
                    // login check that tapping it would do.
                    mCurIndex = 2;
                    onChangeTab("service");
                    mImgIndex.setImageResource(R.drawable.tab_main_normal);
                    mTxIndex.setTextColor(Color.parseColor("#929292"));
                    mImgCar.setImageResource(R.drawable.tab_car_normal);
                    mTxCar.setTextColor(Color.parseColor("#929292"));

                    mImgService.setImageResource(R.drawable.tab_service_selected);
                    mTxService.setTextColor(getResources().getColor(R.color.nav_bg));
                    mImgMine.setImageResource(R.drawable.tab_mine_normal);
                    mTxMine.setTextColor(Color.parseColor("#929292"));
                }else{
                        // The picker's "path" list. In mode 1 only its first entry is clipped,
                        // because the picker was limited to one image.
                        List<String> imgPaths = (List<String>) data.getExtras().getSerializable("path");
                        if(pickMode == 1) {
                            startClipActivity(400, 1, imgPaths.get(0));
                        }else{
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("path",(Serializable)imgPaths);
                            ActivityUtil.AccordingToActivity(MainActivity.this,SendNewsActivity.class,bundle,80);
                        }
                }
                break;
            case 32:
                // Only the car fragment and tab styling change here. No list reload is requested.
                if(mCurIndex!=1) {
                    onChangeTab("car");
                    mImgIndex.setImageResource(R.drawable.tab_main_normal);
                    mTxIndex.setTextColor(Color.parseColor("#929292"));

                    mImgCar.setImageResource(R.drawable.tab_car_selected);
                    mTxCar.setTextColor(getResources().getColor(R.color.nav_bg));
                    mImgService.setImageResource(R.drawable.tab_service_normal);
                    mTxService.setTextColor(Color.parseColor("#929292"));
                    mImgMine.setImageResource(R.drawable.tab_mine_normal);
                    mTxMine.setTextColor(Color.parseColor("#929292"));
                }
                break;
            case 768:
                // Reads the "name" extra and applies it as a logo filter through screenCarByLogo.
                String name = data.getExtras().getString("name");
                screenCarByLogo(name);
                break;
        }
    }

    /**
     * Starts ClipPhotoActivity with the source path and the target width in pixels.
     */
    private void startClipActivity(int width, float scale, String srcPath) {
        Intent intent = new Intent(this, ClipPhotoActivity.class);
        intent.putExtra("path", srcPath);
        intent.putExtra("width", width);
        // The scale is sent under the "height" extra. The clip result comes back with request code
        // 3 and a "clip_path" extra.
        intent.putExtra("height", scale);
        startActivityForResult(intent,3);
    }
}
