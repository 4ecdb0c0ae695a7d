/*
 * Checks the valuation flows by driving the real screens with AppDriver and comparing what they
 * show against replies fetched straight from the same server by call(), which posts with the
 * logged-in user's credentials. valuationForm logs in and reaches the form, valuate and mine
 * create and read records directly, pick taps list rows by their text, and points and floats turn
 * chart data and JSON arrays into comparable numbers. Tests that must act on a screen before its
 * data comes hold the monitor of app.backend, then call settle after releasing it so the held
 * replies land.
 */
package com.dorvabex.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.base.framwork.widget.scroll.pulltorefresh.PullToRefreshListView;
import com.dorvabex.app.AppDriver;
import com.dorvabex.app.R;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.data.adapter.DateTestAdapter;
import com.dorvabex.app.data.model.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * The valuation jobs I1-I5 through their real screens against the backend stand-in, then the
 * branches they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ValuationJobsTest {

    /**
     * Full display name of the model picked in i1, which the form and the report must both show.
     */
    private static final String CAR = "大众 朗逸 2015款 1.6L 自动舒适版";
    /**
     * Shared by all tests in the class, so each newUserValuationForm call registers a distinct
     * phone number.
     */
    private static int sPhones;

    /** The stand-in's reply to a call of port 5666 made as the logged-in user's app would. */
    private static JsonObject call(String service, String... fields) throws IOException {
        // The user is read after login, so the form carries the same checkCode and clientGUID the
        // app would send; with no user logged in, the service is called without them.
        User user = YukeApplication.mApp.getmUser();
        StringBuilder form = new StringBuilder("service=" + service);
        if (user != null) {
            form.append("&checkCode=").append(user.getCheckCode()).append("&clientGUID=").append(user.getUserGUID());
        }
        // Fields come as name, value pairs and only values are URL-encoded; an odd count throws
        // ArrayIndexOutOfBoundsException on fields[i + 1].
        for (int i = 0; i < fields.length; i += 2) {
            form.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(ApiService.SERVER_ADDRESS + "/566CarServer").openConnection();
        // Enabling output makes HttpURLConnection send the form as a POST body.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // An error status makes getInputStream throw IOException, and a reply that is not a JSON
        // object fails in getAsJsonObject, so either fails the calling test.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static String valuate(String carID) throws IOException {
        // Uses fixed mileage 4, city 北京 and date 2016-3-1, the same values i2 later expects
        // prefilled on the selling screen, and returns the new report's GUID.
        return call("30001", "carID", carID, "kilometer", "4", "licCity", "北京", "licTime", "2016-3-1")
                .get("reportGUID").getAsString();
    }

    /** My valuations as the stand-in keeps them (first page). */
    private static JsonObject mine() throws IOException {
        // count 10 and id 0 ask for the first ten records; i1 takes element 0 as the record it
        // just stored, and i3 reads the total count.
        return call("30005", "count", "10", "id", "0");
    }

    /** From the app's start, logged in as the phone, to the valuation form. */
    private static AppDriver valuationForm(String phone, String password) {
        AppDriver app = AppDriver.launch();
        // The path assumes first-launch state, so the guide comes before the main screen.
        app.waitFor(GuideActivity.class, 6000);
        app.tap(R.id.guide_start).waitFor(MainActivity.class, 5000);
        // The valuation shortcut leads to login while logged out; after login the main screen
        // returns and a second tap opens the form.
        app.tap(R.id.pinggu).waitFor(LoginActivity.class, 3000);
        app.type(R.id.ed_uname, phone).type(R.id.ed_pwd, password).tap(R.id.login);
        app.waitFor(MainActivity.class, 5000);
        app.tap(R.id.pinggu).waitFor(CarPingGuActivity.class, 3000);
        return app;
    }

    private static AppDriver valuationForm() {
        return valuationForm("13900000000", "123456");
    }

    /** A new account, registered through the stand-in's own calls, then the valuation form. */
    private static AppDriver newUserValuationForm() throws IOException {
        // Example: the first call in a run formats to 13770070001, a fresh account with no stored
        // valuations, which i3 needs for its exact counts.
        String phone = String.format("1377007%04d", ++sPhones);
        AppDriver.register(phone, "pw123456");
        return valuationForm(phone, "pw123456");
    }

    /** Taps the row of the list that shows the text. */
    private static void pick(AppDriver app, int listId, String text) {
        // Pull-to-refresh lists wrap their ListView, so the inner one is taken to reach its
        // adapter.
        View view = app.current().findViewById(listId);
        ListView list = view instanceof PullToRefreshListView
                ? ((PullToRefreshListView) view).getRefreshableView() : (ListView) view;
        // The ListView's own adapter is read, so i counts any header rows and matches the position
        // performItemClick expects; each row is built with a null convertView just to read its
        // texts.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (AppDriver.texts(row).contains(text)) {
                list.performItemClick(row, i, i);
                // Lets the work the click started run before the caller goes on.
                app.settle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static ListView records(AppDriver app) {
        return ((PullToRefreshListView) app.current().findViewById(R.id.listview)).getRefreshableView();
    }

    private static int rows(ListView list) {
        // Counts data rows only. Example: ten records with one header and one footer give an
        // adapter count of 12 and 10 rows.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static float[] points(AppDriver app, int chartId) {
        // Only the first line of the chart is read, giving the y value of each point in order.
        List<PointValue> values = ((LineChartView) app.current().findViewById(chartId))
                .getLineChartData().getLines().get(0).getValues();
        float[] y = new float[values.size()];
        for (int i = 0; i < y.length; i++) {
            y[i] = values.get(i).getY();
        }
        return y;
    }

    private static float[] floats(JsonArray array) {
        float[] y = new float[array.size()];
        for (int i = 0; i < y.length; i++) {
            y[i] = array.get(i).getAsFloat();
        }
        return y;
    }

    private static void commitShows(AppDriver app, String toast) {
        app.tap(R.id.commit);
        // Each empty required field makes commit show a toast naming it, so the latest toast is
        // the one compared.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void i1_valuateFromTheHomeShortcutNamingEachEmptyField() throws IOException {
        AppDriver app = valuationForm();
        // The form reports model, city, first registration date and mileage in that order, so each
        // is filled just after its message is checked.
        commitShows(app, "请选择车型");
        app.tap(R.id.ly_logo).waitFor(SelectedLogoActivity.class, 5000);
        pick(app, R.id.listview, "大众");
        app.waitFor(SelectedCarSubActivity.class, 5000);
        pick(app, R.id.listview, "朗逸");
        app.waitFor(SelectedCarSubChildActivity.class, 5000);
        pick(app, R.id.listview, "2015款 1.6L 自动舒适版");
        app.waitFor(CarPingGuActivity.class, 5000);
        assertEquals(CAR, app.text(R.id.logo));
        commitShows(app, "请选择上牌城市");
        app.tap(R.id.ly_city).waitFor(SelectedAddressActivity.class, 5000);
        pick(app, R.id.school_friend_member, "江苏");
        app.waitFor(SelectedCityActivity.class, 5000);
        pick(app, R.id.listview, "南京");
        app.waitFor(CarPingGuActivity.class, 5000);
        commitShows(app, "请选择首次上牌时间");
        app.tap(R.id.ly_date);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 5 is June, which is why the stored licTime is
        // 2015-6-1.
        dialog.updateDate(2015, 5, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        commitShows(app, "请输入行驶里程");
        app.type(R.id.kim, "6").tap(R.id.commit);

        app.waitFor(AccessReportActivity.class, 5000);
        // The record is read back from the server to check that the form's choices were sent, and
        // its price must match the price the report shows.
        JsonObject stored = mine().getAsJsonArray("datas").get(0).getAsJsonObject();
        assertEquals("M10101", stored.get("carID").getAsString());
        assertEquals("江苏 南京", stored.get("licCity").getAsString());
        assertEquals("2015-6-1", stored.get("licTime").getAsString());
        assertEquals(CAR, app.text(R.id.carname));
        assertEquals("6万公里  江苏 南京", app.text(R.id.kim));
        assertEquals(stored.get("price").getAsString() + "万元", app.text(R.id.pre_price));
    }

    @Test
    public void i2_theReportShowsPricesConditionCurveAndStockAndSellsFromIt() throws IOException {
        AppDriver app = valuationForm();
        // The valuation is made directly, not through the form, and found in the list by its model
        // name.
        String guid = valuate("M20201");
        app.tap(R.id.menu).waitFor(PingGuListActivity.class, 5000);
        pick(app, R.id.listview, "丰田 凯美瑞 2015款 2.0G 豪华版");
        app.waitFor(AccessReportActivity.class, 5000);

        JsonObject report = call("30002", "reportGUID", guid);
        JsonObject trend = call("30003", "carID", "M20201");
        assertEquals(report.get("normalCondition").getAsString() + "万元", app.text(R.id.pre_price));
        assertEquals(report.get("purchasePrice").getAsString() + "万元", app.text(R.id.cankaoPrice));
        // tax is divided by 10000 and shown with two decimals; for example 12345 would show as
        // 1.23万元.
        assertEquals(String.format("%.2f万元", report.get("tax").getAsDouble() / 10000), app.text(R.id.gouZhiShui));
        assertEquals(floats(trend.getAsJsonArray("NormalConditions"))[4], points(app, R.id.price_chart)[4], 0.001);
        // item1 shows the extra price row with badCondition and switches the chart to
        // BadConditions; item3 hides that row as INVISIBLE and shows GoodConditions.
        app.tap(R.id.item1);
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.ly_price0).getVisibility());
        assertEquals(report.get("badCondition").getAsString() + "万元", app.text(R.id.pre_price0));
        assertEquals(floats(trend.getAsJsonArray("BadConditions"))[0], points(app, R.id.price_chart)[0], 0.001);
        app.tap(R.id.item3);
        assertEquals(View.INVISIBLE, app.current().findViewById(R.id.ly_price0).getVisibility());
        assertEquals(floats(trend.getAsJsonArray("GoodConditions"))[0], points(app, R.id.price_chart)[0], 0.001);
        JsonObject stock = call("30004", "carID", "M20201");
        assertEquals("库存:" + stock.get("count").getAsString() + "辆", app.text(R.id.hasCount));
        assertEquals(floats(stock.getAsJsonArray("mounthCount"))[2], points(app, R.id.car_chart)[2], 0.001);

        // The bottom button opens the selling screen prefilled with the inputs valuate sent.
        app.tap(R.id.bottom).waitFor(ShopCarInfoActivity.class, 5000);
        assertEquals("丰田 凯美瑞 2015款 2.0G 豪华版", app.text(R.id.logo));
        assertEquals("北京", app.text(R.id.city));
        assertEquals("2016-3-1", app.text(R.id.date));
        assertEquals("4", app.text(R.id.kim));
    }

    @Test
    public void aConditionTappedBeforeTheReportArrivesShowsItsPriceOnceItDoes() throws IOException {
        AppDriver app = valuationForm();
        String guid = valuate("M20201");
        app.tap(R.id.menu).waitFor(PingGuListActivity.class, 5000);
        synchronized (app.backend) { // the report and its trend have not arrived yet
            pick(app, R.id.listview, "丰田 凯美瑞 2015款 2.0G 豪华版");
            app.waitFor(AccessReportActivity.class, 5000);
            app.tap(R.id.item1);
        }
        // Releasing the lock lets the held report and trend arrive; item1, tapped before them,
        // must still end with its price row visible and filled.
        app.settle();
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.ly_price0).getVisibility());
        assertEquals(call("30002", "reportGUID", guid).get("badCondition").getAsString() + "万元", app.text(R.id.pre_price0));
        assertEquals(call("30003", "carID", "M20201").get("message").getAsString(), app.text(R.id.msg));
    }

    @Test
    public void i3_myValuationsArePagedAndTheSelectedThenAllAreDeleted() throws IOException {
        AppDriver app = newUserValuationForm();
        // Eleven records, one more than a page; only the first is M50101, whose row shows the
        // model picked for deletion below.
        for (int i = 0; i < 11; i++) {
            valuate(i == 0 ? "M50101" : "M10102");
        }
        app.tap(R.id.menu).waitFor(PingGuListActivity.class, 5000);
        ListView list = records(app);
        assertEquals(10, rows(list));
        // Selecting the last adapter position scrolls to the end, which loads the second page
        // holding the eleventh record.
        list.setSelection(list.getAdapter().getCount() - 1);
        app.settle();
        assertEquals(11, rows(list));

        // menu enters edit mode; bottom with nothing selected deletes nothing and only shows the
        // toast.
        app.tap(R.id.menu).tap(R.id.bottom);
        assertEquals("未选择要删除的记录", ShadowToast.getTextOfLatestToast());
        pick(app, R.id.listview, "宝马 3系 2015款 320Li 时尚型");
        app.tap(R.id.bottom);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The server must have lost just the selected M50101 record and kept the ten M10102 ones,
        // and the list must match.
        assertEquals(10, mine().get("count").getAsInt());
        assertFalse(mine().toString().contains("M50101"));
        assertEquals(10, rows(records(app)));

        app.tap(R.id.clear);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, mine().get("count").getAsInt());
        assertEquals(0, rows(records(app)));
    }

    @Test
    public void i4_theOlderReportScreenRunsFromItsIntent() throws IOException {
        // Only logs in, so later calls carry the user's credentials; its driver is not used
        // further.
        valuationForm();
        String guid = valuate("M40101");
        // The screen is opened directly with the report GUID in the "id" extra rather than from a
        // list.
        AppDriver app = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), PingGuReportActivity.class)
                .putExtra("id", guid));
        app.settle();
        JsonObject report = call("30002", "reportGUID", guid);
        assertEquals("奥迪 A4L 2016款 35TFSI 自动标准型", app.text(R.id.carname));
        assertEquals(report.get("normalCondition").getAsString() + "万元", app.text(R.id.pre_price));
        assertEquals("库存:" + call("30004", "carID", "M40101").get("count").getAsString() + "辆", app.text(R.id.hasCount));
        assertEquals(call("30003", "carID", "M40101").get("message").getAsString(), app.text(R.id.msg));
        // The latest dialog is taken as the screen's progress dialog, which must be dismissed once
        // the data has loaded.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertFalse(progress.isShowing());
    }

    @Test
    public void i5_theDateTestScreenOpensWithItsList() {
        AppDriver app = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), DateTestActivity.class));
        // A longer settle than usual gives the screen time to build its list before it is checked.
        app.settle(1500);
        ListView list = app.current().findViewById(R.id.list);
        assertTrue(list.isShown());
        assertTrue(list.getAdapter() instanceof DateTestAdapter);
    }

    @Test
    public void theDateTestScreenStopsItsTimerWhenClosed() throws ReflectiveOperationException {
        ActivityController<DateTestActivity> screen = Robolectric.buildActivity(DateTestActivity.class).setup();
        screen.pause().stop().destroy();
        // timer is private, so it is read by reflection after destroy to learn whether it was
        // cancelled.
        Field timer = DateTestActivity.class.getDeclaredField("timer");
        timer.setAccessible(true);
        try {
            // other screens' tasks share the main looper, so the timer itself is asked
            ((Timer) timer.get(screen.get())).schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 0);
            fail("the timer still runs");
        } catch (IllegalStateException cancelled) {
            // a cancelled timer takes no task
        }
    }

    @Test
    public void editingMyValuationsBeforeTheListArrivesSaysThereAreNone() {
        AppDriver app = valuationForm();
        // While the lock is held the list has not arrived, so tapping menu to edit must be refused
        // with the no-records toast.
        synchronized (app.backend) {
            app.current().findViewById(R.id.menu).performClick();
            app.waitFor(PingGuListActivity.class, 5000);
            app.tap(R.id.menu);
            assertEquals("没有记录", ShadowToast.getTextOfLatestToast());
        }
        // After the list arrives the bottom bar must still be GONE, since the edit was refused.
        app.settle();
        assertEquals(View.GONE, app.current().findViewById(R.id.bottom).getVisibility());
    }
}
