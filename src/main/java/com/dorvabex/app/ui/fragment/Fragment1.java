/*
 * Builds the home tab of MainActivity, with an auto-scrolling image slider, a horizontal
 * price-range list, and buttons for car styles, selling, valuation, buying and nearby cars. Style
 * and price taps go to MainActivity's screenCar methods, while the sell, valuation and buy buttons
 * first check for a logged-in user. The nearby flow picks a location, either the fixed default
 * city or the device's location delivered through mHandler, and passes it to the shared
 * MainPresenter. Once a shop list is handed to onGetShopList, the map screen opens. The fragment
 * must be hosted by MainActivity, because every handler casts getActivity() to it.
 */
package com.dorvabex.app.ui.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.framwork.model.Location;
import com.base.framwork.utils.ActivityUtil;
import com.base.framwork.utils.JsonUtil;
import com.base.framwork.widget.scroll.HorizontalListView;
import com.base.framwork.widget.scroll.autoscrollview.BaseSliderView;
import com.base.framwork.widget.scroll.autoscrollview.DefaultSliderView;
import com.base.framwork.widget.scroll.autoscrollview.InfiniteIndicatorLayout;
import com.dorvabex.app.R;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.data.adapter.IndexPriceAdapter;
import com.dorvabex.app.data.model.Shop;
import com.dorvabex.app.presenter.MainPresenter;
import com.dorvabex.app.ui.CarPingGuActivity;
import com.dorvabex.app.ui.LoginActivity;
import com.dorvabex.app.ui.MainActivity;
import com.dorvabex.app.ui.MapActivity;
import com.dorvabex.app.ui.PayCarActivity;
import com.dorvabex.app.ui.ShopCarActivity;
import com.dorvabex.app.util.Contans;
import com.dorvabex.app.util.DataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragment1 extends Fragment implements BaseSliderView.OnSliderClickListener {
    private View mView;

    @BindView(R.id.autoscroll)
    InfiniteIndicatorLayout mAutoScroll;
    @BindView(R.id.horlist)
    HorizontalListView mHorListView;
    @BindView(R.id.backview)
    ImageView mBackView;
    @BindView(R.id.title)
    TextView mTxTitle;

    private MainPresenter mPresenter;
    private IndexPriceAdapter mAdapter;
    private ProgressDialog mProgressDialog;
    /**
     * Receives the device-location result that MainActivity.startLocation is given along with this
     * handler; msg.obj must be a Location. It dismisses the progress dialog from the cancel branch
     * of jumpToMap, requests shops, then caches the location as JSON with a timestamp under
     * "location_data".
     */
    private android.os.Handler mHandler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mProgressDialog.dismiss();
            Location location = (Location) msg.obj;
            jumpToMapActivity(location);
            DataUtil.sValueStorage.put("location", JsonUtil.convertToJson(location));
            DataUtil.sValueStorage.put("location_data", System.currentTimeMillis());
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("devtrace", "onCreate fragment1");
        // Borrows the activity's presenter rather than creating one, so shop-list requests go
        // through the same MainPresenter that MainActivity holds.
        mPresenter = ((MainActivity) getActivity()).mMainPresenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("devtrace", "onCreateView fragment1");

        // The inflated view is kept across view recreation, so inflation, binding and initData run
        // once per fragment instance and the slider is not filled twice.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_main, null);
            ButterKnife.bind(this, mView);
            initData();
        }
        // A reused view may still be attached to the container from the previous onCreateView, and
        // adding a view that already has a parent throws, so it is detached first.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
        return mView;
    }

    @OnClick({R.id.all, R.id.paycar, R.id.pinggu, R.id.maicar, R.id.near, R.id.item_one,
            R.id.item_two, R.id.item_three, R.id.item_four, R.id.item_five,
            R.id.item_six, R.id.item_seven, R.id.item_eight, R.id.item_nine,
            R.id.item_ten, R.id.item_eleven, R.id.item_twelve
    })
    public void onClick(View view) {
        // Every STYLE index from 0 to 12 is read below, so Contans.STYLE must have at least 13
        // entries; "all" uses the same STYLE[0] as the default.
        String style = Contans.STYLE[0];
        switch (view.getId()) {
            case R.id.all:
                style = Contans.STYLE[0];
                ((MainActivity) getActivity()).screenCarByStyle(style);
                break;
            case R.id.paycar:
                // Selling, valuation and buying need a logged-in user; without one, the login
                // screen opens instead and the requested screen is not opened afterwards by this
                // code.
                if (YukeApplication.mApp.getmUser() == null) {
                    ActivityUtil.AccordingToActivity(getActivity(), LoginActivity.class);
                } else {
                    ActivityUtil.AccordingToActivity(getActivity(), PayCarActivity.class,19);
                }
                break;
            case R.id.pinggu:
                if (YukeApplication.mApp.getmUser() == null) {
                    ActivityUtil.AccordingToActivity(getActivity(), LoginActivity.class);
                } else
                    ActivityUtil.AccordingToActivity(getActivity(), CarPingGuActivity.class);
                break;
            case R.id.maicar:
                if (YukeApplication.mApp.getmUser() == null) {
                    ActivityUtil.AccordingToActivity(getActivity(), LoginActivity.class);
                } else
                    ActivityUtil.AccordingToActivity(getActivity(), ShopCarActivity.class);
                break;
            case R.id.near:
                // Unlike the other buttons, this one shows a dialog before anything is requested.
                jumpToMap();
                break;
            case R.id.item_one:
                style = Contans.STYLE[1];
                ((MainActivity) getActivity()).screenCarByStyle(style);
                break;
            case R.id.item_two:
                style = Contans.STYLE[2];
                ((MainActivity) getActivity()).screenCarByStyle(style);
                break;
            case R.id.item_three:
                style = Contans.STYLE[3];
                ((MainActivity) getActivity()).screenCarByStyle(style);
                break;
            case R.id.item_four:
                style = Contans.STYLE[4];
                ((MainActivity) getActivity()).screenCarByStyle(style);
                break;
            case R.id.item_five:
                style = Contans.STYLE[5];
                ((MainActivity) getActivity()).screenCarByStyle(style);
                break;
            case R.id.item_six:
                style = Contans.STYLE[6];
                ((MainActivity) getActivity()).screenCarByStyle(style);
                break;
            case R.id.item_seven:
                style = Contans.STYLE[7];
                ((MainActivity) getActivity()).screenCarByStyle(style);
                break;
            case R.id.item_eight:
                style = Contans.STYLE[8];
                ((MainActivity) getActivity()).screenCarByStyle(style);
                break;
            case R.id.item_nine:
                style = Contans.STYLE[9];
                ((MainActivity) getActivity()).screenCarByStyle(style);
                break;
            case R.id.item_ten:
                style = Contans.STYLE[10];
                ((MainActivity) getActivity()).screenCarByStyle(style);
                break;
            case R.id.item_eleven:
                style = Contans.STYLE[11];
                ((MainActivity) getActivity()).screenCarByStyle(style);
                break;
            case R.id.item_twelve:
                style = Contans.STYLE[12];
                ((MainActivity) getActivity()).screenCarByStyle(style);
                break;
            default:
                break;
        }
    }

    /**
     * The public no-argument constructor is what the framework calls when it recreates the
     * fragment; it only logs.
     */
    public Fragment1() {
        Log.d("devtrace", "Fragment1 con");
    }

    private void jumpToMap() {
        // Confirm builds the fixed default location and requests shops at once. Cancel starts a
        // device location lookup whose result comes back through mHandler.
        new AlertDialog.Builder(getActivity())
                .setMessage("\n点击确定默认查询陕西西安车源，点击取消查询当前城市车源\n")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Location location = new Location();
                        location.setProvince("陕西");
                        location.setCity("西安");
                        // The default city's centre (BD09LL) is the start of route planning.
                        location.setLat(34.265472);
                        location.setLng(108.953418);
                        location.setDetail("西安");
                        // Only the location JSON is cached here; the "location_data" timestamp is
                        // written only when a device location arrives in mHandler.
                        DataUtil.sValueStorage.put("location", JsonUtil.convertToJson(location));
                        jumpToMapActivity(location);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is created here but shown and managed by startLocation;
                        // mProgressDialog stays null until this branch has run once.
                        mProgressDialog = new ProgressDialog(getActivity());
                        mProgressDialog.setMessage("正在定位您的位置...");
                        ((MainActivity) getActivity()).startLocation(mProgressDialog, mHandler);
                    }
                }).show();
    }

    /**
     * Despite its name this does not open the map; it asks the presenter for shops near the
     * location, and the map opens from onGetShopList.
     */
    private void jumpToMapActivity(Location location) {
        mPresenter.getShopList(location);
    }

    private void initData() {
        mBackView.setVisibility(View.GONE);
        mTxTitle.setText("首页");
        // HashMap does not keep insertion order, so the four slides can appear in any order rather
        // than PageA to PageD.
        Map<String, Integer> url = new HashMap<>();
        url.put("PageA", R.drawable.auto_img1);
        url.put("PageB", R.drawable.auto_img2);
        url.put("PageC", R.drawable.auto_img3);
        url.put("PageD", R.drawable.auto_img4);
        for (String name : url.keySet()) {
            DefaultSliderView sliderView = new DefaultSliderView(getActivity());
            sliderView.image(url.get(name))
                    .setOnSliderClickListener(this);
            // Each slide carries its key under "extra" in its bundle; onSliderClick below does
            // nothing with it.
            sliderView.getBundle()
                    .putString("extra", name);
            mAutoScroll.addSlider(sliderView);
        }
        mAutoScroll.setIndicatorPosition(InfiniteIndicatorLayout.IndicatorPosition.Center_Bottom);
        mAutoScroll.startAutoScroll();

        List<String> list = new ArrayList<String>();
        // The adapter receives a copy of Contans.PRICE, so its order must match the position cases
        // in the click listener below.
        for (int i = 0; i < Contans.PRICE.length; i++) {
            list.add(Contans.PRICE[i]);
        }
        mAdapter = new IndexPriceAdapter(list, getActivity());
        mHorListView.setAdapter(mAdapter);
        mHorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 7 map to fixed min/max pairs, for example position 3 filters "15"
                // to "20" and position 7 spans "0" to "5000"; any other position does nothing.
                switch (position) {
                    case 0:
                        ((MainActivity) getActivity()).screenCarByPrice("0", "5");
                        break;
                    case 1:
                        ((MainActivity) getActivity()).screenCarByPrice("5", "10");
                        break;
                    case 2:
                        ((MainActivity) getActivity()).screenCarByPrice("10", "15");
                        break;
                    case 3:
                        ((MainActivity) getActivity()).screenCarByPrice("15", "20");
                        break;
                    case 4:
                        ((MainActivity) getActivity()).screenCarByPrice("20", "30");
                        break;
                    case 5:
                        ((MainActivity) getActivity()).screenCarByPrice("30", "50");
                        break;
                    case 6:
                        ((MainActivity) getActivity()).screenCarByPrice("50", "5000");
                        break;
                    case 7:
                        ((MainActivity) getActivity()).screenCarByPrice("0", "5000");
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the slider that onPause stopped, so it scrolls only while the tab is in the
        // foreground.
        mAutoScroll.startAutoScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("devtrace", "onPause fragment1");
        mAutoScroll.stopAutoScroll();
        ((MainActivity) getActivity()).stopLocation(mProgressDialog);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("devtrace", "onStop fragment1");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("devtrace", "onDestroy fragment1");
    }

    public static Fragment1 newInstance() {
        return new Fragment1();
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {

    }

    /**
     * Serialises the whole shop list to JSON under "data" in the extras and opens MapActivity with
     * them.
     */
    public void onGetShopList(List<Shop> list) {
        Bundle bundle = new Bundle();
        bundle.putString("data", JsonUtil.convertToJson(list));
        ActivityUtil.AccordingToActivity(getActivity(), MapActivity.class, bundle);
    }
}
