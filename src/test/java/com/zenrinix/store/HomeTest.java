/*
 * Robolectric tests that drive the home tab of MainActivity against the test server's store. They
 * check that the home config is rendered, that its tiles and banners open their screens, the three
 * seckill tabs, the task bubbles and their gold, the invite and VIP bars, the WeChat share task,
 * and the routes that scroll to the seckill area. The store's clock is pinned to 13:00 before each
 * test, and a test may move it with at. The `controller` field holds the live activity, so each
 * start tears down the one before it. A test signs in before it starts the activity whenever the
 * first screen should already show a session.
 */
package com.zenrinix.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.stx.xhb.androidx.XBanner;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.zenrinix.store.activity.GameActivity;
import com.zenrinix.store.activity.LocalLoginActivity;
import com.zenrinix.store.activity.PrepaidRefillActivity;
import com.zenrinix.store.activity.SeckillOrderFinishActivity;
import com.zenrinix.store.activity.SurprisedSeckillActivity;
import com.zenrinix.store.activity.TaskWallActivity;
import com.zenrinix.store.activity.UnderbuylActivity;
import com.zenrinix.store.server.Store;
import com.zenrinix.store.utils.InitializeSdk;
import com.zenrinix.store.utils.SharePersistent;
import com.zenrinix.store.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The home tab of MainActivity. */
public class HomeTest extends StoreTestBase {

    /**
     * Phone number that every test here signs in with or expects to be sent to login for.
     */
    private static final String PHONE = "13800000001";
    /**
     * Wall-clock time of the last guarded tap. It is static, so the spacing also holds across the
     * fresh instances JUnit creates for each test method.
     */
    private static long lastGuardedTap;
    /**
     * Today's date in the store's day format, compared with the periods extra that a grab carries.
     */
    private final String today = LocalDate.now().format(Store.DAY);
    /**
     * Controller of the latest started MainActivity, kept so the next start can end it and so
     * recreate() can act on it.
     */
    private ActivityController<MainActivity> controller;

    /**
     * JUnit runs this before every test, so each one begins at 13:00 unless it calls at itself.
     */
    @Before
    public void atOnePm() {
        at(13);
    }

    /**
     * Pins the store's clock to the given hour of today in the system zone. For example, at(9)
     * fixes 09:00, when the surprised items are still to come, and at(13) fixes the hour after
     * noon. Only the store's clock is set here.
     */
    private void at(int hour) {
        ZoneId zone = ZoneId.systemDefault();
        server.store().setClock(Clock.fixed(LocalDate.now().atTime(hour, 0).atZone(zone).toInstant(), zone));
    }

    /** Starts MainActivity (after ending the last one) and waits for the home config. */
    private MainActivity start(Intent intent) {
        // The previous activity goes through pause, stop and destroy first, so only one
        // MainActivity is live at a time.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // setup() takes the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = controller.get();
        // The first mascot word of the home config appearing in the view tree shows that the
        // config response has been rendered.
        idleUntil(() -> texts(main).contains(server.store().cat("home").getAsJsonArray("app_mascotword")
                .get(0).getAsJsonObject().get("m_word").getAsString()));
        settle();
        return main;
    }

    /** The seckill tab's fragment now shown. */
    private static ViewGroup shownSeckill(Activity main) {
        // The seckill tab fragments are children of fl_control. The first visible one is taken as
        // the current tab, and none visible fails the test.
        ViewGroup control = main.findViewById(R.id.fl_control);
        for (int i = 0; i < control.getChildCount(); i++) {
            if (control.getChildAt(i).getVisibility() == View.VISIBLE) return (ViewGroup) control.getChildAt(i);
        }
        throw new AssertionError("no seckill tab shown");
    }

    /**
     * Item view at the given adapter position of the fragment's recycle_view. The row must already
     * be laid out, since findViewHolderForAdapterPosition returns null for one that is not.
     */
    private static View row(ViewGroup fragment, int position) {
        RecyclerView list = fragment.findViewById(R.id.recycle_view);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap after the last one has been handled (ButterKnife drops a second tap within one frame). */
    private static void tap(View view) {
        // Running the queued main-looper tasks first lets the app finish handling an earlier tap,
        // so this click is not dropped.
        ShadowLooper.idleMainLooper();
        view.performClick();
    }

    /** A tap on a view the app guards with PreventShakeUtils (one tap per 1500 ms), as a user makes it. */
    private static void tapGuarded(View view) {
        // Waits until 1600 ms have passed since the previous guarded tap, 100 ms beyond the 1500
        // ms guard. For example, a tap 400 ms after the last one sleeps 1200 ms. The sleep is real
        // because idling the looper does not move wall-clock time.
        long wait = lastGuardedTap + 1600 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Stamped before the tap, so the next guarded tap measures its wait from here.
        lastGuardedTap = System.currentTimeMillis();
        tap(view);
    }

    /** A bubble flies off for a second before its task is handled. */
    private static void tapBubble(View bubble) {
        tapGuarded(bubble);
        // Advancing the main looper by 1000 ms runs the work the app delays while the bubble flies
        // off.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
    }

    /** The screen the app starts next (some starts are posted). */
    private static Intent next(Activity from) {
        // A one-element array lets the lambda keep the intent it polls for.
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes each intent, so successive calls see the starts in
        // order. Polling also catches a start that is still posted on the looper.
        idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Class name of the next started screen, compared with an activity's getName().
     */
    private static String started(Activity from) {
        return next(from).getComponent().getClassName();
    }

    @Test
    public void homeShowsTheConfigAndItsTilesOpenTheirPages() {
        login(PHONE, 1);
        MainActivity main = start(null);
        String home = texts(main);
        assertTrue(home.contains(server.store().cat("home").get("groupbuy_notes_right").getAsString()));
        assertTrue(home.contains("惊喜秒杀 | 小额秒杀 | 准点秒杀"));
        XBanner banner = main.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner's first child is its ViewPager, which must hold one page per banner in the
        // config.
        assertEquals(server.store().cat("home").getAsJsonObject("ads").getAsJsonArray("banner").size(),
                ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        // Each tile must start its own screen. started consumes that intent, so a stale one cannot
        // satisfy the next assertion.
        tap(main.findViewById(R.id.img_left_up_ad));
        assertEquals(SurprisedSeckillActivity.class.getName(), started(main));
        tap(main.findViewById(R.id.img_left_down_ad));
        assertEquals(PrepaidRefillActivity.class.getName(), started(main));
        tap(main.findViewById(R.id.img_right_up_ad));
        assertEquals(UnderbuylActivity.class.getName(), started(main));
        tap(main.findViewById(R.id.img_play_game));
        assertEquals(GameActivity.class.getName(), started(main));
        tap(main.findViewById(R.id.img_male_money));
        assertEquals(TaskWallActivity.class.getName(), started(main));
    }

    @Test
    public void emptyConfigListsLeaveTheirPartsOut() {
        Store.Member member = login(PHONE, 1);
        // With no seckill groups, no banners, and tasks 1 to 4 each filled to their daily
        // limit_num, the home shows no tabs, no banner and no left bubble.
        JsonArray groups = server.store().cat("seckill").getAsJsonArray("groups");
        while (groups.size() > 0) groups.remove(0);
        server.store().cat("home").getAsJsonObject("ads").add("banner", new JsonArray());
        for (int id = 1; id <= 4; id++) {
            // Tops each task up to its limit. A task already at its limit gets nothing added.
            while (server.store().taskDoneToday(member, id) < server.store().task(id).get("limit_num").getAsInt()) {
                server.store().addTaskDone(member, id);
            }
        }
        MainActivity main = start(null);
        assertEquals(View.GONE, main.findViewById(R.id.banner).getVisibility());
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.ll_home_tab)).getChildCount());
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.fl_control)).getChildCount());
        assertEquals(View.GONE, main.findViewById(R.id.bubble_left).getVisibility());
    }

    @Test
    public void seckillTabsSubscribeRemindAndGrab() throws Exception {
        // At 09:00 every surprised item is still to come, so its rows offer subscribing rather
        // than grabbing.
        at(9);
        Store.Member member = login(PHONE, 1);
        MainActivity main = start(null);
        ViewGroup surprised = shownSeckill(main);
        idleUntil(() -> texts(surprised).contains("九阳豆浆机"));
        // all still to come: subscribing a row marks that row, not the featured first item
        row(surprised, 0).findViewById(R.id.tv_subscribe).performClick();
        idleUntil(() -> main.mHomeSubscribeSucceedWidget.getVisibility() == View.VISIBLE);
        // The subscription to item 202 is stored under the next day's date, not today's.
        assertTrue(server.store().isSubscribed(member, 202, LocalDate.now().plusDays(1).format(Store.DAY)));
        assertEquals("已预约", ((TextView) row(surprised, 0).findViewById(R.id.tv_subscribe)).getText().toString());
        // The fragment-level tv_subscribe belongs to the featured item, and its label stays
        // unchanged while the row's label changes.
        assertEquals("马上预约", ((TextView) surprised.findViewById(R.id.tv_subscribe)).getText().toString());
        main.mHomeSubscribeSucceedWidget.findViewById(R.id.tv_finish).performClick();
        assertEquals(View.GONE, main.mHomeSubscribeSucceedWidget.getVisibility());

        // at noon the first item goes on sale: "换一批" reloads, and its button grabs
        at(13);
        tap(surprised.findViewById(R.id.img_refresh));
        idleUntil(() -> texts(surprised).contains("立即抢购"));
        tap(surprised.findViewById(R.id.tv_subscribe));
        Intent grab = next(main);
        assertEquals(SeckillOrderFinishActivity.class.getName(), grab.getComponent().getClassName());
        // The grab must carry item 201, type 2 and today's date as the periods.
        assertEquals(201, grab.getIntExtra("SECKILL_ID", 0));
        assertEquals(2, grab.getIntExtra("SECKILL_TYPE", 0));
        assertEquals(today, grab.getStringExtra("SECKILL_PERIODS"));

        ViewGroup tabs = main.findViewById(R.id.ll_home_tab);
        // The second tab header switches fl_control to the small-amount fragment.
        tabs.getChildAt(1).performClick();
        idleUntil(() -> texts(shownSeckill(main)).contains("全国话费充值10元"));
        ViewGroup small = shownSeckill(main);
        tap(small.findViewById(R.id.img_message));
        idleUntil(() -> "已开启秒杀提醒".equals(lastToast()));
        // The reminder is stored in the member's prefs map as seckill_prod set to 1.
        assertEquals(1, member.map("prefs").get("seckill_prod"));

        tabs.getChildAt(2).performClick();
        idleUntil(() -> texts(shownSeckill(main)).contains("金龙鱼"));
        ViewGroup punctual = shownSeckill(main);
        row(punctual, 0).findViewById(R.id.tv_subscribe).performClick();
        idleUntil(() -> main.mHomeSubscribeSucceedWidget.getVisibility() == View.VISIBLE);
        assertTrue(server.store().isSubscribed(member, 301, today));
        assertTrue(texts(row(punctual, 0)).contains("已预约"));

        // the system recreates the screen (a rotation): the three restored tabs load their own groups
        List<Map<String, String>> loads = spy("api/changeGroupbuy");
        controller.recreate();
        // After recreate, the three restored tabs each load their groups, and none of these
        // requests may send type 0.
        idleUntil(() -> loads.size() >= 3);
        for (Map<String, String> load : loads) {
            assertNotEquals("0", load.get("type"));
        }
    }

    @Test
    public void guestsGoToLoginAndNonMembersToTheMemberGate() {
        // With no session, a row's subscribe, the left bubble and a banner page each lead to
        // LocalLoginActivity.
        MainActivity main = start(null);
        ViewGroup surprised = shownSeckill(main);
        idleUntil(() -> texts(surprised).contains("九阳豆浆机"));
        row(surprised, 0).findViewById(R.id.tv_subscribe).performClick();
        assertEquals(LocalLoginActivity.class.getName(), started(main));
        tapGuarded(main.findViewById(R.id.bubble_left));
        assertEquals(LocalLoginActivity.class.getName(), started(main));
        // banners need a login too
        ViewGroup pager = (ViewGroup) ((XBanner) main.findViewById(R.id.banner)).getChildAt(0);
        pager.getChildAt(0).performClick();
        assertEquals(LocalLoginActivity.class.getName(), started(main));

        // Signing in with rank 0 while this activity stays open: the next subscribe tap shows the
        // member-only widget and stores no subscription.
        Store.Member member = login(PHONE, 0);
        row(surprised, 0).findViewById(R.id.tv_subscribe).performClick();
        assertEquals(View.VISIBLE, main.mMemberOnlyWidget.getVisibility());
        settle();
        assertFalse(server.store().isSubscribed(member, 202, LocalDate.now().plusDays(1).format(Store.DAY)));
        // signed in now, the bubbles answer again
        tapBubble(main.findViewById(R.id.bubble_left));
        idleUntil(() -> main.mTaskFinish.getVisibility() == View.VISIBLE);
        assertEquals(10, member.gold);
    }

    @Test
    public void winnersTickerShowsTheNewestWinnerAndTheStripLeadsToTheSmallSeckill() {
        Store store = server.store();
        // A record for item 102 by a second member makes the ticker show that member's masked
        // number and the item's name.
        store.addSeckillRecord(store.createMember("13900000002"), store.seckillItem(102));
        login(PHONE, 1);
        MainActivity main = start(null);
        assertTrue(texts(main.findViewById(R.id.winner_publicity)).contains("恭喜139****0002抢到全国话费充值20元"));

        // the strip lists the recommended seckills; the small-amount one (page 101) scrolls to its tab
        RecyclerView strip = main.findViewById(R.id.auto_poll_recycleview);
        assertEquals(View.VISIBLE, strip.getVisibility());
        View small = null;
        // Picks the first laid-out child whose adapter position is a multiple of 3, which is taken
        // here as the small-amount entry. If no such child is laid out, small stays null and the
        // click fails.
        for (int i = 0; i < strip.getChildCount() && small == null; i++) {
            if (strip.getChildAdapterPosition(strip.getChildAt(i)) % 3 == 0) small = strip.getChildAt(i);
        }
        small.performClick();
        idleUntil(() -> texts(shownSeckill(main)).contains("全国话费充值10元"));
        View tab = ((ViewGroup) main.findViewById(R.id.ll_home_tab)).getChildAt(1);
        // The indicator of the second tab header shows that the strip's click selected that tab.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.view_indicator).getVisibility());
    }

    @Test
    public void bubbleGoldIsDoubledByAVideoAndTheVideoBubbleCountsDown() {
        // The app's SDK setup runs before the start in the tests that go through the video and
        // interstitial paths.
        InitializeSdk.initializeSdk(RuntimeEnvironment.getApplication());
        Store.Member member = login(PHONE, 1);
        MainActivity main = start(null);
        tapBubble(main.findViewById(R.id.bubble_left));
        idleUntil(() -> main.mTaskFinish.getVisibility() == View.VISIBLE);
        assertTrue(texts(main.mTaskFinish).contains("恭喜您获得10个金币"));
        assertEquals(10, member.gold);

        // The guarded tap on the video control doubles the reward, taking gold from 10 to 20.
        tapGuarded(main.mTaskFinish.findViewById(R.id.rl_video_control));
        idleUntil(() -> texts(main.mTaskFinish).contains("恭喜您获得翻倍奖励"));
        assertEquals(20, member.gold);
        assertEquals("翻倍成功，额外获得10金币", lastToast());
        // A second, unguarded click on the same control closes the dialog.
        main.mTaskFinish.findViewById(R.id.rl_video_control).performClick();
        assertEquals(View.GONE, main.mTaskFinish.getVisibility());

        // the video bubble: after its video it waits time_interval (300 s) before the next claim
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        View video = main.findViewById(R.id.bubble_right);
        tapBubble(video);
        idleUntil(() -> texts(main.mTaskFinish).contains("恭喜您获得看视频赚金币奖励"));
        // Gold goes from 20 to 50, so the video bubble pays 30.
        assertEquals(50, member.gold);
        // The 300 s wait reads 05:00 and then 04:59 after one more looper second, and the bubble
        // stays disabled while it counts.
        idleUntil(() -> texts(video).contains("05:00可领取"));
        assertFalse(video.isEnabled());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue(texts(video).contains("04:59可领取"));
    }

    @Test
    public void floatBarFollowsTheInterstitialAndTheInvitePopupShowsOncePerDay() {
        InitializeSdk.initializeSdk(RuntimeEnvironment.getApplication());
        login(PHONE, 1);
        // The first start only caches HOME_AD_TYPE, so the invite bar and popup come from the
        // second start on.
        MainActivity first = start(null);
        // the first start has no interstitial choice (HOME_AD_TYPE) cached yet, so no bar
        assertEquals(View.GONE, first.findViewById(R.id.ll_invite_member).getVisibility());
        assertFalse(SharePersistent.getInstance().getPerference(first, "HOME_AD_TYPE").isEmpty());

        MainActivity second = start(null);
        idleUntil(() -> second.mInviteWidget.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, second.findViewById(R.id.ll_invite_member).getVisibility());
        assertTrue(texts(second).contains("已邀请0位亲友成为附属会员"));
        assertEquals(View.GONE, second.findViewById(R.id.ll_dredge_member).getVisibility());
        second.mInviteWidget.findViewById(R.id.img_close).performClick();

        // A third start on the same day shows the bar again but not the invite popup.
        MainActivity third = start(null);
        idleUntil(() -> third.findViewById(R.id.ll_invite_member).getVisibility() == View.VISIBLE);
        settle();
        assertEquals(View.GONE, third.mInviteWidget.getVisibility());
    }

    @Test
    public void nonMembersGetTheVipBar() {
        InitializeSdk.initializeSdk(RuntimeEnvironment.getApplication());
        login(PHONE, 0);
        // The first start only caches the ad type, and the second start shows the VIP bar.
        start(null);
        MainActivity main = start(null);
        idleUntil(() -> main.findViewById(R.id.ll_dredge_member).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.ll_invite_member).getVisibility());
    }

    @Test
    public void shareBubbleSharesAndTheWeChatResultFinishesTheShareTaskOnce() {
        Store.Member member = login(PHONE, 1);
        MainActivity main = start(null);
        // The centre bubble opens the share widget, and choosing WeChat closes it.
        tapBubble(main.findViewById(R.id.bubble_center));
        idleUntil(() -> main.mShareWidget.getVisibility() == View.VISIBLE);
        main.mShareWidget.findViewById(R.id.ll_wx_control).performClick();
        idleUntil(() -> main.mShareWidget.getVisibility() == View.GONE);

        // WeChat reports the share to WXEntryActivity, whose broadcast finishes the share task
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        entry.onResp(new SendMessageToWX.Resp());
        idleUntil(() -> texts(main.mTaskFinish).contains("恭喜您获得分享领金币奖励"));
        // Task 2 is counted once and gold goes from 10 to 20.
        assertEquals(1, server.store().taskDoneToday(member, 2));
        assertEquals(20, member.gold);

        // a later share (from another screen) claims nothing
        main.sendBroadcast(new Intent("SHARE_WECHAT_SUCCEED"));
        settle();
        assertEquals(20, member.gold);
        assertFalse("今日任务已完成，明天再来吧".equals(lastToast()));
    }

    @Test
    public void pushAndTaskWallRoutesScrollToTheSeckillArea() {
        login(PHONE, 1);
        // The HOME_SECKILL_AREA extra makes the first start scroll down to the seckill tabs.
        MainActivity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("HOME_SECKILL_AREA", true));
        NestedScrollView scroll = main.findViewById(R.id.nested_scrollview);
        idleUntil(() -> scroll.getScrollY() > 0);
        assertSeckillAreaInView(main);

        // Reset to the top and switch to the Mine tab. The TASK_SUBSCRIBE_LOCATION broadcast must
        // bring the home back into view and scroll again.
        scroll.scrollTo(0, 0);
        tap(main.findViewById(R.id.tv_tab_mine));
        main.sendBroadcast(new Intent("TASK_SUBSCRIBE_LOCATION"));
        idleUntil(() -> scroll.getScrollY() > 0);
        assertTrue(scroll.isShown());
        assertSeckillAreaInView(main);
    }

    /**
     * The in-window top of ll_home_tab must be at or below 0 and above the scroll view's bottom
     * edge. For example, with the scroll view at 100 and 1000 tall, a tab at 1150 fails.
     */
    private static void assertSeckillAreaInView(MainActivity main) {
        int[] tabs = new int[2];
        main.findViewById(R.id.ll_home_tab).getLocationInWindow(tabs);
        int[] scroll = new int[2];
        View scrollView = main.findViewById(R.id.nested_scrollview);
        scrollView.getLocationInWindow(scroll);
        assertTrue(tabs[1] >= 0 && tabs[1] < scroll[1] + scrollView.getHeight());
    }
}
