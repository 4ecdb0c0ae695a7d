package com.dorvabex.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.text.InputType;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;


import com.base.framwork.widget.photo.clipview.rectclip.ClipPhotoActivity;
import com.base.framwork.widget.photo.selectpic.PhotoChooseActivity;
import com.base.framwork.widget.scroll.wheelview.WheelView;
import com.dorvabex.app.AppDriver;
import com.dorvabex.app.R;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.data.model.User;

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
import java.time.Duration;

import javax.imageio.ImageIO;

import stubserver.Accounts;

/**
 * The account jobs B1-B7 through their real screens against the backend stand-in, then the error
 * paths they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private static final String SEED_PHONE = "13900000000";
    private static final String SEED_PWD = "123456";
    /**
     * Static, so the count carries across the run's tests and no two tests draw the same number.
     */
    private static int sPhones;

    /** A phone number no other test of this run uses. */
    private static String newPhone() {
        // The first call gives 13720000001 and the tenth 13720000010; %04d pads to four digits, so
        // after 9999 calls the number grows past eleven digits.
        return String.format("1372000%04d", ++sPhones);
    }

    private static Accounts.Account account(AppDriver app, String phone) {
        return app.backend.group(Accounts.class).account(phone);
    }

    /** From the app's start to the mine tab, logged out. */
    private static AppDriver mineTab() {
        AppDriver app = AppDriver.launch();
        // The launcher leads to the guide screen first. guide_start moves on to the main screen,
        // and page_four selects the tab holding the avatar, name, account and settings views.
        app.waitFor(GuideActivity.class, 6000);
        app.tap(R.id.guide_start).waitFor(MainActivity.class, 5000);
        return app.tap(R.id.page_four);
    }

    /** Logs in from the mine tab's avatar and comes back to the mine tab. */
    private static void logIn(AppDriver app, String phone, String password) {
        app.tap(R.id.photo).waitFor(LoginActivity.class, 3000);
        // Typing sets the fields directly; only the tap on login runs the app, which must then
        // finish the login screen and bring the main screen back.
        app.type(R.id.ed_uname, phone).type(R.id.ed_pwd, password).tap(R.id.login);
        app.waitFor(MainActivity.class, 5000);
        app.tap(R.id.page_four);
    }

    private static AppDriver loginScreen() {
        // The login screen is the only activity on the stack, so the driver never pops it; a test
        // using it stays on it unless it starts another screen.
        return AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /** The intent to another app (browser, dialler) the screen just started, taken before the driver sees it. */
    private static Intent leftTo(Activity activity) {
        // Idling first runs whatever the click posted, so the started intent is already queued
        // when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** Waits a little for the toast, as the first reply of a run can be slow. */
    private static void assertToast(AppDriver app, String expected) {
        // Each round settles until 200 ms pass without change, so the wait lasts at least about
        // four seconds before the final assertion reports the toast last seen.
        for (int i = 0; i < 20 && !expected.equals(ShadowToast.getTextOfLatestToast()); i++) {
            app.settle(200);
        }
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void b1_logInFromTheMineTabHoldsTheSessionAcrossScreens() {
        AppDriver app = mineTab();
        logIn(app, SEED_PHONE, SEED_PWD);
        User user = YukeApplication.mApp.getmUser();
        assertEquals(account(app, SEED_PHONE).userGUID, user.getUserGUID());
        assertEquals(user.getUserGUID(), app.backend.sessionUser(user.getUserGUID(), user.getCheckCode()));
        assertEquals(SEED_PHONE, app.text(R.id.name));
    }

    @Test
    public void b2_registerWithTheSmsCodeThenLogIn() {
        String phone = newPhone();
        AppDriver app = mineTab();
        app.tap(R.id.photo).waitFor(LoginActivity.class, 3000);
        app.tap(R.id.menu).waitFor(RegisterActivity.class, 3000);
        app.type(R.id.ed_uname, phone).tap(R.id.timer);
        assertToast(app, "验证码发送成功,请注意查收!");
        app.type(R.id.ed_code, app.backend.lastSmsCode(phone)).type(R.id.ed_pwd, "abc12345").tap(R.id.commit);
        assertToast(app, "注册成功");
        app.waitFor(LoginActivity.class, 3000);
        // After registering, the app returns to the login screen with the new phone already filled
        // in.
        assertEquals(phone, app.text(R.id.ed_uname));
        assertEquals("abc12345", account(app, phone).password);
        app.tap(R.id.login).waitFor(MainActivity.class, 5000);
        assertEquals(account(app, phone).userGUID, YukeApplication.mApp.getmUser().getUserGUID());
    }

    @Test
    public void b3_resetThePasswordThenOnlyTheNewOneLogsIn() throws IOException {
        String phone = newPhone();
        AppDriver app = mineTab();
        AppDriver.register(phone, "old12345");
        app.tap(R.id.photo).waitFor(LoginActivity.class, 3000);
        app.type(R.id.ed_uname, phone).tap(R.id.forgetpwd).waitFor(FindPwdActivity.class, 3000);
        assertEquals(phone, app.text(R.id.ed_uname));
        app.tap(R.id.timer);
        app.tap(R.id.showpwd); // the password shown as typed, still in a text field for the keyboard
        // Masking with TYPE_MASK_CLASS drops the variation bits, so the check passes for any text
        // variation as long as the class is plain text.
        assertEquals(InputType.TYPE_CLASS_TEXT, ((TextView) app.current().findViewById(R.id.ed_pwd)).getInputType() & InputType.TYPE_MASK_CLASS);
        app.type(R.id.ed_code, app.backend.lastSmsCode(phone)).type(R.id.ed_pwd, "new12345").tap(R.id.commit);
        app.waitFor(LoginActivity.class, 3000);
        assertEquals("new12345", app.text(R.id.ed_pwd));
        assertEquals("new12345", account(app, phone).password);
        app.type(R.id.ed_pwd, "old12345").tap(R.id.login);
        assertToast(app, "登录密码错误");
        app.type(R.id.ed_pwd, "new12345").tap(R.id.login).waitFor(MainActivity.class, 5000);
    }

    @Test
    public void b4_logOutFromSettingsThenGatedScreensAskForLogin() {
        AppDriver app = mineTab();
        logIn(app, SEED_PHONE, SEED_PWD);
        app.tap(R.id.sys_setting).waitFor(SettingsActivity.class, 3000);
        // Logging out leads straight to the login screen, which keeps the phone while the user is
        // dropped.
        app.tap(R.id.loginout).waitFor(LoginActivity.class, 3000);
        assertNull(YukeApplication.mApp.getmUser());
        assertEquals(SEED_PHONE, app.text(R.id.ed_uname));
        app.tap(R.id.backview).waitFor(MainActivity.class, 3000);
        assertEquals("点击头像登录", app.text(R.id.name));
        // With no user, both settings and the third tab lead to the login screen instead of their
        // own screens.
        app.tap(R.id.sys_setting).waitFor(LoginActivity.class, 3000);
        app.tap(R.id.backview).waitFor(MainActivity.class, 3000);
        app.tap(R.id.page_three).waitFor(LoginActivity.class, 3000);
    }

    @Test
    public void b5_editTheProfileWithANewAvatarShownOnTheMineTab() throws IOException {
        String phone = newPhone();
        // At xhdpi each dp is 2 px, so 360 dp gives a 720 px wide screen, room for the 400 px crop
        // checked at the end.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi"); // a phone wider than the 400 px crop
        AppDriver app = mineTab();
        AppDriver.register(phone, "pwd12345");
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A 64 by 64 image written to the public pictures folder gives the photo chooser one
        // picture to offer.
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 0xff0000);
        ImageIO.write(image, "png", new File(pictures, "me.png"));

        logIn(app, phone, "pwd12345");
        app.tap(R.id.sys_setting).waitFor(SettingsActivity.class, 3000);
        app.tap(R.id.user).waitFor(UserInfoActivity.class, 3000);
        app.type(R.id.ed_name, "小王");
        app.tap(R.id.tx_sex);
        // The sex picker opens as a popup; index 1 on its wheel, the second entry, is what the
        // profile then stores as 女.
        PopupWindow sex = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) sex.getContentView().findViewById(R.id.wview)).setSeletion(1);
        sex.getContentView().findViewById(R.id.commit).performClick();
        app.tap(R.id.tx_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0, so month 2 is March and the profile stores 1990-3-5.
        date.updateDate(1990, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.tap(R.id.tx_address).waitFor(SelectedAddressActivity.class, 3000);
        // The address screen's located text is kept so it can be compared with what the profile
        // saves.
        String located = app.text(R.id.location);
        app.tap(R.id.location).waitFor(UserInfoActivity.class, 3000);
        app.tap(R.id.photo);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.item_popupwindows_Photo).performClick();
        PhotoChooseActivity chooser = app.settle().waitFor(PhotoChooseActivity.class, 3000);
        GridView grid = chooser.findViewById(R.id.sp_grid);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // The same right-hand header button first confirms the choice on the chooser, then the
        // crop on the clip screen.
        app.tap(R.id.tv_right).waitFor(ClipPhotoActivity.class, 3000);
        app.tap(R.id.tv_right).waitFor(UserInfoActivity.class, 3000);
        app.tap(R.id.menu).waitFor(SettingsActivity.class, 5000);

        Accounts.Account stored = account(app, phone);
        assertEquals("小王", stored.nickName);
        assertEquals("女", stored.sex);
        assertEquals("1990-3-5", stored.birth);
        assertEquals(located, stored.location);
        assertNotNull(app.backend.storedImage(stored.iconUrl));
        app.tap(R.id.user).waitFor(UserInfoActivity.class, 3000);
        assertEquals("小王", app.text(R.id.ed_name));
        assertEquals("女", app.text(R.id.tx_sex));
        assertEquals(located, app.text(R.id.tx_address));
        app.tap(R.id.backview).waitFor(SettingsActivity.class, 3000);
        app.tap(R.id.backview).waitFor(MainActivity.class, 3000);
        // Advancing the main looper clock by 300 ms runs delayed deliveries that plain idling
        // would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // Picasso delivers in batches
        app.settle();
        ImageView avatar = app.current().findViewById(R.id.photo);
        assertEquals(400, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth()); // the crop, not the placeholder
    }

    @Test
    public void b6_aboutShowsVersionWebsiteHotlineAndTerms() {
        AppDriver app = mineTab();
        logIn(app, SEED_PHONE, SEED_PWD);
        app.tap(R.id.sys_setting).waitFor(SettingsActivity.class, 3000);
        Activity about = app.tap(R.id.about).waitFor(AboutActivity.class, 3000);
        assertEquals("V1.0", app.text(R.id.version));
        String website = app.backend.seed("accounts").getAsJsonObject("about").get("website").getAsString();
        assertEquals(website, app.text(R.id.web));
        about.findViewById(R.id.web).performClick();
        assertEquals(website, leftTo(about).getDataString());
        about.findViewById(R.id.call).performClick();
        // The call goes through a confirmation dialog; only its positive button starts the dialler
        // intent.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("tel:000-00000000", leftTo(about).getDataString());
        app.tap(R.id.ly_service).waitFor(SaleCodeDesActivity.class, 3000);
        assertTrue(app.texts().contains("服务条款"));
    }

    @Test
    public void b7_theMineTabGatesItsLinksUntilLoginThenOpensThem() {
        AppDriver app = mineTab();
        assertEquals("点击头像登录", app.text(R.id.name));
        app.tap(R.id.my_account).waitFor(LoginActivity.class, 3000);
        app.tap(R.id.backview).waitFor(MainActivity.class, 3000);
        logIn(app, SEED_PHONE, SEED_PWD);
        assertEquals(SEED_PHONE, app.text(R.id.name));
        app.tap(R.id.my_account).waitFor(MyAcountActivity.class, 3000);
        app.tap(R.id.backview).waitFor(MainActivity.class, 3000);
        app.tap(R.id.sys_setting).waitFor(SettingsActivity.class, 3000);
    }

    @Test
    public void loginShowsTheConverterMessagesAndChecksItsFieldsFirst() {
        AppDriver app = loginScreen();
        app.type(R.id.ed_uname, SEED_PHONE).type(R.id.ed_pwd, "654321").tap(R.id.login);
        assertToast(app, "登录密码错误");
        // Only the phone is retyped, so this request sends an unknown number with the same wrong
        // password.
        app.type(R.id.ed_uname, "13999999999").tap(R.id.login);
        assertToast(app, "该手机号不存在");
        app.type(R.id.ed_pwd, "").tap(R.id.login);
        assertToast(app, app.current().getString(R.string.error_password_empty));
        assertNull(YukeApplication.mApp.getmUser());
        assertTrue(app.current() instanceof LoginActivity);
    }

    @Test
    public void registerRejectsATakenPhoneAWrongCodeAndAnEmptyCode() {
        String phone = newPhone();
        AppDriver app = loginScreen();
        app.tap(R.id.menu).waitFor(RegisterActivity.class, 3000);
        app.type(R.id.ed_uname, SEED_PHONE).tap(R.id.timer);
        assertToast(app, "该手机号已被注册");
        assertTrue(app.current().findViewById(R.id.timer).isEnabled()); // the countdown stopped
        app.type(R.id.ed_uname, phone).tap(R.id.timer);
        // Whichever of 0000 and 1111 differs from the code actually sent is used, so the code is
        // wrong in every run.
        String wrong = "0000".equals(app.backend.lastSmsCode(phone)) ? "1111" : "0000";
        // The commit comes before any code is typed, so the empty-code check is reached first.
        app.type(R.id.ed_pwd, "abc12345").tap(R.id.commit);
        assertToast(app, "请输入验证码");
        app.type(R.id.ed_code, wrong).tap(R.id.commit);
        assertToast(app, "校验码与手机号不匹配");
        assertNull(account(app, phone));
        assertTrue(app.current() instanceof RegisterActivity);
    }

    @Test
    public void resetRejectsAnUnknownPhoneAndAWrongCode() {
        AppDriver app = loginScreen();
        app.tap(R.id.forgetpwd).waitFor(FindPwdActivity.class, 3000);
        app.type(R.id.ed_uname, "13999999998").tap(R.id.timer);
        assertToast(app, "该手机号码未注册!");
        app.type(R.id.ed_uname, SEED_PHONE).tap(R.id.timer);
        String wrong = "0000".equals(app.backend.lastSmsCode(SEED_PHONE)) ? "1111" : "0000";
        app.type(R.id.ed_code, wrong).type(R.id.ed_pwd, "new12345").tap(R.id.commit);
        assertToast(app, "校验码与手机号不匹配");
        // The seeded password must be unchanged, so the tests that log in with it still work.
        assertEquals(SEED_PWD, account(app, SEED_PHONE).password);
    }
}
