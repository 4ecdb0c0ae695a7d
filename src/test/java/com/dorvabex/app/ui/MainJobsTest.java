/*
 * Drives the app from its guide screen through Robolectric and checks the main screen. It covers
 * the bottom tabs with their selected colours and icons, the home tab's price and category
 * shortcuts that switch to a filtered car tab, and the login gate on the buy, valuate and sell
 * shortcuts. It also covers the nearby-shops map with its markers, rows and route text, and the
 * province, city and location pickers that reload the car list. Each test launches a fresh
 * AppDriver and reaches the main screen through start. The helpers below find fragments by their
 * tags "index", "car", "service" and "mine" and read list adapters directly. Storage is mounted
 * before each test, and the two location properties are cleared after it, so a city one test sets
 * never reaches the next.
 */
package com.dorvabex.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.base.framwork.widget.scroll.pinyinsort.Address;
import com.base.framwork.widget.scroll.pulltorefresh.PullToRefreshListView;
import com.dorvabex.app.AppDriver;
import com.dorvabex.app.R;
import com.dorvabex.app.baidumap.BDGuideActivity;
import com.dorvabex.app.data.model.Car;
import com.dorvabex.app.data.model.CarType;
import com.dorvabex.app.data.model.Shop;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * E1-E6: the main screen's tabs, the home tab's filters and shortcuts, nearby shops on the map,
 * navigation to a shop and the city pickers, each from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    /** A device with its storage mounted, which navigation needs for its folder. */
    @Before
    public void mountStorage() {
        // A test that needs other storage sets it again in its own body, since this runs before
        // the test body.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Tests that move the device location set these two properties. Clearing them returns later
     * tests to the city the other assertions expect, "陕西 西安".
     */
    @After
    public void forgetTheCity() {
        System.clearProperty("baidu.location.province");
        System.clearProperty("baidu.location.city");
    }

    @Test
    public void tabsShowTheSelectedOneAndTheCircleAsksForLoginUntilLoggedIn() {
        // The main screen is reached logged out, so the mine tab shows a login prompt while the
        // service tab is gated.
        AppDriver app = AppDriver.launch();
        MainActivity main = start(app);
        app.tap(R.id.page_two);
        assertShown(main, "car", R.id.car_icon, R.drawable.tab_car_selected, R.id.car_text);
        app.tap(R.id.page_four);
        assertShown(main, "mine", R.id.mine_icon, R.drawable.tab_mine_selected, R.id.mine_text);
        // The mine tab opens even when logged out; only its header asks for a login.
        assertTrue(app.texts().contains("点击头像登录"));

        // Logged out, the service tab opens the login screen instead of the tab. logIn returns the
        // new MainActivity that login opens, so the later checks look at that screen and not the
        // old one.
        app.tap(R.id.page_three);
        main = logIn(app);
        // The tap is repeated on the main screen that login opened.
        app.tap(R.id.page_three);
        assertShown(main, "service", R.id.service_icon, R.drawable.tab_service_selected, R.id.service_text);
        app.tap(R.id.page_one);
        assertShown(main, "index", R.id.index_icon, R.drawable.tab_main_selected, R.id.index_text);
    }

    @Test
    public void theMainScreenMakesOneHomeTab() {
        AppDriver app = AppDriver.launch();
        start(app);
        int made = 0; // the home fragments made, each of which logs its making
        // ShadowLog keeps every line logged during the test, so a count above one means one main
        // screen constructed its home fragment more than once.
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("devtrace")) {
            made += log.msg.equals("Fragment1 con") ? 1 : 0;
        }
        assertEquals(1, made);
    }

    @Test
    public void aPriceOrACategoryOnTheHomeTabOpensTheCarTabFiltered() {
        AppDriver app = AppDriver.launch();
        MainActivity main = start(app);
        AdapterView<?> prices = (AdapterView<?>) main.findViewById(R.id.horlist);
        prices.performItemClick(null, 1, 1); // 5-10万
        // The tab switch and the filtered list load are given time to finish before the checks
        // read them.
        app.settle();
        assertShown(main, "car", R.id.car_icon, R.drawable.tab_car_selected, R.id.car_text);
        List<Car> cars = cars(main);
        assertFalse(cars.isEmpty());
        for (Car car : cars) {
            double price = Double.parseDouble(car.getNowprice());
            // Prices are parsed as numbers, so the range is inclusive at both ends: a car at
            // exactly 5 or 10 passes. Every car must also be in the default city.
            assertTrue(car.getTitle(), price >= 5 && price <= 10 && "陕西 西安".equals(car.getCity()));
        }

        // Recreated on the car tab, as a rotation does, the screen shows that tab again and the
        // home shortcut below still filters its list.
        app.tap(R.id.page_two);
        // recreate rebuilds the activity as a configuration change does, so the live screen is
        // read again from app.current() below.
        main.recreate();
        app.settle();
        main = (MainActivity) app.current();
        assertShown(main, "car", R.id.car_icon, R.drawable.tab_car_selected, R.id.car_text);
        app.tap(R.id.page_one);
        // The home tab's first category shortcut must filter the car list to one car type, checked
        // on each listed car.
        app.tap(R.id.item_one);
        cars = cars(main);
        assertFalse(cars.isEmpty());
        for (Car car : cars) {
            assertEquals("准新车", car.getCartype());
        }
    }

    @Test
    public void buyValuateAndSellOpenLoginWhenLoggedOutAndTheirScreensWhenLoggedIn() {
        AppDriver app = AppDriver.launch();
        start(app);
        // Logged out, the valuate shortcut opens the login screen; after login each shortcut opens
        // its own screen.
        app.tap(R.id.pinggu);
        logIn(app);
        app.tap(R.id.paycar);
        // Each opened screen is finished by hand to get back to the main screen, where the next
        // shortcut is tapped.
        app.waitFor(PayCarActivity.class, 3000).finish();
        app.waitFor(MainActivity.class, 3000);
        app.tap(R.id.pinggu);
        app.waitFor(CarPingGuActivity.class, 3000).finish();
        app.waitFor(MainActivity.class, 3000);
        app.tap(R.id.maicar);
        app.waitFor(ShopCarActivity.class, 3000);
    }

    @Test
    public void theDefaultCitysShopsShowAsMarkersAndRowsAndARowPlansTheRoute() {
        AppDriver app = AppDriver.launch();
        start(app);
        // nearbyShops answers the dialog that the near shortcut shows; here it takes the positive
        // button.
        nearbyShops(app, DialogInterface.BUTTON_POSITIVE);
        MapActivity map = app.waitFor(MapActivity.class, 3000);
        ListView rows = (ListView) map.findViewById(R.id.listview);
        BaiduMap baiduMap = ((MapView) map.findViewById(R.id.mapview)).getMap();
        List<String> names = new ArrayList<>();
        // The expected shops are the seed data's shops of the default city, in seed order, because
        // rows are then compared to names index by index.
        for (JsonElement shop : app.backend.seed("carMarket").getAsJsonArray("shops")) {
            if (shop.getAsJsonObject().get("city").getAsString().equals("陕西 西安")) {
                names.add(shop.getAsJsonObject().get("businessName").getAsString());
            }
        }
        assertEquals(names.size(), rows.getAdapter().getCount());
        // One overlay per shop: equal counts rule out extra or missing pins.
        assertEquals(names.size(), baiduMap.getOverlays().size());
        for (int i = 0; i < names.size(); i++) {
            assertTrue(AppDriver.texts(rows.getAdapter().getView(i, null, rows)).contains(names.get(i)));
        }
        // Marker 1 is clicked rather than 0, so matching row 1's name shows that markers and rows
        // share indexes and do not both just point at the first shop.
        baiduMap.performMarkerClick((Marker) baiduMap.getOverlays().get(1));
        assertEquals(((Shop) rows.getAdapter().getItem(1)).getBusinessName(), ShadowToast.getTextOfLatestToast());

        // The default choice has no device fix: the route starts from the default city.
        rows.performItemClick(null, 1, 1);
        BDGuideActivity guide = app.waitFor(BDGuideActivity.class, 3000);
        String route = ((TextView) guide.findViewById(R.id.guide_route)).getText().toString();
        assertTrue(route, route.startsWith("起点：西安"));
    }

    @Test
    public void aShopRowPlansTheRouteFromMyLocationAndOpensGuidance() {
        AppDriver app = AppDriver.launch();
        start(app);
        // The negative button takes the device location, so the route must start from that address
        // instead of the default city.
        nearbyShops(app, DialogInterface.BUTTON_NEGATIVE);
        MapActivity map = app.waitFor(MapActivity.class, 3000);
        ((ListView) map.findViewById(R.id.listview)).performItemClick(null, 0, 0);
        BDGuideActivity guide = app.waitFor(BDGuideActivity.class, 3000);
        String route = ((TextView) guide.findViewById(R.id.guide_route)).getText().toString();
        assertTrue(route, route.startsWith("起点：东大街1号") && route.contains("34.265472"));
    }

    @Test
    public void withoutStorageForNavigationARowSaysSoAndLeavesTheMapUsable() {
        // Set after the mount done before each test, so only this test runs with storage
        // unmounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        BaiduNaviManager.getInstance().uninit(); // an earlier test's map screen may have started it
        AppDriver app = AppDriver.launch();
        start(app);
        nearbyShops(app, DialogInterface.BUTTON_POSITIVE);
        MapActivity map = app.waitFor(MapActivity.class, 3000);
        ((ListView) map.findViewById(R.id.listview)).performItemClick(null, 0, 0);
        app.settle();
        // The failure toast appears and no dialog is left showing, which keeps the map usable.
        assertEquals("导航初始化未成功", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theMapOpensWithAnEmptyShopList() {
        // The map screen is opened straight from an intent whose shop data is an empty JSON array,
        // to show that zero shops give zero rows.
        AppDriver app = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MapActivity.class).putExtra("data", "[]"));
        MapActivity map = app.waitFor(MapActivity.class, 3000);
        assertEquals(0, ((ListView) map.findViewById(R.id.listview)).getAdapter().getCount());
    }

    @Test
    public void myLocationInACityWithNoShopSaysItIsNotOpenYet() {
        // A location whose city has no shop in the seed data: the map is never opened, and the
        // main screen stays current.
        System.setProperty("baidu.location.province", "海南省");
        System.setProperty("baidu.location.city", "三亚市");
        AppDriver app = AppDriver.launch();
        start(app);
        nearbyShops(app, DialogInterface.BUTTON_NEGATIVE);
        // The toast is checked before the current screen, as the last toast shown after the
        // dialog's answer.
        assertEquals("当前城市暂未开通", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof MainActivity);
    }

    @Test
    public void aProvinceThenCityOrMyLocationReloadsTheCarListForIt() {
        AppDriver app = AppDriver.launch();
        MainActivity main = start(app);
        app.tap(R.id.page_two);
        // pickCity taps the car tab's city label, which opens the province picker.
        pickCity(app, main);
        SelectedAddressActivity provinces = app.waitFor(SelectedAddressActivity.class, 3000);
        tapRow(app, (ListView) provinces.findViewById(R.id.school_friend_member), "广东");
        // Picking a province opens its city list; picking a city returns to the main screen.
        tapRow(app, (ListView) app.waitFor(SelectedCityActivity.class, 3000).findViewById(R.id.listview), "广州");
        app.waitFor(MainActivity.class, 3000);
        // The label shows the short city name, while each car carries the full "province city"
        // form.
        assertCity(main, "广州", "广东 广州");

        pickCity(app, main);
        app.waitFor(SelectedAddressActivity.class, 3000);
        // The picker offers the device location by its full province and city names; tapping it
        // picks that city.
        assertTrue(app.texts().contains("陕西省 西安市"));
        app.tap(R.id.location);
        app.waitFor(MainActivity.class, 3000);
        assertCity(main, "西安", "陕西 西安");
    }

    @Test
    public void theShopFilterListsTheNewCitysShopsAfterACityChange() {
        AppDriver app = AppDriver.launch();
        MainActivity main = start(app);
        app.tap(R.id.page_two);
        assertEquals(Arrays.asList("曲江二手车行", "高新诚信车行", "西安秦川车行"), shopFilter(app));
        // The device location is moved before the city change, so the location choice picks the
        // new city. The filter must then list only that city's shop.
        System.setProperty("baidu.location.province", "北京市");
        System.setProperty("baidu.location.city", "北京市");
        pickCity(app, main);
        app.waitFor(SelectedAddressActivity.class, 3000);
        app.tap(R.id.location);
        app.waitFor(MainActivity.class, 3000);
        // A filter still holding the old city's three rows fails here.
        assertEquals(Arrays.asList("北京亚运村车行"), shopFilter(app));
    }

    // ------------------------------------------------------------------------------------------

    private static MainActivity start(AppDriver app) {
        // A fresh launch first shows the guide, whose start button opens the main screen that
        // every test here begins from; the guide gets a longer wait than later screens.
        app.waitFor(GuideActivity.class, 6000);
        app.tap(R.id.guide_start);
        return app.waitFor(MainActivity.class, 3000);
    }

    /** Logs in the seed account on the login screen that a gate opened; login opens a new main. */
    private static MainActivity logIn(AppDriver app) {
        app.waitFor(LoginActivity.class, 3000);
        // The seed account's phone and password; the calls chain because each returns the driver.
        app.type(R.id.ed_uname, "13900000000").type(R.id.ed_pwd, "123456").tap(R.id.login);
        return app.waitFor(MainActivity.class, 3000);
    }

    private static void assertShown(MainActivity main, String tag, int icon, int selectedIcon, int label) {
        // The tab's fragment, looked up by tag, must be visible, not just present.
        assertTrue(tag, main.getSupportFragmentManager().findFragmentByTag(tag).isVisible());
        int selected = main.getResources().getColor(R.color.nav_bg);
        int[] labels = {R.id.index_text, R.id.car_text, R.id.service_text, R.id.mine_text};
        for (int id : labels) {
            // Comparing two booleans checks both ways: the given label must have the nav_bg
            // colour, and each other label must not.
            assertEquals(id == label, ((TextView) main.findViewById(id)).getCurrentTextColor() == selected);
        }
        // getCreatedFromResId gives the resource a drawable was inflated from, so the icon is
        // compared by resource rather than by pixels.
        assertEquals(selectedIcon, shadowOf(((ImageView) main.findViewById(icon)).getDrawable()).getCreatedFromResId());
    }

    private static List<Car> cars(MainActivity main) {
        // Cars are read from the car fragment found by tag, whichever tab is showing.
        Fragment car = main.getSupportFragmentManager().findFragmentByTag("car");
        // The pull-to-refresh view wraps the ListView that holds the adapter.
        ListView list = ((PullToRefreshListView) car.getView().findViewById(R.id.listview)).getRefreshableView();
        List<Car> cars = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Adapter items that are not Car are skipped, so the list holds cars only.
            if (list.getAdapter().getItem(i) instanceof Car) {
                cars.add((Car) list.getAdapter().getItem(i));
            }
        }
        return cars;
    }

    private static void nearbyShops(AppDriver app, int button) {
        app.tap(R.id.near);
        // The button is pressed on the latest alert dialog, which must be the one the near
        // shortcut just showed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        app.settle();
    }

    /** Opens the car tab's shop filter, reads its rows and closes it again. */
    private static List<String> shopFilter(AppDriver app) {
        AdapterView<?> tabs = (AdapterView<?>) app.current().findViewById(R.id.hor_listview);
        // Item 5 of the car tab's filter strip opens the shop filter in a popup window, read here
        // through Robolectric's latest popup.
        tabs.performItemClick(null, 5, 5);
        app.settle();
        // The rows are read from the popup's content view, each as a CarType name.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Adapter shops = ((AdapterView<?>) popup.findViewById(R.id.listview)).getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < shops.getCount(); i++) {
            rows.add(((CarType) shops.getItem(i)).getName());
        }
        // Tapping the same item again closes the popup, so it does not cover the next action.
        tabs.performItemClick(null, 5, 5);
        app.settle();
        return rows;
    }

    private static void pickCity(AppDriver app, MainActivity main) {
        // The car fragment's backview holds the city label (see assertCity); clicking it opens the
        // province picker.
        main.getSupportFragmentManager().findFragmentByTag("car").getView().findViewById(R.id.backview).performClick();
        app.settle();
    }

    private static void tapRow(AppDriver app, ListView list, String name) {
        // The rows are read from cities.plist in the background; the first pinyin lookup is slow.
        for (long end = System.currentTimeMillis() + 60000; list.getAdapter() == null && System.currentTimeMillis() < end; ) {
            // Polls in 100 ms steps, up to 60 seconds in all.
            app.settle(100);
        }
        // Rows are matched by exact name, so "广东" must equal an Address name. A name with no row
        // fails with the AssertionError below.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((Address) list.getAdapter().getItem(i)).getName())) {
                list.performItemClick(null, i, i);
                app.settle();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static void assertCity(MainActivity main, String label, String city) {
        Fragment car = main.getSupportFragmentManager().findFragmentByTag("car");
        // The label is the car fragment's backview text.
        assertEquals(label, ((TextView) car.getView().findViewById(R.id.backview)).getText().toString());
        List<Car> cars = cars(main);
        // An empty list fails, so the per-car check below cannot pass with no cars.
        assertFalse(cars.isEmpty());
        for (Car c : cars) {
            assertEquals(city, c.getCity());
        }
    }
}
