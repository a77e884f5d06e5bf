/*
 * Exercises the seckill pages and the seckill checkout against the test server, with the server's
 * clock pinned so that countdowns, sale states and stock can be asserted exactly. Setup helpers
 * fix the server's time, create members with a default address, and save the config the pages read
 * from preferences by running a short-lived main screen. Each test opens a page or the checkout
 * with extras or a deep-link intent, then taps through subscribing, grabbing, paying or giving up.
 * It then checks both the views and the server's payments, orders, subscriptions and sold counts.
 */
package com.zenrinix.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenrinix.store.activity.LocalLoginActivity;
import com.zenrinix.store.activity.OneFoldSeckillActivity;
import com.zenrinix.store.activity.OneYuanSeckillActivity;
import com.zenrinix.store.activity.PaymentActivity;
import com.zenrinix.store.activity.SeckillOrderFinishActivity;
import com.zenrinix.store.activity.SurprisedSeckillActivity;
import com.zenrinix.store.activity.UnderbuylActivity;
import com.zenrinix.store.activity.WebViewMethodActivity;
import com.zenrinix.store.server.Store;
import com.zenrinix.store.server.StoreServer;
import com.zenrinix.store.utils.SharePersistent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.concurrent.TimeUnit;

/** The seckill pages of types 1-3, the old one-fold page and the seckill checkout. */
public class SeckillTest extends StoreTestBase {

    /**
     * The name of seckill 201, which in these tests is subscribable at 09:00 and on sale at 13:00
     * on day 0.
     */
    private static final String TOOTHBRUSH = "米家声波电动牙刷 T300 磁吸充电";
    /**
     * Both the server's pinned clock and the day strings are built from this one date.
     */
    private final LocalDate today = LocalDate.now();

    /** Frames follow the looper's clock; else the pages' tickers drive it ahead without end. */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** Sets the server's clock to today at the given time. */
    private void at(int hour, int minute) {
        ZoneId zone = ZoneId.systemDefault();
        // Seconds are set to 30, so at 09:00 a noon sale is 2 h 59 min 30 s away and the countdown
        // reads 02 and 59.
        server.store().setClock(Clock.fixed(today.atTime(hour, minute, 30).atZone(zone).toInstant(), zone));
    }

    private String day(int plus) {
        // Uses the server's own day format, so subscriptions and sold counts can be looked up by
        // the returned string.
        return today.plusDays(plus).format(Store.DAY);
    }

    /** A VIP member with a default address, as the address screens leave it on the server. */
    private Store.Member vip(String phone) {
        Store.Member m = login(phone, 1);
        // The member id is stored as a number, the way address records hold it; address_is_default
        // "1" is the address the checkout prefills.
        m.map("addresses").put("1", StoreServer.obj("address_id", 1, "member_id", Integer.parseInt(m.id),
                "address_realname", "李雷", "address_phone", phone, "area_info", "北京市 朝阳区",
                "address_detail", "建国路1号", "address_is_default", "1", "address_show", 1));
        return m;
    }

    /**
     * The main screen loads the config (28) and saves the dates and ads the seckill pages read. It
     * opens on the mall tab: the home tab's tickers keep Robolectric's looper busy for ever.
     */
    static void saveConfig() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("HOME_TAB_SELECT_TAG", 1);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Waits until the list of one-yuan days is in preferences; pages opened afterwards read it
        // from there.
        idleUntil(() -> SharePersistent.getInstance().getOneYuanList(RuntimeEnvironment.getApplication(), "ONE_YUAN_SECKILL_DATES") != null);
        // Destroying the screen stops its work, so it no longer keeps the looper busy.
        main.pause().stop().destroy();
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setClass keeps the intent's action and data, so a deep-link intent opens the given page
        // with its ?date= intact.
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static int count(Activity a, int id) {
        // Assumes the list already has an adapter; the count may include rows that are not items.
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Taps the view and runs the looper over the next frames: what the tap posted behind the
     * frame's barrier runs too (ButterKnife re-enables its clicks so, dialogs run their buttons).
     */
    static void tap(View view) {
        view.performClick();
        // Fifty milliseconds of looper time spans a few frames.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    /** Taps a button of the dialog on top. */
    private static void dialog(int button) {
        // Assumes the latest dialog is an AppCompat AlertDialog.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button));
    }

    /** The seckill payments of a session (OrderApi's records). */
    private JsonObject payment(Store.Member m, int id) {
        // Scans every payment and returns the first one for this member and seckill id, or null if
        // none matches; payments without seckill_id, such as top-ups, are skipped.
        for (Object o : server.store().map("payments").values()) {
            JsonObject p = (JsonObject) o;
            if (p.has("seckill_id") && p.get("member_id").getAsString().equals(m.id) && p.get("seckill_id").getAsInt() == id) {
                return p;
            }
        }
        return null;
    }

    private static void pastDebounce() {
        // the widget's button ignores a tap within 1.5 s (wall clock) of the last one
        try {
            // A real sleep, because the debounce reads the wall clock and not the looper; 1.6 s
            // clears the 1.5 s window with margin.
            Thread.sleep(1600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The checkout as the type-2 page opens it for an item on sale today. */
    private SeckillOrderFinishActivity checkout() {
        SeckillOrderFinishActivity page = start(SeckillOrderFinishActivity.class, new Intent()
                .putExtra("SECKILL_ID", 201).putExtra("SECKILL_PERIODS", day(0)).putExtra("SECKILL_TYPE", 2));
        // The commodity name appearing means the seckill detail has loaded.
        idleUntil(() -> text(page, R.id.tv_commodity_inf).equals(TOOTHBRUSH));
        return page;
    }

    @Test
    public void oneYuanPageOpenedBeforeAnyConfigAsksForTheDaysItself() {
        // 09:00:30 on the server, before the day's sale.
        at(9, 0);
        OneYuanSeckillActivity first = start(OneYuanSeckillActivity.class, new Intent());
        // Without a saved config the page fetches the days itself and reopens; follow picks up the
        // new instance.
        idleUntil(first::isFinishing);
        OneYuanSeckillActivity page = follow(first, OneYuanSeckillActivity.class);
        idleUntil(() -> text(page, R.id.tv_commodity_inf).equals("全国话费充值10元 24小时到账"));
        assertTrue(texts(page).contains("10元话费 | " + day(0)));
    }

    @Test
    public void oneYuanPageShowsTheSavedDaysTheItemWinnersAndOtherPicks() {
        at(9, 0);
        saveConfig();
        Store.Member m = vip("13900000001");
        OneYuanSeckillActivity page = start(OneYuanSeckillActivity.class, new Intent());
        idleUntil(() -> text(page, R.id.tv_commodity_inf).equals("全国话费充值10元 24小时到账"));
        String shown = texts(page);
        // Passing shown as the message prints all of the page's text if the check fails.
        assertTrue(shown, shown.contains("10元话费 | " + day(0)) && shown.contains("视频月卡 | " + day(2)) && shown.contains("已有326人预约"));
        // a member books the day's item
        tap(page.findViewById(R.id.tv_subscribe));
        idleUntil(() -> shown(page, R.id.subscribe_succeed_widget));
        assertEquals("已预约", text(page, R.id.tv_subscribe));
        // 101 is the one-yuan item of day 0.
        assertTrue(server.store().isSubscribed(m, 101, day(0)));
        // Back closes the success widget, not the page.
        page.onBackPressed();
        idleUntil(() -> texts(page.findViewById(R.id.auto_poll_recycleview)).contains("恭喜135****7720抢到") && count(page, R.id.recycle_view) > 0);

        // the banner of the second day selects its tab
        ViewGroup pager = (ViewGroup) ((ViewGroup) page.findViewById(R.id.xbanner)).getChildAt(0);
        // Clicks the banner's second page.
        pager.getChildAt(1).performClick();
        idleUntil(() -> text(page, R.id.tv_commodity_inf).equals("全国话费充值20元 24小时到账"));

        tap(page.findViewById(R.id.tv_rule));
        assertTrue(shown(page, R.id.rule_weight));
        page.onBackPressed();
        tap(page.findViewById(R.id.tv_share));
        assertTrue(shown(page, R.id.share_widget));
        tap(page.findViewById(R.id.ll_wx_control));
        // The share action closes the dialog and raises no toast.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(lastToast());

        // a link with ?date= opens that day
        OneYuanSeckillActivity linked = start(OneYuanSeckillActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("zenrinix://oneyuanseckill?date=" + day(2))));
        idleUntil(() -> text(linked, R.id.tv_commodity_inf).equals("视频黄金会员月卡 直充到账"));
    }

    @Test
    public void surprisedPageCountsDownSubscribesAndSwitchesDays() {
        // Three hours before the noon sale of item 201.
        at(9, 0);
        saveConfig();
        Store.Member m = vip("13900000002");
        SurprisedSeckillActivity page = start(SurprisedSeckillActivity.class, new Intent().putExtra("SURPRISED_SECKILL_TIME", day(0)));
        idleUntil(() -> text(page, R.id.tv_commodity_inf).equals(TOOTHBRUSH));
        assertEquals("我要预约", text(page, R.id.tv_subscribe));
        // One tab per day.
        assertEquals(3, ((ViewGroup) page.findViewById(R.id.ll_control)).getChildCount());
        // the countdown runs from the server's 09:00:30 to 12:00
        idleUntil(() -> text(page, R.id.tv_hours).equals("02") && text(page, R.id.tv_minute).equals("59"));
        // The two other picks and the winners ticker have loaded.
        idleUntil(() -> count(page, R.id.recycle_view) == 2 && texts(page.findViewById(R.id.ll_seckill_record_control)).contains("恭喜135****7720抢到"));

        tap(page.findViewById(R.id.tv_subscribe));
        idleUntil(() -> shown(page, R.id.subscribe_succeed_widget));
        assertEquals("已预约", text(page, R.id.tv_subscribe));
        assertTrue(server.store().isSubscribed(m, 201, day(0)));

        ((ViewGroup) page.findViewById(R.id.ll_control)).getChildAt(1).performClick();
        idleUntil(() -> text(page, R.id.tv_commodity_inf).equals("九阳豆浆机 家用免滤 1.2L"));
        assertEquals("我要预约", text(page, R.id.tv_subscribe));
    }

    @Test
    public void onTheHourPageShowsTheRunningSaleAndSubscribesToTomorrows() {
        // At 21:00:30, today's on-the-hour sale is running.
        at(21, 0);
        Store.Member m = vip("13900000003");
        UnderbuylActivity page = start(UnderbuylActivity.class, new Intent().putExtra("HOME_SECKILL_TIME", day(0)));
        idleUntil(() -> text(page, R.id.tv_commodity_inf).equals("金龙鱼 东北大米 5kg"));
        assertEquals("抢购中", text(page, R.id.tv_subscribe));
        idleUntil(() -> shown(page, R.id.ll_seckill_record_control));

        UnderbuylActivity next = start(UnderbuylActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("zenrinix://underbuyseckill?date=" + day(1))));
        idleUntil(() -> text(next, R.id.tv_commodity_inf).equals("蓝月亮 深层洁净洗衣液 3kg"));
        // 22:59:30 to tomorrow's 20:00, days folded into the hours
        idleUntil(() -> text(next, R.id.tv_hours).equals("22"));
        tap(next.findViewById(R.id.tv_subscribe));
        idleUntil(() -> shown(next, R.id.subscribe_succeed_widget));
        assertEquals("已预约", text(next, R.id.tv_subscribe));
        // 302 is tomorrow's on-the-hour item.
        assertTrue(server.store().isSubscribed(m, 302, day(1)));
    }

    @Test
    public void oneFoldPageShowsTheSavedDaysAndSendsTheGuestToLogin() {
        at(9, 0);
        saveConfig();
        OneFoldSeckillActivity page = Robolectric.buildActivity(OneFoldSeckillActivity.class).setup().get();
        idleUntil(() -> text(page, R.id.tv_commodity_inf).equals(TOOTHBRUSH));
        // this page counts down by the device clock: tomorrow's sale is still to come by any clock
        ((ViewGroup) page.findViewById(R.id.ll_control)).getChildAt(1).performClick();
        idleUntil(() -> text(page, R.id.tv_commodity_inf).equals("九阳豆浆机 家用免滤 1.2L"));
        // Figures for tomorrow's item: 864 subscribers and 10 units.
        assertEquals("已有864人预约", text(page, R.id.tv_subscribe_num));
        assertEquals("10", text(page, R.id.tv_buy_num));

        // As a guest, the tap leads to the login screen instead of subscribing.
        tap(page.findViewById(R.id.tv_subscribe));
        follow(page, LocalLoginActivity.class);
        Store.Member m = login("13900000004", 1);
        // After logging in, the same page instance subscribes; 202 is tomorrow's item.
        tap(page.findViewById(R.id.tv_subscribe));
        idleUntil(() -> shown(page, R.id.subscribe_succeed_widget));
        assertTrue(server.store().isSubscribed(m, 202, day(1)));
    }

    @Test
    public void checkoutGrabsPaysAndGivesUp() {
        // 13:00:30 falls inside today's sale of item 201.
        at(13, 0);
        Store.Member m = vip("13900000005");
        SurprisedSeckillActivity page = start(SurprisedSeckillActivity.class, new Intent().putExtra("SURPRISED_SECKILL_TIME", day(0)));
        idleUntil(() -> text(page, R.id.tv_subscribe).equals("抢购中"));
        tap(page.findViewById(R.id.tv_subscribe));
        SeckillOrderFinishActivity checkout = follow(page, SeckillOrderFinishActivity.class);
        // The name comes from the default address created by vip.
        idleUntil(() -> text(checkout, R.id.tv_name).equals("李雷"));
        assertTrue(texts(checkout).contains("北京市 朝阳区   建国路1号"));

        tap(checkout.findViewById(R.id.tv_buy));
        View grab = checkout.findViewById(R.id.push_to_purchas_widget);
        idleUntil(() -> grab.getVisibility() == View.VISIBLE && texts(grab).contains("恭喜您 抢到啦"));
        JsonObject payment = payment(m, 201);
        // One unit sold, and the order created in state 10; the lapse test checks the same order
        // drops to state 0.
        assertEquals(1, server.store().sold(201, day(0)));
        assertEquals(10, ((JsonObject) m.map("orders").get(payment.get("order_id").getAsString())).get("order_state").getAsInt());

        pastDebounce();
        // After the debounce, the widget's button leads to payment.
        tap(grab.findViewById(R.id.tv_buy_state));
        idleUntil(() -> Shadows.shadowOf(checkout).peekNextStartedActivity() != null);
        PaymentActivity pay = follow(checkout, PaymentActivity.class);
        // The seckill price charged for the grabbed unit.
        assertEquals("￥9.90", text(pay, R.id.tv_price));

        // back on the checkout the member gives the grab up: the unit goes back to the stock
        tap(grab.findViewById(R.id.img_close));
        // The negative button of the confirm dialog gives the grab up and closes the checkout.
        dialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(checkout.isFinishing());
        // The server releases the payment and the sold count returns to 0.
        idleUntil(() -> payment.get("state").getAsString().equals("released") && server.store().sold(201, day(0)) == 0);
    }

    @Test
    public void nonMembersGetTheMembersOnlyOffer() {
        at(13, 0);
        login("13900000006", 0);
        SurprisedSeckillActivity page = start(SurprisedSeckillActivity.class, new Intent().putExtra("SURPRISED_SECKILL_TIME", day(0)));
        idleUntil(() -> text(page, R.id.tv_subscribe).equals("抢购中"));
        tap(page.findViewById(R.id.tv_subscribe));
        assertTrue(shown(page, R.id.member_only_widget));
        // The offer to join opens the membership page in a web view.
        tap(page.findViewById(R.id.img_buy_member));
        WebViewMethodActivity vip = follow(page, WebViewMethodActivity.class);
        assertTrue(vip.getIntent().getStringExtra("WEBVIEW_URL").endsWith("/h5/buyVip/index.html"));

        // the server refuses the checkout too
        SeckillOrderFinishActivity checkout = start(SeckillOrderFinishActivity.class, new Intent()
                .putExtra("SECKILL_ID", 201).putExtra("SECKILL_PERIODS", day(0)).putExtra("SECKILL_TYPE", 2));
        idleUntil(checkout::isFinishing);
        assertEquals("秒杀为会员专享，请先开通会员", lastToast());
    }

    @Test
    public void soldOutWaitsForUnpaidWinnersAndTheLimitHolds() {
        at(13, 0);
        // 19 units count as sold before anyone grabs, so the first member's grab below takes the
        // last one.
        server.store().addSold(201, day(0), 19);
        Store.Member first = vip("13900000007");
        SeckillOrderFinishActivity firstCheckout = checkout();
        tap(firstCheckout.findViewById(R.id.tv_buy));
        idleUntil(() -> texts(firstCheckout.findViewById(R.id.push_to_purchas_widget)).contains("恭喜您 抢到啦"));

        // the last unit is held: the next member may try again once the winner's pay window ends
        vip("13900000008");
        // A second member tries while the winner has not yet paid.
        SeckillOrderFinishActivity second = checkout();
        tap(second.findViewById(R.id.tv_buy));
        View grab = second.findViewById(R.id.push_to_purchas_widget);
        // 14 minutes are left of the winner's pay window, and the member is offered another try.
        idleUntil(() -> texts(grab).contains("商品火爆 抢购中") && texts(grab).contains("点我继续抢") && texts(grab).contains("14分"));

        // the winner pays: sold out
        payment(first, 201).addProperty("state", "paid");
        pastDebounce();
        // After the debounce, the retry sees the winner's paid unit and the sale ends.
        tap(grab.findViewById(R.id.tv_buy_state));
        idleUntil(() -> texts(grab).contains("商品火爆 抢购结束") && texts(grab).contains("已抢光"));
        SurprisedSeckillActivity page = start(SurprisedSeckillActivity.class, new Intent().putExtra("SURPRISED_SECKILL_TIME", day(0)));
        // A freshly opened page shows the item as sold out.
        idleUntil(() -> text(page, R.id.tv_subscribe).equals("已抢光"));

        // one per member: the winner can't grab again
        login("13900000007", 1);
        SeckillOrderFinishActivity again = checkout();
        tap(again.findViewById(R.id.tv_buy));
        idleUntil(again::isFinishing);
        // The server enforces one unit per member even though stock is gone.
        assertEquals("每人限抢1件，您已抢到过了", lastToast());
    }

    @Test
    public void subscribingTwiceIsRefused() {
        // Before the noon sale, subscribing is still possible.
        at(9, 0);
        Store.Member m = vip("13900000009");
        SurprisedSeckillActivity page = start(SurprisedSeckillActivity.class, new Intent().putExtra("SURPRISED_SECKILL_TIME", day(0)));
        idleUntil(() -> text(page, R.id.tv_commodity_inf).equals(TOOTHBRUSH));
        assertEquals("我要预约", text(page, R.id.tv_subscribe));
        // meanwhile subscribed from the home page
        server.store().subscribe(m, 201, day(0));
        tap(page.findViewById(R.id.tv_subscribe));
        idleUntil(() -> "您已预约过该场次".equals(lastToast()));
        // The refusal leaves the success widget hidden.
        assertEquals(View.GONE, page.findViewById(R.id.subscribe_succeed_widget).getVisibility());

        // A freshly opened page reads the subscription and shows it as booked.
        SurprisedSeckillActivity again = start(SurprisedSeckillActivity.class, new Intent().putExtra("SURPRISED_SECKILL_TIME", day(0)));
        idleUntil(() -> text(again, R.id.tv_subscribe).equals("已预约") && text(again, R.id.tv_hours).equals("02"));
    }

    @Test
    public void theOrderLapsesWhenThePayWindowRunsOut() {
        at(13, 0);
        Store.Member m = vip("13900000010");
        SeckillOrderFinishActivity checkout = checkout();
        tap(checkout.findViewById(R.id.tv_buy));
        View grab = checkout.findViewById(R.id.push_to_purchas_widget);
        idleUntil(() -> texts(grab).contains("恭喜您 抢到啦"));
        JsonObject payment = payment(m, 201);

        // Moves the server 16 minutes on, past the 15-minute pay window.
        at(13, 16);
        // Runs 15 minutes of looper time so the checkout's own countdown also runs out.
        ShadowLooper.idleMainLooper(15, TimeUnit.MINUTES);
        idleUntil(() -> shown(checkout, R.id.rl_order_timeout));
        idleUntil(() -> payment.get("state").getAsString().equals("released") && server.store().sold(201, day(0)) == 0);
        // The lapsed order drops from state 10 to 0.
        assertEquals(0, ((JsonObject) m.map("orders").get(payment.get("order_id").getAsString())).get("order_state").getAsInt());

        // paying the lapsed order is refused
        pastDebounce();
        // Paying the lapsed order is refused by the server.
        tap(grab.findViewById(R.id.tv_buy_state));
        idleUntil(() -> "订单已失效，请重新抢购".equals(lastToast()));
    }
}
