/*
 * Drives the wallet screens end to end under Robolectric. Each test logs in through wallet(), then
 * taps, types and waits on activities through AppDriver. It checks the screens against the purse
 * and points state the backend keeps, read through app.backend.group, so one test covers both what
 * is shown and what changed on the server. Tests that change a blank wallet register their own
 * phone with newUser. Tests on the seeded account read expected values from the backend, since k6
 * withdraws from that account. The helpers setFirstPayPwd, withdraw and addCard each start on the
 * screen their comment names.
 */
package com.dorvabex.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.base.framwork.widget.scroll.pulltorefresh.PullToRefreshListView;
import com.dorvabex.app.AppDriver;
import com.dorvabex.app.R;
import com.jungly.gridpasswordview.GridPasswordView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

import stubserver.Points;
import stubserver.Wallet;

/**
 * The wallet jobs K1-K9 through their real screens from the app's start, against the backend
 * stand-in, then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * Seeded account, logged in with "123456". k1 requires it to already hold points and at least
     * one card.
     */
    static final String SEED_PHONE = "13900000000";
    /**
     * Incremented by newUser, so each call within a run gets a different suffix.
     */
    private static int sPhones;

    /** A registered phone number (password "pwd12345") no other test of this run uses. */
    static String newUser(String prefix) throws IOException {
        // The counter is padded to four digits. A seven-digit prefix and the first call give 11
        // digits ending in 0001; past 9999 the number grows a digit.
        String phone = String.format("%s%04d", prefix, ++sPhones);
        // Registers straight against the backend rather than through the UI, so wallet() can log
        // in at once; an IOException fails the test.
        AppDriver.register(phone, "pwd12345");
        return phone;
    }

    /** From the app's start: log in from the mine tab, then open my wallet. */
    static AppDriver wallet(String phone, String password) {
        AppDriver app = AppDriver.launch();
        // The app opens on the guide screen; its start button leads to the main tabs.
        app.waitFor(GuideActivity.class, 6000);
        app.tap(R.id.guide_start).waitFor(MainActivity.class, 5000);
        // While logged out, the wallet entry on the fourth tab leads to the login screen instead.
        app.tap(R.id.page_four).tap(R.id.my_account).waitFor(LoginActivity.class, 3000);
        app.type(R.id.ed_uname, phone).type(R.id.ed_pwd, password).tap(R.id.login);
        app.waitFor(MainActivity.class, 5000);
        // After login, the same two taps now reach the wallet summary.
        app.tap(R.id.page_four).tap(R.id.my_account).waitFor(MyAcountActivity.class, 3000);
        return app;
    }

    /** Lets the app run until the toast shows (replies come over the network), at most 5 s. */
    static void assertToast(AppDriver app, String expected) {
        long end = System.currentTimeMillis() + 5000;
        // Polls in 50 ms steps so network replies can arrive. A latest toast that already matches,
        // even one left over from an earlier step, ends the wait at once.
        while (!expected.equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            app.settle(50);
        }
        // Checked again after the loop, so a timeout fails showing the last toast text.
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Writes the whole password into the grid's first child, cast to EditText, instead of typing
     * digit by digit.
     */
    static void typePwd(View grid, String pwd) {
        ((EditText) ((GridPasswordView) grid).getChildAt(0)).setText(pwd);
    }

    /** The rows of a pull-to-refresh list, without its header and footer. */
    static int rows(AppDriver app) {
        ListView list = ((PullToRefreshListView) app.current().findViewById(R.id.listview)).getRefreshableView();
        // Example: 10 loaded rows with one header and one footer give getCount 12, and 12 - 1 - 1
        // = 10.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static void pullUp(AppDriver app) {
        ListView list = ((PullToRefreshListView) app.current().findViewById(R.id.listview)).getRefreshableView();
        // Selecting the last position scrolls to the end of the list. k5 relies on that to load
        // the next page of 10, and settle lets the reply arrive.
        list.setSelection(list.getCount() - 1);
        app.settle();
    }

    private static Wallet.Purse purse(AppDriver app, String phone) {
        // Looks the purse up afresh on each call, so tests call it again after an action instead
        // of keeping the object.
        return app.backend.group(Wallet.class).purse(phone);
    }

    /** From the wallet of a user with none: sets the first pay password and reaches pay management. */
    private static void setFirstPayPwd(AppDriver app, String pwd) {
        // With no pay password set, the manager entry shows a popup; Robolectric's latest popup
        // window is that popup.
        app.tap(R.id.manager);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        typePwd(popup.getContentView().findViewById(R.id.pwdview), pwd);
        popup.getContentView().findViewById(R.id.commit).performClick();
        app.waitFor(PayManagerActivity.class, 3000);
    }

    /** Withdraws from the cash screen: amount, then the pay password in the dialog. */
    private static void withdraw(AppDriver app, String amount, String pwd) {
        // Must start on MoneyActivity, whose menu button opens the withdraw screen.
        app.tap(R.id.menu).waitFor(GetMoneyActivity.class, 3000);
        app.type(R.id.ed_money, amount).tap(R.id.commit);
        // Commit opens a dialog that holds a password grid; the latest AlertDialog is that dialog.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        typePwd(dialog.findViewById(R.id.pwdview), pwd);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only lets the request run; callers check the toast and the balance.
        app.settle();
    }

    @Test
    public void k1_walletSummaryShowsPointsCashCardsAndCoupons() {
        AppDriver app = wallet(SEED_PHONE, "123456");
        Points points = app.backend.group(Points.class);
        assertEquals("我的钱包", app.text(R.id.title));
        // Expected texts are built from backend values plus the unit each field shows, so they
        // hold whatever the seed contains.
        assertEquals(points.currentScore(SEED_PHONE) + "分", app.text(R.id.myjifen));
        assertEquals(purse(app, SEED_PHONE).cash() + "元", app.text(R.id.mymoney));
        assertEquals(purse(app, SEED_PHONE).cards.size() + "张", app.text(R.id.mycard));
        assertEquals(points.coupons(SEED_PHONE, false).size() + "张", app.text(R.id.mysale));
        // Guards against the equalities above passing on an empty wallet.
        assertTrue(points.currentScore(SEED_PHONE) > 0 && purse(app, SEED_PHONE).cards.size() > 0);
    }

    @Test
    public void k2_theFirstPayPasswordIsSetInThePopupThenManagementOpensDirectly() throws IOException {
        String phone = newUser("1379000");
        AppDriver app = wallet(phone, "pwd12345");
        // A fresh user starts without a pay password, which is why the popup appears.
        assertNull(purse(app, phone).payPassword);
        setFirstPayPwd(app, "246810");
        assertEquals("246810", purse(app, phone).payPassword);
        app.tap(R.id.backview).waitFor(MyAcountActivity.class, 3000);
        // Once a pay password exists, the manager entry opens management directly; a popup here
        // would make waitFor fail.
        app.tap(R.id.manager).waitFor(PayManagerActivity.class, 3000);
    }

    @Test
    public void k3_changeThePayPasswordOldNewConfirm() throws IOException {
        String phone = newUser("1379000");
        AppDriver app = wallet(phone, "pwd12345");
        setFirstPayPwd(app, "111111");
        app.tap(R.id.modify).waitFor(ModifyPayPwdActivity.class, 3000);
        // One grid and commit button serve three steps in order: old password, new password,
        // confirmation.
        for (String pwd : new String[]{"111111", "222222", "222222"}) {
            typePwd(app.current().findViewById(R.id.pwdview), pwd);
            app.tap(R.id.commit);
        }
        assertToast(app, "重置密码成功");
        app.waitFor(PayManagerActivity.class, 3000);
        assertEquals("222222", purse(app, phone).payPassword);
    }

    @Test
    public void k4_resetAForgottenPayPasswordWithAnSmsCode() throws IOException {
        String phone = newUser("1379000");
        AppDriver app = wallet(phone, "pwd12345");
        setFirstPayPwd(app, "111111");
        app.tap(R.id.findpwd).waitFor(FindPayPwdActivity.class, 3000);
        // The reset screen fills in the logged-in user's phone.
        assertEquals(phone, app.text(R.id.ed_uname));
        app.tap(R.id.timer);
        assertToast(app, "验证码发送成功");
        // lastSmsCode returns the code the backend recorded for this phone, so no SMS has to be
        // read.
        app.type(R.id.ed_code, app.backend.lastSmsCode(phone)).tap(R.id.commit).waitFor(SetPayPwdActivity.class, 3000);
        app.type(R.id.ed_pwd, "333333").type(R.id.ed_comfirm_pwd, "333333").tap(R.id.commit);
        assertToast(app, "重置密码成功");
        app.waitFor(PayManagerActivity.class, 3000);
        assertEquals("333333", purse(app, phone).payPassword);
    }

    @Test
    public void k5_cashBalanceAndRecordsPageByPullUp() {
        AppDriver app = wallet(SEED_PHONE, "123456");
        app.tap(R.id.cash).waitFor(MoneyActivity.class, 3000);
        // Read before paging for the last check. With 25 records, the third page shows min(30, 25)
        // = 25 rows.
        int records = purse(app, SEED_PHONE).records.size();
        assertEquals(purse(app, SEED_PHONE).cash().toPlainString(), app.text(R.id.jifen));
        // records.get(0) is the newest record, as k6 shows when the withdrawal appears first.
        assertTrue(app.texts().contains(purse(app, SEED_PHONE).records.get(0).get("remark").getAsString()));
        assertEquals(10, rows(app));
        pullUp(app);
        // Assumes the seed has at least 20 records.
        assertEquals(20, rows(app));
        pullUp(app);
        assertEquals(Math.min(30, records), rows(app));
    }

    @Test
    public void k6_withdrawToMyCardWithThePayPasswordShowsTheNewBalance() {
        AppDriver app = wallet(SEED_PHONE, "123456");
        app.tap(R.id.cash).waitFor(MoneyActivity.class, 3000);
        BigDecimal before = purse(app, SEED_PHONE).cash();
        app.tap(R.id.menu).waitFor(GetMoneyActivity.class, 3000);
        assertEquals("中国工商银行 尾号3445", app.text(R.id.card));
        assertEquals(before + "元", app.text(R.id.canuse));
        // Goes back because withdraw() starts from MoneyActivity.
        app.tap(R.id.backview).waitFor(MoneyActivity.class, 3000);
        withdraw(app, "50", "123456");
        assertToast(app, "提现成功");
        app.waitFor(MoneyActivity.class, 3000);
        // BigDecimal.equals also compares scale. before has scale 2, and subtracting 50 keeps it,
        // so 200.00 gives 150.00 and matches the stored cash.
        BigDecimal after = before.subtract(new BigDecimal("50"));
        assertEquals(after, purse(app, SEED_PHONE).cash());
        // The withdrawal is recorded as a negative amount with two decimals.
        assertEquals("-50.00", purse(app, SEED_PHONE).records.get(0).get("cash").getAsString());
        assertEquals(after.toPlainString(), app.text(R.id.jifen));
        app.tap(R.id.backview).waitFor(MyAcountActivity.class, 3000);
        // Returning to the summary shows the lowered balance.
        assertEquals(after + "元", app.text(R.id.mymoney));
    }

    @Test
    public void k7_myBankCardsEndWithTheAddRow() {
        AppDriver app = wallet(SEED_PHONE, "123456");
        app.tap(R.id.card).waitFor(MyCardActivity.class, 3000);
        ListView list = app.current().findViewById(R.id.listview);
        // One extra row for the add entry at the end, which addCard clicks.
        assertEquals(purse(app, SEED_PHONE).cards.size() + 1, list.getCount());
        assertTrue(app.texts().containsAll(List.of("中国工商银行", "储蓄卡", "**** **** **** 3445", "+ 添加银行卡")));
    }

    @Test
    public void k8_addACardWithTheBankLookedUpFromItsNumber() throws IOException {
        String phone = newUser("1379000");
        AppDriver app = wallet(phone, "pwd12345");
        app.tap(R.id.card).waitFor(MyCardActivity.class, 3000);
        addCard(app, "6228480012345678901");
        assertToast(app, "添加成功");
        app.waitFor(MyCardActivity.class, 3000);
        // The bank name was filled in from the card number, not typed by the test.
        assertTrue(app.texts().containsAll(List.of("中国农业银行", "**** **** **** 8901")));
        assertEquals(1, purse(app, phone).cards.size());
        assertEquals("储蓄卡", purse(app, phone).cards.get(0).get("cardType").getAsString());
    }

    /** From my cards: the add row, the number (its bank looked up when it loses focus), holder, branch, save. */
    private static void addCard(AppDriver app, String number) {
        ListView list = app.current().findViewById(R.id.listview);
        // Clicks the last position, the add row; no item view is needed for the click.
        list.performItemClick(null, list.getCount() - 1, 0);
        app.waitFor(AddCardActivity.class, 3000);
        // Focus first goes to the number field so that moving it away triggers the bank lookup.
        app.current().findViewById(R.id.nums).requestFocus();
        app.type(R.id.nums, number);
        app.current().findViewById(R.id.name).requestFocus();
        // Lets the lookup reply arrive before saving; saving earlier would leave the bank unset.
        app.settle();
        app.type(R.id.name, "小王").type(R.id.address, "西安南门支行").tap(R.id.menu);
    }

    @Test
    public void k9_moneyFaqRunsFromItsIntent() {
        // Opened straight from an intent, with no login or wallet navigation.
        AppDriver app = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MoneyQuestionActivity.class));
        assertTrue(app.current() instanceof MoneyQuestionActivity);
        assertTrue(app.texts().contains("常见问题"));
    }

    @Test
    public void changingThePayPasswordRefusesAWrongOldOneAndAMismatchedConfirm() throws IOException {
        String phone = newUser("1379000");
        AppDriver app = wallet(phone, "pwd12345");
        setFirstPayPwd(app, "111111");
        app.tap(R.id.modify).waitFor(ModifyPayPwdActivity.class, 3000);
        // A wrong old password with a matching new pair is refused only after the third commit.
        for (String pwd : new String[]{"999999", "222222", "222222"}) {
            typePwd(app.current().findViewById(R.id.pwdview), pwd);
            app.tap(R.id.commit);
        }
        assertToast(app, "重置密码失败");
        app.waitFor(PayManagerActivity.class, 3000);
        app.tap(R.id.modify).waitFor(ModifyPayPwdActivity.class, 3000);
        // A correct old password with a mismatched confirmation is refused, and the stored
        // password stays 111111.
        for (String pwd : new String[]{"111111", "222222", "333333"}) {
            typePwd(app.current().findViewById(R.id.pwdview), pwd);
            app.tap(R.id.commit);
        }
        assertToast(app, "两次密码输入不一致");
        assertEquals("111111", purse(app, phone).payPassword);
    }

    @Test
    public void resettingThePayPasswordNeedsTheCodeSentToMyOwnRegisteredPhone() throws IOException {
        String phone = newUser("1379000");
        AppDriver app = wallet(phone, "pwd12345");
        setFirstPayPwd(app, "111111");
        app.tap(R.id.findpwd).waitFor(FindPayPwdActivity.class, 3000);
        app.tap(R.id.timer);
        String code = app.backend.lastSmsCode(phone);
        // Chosen only to differ from the code that was sent.
        String wrong = code.equals("0000") ? "1111" : "0000";
        // Each row is phone, code and expected toast: own phone with a wrong code, another
        // registered phone with this code, and an unregistered phone.
        String[][] cases = {{phone, wrong, "验证码无效"}, {SEED_PHONE, code, "校验码与手机号不匹配"},
                {"13799999999", code, "该手机号未注册"}};
        for (String[] c : cases) {
            // Each bad pair still passes the code screen; the check fails only when the new
            // password is committed.
            app.type(R.id.ed_uname, c[0]).type(R.id.ed_code, c[1]).tap(R.id.commit).waitFor(SetPayPwdActivity.class, 3000);
            app.type(R.id.ed_pwd, "333333").type(R.id.ed_comfirm_pwd, "333333").tap(R.id.commit);
            assertToast(app, c[2]);
            // Back returns to the code screen, and the next row's typing overwrites both fields.
            app.tap(R.id.backview).waitFor(FindPayPwdActivity.class, 3000);
        }
        assertEquals("111111", purse(app, phone).payPassword);
    }

    @Test
    public void aWithdrawalWithAWrongPayPasswordLeavesTheCash() {
        AppDriver app = wallet(SEED_PHONE, "123456");
        app.tap(R.id.cash).waitFor(MoneyActivity.class, 3000);
        BigDecimal before = purse(app, SEED_PHONE).cash();
        withdraw(app, "10", "654321");
        assertToast(app, "提现失败");
        // A refused withdrawal stays on the withdraw screen.
        assertTrue(app.current() instanceof GetMoneyActivity);
        assertEquals(before, purse(app, SEED_PHONE).cash());
    }

    @Test
    public void withNoCardAWithdrawalAsksForOneAndACardThatExistsIsRefused() throws IOException {
        String phone = newUser("1379000");
        AppDriver app = wallet(phone, "pwd12345");
        app.tap(R.id.cash).waitFor(MoneyActivity.class, 3000);
        app.tap(R.id.menu).waitFor(GetMoneyActivity.class, 3000);
        // With no card, the card line shows a prompt, and commit is refused with a toast before
        // any password dialog.
        assertEquals("暂无银行卡，请先添加银行卡", app.text(R.id.card));
        app.type(R.id.ed_money, "10").tap(R.id.commit);
        assertToast(app, "请先添加银行卡");

        app.tap(R.id.backview).waitFor(MoneyActivity.class, 3000);
        // Two backs return to the wallet summary, where the cards entry is.
        app.tap(R.id.backview).waitFor(MyAcountActivity.class, 3000);
        app.tap(R.id.card).waitFor(MyCardActivity.class, 3000);
        addCard(app, "6228480012345678901");
        app.waitFor(MyCardActivity.class, 3000);
        // Adding the same number again is refused, leaving the user on the add screen with one
        // card stored.
        addCard(app, "6228480012345678901");
        assertToast(app, "银行卡已存在");
        assertTrue(app.current() instanceof AddCardActivity);
        assertEquals(1, purse(app, phone).cards.size());
    }
}
