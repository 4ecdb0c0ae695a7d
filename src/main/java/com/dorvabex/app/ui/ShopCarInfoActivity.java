/*
 * Collects a car's base details and submits them through ShopCarInfoPresenter. Values arrive from
 * intent extras in initData, from the logo and address picker screens via onActivityResult, from
 * date pickers and from two wheel popups. Each value is kept as the text of its bound view,
 * alongside mCarDetail and five switches. Tapping bottom reads all of them at once and hands them
 * to carBaseInfo. The presenter answers through the contract methods: showProgressDialog and
 * dismissProgressDialog for a progress dialog, alertMsg for toasts, and onCareInfoCompleted, which
 * moves on to CarImgUploadActivity with the returned report id.
 */
package com.dorvabex.app.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.framwork.utils.ActivityUtil;
import com.base.framwork.utils.ToastUtil;
import com.base.framwork.widget.scroll.pinyinsort.Address;
import com.base.framwork.widget.scroll.wheelview.WheelView;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.ShopCarInfoContract;
import com.dorvabex.app.data.model.CarDetail;
import com.dorvabex.app.data.model.SubmitCarInfoResponse;
import com.dorvabex.app.presenter.ShopCarInfoPresenter;
import com.dorvabex.app.util.Contans;

import java.util.Arrays;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;

public class ShopCarInfoActivity extends BaseActivity implements ShopCarInfoContract.View {

    @BindView(R.id.title)
    TextView mTxTitle;

    @BindView(R.id.ly_logo)
    RelativeLayout ly_logo;

    @BindView(R.id.ly_city)
    RelativeLayout ly_city;

    @BindView(R.id.ly_date)
    RelativeLayout ly_date;

    @BindView(R.id.ly_paifang)
    RelativeLayout ly_paifang;

    @BindView(R.id.ly_color)
    RelativeLayout ly_color;

    @BindView(R.id.ly_jiaoqiangxian)
    RelativeLayout ly_jiaoqiangxian;

    @BindView(R.id.ly_bussies_xian)
    RelativeLayout ly_bussies_xian;

    @BindView(R.id.ly_year_check)
    RelativeLayout ly_year_check;

    @BindView(R.id.logo)
    TextView logo;

    @BindView(R.id.city)
    TextView city;

    @BindView(R.id.date)
    TextView date;

    @BindView(R.id.paifang)
    TextView paifang;

    @BindView(R.id.color)
    TextView color;

    @BindView(R.id.jiaoqiangxian)
    TextView jiaoqiangxian;

    @BindView(R.id.bussies_xian)
    TextView bussies_xian;

    @BindView(R.id.year_check)
    TextView year_check;

    @BindView(R.id.bottom)
    Button bottom;

    @BindView(R.id.wan)
    TextView wan;

    @BindView(R.id.kim_count)
    TextView kim_count;

    @BindView(R.id.kim)
    EditText kim;

    @BindView(R.id.guohu_count)
    EditText guohu_count;

    @BindView(R.id.tx_weizhang)
    TextView tx_weizhang;

    @BindView(R.id.tx_shigu)
    TextView tx_shigu;

    @BindView(R.id.tx_bussies)
    TextView tx_bussies;

    @BindView(R.id.tx_perfect)
    TextView tx_perfect;

    @BindView(R.id.tx_baoyang)
    TextView tx_baoyang;

    @BindView(R.id.toggle_weizhang)
    CheckBox toggle_weizhang;

    @BindView(R.id.toggle_shigu)
    CheckBox toggle_shigu;

    @BindView(R.id.toggle_bussies)
    CheckBox toggle_bussies;

    @BindView(R.id.toggle_perfect)
    CheckBox toggle_perfect;

    @BindView(R.id.toggle_baoyang)
    CheckBox toggle_baoyang;


    /**
     * Built from the "car" and "carId" extras in initData, or replaced by the car picker's result.
     * It stays null if neither happened and is passed to the presenter as it is.
     */
    private CarDetail mCarDetail;

    /**
     * Created on the first showProgressDialog call and reused afterwards.
     */
    ProgressDialog mProgressDialog;

    /**
     * Shared by all date pickers and created on first use. Each chosen date is written back into
     * it, so the next picker opens on the last date picked rather than today.
     */
    Calendar calendar;

    @Override
    public int getContentViewById() {
        return R.layout.activity_car_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate, so it already exists for anything the
        // base class runs during creation.
        mPresenter = new ShopCarInfoPresenter(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        mTxTitle.setText("车辆信息");
        // All five switches share mCheckListener, which tells them apart by view id.
        toggle_baoyang.setOnCheckedChangeListener(mCheckListener);
        toggle_weizhang.setOnCheckedChangeListener(mCheckListener);
        toggle_shigu.setOnCheckedChangeListener(mCheckListener);
        toggle_bussies.setOnCheckedChangeListener(mCheckListener);
        toggle_perfect.setOnCheckedChangeListener(mCheckListener);

        // Without extras the views keep their layout text and mCarDetail stays null.
        if (getIntent().getExtras() != null) {
            String carName = getIntent().getExtras().getString("car");
            String carId = getIntent().getExtras().getString("carId");
            String city = getIntent().getExtras().getString("city");
            String time = getIntent().getExtras().getString("time");
            String kim = getIntent().getExtras().getString("kim");

            // The new CarDetail carries only the name and number from the extras; the car picker
            // may later replace it.
            mCarDetail = new CarDetail();
            mCarDetail.setName(carName);
            mCarDetail.setNumber(carId);

            logo.setText(carName);
            this.city.setText(city);
            date.setText(time);
            this.kim.setText(kim);
        }


    }

    void loadData() {

    }

    /**
     * A single handler serves every clickable row plus back and submit, and dispatches on the
     * clicked view's id.
     */
    @OnClick({R.id.ly_logo, R.id.ly_city, R.id.ly_date, R.id.ly_paifang, R.id.ly_color,
            R.id.ly_jiaoqiangxian, R.id.ly_bussies_xian, R.id.ly_year_check, R.id.backview, R.id.bottom})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backview:
                finish();
                break;

            case R.id.bottom:

                // The five flags go in a fixed order, index 0 to 4: weizhang, shigu, bussies,
                // perfect, baoyang, each "1" if checked and "0" if not. For example, only
                // toggle_shigu checked gives ["0","1","0","0","0"]. Every other field is then read
                // as its displayed text and passed with mCarDetail and this flags string to
                // carBaseInfo.
                JSONArray answers = new JSONArray();
                try {
                    answers.put(0, toggle_weizhang.isChecked() ? "1" : "0");
                    answers.put(1, toggle_shigu.isChecked() ? "1" : "0");
                    answers.put(2, toggle_bussies.isChecked() ? "1" : "0");
                    answers.put(3, toggle_perfect.isChecked() ? "1" : "0");
                    answers.put(4, toggle_baoyang.isChecked() ? "1" : "0");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                ((ShopCarInfoPresenter) mPresenter).carBaseInfo(logo.getText().toString(), mCarDetail,
                        city.getText().toString(), date.getText().toString(), kim.getText().toString(),
                        guohu_count.getText().toString(), paifang.getText().toString(), color.getText().toString(),
                        jiaoqiangxian.getText().toString(), bussies_xian.getText().toString(),
                        year_check.getText().toString(), answers.toString());
                break;

            case R.id.ly_logo:
                // Both pickers use request code 19, so onActivityResult tells their results apart
                // by result code.
                ActivityUtil.AccordingToActivity(this, SelectedLogoActivity.class, 19);
                break;

            case R.id.ly_city:
                ActivityUtil.AccordingToActivity(this, SelectedAddressActivity.class, 19);
                break;

            case R.id.ly_date:
                // The number passed to chooseDate picks the TextView that receives the date: 2
                // date, 5 jiaoqiangxian, 6 bussies_xian, 7 year_check.
                chooseDate(2);
                break;

            case R.id.ly_paifang:
                // The popup shows itself from its constructor, so creating it is enough. paifang
                // is both the anchor and the view that receives the choice.
                new PopupWindows(this, paifang, paifang);
                break;

            case R.id.ly_color:
                new ColorWindows(this, color, color);
                break;

            case R.id.ly_jiaoqiangxian:
                chooseDate(5);
                break;

            case R.id.ly_bussies_xian:
                chooseDate(6);
                break;

            case R.id.ly_year_check:
                chooseDate(7);
                break;

        }
    }

    private void chooseDate(final int position) {
        // The dialog opens on this calendar's year, month and day.
        if (calendar == null) calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // DatePicker months count from 0, hence the +1, and nothing is zero-padded. Month
                // index 0 with day 5 becomes "<year>-1-5".
                String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

                // Any position other than 2, 5, 6 or 7 still updates calendar but writes no text.
                switch (position) {
                    case 2:
                        ShopCarInfoActivity.this.date.setText(date);
                        break;

                    case 5:
                        jiaoqiangxian.setText(date);
                        break;

                    case 6:
                        bussies_xian.setText(date);
                        break;

                    case 7:
                        year_check.setText(date);
                        break;


                }

            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * As a field initializer, the listener exists before initData attaches it. It only rewrites
     * each switch's label to end in (是) or (否); submission reads isChecked directly, not these
     * labels.
     */
    public CompoundButton.OnCheckedChangeListener mCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.toggle_weizhang:
                    if (isChecked) {
                        tx_weizhang.setText("是否有违章(是)");
                    } else {
                        tx_weizhang.setText("是否有违章(否)");
                    }
                    break;

                case R.id.toggle_shigu:
                    if (isChecked) {
                        tx_shigu.setText("是否有事故(是)");
                    } else {
                        tx_shigu.setText("是否有事故(否)");
                    }
                    break;

                case R.id.toggle_bussies:
                    if (isChecked) {
                        tx_bussies.setText("是否非运营(是)");
                    } else {
                        tx_bussies.setText("是否非运营(否)");
                    }
                    break;

                case R.id.toggle_perfect:
                    if (isChecked) {
                        tx_perfect.setText("外观是否完好(是)");
                    } else {
                        tx_perfect.setText("外观是否完好(否)");
                    }
                    break;

                case R.id.toggle_baoyang:
                    if (isChecked) {
                        tx_baoyang.setText("是否正规保养(是)");
                    } else {
                        tx_baoyang.setText("是否正规保养(否)");
                    }
                    break;

            }
        }
    };

    /**
     * Receives the car picker's result. The shown name joins brand, sub and the child's name with
     * single spaces, so "A", "B" and "C" show as "A B C", and the chosen child replaces
     * mCarDetail.
     */
    private void onGetCar(String brand, String sub, CarDetail child) {
        mCarDetail = child;
        logo.setText(brand + " " + sub + " " + child.getName());

    }

    /**
     * Formats the picked place for the city field. For 北京, 天津, 上海 or 重庆 only the group name is
     * shown, with 市 removed, so 上海市 becomes 上海. Elsewhere 省 is removed from the group name and 市
     * from the city name, and the two are joined by a space, so 广东省 and 广州市 become 广东 广州.
     */
    private void onGetAddress(Address address) {
        String text = "";
        String province = address.getGroupName();
        if (province.contains("北京") || province.contains("天津") || province.contains("上海")
                || province.contains("重庆")) {
            text = province;
            if (province.contains("市")) {
                province = province.replace("市", "");
                text = province;
            }
        } else {
            if (province.contains("省")) {
                province = province.replace("省", "");
            }
            String cityName = address.getName();
            if (cityName.contains("市")) {
                cityName = cityName.replace("市", "");
            }
            // text is still empty here, so this starts it with the province.
            text = text + province;
            text = text + " " + cityName;
        }
        city.setText(text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are matched by result code. RESULT_OK carries an "address" Address, and 23
        // carries the car choice as "name", "sub" and "child". Other codes are ignored.
        switch (resultCode) {
            case Activity.RESULT_OK:
                onGetAddress((Address) data.getExtras().getSerializable("address"));
                break;

            case 23:
                onGetCar(data.getExtras().getString("name"), data.getExtras().getString("sub"),
                        (CarDetail) data.getExtras().getSerializable("child"));
                break;


        }
    }

    /**
     * A full-screen popup with a wheel of Contans.SHOP_PAIFANG entries that shows itself on
     * construction. Commit copies the selected entry into paifang and closes the popup; Cancel
     * just closes it.
     */
    public class PopupWindows extends PopupWindow {

        public PopupWindows(Context mContext, View parent, View iv) {

            View view = LayoutInflater.from(ShopCarInfoActivity.this)
                    .inflate(R.layout.popwindow_gonglve_type, null, false);

            // Two entry animations run: a fade for the whole content and a push-in for the
            // ll_popup panel.
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.sp_fade_ins));
            LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.sp_push_bottom_in_2));

            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            // The window is shown before the wheel is filled, and update applies the size and
            // flags set above to the shown window.
            showAtLocation(iv, Gravity.BOTTOM, 0, 0);
            update();

            final WheelView wheelView = (WheelView) view.findViewById(R.id.wview);
            wheelView.setOffset(2);
            wheelView.setItems(Arrays.asList(Contans.SHOP_PAIFANG));
            // The first entry starts selected, so Commit without scrolling picks it.
            wheelView.setSeletion(0);

            TextView btnCommit = (TextView) view.findViewById(R.id.commit);
            btnCommit.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    paifang.setText(wheelView.getSeletedItem());
                    dismiss();
                }
            });

            TextView cancel = (TextView) view.findViewById(R.id.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    dismiss();
                }
            });

        }
    }

    /**
     * Same layout and behaviour as PopupWindows, but the wheel is filled from Contans.SHOP_COLOR
     * and Commit writes into color.
     */
    public class ColorWindows extends PopupWindow {

        public ColorWindows(Context mContext, View parent, View iv) {

            View view = LayoutInflater.from(ShopCarInfoActivity.this)
                    .inflate(R.layout.popwindow_gonglve_type, null, false);

            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.sp_fade_ins));
            LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.sp_push_bottom_in_2));

            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            showAtLocation(iv, Gravity.BOTTOM, 0, 0);
            update();


            final WheelView wheelView = (WheelView) view.findViewById(R.id.wview);
            wheelView.setOffset(2);
            wheelView.setItems(Arrays.asList(Contans.SHOP_COLOR));
            wheelView.setSeletion(0);

            TextView btnCommit = (TextView) view.findViewById(R.id.commit);
            btnCommit.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    color.setText(wheelView.getSeletedItem());
                    dismiss();
                }
            });

            TextView cancel = (TextView) view.findViewById(R.id.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    dismiss();
                }
            });

        }
    }

    @Override
    public void showProgressDialog() {
        // The dialog is built once and reused for later submissions.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("正在提交...");
        }
        mProgressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        // A dismiss before any show does nothing, because the dialog may not exist yet.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }


    @Override
    public void onCareInfoCompleted(SubmitCarInfoResponse result) {
        // The report id from the response goes to the upload screen under "id". This screen then
        // finishes, so back does not return to the submitted form.
        Bundle bundle = new Bundle();
        bundle.putString("id", result.getCheckReportGUID());

        ActivityUtil.AccordingToActivity(this, CarImgUploadActivity.class, bundle);
        finish();
    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this, msg);
    }
}
