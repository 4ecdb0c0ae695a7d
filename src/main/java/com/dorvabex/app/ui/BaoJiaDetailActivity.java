/*
 * Shows one merchant's quote for a vehicle and lets the user rate it, change the price or accept
 * it. initData asks the presenter for details using the "id" extra, and the presenter answers
 * through the contract callbacks onGetInfo, onStarSuccess, onAcceptSuccess and alertMsg. onGetInfo
 * fills the text views, photo and rating bar, keeps a subset of the reply in mPriceInfo for the
 * change-price screen, and puts a marker on the Baidu map. The boolean "opreation" extra gates all
 * three actions. Accepting, or any result coming back from the change screen, is passed on to this
 * screen's caller and the screen finishes.
 */
package com.dorvabex.app.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.base.framwork.utils.ActivityUtil;
import com.base.framwork.utils.StringUtils;
import com.base.framwork.utils.ToastUtil;
import com.base.framwork.widget.MyRatingBar;
import com.squareup.picasso.Picasso;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.BaoJiaDetailContract;
import com.dorvabex.app.data.model.Shop;
import com.dorvabex.app.presenter.BaoJiaDetailPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaoJiaDetailActivity extends BaseActivity implements BaoJiaDetailContract.View {

    @BindView(R.id.title)
    TextView mTxTtitle;

    @BindView(R.id.carname)
    TextView mTxCarName;

    @BindView(R.id.photo)
    ImageView mImgPhoto;

    @BindView(R.id.date)
    TextView mTxDate;

    @BindView(R.id.name)
    TextView mTxName;

    @BindView(R.id.price)
    TextView mTxPrice;

    @BindView(R.id.address)
    TextView mTxAddress;

    @BindView(R.id.change)
    TextView mTxChange;

    @BindView(R.id.accept)
    TextView mTxAccept;

    @BindView(R.id.ratingbar)
    MyRatingBar mRatingBar;

    @BindView(R.id.mapview)
    MapView mMapView;

    private ProgressDialog mProgressDialog;

    private BaiduMap mBaiduMap;
    /**
     * Holds only the five values the change-price screen needs. It is serialized to a string when
     * that screen is launched.
     */
    private JSONObject mPriceInfo;
    /**
     * Read once from the "opreation" extra. Bundle.getBoolean gives false when the key is missing,
     * so a caller that omits it gets a view-only screen.
     */
    private boolean isOpreation;

    /**
     * One descriptor is loaded when the activity is constructed and reused for every marker added
     * in onGetInfo.
     */
    BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_mark);
    private Map<Integer, Shop> mMarkInfo = new HashMap<Integer, Shop>();
    /**
     * Keeps a reference to each marker onGetInfo adds to the map; nothing here removes them.
     */
    List<Marker> mMarker= new ArrayList<Marker>();

    @Override
    public void initData() {
        mTxTtitle.setText("商家信息");
        ((BaoJiaDetailPresenter)mPresenter).getInfo(getIntent().getExtras()
                .getString("id"));
        isOpreation = getIntent().getExtras()
                .getBoolean("opreation");
        // In view-only mode the two action labels are only grayed as a cue. onClick separately
        // ignores their taps.
        if(!isOpreation)
        {
            mTxChange.setTextColor(getResources().getColor(R.color.gray));
            mTxAccept.setTextColor(getResources().getColor(R.color.gray));
        }
        // Zoom 14 is set once here. onGetInfo later moves only the center, so this zoom level
        // stays.
        mBaiduMap = mMapView.getMap();
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14.0f);
        mBaiduMap.setMapStatus(msu);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so that the presenter already exists if the base class
        // runs initData during creation, because initData calls it.
        mPresenter=new BaoJiaDetailPresenter(this);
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

    /**
     * All four bound views route here, each behind the binding's debouncing listener, and the case
     * is chosen by view id.
     */
    @OnClick({ R.id.backview, R.id.change, R.id.accept,R.id.ratingbar})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.ratingbar:
                // Rating opens the star dialog only in operation mode; otherwise the tap is
                // ignored.
                if(isOpreation) {
                    showDialog();
                }
                break;
            case R.id.change:
                // mPriceInfo stays null until onGetInfo parses every field, so change does
                // nothing before the details load.
                if(mPriceInfo!=null&&isOpreation) {
                    bundle = new Bundle();
                    // The price JSON travels as a string, while "car" and "guid" are copied from
                    // this screen's own extras, so the caller must supply them.
                    bundle.putString("price", mPriceInfo.toString());
                    bundle.putString("car", getIntent().getExtras()
                            .getString("car"));
                    bundle.putString("guid", getIntent().getExtras()
                            .getString("guid"));
                    // onActivityResult does not check this request code and forwards whatever
                    // result comes back.
                    ActivityUtil.AccordingToActivity(this, ChangePriceActivity.class,
                            bundle, 0x30);
                }
                break;
            case R.id.accept:
                if(isOpreation) {
                    // Nothing is sent until the positive button is pressed; the negative button
                    // has no listener and only closes the dialog. Success comes back through
                    // onAcceptSuccess.
                    new AlertDialog.Builder(this)
                            .setMessage("\n确定接受报价吗？\n")
                            .setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            ((BaoJiaDetailPresenter) mPresenter).acceptPirce(getIntent().getExtras()
                                                    .getString("guid"), getIntent().getExtras()
                                                    .getString("id")
                                            );
                                        }
                                    })
                            .setNegativeButton("取消", null).show();
                }
                break;
            case R.id.backview:
                // No result is set on this path, so the caller receives the default cancelled
                // result.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Number of stars picked in the rating dialog, with 0 meaning none yet. showDialog resets it
     * so each dialog starts empty.
     */
    private int progress;// 评价等级

    private void showDialog() {
        progress = 0;
        // Declared final so the shared listener can dismiss it from cancel and commit.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = LayoutInflater.from(this)
                .inflate(R.layout.dialog_grade, null);

        final ImageView ratbar1 = (ImageView) view.findViewById(R.id.rat1);
        final ImageView ratbar2 = (ImageView) view.findViewById(R.id.rat2);
        final ImageView ratbar3 = (ImageView) view.findViewById(R.id.rat3);
        final ImageView ratbar4 = (ImageView) view.findViewById(R.id.rat4);
        final ImageView ratbar5 = (ImageView) view.findViewById(R.id.rat5);

        // One listener serves all five stars plus cancel and commit. A star tap fills itself and
        // every lower star and empties the higher ones. For example, tapping rat3 sets progress 3
        // with stars 1–3 selected and 4–5 normal; tapping rat1 afterwards drops it back to 1.
        View.OnClickListener ratOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rat1:
                        progress = 1;
                        ratbar1.setImageResource(R.drawable.ratingbar_selected);
                        ratbar2.setImageResource(R.drawable.ratingbar_normal);
                        ratbar3.setImageResource(R.drawable.ratingbar_normal);
                        ratbar4.setImageResource(R.drawable.ratingbar_normal);
                        ratbar5.setImageResource(R.drawable.ratingbar_normal);
                        break;
                    case R.id.rat2:
                        progress = 2;
                        ratbar1.setImageResource(R.drawable.ratingbar_selected);
                        ratbar2.setImageResource(R.drawable.ratingbar_selected);
                        ratbar3.setImageResource(R.drawable.ratingbar_normal);
                        ratbar4.setImageResource(R.drawable.ratingbar_normal);
                        ratbar5.setImageResource(R.drawable.ratingbar_normal);
                        break;
                    case R.id.rat3:
                        progress = 3;
                        ratbar1.setImageResource(R.drawable.ratingbar_selected);
                        ratbar2.setImageResource(R.drawable.ratingbar_selected);
                        ratbar3.setImageResource(R.drawable.ratingbar_selected);
                        ratbar4.setImageResource(R.drawable.ratingbar_normal);
                        ratbar5.setImageResource(R.drawable.ratingbar_normal);
                        break;
                    case R.id.rat4:
                        progress = 4;
                        ratbar1.setImageResource(R.drawable.ratingbar_selected);
                        ratbar2.setImageResource(R.drawable.ratingbar_selected);
                        ratbar3.setImageResource(R.drawable.ratingbar_selected);
                        ratbar4.setImageResource(R.drawable.ratingbar_selected);
                        ratbar5.setImageResource(R.drawable.ratingbar_normal);
                        break;
                    case R.id.rat5:
                        progress = 5;
                        ratbar1.setImageResource(R.drawable.ratingbar_selected);
                        ratbar2.setImageResource(R.drawable.ratingbar_selected);
                        ratbar3.setImageResource(R.drawable.ratingbar_selected);
                        ratbar4.setImageResource(R.drawable.ratingbar_selected);
                        ratbar5.setImageResource(R.drawable.ratingbar_selected);
                        break;
                    case R.id.cancel:
                        dialog.dismiss();
                        break;
                    case R.id.commit:
                        // Committing with no star chosen just closes the dialog. The rating bar
                        // changes only when onStarSuccess reports back.
                        if (progress != 0) {
                            ((BaoJiaDetailPresenter) mPresenter).star(progress+"",getIntent().getExtras()
                                    .getString("id"));
                        }
                        dialog.dismiss();
                        break;
                }
            }
        };
        ratbar1.setOnClickListener(ratOnClickListener);
        ratbar2.setOnClickListener(ratOnClickListener);
        ratbar3.setOnClickListener(ratOnClickListener);
        ratbar4.setOnClickListener(ratOnClickListener);
        ratbar5.setOnClickListener(ratOnClickListener);
        view.findViewById(R.id.cancel).setOnClickListener(ratOnClickListener);
        view.findViewById(R.id.commit).setOnClickListener(ratOnClickListener);

        // Zero spacing makes the inflated layout fill the dialog body.
        dialog.setView(view, 0, 0, 0, 0);
        dialog.show();
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_baojia_detail;
    }

    @Override
    public void showProgressDialog() {
        // Created lazily on first use and reused by later calls.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("正在加载...");
        }
        mProgressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        // Guards against a dismiss arriving before any show.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onGetInfo(JSONObject body) {
        try {
            String address = body.getString("businessAddress");
            String businessGPS= body.getString("businessGPS");
            String businessName= body.getString("businessName");
            String businessTel= body.getString("businessTel");
            String grade= body.getString("grade");
            String photoUrl= body.getString("imagePath");
            String price= body.getString("price");
            String priceGUID= body.getString("priceGUID");
            String priceTime= body.getString("priceTime");
            String vehicle= body.getString("vehicle");
            mTxCarName.setText(vehicle);
            mTxDate.setText(priceTime);
            mTxName.setText(businessName);
            mTxPrice.setText(price + "万");
            // Only a non-empty name is loaded, appended to a fixed server path.
            if (!StringUtils.isEmpty(photoUrl)) {
                Picasso.with(this).load("http://www.photos.example:5661/carupload/client/"+photoUrl).into(mImgPhoto);
            }
            // An empty grade becomes 0, so the bar shows no stars instead of failing to parse.
            if(StringUtils.isEmpty(grade))
            {
                grade="0";
            }
            mRatingBar.setProgress(Integer.valueOf(grade));
            mTxAddress.setText("商家地址:" + (StringUtils.isEmpty(address) ? ""
                    : address));

            // A fresh object is built on every reply, so it always matches the latest details.
            mPriceInfo = new JSONObject();
            mPriceInfo.put("imagePath", photoUrl);
            mPriceInfo.put("businessName",businessName);
            mPriceInfo.put("price",price);
            mPriceInfo.put("priceGUID",priceGUID);
            mPriceInfo.put("priceTime",priceTime);

            // businessGPS is "longitude,latitude"
            String[] lngLat = businessGPS.split(",");
            // For "116.40,39.91", lngLat[0] is the longitude 116.40 and lngLat[1] is the latitude
            // 39.91. LatLng takes latitude first, hence index 1 comes first.
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                    .newLatLng(new LatLng(Double.valueOf(lngLat[1]),Double.valueOf(lngLat[0])));
            mBaiduMap.setMapStatus(mapStatusUpdate);

            LatLng markLatLng = new LatLng(Double.valueOf(lngLat[1]),Double.valueOf(lngLat[0]));
            OverlayOptions options = new MarkerOptions().position(markLatLng)
                    .icon(markerIcon).zIndex(9).draggable(false);
            // addOverlay returns the general overlay type; the cast holds because MarkerOptions
            // were passed in.
            Marker marker = (Marker) mBaiduMap
                    .addOverlay(options);
            mMarker.add(marker);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStarSuccess(String star) {
        // The star value reported back replaces the grade shown from onGetInfo.
        mRatingBar.setProgress(Integer.valueOf(star));
    }

    @Override
    public void onAcceptSuccess() {
        // RESULT_OK tells the caller the quote was accepted before this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result from the change screen, including cancel, is copied to this screen's caller,
        // and then this screen closes.
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode);
        finish();
    }

}
