/*
 * Shows a stored car valuation report. initData reads the PingGuRecord passed as the "data" extra,
 * fills the header texts and sends three presenter requests: report, monthly stock count and price
 * condition. Each callback fills its own texts. The price condition and monthly count callbacks
 * also draw a line chart each: the values are copied into a float table, turned into a single
 * five-point line under year labels, and shown in a fixed viewport whose top is the power-of-ten
 * bracket of the first value. onGetPriceCondition stores mJsonCondition, which genLinerReport
 * reads again whenever an item switches the price series.
 */
package com.dorvabex.app.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.framwork.utils.ActivityUtil;
import com.base.framwork.utils.ToastUtil;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.contract.AccessReportContract;
import com.dorvabex.app.data.model.PingGuRecord;
import com.dorvabex.app.presenter.AccessReportPresenter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.LineChartView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccessReportActivity extends BaseActivity implements AccessReportContract.View{

    @BindView(R.id.title)
    TextView mTxTitle;

    @BindView(R.id.carname)
    TextView mTxCarName;

    @BindView(R.id.cardate)
    TextView mTxCarDate;

    @BindView(R.id.kim)
    TextView mTxKim;

    @BindView(R.id.timer)
    TextView mTxPrice;

    @BindView(R.id.state)
    TextView state;

    @BindView(R.id.pre_price)
    TextView mTxPrePrice;

    @BindView(R.id.pre_price0)
    TextView mTxPrePrice0;

    @BindView(R.id.pre_price1)
    TextView mTxPrePrice1;

    @BindView(R.id.cankaoPrice)
    TextView cankaoPrice;

    @BindView(R.id.zhidaoPrice)
    TextView zhidaoPrice;


    @BindView(R.id.gouZhiShui)
    TextView gouZhiShui;

    @BindView(R.id.hasCount)
    TextView hasCount;

    @BindView(R.id.priceCount)
    TextView priceCount;

    @BindView(R.id.salePrice)
    TextView salePrice;

    @BindView(R.id.msg)
    TextView msg;


    @BindView(R.id.price_chart)
    LineChartView mChartPrice;

    @BindView(R.id.ly_price)
    View mLyPrice;

    @BindView(R.id.ly_price0)
    View mLyPrice0;

    @BindView(R.id.ly_price1)
    View mLyPrice1;

    @BindView(R.id.car_chart)
    LineChartView mChartCar;


    private ProgressDialog mProgressDialog;
    /**
     * Last responses from the three callbacks, kept as received.
     */
    private JSONObject mJsonReport;
    private JSONObject mJsonCondition;
    private JSONObject mJsonMounth;


    private LineChartData data;

    /**
     * Only numberOfLines rows are drawn, while each table holds maxNumberOfLines rows of
     * numberOfPoints values.
     */
    private int numberOfLines = 1;
    private int maxNumberOfLines = 3;
    /**
     * Five points map to x positions 0 to 4, matching the five year labels and the viewport's
     * right edge.
     */
    private int numberOfPoints = 5;

    float[][] priceNumbersTab = new float[maxNumberOfLines][numberOfPoints];
    float[][] carNumbersTab = new float[maxNumberOfLines][numberOfPoints];

    private boolean hasAxes = true;
    private boolean hasAxesNames = true;
    private boolean hasLines = true;
    private boolean hasPoints = true;
    private ValueShape shape = ValueShape.CIRCLE;
    private boolean isFilled = false;
    private boolean hasLabels = false;
    private boolean isCubic = false;
    private boolean hasLabelForSelected=false;
    private boolean pointsHaveDifferentColor;

    /**
     * One label per point, indexed by the point's x position.
     */
    String[] yearLabels = { "1年", "2年", "3年", "4年", "5年" };

    @Override
    public void initData() {

        mTxTitle.setText("评估报告");
        // The record must have been put in the extras as a Serializable under "data"; it supplies
        // both the header text and the ids for the requests below.
        PingGuRecord bean=(PingGuRecord)getIntent().getExtras().getSerializable("data");
        String reportTime=bean.getReportTime();
        String carName=bean.getCarName();
        String licTime=bean.getLicTime();
        // The kilometre value is joined to a unit and the city; for example 3.5 and a city name
        // give "3.5万公里  " followed by that name.
        String kim=bean.getKilometer()+"万公里  "+bean.getLicCity();
        mTxPrice.setText("评估时间："+reportTime);
        mTxCarName.setText(carName);
        mTxCarDate.setText("上牌时间："+licTime);
        // The report request uses the report GUID, while the other two requests use the car id.
        mTxKim.setText(kim);
        ((AccessReportPresenter) mPresenter).getReport(bean.getReportGUID());
        ((AccessReportPresenter) mPresenter).getMounthCount(bean.getCarID());
        ((AccessReportPresenter) mPresenter).getPriceCondition(bean.getCarID());
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_access_report;
    }

    @Override
    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("正在加载...");
        }
        mProgressDialog.show();

    }

    @Override
    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }

    }

    @OnClick({R.id.backview, R.id.item1, R.id.item2, R.id.item3, R.id.bottom})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottom:
                // The record is read from the intent again, and its fields are passed on under the
                // keys car, carId, city, time and kim.
                PingGuRecord bean=(PingGuRecord)getIntent().getExtras().getSerializable("data");
                Bundle bundle=new Bundle();
                bundle.putString("car",bean.getCarName());
                bundle.putString("carId",bean.getCarID());
                bundle.putString("city",bean.getLicCity());
                bundle.putString("time",bean.getLicTime());
                bundle.putString("kim",bean.getKilometer());
                ActivityUtil.AccordingToActivity(AccessReportActivity.this,ShopCarInfoActivity.class,bundle);
                break;
            case R.id.backview:
                finish();
                break;
            // item1, item2 and item3 map to genLinerReport conditions 0, 1 and 2 (bad, normal,
            // good) and show the matching price row.
            case R.id.item1:
                // INVISIBLE rather than GONE keeps each hidden row's space, so the visible price
                // row does not move the layout around it.
                mLyPrice0.setVisibility(View.VISIBLE);
                mLyPrice.setVisibility(View.INVISIBLE);
                mLyPrice1.setVisibility(View.INVISIBLE);
                try {
                    genLinerReport(0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.item2:
                mLyPrice0.setVisibility(View.INVISIBLE);
                mLyPrice.setVisibility(View.VISIBLE);
                mLyPrice1.setVisibility(View.INVISIBLE);
                try {
                    genLinerReport(1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.item3:
                mLyPrice0.setVisibility(View.INVISIBLE);
                mLyPrice.setVisibility(View.INVISIBLE);
                mLyPrice1.setVisibility(View.VISIBLE);
                try {
                    genLinerReport(2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate because initData uses the presenter to send its three
        // requests.
        mPresenter = new AccessReportPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onGetReport(JSONObject response) {
        mJsonReport=response;
        try {
            // Any missing key stops the rest of this block at that point, and the exception is
            // only printed, so texts set earlier stay filled and later ones stay empty.
            cankaoPrice.setText(mJsonReport.getString("purchasePrice")+"万元");
            zhidaoPrice.setText(mJsonReport.getString("factoryPrice")+"万元");
            mTxPrePrice.setText(mJsonReport.getString("normalCondition")+"万元");
            mTxPrePrice0.setText(mJsonReport.getString("badCondition")+"万元");
            mTxPrePrice1.setText(mJsonReport.getString("goodCondition")+"万元");
            DecimalFormat df = new DecimalFormat("0.00");
            // The tax field is read as a string, divided by 10000 and formatted with two decimals;
            // for example "12345" gives 1.2345 and shows as "1.23万元".
            gouZhiShui.setText(df.format(Double.valueOf(mJsonReport.getString("tax"))/10000)+"万元");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onGetPriceCondition(JSONObject response) {
        mJsonCondition=response;
        try {
            // count is the number of vehicles the trend analysis covers, shown inside the heading
            // text.
            priceCount.setText("价格走势(已分析同等价位"+mJsonCondition.getString("count")+"辆车)");
            msg.setText(mJsonCondition.getString("message"));
            // The trend chart starts on the normal-condition series once the data is here.
            // Clicking an item before this has run draws no chart.
            genLinerReport(1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * condition selects the series: 0 bad, 1 normal, 2 good; any other value leaves it null. Until
     * the price condition has arrived there is no series to draw.
     */
    private void genLinerReport(int condition) throws JSONException {
        // Without the condition response there is no series to draw, so the chart is left
        // unchanged.
        if(mJsonCondition==null){
            return;
        }
        JSONArray series=null;
        switch (condition){
            case 0:
                series=mJsonCondition.getJSONArray("BadConditions");
                break;
            case 1:
                series=mJsonCondition.getJSONArray("NormalConditions");
                break;
            case 2:
                series=mJsonCondition.getJSONArray("GoodConditions");
                break;
        }

        // Order matters: the table must be filled before generateDataPrice reads it to build the
        // line.
        generateValuesPrice(series);
        generateDataPrice();

        // With automatic viewport calculation off, the chart keeps the range set by
        // resetViewportPrice instead of fitting to the data.
        mChartPrice.setViewportCalculationEnabled(false);
        // The y range is taken from the first value only, rounded up to 10, 100, 1000 or 10000;
        // for example 37 gives 100 and 250 gives 1000. A value above 10000 or below 0 is used as
        // the top unchanged.
        int maxY=series.getInt(0);
        int top=maxY;
        if(maxY>=0&&maxY<=10){
            top=10;
        }else if(maxY>10&&maxY<=100){
            top=100;
        }else if(maxY>100&&maxY<=1000){
            top=1000;
        }else if(maxY>1000&&maxY<=10000){
            top=10000;
        }
        resetViewportPrice(top);
    }

    @Override
    public void onGetMounthCount(JSONObject response) {
        mJsonMounth=response;
        try {
            hasCount.setText("库存:"+mJsonMounth.getString("count")+"辆");
            state.setText(mJsonMounth.getString("state"));
            // The values go into the table first, then generateDataCar builds the chart from it.
            generateValuesCar(mJsonMounth.getJSONArray("mounthCount"));
            generateDataCar();

            mChartCar.setViewportCalculationEnabled(false);

            // The same bracketing as the price chart, based on the first monthly count; for
            // example 8 gives a top of 10.
            int maxY= mJsonMounth.getJSONArray("mounthCount").getInt(0);
            int top=maxY;
            if(maxY>=0&&maxY<=10){
                top=10;
            }else if(maxY>10&&maxY<=100){
                top=100;
            }else if(maxY>100&&maxY<=1000){
                top=1000;
            }else if(maxY>1000&&maxY<=10000){
                top=10000;
            }
            resetViewportCar(top);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void alertMsg(String msg) {
        ToastUtil.showToast(this,msg);
    }


    /**
     * The viewport is fixed to x 0 to 4 and y 0 to top, and it is set as both the maximum and the
     * current viewport so the whole range is visible. Zoom is turned off so the user cannot change
     * it.
     */
    private void resetViewportPrice(int top) {
        // Reset viewport height range to (0,top)
        final Viewport v = new Viewport(mChartPrice.getMaximumViewport());
        v.bottom = 0;
        v.top = top;
        v.left = 0;
        v.right= numberOfPoints - 1;
        mChartPrice.setMaximumViewport(v);
        mChartPrice.setCurrentViewport(v);
        mChartPrice.setZoomEnabled(false);
    }

    private void resetViewportCar(int top) {
        // Reset viewport height range to (0,top)
        final Viewport v = new Viewport(mChartCar.getMaximumViewport());
        v.bottom = 0;
        v.top = top;
        v.left = 0;
        v.right= numberOfPoints - 1;
        mChartCar.setMaximumViewport(v);
        mChartCar.setCurrentViewport(v);
        mChartCar.setZoomEnabled(false);
    }

    /**
     * Each of the maxNumberOfLines rows gets the same first numberOfPoints entries, parsed from
     * strings to floats. If an entry is missing, the exception is printed and that cell keeps its
     * old value, which is 0 before the first fill.
     */
    private void generateValuesPrice(JSONArray series) {
        for (int i = 0; i < maxNumberOfLines; ++i) {
            for (int j = 0; j < numberOfPoints; ++j) {
                try {
                 priceNumbersTab[i][j] = Float.valueOf(series.getString(j));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void generateValuesCar(JSONArray series) {
        for (int i = 0; i < maxNumberOfLines; ++i) {
            for (int j = 0; j < numberOfPoints; ++j) {
                try {
                    carNumbersTab[i][j] = Float.valueOf(series.getString(j));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds numberOfLines lines from the table rows, with point j at x = j, and replaces the
     * price chart's data. Labels show only for the selected point, and value selection is enabled
     * so tapping a point shows its value.
     */
    private void generateDataPrice() {
        List<Line> lines = new ArrayList<Line>();
        for (int i = 0; i < numberOfLines; ++i) {
            List<PointValue> values = new ArrayList<PointValue>();
            for (int j = 0; j < numberOfPoints; ++j) {
                values.add(new PointValue(j, priceNumbersTab[i][j]));
            }
            Line line = new Line(values);
            line.setColor(ChartUtils.COLORS[i]);
            line.setShape(shape);
            line.setCubic(isCubic);
            line.setFilled(isFilled);
            line.setHasLabels(hasLabels);
            line.setHasLabelsOnlyForSelected(true);
            line.setHasLines(hasLines);
            line.setHasPoints(hasPoints);
            if (pointsHaveDifferentColor){
                line.setPointColor(ChartUtils.COLORS[(i + 1) % ChartUtils.COLORS.length]);
            }
            lines.add(line);
        }
        // A new data object replaces the previous one on every call, so switching series rebuilds
        // the whole chart.
        data = new LineChartData(lines);

        Axis axisY = new Axis().setHasLines(true);
        axisY.setName("(单位:万元)");
        List<AxisValue> list=new ArrayList<AxisValue>();
        list.add(new AxisValue(0).setLabel(yearLabels[0]));
        list.add(new AxisValue(1).setLabel(yearLabels[1]));
        list.add(new AxisValue(2).setLabel(yearLabels[2]));
        list.add(new AxisValue(3).setLabel(yearLabels[3]));
        list.add(new AxisValue(4).setLabel(yearLabels[4]));
        Axis axisX = new Axis(list).setHasLines(true);
        data.setAxisXBottom(axisX);
        data.setAxisYLeft(axisY);
        data.setBaseValue(2);

        mChartPrice.setValueSelectionEnabled(true);
        mChartPrice.setLineChartData(data);
    }

    /**
     * Holds the monthly count chart's data, separate from the price chart's data field.
     */
    private LineChartData dataCar;
    /**
     * Same construction as generateDataPrice, but from carNumbersTab and with a vehicle-count axis
     * name, applied to the car chart.
     */
    private void generateDataCar() {
        List<Line> lines = new ArrayList<Line>();
        for (int i = 0; i < numberOfLines; ++i) {
            List<PointValue> values = new ArrayList<PointValue>();
            for (int j = 0; j < numberOfPoints; ++j) {
                values.add(new PointValue(j, carNumbersTab[i][j]));
            }
            Line line = new Line(values);
            line.setColor(ChartUtils.COLORS[i]);
            line.setShape(shape);
            line.setCubic(isCubic);
            line.setFilled(isFilled);
            line.setHasLabels(hasLabels);
            line.setHasLabelsOnlyForSelected(true);
            line.setHasLines(hasLines);
            line.setHasPoints(hasPoints);
            if (pointsHaveDifferentColor){
                line.setPointColor(ChartUtils.COLORS[(i + 1) % ChartUtils.COLORS.length]);
            }
            lines.add(line);
        }

        dataCar = new LineChartData(lines);

        Axis axisY = new Axis().setHasLines(true);
        axisY.setName("(单位:辆)");
        List<AxisValue> list=new ArrayList<AxisValue>();
        list.add(new AxisValue(0).setLabel(yearLabels[0]));
        list.add(new AxisValue(1).setLabel(yearLabels[1]));
        list.add(new AxisValue(2).setLabel(yearLabels[2]));
        list.add(new AxisValue(3).setLabel(yearLabels[3]));
        list.add(new AxisValue(4).setLabel(yearLabels[4]));
        Axis axisX = new Axis(list).setHasLines(true);
        dataCar.setAxisXBottom(axisX);
        dataCar.setAxisYLeft(axisY);
        dataCar.setBaseValue(2);

        mChartCar.setValueSelectionEnabled(true);
        mChartCar.setLineChartData(dataCar);
    }

}
