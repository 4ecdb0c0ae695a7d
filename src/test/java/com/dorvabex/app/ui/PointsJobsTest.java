/*
 * Checks the points and coupon screens reached from the wallet: the points balance and its paged
 * history, redeeming a promo code into a coupon, the valid and expired coupon lists, and the rules
 * and FAQ pages each caller opens. The refusals that redeeming gives are checked last. Login, new
 * users, row counts, pull-up paging and toast checks come from WalletJobsTest's shared helpers.
 * points reads the coupons straight from the backend's Points group, so the screens can be
 * compared against what is stored.
 */
package com.dorvabex.app.ui;

import static com.dorvabex.app.ui.WalletJobsTest.SEED_PHONE;
import static com.dorvabex.app.ui.WalletJobsTest.assertToast;
import static com.dorvabex.app.ui.WalletJobsTest.newUser;
import static com.dorvabex.app.ui.WalletJobsTest.pullUp;
import static com.dorvabex.app.ui.WalletJobsTest.rows;
import static com.dorvabex.app.ui.WalletJobsTest.wallet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorvabex.app.AppDriver;
import com.dorvabex.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

import stubserver.Points;

/**
 * The points and coupon jobs L1-L5 through their real screens from the app's start, against the
 * backend stand-in, then the redeem rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsJobsTest {

    private static Points points(AppDriver app) {
        return app.backend.group(Points.class);
    }

    @Test
    public void l1_pointsNowAndTheirHistoryPagedByPullUp() {
        AppDriver app = wallet(SEED_PHONE, "123456");
        app.tap(R.id.jifen).waitFor(JiFenActivity.class, 3000);
        // The seed account's balance and its history total, as the points screen shows them.
        assertEquals("280", app.text(R.id.jifen));
        assertEquals("历史积分:380分", app.text(R.id.hostoryscore));
        assertTrue(app.texts().containsAll(List.of("注册有礼", "2016-06-28 10:00", "30分")));
        // The first page shows 10 history rows; one pull-up brings the seed account's history to
        // 15.
        assertEquals(10, rows(app));
        pullUp(app);
        assertEquals(15, rows(app));
    }

    @Test
    public void l2_redeemAPromoCodeIntoACoupon() throws IOException {
        // A new user, so the account starts with no coupon and "1张" below counts only this
        // redemption.
        String phone = newUser("1379100");
        AppDriver app = wallet(phone, "pwd12345");
        app.tap(R.id.costsale).waitFor(SaleCodeActivity.class, 3000);
        app.type(R.id.ed_code, "SPRING300").tap(R.id.commit);
        assertToast(app, "兑换成功！");
        // The user's first coupon in the backend must be the one this code grants.
        assertEquals("春季换车券", points(app).coupons(phone, false).get(0).get("couponTitle").getAsString());
        app.tap(R.id.backview).waitFor(MyAcountActivity.class, 3000);
        assertEquals("1张", app.text(R.id.mysale));
    }

    @Test
    public void l3_myValidCouponsWithDaysLeft() {
        AppDriver app = wallet(SEED_PHONE, "123456");
        app.tap(R.id.sale).waitFor(SaleQuanActivity.class, 3000);
        // The screen's row count must equal the number of coupons the backend holds for the seed
        // account.
        assertEquals(points(app).coupons(SEED_PHONE, false).size(), rows(app));
        assertTrue(app.texts().containsAll(List.of("购车抵用券", "500", "支付宝", "官方渠道", "还有20天过期")));
    }

    @Test
    public void l4_myExpiredCouponsPagedByPullUp() {
        AppDriver app = wallet(SEED_PHONE, "123456");
        app.tap(R.id.sale).waitFor(SaleQuanActivity.class, 3000);
        app.tap(R.id.menu).waitFor(OutDateQuanActivity.class, 3000);
        assertTrue(app.texts().contains("过期购车券1"));
        // The first page of expired coupons holds 10 rows; a pull-up brings it to 12.
        assertEquals(10, rows(app));
        pullUp(app);
        assertEquals(12, rows(app));
    }

    @Test
    public void l5_rulesAndFaqPagesFromEachCallerAndThePointsPageByItsIntent() {
        AppDriver app = wallet(SEED_PHONE, "123456");
        // Each pair is a wallet entry and the description button on the screen it opens; the
        // points screen's button is des, not desc. titles pairs with callers by index.
        int[][] callers = {{R.id.costsale, R.id.desc}, {R.id.sale, R.id.desc}, {R.id.jifen, R.id.des}, {R.id.cash, R.id.desc}};
        String[] titles = {"兑换规则", "优惠券使用说明", "积分说明", "常见问题"};
        for (int i = 0; i < callers.length; i++) {
            app.tap(callers[i][0]).tap(callers[i][1]).waitFor(SaleCodeDesActivity.class, 3000);
            assertEquals(titles[i], app.text(R.id.title));
            // Two back taps, one for the description page and one for the caller, return to the
            // account screen for the next pair.
            app.tap(R.id.backview).tap(R.id.backview).waitFor(MyAcountActivity.class, 3000);
        }
        app.tap(R.id.backview).waitFor(MainActivity.class, 3000);
        app.tap(R.id.sys_setting).waitFor(SettingsActivity.class, 3000);
        app.tap(R.id.about).waitFor(AboutActivity.class, 3000);
        app.tap(R.id.ly_service).waitFor(SaleCodeDesActivity.class, 3000);
        assertEquals("服务条款", app.text(R.id.title));

        // JifenDesActivity is opened from a bare intent with no caller and must stay open.
        AppDriver des = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), JifenDesActivity.class));
        assertTrue(des.current() instanceof JifenDesActivity && !des.current().isFinishing());
    }

    @Test
    public void redeemingRefusesAnUnknownAnExpiredAndAnAlreadyRedeemedCode() throws IOException {
        String phone = newUser("1379100");
        AppDriver app = wallet(phone, "pwd12345");
        app.tap(R.id.costsale).waitFor(SaleCodeActivity.class, 3000);
        // Order matters: the fourth case reuses the code the third just redeemed, so it must be
        // refused as already redeemed.
        String[][] cases = {{"NOSUCHCODE", "优惠码不存在"}, {"OLD2015", "优惠码已经过期"},
                {"YF2016NEW", "兑换成功！"}, {"YF2016NEW", "优惠码已经兑换"}};
        for (String[] c : cases) {
            app.type(R.id.ed_code, c[0]).tap(R.id.commit);
            assertToast(app, c[1]);
        }
        // Only the one successful redemption leaves a coupon; the refusals add none.
        assertEquals(1, points(app).coupons(phone, false).size());
    }
}
