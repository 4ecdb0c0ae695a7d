/*
 * Shows one merchant's details and its location on a map. initData asks the presenter for the
 * merchant whose id came in the launching intent, then sets up the map. The result arrives through
 * the contract callback onGetInfo. That callback either binds the returned JSON or asks again
 * using the intent's "id2" extra. bindData fills the text views, turns the operation-range codes
 * into labels, and centres the map on a marker at the merchant's position. The progress dialog and
 * the toast are the screen's other contract callbacks.
 */
package com.dorvabex.app.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.base.framwork.utils.StringUtils;
import com.base.framwork.utils.ToastUtil;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.ShopInfoContract;
import com.dorvabex.app.data.model.Shop;
import com.dorvabex.app.presenter.ShopInfoPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopInfoActivity extends BaseActivity implements ShopInfoContract.View {


    @BindView(R.id.title)
    TextView mTxTitle;

    @BindView(R.id.range)
    TextView mTxRange;

    @BindView(R.id.phone)
    TextView mTxPhone;

    @BindView(R.id.count)
    TextView mTxCount;

    @BindView(R.id.address)
    TextView mTxAddress;

    @BindView(R.id.mapview)
    MapView mMapView;
    /**
     * Set in initData from the map view. bindData moves the map and adds a marker to it, so this
     * must be set before any result is bound.
     */
    private BaiduMap mBaiduMap;
    /**
     * One icon shared by every marker this screen adds.
     */
    BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.drawable.map_mark);
    private Map<Integer, Shop> mMarkInfo = new HashMap<>();
    /**
     * Collects the markers that bindData adds. Each successful bind adds another marker, and
     * nothing here removes the earlier ones from the map.
     */
    List<Marker> mMarker = new ArrayList<>();

    /**
     * Labels looked up by the numeric codes in the response's operationrange array, so the valid
     * codes are 0 to 3.
     */
    private String[] rangeStr = new String[]{"二手车买卖", "养车服务", "新车直销", "车务代办"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = new ShopInfoPresenter(this);
        super.onCreate(savedInstanceState);
    }

    // The map view follows the screen's lifecycle, and its resources go with the screen.
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }


    @Override
    public int getContentViewById() {
        return R.layout.activity_carlist_shop_detail;
    }

    @Override
    public void initData() {
        mTxTitle.setText("商家信息");
        ((ShopInfoPresenter) mPresenter).getShopInfo(getIntent().getStringExtra("id"));

        // The zoom level is set only here. bindData later changes only the map centre, so level 14
        // stays in effect.
        mBaiduMap = mMapView.getMap();
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14.0f);
        mBaiduMap.setMapStatus(msu);

    }

    @OnClick(R.id.backview)
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.backview:
                finish();
                break;

        }
    }


    ProgressDialog mProgressDialog;

    @Override
    public void showProgressDialog() {
        // The dialog is created on first use and reused by later calls, so repeated loads show the
        // same dialog.
        if (null == mProgressDialog) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("正在加载...");
        }
        mProgressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        // The dialog is null when no load has shown one yet, and then there is nothing to dismiss.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }


    @Override
    public void onGetInfo(JSONObject obj, String guid) {
        // The reply is bound when it carries a "guid" key, or when the guid passed in differs from
        // the intent's "id". For example, with id "A", a reply for guid "A" that lacks the key
        // triggers a request for "id2". A reply with any other guid is bound as it is.
        if (obj.has("guid") || !guid.equals(getIntent().getExtras().getString("id"))) {
            bindData(obj);
        } else {
            ((ShopInfoPresenter) mPresenter).getShopInfo(getIntent().getStringExtra("id2"));
        }
    }


    private void bindData(JSONObject obj) {
        try {
            // getJSONArray and getString throw when a key is missing, and the catch below then
            // skips everything after that point. All keys are read before any view is touched, so
            // a reply missing one of them leaves the text views and the map unchanged.
            JSONArray range = obj.getJSONArray("operationrange");
            String address = obj.getString("businessaddress");
            // These two values are discarded, but reading them still requires both keys to be
            // present.
            obj.getString("businessname");
            obj.getString("businessperson");
            String businesstelphone = obj.getString("businesstelphone");
            String position = obj.getString("position");
            String onsale = obj.getString("onsale");


            mTxAddress.setText("地址:" + (StringUtils.isEmpty(address) ? "" : address));
            mTxPhone.setText(StringUtils.isEmpty(businesstelphone) ? "" : businesstelphone);

            String rangeText = "";
            // Each code becomes its label followed by a space. For example, [0, 2] gives
            // rangeStr[0] + " " + rangeStr[2] + " ", with a trailing space. An empty array sets
            // the view to empty text.
            for (int i = 0; i < range.length(); i++) {
                rangeText += rangeStr[range.getInt(i)] + " ";
            }
            mTxRange.setText(rangeText);
            mTxCount.setText("在售车辆(" + onsale + ")辆");


            // position holds longitude first, then latitude, separated by a comma. For example,
            // "116.4,39.9" becomes LatLng(39.9, 116.4). That point both centres the map and places
            // the marker.
            String[] lngLat = position.split(",");
            mBaiduMap.setMapStatus(MapStatusUpdateFactory
                    .newLatLng(new LatLng(Double.valueOf(lngLat[1]), Double.valueOf(lngLat[0]))));

            LatLng llA = new LatLng(Double.valueOf(lngLat[1]), Double.valueOf(lngLat[0]));
            // zIndex 9 sets the marker's drawing order among the map overlays, and the marker
            // cannot be dragged.
            OverlayOptions ooA = new MarkerOptions().position(llA).icon(bdA)
                    .zIndex(9).draggable(false);
            Marker mMarkerA = (Marker) mBaiduMap.addOverlay(ooA);
            mMarker.add(mMarkerA);
        } catch (JSONException e) {
            // A parse failure is only logged, and the user is shown no message.
            e.printStackTrace();
        }
    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this, msg);
    }


}
