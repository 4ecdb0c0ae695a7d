/*
 * Fills a vehicle inspection report screen from one JSON object. onGetData reads the "checkinfo"
 * object and passes it to one helper per report section. Each helper either swaps per-part images
 * by a numeric status code or builds Check rows for a CheckAdapter; afterwards onGetData copies
 * five summary strings into text views. Every view comes from one cached layout that onCreateView
 * binds with ButterKnife, so onGetData works only once that view exists. Tapping one of five
 * headers opens or closes its section, and the host must be a CarDetailActivity, whose presenter
 * is read in onCreate.
 */
package com.dorvabex.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.framwork.widget.scroll.ListViewForListView;
import com.dorvabex.app.R;
import com.dorvabex.app.data.adapter.CheckAdapter;
import com.dorvabex.app.data.model.Check;
import com.dorvabex.app.presenter.CarDetailPresenter;
import com.dorvabex.app.ui.CarDetailActivity;
import com.dorvabex.app.util.Contans;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckFragment extends Fragment{
    /**
     * These seventeen boxes are put into list in number order by initData, and driverCheck sets
     * them by that position, so mCheckbox1 takes the first driving value and mCheckbox17 the last.
     */
    @BindView(R.id.checktime)
    TextView checktime;
    @BindView(R.id.checkpeople)
    TextView checkpeople;
    @BindView(R.id.checkcar)
    TextView checkcar;
    @BindView(R.id.check1)
    CheckBox mCheckbox1;
    @BindView(R.id.check2)
    CheckBox mCheckbox2;
    @BindView(R.id.check3)
    CheckBox mCheckbox3;
    @BindView(R.id.check4)
    CheckBox mCheckbox4;
    @BindView(R.id.check5)
    CheckBox mCheckbox5;
    @BindView(R.id.check6)
    CheckBox mCheckbox6;
    @BindView(R.id.check7)
    CheckBox mCheckbox7;
    @BindView(R.id.check8)
    CheckBox mCheckbox8;
    @BindView(R.id.check9)
    CheckBox mCheckbox9;
    @BindView(R.id.check10)
    CheckBox mCheckbox10;
    @BindView(R.id.check11)
    CheckBox mCheckbox11;
    @BindView(R.id.check12)
    CheckBox mCheckbox12;
    @BindView(R.id.check13)
    CheckBox mCheckbox13;
    @BindView(R.id.check14)
    CheckBox mCheckbox14;
    @BindView(R.id.check15)
    CheckBox mCheckbox15;
    @BindView(R.id.check16)
    CheckBox mCheckbox16;
    @BindView(R.id.check17)
    CheckBox mCheckbox17;


    /**
     * Each header id toggles its own section: top opens or closes accidentview, top2 mainview,
     * top3 appearview, top4 systemview and top5 driverview. A closed section is GONE, so it takes
     * no space in the layout.
     */
    @OnClick({R.id.top, R.id.top2,R.id.top3,R.id.top4,R.id.top5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top:
                accidentview.setVisibility(accidentview.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                // Reads the visibility set on the line above, so an open section shows arrows_up
                // and a closed one arrows_down; swapping these two lines would show the wrong
                // arrow.
                assidentArrows.setImageResource(accidentview.getVisibility() == View.VISIBLE ? R.drawable.arrows_up : R.drawable.arrows_down);
                break;
            case R.id.top2:
                // Same toggle-then-arrow order as the first header, here for the mainview section
                // and its arrow.
                mainview.setVisibility(mainview.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
                mainArrows.setImageResource(mainview.getVisibility()==View.VISIBLE?R.drawable.arrows_up:R.drawable.arrows_down);
                break;
            case R.id.top3:
                appearview.setVisibility(appearview.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
                viewArrows.setImageResource(appearview.getVisibility()==View.VISIBLE?R.drawable.arrows_up:R.drawable.arrows_down);
                break;
            case R.id.top4:
                systemview.setVisibility(systemview.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
                systemArrows.setImageResource(systemview.getVisibility()==View.VISIBLE?R.drawable.arrows_up:R.drawable.arrows_down);
                break;
            case R.id.top5:
                driverview.setVisibility(driverview.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
                diverArrows.setImageResource(driverview.getVisibility()==View.VISIBLE?R.drawable.arrows_up:R.drawable.arrows_down);
                break;
        }
    }


    /**
     * In onGetData these take, in order, the "accidentSummary", "engineSummary",
     * "appearanceSummary", "systemSummary" and "driveSummary" strings of checkinfo.
     */
    @BindView(R.id.result1)
    TextView result1;
    @BindView(R.id.result2)
    TextView result2;
    @BindView(R.id.result3)
    TextView result3;
    @BindView(R.id.result4)
    TextView result4;
    @BindView(R.id.result5)
    TextView result5;

    @BindView(R.id.accidentview)
    LinearLayout accidentview;
    @BindView(R.id.appearview)
    LinearLayout appearview;
    @BindView(R.id.systemview)
    LinearLayout systemview;
    @BindView(R.id.driverview)
    LinearLayout driverview;
    /**
     * Each of these list views gets a new CheckAdapter every time its section helper runs. The
     * helper links the view to a JSON key, for example waterListView to "water" and scListView to
     * "brakesystem".
     */
    @BindView(R.id.importAccdientView)
    ListViewForListView importAccdientView;
    @BindView(R.id.fireListView)
    ListViewForListView fireListView;
    @BindView(R.id.waterListView)
    ListViewForListView waterListView;
    @BindView(R.id.changeListView)
    ListViewForListView changeListView;
    @BindView(R.id.eleListView)
    ListViewForListView eleListView;
    @BindView(R.id.scListView)
    ListViewForListView scListView;
    @BindView(R.id.safeListView)
    ListViewForListView safeListView;
    @BindView(R.id.engineListInner)
    ListViewForListView engineListInner;
    @BindView(R.id.engineOilView)
    ListViewForListView engineOilView;
    @BindView(R.id.tirelistview)
    ListViewForListView tirelistview;

    //这是外观的图片资源
    @BindView(R.id.view_qian_baoxian)
    ImageView view_qian_baoxian;
    @BindView(R.id.view_zuo_qian)
    ImageView view_zuo_qian;
    @BindView(R.id.view_qian_gai)
    ImageView view_qian_gai;
    @BindView(R.id.view_right_qian)
    ImageView view_right_qian;
    @BindView(R.id.view_centenr_left)
    ImageView view_centenr_left;
    @BindView(R.id.view_centenr_left_two)
    ImageView view_centenr_left_two;
    @BindView(R.id.view_centenr_left_three)
    ImageView view_centenr_left_three;
    @BindView(R.id.view_centenr_left_four)
    ImageView view_centenr_left_four;
    @BindView(R.id.view_centenr_left_five)
    ImageView view_centenr_left_five;
    @BindView(R.id.view_centenr_left_six)
    ImageView view_centenr_left_six;
    @BindView(R.id.view_centenr_bottom_one)
    ImageView view_centenr_bottom_one;
    @BindView(R.id.view_centenr_bottom_two)
    ImageView view_centenr_bottom_two;
    @BindView(R.id.view_centenr_bottom_three)
    ImageView view_centenr_bottom_three;
    @BindView(R.id.view_centenr_bottom_five)
    ImageView view_centenr_bottom_five;
    @BindView(R.id.view_centenr_bottom_four)
    ImageView view_centenr_bottom_four;
    @BindView(R.id.view_centenr_left_seven)
    ImageView view_centenr_left_seven;
    @BindView(R.id.view_centenr_bottom_six)
    ImageView view_centenr_bottom_six;
    @BindView(R.id.view_front_left)
    ImageView view_front_left;
    @BindView(R.id.view_front_right)
    ImageView view_front_right;
    @BindView(R.id.view_back_top)
    ImageView view_back_top;
    @BindView(R.id.view_back_middle)
    ImageView view_back_middle;
    @BindView(R.id.view_back_bottom)
    ImageView view_back_bottom;
    /**
     * The five arrow images are flipped by onClick to match whether their section is open.
     */
    @BindView(R.id.assident_arrow)
    ImageView assidentArrows;
    @BindView(R.id.main_arrows)
    ImageView mainArrows;
    @BindView(R.id.view_arrows)
    ImageView viewArrows;
    @BindView(R.id.diver_arrows)
    ImageView diverArrows;
    @BindView(R.id.system_arrows)
    ImageView systemArrows;
    @BindView(R.id.mainview)
    LinearLayout mainview;

    /**
     * Root view, inflated once per fragment instance and returned again on later onCreateView
     * calls, so its bindings and the arrays filled by initData stay valid.
     */
    private View mView;
    private CarDetailPresenter mPresenter;

    private JSONObject mDataObject;
    /**
     * Exterior part images in the order used by the "appearance" array and by array1 to array5;
     * filled in initData.
     */
    private ImageView[] imgArr;
    private ImageView[] imgArrInner;
    /**
     * array1 to array5 run parallel to imgArr: for part i, out picks array1[i] for code "0" up to
     * array5[i] for code "4". Positions 14 and 15 pair view_centenr_bottom_five with the view_15
     * drawables and view_centenr_bottom_four with view_14, so reordering either imgArr or these
     * arrays alone breaks the match.
     */
    private int[] array1 = {R.drawable.view_2_dd, R.drawable.view_1_dd, R.drawable.view_3_dd, R.drawable.view_4_dd, R.drawable.view_17_dd, R.drawable.view_5_dd, R.drawable.view_6_dd, R.drawable.view_7_dd, R.drawable.view_8_dd, R.drawable.view_9_dd, R.drawable.view_10_dd, R.drawable.view_11_dd, R.drawable.view_12_dd, R.drawable.view_13_dd, R.drawable.view_15_dd, R.drawable.view_14_dd, R.drawable.view_16_dd};
    private int[] array2 = {R.drawable.view_2_hh, R.drawable.view_1_hh, R.drawable.view_3_hh, R.drawable.view_4_hh, R.drawable.view_17_hh, R.drawable.view_5_hh, R.drawable.view_6_hh, R.drawable.view_7_hh, R.drawable.view_8_hh, R.drawable.view_9_hh, R.drawable.view_10_hh, R.drawable.view_11_hh, R.drawable.view_12_hh, R.drawable.view_13_hh, R.drawable.view_15_hh, R.drawable.view_14_hh, R.drawable.view_16_hh};
    private int[] array3 = {R.drawable.view_2_xx, R.drawable.view_1_xx, R.drawable.view_3_xx, R.drawable.view_4_xx, R.drawable.view_17_xx, R.drawable.view_5_xx, R.drawable.view_6_xx, R.drawable.view_7_xx, R.drawable.view_8_xx, R.drawable.view_9_xx, R.drawable.view_10_xx, R.drawable.view_11_xx, R.drawable.view_12_xx, R.drawable.view_13_xx, R.drawable.view_15_xx, R.drawable.view_14_xx, R.drawable.view_16_xx};
    private int[] array4 = {R.drawable.view_2, R.drawable.view_1, R.drawable.view_3, R.drawable.view_4, R.drawable.view_17, R.drawable.view_5, R.drawable.view_6, R.drawable.view_7, R.drawable.view_8, R.drawable.view_9, R.drawable.view_10, R.drawable.view_11, R.drawable.view_12, R.drawable.view_13, R.drawable.view_15, R.drawable.view_14, R.drawable.view_16};
    private int[] array5 = {R.drawable.view_2_gg, R.drawable.view_1_gg, R.drawable.view_3_gg, R.drawable.view_4_gg, R.drawable.view_17_gg, R.drawable.view_5_gg, R.drawable.view_6_gg, R.drawable.view_7_gg, R.drawable.view_8_gg, R.drawable.view_9_gg, R.drawable.view_10_gg, R.drawable.view_11_gg, R.drawable.view_12_gg, R.drawable.view_13_gg, R.drawable.view_15_gg, R.drawable.view_14_gg, R.drawable.view_16_gg};
    /**
     * arrayInner1 to arrayInner4 run parallel to imgArrInner and are chosen by codes "0" to "3".
     * Positions 0 and 1, view_front_left and view_front_right, use the same drawable within each
     * set.
     */
    private int[] arrayInner1={R.drawable.view_sit1,R.drawable.view_sit1,R.drawable.view_sit3,R.drawable.view_sit4,R.drawable.view_sit2};
    private int[] arrayInner2={R.drawable.view_sit1_pp,R.drawable.view_sit1_pp,R.drawable.view_sit3_pp,R.drawable.view_sit4_pp,R.drawable.view_sit2_pp};
    private int[] arrayInner3={R.drawable.view_sit1_ww,R.drawable.view_sit1_ww,R.drawable.view_sit3_ww,R.drawable.view_sit4_ww,R.drawable.view_sit2_ww};
    private int[] arrayInner4={R.drawable.view_sit1_gg,R.drawable.view_sit1_gg,R.drawable.view_sit3_gg,R.drawable.view_sit4_gg,R.drawable.view_sit2_gg};
    /**
     * Driving-test checkboxes in report order, filled once by initData; driverCheck reads it by
     * index 0 to 16.
     */
    private List<CheckBox> list = new ArrayList<>();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is attached by onCreate, so getActivity() is set here; any host other than
        // CarDetailActivity makes this cast throw ClassCastException.
        mPresenter = ((CarDetailActivity) getActivity()).mPresenter;
        Log.d("devtag", "onCreate " + this.getClass().getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("devtag", "onCreateView " + this.getClass().getSimpleName());
        // Inflating, binding and calling initData only when mView is null means that when the
        // fragment's view is rebuilt, for example on return from the back stack, the same bound
        // view comes back and the checkboxes are not added to list a second time.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_report, null);
            ButterKnife.bind(this, mView);
            initData();
        }
        // A view may have only one parent, and the cached view can still sit in the container from
        // the last pass. It is detached first, or adding it to the new container would throw
        // IllegalStateException.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
        return mView;
    }

    private void initData() {
        // This must run after ButterKnife.bind; before binding these fields are null and both
        // arrays would hold nulls.
        imgArr = new ImageView[]{view_qian_baoxian, view_zuo_qian, view_qian_gai, view_right_qian, view_centenr_left, view_centenr_left_two, view_centenr_left_three, view_centenr_left_four, view_centenr_left_five, view_centenr_left_six, view_centenr_left_seven, view_centenr_bottom_one, view_centenr_bottom_two, view_centenr_bottom_three, view_centenr_bottom_five, view_centenr_bottom_four, view_centenr_bottom_six};
        imgArrInner = new ImageView[]{view_front_left, view_front_right, view_back_top, view_back_middle, view_back_bottom};
        // The order of these adds sets the index each box gets in list, which must match the order
        // in which driverCheck collects its seventeen values.
        list.add(mCheckbox1);
        list.add(mCheckbox2);
        list.add(mCheckbox3);
        list.add(mCheckbox4);
        list.add(mCheckbox5);
        list.add(mCheckbox6);
        list.add(mCheckbox7);
        list.add(mCheckbox8);
        list.add(mCheckbox9);
        list.add(mCheckbox10);
        list.add(mCheckbox11);
        list.add(mCheckbox12);
        list.add(mCheckbox13);
        list.add(mCheckbox14);
        list.add(mCheckbox15);
        list.add(mCheckbox16);
        list.add(mCheckbox17);
        Log.d("ddd","执行了我");
    }

    public static CheckFragment newInstance() {
        return new CheckFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Must be called after onCreateView has bound the views, or the setText calls hit null fields.
     * The title comes from the outer object, the other fields from checkinfo. Each section helper
     * catches its own JSONException, so a bad section leaves only that section unfilled. A missing
     * "checkinfo", "checktime", "title" or "checker" skips every section. Calling it again
     * rebuilds every adapter and reapplies the images.
     */
    public void onGetData(JSONObject object) {
        Log.d("ddd", "获取到了数据");
        try {
            JSONObject checkInfo = object.getJSONObject("checkinfo");
            checktime.setText(checkInfo.getString("checktime"));
            checkcar.setText(object.getString("title"));
            checkpeople.setText(checkInfo.getString("checker"));
            // Each helper writes to different views, so their order does not change the result;
            // only the summaries, which come last, depend on reaching the end.
            out(checkInfo);
            inner(checkInfo);
            tire(checkInfo);
            accidentOne(checkInfo);
            accidentTwo(checkInfo);
            accidentThree(checkInfo);
            mainCheckOne(checkInfo);
            mainCheckTwo(checkInfo);
            mainCheckThree(checkInfo);
            systemCheckOne(checkInfo);
            systemCheckTwo(checkInfo);
            systemCheckThree(checkInfo);
            driverCheck(checkInfo);
            // These five share the outer try, so if "engineSummary" is missing, result1 keeps its
            // new text but result2 to result5 are not updated.
            result1.setText(checkInfo.getString("accidentSummary"));
            result2.setText(checkInfo.getString("engineSummary"));
            result3.setText(checkInfo.getString("appearanceSummary"));
            result4.setText(checkInfo.getString("systemSummary"));
            result5.setText(checkInfo.getString("driveSummary"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each element i of "interior" must be an object keyed by its own index as a string. For
     * example, element 2 set to {"2":"1"} gives view_back_top the drawable arrayInner2[2]. Codes
     * other than "0" to "3" leave that image as it is. With fewer than five elements,
     * JSONException stops the loop at the first missing index: images already set keep their new
     * drawables and the rest are left alone.
     */
    private void inner(JSONObject object) {
        try {
            JSONArray arr = object.getJSONArray("interior");
            for (int i = 0; i < 5; i++) {
                // i+"" turns the index into the key, so element 0 is read with key "0" and element
                // 4 with key "4"; a missing key also throws and ends the loop.
                switch (arr.getJSONObject(i).getString(i+"")) {
                    case "0":
                        imgArrInner[i].setImageResource(arrayInner1[i]);
                        break;
                    case "1":
                        imgArrInner[i].setImageResource(arrayInner2[i]);
                        break;
                    case "2":
                        imgArrInner[i].setImageResource(arrayInner3[i]);
                        break;
                    case "3":
                        imgArrInner[i].setImageResource(arrayInner4[i]);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same scheme as inner, over the seventeen exterior parts with codes "0" to "4". For example,
     * element 4 set to {"4":"0"} gives view_centenr_left the drawable array1[4], which is
     * view_17_dd. Any other code leaves the image unchanged.
     */
    private void out(JSONObject object) {
        try {
            JSONArray arr = object.getJSONArray("appearance");
            for (int i = 0; i < 17; i++) {
                switch (arr.getJSONObject(i).getString(i+"")) {
                    case "0":
                        imgArr[i].setImageResource(array1[i]);
                        break;
                    case "1":
                        imgArr[i].setImageResource(array2[i]);
                        break;
                    case "2":
                        imgArr[i].setImageResource(array3[i]);
                        break;
                    case "3":
                        imgArr[i].setImageResource(array4[i]);
                        break;
                    case "4":
                        imgArr[i].setImageResource(array5[i]);
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //轮胎部分


    private void tire(JSONObject object){
        // The row count comes from Contans.VIEW_OUT_ONE, not from the JSON array. Each row takes
        // the label at the same index and is checked only for the string "1", so "0", "2" or any
        // other value shows unchecked. If the array is shorter than the label list, JSONException
        // is thrown before setAdapter, so tirelistview keeps whatever adapter it had; extra
        // elements are ignored.
        List<Check> mDataList = new ArrayList<>();
        try {
            JSONArray  arr = object.getJSONArray("tire");
            for (int i = 0; i < Contans.VIEW_OUT_ONE.length; i++) {
                Check check = new Check();
                check.setCheck(arr.getJSONObject(i).getString(i+"").equals("1"));
                check.setName(Contans.VIEW_OUT_ONE[i]);
                check.setResult("");
                mDataList.add(check);
            }
            // The adapter is given getActivity() as its context and replaces any adapter set by an
            // earlier onGetData call.
            CheckAdapter mAdapter = new CheckAdapter(mDataList, getActivity());
            tirelistview.setAdapter(mAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //事故部分
    private void accidentOne(JSONObject object) {
        // Builds the "collision" rows with the SHIGU_ONE labels for importAccdientView, in the
        // same way as tire; a short array leaves this list view unchanged.
        List<Check> mDataList = new ArrayList<>();
        try {
            JSONArray  arr = object.getJSONArray("collision");
            for (int i = 0; i < Contans.SHIGU_ONE.length; i++) {
                Check check = new Check();
                check.setCheck(arr.getJSONObject(i).getString(i+"").equals("1"));
                check.setName(Contans.SHIGU_ONE[i]);
                check.setResult("");
                mDataList.add(check);
            }
            Log.d("ddd",mDataList.toString());
            CheckAdapter mAdapter = new CheckAdapter(mDataList, getActivity());
            importAccdientView.setAdapter(mAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills fireListView from the "fire" array, one row per SHIGU_TWO label, checked only when
     * element i holds "1" under key i.
     */
    private void accidentTwo(JSONObject object) {
        List<Check> mDataList = new ArrayList<>();
        try {
            JSONArray  arr = object.getJSONArray("fire");
            for (int i = 0; i < Contans.SHIGU_TWO.length; i++) {
                Check check = new Check();
                check.setCheck(arr.getJSONObject(i).getString(i+"").equals("1"));
                check.setName(Contans.SHIGU_TWO[i]);
                check.setResult("");
                mDataList.add(check);
            }
            CheckAdapter mAdapter = new CheckAdapter(mDataList, getActivity());
            fireListView.setAdapter(mAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills waterListView from the "water" array, one row per SHIGU_THREE label, in the same way
     * as the other list sections.
     */
    private void accidentThree(JSONObject object) {
        List<Check> mDataList = new ArrayList<>();
        try {
            JSONArray  arr = object.getJSONArray("water");
            for (int i = 0; i <Contans.SHIGU_THREE.length; i++) {
                Check check = new Check();
                check.setCheck(arr.getJSONObject(i).getString(i+"").equals("1"));
                check.setName(Contans.SHIGU_THREE[i]);
                check.setResult("");
                mDataList.add(check);
            }
            CheckAdapter mAdapter = new CheckAdapter(mDataList, getActivity());
            waterListView.setAdapter(mAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills engineListInner from "engineCompartment", with one row per MAIN_CHECK_ONE label.
     */
    private void mainCheckOne(JSONObject object) {
        List<Check> mDataList = new ArrayList<>();
        try {
            JSONArray  arr = object.getJSONArray("engineCompartment");
            for (int i = 0; i < Contans.MAIN_CHECK_ONE.length; i++) {
                Check check = new Check();
                check.setCheck(arr.getJSONObject(i).getString(i+"").equals("1"));
                check.setName(Contans.MAIN_CHECK_ONE[i]);
                check.setResult("");
                mDataList.add(check);
            }
            CheckAdapter mAdapter = new CheckAdapter(mDataList, getActivity());
            engineListInner.setAdapter(mAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills engineOilView from "engineOil", with one row per MAIN_CHECK_TWO label.
     */
    private void mainCheckTwo(JSONObject object) {
        List<Check> mDataList = new ArrayList<>();
        try {
            JSONArray  arr = object.getJSONArray("engineOil");
            for (int i = 0; i < Contans.MAIN_CHECK_TWO.length; i++) {
                Check check = new Check();
                check.setCheck(arr.getJSONObject(i).getString(i+"").equals("1"));
                check.setName(Contans.MAIN_CHECK_TWO[i]);
                check.setResult("");
                mDataList.add(check);
            }
            CheckAdapter mAdapter = new CheckAdapter(mDataList, getActivity());
            engineOilView.setAdapter(mAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills changeListView from "transmissionBox", with one row per MAIN_CHECK_THREE label.
     */
    private void mainCheckThree(JSONObject object) {
        List<Check> mDataList = new ArrayList<>();
        try {
            JSONArray  arr = object.getJSONArray("transmissionBox");
            for (int i = 0; i < Contans.MAIN_CHECK_THREE.length; i++) {
                Check check = new Check();
                check.setCheck(arr.getJSONObject(i).getString(i+"").equals("1"));
                check.setName(Contans.MAIN_CHECK_THREE[i]);
                check.setResult("");
                mDataList.add(check);
            }
            CheckAdapter mAdapter = new CheckAdapter(mDataList, getActivity());
            changeListView.setAdapter(mAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills safeListView from "safesystem", with one row per SYSTEM_CHECK_ONE label.
     */
    private void systemCheckOne(JSONObject object) {
        List<Check> mDataList = new ArrayList<>();
        try {
            JSONArray  arr = object.getJSONArray("safesystem");
            for (int i = 0; i < Contans.SYSTEM_CHECK_ONE.length; i++) {
                Check check = new Check();
                check.setCheck(arr.getJSONObject(i).getString(i+"").equals("1"));
                check.setName(Contans.SYSTEM_CHECK_ONE[i]);
                check.setResult("");
                mDataList.add(check);
            }
            CheckAdapter mAdapter = new CheckAdapter(mDataList, getActivity());
            safeListView.setAdapter(mAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills scListView from "brakesystem", with one row per SYSTEM_CHECK_TWO label.
     */
    private void systemCheckTwo(JSONObject object) {
        List<Check> mDataList = new ArrayList<>();
        try {
            JSONArray  arr = object.getJSONArray("brakesystem");
            for (int i = 0; i < Contans.SYSTEM_CHECK_TWO.length; i++) {
                Check check = new Check();
                check.setCheck(arr.getJSONObject(i).getString(i+"").equals("1"));
                check.setName(Contans.SYSTEM_CHECK_TWO[i]);
                check.setResult("");
                mDataList.add(check);
            }
            CheckAdapter mAdapter = new CheckAdapter(mDataList, getActivity());
            scListView.setAdapter(mAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills eleListView from the key "electricsytem" spelled as it stands; the server data must
     * use that exact key or this section stays empty.
     */
    private void systemCheckThree(JSONObject object) {
        List<Check> mDataList = new ArrayList<>();
        try {
            JSONArray  arr = object.getJSONArray("electricsytem");
            for (int i = 0; i < Contans.SYSTEM_CHECK_THREE.length; i++) {
                Check check = new Check();
                check.setCheck(arr.getJSONObject(i).getString(i+"").equals("1"));
                check.setName(Contans.SYSTEM_CHECK_THREE[i]);
                check.setResult("");
                mDataList.add(check);
            }
            CheckAdapter mAdapter = new CheckAdapter(mDataList, getActivity());
            eleListView.setAdapter(mAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * "drive" is an array of five stage objects. Element k holds one object under a fixed stage
     * key, and that object maps part keys to status strings. Seventeen values are read in a fixed
     * order, two from stage 0, three from stage 1, three from stage 2, five from stage 3 and four
     * from stage 4, which matches mCheckbox1 to mCheckbox17.
     */
    private void driverCheck(JSONObject object) {
        List<String> values = new ArrayList<>();
        try {
            values.add(object.getJSONArray("drive").getJSONObject(0).getJSONObject("启动").getString("发动机"));
            values.add(object.getJSONArray("drive").getJSONObject(0).getJSONObject("启动").getString("制动系统"));
            values.add(object.getJSONArray("drive").getJSONObject(1).getJSONObject("起步").getString("发动机"));
            values.add(object.getJSONArray("drive").getJSONObject(1).getJSONObject("起步").getString("变速箱"));
            values.add(object.getJSONArray("drive").getJSONObject(1).getJSONObject("起步").getString("悬挂系统"));
            values.add(object.getJSONArray("drive").getJSONObject(2).getJSONObject("加速").getString("发动机"));
            values.add(object.getJSONArray("drive").getJSONObject(2).getJSONObject("加速").getString("变速箱"));
            values.add(object.getJSONArray("drive").getJSONObject(2).getJSONObject("加速").getString("传动系统"));
            values.add(object.getJSONArray("drive").getJSONObject(3).getJSONObject("匀速").getString("发动机"));
            values.add(object.getJSONArray("drive").getJSONObject(3).getJSONObject("匀速").getString("变速箱"));
            values.add(object.getJSONArray("drive").getJSONObject(3).getJSONObject("匀速").getString("悬挂系统"));
            values.add(object.getJSONArray("drive").getJSONObject(3).getJSONObject("匀速").getString("转向系统"));
            values.add(object.getJSONArray("drive").getJSONObject(3).getJSONObject("匀速").getString("制动系统"));
            values.add(object.getJSONArray("drive").getJSONObject(4).getJSONObject("减速制动").getString("发动机"));
            values.add(object.getJSONArray("drive").getJSONObject(4).getJSONObject("减速制动").getString("变速箱"));
            values.add(object.getJSONArray("drive").getJSONObject(4).getJSONObject("减速制动").getString("悬挂系统"));
            values.add(object.getJSONArray("drive").getJSONObject(4).getJSONObject("减速制动").getString("传动系统"));
            // All values are gathered before any box changes, so one missing stage or key throws
            // before this loop and leaves every box as it was. values.size() is then 17, the same
            // as list, and a box is checked only for "1".
            for (int i = 0; i < values.size(); i++) {
                boolean result = values.get(i).equals("1");
                list.get(i).setChecked(result);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
