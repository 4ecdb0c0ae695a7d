/*
 * Shows a list of shops, read as JSON from the launching intent's "data" extra, as markers on a
 * Baidu map, and starts turn-by-turn navigation to a shop tapped in the list. initData first
 * prepares a storage folder and, only if that succeeds, the navigation engine. It then fills the
 * list, centres the map and calls initOverlay. Tapping a list row goes through startNavi, which
 * shows a dialog and calls routeplanToNavi to plan a route from the stored "location" JSON to the
 * shop. DemoRoutePlanListener then closes the dialog and either opens BDGuideActivity or reports
 * the failure, and onDestroy releases the engine and the map view.
 */
package com.dorvabex.app.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNaviSettingManager;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.base.framwork.model.Location;
import com.base.framwork.utils.JsonUtil;
import com.base.framwork.utils.ToastUtil;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.baidumap.BDGuideActivity;
import com.dorvabex.app.data.adapter.MapShopAdapter;
import com.dorvabex.app.data.model.Shop;
import com.dorvabex.app.util.DataUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTxTitle;
    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.mapview)
    MapView mMapView;
    private ProgressDialog mProgressDialog;
    private MapShopAdapter mAdapter;
    private List<Shop> mDataList;
    /**
     * Name of the folder made under external storage by initDirs; initNavi hands it, with that
     * storage path, to the navigation engine.
     */
    private static final String APP_FOLDER_NAME = "yuke";
    private String mSDCardPath = null;
    private BaiduMap mBaiduMap;

    /**
     * One marker icon, shared by every marker that initOverlay adds.
     */
    BitmapDescriptor bdA = BitmapDescriptorFactory
            .fromResource(R.drawable.map_mark);
    /**
     * mMarkInfo and mMarker are filled in the same loop, so key i in mMarkInfo matches index i in
     * mMarker; the marker click listener relies on this to find a marker's shop.
     */
    private Map<Integer, Shop> mMarkInfo = new HashMap<Integer, Shop>();
    List<Marker> mMarker = new ArrayList<Marker>();
    @Override
    public void initData() {
        // Navigation is set up only when the folder exists or could be made; otherwise
        // isNaviInited stays false and startNavi only shows a toast.
        if (initDirs()) {
            initNavi();
        }
        mTxTitle.setText("选择目的地");

        mBaiduMap = mMapView.getMap();
        // Zoom 14 is set first; the centring below changes only the map centre, so this zoom level
        // is kept.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14.0f);
        mBaiduMap.setMapStatus(msu);

        // The intent must carry a "data" string holding a JSON list of Shop; the adapter, the row
        // click handler and the markers all index into this one list.
        mDataList = JsonUtil.convertToObjList(getIntent().getExtras().getString("data"),Shop.class);
        mAdapter = new MapShopAdapter(mDataList,this);
        mListView.setAdapter(mAdapter);

        // GPS is stored as "lng,lat"; center the map on the first shop, if there is one
        if (mDataList.size() > 0) {
            // For a GPS value "108.95,34.27", lngLat[1] = 34.27 becomes the latitude and lngLat[0]
            // = 108.95 the longitude.
            String[] lngLat = mDataList.get(0).getBusinessGPS().split(",");
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(Double.valueOf(lngLat[1]),Double.valueOf(lngLat[0]))));
        }

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 规划路径
                String[] lngLat = mDataList.get(position).getBusinessGPS().split(",");
                // The strings are passed unparsed, in lng, lat order; routeplanToNavi parses them
                // into the end node.
                startNavi(lngLat[0],lngLat[1]);
            }
        });

        initOverlay();
    }

    /**
     * Adds one non-draggable marker per shop, at the same parsed position used for centring, then
     * registers the click listeners; with no shops it returns early, so no listeners are set at
     * all.
     */
    private void initOverlay(){
        if(mDataList == null || mDataList.size() == 0){
            return;
        }
        for(int i=0;i<mDataList.size();i++){
            Shop shop = mDataList.get(i);
            String[] lngLat = shop.getBusinessGPS().split(",");
            LatLng latLng = new LatLng(Double.valueOf(lngLat[1]), Double.valueOf(lngLat[0]));
            OverlayOptions options = new MarkerOptions().position(latLng).icon(bdA)
                    .zIndex(9).draggable(false);
            Marker marker = (Marker) mBaiduMap.addOverlay(options);
            mMarkInfo.put(i, shop);
            mMarker.add(marker);
        }

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                int i = 0;
                // Markers are compared by reference to find the index of the tapped one, and that
                // index picks the shop whose name is toasted; returning true marks the click as
                // handled.
                for (i = 0; i < mMarker.size(); i++) {
                    if(mMarker.get(i) == marker){
                        ToastUtil.showToast(MapActivity.this, mMarkInfo.get(i).getBusinessName());
                        break;
                    }
                }
                return true;
            }
        });
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public boolean onMapPoiClick(MapPoi poi) {
                // Returning false leaves taps on map POIs unhandled here; plain map taps do
                // nothing.
                return false;
            }

            @Override
            public void onMapClick(LatLng latLng) {
            }
        });
    }

    /**
     * A new dialog is made on each call. The route-plan listener dismisses it on both success and
     * failure, and it is dismissed at once when navigation is not initialised.
     */
    private void startNavi(String lng,String lat) {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("正在规划路径...");
        mProgressDialog.show();
        if (BaiduNaviManager.isNaviInited()) {
            routeplanToNavi(lng,lat);
        } else {
            mProgressDialog.dismiss();
            ToastUtil.showToast(this,"导航初始化未成功");
        }
    }

    /**
     * Returns false when external storage is not mounted or making the folder throws; an already
     * existing folder counts as success.
     */
    private boolean initDirs() {
        mSDCardPath = getSdcardDir();
        if (mSDCardPath == null) {
            return false;
        }
        File f = new File(mSDCardPath, APP_FOLDER_NAME);
        if (!f.exists()) {
            try {
                f.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * Gives the external storage root path, or null when its state is anything other than mounted.
     */
    private String getSdcardDir() {
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    private void initNavi() {
        // The engine gets the storage path and folder, a listener that logs the key check and init
        // progress, and ttsHandler for speech messages; initSuccess is the point where the
        // navigation settings get applied.
        BaiduNaviManager.getInstance().init(this, mSDCardPath, APP_FOLDER_NAME, new BaiduNaviManager.NaviInitListener() {
                    @Override
                    public void onAuthResult(int status, String msg) {
                        String authinfo;
                        if (0 == status) {
                            authinfo = "key校验成功!";
                        } else {
                            authinfo = "key校验失败, " + msg;
                        }
                        Log.d("hujing",authinfo);
                    }
                    public void initSuccess() {
                        initSetting();
                        Log.d("hujing","百度导航引擎初始化成功");

                    }
                    public void initStart() {
                        Log.d("hujing","百度导航引擎初始化开始");

                    }

                    public void initFailed() {
                        Log.d("hujing","百度导航引擎初始化失败");
                    }},null,ttsHandler,null);

    }


    /**
     * Applies the navigation settings; it runs from initSuccess, so only once the engine is up.
     */
    private void initSetting(){
        BNaviSettingManager.setDayNightMode(2);
        BNaviSettingManager.setShowTotalRoadConditionBar(1);
        BNaviSettingManager.setVoiceMode(1);
        BNaviSettingManager.setPowerSaveMode(2);
        BNaviSettingManager.setRealRoadCondition(1);

    }
    /**
     * Logs speech start for what 1 and speech end for what 2; any other message code is ignored.
     */
    private Handler ttsHandler = new Handler() {
        public void handleMessage(Message msg) {
            int type = msg.what;
            switch (type) {
                case 1: {
                    Log.d("hujing","Handler : TTS play start");
                    break;
                }
                case 2: {
                    Log.d("hujing","Handler : TTS play end");
                    break;
                }
            }
        }
    };

    protected void onDestroy() {
        super.onDestroy();
        // Releases the engine that initNavi set up, and the map view's resources.
        BaiduNaviManager.getInstance().uninit();
        mMapView.onDestroy();
    }

    private void routeplanToNavi(String lng,String lat) {
        // The start point comes from location JSON kept in DataUtil.sValueStorage under
        // "location", so a location must already be stored before a start node can be built.
        String locationJson = DataUtil.sValueStorage.getString("location");
        Location location = JsonUtil.convertToObj(locationJson,Location.class);
        BNRoutePlanNode sNode = new BNRoutePlanNode(location.getLng(), location.getLat(), location.getDetail(), null,
                BNRoutePlanNode.CoordinateType.BD09LL);
        // The end node takes the shop's longitude and then its latitude, parsed from the strings
        // given by startNavi, in BD09LL coordinates like the start node.
        BNRoutePlanNode eNode = new BNRoutePlanNode(Double.valueOf(lng), Double.valueOf(lat), "西安", null,
                BNRoutePlanNode.CoordinateType.BD09LL);

        if (sNode != null && eNode != null) {
            List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
            list.add(sNode);
            list.add(eNode);
            // Launching the navigator plans the route, and its outcome comes back on the listener,
            // which is handed the start node to forward to the guide screen.
            BaiduNaviManager.getInstance().launchNavigator(this, list, 1, true, new DemoRoutePlanListener(sNode,false));
        }
    }
    /**
     * Both callbacks close the dialog through the mProgressDialog field, which startNavi replaces
     * on each call, so they close the dialog shown most recently.
     */
    public class DemoRoutePlanListener implements BaiduNaviManager.RoutePlanListener {
        private BNRoutePlanNode mBNRoutePlanNode = null;

        public DemoRoutePlanListener(BNRoutePlanNode node,boolean isExample) {
            mBNRoutePlanNode = node;
        }

        @Override
        public void onJumpToNavigator() {
            mProgressDialog.dismiss();
            // Opens BDGuideActivity with the start node under "routePlanNode" and isExample set to
            // false.
            Intent intent = new Intent(MapActivity.this, BDGuideActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("routePlanNode", mBNRoutePlanNode);
             intent.putExtra("isExample" ,false);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        @Override
        public void onRoutePlanFailed() {
            Toast.makeText(MapActivity.this, "算路失败", Toast.LENGTH_SHORT).show();
            mProgressDialog.dismiss();
        }
    }
    @OnClick({R.id.backview})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.backview:
                finish();
                break;
        }
    }
    @Override
    public int getContentViewById() {
        return R.layout.activity_map;
    }
}
