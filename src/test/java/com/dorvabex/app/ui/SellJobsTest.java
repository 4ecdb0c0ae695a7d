/*
 * Sells a car through the app's screens against the backend's Selling group. Each test starts the
 * app and registers a fresh seller; most then log in from the sell shortcut and set up orders
 * through the app's own ApiService calls. Selling lets a test act as dealers and as the clock:
 * quote adds a dealer price, inspect and complete move an accepted sale on, and age makes an order
 * a number of hours older. Checks compare what the list, detail, quote and price screens show with
 * the stored order, its state string and its quotes. start sets mPhone and app, so every helper
 * using them needs start or sellEntry first; the static helpers read the logged-in user from
 * YukeApplication.
 */
package com.dorvabex.app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.base.framwork.httpapi.RetrofitFactory;
import com.base.framwork.widget.MyRatingBar;
import com.base.framwork.widget.photo.selectpic.PhotoChooseActivity;
import com.base.framwork.widget.scroll.pulltorefresh.PullToRefreshListView;
import com.dorvabex.app.AppDriver;
import com.dorvabex.app.R;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.CommonConverterFactory;
import com.dorvabex.app.api.converter.JSONObjectConverterFactory;
import com.dorvabex.app.api.converter.SubmitCarInfoConverterFactory;
import com.dorvabex.app.data.adapter.BaoJiaAdapter;
import com.dorvabex.app.data.model.ShopCarRecord;
import com.dorvabex.app.data.model.User;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.Accounts;
import stubserver.Selling;

/**
 * H1-H9: selling my car to dealers who quote, and my car, through the real screens against the
 * backend stand-in; then the order states the list shows and a refused quote action. Each test
 * sells as a seller of its own, registered through the stand-in's own calls.
 */
@RunWith(RobolectricTestRunner.class)
public class SellJobsTest {

    /**
     * The password every seller registered here uses.
     */
    private static final String PWD = "sell1234";
    /**
     * Static, so each start in the run takes a new number and no two tests share a seller.
     */
    private static int sPhones;
    private String mPhone;
    private AppDriver app;

    /** From the app's start: a new seller logs in from the home shortcut "sell", to the sell entry. */
    private void sellEntry() throws IOException {
        start();
        app.tap(R.id.maicar).waitFor(LoginActivity.class, 3000);
        app.type(R.id.ed_uname, mPhone).type(R.id.ed_pwd, PWD).tap(R.id.login);
        app.waitFor(MainActivity.class, 6000);
        app.tap(R.id.maicar).waitFor(ShopCarActivity.class, 3000);
    }

    private void start() throws IOException {
        // The counter is padded to four digits: the third start gives 13760000003, eleven digits
        // in all.
        mPhone = String.format("1376000%04d", ++sPhones);
        app = AppDriver.launch();
        // The seller is registered before any login needs the account.
        AppDriver.register(mPhone, PWD);
        app.waitFor(GuideActivity.class, 6000);
        app.tap(R.id.guide_start).waitFor(MainActivity.class, 5000);
    }

    private Selling selling() {
        return app.backend.group(Selling.class);
    }

    private List<Selling.Order> stored() {
        // Orders are looked up by the account's userGUID, which the Accounts group gives for the
        // phone.
        return selling().ordersOf(app.backend.group(Accounts.class).account(mPhone).userGUID);
    }

    /**
     * The user the app holds after login. Its check code and GUID sign each direct call, so it is
     * usable only after sellEntry has logged in.
     */
    private static User user() {
        return YukeApplication.mApp.getmUser();
    }

    /**
     * The converter decides what body type the call returns, such as a JSONObject or a model.
     */
    private static ApiService api(retrofit.Converter.Factory factory) {
        return RetrofitFactory.create(factory, ApiService.class);
    }

    /** The sale details of a car, sent through the app's own 30103 call; the new order's id. */
    private static String details(String vehicle, String model) throws IOException {
        // Every argument but the vehicle name and model is fixed, including the default city. The
        // returned CheckReportGUID is the new order's sale id.
        return api(SubmitCarInfoConverterFactory.create(null)).submitCarInfo("2025-1-1", user().getCheckCode(),
                "陕西 西安", user().getUserGUID(), "白色", "国5", "2025-1-1", "2025-1-1", "2018-5-1",
                "[\"0\",\"0\",\"0\",\"0\",\"0\"]", "3.5", "30103", "0", vehicle, model).execute().body().getCheckReportGUID();
    }

    /** An order out to the dealers (30103, then 30104 without photos), as the app sends them. */
    private static String order(String vehicle, String model) throws IOException {
        String sale = details(vehicle, model);
        // The image call is sent with every photo field empty, and its result must be 100000 or
        // the test stops here.
        assertEquals("100000", api(CommonConverterFactory.create(null)).submitImage("", user().getCheckCode(), sale,
                user().getUserGUID(), "", "", "", "", "", "", "30104", "").execute().body().getResult());
        return sale;
    }

    private static String result(retrofit.Call<org.json.JSONObject> call) throws Exception {
        // Reads the "result" field of the call's JSON body.
        return call.execute().body().getString("result");
    }

    /** The row of the list's item i (list position i + 1, after the header). */
    private static View row(ListView list, int i) {
        // getChildAt counts only rows on screen, so the first visible position is subtracted: item
        // 2 at list position 3, with position 3 on top, is child 0.
        return list.getChildAt(i + 1 - list.getFirstVisiblePosition());
    }

    private static ListView orderList(AppDriver app) {
        // The ListView inside the order list's pull-to-refresh wrapper holds the adapter and rows.
        return ((PullToRefreshListView) app.waitFor(ShopCarListActivity.class, 6000).findViewById(R.id.listview))
                .getRefreshableView();
    }

    /** The sell entry's order list, its first order opened. */
    private void openFirstOrder() {
        // The sell entry's menu opens the order list.
        app.tap(R.id.menu);
        ListView list = orderList(app);
        // Item 0 sits at list position 1, after the header.
        list.performItemClick(row(list, 0), 1, 0);
        app.waitFor(ShopCarDetailActivity.class, 6000);
    }

    private static void confirm() {
        // Presses the positive button of the latest alert dialog, so it must follow the tap that
        // showed it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private void pickModel() {
        // The three picker screens open one after another; each has its first row tapped, and the
        // last returns to the screen that asked.
        for (Class<?> screen : new Class<?>[]{SelectedLogoActivity.class, SelectedCarSubActivity.class, SelectedCarSubChildActivity.class}) {
            @SuppressWarnings("unchecked")
            ListView list = app.waitFor((Class<android.app.Activity>) screen, 6000).findViewById(R.id.listview);
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
            app.settle();
        }
    }

    /**
     * Months are zero-based, as DatePickerDialog uses them: pickDate(id, 2018, 4, 1) stores
     * 2018-5-1, as h2 checks.
     */
    private void pickDate(int id, int year, int month, int day) {
        app.tap(id);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        // onClick with the positive button fires the dialog's date-set listener without a real
        // button press.
        dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void h1_sellingStartsAFreshFormOrResumesTheUnfinishedOrder() throws Exception {
        sellEntry();
        // With no unfinished order, commit opens a blank details form.
        app.tap(R.id.commit).waitFor(ShopCarInfoActivity.class, 3000);
        app.tap(R.id.backview).waitFor(ShopCarActivity.class, 3000);

        // An order sent through the details call without photos is unfinished, so commit now asks
        // whether to continue.
        String sale = details("未完成的车", "M10101");
        app.tap(R.id.commit);
        assertEquals("\n您有未完成的提交,是否继续?\n",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm();
        // Continuing opens the photo screen for that very order, passed as the "id" extra.
        assertEquals(sale, app.waitFor(CarImgUploadActivity.class, 3000).getIntent().getStringExtra("id"));
        app.tap(R.id.backview).waitFor(ShopCarActivity.class, 3000);
        app.tap(R.id.commit);
        // Declining starts a new details form instead.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        app.waitFor(ShopCarInfoActivity.class, 3000);
    }

    @Test
    public void h2_theSaleDetailsArePickedTypedAndStored() throws Exception {
        sellEntry();
        app.tap(R.id.commit).waitFor(ShopCarInfoActivity.class, 3000);
        app.tap(R.id.ly_logo);
        pickModel();
        app.waitFor(ShopCarInfoActivity.class, 3000);
        app.tap(R.id.ly_city).waitFor(SelectedAddressActivity.class, 3000);
        app.tap(R.id.location).waitFor(ShopCarInfoActivity.class, 3000);
        // These four dates are stored as 2018-5-1, 2025-1-2, 2025-2-3 and 2025-3-4.
        pickDate(R.id.ly_date, 2018, 4, 1);
        pickDate(R.id.ly_jiaoqiangxian, 2025, 0, 2);
        pickDate(R.id.ly_bussies_xian, 2025, 1, 3);
        pickDate(R.id.ly_year_check, 2025, 2, 4);
        app.type(R.id.kim, "3.5").type(R.id.guohu_count, "1");
        // Each of these pickers opens a popup whose commit keeps its preset value, stored below as
        // 国5 and 黑色.
        for (int id : new int[]{R.id.ly_paifang, R.id.ly_color}) {
            app.tap(id);
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.commit).performClick();
        }
        // The toggle turns the second of the five message flags to 1 in the stored list.
        app.tap(R.id.toggle_shigu);
        String model = app.text(R.id.logo);
        app.tap(R.id.bottom);

        String id = app.waitFor(CarImgUploadActivity.class, 6000).getIntent().getStringExtra("id");
        // The seller is new, so its only stored order is the one this form created.
        Selling.Order o = stored().get(0);
        assertEquals(o.saleGUID, id);
        assertEquals(model, o.vehicle);
        assertFalse(o.vehicleGUID.isEmpty());
        assertEquals("陕西 西安", o.city);
        // The fields are joined in a fixed order, so one assertion shows every difference at once.
        assertEquals("2018-5-1 3.5 1 国5 黑色 2025-1-2 2025-2-3 2025-3-4 [\"0\",\"1\",\"0\",\"0\",\"0\"]",
                String.join(" ", o.licenseTime, o.kilometer, o.transfer, o.effluent, o.color,
                        o.forceInsurance, o.insurance, o.check, o.message));
    }

    @Test
    public void h3_eightPhotosAreUploadedAttachedAndServed() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Eight 16x16 images, each with one green pixel at a different place, so no two files are
        // equal and the check that eight distinct photos are stored means something.
        for (int i = 0; i < 8; i++) {
            BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            image.setRGB(i, i, 0x00ff00);
            ImageIO.write(image, "png", new File(pictures, "car" + i + ".png"));
        }
        sellEntry();
        String sale = details("拍照的车", "M10101");
        app.tap(R.id.commit);
        confirm();
        app.waitFor(CarImgUploadActivity.class, 3000);
        List<String> picked = new ArrayList<>();
        // Slot i gets picture i; keys below names the stored photos in the same order.
        int[] slots = {R.id.ly_left45, R.id.center, R.id.right45, R.id.img_top, R.id.driver1, R.id.driver2, R.id.driver3, R.id.driver4};
        for (int i = 0; i < slots.length; i++) {
            app.tap(slots[i]);
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.item_popupwindows_Photo).performClick();
            GridView grid = app.settle().waitFor(PhotoChooseActivity.class, 3000).findViewById(R.id.sp_grid);
            // Item i of the grid is picked for slot i, so each slot gets a different file.
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            picked.add((String) grid.getAdapter().getItem(i));
            app.tap(R.id.tv_right).waitFor(CarImgUploadActivity.class, 3000);
        }
        app.tap(R.id.bottom);

        ListView list = orderList(app);
        Selling.Order o = selling().order(sale);
        // Once every photo is sent and the bottom button submits, the order is in state 0.
        assertEquals("0", o.state);
        String[] keys = {"left45", "center", "right45", "top", "driverLic", "lic1", "lic2", "lic3"};
        for (int i = 0; i < keys.length; i++) {
            // Each stored image must equal its chosen file byte for byte, looked up through the
            // photo key the order holds for that slot.
            assertArrayEquals(keys[i], Files.readAllBytes(new File(picked.get(i)).toPath()),
                    app.backend.storedImage(o.photos.get(keys[i])));
        }
        // Eight distinct stored names rule out two slots sharing one upload.
        assertEquals(8, new HashSet<>(o.photos.values()).size());
        assertEquals("拍照的车", ((TextView) row(list, 0).findViewById(R.id.carname)).getText().toString());
    }

    @Test
    public void h4_myOrdersCountDownShowTheirCodesAndAreCancelledThenDeleted() throws Exception {
        sellEntry();
        String accepted = order("成交的车", "M10101");
        // A dealer quote is accepted through the app's own call, so this order is accepted before
        // the list opens.
        String price = selling().quote(accepted, "8.8");
        assertEquals("100000", result(api(JSONObjectConverterFactory.create(null))
                .acceptPrice(user().getCheckCode(), user().getUserGUID(), price, accepted, "30119")));
        String bidding = order("竞价的车", "M10101");
        app.tap(R.id.menu);
        ListView list = orderList(app);
        // The adapter count includes the header, hence the minus one.
        assertEquals(2, list.getAdapter().getCount() - 1);
        // The list shows the newest order first, so row 0 is the bidding order and row 1 the
        // accepted one.
        TextView timer = row(list, 0).findViewById(R.id.timer);
        // The timer is blanked and 1.5 seconds of looper time run; a countdown just under 24 hours
        // must come back, showing the row ticks.
        timer.setText("");
        app.settle(1500);
        assertTrue(timer.getText().toString(), timer.getText().toString().startsWith("剩余时间:23:59:"));

        // On the accepted order the two buttons show the validateCode and completeCode the backend
        // holds for it.
        row(list, 1).findViewById(R.id.cancel).performClick();
        assertEquals("\n验车码:" + selling().order(accepted).validateCode + "\n",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        row(list, 1).findViewById(R.id.cancel2).performClick();
        assertEquals("\n收车码:" + selling().order(accepted).completeCode + "\n",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // The first press cancels the bidding order (state 8).
        row(list, 0).findViewById(R.id.cancel).performClick();
        confirm();
        app.settle();
        // The row stays listed, now showing its cancelled text.
        assertEquals("8", selling().order(bidding).state);
        assertEquals("已取消", ((TextView) row(list, 0).findViewById(R.id.timer)).getText().toString());
        row(list, 0).findViewById(R.id.cancel).performClick();
        confirm();
        app.settle();
        // The same button then deletes it (state 9), which leaves only the accepted order listed.
        assertEquals("9", selling().order(bidding).state);
        assertEquals(1, list.getAdapter().getCount() - 1);
    }

    @Test
    public void h5_theQuotesOnAnOrderAreListedAndOneIsAccepted() throws Exception {
        sellEntry();
        String sale = order("报价的车", "M10101");
        selling().quote(sale, "8.8");
        String second = selling().quote(sale, "9.2");
        openFirstOrder();
        // Two quotes, neither opened yet.
        assertEquals("2个商家已报价,2个未查看", app.text(R.id.hintview));
        ListView quotes = app.current().findViewById(R.id.listview);
        // The higher quote comes first: 9.2 is row 0, although it was quoted after 8.8.
        assertEquals("9.2万", ((TextView) quotes.getChildAt(0).findViewById(R.id.price)).getText().toString());
        assertEquals("8.8万", ((TextView) quotes.getAdapter().getView(1, null, quotes).findViewById(R.id.price)).getText().toString());
        quotes.getChildAt(0).findViewById(R.id.accept).performClick();
        confirm();

        ListView list = orderList(app);
        assertEquals("已接受报价", ShadowToast.getTextOfLatestToast());
        Selling.Order o = selling().order(sale);
        // Accepting sets state 5 and the order's price to the accepted quote.
        assertEquals("5 9.2", o.state + " " + o.price);
        // The backend keeps quotes in the order they were made, so index 1 there is the 9.2 quote,
        // shown at row 0 on screen.
        assertEquals(second, o.quotes.get(1).priceGUID);
        assertEquals("接受报价等待验车", ((TextView) row(list, 0).findViewById(R.id.timer)).getText().toString());
    }

    @Test
    public void h6_aQuoteShowsItsDealerOnTheMapIsRatedAndAccepted() throws Exception {
        sellEntry();
        String sale = order("看详情的车", "M10101");
        String price = selling().quote(sale, "7.6");
        openFirstOrder();
        ListView quotes = app.current().findViewById(R.id.listview);
        // Clicking a quote row opens its dealer's detail screen.
        quotes.performItemClick(quotes.getChildAt(0), 0, 0);
        BaoJiaDetailActivity detail = app.waitFor(BaoJiaDetailActivity.class, 6000);
        Selling.Dealer dealer = selling().order(sale).quotes.get(0).dealer;
        assertEquals(dealer.businessName, app.text(R.id.name));
        assertEquals("7.6万", app.text(R.id.price));
        assertEquals("商家地址:" + dealer.businessAddress, app.text(R.id.address));
        BaiduMap map = ((com.baidu.mapapi.map.MapView) detail.findViewById(R.id.mapview)).getMap();
        Marker pin = (Marker) map.getOverlays().get(0);
        // The pin is compared as "longitude,latitude", the order of the dealer's GPS string.
        assertEquals(dealer.businessGPS, pin.getPosition().longitude + "," + pin.getPosition().latitude);
        // Opening the detail marks the quote read in the backend.
        assertTrue(selling().order(sale).quotes.get(0).read);

        app.tap(R.id.ratingbar);
        AlertDialog grade = ShadowAlertDialog.getLatestAlertDialog();
        // rat4 gives four stars; both the bar and the stored grade must then read 4.
        grade.findViewById(R.id.rat4).performClick();
        grade.findViewById(R.id.commit).performClick();
        app.settle();
        assertEquals("评价成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(4, ((MyRatingBar) detail.findViewById(R.id.ratingbar)).getProgress());
        assertEquals("4", selling().order(sale).quotes.get(0).grade);

        app.tap(R.id.accept);
        confirm();
        orderList(app);
        assertEquals("接受报价成功", ShadowToast.getTextOfLatestToast());
        assertEquals("5 7.6", selling().order(sale).state + " " + selling().order(sale).price);
        assertEquals(price, selling().order(sale).quotes.get(0).priceGUID);
    }

    @Test
    public void h7_aQuoteIsCounteredWithMyPrice() throws Exception {
        sellEntry();
        String sale = order("议价的车", "M20201");
        selling().quote(sale, "9.9");
        openFirstOrder();
        ListView quotes = app.current().findViewById(R.id.listview);
        quotes.getChildAt(0).findViewById(R.id.change).performClick();
        app.waitFor(ChangePriceActivity.class, 6000);
        // The user count changes, so only its pattern is checked.
        assertTrue(app.text(R.id.hintview).matches("已有\\d+人使用议价功能"));
        // The highest price shown is the order's only quote, 9.9.
        assertEquals("示例平台最高收购价:9.9万元", app.text(R.id.highest));
        app.type(R.id.input_price, "10.5").tap(R.id.bottom);

        ListView list = orderList(app);
        assertEquals("议价成功", ShadowToast.getTextOfLatestToast());
        Selling.Order o = selling().order(sale);
        // A counter offer sets state 3 and stores 10.5 on the quote as its counterPrice.
        assertEquals("3 10.5", o.state + " " + o.quotes.get(0).counterPrice);
        assertEquals("发起议价", ((TextView) row(list, 0).findViewById(R.id.timer)).getText().toString());
    }

    @Test
    public void h8_theCarIsOfferedAtAFixedPrice() throws Exception {
        sellEntry();
        String sale = order("一口价的车", "M10101");
        openFirstOrder();
        app.tap(R.id.bottom).waitFor(OnePriceActivity.class, 6000);
        assertTrue(app.text(R.id.hintview).matches("已有\\d+人使用一口价功能"));
        // A new order has just under 24 hours left, so only the first minute digit is checked.
        assertTrue(app.text(R.id.timer).startsWith("剩余时间:23:5"));
        app.tap(R.id.bottom);
        // An empty price is refused on the screen with a toast before any call.
        assertEquals("请输入一口价价格", ShadowToast.getTextOfLatestToast());
        app.type(R.id.input_price, "12").tap(R.id.bottom);

        ListView list = orderList(app);
        assertEquals("发起成功", ShadowToast.getTextOfLatestToast());
        // A fixed-price offer sets state 10 and the order price to 12.
        assertEquals("10 12", selling().order(sale).state + " " + selling().order(sale).price);
        assertEquals("发起一口价", ((TextView) row(list, 0).findViewById(R.id.timer)).getText().toString());
    }

    @Test
    public void h9_myCarIsEditedWithThePickersAndShownAgain() throws Exception {
        start();
        // Settings opens the login screen first while logged out.
        app.tap(R.id.page_four).tap(R.id.sys_setting).waitFor(LoginActivity.class, 3000);
        app.type(R.id.ed_uname, mPhone).type(R.id.ed_pwd, PWD).tap(R.id.login);
        app.waitFor(MainActivity.class, 6000);
        app.tap(R.id.page_four).tap(R.id.sys_setting).waitFor(SettingsActivity.class, 3000);
        app.tap(R.id.car).waitFor(CarInfoActivity.class, 6000);
        // A new seller has no car yet, so the name is empty.
        assertEquals("", app.text(R.id.carname));
        app.tap(R.id.ly_carname);
        pickModel();
        app.waitFor(CarInfoActivity.class, 3000);
        // Month 5 is June: this is stored and shown as 2019-6-1.
        pickDate(R.id.date, 2019, 5, 1);
        app.type(R.id.carnumber, "陕A12345").type(R.id.code, "LSVAB1234567").type(R.id.enginecode, "E998877");
        String model = app.text(R.id.carname);
        // The menu saves the car and returns to settings.
        app.tap(R.id.menu).waitFor(SettingsActivity.class, 6000);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        app.tap(R.id.car).waitFor(CarInfoActivity.class, 6000);
        // The five fields are joined with "|" so one assertion compares them all after the screen
        // is opened again.
        assertEquals(model + "|2019-6-1|陕A12345|LSVAB1234567|E998877", String.join("|", app.text(R.id.carname),
                app.text(R.id.date), app.text(R.id.carnumber), app.text(R.id.code), app.text(R.id.enginecode)));
    }

    /** Orders in each state the list shows, on two pages; a visible bidding row ticks however the list is scrolled. */
    @Test
    public void theListShowsEachStateOfAnOrderOnTwoPages() throws Exception {
        sellEntry();
        // One order per state, made in this order. The list shows the newest first, so state 12 is
        // row 0 and state 1 is row 11.
        String[] states = {"1", "2", "3", "4", "5", "6", "7", "8", "10", "0", "11", "12"};
        for (String state : states) {
            String sale = order("状态" + state, "M10101");
            // States 1, 8, 10, 11 and 0 need no quote; every other state starts from a 6.5 quote.
            String price = state.matches("1|8|10|11|0") ? null : selling().quote(sale, "6.5");
            ApiService api = api(JSONObjectConverterFactory.create(null));
            // Accepting leads to 5, 6 and 7; a counter offer to 3 and 12; a fixed price to 10 and
            // 11; a cancel to 8.
            if (state.matches("5|6|7")) {
                result(api.acceptPrice(user().getCheckCode(), user().getUserGUID(), price, sale, "30119"));
            } else if (state.matches("3|12")) {
                result(api.sendChangePrice(user().getCheckCode(), user().getUserGUID(), "7", price, "30118"));
            } else if (state.matches("10|11")) {
                result(api.sendOnePrice(user().getCheckCode(), user().getUserGUID(), "7", "", sale, "30111", "1"));
            } else if (state.equals("8")) {
                api(CommonConverterFactory.create(null)).cancelShopRecord(sale, user().getCheckCode(), user().getUserGUID(), "30112", "8").execute();
            }
            // inspect moves 6 and 7 on, and complete moves 7 one step further.
            if (state.matches("6|7")) {
                selling().inspect(sale);
            }
            if (state.equals("7")) {
                selling().complete(sale);
            }
            // State 4 is aged 192 hours (eight days), and states 1, 2, 11 and 12 are aged 25
            // hours, so they read past their day; the rest stay fresh.
            selling().age(sale, state.equals("4") ? 24 * 8 : state.matches("1|2|11|12") ? 25 : 0);
            // The backend must hold the intended state, so a setup step that lands elsewhere fails
            // here and not on the screen.
            assertEquals(state, selling().order(sale).state);
        }
        app.tap(R.id.menu);
        ListView list = orderList(app);
        // The first page holds 10 orders; selecting the last position loads the second page, 12 in
        // all.
        assertEquals(10, list.getAdapter().getCount() - 1);
        list.setSelection(list.getAdapter().getCount() - 1);
        app.settle();
        assertEquals(12, list.getAdapter().getCount() - 1);

        List<String> shown = new ArrayList<>();
        // Rows are built from the wrapped adapter into a detached ListView, so all 12 can be read
        // without scrolling.
        ListView rows = new ListView(app.current());
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
        for (int i = 0; i < 12; i++) {
            View row = adapter.getWrappedAdapter().getView(i, null, rows);
            TextView cancel = row.findViewById(R.id.cancel);
            TextView cancel2 = row.findViewById(R.id.cancel2);
            // Running times are masked to T because they tick, and each shown button's text is
            // added.
            shown.add(((TextView) row.findViewById(R.id.timer)).getText().toString().replaceAll("\\d\\d:\\d\\d:\\d\\d", "T")
                    + (cancel.getVisibility() == View.VISIBLE ? " " + cancel.getText() : "")
                    + (cancel2.getVisibility() == View.VISIBLE ? " " + cancel2.getText() : ""));
        }
        // Newest first: the twelve texts run from state 12 down to state 1, the order of states
        // above reversed.
        assertEquals(List.of("议价过期 删除订单", "一口价过期 删除订单", "剩余时间:T 取消订单", "发起一口价",
                "已取消 删除订单", "已成交 删除订单", "验车完成等待成交 收车码", "接受报价等待验车 验车码 收车码",
                "已过期 删除订单", "发起议价", "等待接受报价", "已过期 删除订单"), shown);

        list.setSelection(3); // the bidding row (list position 3) is the top row, the header scrolled away
        app.settle();
        // Item 2 is the bidding order (state 0); with position 3 on top, row maps it to child 0.
        TextView timer = row(list, 2).findViewById(R.id.timer);
        timer.setText("");
        app.settle(1500);
        assertTrue(timer.getText().toString().startsWith("剩余时间:23:"));

        // Position 3 is item 2, the bidding order.
        list.performItemClick(row(list, 2), 3, 0);
        app.waitFor(ShopCarDetailActivity.class, 6000);
        app.tap(R.id.backview);
        // Coming back shows the first page again, 10 orders.
        assertEquals(10, orderList(app).getAdapter().getCount() - 1);
    }

    /** A recycled quote row shows no late photo, and for a quote without all its keys nothing of the last quote. */
    @Test
    public void aRecycledQuoteRowKeepsNothingOfItsLastQuote() throws Exception {
        start();
        // A copy of a seed image is stored under a new name.
        app.backend.storeImage("H-recycled.png", app.backend.storedImage("XA01-1.png")); // not loaded yet
        JSONArray quotes = new JSONArray();
        // Quote 0 has a photo and quote 1 none; names and GUIDs take the array length, giving
        // 车行0/P0 and 车行1/P1.
        for (String photo : new String[]{"H-recycled.png", ""}) {
            quotes.put(new JSONObject().put("imagePath", photo).put("businessName", "车行" + quotes.length()).put("price", "8.8")
                    .put("priceGUID", "P" + quotes.length()).put("priceTime", "2026-12-01 10:00:00").put("readState", "0"));
        }
        // Quote 2 has no priceTime and no readState.
        quotes.put(new JSONObject().put("imagePath", "").put("businessName", "车行2").put("price", "9.1").put("priceGUID", "P2"));
        BaoJiaAdapter adapter = new BaoJiaAdapter(quotes, app.current(), true);
        ListView parent = new ListView(app.current());
        // The row built for quote 0 starts loading its photo and is reused for quote 1 before the
        // load lands.
        View row = adapter.getView(0, null, parent);
        adapter.getView(1, row, parent);
        app.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // Picasso delivers in batches
        app.settle();
        ImageView photo = row.findViewById(R.id.photo);
        // After the pending loads are delivered, the reused row must still show the default
        // drawable, not quote 0's late photo.
        assertEquals(R.drawable.photo_default, shadowOf(photo.getDrawable()).getCreatedFromResId());

        // The row is reused again, from quote 0 to quote 2, which lacks keys; nothing of quote 0
        // may remain, including an accept listener.
        adapter.getView(0, row, parent);
        adapter.getView(2, row, parent); // no priceTime
        assertFalse(AppDriver.texts(row).contains("车行0"));
        assertFalse(row.findViewById(R.id.accept).hasOnClickListeners());
    }

    /** A cancel or delete the stand-in refuses shows its failure and keeps the order listed. */
    @Test
    public void aRefusedCancelOrDeleteKeepsTheOrder() throws Exception {
        sellEntry();
        String expired = order("过期的车", "M10101");
        // This order is past its day before the list opens.
        selling().age(expired, 25);
        String bidding = order("竞价的车", "M10101");
        app.tap(R.id.menu);
        ListView list = orderList(app);
        selling().age(bidding, 25); // it expired while the list was open
        // Row 0 is the newer, bidding order. Its cancel is refused because it expired after the
        // list loaded, and its state stays 1.
        row(list, 0).findViewById(R.id.cancel).performClick();
        confirm();
        app.settle();
        assertEquals("取消失败", ShadowToast.getTextOfLatestToast());
        assertEquals("1", selling().order(bidding).state);

        app.backend.newSession(app.backend.group(Accounts.class).account(mPhone).userGUID); // logged in on another phone
        // Row 1 is the expired order; its delete is refused under the replaced session, and it
        // stays listed with state 1.
        row(list, 1).findViewById(R.id.cancel).performClick();
        confirm();
        app.settle();
        assertEquals(2, list.getAdapter().getCount() - 1);
        assertEquals("1", selling().order(expired).state);
        assertEquals("删除失败", ShadowToast.getTextOfLatestToast());
    }

    /** Orders past their 24 hours: one expired without quotes says so; one still listed as bidding counts down to zero. */
    @Test
    public void ordersPastTheirDayShowItOnTheirScreens() throws Exception {
        sellEntry();
        selling().age(order("过期的车", "M10101"), 25);
        order("到期的车", "M10101");
        app.tap(R.id.menu);
        ListView list = orderList(app);
        // Row 1, at position 2, is the older order, past its day with no quotes.
        list.performItemClick(row(list, 1), 2, 0);
        app.waitFor(ShopCarDetailActivity.class, 6000);
        assertEquals("已过期", app.text(R.id.timer));
        assertEquals("订单已过期", app.text(R.id.emptyview));
        assertEquals("暂无报价，请耐心等待", app.text(R.id.hintview));

        app.tap(R.id.backview);
        list = orderList(app);
        // the list stayed open past the day: the order it holds is still bidding
        ((ShopCarRecord) list.getAdapter().getItem(1)).setAddTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - 25 * 60 * 60 * 1000L)));
        list.performItemClick(row(list, 0), 1, 0);
        app.waitFor(ShopCarDetailActivity.class, 6000);
        // A countdown that has run out shows zero on the detail screen and on the fixed-price
        // screen alike.
        assertEquals("剩余时间:00:00:00", app.text(R.id.timer));
        app.tap(R.id.bottom).waitFor(OnePriceActivity.class, 6000);
        assertEquals("剩余时间:00:00:00", app.text(R.id.timer));
    }

    /** A quote action the stand-in refuses shows its failure and changes nothing. */
    @Test
    public void aRefusedQuoteActionShowsItsFailure() throws Exception {
        sellEntry();
        String sale = order("被拒的车", "M10101");
        selling().quote(sale, "5.5");
        openFirstOrder();
        ListView quotes = app.current().findViewById(R.id.listview);
        // Counter offer with no price typed is sent as is and refused.
        quotes.getChildAt(0).findViewById(R.id.change).performClick();
        app.waitFor(ChangePriceActivity.class, 6000);
        app.tap(R.id.bottom); // no price typed
        // The failure toast shows, and the order keeps state 0.
        assertEquals("议价失败", ShadowToast.getTextOfLatestToast());
        assertEquals("0", selling().order(sale).state);

        app.tap(R.id.backview).waitFor(ShopCarDetailActivity.class, 3000);
        selling().age(sale, 24 * 8); // the order expired while it was open
        // The quote list is found again on the detail screen that is now current.
        quotes = app.current().findViewById(R.id.listview);
        quotes.getChildAt(0).findViewById(R.id.accept).performClick();
        confirm();
        app.settle();
        assertEquals("接受失败", ShadowToast.getTextOfLatestToast());
        // The refused accept leaves the state that eight days of ageing gave, and no inspection
        // code.
        assertEquals("4", selling().order(sale).state);
        assertEquals("", selling().order(sale).validateCode);
    }
}
