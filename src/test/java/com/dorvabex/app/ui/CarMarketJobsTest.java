/*
 * Runs the car market tab and the screens reached from a car's detail under Robolectric, against
 * the backend's seeded car market, and checks both the screens and the records in the backend's
 * CarMarket group. Most tests start with carTab(), which passes the guide if it is showing and
 * selects the car tab. The list helpers read the car fragment's inner ListView; adapter item 0 is
 * skipped, so cars() starts at 1 and openRow() adds 1 to a guid's index. choose() drives the
 * filter bar by clicking a tab and then a choice in the popup it opens, and pullUp() and
 * pullDown() page and reload the list. A few tests open a screen straight from an intent to check
 * a single case.
 */
package com.dorvabex.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.base.framwork.widget.scroll.pulltorefresh.PullToRefreshListView;
import com.dorvabex.app.AppDriver;
import com.dorvabex.app.R;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.data.adapter.CarListAdapter;
import com.dorvabex.app.data.model.Car;
import com.dorvabex.app.data.model.CarDetail;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.CarMarket;

/**
 * F1-F11: the car market tab and a car's detail, report, bargain, viewing, instalments and shop,
 * each from the app's start (or the screen's own intent), then the paging and filter branches.
 */
@RunWith(RobolectricTestRunner.class)
public class CarMarketJobsTest {

    /** The seeded cars of 西安, as listed. */
    private static List<String> xian(int from, int to) {
        // Both ends are included and numbers are padded to two digits, e.g. xian(1, 3) gives XA01,
        // XA02, XA03.
        List<String> guids = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            guids.add(String.format("XA%02d", i));
        }
        return guids;
    }

    @Test
    public void f1_browseTheCityPullUpForTheNextPagesAndDownToReload() {
        AppDriver app = carTab(AppDriver.launch());
        assertEquals(xian(1, 10), guids(app));
        assertTrue(app.texts().contains("大众 朗逸 2015款 1.6L 自动舒适版"));
        // Pages hold ten cars: the list grows to 20, then only to 25, the last of the city's
        // seeded cars, and a further pull-up adds nothing; pulling down loads page one alone
        // again.
        pullUp(app);
        assertEquals(xian(1, 20), guids(app));
        pullUp(app);
        assertEquals(xian(1, 25), guids(app));
        pullUp(app); // past the last page
        assertEquals(xian(1, 25), guids(app));
        pullDown(app);
        assertEquals(xian(1, 10), guids(app));
    }

    /** A recycled row bound to a car without type or photo shows neither the last car's badge nor its late photo. */
    @Test
    public void aRecycledRowKeepsNothingOfItsLastCar() {
        AppDriver app = carTab(AppDriver.launch());
        app.backend.storeImage("F1-recycled.png", app.backend.storedImage("XA01-1.png")); // not loaded yet
        // The first car has a type and a photo that has not loaded yet; the second is a blank Car,
        // and the same row view is bound to the first and then recycled as convertView for the
        // second.
        Car last = new Car();
        last.setCartype("改装车");
        last.setImagepath("F1-recycled.png");
        CarListAdapter adapter = new CarListAdapter(Arrays.asList(last, new Car()), app.current());
        View row = adapter.getView(0, null, list(app));
        adapter.getView(1, row, list(app));
        app.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // Picasso delivers in batches
        app.settle();
        // After the late photo has had time to arrive, the recycled row must show no type badge
        // and the default placeholder, so nothing from the first binding is left.
        assertNull(((ImageView) row.findViewById(R.id.state)).getDrawable());
        assertEquals(R.drawable.defalut_img, shadowOf(((ImageView) row.findViewById(R.id.photo)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void f2_sortByEachChoice() {
        AppDriver app = carTab(AppDriver.launch());
        String[] firsts = {"XA01", "XA18", "XA22", "XA22", "XA13"}; // 默认, 价格, 车龄, 里程, 上架时间
        // Sorts are applied from the last choice back to the first, so the default order is
        // checked last, after the others have been in effect.
        for (int sort = firsts.length - 1; sort >= 0; sort--) {
            choose(app, 0, sort);
            List<Car> cars = cars(app);
            assertEquals(10, cars.size());
            assertEquals(firsts[sort], cars.get(0).getGuid());
            for (int i = 1; i < cars.size(); i++) {
                Car a = cars.get(i - 1);
                Car b = cars.get(i);
                // Each adjacent pair is checked: the default by strictly ascending guid, price and
                // mileage ascending, licence month and listing date descending.
                boolean inOrder = sort == 0 ? a.getGuid().compareTo(b.getGuid()) < 0
                        : sort == 1 ? price(a) <= price(b)
                        : sort == 2 ? a.getLicensetime().compareTo(b.getLicensetime()) >= 0
                        : sort == 3 ? Double.parseDouble(a.getDriverange()) <= Double.parseDouble(b.getDriverange())
                        : a.getDate().compareTo(b.getDate()) >= 0;
                assertTrue("sort " + sort + ": " + a.getGuid() + " before " + b.getGuid(), inOrder);
            }
        }
    }

    @Test
    public void f3_filterByMileageEmissionColourCategoryShopPriceAndAge() {
        AppDriver app = carTab(AppDriver.launch());
        choose(app, 1, 2); // 1-3万公里
        // cars(app, 1) also asserts that at least one car is listed, so an empty result cannot
        // pass the loop without checking anything.
        for (Car car : cars(app, 1)) {
            assertTrue(Double.parseDouble(car.getDriverange()) >= 1 && Double.parseDouble(car.getDriverange()) < 3);
        }
        choose(app, 2, 2); // 国4
        for (Car car : cars(app, 1)) {
            // Emission and colour are not read from Car here, so seed() looks them up in the
            // seeded JSON by guid.
            assertEquals("国4", seed(app, car, "effluent"));
        }
        choose(app, 3, 1); // 黑色
        for (Car car : cars(app, 1)) {
            assertEquals("黑色", seed(app, car, "color"));
        }
        choose(app, 4, 1); // 准新车
        for (Car car : cars(app, 1)) {
            assertEquals("准新车", car.getCartype());
        }
        choose(app, 5, 1); // the second shop of 西安, from 30315
        for (Car car : cars(app, 1)) {
            assertEquals("高新诚信车行", car.getBusinessname());
        }
        choose(app, 6, 2); // 10-15万
        for (Car car : cars(app, 1)) {
            assertTrue(price(car) >= 10 && price(car) < 15);
        }
        choose(app, 7, 2); // 1-3年
        for (Car car : cars(app, 1)) {
            // Months are counted from the first day of the licence month to today; 12 to 36
            // inclusive passes, e.g. a car licensed 24 months ago.
            long months = ChronoUnit.MONTHS.between(YearMonth.parse(car.getLicensetime()).atDay(1), LocalDate.now());
            assertTrue(car.getLicensetime(), months >= 12 && months <= 36);
        }
    }

    @Test
    public void noFilterChoicesListEveryCarAndPagingKeepsTheFilter() {
        AppDriver app = carTab(AppDriver.launch());
        int[][] anyChoice = {{1, 0}, {2, 0}, {3, 0}, {6, 7}, {7, 0}}; // 里程, 排放, 颜色 不限, 价格 不限, 车龄 不限
        // Position 7 is the price tab's no-limit choice and position 0 is the others'; each must
        // bring back the same first page as an unfiltered list.
        for (int[] choice : anyChoice) {
            choose(app, choice[0], choice[1]);
            assertEquals(xian(1, 10), guids(app));
        }
        choose(app, 4, 0); // 分类 默认
        assertEquals(xian(1, 10), guids(app));
        // After the category default, paging must still add the next ten cars, so the filter state
        // does not cut the second page short.
        pullUp(app);
        assertEquals(xian(1, 20), guids(app));
    }

    @Test
    public void aSecondTapOnTheShopTabBeforeItsShopsArriveClosesItAndTheFilterStillWorks() {
        AppDriver app = carTab(AppDriver.launch());
        AdapterView<?> tabs = (AdapterView<?>) app.current().findViewById(R.id.hor_listview);
        // Both taps happen while this test holds the backend object's lock, and settle() runs only
        // once it is released; choose() then opens the shop tab afresh and must still filter by
        // the second shop.
        synchronized (app.backend) { // the shops have not arrived yet
            tabs.performItemClick(null, 5, 5);
            tabs.performItemClick(null, 5, 5);
        }
        app.settle();
        choose(app, 5, 1);
        for (Car car : cars(app, 1)) {
            assertEquals("高新诚信车行", car.getBusinessname());
        }
    }

    @Test
    public void f4_pickBrandSeriesModelAndFilterTheListByBrand() {
        AppDriver app = carTab(AppDriver.launch());
        ((AdapterView<?>) app.current().findViewById(R.id.hor_listview)).performItemClick(null, 8, 8);
        app.waitFor(SelectedLogoActivity.class, 3000);
        pick(app, "奥迪");
        app.waitFor(MainActivity.class, 3000);
        assertEquals(Arrays.asList("XA11", "XA12", "XA20", "XA22"), guids(app));

        // A picker opened on its own walks brand, series and model; at the end the first screen,
        // SelectedLogoActivity, must be finishing with result code 23 and the chosen brand, series
        // and model as extras.
        AppDriver picker = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), SelectedLogoActivity.class));
        picker.waitFor(SelectedLogoActivity.class, 3000);
        pick(picker, "大众");
        picker.waitFor(SelectedCarSubActivity.class, 3000);
        assertTrue(picker.texts().containsAll(Arrays.asList("朗逸", "帕萨特", "速腾")));
        pick(picker, "朗逸");
        picker.waitFor(SelectedCarSubChildActivity.class, 3000);
        pick(picker, "2017款 1.5L 自动豪华版");
        picker.settle();
        Activity logo = picker.current();
        assertTrue(logo instanceof SelectedLogoActivity && logo.isFinishing());
        Intent result = shadowOf(logo).getResultIntent();
        assertEquals(23, shadowOf(logo).getResultCode());
        assertEquals("大众", result.getStringExtra("name"));
        assertEquals("朗逸", result.getStringExtra("sub"));
        assertEquals("M10102", ((CarDetail) result.getSerializableExtra("child")).getNumber());
    }

    @Test
    public void f5_aCarShowsInfoPhotosInspectionAndRecommendedCarsThatOpenTheirOwnDetail() {
        AppDriver app = carTab(AppDriver.launch());
        CarDetailActivity detail = openRow(app, "XA01");
        List<String> texts = app.texts();
        assertTrue(texts.containsAll(Arrays.asList("大众 朗逸 2015款 1.6L 自动舒适版", "7万", "省5万", "新车售价13万",
                "2020-06", "5.2万公里", "30天或1000公里整车质保", "事故排查(31/31项)", "驾驶检测(17/17项)")));
        // The slider's second child holds the indicator dots, so three of them mean XA01 has three
        // photos.
        ViewGroup slider = (ViewGroup) detail.findViewById(R.id.scrollview);
        assertEquals(3, ((ViewGroup) slider.getChildAt(1)).getChildCount()); // one dot a photo

        ListView recommended = (ListView) detail.findViewById(R.id.listview);
        // The first recommended row is built straight from the adapter; clicking it must finish
        // this detail and open a new CarDetailActivity for XA16.
        assertEquals("日产 轩逸 2016款 1.6XV CVT尊享版", text(recommended.getAdapter().getView(0, null, recommended), R.id.carname));
        recommended.performItemClick(null, 0, 0);
        app.settle();
        assertTrue(detail.isFinishing());
        assertEquals("XA16", app.waitFor(CarDetailActivity.class, 3000).getIntent().getStringExtra("id"));
        assertTrue(app.texts().contains("日产 轩逸 2016款 1.6XV CVT尊享版"));
    }

    @Test
    public void f6_theFullReportShowsItsFindingsAndItsSectionsOpenAndClose() {
        AppDriver app = carTab(AppDriver.launch());
        CarDetailActivity detail = openRow(app, "XA05"); // a worn tyre
        assertTrue(app.texts().contains("外观检测(25/26项)"));
        app.tap(R.id.more);
        assertTrue(detail.getSupportFragmentManager().findFragmentByTag("checkreport").isVisible());
        assertTrue(app.texts().containsAll(Arrays.asList("王建国", "发现1项问题", "未发现事故、火烧、泡水痕迹")));
        View section = detail.findViewById(R.id.accidentview);
        // The starting visibility is recorded rather than assumed, so the test only needs the
        // first tap on the top bar to change it and the second to restore it.
        int shown = section.getVisibility();
        app.tap(R.id.top);
        assertTrue(section.getVisibility() != shown);
        app.tap(R.id.top);
        assertEquals(shown, section.getVisibility());
    }

    @Test
    public void f7_bargainWhereTheCarAllowsIt() {
        // Logged in first because the offer is stored under the logged-in user's guid, which is
        // checked below.
        AppDriver app = carTab(logIn(AppDriver.launch()));
        CarDetailActivity detail = openRow(app, "XA01");
        app.tap(R.id.kanjia);
        // The dialog is read through its decor view, and the price is set directly instead of
        // typed; the newest XA01 offer in the backend must then carry that price and the user.
        View dialog = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        assertEquals("原价:7万", text(dialog, R.id.newprice));
        ((TextView) dialog.findViewById(R.id.price)).setText("7.2");
        dialog.findViewById(R.id.commit).performClick();
        app.settle();
        assertEquals("成功砍价", ShadowToast.getTextOfLatestToast());
        JsonObject offer = market(app).bargains("XA01").get(market(app).bargains("XA01").size() - 1);
        assertEquals("7.2", offer.get("price").getAsString());
        assertEquals(YukeApplication.mApp.getmUser().getUserGUID(), offer.get("user").getAsString());

        // Finishing the detail returns to the car tab, whose list is still loaded, so openRow()
        // can find XA03 there.
        detail.finish();
        app.waitFor(MainActivity.class, 3000);
        openRow(app, "XA03"); // no bargaining on this one
        assertFalse(app.current().findViewById(R.id.kanjia).isEnabled());
    }

    @Test
    public void f8_bookAViewing() {
        AppDriver app = carTab(logIn(AppDriver.launch()));
        openRow(app, "XA02");
        app.tap(R.id.appoiment).waitFor(AppoimentActivity.class, 3000);
        app.tap(R.id.date);
        // Confirming the date dialog opens the time dialog, and between them they must produce
        // "2027-01-09 15:30"; updateDate takes a zero-based month, so 0 is January.
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        day.updateDate(2027, 0, 9);
        day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        TimePickerDialog hour = (TimePickerDialog) ShadowDialog.getLatestDialog();
        hour.updateTime(15, 30);
        hour.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        // Tapping lock is what the stored booking's "lock" value of "1" is checked against.
        app.type(R.id.name, "王先生").tap(R.id.lock).tap(R.id.commit);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        app.waitFor(CarDetailActivity.class, 3000);
        List<JsonObject> mine = market(app).appointments(YukeApplication.mApp.getmUser().getUserGUID());
        JsonObject booked = mine.get(mine.size() - 1);
        assertEquals("XA02", booked.get("car").getAsString());
        assertEquals("2027-01-09 15:30", booked.get("appointtime").getAsString());
        assertEquals("王先生", booked.get("name").getAsString());
        assertEquals("1", booked.get("lock").getAsString());
    }

    @Test
    public void f9_myViewingAppointmentsShowTheirCodes() {
        AppDriver app = logIn(AppDriver.launch());
        openRow(carTab(app), "XA04");
        app.tap(R.id.appoiment).waitFor(AppoimentActivity.class, 3000);
        ((TextView) app.current().findViewById(R.id.date)).setText("2027-02-01 10:00");
        app.type(R.id.name, "李女士").tap(R.id.commit).waitFor(CarDetailActivity.class, 3000);
        List<JsonObject> mine = market(app).appointments(YukeApplication.mApp.getmUser().getUserGUID());
        JsonObject booked = mine.get(mine.size() - 1);

        app = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), AppoimentListActivity.class));
        app.waitFor(AppoimentListActivity.class, 3000);
        ListView list = ((PullToRefreshListView) app.current().findViewById(R.id.listview)).getRefreshableView();
        // The row at adapter position 1 must be the XA04 booking just made; it is built straight
        // from the adapter.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("大众 帕萨特 2019款 330TSI 精英版", text(row, R.id.carname));
        assertEquals("预约时间:2027-02-01 10:00", text(row, R.id.cardate));
        // Each button opens an alert whose message must carry the matching code stored for this
        // booking.
        row.findViewById(R.id.kanche).performClick();
        assertEquals("看车码:" + booked.get("appointcode").getAsString(),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        row.findViewById(R.id.shouche).performClick();
        assertEquals("收车码:" + booked.get("tradingcode").getAsString(),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void f10_theInstalmentPlanOnlyWhereTheCarHasOne() {
        AppDriver app = carTab(AppDriver.launch());
        openRow(app, "XA01");
        // XA01 has an instalment plan: a summary on the detail and the full figures on
        // FenQiActivity.
        assertTrue(app.texts().contains("首付2.3万，月供2558元"));
        app.tap(R.id.fenqiinfo).waitFor(FenQiActivity.class, 3000);
        assertTrue(app.texts().containsAll(Arrays.asList("2.3", "5.5", "24期", "2558元", "6380元", "2.超低费率年化仅5.8%")));
        // Finishing both screens in turn returns to the car tab, so XA02 can be opened, and there
        // the instalment entry must not be shown.
        app.current().finish();
        app.waitFor(CarDetailActivity.class, 3000).finish();
        app.waitFor(MainActivity.class, 3000);
        openRow(app, "XA02"); // sold without instalments
        assertFalse(app.current().findViewById(R.id.fenqiinfo).isShown());
    }

    @Test
    public void f11_theSellingShopWithItsMapPinAndTheInspectingShopWhenTheSellerHasNoRecord() {
        AppDriver app = carTab(AppDriver.launch());
        openRow(app, "XA01");
        app.tap(R.id.shopname).waitFor(ShopInfoActivity.class, 3000);
        assertShop(app, "地址:西安市雁塔区曲江大道88号", "029-88880001", 34.21, 108.9846);
        assertEquals("二手车买卖 养车服务 新车直销 ", text(app.current().getWindow().getDecorView(), R.id.range));

        // XA25 is opened straight from an intent; its detail names the inspecting shop, and the
        // shop link must lead to that shop's address, phone and pin.
        AppDriver other = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), CarDetailActivity.class).putExtra("id", "XA25"));
        other.waitFor(CarDetailActivity.class, 3000);
        assertTrue(other.texts().contains("本产品由西安秦川车行检测并提供质保"));
        other.tap(R.id.shopname).waitFor(ShopInfoActivity.class, 3000);
        assertShop(other, "地址:西安市未央区凤城八路66号", "029-88880005", 34.33, 108.94);

        // A seller with no shop record: the detail hands on the inspector's user id as "id2".
        AppDriver third = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), ShopInfoActivity.class)
                .putExtra("id", "S99").putExtra("id2", "U02"));
        third.waitFor(ShopInfoActivity.class, 3000);
        assertShop(third, "地址:西安市高新区科技路36号", "029-88880002", 34.23, 108.895);
    }

    // ---------------------------------------------------------------- helpers

    private static void assertShop(AppDriver app, String address, String phone, double lat, double lng) {
        // Both texts may appear anywhere on the screen; the map must hold exactly one overlay, the
        // shop's marker, at the given position within 1e-6 degrees.
        assertTrue(app.texts().containsAll(Arrays.asList(address, phone)));
        BaiduMap map = ((MapView) app.current().findViewById(R.id.mapview)).getMap();
        assertEquals(1, map.getOverlays().size());
        Marker pin = (Marker) map.getOverlays().get(0);
        assertEquals(lat, pin.getPosition().latitude, 1e-6);
        assertEquals(lng, pin.getPosition().longitude, 1e-6);
    }

    /** From the guide to the main screen's car tab. */
    private static AppDriver carTab(AppDriver app) {
        // The guide is skipped when the launch already shows MainActivity; otherwise the test
        // waits up to 6 seconds for it and taps its start button, and page_two then selects the
        // car tab.
        if (!(app.current() instanceof MainActivity)) {
            app.waitFor(GuideActivity.class, 6000);
            app.tap(R.id.guide_start).waitFor(MainActivity.class, 3000);
        }
        return app.tap(R.id.page_two);
    }

    /** Logs the seed account in from the mine tab. */
    private static AppDriver logIn(AppDriver app) {
        // Goes through carTab() so the guide is passed first; the mine tab's photo opens
        // LoginActivity when nobody is logged in, and after login the test waits to be back on
        // MainActivity.
        carTab(app).tap(R.id.page_four).tap(R.id.photo).waitFor(LoginActivity.class, 3000);
        app.type(R.id.ed_uname, "13900000000").type(R.id.ed_pwd, "123456").tap(R.id.login);
        app.waitFor(MainActivity.class, 3000);
        return app;
    }

    private static CarMarket market(AppDriver app) {
        return app.backend.group(CarMarket.class);
    }

    private static String seed(AppDriver app, Car car, String key) {
        // A linear search of the seeded cars by guid; a car that is not seeded fails the test with
        // its guid as the message.
        for (JsonElement e : app.backend.seed("carMarket").getAsJsonArray("cars")) {
            if (e.getAsJsonObject().get("guid").getAsString().equals(car.getGuid())) {
                return e.getAsJsonObject().get(key).getAsString();
            }
        }
        throw new AssertionError(car.getGuid());
    }

    private static ListView list(AppDriver app) {
        // Found through the fragment tagged "car", so this is the car tab's list even while other
        // tabs exist.
        Fragment car = ((MainActivity) app.current()).getSupportFragmentManager().findFragmentByTag("car");
        return ((PullToRefreshListView) car.getView().findViewById(R.id.listview)).getRefreshableView();
    }

    private static List<Car> cars(AppDriver app) {
        ListView list = list(app);
        List<Car> cars = new ArrayList<>();
        // Starts at 1, skipping adapter position 0, which is not a car.
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            cars.add((Car) list.getAdapter().getItem(i));
        }
        return cars;
    }

    /** The listed cars, at least that many. */
    private static List<Car> cars(AppDriver app, int atLeast) {
        List<Car> cars = cars(app);
        assertTrue(cars.size() >= atLeast);
        return cars;
    }

    private static List<String> guids(AppDriver app) {
        List<String> guids = new ArrayList<>();
        for (Car car : cars(app)) {
            guids.add(car.getGuid());
        }
        return guids;
    }

    private static double price(Car car) {
        // Parsed from the now-price string in the same unit the price filter uses, e.g. the 10-15万
        // choice expects values from 10 up to 15.
        return Double.parseDouble(car.getNowprice());
    }

    /** Taps the filter tab, then the choice at that place in its popup. */
    private static void choose(AppDriver app, int tab, int choice) {
        ((AdapterView<?>) app.current().findViewById(R.id.hor_listview)).performItemClick(null, tab, tab);
        app.settle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The shop tab's popup holds a list; every other tab's popup holds a grid.
        AdapterView<?> choices = (AdapterView<?>) popup.findViewById(tab == 5 ? R.id.listview : R.id.gridview);
        choices.performItemClick(null, choice, choice);
        app.settle();
    }

    private static void pullUp(AppDriver app) {
        ListView list = list(app);
        // Selecting the last adapter position scrolls the list to its end, which is what loads the
        // next page; no touch is needed.
        list.setSelection(list.getAdapter().getCount() - 1);
        app.settle();
    }

    private static void pullDown(AppDriver app) {
        // The list has to be at its top before a downward drag can pull it to refresh.
        list(app).setSelection(0);
        app.settle();
        // The touch goes to the view two levels above the inner list: a down at y 20, moves to 80
        // and 400, then an up, 50 ms apart, make a 380-pixel downward drag that the test expects
        // to reload page one.
        View view = (View) list(app).getParent().getParent();
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {20, 80, 400, 400};
        for (int i = 0; i < actions.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, actions[i], 100, ys[i], 0));
        }
        app.settle();
    }

    /** Taps the car's row on the car tab and waits for its detail to load. */
    private static CarDetailActivity openRow(AppDriver app, String guid) {
        List<String> guids = guids(app);
        assertTrue(guid, guids.contains(guid));
        // Plus 1 for adapter position 0, which is not a car; e.g. XA01, first in guids(), is
        // clicked at row 1.
        int row = guids.indexOf(guid) + 1;
        list(app).performItemClick(null, row, row);
        return app.waitFor(CarDetailActivity.class, 3000);
    }

    /** Taps the row of a picker list that shows the text. */
    private static void pick(AppDriver app, String text) {
        ListView list = (ListView) app.current().findViewById(R.id.listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh with getView, so rows that are not laid out are found too;
            // the first row whose texts contain the text is clicked.
            View row = list.getAdapter().getView(i, null, list);
            if (AppDriver.texts(row).contains(text)) {
                list.performItemClick(row, i, i);
                app.settle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
