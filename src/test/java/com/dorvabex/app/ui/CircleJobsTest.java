/*
 * Drives the app from its guide screen through login into the circle tab under Robolectric, then
 * checks each screen's effect against both the UI and the forum model read from app.backend. Each
 * test starts with AppDriver.launch() and circle(), which leave the logged-in MainActivity showing
 * Fragment3. Replies land on the main looper, so checks that depend on them go through until(),
 * which settles the app in 100 ms steps for up to ten seconds. The UI helpers (list, rows, row,
 * header, text) read Fragment3's view tree with header and footer rows left out. Forum fields are
 * URL-decoded before comparison, and picture tests first write PNG files with pictures() and then
 * pick them through the chooser.
 */
package com.dorvabex.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.framwork.widget.photo.clipview.rectclip.ClipPhotoActivity;
import com.base.framwork.widget.photo.selectpic.PhotoChooseActivity;
import com.base.framwork.widget.scroll.pulltorefresh.PullToRefreshListView;
import com.base.framwork.widget.scroll.wheelview.WheelView;
import com.dorvabex.app.AppDriver;
import com.dorvabex.app.R;
import com.dorvabex.app.data.model.Friend;
import com.dorvabex.app.ui.fragment.Fragment3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import stubserver.Forum;

/**
 * G1-G9: the circle (forum) tab and its posting screens, from the app's start, against the
 * backend stand-in's forum; then the branches they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleJobsTest {

    /**
     * Login account used by circle(); forum(app).member(PHONE) looks up the same account on the
     * forum side, so both uses must stay in step.
     */
    private static final String PHONE = "13900000000";

    /**
     * Entering the circle is enough to create a forum member for PHONE. The header's nickname
     * field fills in later, so the test waits for it to be non-empty before comparing it with the
     * decoded member nickname.
     */
    @Test
    public void theCircleTabRegistersMeWithTheForumAndShowsMyProfile() throws Exception {
        AppDriver app = AppDriver.launch();
        Fragment3 circle = circle(app);
        Forum.Member me = forum(app).member(PHONE);
        assertNotNull(me);
        until(app, () -> text(circle, R.id.nickname).length() > 0);
        assertEquals(decode(me.nickName), text(circle, R.id.nickname));
    }

    /**
     * Checks that the friend feed pages in tens, then likes and comments on the first row and
     * checks both the forum model and the redrawn row.
     */
    @Test
    public void theFriendFeedPagesAndTakesALikeAndAComment() throws Exception {
        AppDriver app = AppDriver.launch();
        Fragment3 circle = circle(app);
        ListView feed = list(circle, R.id.listview);
        List<Forum.Post> topics = forum(app).topics();
        // The wait ends only once exactly ten rows are loaded, so the forum must hold at least ten
        // topics.
        until(app, () -> rows(feed) == 10);
        pullUp(app, feed);
        // With 14 topics the second page brings the count to 14; with 30 it stops at 20.
        until(app, () -> rows(feed) == Math.min(20, topics.size()));

        Forum.Post first = topics.get(0);
        // The count is copied before the tap because first.agree is the live model field that the
        // wait below compares against.
        int agree = first.agree;
        View row = row(feed, 0);
        row.findViewById(R.id.zan).performClick();
        until(app, () -> first.agree == agree + 1);
        // row(feed, 0) builds a fresh view from the adapter, so this checks the adapter's data
        // rather than the view that was clicked.
        assertEquals(String.valueOf(agree + 1), ((TextView) row(feed, 0).findViewById(R.id.zan)).getText().toString());

        row.findViewById(R.id.replay).performClick();
        // The reply box opens as a popup window, found through the application's latest popup.
        View popup = popup();
        ((EditText) popup.findViewById(R.id.comment)).setText("车不错 100%");
        popup.findViewById(R.id.commit).performClick();
        // The content is compared after decoding, so the space and the % sign must survive the
        // app's encoding round trip.
        until(app, () -> first.comments.size() > 0 && "车不错 100%".equals(decode(last(first.comments).content)));
        // assertSame requires the comment to point at the very member object registered for PHONE,
        // not an equal copy.
        assertSame(forum(app).member(PHONE), last(first.comments).by);
        ListView replies = (ListView) row(feed, 0).findViewById(R.id.listview);
        // The replies list nested inside the row's fresh view must end with the new comment.
        assertTrue(AppDriver.texts(row(replies, rows(replies) - 1)).contains("车不错 100%"));
    }

    /**
     * Leaving the circle for other tabs and coming back reloads the feed. The set rejects any post
     * id seen twice, so rows appended to the twenty already loaded, instead of replacing them,
     * fail the test.
     */
    @Test
    public void comingBackToTheCircleShowsTheFeedOnceFromItsFirstPage() throws Exception {
        AppDriver app = AppDriver.launch();
        Fragment3 circle = circle(app);
        int all = forum(app).topics().size();
        until(app, () -> rows(list(circle, R.id.listview)) == 10);
        pullUp(app, list(circle, R.id.listview));
        until(app, () -> rows(list(circle, R.id.listview)) == Math.min(20, all));
        // settle(2000) gives the reload time to finish before the rows are read.
        app.tap(R.id.page_two).tap(R.id.page_three).settle(2000); // the circle reloads its lists
        ListView feed = list(circle, R.id.listview);
        Set<String> posts = new HashSet<>();
        for (int i = 0; i < rows(feed); i++) {
            // The index is offset by the header count because the adapter the ListView returns
            // includes header rows; add() returns false on a repeated id.
            assertTrue(posts.add(((Friend) feed.getAdapter().getItem(feed.getHeaderViewsCount() + i)).getId()));
        }
        // At least one full page must be back after the reload.
        assertTrue(posts.size() >= 10);
    }

    /**
     * Runs the paging check on the three other tabs, pairing tabs[i], lists[i] and posts.get(i) by
     * index, then likes the first complaint.
     */
    @Test
    public void guidesActivitiesAndComplaintsPageAndAComplaintTakesALike() throws Exception {
        AppDriver app = AppDriver.launch();
        Fragment3 circle = circle(app);
        Forum forum = forum(app);
        int[] tabs = {R.id.gonglve, R.id.notice, R.id.suggest};
        int[] lists = {R.id.listview2, R.id.listview3, R.id.listview4};
        List<List<Forum.Post>> posts = Arrays.asList(forum.news(), forum.notices(), forum.complaints());
        for (int i = 0; i < 3; i++) {
            app.tap(tabs[i]);
            ListView list = list(circle, lists[i]);
            int all = posts.get(i).size();
            // Math.min covers a category with fewer than ten posts: with 7 posts, both waits
            // expect 7 rows.
            until(app, () -> rows(list) == Math.min(10, all));
            pullUp(app, list);
            until(app, () -> rows(list) == Math.min(20, all));
            Forum.Post first = posts.get(i).get(0);
            // Complaints (i == 2) show their content in the row, while the other two tabs show the
            // title.
            assertTrue(AppDriver.texts(row(list, 0)).contains(decode(i == 2 ? first.content : first.title)));
        }

        ListView complaints = list(circle, R.id.listview4);
        Forum.Post first = forum.complaints().get(0);
        int agree = first.agree;
        row(complaints, 0).findViewById(R.id.zan).performClick();
        until(app, () -> first.agree == agree + 1);
        assertEquals(String.valueOf(agree + 1), ((TextView) row(complaints, 0).findViewById(R.id.zan)).getText().toString());
    }

    /**
     * Changes the nickname and mood by typing and pressing ENTER, then the avatar through the
     * chooser and crop screens, and checks that the header still shows the new text afterwards.
     */
    @Test
    public void myForumNicknameMoodAndAvatarChangeAndTheHeaderShowsThem() throws Exception {
        // One picture in the shared Pictures directory for the chooser to offer.
        pictures(1);
        // a screen wider than the 400 px crop frame MainActivity asks for
        RuntimeEnvironment.setQualifiers("w480dp-h800dp");
        AppDriver app = AppDriver.launch();
        Fragment3 circle = circle(app);
        Forum.Member me = forum(app).member(PHONE);
        // A suffix from nanoTime modulo 10000, so a value ending in 4821 gives suffix 4821 and the
        // name differs from run to run.
        String name = "车友" + System.nanoTime() % 10000;
        enter(circle, R.id.nickname, name);
        until(app, () -> name.equals(decode(me.nickName)));
        enter(circle, R.id.news, "今天 心情好");
        until(app, () -> "今天 心情好".equals(decode(me.mood)));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // The old image name lets the wait below tell when the upload has replaced it.
        String before = me.headImage;
        header(circle).findViewById(R.id.photo).performClick();
        popup().findViewById(R.id.item_popupwindows_Photo).performClick();
        pick(app, 1);
        // Picking opens the crop screen; tv_right there confirms the crop and returns to
        // MainActivity.
        app.waitFor(ClipPhotoActivity.class, 3000);
        app.tap(R.id.tv_right);
        app.waitFor(MainActivity.class, 3000);
        until(app, () -> !before.equals(me.headImage));
        // The new name must refer to an image the backend actually stored.
        assertNotNull(app.backend.storedImage(me.headImage));
        until(app, () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The header fields must still hold the typed values after the avatar flow returns to
        // MainActivity.
        assertEquals(name, text(circle, R.id.nickname));
        assertEquals("今天 心情好", text(circle, R.id.news));
    }

    /**
     * Posts text with two pictures from the circle's camera button, then expects the new topic
     * first in both the forum list and the feed.
     */
    @Test
    public void theCameraButtonPostsPicturesToTheFeedAndTheFeedShowsThePost() throws Exception {
        pictures(2);
        AppDriver app = AppDriver.launch();
        Fragment3 circle = circle(app);
        app.tap(R.id.camera);
        popup().findViewById(R.id.item_popupwindows_Photo).performClick();
        pick(app, 2);
        app.waitFor(SendNewsActivity.class, 3000);
        app.type(R.id.content, "新车到手 #1").tap(R.id.menu);
        // Ten seconds, because sending waits for both picture uploads.
        app.waitFor(MainActivity.class, 10000);

        // get(0) expects the newest topic first.
        Forum.Post post = forum(app).topics().get(0);
        assertEquals("新车到手 #1", decode(post.content));
        // images has the bracketed, comma-separated form that assertStored takes apart.
        assertStored(app, post.images, 2);
        ListView feed = list(circle, R.id.listview);
        until(app, () -> rows(feed) > 0 && AppDriver.texts(row(feed, 0)).contains("新车到手 #1"));
        // A post with pictures shows its picture grid in the feed row.
        assertEquals(View.VISIBLE, row(feed, 0).findViewById(R.id.gridview).getVisibility());
    }

    /**
     * Builds a notice with a title, a date range from two date dialogs and a promo code. The code
     * is made on CreateSaleCodeActivity, which returns to the notice screen with the code filled
     * in.
     */
    @Test
    public void anActivityNoticeGoesOutWithItsDatesAndANewPromoCode() throws Exception {
        AppDriver app = AppDriver.launch();
        MainActivity main = (MainActivity) circle(app).getActivity();
        main.startActivity(new Intent(main, SendNoticeActivity.class));
        app.waitFor(SendNoticeActivity.class, 3000);
        app.type(R.id.t_title, "五一 购车节").type(R.id.content, "到店有礼");
        app.tap(R.id.start_date);
        // date() takes a 1-based month and converts it for the dialog.
        date(2016, 5, 1);
        app.tap(R.id.end_date);
        date(2016, 5, 31);

        // A varying suffix keeps the code clear of existing ones, which are refused as
        // aPromoCodeThatExistsIsRefused shows.
        String code = "CIRCLE" + System.nanoTime() % 100000;
        app.tap(R.id.gencode);
        app.waitFor(CreateSaleCodeActivity.class, 3000);
        promoCode(app, code);
        app.waitFor(SendNoticeActivity.class, 5000);
        // The code button's label is replaced by the created code.
        assertEquals(code, ((TextView) app.current().findViewById(R.id.gencode)).getText().toString());
        app.tap(R.id.menu);
        app.waitFor(MainActivity.class, 5000);

        Forum.Post notice = forum(app).notices().get(0);
        assertEquals("五一 购车节", decode(notice.title));
        // Start and end dates are joined into one field, with a hyphen between them.
        assertEquals("2016年5月1日-2016年5月31日", decode(notice.date));
        assertEquals("到店有礼", decode(notice.content));
        assertEquals(code, notice.couponCode);
    }

    /**
     * Publishes a buying guide with a type chosen on a wheel and one picture; wheel index 1 must
     * store its label in the guide's summary.
     */
    @Test
    public void aBuyingGuideGoesOutWithItsTypeAndPicture() throws Exception {
        pictures(1);
        AppDriver app = AppDriver.launch();
        Fragment3 circle = circle(app);
        app.tap(R.id.gonglve);
        app.tap(R.id.send);
        SendGonglveActivity screen = app.waitFor(SendGonglveActivity.class, 3000);
        app.type(R.id.t_title, "看车 先看保养").type(R.id.content, "查保养记录");
        app.tap(R.id.type);
        View wheel = popup();
        ((WheelView) wheel.findViewById(R.id.wview)).setSeletion(1);
        wheel.findViewById(R.id.commit).performClick();
        // addPictures returns to this screen and checks that the grid grew by one cell per
        // picture.
        addPictures(app, screen, 1);
        app.tap(R.id.menu);
        app.waitFor(MainActivity.class, 10000);

        Forum.Post guide = forum(app).news().get(0);
        assertEquals("看车 先看保养", decode(guide.title));
        assertEquals("二手车选购", decode(guide.summary));
        assertStored(app, guide.images, 1);
        ListView guides = list(circle, R.id.listview2);
        until(app, () -> rows(guides) > 0 && AppDriver.texts(row(guides, 0)).contains("看车 先看保养"));
    }

    /**
     * The same flow for a complaint, which has only content and takes two pictures.
     */
    @Test
    public void aComplaintGoesOutWithPictures() throws Exception {
        pictures(2);
        AppDriver app = AppDriver.launch();
        Fragment3 circle = circle(app);
        app.tap(R.id.suggest);
        app.tap(R.id.send);
        SendSuggestActivity screen = app.waitFor(SendSuggestActivity.class, 3000);
        app.type(R.id.content, "看车 要排队");
        addPictures(app, screen, 2);
        app.tap(R.id.menu);
        app.waitFor(MainActivity.class, 10000);

        Forum.Post complaint = forum(app).complaints().get(0);
        assertEquals("看车 要排队", decode(complaint.content));
        assertStored(app, complaint.images, 2);
        ListView complaints = list(circle, R.id.listview4);
        until(app, () -> rows(complaints) > 0 && AppDriver.texts(row(complaints, 0)).contains("看车 要排队"));
    }

    /**
     * Opens my zone from the feed header and checks its first page and visit counters against the
     * member's visits map, then posts from the zone.
     */
    @Test
    public void myZoneShowsMyHeaderVisitsAndPostsAndTakesANewPost() throws Exception {
        AppDriver app = AppDriver.launch();
        Fragment3 circle = circle(app);
        Forum.Member me = forum(app).member(PHONE);
        until(app, () -> text(circle, R.id.nickname).length() > 0);
        header(circle).performClick();
        MyZoneActivity zone = app.waitFor(MyZoneActivity.class, 3000);
        ListView posts = ((PullToRefreshListView) zone.findViewById(R.id.listview)).getRefreshableView();
        // Waits until both the first page and today's visit count are shown; visits is keyed by
        // the yyyy-MM-dd string from today().
        until(app, () -> rows(posts) == Math.min(10, forum(app).topics().size())
                && app.texts().contains("今日访量:" + me.visits.get(today())));
        // The total is the sum over every day in the map, so days with 3 and 5 visits give 8.
        int total = 0;
        for (int n : me.visits.values()) {
            total += n;
        }
        assertTrue(app.texts().contains("总访问量:" + total));
        assertTrue(app.texts().contains(decode(me.nickName)));

        app.tap(R.id.send);
        app.waitFor(SendNewsActivity.class, 3000);
        app.type(R.id.content, "我的 新动态").tap(R.id.menu);
        app.waitFor(MyZoneActivity.class, 5000);
        until(app, () -> AppDriver.texts(row(posts, 0)).contains("我的 新动态"));
        // The post made from my zone belongs to the same member object.
        assertSame(me, forum(app).topics().get(0).by);
    }

    // ---------------------------------------------------------------- branches

    @Test
    public void aPostWithoutTextAndANoticeWithoutDatesAreRefused() {
        // Sending with empty content gives a refusal toast and creates no topic. A notice with
        // only a start date is refused and its screen stays open.
        AppDriver app = AppDriver.launch();
        Fragment3 circle = circle(app);
        Forum forum = forum(app);
        int topics = forum.topics().size();
        app.tap(R.id.send);
        app.waitFor(SendNewsActivity.class, 3000);
        app.tap(R.id.menu);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(topics, forum.topics().size());

        int notices = forum.notices().size();
        app.current().startActivity(new Intent(app.current(), SendNoticeActivity.class));
        app.waitFor(SendNoticeActivity.class, 3000);
        app.type(R.id.t_title, "无日期活动").type(R.id.content, "内容");
        app.tap(R.id.start_date);
        // Only the start date is picked; the end date stays unset.
        date(2016, 5, 1);
        app.tap(R.id.menu);
        assertEquals("请选择活动时间", ShadowToast.getTextOfLatestToast());
        // The screen stays open so the missing date can still be added.
        assertFalse(app.current().isFinishing());
        assertEquals(notices, forum.notices().size());
    }

    /**
     * Tapping send, cancelling the upload dialog and sending again before the uploads finish must
     * still create exactly one topic.
     */
    @Test
    public void aSecondTapWhileThePicturesUploadPostsOnce() throws Exception {
        pictures(2);
        AppDriver app = AppDriver.launch();
        circle(app);
        int topics = forum(app).topics().size();
        app.tap(R.id.send);
        SendNewsActivity screen = app.waitFor(SendNewsActivity.class, 3000);
        addPictures(app, screen, 2);
        app.type(R.id.content, "只发一次");
        View send = screen.findViewById(R.id.menu);
        send.performClick();
        ShadowDialog.getLatestDialog().cancel(); // back closes the upload dialog
        screen.onClick(send); // 确定 again before the pictures are up
        app.waitFor(MainActivity.class, 10000);
        // The extra settle leaves time for any late second request to arrive before the count is
        // checked.
        app.settle(1500);
        assertEquals(topics + 1, forum(app).topics().size());
    }

    @Test
    public void aPhotoTakenWhileTheScreenWasDestroyedIsAdded() {
        // Recreates the posting screen while the camera intent is out. The result delivered to the
        // new instance must still add the photo whose path went into EXTRA_OUTPUT, so that path
        // has to survive recreation.
        ActivityController<SendSuggestActivity> screen = Robolectric.buildActivity(SendSuggestActivity.class).setup();
        GridView grid = screen.get().findViewById(R.id.gridview);
        // With no pictures yet, cell 0 is the last cell, which addPictures also treats as the add
        // cell.
        grid.getAdapter().getView(0, null, grid).performClick();
        popup().findViewById(R.id.item_popupwindows_camera).performClick();
        Intent camera = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        screen.recreate(); // the system needed the memory while the camera was open
        shadowOf(screen.get()).receiveResult(camera, Activity.RESULT_OK, null);
        // The grid is looked up again because recreate replaced the activity and its views.
        grid = screen.get().findViewById(R.id.gridview);
        assertEquals(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath(), grid.getAdapter().getItem(0));
    }

    /**
     * Clearing the nickname and switching tabs away and back brings the circle through
     * registration again; the forum must keep the same member object and its nickname.
     */
    @Test
    public void aRepeatedRegistrationKeepsMyForumProfile() throws Exception {
        AppDriver app = AppDriver.launch();
        Fragment3 circle = circle(app);
        until(app, () -> text(circle, R.id.nickname).length() > 0);
        Forum.Member me = forum(app).member(PHONE);
        ((EditText) circle.getView().findViewById(R.id.nickname)).setText("");
        app.tap(R.id.page_one);
        app.tap(R.id.page_three);
        until(app, () -> text(circle, R.id.nickname).length() > 0);
        assertSame(me, forum(app).member(PHONE));
        assertEquals(decode(me.nickName), text(circle, R.id.nickname));
    }

    /**
     * A code taken from the backend's seed data is refused with a toast, and the screen stays
     * open.
     */
    @Test
    public void aPromoCodeThatExistsIsRefused() {
        AppDriver app = AppDriver.launch();
        MainActivity main = (MainActivity) circle(app).getActivity();
        main.startActivity(new Intent(main, CreateSaleCodeActivity.class));
        app.waitFor(CreateSaleCodeActivity.class, 3000);
        // The first promo code in the points seed is one the backend already holds.
        String existing = app.backend.seed("points").getAsJsonArray("promoCodes").get(0)
                .getAsJsonObject().get("promoCode").getAsString();
        promoCode(app, existing);
        until(app, () -> "优惠码已经存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(app.current().isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    /** From the start: the circle tab asks for login, then shows the circle. */
    private static Fragment3 circle(AppDriver app) {
        // Waits up to 6 s for the guide. The first tap on page_three sends a logged-out user to
        // LoginActivity, and the second tap, after login returns to MainActivity, opens the tab
        // itself.
        app.waitFor(GuideActivity.class, 6000);
        app.tap(R.id.guide_start);
        app.waitFor(MainActivity.class, 3000);
        app.tap(R.id.page_three);
        app.waitFor(LoginActivity.class, 3000);
        app.type(R.id.ed_uname, PHONE).type(R.id.ed_pwd, "123456").tap(R.id.login);
        MainActivity main = app.waitFor(MainActivity.class, 3000);
        app.tap(R.id.page_three);
        // The circle fragment is registered under the tag "service".
        return (Fragment3) main.getSupportFragmentManager().findFragmentByTag("service");
    }

    /** Lets the app run until the condition holds (replies arrive on the main looper). */
    private static void until(AppDriver app, BooleanSupplier condition) {
        // The ten-second deadline is fixed at the first call. The condition is tested before each
        // settle, so a condition that already holds returns at once without settling.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // Fails the test instead of looping forever.
            assertTrue("timed out", System.currentTimeMillis() < end);
            app.settle(100);
        }
    }

    private static Forum forum(AppDriver app) {
        return app.backend.group(Forum.class);
    }

    /** Small image files where the picture chooser looks. */
    private static void pictures(int count) throws Exception {
        // The public Pictures directory in Robolectric's external storage, where the chooser
        // looks.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (int i = 0; i < count; i++) {
            BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
            // One red pixel at (i, i) makes each file differ: car0 has it at (0,0), car1 at (1,1).
            image.setRGB(i, i, 0xff0000);
            // Files are named car0.png, car1.png and so on, so later calls overwrite earlier files
            // rather than adding more.
            ImageIO.write(image, "png", new File(dir, "car" + i + ".png"));
        }
    }

    /** Ticks the first pictures in the chooser and confirms. */
    private static void pick(AppDriver app, int count) {
        PhotoChooseActivity chooser = app.waitFor(PhotoChooseActivity.class, 3000);
        GridView grid = (GridView) chooser.findViewById(R.id.sp_grid);
        for (int i = 0; i < count; i++) {
            // Clicks positions 0 to count - 1 with a null view, passing the position as the id
            // too.
            grid.performItemClick(null, i, i);
        }
        // tv_right confirms the selection.
        app.tap(R.id.tv_right);
    }

    /** The "add" cell of a posting screen's picture grid, then the chooser. */
    private static void addPictures(AppDriver app, android.app.Activity screen, int count) {
        GridView grid = (GridView) screen.findViewById(R.id.gridview);
        // The last cell is the add cell; a fresh view of it is built and clicked.
        grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).performClick();
        popup().findViewById(R.id.item_popupwindows_Photo).performClick();
        pick(app, count);
        app.waitFor(screen.getClass(), 3000);
        // The grid then holds count pictures plus the add cell.
        assertEquals(count + 1, grid.getAdapter().getCount());
    }

    /** The images field as posted, "[ok:a.png,ok:b.png]": each one uploaded and stored. */
    private static void assertStored(AppDriver app, String images, int count) {
        // Strips the brackets and splits on commas, so "[ok:a.png,ok:b.png]" gives ok:a.png and
        // ok:b.png; each name then loses its ok: prefix before the lookup.
        String[] names = images.replaceAll("[\\[\\]]", "").split(",");
        // The images string is the failure message, so a mismatch shows what was posted.
        assertEquals(images, count, names.length);
        for (String name : names) {
            assertNotNull(name, app.backend.storedImage(name.substring("ok:".length())));
        }
    }

    private static void promoCode(AppDriver app, String code) {
        // Fills every field of the promo form with fixed values and then sends; only the code
        // varies between calls.
        app.type(R.id.shopname, "诚信车行").type(R.id.saletitle, "活动优惠").type(R.id.salecode, code)
                .type(R.id.input_sale_money, "200").type(R.id.input_enable_date, "30")
                .type(R.id.sale_enable_date, "60").type(R.id.use_only_money, "10000").tap(R.id.menu);
    }

    /** Picks the date in the date dialog that is showing. */
    private static void date(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are 0-based, so month 5 becomes 4, which is May.
        dialog.updateDate(year, month - 1, day);
        // The positive button passes the chosen date to the screen's listener.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static View popup() {
        // Reads the most recently shown popup window, so it must be called right after the tap
        // that opens it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Types into a header field and presses ENTER. */
    private static void enter(Fragment3 circle, int id, String text) {
        EditText field = (EditText) circle.getView().findViewById(id);
        field.setText(text);
        // Only a key-down ENTER event is dispatched; no key-up follows.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** The friend feed's header: my avatar, nickname and mood. */
    private static View header(Fragment3 circle) {
        // Climbs three parents from the nickname field, so changing how deeply the header layout
        // nests that field breaks this lookup.
        return (View) circle.getView().findViewById(R.id.nickname).getParent().getParent().getParent();
    }

    private static ListView list(Fragment3 circle, int id) {
        // These ids belong to PullToRefreshListView wrappers; the inner ListView holds the rows.
        return ((PullToRefreshListView) circle.getView().findViewById(id)).getRefreshableView();
    }

    /** The data rows of a list, headers and footers left out. */
    private static int rows(ListView list) {
        // 12 items with one header and one footer give 10 data rows.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The view of a data row, as the list would draw it. */
    private static View row(ListView list, int position) {
        // Passes no recycled view, so the result reflects the adapter's current data rather than
        // the row on screen.
        return list.getAdapter().getView(list.getHeaderViewsCount() + position, null, list);
    }

    /** Scrolls to the last row: the list asks for the next page. */
    private static void pullUp(AppDriver app, ListView list) {
        // Selecting the last position, footer included, makes the list ask for its next page.
        list.setSelection(list.getCount() - 1);
        app.settle();
    }

    private static String text(Fragment3 circle, int id) {
        return ((TextView) circle.getView().findViewById(id)).getText().toString();
    }

    private static <T> T last(List<T> list) {
        // Throws on an empty list, so callers first wait for at least one element.
        return list.get(list.size() - 1);
    }

    private static String today() {
        // Uses the same yyyy-MM-dd form as the keys of the visits map, in the default time zone.
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }

    private static String decode(String text) {
        try {
            // Turns %XX escapes and + signs back into characters, so values can be compared as
            // typed.
            return URLDecoder.decode(text, "utf-8");
        } catch (java.io.UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this only turns the checked exception into an
            // assertion failure.
            throw new AssertionError(e);
        }
    }
}
