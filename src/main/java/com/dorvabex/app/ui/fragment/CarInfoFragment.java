/*
 * Shows the base details of one car listing inside CarDetailActivity and borrows that activity's
 * presenter to request the listing's base info and recommended cars for the "id" extra. The
 * results come in through the public onGetData and onGetSuggestion methods, which take the JSON.
 * onGetData fills the bound views and tallies four grouped check sections plus a fixed-size drive
 * check into "passed/total" labels with pass or fail icons. It then stores the business and
 * checker ids that the shop-name click needs, and loads the image slider last. onResume and
 * onPause start and stop the slider's auto-scroll.
 */
package com.dorvabex.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.framwork.utils.ActivityUtil;
import com.base.framwork.utils.StringUtils;
import com.base.framwork.widget.scroll.ListViewForListView;
import com.base.framwork.widget.scroll.autoscrollview.BaseSliderView;
import com.base.framwork.widget.scroll.autoscrollview.DefaultSliderView;
import com.base.framwork.widget.scroll.autoscrollview.InfiniteIndicatorLayout;
import com.dorvabex.app.R;
import com.dorvabex.app.data.adapter.RecommenCarAdapter;
import com.dorvabex.app.presenter.CarDetailPresenter;
import com.dorvabex.app.ui.CarDetailActivity;
import com.dorvabex.app.ui.FenQiActivity;
import com.dorvabex.app.ui.ShopInfoActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarInfoFragment extends Fragment implements BaseSliderView.OnSliderClickListener {
    @BindView(R.id.carname)
    TextView carname;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.sheng)
    TextView sheng;
    @BindView(R.id.new_car_price)
    TextView new_car_price;
    @BindView(R.id.view)
    TextView view;
    @BindView(R.id.care)
    TextView care;
    /**
     * Installment block; onGetData hides it when the listing does not support installments, and
     * its click opens FenQiActivity.
     */
    @BindView(R.id.fenqiinfo)
    View mFenqiInfo;
    @BindView(R.id.fenqifukuan)
    TextView fenqifukuan;
    @BindView(R.id.ly_care)
    LinearLayout ly_care;
    @BindView(R.id.lictime)
    TextView lictime;
    @BindView(R.id.kim)
    TextView kim;
    @BindView(R.id.paifang)
    TextView paifang;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.check_lictime)
    TextView check_lictime;
    @BindView(R.id.check_kim)
    TextView check_kim;
    @BindView(R.id.check_paifang)
    TextView check_paifang;
    @BindView(R.id.check_city)
    TextView check_city;
    @BindView(R.id.shopname)
    TextView shopname;
    @BindView(R.id.chekpeople)
    TextView chekpeople;
    @BindView(R.id.accidentCount)
    TextView accidentCount;
    @BindView(R.id.accidentResult)
    ImageView accidentResult;
    @BindView(R.id.appearCount)
    TextView appearCount;
    @BindView(R.id.appearResult)
    ImageView appearResult;
    @BindView(R.id.driverCount)
    TextView driverCount;
    @BindView(R.id.driverResult)
    ImageView driverResult;
    @BindView(R.id.systemCount)
    TextView systemCount;
    @BindView(R.id.systemResult)
    ImageView systemResult;
    @BindView(R.id.mainCount)
    TextView mainCount;
    @BindView(R.id.mainResult)
    ImageView mainResult;
    @BindView(R.id.check_year)
    TextView check_year;
    @BindView(R.id.jiaoqiangxian)
    TextView jiaoqiangxian;
    @BindView(R.id.bussiesxian)
    TextView bussiesxian;
    @BindView(R.id.transcount)
    TextView transcount;
    @BindView(R.id.usetype)
    TextView usetype;
    @BindView(R.id.baoyang)
    TextView baoyang;
    /**
     * Recommended-car list; its adapter and item click are set only in onGetSuggestion.
     */
    @BindView(R.id.listview)
    ListViewForListView listview;
    @BindView(R.id.ly_view)
    LinearLayout ly_view;
    /**
     * Auto-scrolling image slider; it stays empty until initImg adds the slides.
     */
    @BindView(R.id.scrollview)
    InfiniteIndicatorLayout scrollview;
    /**
     * Inflated root kept across onCreateView calls, so binding and data loading happen only once
     * per fragment instance.
     */
    private View mView;
    /**
     * Shared with the host activity rather than created here, so requests made here go through the
     * activity's presenter.
     */
    private CarDetailPresenter mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast means this fragment only works when hosted by CarDetailActivity; any other host
        // throws ClassCastException here.
        mPresenter = ((CarDetailActivity) getActivity()).mPresenter;
        Log.d("devtag", "onCreate " + getClass().getSimpleName());


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("devtag", "onCreateView " + getClass().getSimpleName());
        // When the fragment's view is recreated, the already bound and populated view is reused,
        // so initData and its two requests are not repeated.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_car_baseinfo, null);
            ButterKnife.bind(this, mView);
            initData();
        }
        // A cached view may still be attached to the previous container; a View can have only one
        // parent, so it must be detached before being returned for re-adding.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
        return mView;
    }

    private void initData() {
        // Both requests use the "id" extra of the activity's launching intent; if the intent has
        // no extras, getExtras() returns null and this line throws.
        mPresenter.getBaseInfo(getActivity().getIntent().getExtras().getString("id"));
        mPresenter.getSuggest(getActivity().getIntent().getExtras().getString("id"));
    }

    @OnClick({R.id.shopname, R.id.fenqiinfo, R.id.more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shopname:
                Bundle bundle1 = new Bundle();
                bundle1.putString("id", bussisId);
                bundle1.putString("id2", checkerUserId);
                ActivityUtil.AccordingToActivity(getActivity(), ShopInfoActivity.class, bundle1);
                break;
            case R.id.fenqiinfo:
                Bundle bundle = new Bundle();
                bundle.putString("id", getActivity().getIntent().getExtras().getString("id"));
                ActivityUtil.AccordingToActivity(getActivity(), FenQiActivity.class, bundle);
                break;
            case R.id.more:
                ((CarDetailActivity) getActivity()).change("checkreport");
                break;
        }
    }

    public static CarInfoFragment newInstance() {
        return new CarInfoFragment();
    }

    @Override
    public void onSliderClick(BaseSliderView baseSliderView) {

    }

    /**
     * Fills the detail views from the base-info JSON. Any missing key throws JSONException, which
     * is only printed, so every step after the failing one is skipped, including the stored ids
     * and the image slider.
     */
    public void onGetData(JSONObject jobj) {
        try {
            carname.setText(jobj.getString("title"));
            String nowprice = "";
            // Empty prices become "0" so that Double.valueOf below always gets a number to parse.
            if (StringUtils.isEmpty(jobj.getString("nowprice"))) {
                nowprice = "0";
            } else {
                nowprice = jobj.getString("nowprice");
            }
            // Splitting on a literal dot keeps only the integer part, so it truncates rather than
            // rounds: "12.80" shows as "12万".
            price.setText(nowprice.split("\\.")[0] + "万");
            String newprice = "";
            if (StringUtils.isEmpty(jobj.getString("newprice"))) {
                newprice = "0";
            } else {
                newprice = jobj.getString("newprice");
            }
            double nownPrice = Double.valueOf(nowprice);
            double newPrice = Double.valueOf(newprice);
            // The saving is a double difference cut at the dot as text. For example, new 20.5 and
            // now 12.8 give about 7.7 and show "7". A now-price above the new price keeps its
            // minus sign: 15 and 12 give "-3.0", shown as "-3".
            String shengqian = (newPrice - nownPrice) + "";
            shengqian = shengqian.split("\\.")[0];
            sheng.setText(new StringBuilder().append("省").append(shengqian).append("万").toString());

            new_car_price.setText("新车售价" + newprice.split("\\.")[0] + "万");
            String browsecount = "";
            if (StringUtils.isEmpty(jobj.getString("browsecount"))) {
                browsecount = "0";
            } else {
                browsecount = jobj.getString("browsecount");
            }
            String attentioncount = "";
            if (StringUtils.isEmpty(jobj.getString("attentioncount"))) {
                attentioncount = "0";
            } else {
                attentioncount = jobj.getString("attentioncount");
            }
            view.setText(new StringBuilder().append(browsecount).append("次").toString());
            care.setText(new StringBuilder().append(attentioncount).append("次").toString());

            // Only the exact string "1" counts as installment support; any other value hides the
            // installment block instead of filling it.
            if (jobj.getString("installentSupport").equals("1")) {
                fenqifukuan.setText("首付" + jobj.getString("firstpayment") + "万，月供" + jobj.getString("monthpayment") + "元");
            } else {
                mFenqiInfo.setVisibility(View.GONE);
            }

            // The bargain flag "1" enables the host activity's button; any other value disables
            // it.
            if (jobj.getString("bargain").equals("1")) {
                ((CarDetailActivity) getActivity()).enableBtn(true);
            } else {
                ((CarDetailActivity) getActivity()).enableBtn(false);
            }

            lictime.setText(jobj.getString("licencetime"));
            kim.setText(jobj.getString("driverangeinfo") + "万公里");
            paifang.setText(jobj.getString("effluent"));
            city.setText(jobj.getString("address"));

            // The quality entries are read by position, so the array needs at least four elements
            // or a JSONException ends the method here.
            JSONArray qualityInfo = jobj.getJSONArray("qualityInfo");
            check_lictime.setText(qualityInfo.getString(0));
            check_kim.setText(qualityInfo.getString(1));
            check_paifang.setText(qualityInfo.getString(2));
            check_city.setText(qualityInfo.getString(3));

            shopname.setText("本产品由" + jobj.getString("businessname") + "检测并提供质保");

            JSONObject useInfo = jobj.getJSONObject("useInfo");
            check_year.setText(useInfo.getString("yearly"));
            jiaoqiangxian.setText(useInfo.getString("insurancetime"));
            bussiesxian.setText(useInfo.getString("businessinsurancetime"));
            transcount.setText(useInfo.getString("transfercount") + "次");
            usetype.setText(StringUtils.isEmpty(useInfo.getString("useful")) ? "非运营" : useInfo.getString("useful"));
            baoyang.setText(StringUtils.isEmpty(useInfo.getString("maintenance")) ? "正规保养" : useInfo.getString("maintenance"));

            JSONObject checkObj = jobj.getJSONObject("checkinfo");
            chekpeople.setText("本车由:" + "五星级评估师-" + checkObj.getString("checker") + "检测");

            // count is the number of check items in the current section, and tureCount is how many
            // have the value "1". In each array, element i is an object keyed by its own index as
            // a string, for example [{"0":"1"},{"1":"0"}] gives 1/2. The pass icon needs every
            // item to be "1", so a section with no items (0/0) also shows it.
            int count = 0;
            int tureCount = 0;
            //事故检测
            JSONArray collision = checkObj.getJSONArray("collision");
            JSONArray fire = checkObj.getJSONArray("fire");
            JSONArray water = checkObj.getJSONArray("water");

            for (int i = 0; i < collision.length(); i++) {
                count++;
                JSONObject object = collision.getJSONObject(i);
                if (object.getString("" + i).equals("1")) {
                    tureCount++;
                }
            }

            for (int i = 0; i < fire.length(); i++) {
                count++;
                JSONObject object = fire.getJSONObject(i);
                if (object.getString("" + i).equals("1")) {
                    tureCount++;
                }
            }

            for (int i = 0; i < water.length(); i++) {
                count++;
                JSONObject object = water.getJSONObject(i);
                if (object.getString("" + i).equals("1")) {
                    tureCount++;
                }
            }
            accidentCount.setText(new StringBuilder().append("事故排查(").append(tureCount).append("/").append(count).append("项)").toString());
            accidentResult.setImageResource(count == tureCount ? R.drawable.jian_right : R.drawable.jian_error);

            // Counters are reset so each section's label reports only its own three arrays.
            count = 0;
            tureCount = 0;

            //外观检测
            JSONArray appearance = checkObj.getJSONArray("appearance");
            JSONArray interior = checkObj.getJSONArray("interior");
            JSONArray tire = checkObj.getJSONArray("tire");

            for (int i = 0; i < appearance.length(); i++) {
                count++;
                JSONObject object = appearance.getJSONObject(i);
                if (object.getString("" + i).equals("1")) {
                    tureCount++;
                }
            }

            for (int i = 0; i < interior.length(); i++) {
                count++;
                JSONObject object = interior.getJSONObject(i);
                if (object.getString("" + i).equals("1")) {
                    tureCount++;
                }
            }

            for (int i = 0; i < tire.length(); i++) {
                count++;
                JSONObject object = tire.getJSONObject(i);
                if (object.getString("" + i).equals("1")) {
                    tureCount++;
                }
            }

            appearCount.setText(new StringBuilder().append("外观检测(").append(tureCount).append("/").append(count).append("项)").toString());
            appearResult.setImageResource(count == tureCount ? R.drawable.jian_right : R.drawable.jian_error);

            count = 0;
            tureCount = 0;

            //系统检测
            JSONArray brakesystem = checkObj.getJSONArray("brakesystem");
            JSONArray electricsytem = checkObj.getJSONArray("electricsytem");
            JSONArray safesystem = checkObj.getJSONArray("safesystem");

            for (int i = 0; i < brakesystem.length(); i++) {
                count++;
                JSONObject object = brakesystem.getJSONObject(i);
                if (object.getString("" + i).equals("1")) {
                    tureCount++;
                }
            }

            for (int i = 0; i < electricsytem.length(); i++) {
                count++;
                JSONObject object = electricsytem.getJSONObject(i);
                if (object.getString("" + i).equals("1")) {
                    tureCount++;
                }
            }

            for (int i = 0; i < safesystem.length(); i++) {
                count++;
                JSONObject object = safesystem.getJSONObject(i);
                if (object.getString("" + i).equals("1")) {
                    tureCount++;
                }
            }

            systemCount.setText(new StringBuilder().append("系统检测(").append(tureCount).append("/").append(count).append("项)").toString());
            systemResult.setImageResource(count == tureCount ? R.drawable.jian_right : R.drawable.jian_error);

            count = 0;
            tureCount = 0;

            //部件检测
            JSONArray transmissionBox = checkObj.getJSONArray("transmissionBox");
            JSONArray engineCompartment = checkObj.getJSONArray("engineCompartment");
            JSONArray engineOil = checkObj.getJSONArray("engineOil");

            for (int i = 0; i < transmissionBox.length(); i++) {
                count++;
                JSONObject object = transmissionBox.getJSONObject(i);
                if (object.getString("" + i).equals("1")) {
                    tureCount++;
                }
            }

            for (int i = 0; i < engineCompartment.length(); i++) {
                count++;
                JSONObject object = engineCompartment.getJSONObject(i);
                if (object.getString("" + i).equals("1")) {
                    tureCount++;
                }
            }

            for (int i = 0; i < engineOil.length(); i++) {
                count++;
                JSONObject object = engineOil.getJSONObject(i);
                if (object.getString("" + i).equals("1")) {
                    tureCount++;
                }
            }
            mainCount.setText(new StringBuilder().append("部件检测(").append(tureCount).append("/").append(count).append("项)").toString());
            mainResult.setImageResource(count == tureCount ? R.drawable.jian_right : R.drawable.jian_error);

            // Kept for the shop-name click; read from the same checkinfo object as checkObj.
            bussisId = jobj.getString("businessGuid");
            checkerUserId = jobj.getJSONObject("checkinfo").getString("userId");

            // the drive check has a fixed number of items
            int allcount = 17;
            // Here count holds only passed items and is compared with the fixed allcount, whatever
            // the array contains.
            count = 0;
            //驾驶检测
            JSONArray jsy_driver_check = checkObj.getJSONArray("drive");

            // The five drive stages must sit at indexes 0 to 4, each holding an object under its
            // stage-name key; a missing stage or key throws JSONException.
            JSONObject qidong = jsy_driver_check.getJSONObject(0).getJSONObject("启动");
            JSONObject qibu = jsy_driver_check.getJSONObject(1).getJSONObject("起步");
            JSONObject jiasu = jsy_driver_check.getJSONObject(2).getJSONObject("加速");
            JSONObject yunsu = jsy_driver_check.getJSONObject(3).getJSONObject("匀速");
            JSONObject jiansuzhidong = jsy_driver_check.getJSONObject(4).getJSONObject("减速制动");

            // The 17 checks below each add one for a "1" flag, so they match allcount exactly;
            // adding or removing a check needs the same change to allcount.
            if (qidong.getString("发动机").equals("1")) {
                count++;
            }
            if (qidong.getString("制动系统").equals("1")) {
                count++;
            }
            if (qibu.getString("发动机").equals("1")) {
                count++;
            }
            if (qibu.getString("变速箱").equals("1")) {
                count++;
            }
            if (qibu.getString("悬挂系统").equals("1")) {
                count++;
            }
            if (jiasu.getString("发动机").equals("1")) {
                count++;
            }
            if (jiasu.getString("变速箱").equals("1")) {
                count++;
            }
            if (jiasu.getString("传动系统").equals("1")) {
                count++;
            }
            if (yunsu.getString("发动机").equals("1")) {
                count++;
            }
            if (yunsu.getString("变速箱").equals("1")) {
                count++;
            }
            if (yunsu.getString("悬挂系统").equals("1")) {
                count++;
            }
            if (yunsu.getString("转向系统").equals("1")) {
                count++;
            }
            if (yunsu.getString("制动系统").equals("1")) {
                count++;
            }
            if (jiansuzhidong.getString("发动机").equals("1")) {
                count++;
            }
            if (jiansuzhidong.getString("变速箱").equals("1")) {
                count++;
            }
            if (jiansuzhidong.getString("悬挂系统").equals("1")) {
                count++;
            }
            if (jiansuzhidong.getString("传动系统").equals("1")) {
                count++;
            }
            // For example, 15 passing flags show "(15/17项)" with the fail icon, and only 17 shows
            // the pass icon.
            driverCount.setText(new StringBuilder().append("驾驶检测(").append(count).append("/").append(allcount).append("项)").toString());
            driverResult.setImageResource(count == allcount ? R.drawable.jian_right : R.drawable.jian_error);

            // Images are loaded last, so any exception above leaves the slider empty and not
            // scrolling.
            initImg(jobj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects slide names and image URLs, adds one slider view per entry and starts
     * auto-scrolling. Each non-empty named image field and every carImage entry becomes a URL by
     * prefixing the upload path. The map is a HashMap, so slides are added in its iteration order,
     * not in the order of the put calls.
     */
    private void initImg(JSONObject jobj) throws JSONException {
        DefaultSliderView sliderView = null;
        Map<String, String> url_maps = new HashMap<String, String>();
        if (!StringUtils.isEmpty(jobj.getString("left45"))) {
            url_maps.put("left45", "http://www.carshop.example:5661/carupload/client/" + jobj.getString("left45"));
        }
        if (!StringUtils.isEmpty(jobj.getString("right45"))) {
            url_maps.put("right45", "http://www.carshop.example:5661/carupload/client/" + jobj.getString("right45"));
        }
        if (!StringUtils.isEmpty(jobj.getString("top"))) {
            url_maps.put("top", "http://www.carshop.example:5661/carupload/client/" + jobj.getString("top"));
        }
        if (!StringUtils.isEmpty(jobj.getString("center"))) {
            url_maps.put("center", "http://www.carshop.example:5661/carupload/client/" + jobj.getString("center"));
        }
        if (!StringUtils.isEmpty(jobj.getString("driverLic"))) {
            url_maps.put("driverLic", "http://www.carshop.example:5661/carupload/client/" + jobj.getString("driverLic"));
        }
        if (!StringUtils.isEmpty(jobj.getString("lic1"))) {
            url_maps.put("lic1", "http://www.carshop.example:5661/carupload/client/" + jobj.getString("lic1"));
        }
        if (!StringUtils.isEmpty(jobj.getString("lic2"))) {
            url_maps.put("lic2", "http://www.carshop.example:5661/carupload/client/" + jobj.getString("lic2"));
        }
        if (!StringUtils.isEmpty(jobj.getString("lic3"))) {
            url_maps.put("lic3", "http://www.carshop.example:5661/carupload/client/" + jobj.getString("lic3"));
        }
        JSONArray carImage = jobj.getJSONArray("carImage");
        // The "page"+i keys never match the fixed field names, so gallery images add to the named
        // ones instead of replacing them.
        for (int i = 0; i < carImage.length(); i++) {
            url_maps.put("page" + i, "http://www.carshop.example:5661/carupload/client/" + carImage.getString(i));
        }
        for (String name : url_maps.keySet()) {
            sliderView = new DefaultSliderView(getActivity());
            sliderView
                    .image(url_maps.get(name))
                    .setOnSliderClickListener(this);
            //add your extra information
            sliderView.getBundle()
                    .putString("extra", name);
            scrollview.addSlider(sliderView);
        }
        scrollview.setIndicatorPosition(InfiniteIndicatorLayout.IndicatorPosition.Center_Bottom);

        // Scrolling starts as soon as the slides exist; onResume and onPause then restart and stop
        // it with the fragment's lifecycle.
        scrollview.startAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        // scrollview is bound in onCreateView, which runs before onResume, so the field is set
        // here.
        scrollview.startAutoScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping while paused keeps the slider from advancing while the fragment is not visible.
        scrollview.stopAutoScroll();
    }

    /**
     * Fills the recommended-car list from the "datas" array. A click opens a new CarDetailActivity
     * for that item's "guid" and finishes the current activity, so a new detail screen replaces
     * the old one instead of stacking on it.
     */
    public void onGetSuggestion(JSONObject result) {
        try {
            JSONArray datas = result.getJSONArray("datas");

            // Declared final so the anonymous click listener can read the adapter's items.
            final RecommenCarAdapter mRecommendAdapter = new RecommenCarAdapter(datas, getActivity());
            listview.setAdapter(mRecommendAdapter);
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    try {
                        // If the item has no "guid", the exception is printed and the activity is
                        // still launched, with a bundle that has no "id".
                        bundle.putString("id", ((JSONObject) mRecommendAdapter.getItem(position)).getString("guid"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ActivityUtil.AccordingToActivity(getActivity(), CarDetailActivity.class, bundle);
                    getActivity().finish();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both ids start empty and are set together near the end of onGetData.
     */
    private String bussisId = "";
    private String checkerUserId = "";
}
