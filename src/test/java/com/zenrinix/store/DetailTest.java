/*
 * Robolectric tests for the goods detail screen, run against the test server from StoreTestBase.
 * The goods come from the same search and group-buy list calls the app makes, and the detail is
 * opened with the extras those lists put in the intent: COMMODITY_TYPE 0 for plain goods, and 1
 * plus the seckill state for group-buy goods. The tests cover the prices a member and a non-member
 * see, the login path, the countdown driven by the server clock, grabbing the last stock from two
 * screens, and the buy button for each store. Each check reads views, toasts, server state or
 * saved preferences.
 */
package com.zenrinix.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrinix.store.activity.CommodityDetailActivity;
import com.zenrinix.store.activity.LocalLoginActivity;
import com.zenrinix.store.activity.WebViewMethodActivity;
import com.zenrinix.store.bean.CommodityBean;
import com.zenrinix.store.net.NetConfig;
import com.zenrinix.store.net.NetManager;
import com.zenrinix.store.sdk.TaoBaoHelper;
import com.zenrinix.store.server.Store;
import com.zenrinix.store.utils.SharePersistent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The goods detail, its punctual group-buy variant and the jump to the partner stores. */
public class DetailTest extends StoreTestBase {

    /**
     * Goods id passed with the authorisation session in the last test.
     */
    private static final String TB_SHIRT = "652417783204";

    /** Goods as the lists hand them on: the first search result for the name. */
    private static CommodityBean goods(String name) {
        // Blocks on the first emission of the app's own search call for page 1, so the bean
        // carries the fields a list would pass on.
        return NetManager.getNetManager().getNetService().requestSearchList(1, name, 0).blockingFirst().getData().getGoods_list().get(0);
    }

    /** The detail screen with the intent the mall, mine and search lists build. */
    private static CommodityDetailActivity open(CommodityBean bean) {
        Intent intent = new Intent(MyApp.context, CommodityDetailActivity.class);
        intent.putExtra("COMMODITY_BEAN", bean);
        intent.putExtra("COMMODITY_TYPE", 0);
        CommodityDetailActivity detail = Robolectric.buildActivity(CommodityDetailActivity.class, intent).setup().get();
        // Waits for the gallery indicator text, which is filled once the detail request has
        // answered.
        idleUntil(() -> !text(detail, R.id.tv_indicator).isEmpty());
        return detail;
    }

    /** The punctual group-buy detail with the intent PunctualitySeckillAdapter builds for the hour's goods. */
    private CommodityDetailActivity openGroupbuy(int hour, String groupbuyId) {
        // The slot is today at the given hour, formatted with the store's TIME format, as the hour
        // tabs send it.
        String slot = server.store().today().atTime(hour, 0).format(Store.TIME);
        CommodityBean bean = null;
        for (CommodityBean b : NetManager.getNetManager().getNetService().requestPunctualitySeckill("", slot, 1).blockingFirst().getData().getGroupbuy_list()) {
            // The last match wins; bean stays null when the id is not in that slot.
            if (b.getGroupbuy_id().equals(groupbuyId)) bean = b;
        }
        Intent intent = new Intent(MyApp.context, CommodityDetailActivity.class);
        intent.putExtra("COMMODITY_BEAN", bean);
        intent.putExtra("COMMODITY_TYPE", 1);
        intent.putExtra("COMMODITY_SECKILL_STATE", bean.getGoods_state());
        CommodityDetailActivity detail = Robolectric.buildActivity(CommodityDetailActivity.class, intent).setup().get();
        // The seckill controls become visible only after the group-buy detail has loaded.
        idleUntil(() -> detail.findViewById(R.id.ll_seckill_control).getVisibility() == View.VISIBLE);
        return detail;
    }

    private void clock(int hour, int minute) {
        // Fixes the server's clock on one day at the given time in the system zone, so countdowns
        // and sale windows give the same results on every run.
        server.store().setClock(Clock.fixed(LocalDateTime.of(2030, 1, 7, hour, minute).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault()));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void memberOpensGoodsFromTheMallAndSeesGalleryPricesCouponRebateAndRules() {
        login("13900000001", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_mall).performClick();
        RecyclerView grid = main.findViewById(R.id.recycle_view_commodity);
        idleUntil(() -> grid.getAdapter().getItemCount() > 0);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        CommodityDetailActivity detail = follow(main, CommodityDetailActivity.class);
        idleUntil(() -> "1/1".equals(text(detail, R.id.tv_indicator)));

        // The expected figures follow from the seeded goods; e.g. 59.0 less 39.60 is the 19.40
        // saved, and 59.0 less the 15.0 coupon is the 44.0 paid with it.
        assertEquals("￥59.0", text(detail, R.id.tv_price));
        assertEquals("39.60", text(detail, R.id.tv_commodity_price));
        assertEquals("19.40", text(detail, R.id.tv_save_money));
        assertEquals("15.0", text(detail, R.id.tv_ticket));
        assertEquals("券有限期有效期至本周日", text(detail, R.id.tv_ticket_time));
        assertEquals("￥4.40", text(detail, R.id.tv_return_money));
        assertEquals("用券支付\n ￥44.0", text(detail, R.id.tv_ticket_price));
        assertEquals("淘宝售价", text(detail, R.id.tv_reference));
        assertEquals("棉语旗舰店", text(detail, R.id.tv_store_name));
        assertTrue(shown(detail, R.id.fl_buy_control));
        // A member sees the buy controls directly and no member gate.
        assertEquals(View.GONE, detail.findViewById(R.id.fl_before_commodity).getVisibility());

        click(detail, R.id.ll_return_money_explain);
        assertTrue(shown(detail, R.id.rule_weight));
    }

    @Test
    public void nonMemberGetsTheMemberGateLeadingToTheVipPageUntilTheVipIsPaid() {
        login("13900000002", 0);
        CommodityDetailActivity detail = open(goods("纯棉圆领短袖T恤"));
        assertTrue(shown(detail, R.id.fl_before_commodity));
        // A non-member sees two rebate figures; the right one is the 4.40 a member is shown.
        assertEquals("2.20", text(detail, R.id.tv_left_rebate));
        assertEquals("4.40", text(detail, R.id.tv_right_rebate));

        click(detail, R.id.ll_promptly_buy_control);
        assertTrue(shown(detail, R.id.member_only_widget));
        assertEquals("4.40", text(detail, R.id.tv_money));
        detail.findViewById(R.id.img_buy_member).performClick();
        Intent vip = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebViewMethodActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals(NetConfig.DREDGE_MEMBER_URL, vip.getStringExtra("WEBVIEW_URL"));

        // the VIP page announces the payment
        detail.sendBroadcast(new Intent("PAY_VIP_SUCCEED"));
        // The detail screen receives that broadcast and replaces the gate with the buy controls.
        idleUntil(() -> shown(detail, R.id.fl_buy_control));
        assertEquals(View.GONE, detail.findViewById(R.id.fl_before_commodity).getVisibility());
    }

    @Test
    public void loggedOutBuyOpensTheLoginAndAVipLoginGetsTheBuyControls() {
        String phone = "13900000003";
        // The member exists on the server with rank 1, but the app is logged out.
        server.store().createMember(phone).rank = 1;
        CommodityDetailActivity detail = open(goods("京东京造"));
        click(detail, R.id.ll_promptly_buy_control);
        // The login screen is started asynchronously, so the test waits until an intent is
        // recorded.
        idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        LocalLoginActivity login = follow(detail, LocalLoginActivity.class);

        ((EditText) login.findViewById(R.id.et_number)).setText(phone);
        click(login, R.id.tv_code);
        idleUntil(() -> server.store().smsCode(phone) != null);
        ((EditText) login.findViewById(R.id.et_code)).setText(server.store().smsCode(phone));
        click(login, R.id.img_select);
        click(login, R.id.tv_login);
        idleUntil(login::isFinishing);
        // LOGIN_IN_SUCCEED: a VIP now buys directly
        idleUntil(() -> shown(detail, R.id.fl_buy_control));
    }

    @Test
    public void punctualGroupbuyCountsDownByTheServerClockAndTakesAReminder() {
        // Half an hour before the 20:00 slot.
        clock(19, 30);
        Store.Member m = login("13900000004", 1);
        CommodityDetailActivity detail = openGroupbuy(20, "2001");
        assertEquals("距开抢:", text(detail, R.id.tv_hint));
        String left = text(detail, R.id.tv_hour) + ":" + text(detail, R.id.tv_minute) + ":" + text(detail, R.id.tv_second);
        // Allows for a tick or two passing between opening the screen and reading it.
        assertTrue(left, left.equals("00:30:00") || left.startsWith("00:29:5"));
        assertEquals("20:00开抢", text(detail, R.id.tv_advance_notice_time));

        click(detail, R.id.tv_remind);
        idleUntil(() -> "设置成功，开抢前将提醒您".equals(lastToast()));
        // The server stores the reminder under a key built from the groupbuy id.
        assertTrue(m.map("groupbuy").containsKey("remind#2001"));
    }

    @Test
    public void grabIsLuckyWhileStockLastsElseUnlucky() throws Exception {
        clock(12, 5);
        // Records each request to the grab endpoint, so the grabs sent can be counted.
        List<Map<String, String>> grabs = spy("api/groupbuy_step1");
        login("13900000005", 1);
        CommodityDetailActivity first = openGroupbuy(12, "1201");
        // The second screen is opened before the grab, so it still shows stock.
        CommodityDetailActivity second = openGroupbuy(12, "1201");
        assertEquals("仅剩:", text(first, R.id.tv_hint));
        assertEquals("立即领券抢购", text(first, R.id.tv_buy));
        click(first, R.id.tv_buy);
        idleUntil(() -> shown(first, R.id.seckill_lucky_widget));
        assertEquals("恭喜您成功抢到", text(first, R.id.tv_buy));

        // that was the last one: another member's grab on the screen opened meanwhile is unlucky
        login("13900000006", 1);
        // This grab comes from the newly logged-in member, on the screen that was opened while
        // stock remained.
        click(second, R.id.tv_buy);
        idleUntil(() -> shown(second, R.id.seckill_unlucky_widget));
        assertEquals("立即领券抢购", text(second, R.id.tv_buy));
        // and the list now hands the goods on as run out
        assertTrue(shown(openGroupbuy(12, "1201"), R.id.tv_has_run_out));

        // the winner's screen keeps the win: a second tap sends no grab, the end of the window shows no loss
        click(first, R.id.tv_buy);
        settle();
        // Two grabs in total, so the winner's second tap sent none.
        assertEquals(2, grabs.size());
        // Advancing the main looper by a day runs the pending timers, including the one for the
        // end of the sale window.
        ShadowLooper.idleMainLooper(1, TimeUnit.DAYS);
        assertFalse(shown(first, R.id.seckill_unlucky_widget));
        assertFalse(shown(first, R.id.tv_has_run_out));
    }

    @Test
    public void buyConvertsTheLinkForEachStoreAndTheirAbsentAppsSaySo() {
        login("13900000007", 1);
        // Each store's goods take their own link conversion; the store's app is not installed
        // under Robolectric, so the screen shows a toast.
        click(open(goods("京东京造")), R.id.fl_buy_control);
        idleUntil(() -> "请安装京东APP".equals(lastToast()));

        click(open(goods("冰糖心苹果")), R.id.fl_buy_control);
        idleUntil(() -> "请先安装拼多多APP".equals(lastToast()));
    }

    @Test
    public void taobaoBuyAsksForTheAuthorisationAgainWhenTheServerLostTheBinding() {
        Store.Member m = login("13900000008", 1);
        m.tbId = "2000010008";
        // The saved binding matches the server's, so buying goes ahead without a toast.
        SharePersistent.getInstance().savePerference(MyApp.context, "MEMBER_TB_ID", m.tbId);
        CommodityDetailActivity detail = open(goods("纯棉圆领短袖T恤"));
        click(detail, R.id.fl_buy_control);
        settle();
        assertEquals("2000010008", pref("MEMBER_TB_ID"));
        assertNull(lastToast());

        // Clearing the server's binding makes the next buy clear the saved preference as well.
        m.tbId = "";
        click(detail, R.id.fl_buy_control);
        idleUntil(() -> pref("MEMBER_TB_ID").isEmpty());

        // Taobao's authorisation dialog hands its session on to the binding
        TaoBaoHelper.getTaoBaoHelper().tbBindToken("session-1", detail, TB_SHIRT, 1);
        idleUntil(() -> !pref("MEMBER_TB_ID").isEmpty());
        assertEquals(m.tbId, pref("MEMBER_TB_ID"));
    }
}
