/*
 * Drives the app's buying screens end to end under Robolectric against the in-process backend
 * reached through AppDriver.backend, and checks both what the screens show and what the backend's
 * Buying group stored. hub() takes each test from launch, past the guide and a login if one is
 * asked for, to PayCarActivity; every test but commitWithoutACarAsksForOne starts there. send()
 * puts requests straight into the backend through the same Retrofit call the form uses, so the
 * list tests need not walk the form each time. stored() reads the account's requests back for
 * assertions, and row() and tapRow() find a request's laid-out row by its model name.
 */
package com.dorvabex.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.base.framwork.httpapi.RetrofitFactory;
import com.base.framwork.widget.scroll.pulltorefresh.PullToRefreshListView;
import com.dorvabex.app.AppDriver;
import com.dorvabex.app.R;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.CommonConverterFactory;
import com.dorvabex.app.data.model.User;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Accounts;
import stubserver.Buying;

/**
 * J1-J4: the buy hub, a wanted-car request, my requests, and the cars dealers recommend.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyJobsTest {

    /**
     * Used for the login and also by stored() to look up the account whose userGUID keys the
     * requests, so it must be the same account the login signs in.
     */
    private static final String PHONE = "13900000000";

    /** From the app's start: the home shortcut "buy", logging in when asked, to the buy hub. */
    private static AppDriver hub() {
        AppDriver app = AppDriver.launch();
        // Polls for up to 8 seconds of wall time, tapping the guide's start button whenever the
        // guide is on top, until MainActivity is current; the waitFor after the loop fails the
        // test if it never gets there.
        long end = System.currentTimeMillis() + 8000;
        while (!(app.current() instanceof MainActivity) && System.currentTimeMillis() < end) {
            if (app.current() instanceof GuideActivity) {
                app.tap(R.id.guide_start);
            }
            app.settle(200);
        }
        app.waitFor(MainActivity.class, 3000);
        app.tap(R.id.paycar);
        // The buy shortcut opens LoginActivity when nobody is logged in; after logging in the app
        // is back on MainActivity, not the hub, so the shortcut is tapped a second time.
        if (app.current() instanceof LoginActivity) {
            app.type(R.id.ed_uname, PHONE).type(R.id.ed_pwd, "123456").tap(R.id.login);
            app.waitFor(MainActivity.class, 6000);
            app.tap(R.id.paycar);
        }
        app.waitFor(PayCarActivity.class, 3000);
        return app;
    }

    private static Buying buying(AppDriver app) {
        return app.backend.group(Buying.class);
    }

    /**
     * send() relies on element 0 of this list being the request it has just sent, and the later
     * tests read get(0) as the newest request.
     */
    private static List<Buying.Request> stored(AppDriver app) {
        return buying(app).requests(app.backend.group(Accounts.class).account(PHONE).userGUID);
    }

    /** Sends a request through the app's own 30203 call, as the form does. */
    private static String send(AppDriver app, String model) throws Exception {
        // The logged-in user's check code and userGUID go into the call, so send() needs hub() to
        // have logged in first; execute() runs it synchronously, so the request is stored before
        // stored() reads it.
        User u = YukeApplication.mApp.getmUser();
        RetrofitFactory.create(CommonConverterFactory.create(null), ApiService.class)
                .payCar("陕西 西安", "7天之内", "M1", model, u.getCheckCode(), u.getUserGUID(), "10", "30203")
                .execute();
        return stored(app).get(0).buyGUID;
    }

    private static void pick(AppDriver app, Class<? extends Activity> screen, int row) {
        // Waits up to 6 seconds for the picker, then clicks the given adapter position with a
        // freshly built row view; settle() lets the picker hand back or open the next one before
        // the caller goes on.
        ListView list = (ListView) app.waitFor(screen, 6000).findViewById(R.id.listview);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        app.settle();
    }

    /** The request list of the screen on top. */
    private static ListView requestList(AppDriver app) {
        // The inner refreshable ListView is the one whose adapter and children the tests inspect;
        // its adapter counts one item more than the requests, which is why j3 subtracts one.
        return ((PullToRefreshListView) app.current().findViewById(R.id.listview)).getRefreshableView();
    }

    /** The shown row of the request with that model. */
    private static View row(AppDriver app, String model) {
        ListView list = requestList(app);
        // Only rows that are currently laid out are searched, so the request must be scrolled into
        // view first; children with no tag are skipped, and the rest are matched on their name
        // text.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.getTag() != null && model.equals(((TextView) row.findViewById(R.id.name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + model);
    }

    private static void tapRow(AppDriver app, String model) {
        View row = row(app, model);
        // getPositionForView turns the laid-out child into its adapter position, so the click
        // reaches the item that row shows.
        requestList(app).performItemClick(row, requestList(app).getPositionForView(row), 0);
        app.settle();
    }

    @Test
    public void j1_theHubOpensTheFormMyRequestsAndTheCarMarket() {
        AppDriver app = hub();
        assertEquals("我要买车", app.text(R.id.title));
        app.tap(R.id.menu);
        app.waitFor(PayCarListActivity.class, 3000);
        assertEquals("买车记录", app.text(R.id.title));
        app.tap(R.id.backview);
        app.waitFor(PayCarActivity.class, 3000);
        app.tap(R.id.commit);
        app.waitFor(PayCarInfoActivity.class, 3000);
        app.tap(R.id.menu); // 逛车市: result 32 shows the car tab
        MainActivity main = app.waitFor(MainActivity.class, 6000);
        // The car tab is checked through the fragment tagged "car" on the MainActivity that the
        // form's menu led back to.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("car").isVisible());
    }

    @Test
    public void j2_aRequestIsMadeWithThePickersAndListed() {
        AppDriver app = hub();
        app.tap(R.id.commit);
        app.waitFor(PayCarInfoActivity.class, 3000);
        app.tap(R.id.ly_logo);
        pick(app, SelectedLogoActivity.class, 0);
        pick(app, SelectedCarSubActivity.class, 0);
        pick(app, SelectedCarSubChildActivity.class, 0);
        app.waitFor(PayCarInfoActivity.class, 3000);
        app.tap(R.id.ly_date);
        pick(app, SelectedDateActivity.class, 1);
        app.waitFor(PayCarInfoActivity.class, 3000);
        app.tap(R.id.ly_city);
        app.waitFor(SelectedAddressActivity.class, 3000);
        app.tap(R.id.location);
        app.waitFor(PayCarInfoActivity.class, 3000);
        String model = app.text(R.id.logo);
        app.type(R.id.price, "12.5").tap(R.id.commit);

        app.waitFor(PayCarListActivity.class, 6000);
        assertTrue(app.texts().contains(model));
        assertTrue(app.texts().contains("12.5万元 | 陕西 西安 | 15天之内"));
        Buying.Request r = stored(app).get(0);
        assertEquals(model, r.model);
        assertFalse(r.carID.isEmpty());
    }

    @Test
    public void j3_myRequestsArePagedTickAndAreDeleted() throws Exception {
        AppDriver app = hub();
        // Eleven requests is one more than a page of ten, so showing them all takes a second page;
        // the last one sent, "请求10", is the newest.
        for (int i = 0; i < 11; i++) {
            send(app, "请求" + i);
        }
        app.tap(R.id.menu);
        app.waitFor(PayCarListActivity.class, 6000);
        ListView list = requestList(app);
        // The extra adapter item is subtracted, so this checks that the first page holds exactly
        // ten requests.
        assertEquals(10, list.getAdapter().getCount() - 1);
        list.setSelection(list.getAdapter().getCount() - 1); // pull up: page 1
        app.settle();
        // Capped at 20, two pages' worth; with the 11 requests sent here both sides come to 11.
        int total = list.getAdapter().getCount() - 1;
        assertEquals(Math.min(stored(app).size(), 20), total);

        // With the header scrolled away, every visible row still ticks.
        list.setSelection(3);
        app.settle();
        // Blanking the texts first means the check below passes only if a timer rewrote every one
        // within 1.5 s; requests sent moments ago have just under 24 hours left, so the hours read
        // 23.
        for (int i = 0; i < list.getChildCount(); i++) {
            ((TextView) list.getChildAt(i).findViewById(R.id.state)).setText("");
        }
        app.settle(1500);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertTrue(((TextView) list.getChildAt(i).findViewById(R.id.state)).getText().toString().startsWith("剩余时间:23:"));
        }

        int before = stored(app).size();
        app.tap(R.id.menu); // 编辑
        // Back to the top so the newest request, "请求10", is among the laid-out rows that row()
        // searches.
        list.setSelection(0);
        app.settle();
        tapRow(app, "请求10");
        // In edit mode the tapped row is deleted by the bottom button, and the backend must lose
        // exactly that one request.
        app.tap(R.id.bottom);
        assertEquals(before - 1, stored(app).size());
        assertFalse(stored(app).get(0).model.equals("请求10"));
        // Clearing removes every remaining request, and the screen then shows its empty-list text.
        app.tap(R.id.clear);
        assertTrue(stored(app).isEmpty());
        assertTrue(app.texts().contains("无购车记录"));
    }

    /** A delete the stand-in refuses (the account logged in on another phone) keeps the list and says so. */
    @Test
    public void aRefusedDeleteKeepsMyRequests() throws Exception {
        AppDriver app = hub();
        send(app, "拒删测试");
        app.tap(R.id.menu);
        app.waitFor(PayCarListActivity.class, 6000);
        int shown = requestList(app).getAdapter().getCount();
        // A new backend session for the same userGUID stands for the account signing in elsewhere,
        // so the clear that follows must be refused; the shown count, the stored requests and a
        // failure toast are then checked.
        app.backend.newSession(app.backend.group(Accounts.class).account(PHONE).userGUID);
        app.tap(R.id.menu).tap(R.id.clear);
        assertEquals(shown, requestList(app).getAdapter().getCount());
        assertFalse(stored(app).isEmpty());
        assertEquals("删除失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j4_theCarsDealersRecommendOpenInTheCarDetail() throws Exception {
        AppDriver app = hub();
        String id = send(app, "推荐测试");
        // The first seeded car-market car supplies the guid and title that the recommendation must
        // show and then open.
        JsonObject listed = app.backend.seed("carMarket").getAsJsonArray("cars").get(0).getAsJsonObject();
        String car = listed.get("guid").getAsString();
        String title = listed.get("title").getAsString();
        buying(app).recommend(id, car); // as the dealer
        app.tap(R.id.menu);
        app.waitFor(PayCarListActivity.class, 6000);
        tapRow(app, "推荐测试");
        app.waitFor(PayCarRecordDetailActivity.class, 6000);
        assertEquals("已推荐1辆车,1辆车待查看", app.text(R.id.hintview));
        assertTrue(app.texts().contains(title));
        ListView cars = (ListView) app.current().findViewById(R.id.listview);
        // Clicking the first recommended car must open CarDetailActivity with that car's guid as
        // its "id" extra.
        cars.performItemClick(cars.getChildAt(0), 0, 0);
        CarDetailActivity detail = app.waitFor(CarDetailActivity.class, 6000);
        assertEquals(car, detail.getIntent().getExtras().getString("id"));
        assertTrue(app.texts().contains(title));
    }

    @Test
    public void commitWithoutACarAsksForOne() {
        // Opened straight from an intent, so no car has been picked; with only a price typed, the
        // commit must be stopped by a toast and the form must stay on top.
        AppDriver app = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), PayCarInfoActivity.class));
        app.type(R.id.price, "10").tap(R.id.commit);
        assertEquals("请选择车辆", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof PayCarInfoActivity);
    }

    @Test
    public void aRequestExpiresAfter24Hours() throws Exception {
        AppDriver app = hub();
        String due = send(app, "到期测试");
        String id = send(app, "过期测试");
        // 24 hours plus 1 s puts "过期测试" past the limit; "到期测试", at 24 hours minus 3 s, has 3 s
        // left, so 4 s of settling on its detail brings its countdown to zero.
        buying(app).backdate(id, 24 * 60 * 60 * 1000L + 1000);
        buying(app).backdate(due, 24 * 60 * 60 * 1000L - 3000);
        app.tap(R.id.menu);
        app.waitFor(PayCarListActivity.class, 6000);
        assertEquals("已过期", ((TextView) row(app, "过期测试").findViewById(R.id.state)).getText().toString());
        // one that expires while its screen is open counts down to zero
        tapRow(app, "到期测试");
        app.waitFor(PayCarRecordDetailActivity.class, 6000);
        app.settle(4000);
        assertEquals("剩余时间:00:00:00", app.text(R.id.state));
        app.tap(R.id.backview).waitFor(PayCarListActivity.class, 3000);
        tapRow(app, "过期测试");
        app.waitFor(PayCarRecordDetailActivity.class, 6000);
        assertEquals("已过期", app.text(R.id.state));
        // The expired detail shows its overlay view, and the backend holds state "1" for element
        // 0, which is "过期测试", the later of the two sends.
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.mengban).getVisibility());
        assertEquals("1", stored(app).get(0).state);
    }
}
