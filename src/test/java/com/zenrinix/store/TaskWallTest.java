/*
 * Exercises the task wall, the game screen, the ad helpers and the red-packet web page against
 * each test's own server. Most tests log a member in, build MainActivity, wait until the home
 * config has saved its ad entries in the prefs, tap a home tile and follow the activity it
 * started. They then tap buttons and poll the earned-today text or the member's gold on the
 * server, because every credit arrives through a server answer handled on the looper. Guarded
 * buttons need afterDoubleClickWindow between taps, because the base class resets the click guard
 * only once per test.
 */
package com.zenrinix.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.zenrinix.store.activity.GameActivity;
import com.zenrinix.store.activity.KSReturnBackActivity;
import com.zenrinix.store.activity.TaskWallActivity;
import com.zenrinix.store.activity.WebViewMethodActivity;
import com.zenrinix.store.bean.AdBean;
import com.zenrinix.store.net.NetConfig;
import com.zenrinix.store.sdk.AdHelper;
import com.zenrinix.store.sdk.GDTHelper;
import com.zenrinix.store.sdk.TouTiaoHelper;
import com.zenrinix.store.server.Store;
import com.zenrinix.store.utils.InitializeSdk;
import com.zenrinix.store.utils.SharePersistent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.time.Clock;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The task wall with its gold, sign-ins and tasks, the games, the ads and the red packet. */
public class TaskWallTest extends StoreTestBase {

    /**
     * Set by openFromHome and by the red-packet test; follow reads the intents this activity
     * started.
     */
    private MainActivity main;

    /** Starts the main screen and taps a home tile once the home config has come (121 task wall, 119 games). */
    private <T extends Activity> T openFromHome(int tileId, Class<T> expected) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // TASK_GOLD_FEED_AD is one of the prefs filled from the home config answer, so once it is
        // present the saved ad entries the wall reads are there too.
        idleUntil(() -> !SharePersistent.getInstance().getPerference(main, "TASK_GOLD_FEED_AD").isEmpty());
        main.findViewById(tileId).performClick();
        return follow(main, expected);
    }

    private static String earnedToday(Activity wall) {
        // The earned-today line; tests poll it because it changes only after the server answers.
        return ((TextView) wall.findViewById(R.id.tv_today_make_money)).getText().toString();
    }

    /** The button of the task row whose title is shown. */
    private static View taskButton(Activity wall, String title) {
        // Finds the title's TextView and climbs to the RecyclerView's direct child, which is the
        // whole row, then takes that row's gold button; a title that is not shown gives null, and
        // the climb throws.
        View row = find(wall.findViewById(R.id.ll_task_list), title);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.tv_gold_count);
    }

    private static View find(View view, String text) {
        // contentEquals compares against any CharSequence, including spanned text, which
        // String.equals would not match; the search is depth-first and returns the first match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** PreventShakeUtils lets a guarded button through only 1.5 s (wall clock) after the last one. */
    private static void afterDoubleClickWindow() {
        // 1600 ms leaves 100 ms over the 1.5 s guard; the wait uses real time because the guard
        // reads the wall clock, and the looper keeps running meanwhile.
        long end = System.currentTimeMillis() + 1600;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    private static AdBean ad(int type) {
        // Builds the AdBean through Gson, as the JSON of a server answer would produce it; the
        // beans built here differ only in type.
        return new Gson().fromJson("{\"type\":" + type + ",\"android_ad_id\":\"946120019\"}", AdBean.class);
    }

    @Test
    public void homeTileOpensTheTaskWallWhereTheSignInIsDoubledWithAVideo() {
        Store.Member member = login("13800001801", 0);
        // Gives every media source a 400 ms duration with no preparation delay, so Robolectric's
        // MediaPlayer can prepare and play the coin sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        TaskWallActivity wall = openFromHome(R.id.img_male_money, TaskWallActivity.class);
        // A fresh member starts at 0, and the sign-in row shows day 1 with 10 gold.
        idleUntil(() -> earnedToday(wall).equals("今日已赚0金币"));
        String shown = texts(wall);
        assertTrue(shown, shown.contains("签到得10金币") && shown.contains("第1天") && shown.contains("最高100"));
        assertTrue(shown, shown.contains("金币气泡") && shown.contains("新手任务") && shown.contains("开启消息推送")
                && shown.contains("日常任务") && shown.contains("逛拼多多"));

        // Waits out the guard so that the sign-in tap is not dropped as a double click.
        afterDoubleClickWindow();
        wall.findViewById(R.id.rl_sing_in_button).performClick();
        View finish = wall.findViewById(R.id.task_finish);
        idleUntil(() -> finish.getVisibility() == View.VISIBLE && earnedToday(wall).equals("今日已赚10金币"));
        assertTrue(texts(finish).contains("恭喜您获得10个金币 | "));
        // the coin sound plays from the app's assets
        MediaPlayer sound = ReflectionHelpers.getField(wall, "mMediaPlayer");
        assertNotNull(Shadows.shadowOf(sound).getDataSource());
        // the popup's feed ad comes from the saved gold feed AdBean (GDT)
        ViewGroup feed = finish.findViewById(R.id.fl_ad);
        // The popup's feed container must hold exactly one ad view, of the GDT express type.
        idleUntil(() -> feed.getChildCount() == 1 && feed.getChildAt(0) instanceof NativeExpressADView);

        // watching the video (Pangle, the saved gold video AdBean) doubles the sign-in
        afterDoubleClickWindow();
        finish.findViewById(R.id.rl_video_control).performClick();
        idleUntil(() -> earnedToday(wall).equals("今日已赚20金币"));
        // member.gold is the server's own record, so the doubling is checked on both sides: 10 for
        // the sign-in plus 10 for the video makes 20.
        assertEquals(20, member.gold);
        assertTrue(texts(finish).contains("恭喜您获得翻倍奖励"));
        assertTrue(texts(wall).contains("已得20金币，明日再来"));
        afterDoubleClickWindow();
        wall.findViewById(R.id.rl_sing_in_button).performClick();
        // The toast is read right after the tap with no idling, so the app refuses the second
        // sign-in from what it already holds, without a server round trip.
        assertEquals("该任务已完成，明日再来哦", lastToast());
        settle();

        wall.findViewById(R.id.img_message).performClick();
        // The message icon makes the server store gold_prod as 1 in the member's prefs map;
        // Integer.valueOf makes the equals call compare boxed values.
        idleUntil(() -> Integer.valueOf(1).equals(member.map("prefs").get("gold_prod")));
        settle();
        wall.findViewById(R.id.tv_gold_detail).performClick();
        // The gold detail link opens the web view with the detail URL, without a request.
        Intent detail = Shadows.shadowOf(wall).getNextStartedActivity();
        assertEquals(WebViewMethodActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(NetConfig.TASK_GOLD_DETAIL, detail.getStringExtra("WEBVIEW_URL"));
        settle();
    }

    @Test
    public void shareVideoNotificationStoreAndBrowseTasksAreEachCreditedTheirWay() {
        Store.Member member = login("13800001802", 0);
        Store store = server.store();
        TaskWallActivity wall = openFromHome(R.id.img_male_money, TaskWallActivity.class);
        idleUntil(() -> earnedToday(wall).equals("今日已赚0金币"));
        View finish = wall.findViewById(R.id.task_finish);

        // the share task counts once WeChat reports the share
        taskButton(wall, "分享好友").performClick();
        View share = wall.findViewById(R.id.share_widget);
        share.findViewById(R.id.ll_wx_control).performClick();
        // Choosing WeChat in the share panel only hides the panel; the task is credited only after
        // the success broadcast that follows.
        idleUntil(() -> share.getVisibility() == View.GONE);
        wall.sendBroadcast(new Intent("SHARE_WECHAT_SUCCEED"));
        // The share pays 20, from 0 to 20.
        idleUntil(() -> earnedToday(wall).equals("今日已赚20金币") && finish.getVisibility() == View.VISIBLE);
        assertTrue(texts(finish).contains("恭喜您获得分享领金币奖励"));

        // the video task counts after the reward video, then waits its interval
        taskButton(wall, "看视频").performClick();
        // The video pays 30, from 20 to 50, and the server's count for task id 3 becomes one.
        idleUntil(() -> earnedToday(wall).equals("今日已赚50金币") && texts(finish).contains("恭喜您获得看视频赚金币奖励"));
        assertEquals(1, store.taskDoneToday(member, 3));
        assertTrue(texts(wall).contains("可领取"));
        // a sign-in after it shows the sign-in's own popup
        afterDoubleClickWindow();
        wall.findViewById(R.id.rl_sing_in_button).performClick();
        idleUntil(() -> earnedToday(wall).equals("今日已赚60金币"));
        // The sign-in adds 10 (50 to 60), and the popup switches to the sign-in's own text.
        assertTrue(texts(finish).contains("恭喜您获得10个金币"));

        // the notification task counts when the settings come back with notifications on
        taskButton(wall, "开启消息推送").performClick();
        Intent settings = Shadows.shadowOf(wall).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        // receiveResult hands the settings screen's result back to the wall as onActivityResult;
        // with notifications on, the task pays 50, from 60 to 110.
        Shadows.shadowOf(wall).receiveResult(settings, Activity.RESULT_OK, null);
        idleUntil(() -> earnedToday(wall).equals("今日已赚110金币"));

        // a partner-store task counts as the store opens
        taskButton(wall, "逛京东").performClick();
        // Opening the partner store pays 20, from 110 to 130.
        idleUntil(() -> earnedToday(wall).equals("今日已赚130金币"));

        // browsing the seckill area counts after 15 s of it, on the next visit of the wall
        taskButton(wall, "逛秒杀").performClick();
        idleUntil(wall::isFinishing);
        // The seckill task closes the wall without a credit, so gold stays at 130.
        assertEquals(130, member.gold);
        // Moves the server's clock 15 s ahead instead of waiting, so the browse counts as long
        // enough.
        store.setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofSeconds(15)));
        TaskWallActivity again = Robolectric.buildActivity(TaskWallActivity.class).setup().get();
        // A newly built wall claims the browse on load: 140 gold and three finished tasks.
        idleUntil(() -> earnedToday(again).equals("今日已赚140金币"));
        assertEquals(140, member.gold);
        assertTrue(texts(again).contains("已完成（3）"));
    }

    @Test
    public void aSignInTakenOnAnotherScreenAndAMissingVideoAdAreRefused() {
        Store.Member member = login("13800001803", 0);
        TaskWallActivity first = openFromHome(R.id.img_male_money, TaskWallActivity.class);
        // A second wall, loaded before the sign-in, still offers it.
        TaskWallActivity stale = Robolectric.buildActivity(TaskWallActivity.class).setup().get();
        idleUntil(() -> texts(first).contains("签到得10金币") && texts(stale).contains("签到得10金币"));
        afterDoubleClickWindow();
        first.findViewById(R.id.rl_sing_in_button).performClick();
        idleUntil(() -> member.gold == 10);
        afterDoubleClickWindow();
        stale.findViewById(R.id.rl_sing_in_button).performClick();
        // The stale wall's tap reaches the server, which refuses the repeated sign-in with a
        // toast; gold stays at 10.
        idleUntil(() -> "今日已签到，明天再来吧".equals(lastToast()));
        assertEquals(10, member.gold);

        // With the saved video ad entry removed, a freshly built wall has no ad for the video
        // task, so it toasts at once and the server counts no completion.
        SharePersistent.getInstance().deletePerference(first, "TASK_GOLD_VIDEO_AD");
        TaskWallActivity noAd = Robolectric.buildActivity(TaskWallActivity.class).setup().get();
        idleUntil(() -> find(noAd.findViewById(R.id.ll_task_list), "看视频") != null);
        taskButton(noAd, "看视频").performClick();
        assertEquals("没有合适的视频，待会再来吧！", lastToast());
        settle();
        assertEquals(0, server.store().taskDoneToday(member, 3));
    }

    @Test
    public void gamesTileShowsTheGoldPerMinutesAndPaysForTheMinutesPlayed() {
        Store.Member member = login("13800001804", 0);
        GameActivity game = openFromHome(R.id.img_play_game, GameActivity.class);
        idleUntil(() -> texts(game).contains("今日已玩游戏:0分钟"));
        String shown = texts(game);
        assertTrue(shown, shown.contains("+10金币") && shown.contains("玩5分钟") && shown.contains("+60金币") && shown.contains("玩30分钟"));
        // No game view is attached when the screen opens.
        assertEquals(0, ((ViewGroup) game.findViewById(R.id.gameView)).getChildCount());

        // the game SDK reports the seconds of each game played
        game.gamePlayTimeCallback("g1", 330);
        idleUntil(() -> texts(game).contains("今日已玩游戏:5分钟"));
        assertEquals(10, member.gold);
        game.gamePlayTimeCallback("g2", 600);
        idleUntil(() -> texts(game).contains("今日已玩游戏:15分钟"));
        assertEquals(40, member.gold);
    }

    @Test
    public void eachAdSdkReachesTheCallbacksOfTheAdHelpers() {
        // Initializes the ad SDKs before the helpers request anything.
        InitializeSdk.initializeSdk(RuntimeEnvironment.getApplication());
        login("13800001805", 0);
        TaskWallActivity host = Robolectric.buildActivity(TaskWallActivity.class).setup().get();
        LinearLayout column = new LinearLayout(host);
        // The 300 by 900 column gives each 300 by 200 feed container a real size inside the
        // screen.
        host.addContentView(column, new ViewGroup.LayoutParams(300, 900));
        int[] rewarded = {0};
        int[] closed = {0};
        List<FrameLayout> feeds = new ArrayList<>();
        // Each of types 1 to 3 requests a reward video, a full-screen ad and a feed ad; the wait
        // needs 3 rewards, 3 closes and one child in every feed, so each type must reach its
        // callbacks.
        for (int type = 1; type <= 3; type++) {
            AdHelper.requestRewardVideoAd(host, ad(type), () -> rewarded[0]++);
            AdHelper.setTableScreenAdBean(host, ad(type), new AdHelper.onAdHelperDestroy() {
                @Override
                public void onDestroy(com.bytedance.sdk.openadsdk.TTFullScreenVideoAd ad) {
                }

                @Override
                public void onClose() {
                    closed[0]++;
                }
            });
            FrameLayout feed = new FrameLayout(host);
            column.addView(feed, new LinearLayout.LayoutParams(300, 200));
            feeds.add(feed);
            AdHelper.requestFeedAd(host, ad(type), feed);
        }
        idleUntil(() -> rewarded[0] == 3 && closed[0] == 3
                && feeds.stream().allMatch(feed -> feed.getChildCount() == 1));

        int[] banners = {0};
        // One banner per SDK helper; the wait below needs both load callbacks.
        new TouTiaoHelper().requestBannerAd(host, feeds.get(0), new TouTiaoHelper.onRequestBannerAd() {
            @Override
            public void onError() {
            }

            @Override
            public void onAdLoadSucceed(com.bytedance.sdk.openadsdk.TTNativeExpressAd ad) {
                banners[0]++;
            }
        });
        new GDTHelper().requestBannerAd(host, "4072519039", new GDTHelper.onUnifiedBannerAD() {
            @Override
            public void onAdLoadSucceed(com.qq.e.ads.banner2.UnifiedBannerView ad) {
                banners[0]++;
            }

            @Override
            public void onError() {
            }
        });
        idleUntil(() -> banners[0] == 2);

        // the Kuaishou SDK's return target closes at once
        assertTrue(Robolectric.buildActivity(KSReturnBackActivity.class).setup().get().isFinishing());
    }

    @Test
    public void redPacketOfTheH5PageOpensWithItsFeedAdAndTheBridgeOpensTheTaskWall() throws Exception {
        login("13800001806", 0);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // RED_PACKET_FEED_AD comes from the home config and feeds the packet's ad.
        idleUntil(() -> !SharePersistent.getInstance().getPerference(main, "RED_PACKET_FEED_AD").isEmpty());
        Intent intent = new Intent(main, WebViewMethodActivity.class);
        intent.putExtra("WEBVIEW_URL", NetConfig.PUSH_KEYS_RED_PACKET_RAIN);
        WebViewMethodActivity page = Robolectric.buildActivity(WebViewMethodActivity.class, intent).setup().get();
        // Robolectric's WebView shadow returns the object the page registered as its JS interface
        // under the name "android".
        Object bridge = Shadows.shadowOf(systemWebView(page.getWindow().getDecorView())).getJavascriptInterface("android");

        // Sends the JSON the page's script would send; the packet then shows the value and holds
        // one feed ad.
        call(bridge, "openRedPacket", "{\"type\":3,\"value\":\"1.88\"}");
        View packet = page.findViewById(R.id.open_red_packet);
        idleUntil(() -> texts(packet).contains("1.88"));
        ViewGroup feed = packet.findViewById(R.id.fl_ad);
        assertEquals(1, feed.getChildCount());
        packet.findViewById(R.id.tv_next).performClick();
        idleUntil(() -> packet.getVisibility() == View.GONE);

        // openTaskWall takes no argument and starts the wall from the page.
        call(bridge, "openTaskWall", null);
        assertEquals(TaskWallActivity.class.getName(),
                Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Depth-first search for the first WebView under the view; null when there is none.
     */
    private static WebView systemWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = systemWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Calls the JS bridge as the page's script would. */
    private static void call(Object bridge, String name, String argument) throws Exception {
        // Matches by name only and invokes the first declared method with that name; a null
        // argument selects the no-argument call, so overloads are not told apart.
        for (Method method : bridge.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                if (argument == null) method.invoke(bridge);
                else method.invoke(bridge, argument);
                return;
            }
        }
        throw new AssertionError("no " + name);
    }
}
