/*
 * Robolectric tests for the order list screen reached from the Mine tab, the actions on one order,
 * the order search and the VIP pay sheet. They run against orders written straight into the test
 * server's store through OrderApi. Each test logs in a member and keeps it in member so that order
 * and payment can add records for it, and only then builds the activity, so its first load sees
 * those orders. OrderActivity shows one fragment per state page, tagged f plus the page index;
 * list, names, shows and row find that page's RecyclerView and read the OrderListBean items of its
 * adapter. All checks wait on list contents, since the lists load asynchronously.
 */
package com.zenrinix.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenrinix.store.activity.OrderActivity;
import com.zenrinix.store.activity.OrderSearchActivity;
import com.zenrinix.store.activity.PaymentActivity;
import com.zenrinix.store.activity.WebViewActivity;
import com.zenrinix.store.adapter.BaseAdapter;
import com.zenrinix.store.bean.OrderListBean;
import com.zenrinix.store.bean.PaymentInfBean;
import com.zenrinix.store.fragment.OrderFragment;
import com.zenrinix.store.server.OrderApi;
import com.zenrinix.store.server.Store;
import com.zenrinix.store.server.StoreServer;
import com.zenrinix.store.utils.SharePersistent;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** My orders from MineFragment, actions on an order, the order search and the VIP pay sheet. */
public class OrderTest extends StoreTestBase {

    /**
     * Set by each test from login before order is called; the orders and payments made belong to
     * this member.
     */
    private Store.Member member;

    /** An order as the domains leave it in the member's list; unpaid ones get their payment. */
    private JsonObject order(String listType, int type, int source, int state, String name) {
        // Goods with an empty image and price 9.9, in an order whose amount is the string 9.90.
        JsonObject goods = StoreServer.obj("goods_id", "1", "goods_name", name, "goods_image", "", "goods_price", 9.9, "goods_source", source);
        JsonObject order = OrderApi.newOrder(server.store(), member, listType, type, "9.90", goods);
        // order_source and order_state are written over after newOrder, so these arguments decide
        // the type filter and state page the order falls into.
        order.addProperty("order_source", source);
        order.addProperty("order_state", state);
        // An order of state 10 shows as unpaid and needs a payment: type 2 gets a vip payment, any
        // other type a seckill one.
        if (state == 10) {
            OrderApi.newPayment(server.store(), member, type == 2 ? "vip" : "seckill", order);
        }
        return order;
    }

    private JsonObject payment(JsonObject order) {
        // Payments are keyed by the order's pay_sn; reading one after a UI action shows what the
        // app did to it on the server.
        return (JsonObject) server.store().map("payments").get(order.get("pay_sn").getAsString());
    }

    private static RecyclerView list(FragmentActivity a, int page) {
        // A page's fragment exists only once that page has been shown; called before that, the
        // lookup gives null and this throws.
        return a.getSupportFragmentManager().findFragmentByTag("f" + page).getView().findViewById(R.id.recycle_view);
    }

    /** The goods of the orders listed on the page at this position (0 all ... 4 void), newest first. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object item : ((BaseAdapter) list.getAdapter()).itemList) {
            // Only OrderListBean items count, which leaves out the end row; each order is named by
            // its first goods.
            if (item instanceof OrderListBean) names.add(((OrderListBean) item).getOrder_goods().get(0).getGoods_name());
        }
        return names;
    }

    /** Waits for the page's list to show exactly these goods. */
    private static void shows(FragmentActivity a, int page, String... goods) {
        // The fragment may not exist yet, hence the null check first; with no goods given, the
        // wait is for an empty page.
        idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag("f" + page) != null
                && names(list(a, page)).equals(Arrays.asList(goods)));
    }

    /** The row on screen of the order with these goods. */
    private static View row(FragmentActivity a, int page, String name) {
        RecyclerView list = list(a, page);
        // indexOf gives -1 for a name not in the list, for which no holder is ever found, so the
        // wait cannot succeed.
        int position = names(list).indexOf(name);
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void confirm() {
        // Taps the positive button of the newest dialog, the confirmation that cancel and delete
        // raise.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static OrderActivity orders() {
        return Robolectric.buildActivity(OrderActivity.class).setup().get();
    }

    private static String startedUrl(Activity a) {
        // Reads and consumes the next started intent and requires it to open WebViewActivity.
        Intent intent = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("WEBVIEW_URL");
    }

    @Test
    public void ordersFromMineByTypeAndStateWithRulesAndService() {
        member = login("13800000030", 1);
        // Five orders over list types 0, 1 and 2 and states 20, 40 and 10; only the type 4 order
        // is unpaid.
        order("0", 1, 0, 20, "保温杯");
        order("0", 1, 1, 40, "蓝牙耳机");
        order("1", 1, 4, 40, "饿了么红包");
        order("2", 1, 0, 40, "话费100元");
        order("0", 4, 0, 10, "电动牙刷");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_tab_mine));
        settle();
        click(main.findViewById(R.id.ll_order_control));
        OrderActivity orders = follow(main, OrderActivity.class);
        // Newest first, so the last order made tops the all page.
        shows(orders, 0, "电动牙刷", "话费100元", "饿了么红包", "蓝牙耳机", "保温杯");
        assertTrue(texts(row(orders, 0, "电动牙刷")).contains("1元惊喜秒杀"));

        // The unpaid page, index 1, holds only the state 10 order, whose row shows it as 待付款.
        click(orders.findViewById(R.id.tv_payment));
        shows(orders, 1, "电动牙刷");
        assertTrue(texts(row(orders, 1, "电动牙刷")).contains("待付款"));
        // The type filter stays while the page changes: take-out on the unpaid page gives nothing,
        // then the all page keeps take-out and shows only the list type 1 order.
        click(orders.findViewById(R.id.ll_take_out));
        shows(orders, 1);
        click(orders.findViewById(R.id.tv_all));
        shows(orders, 0, "饿了么红包");
        click(orders.findViewById(R.id.ll_prepaid_refill));
        shows(orders, 0, "话费100元");

        click(orders.findViewById(R.id.img_order_explain));
        // Only the ends of the web page URLs are checked: the explain page's path and the customer
        // service address.
        assertTrue(startedUrl(orders).endsWith("/h5/OrderSearchDescription.html"));
        click(orders.findViewById(R.id.ll_service_control));
        assertTrue(startedUrl(orders).startsWith("https://ykf-webchat.7moor.com/wapchat.html"));
    }

    @Test
    public void stateAndTypeFiltersPagesAndAnEmptyPage() throws Exception {
        member = login("13800000031", 1);
        // Eleven state 20 mall orders with one state 40 and one prepaid order; pages of ten put
        // 纸巾11 down to 纸巾2 on the first and 纸巾1 on the second.
        for (int i = 1; i <= 11; i++) order("0", 1, 0, 20, "纸巾" + i);
        order("0", 1, 1, 40, "蓝牙耳机");
        order("2", 1, 0, 20, "话费50元");
        OrderActivity orders = orders();
        click(orders.findViewById(R.id.ll_mall));
        click(orders.findViewById(R.id.tv_consignee));
        idleUntil(() -> orders.getSupportFragmentManager().findFragmentByTag("f2") != null && names(list(orders, 2)).size() == 10);
        assertEquals("纸巾11", names(list(orders, 2)).get(0));
        // the second page fails once: the end row offers a retry, and leaves the list as it is tapped
        StoreServer.Handler real = route("api/allOrder");
        CountDownLatch tapped = new CountDownLatch(1);
        int[] secondPages = {0};
        server.on("api/allOrder", req -> {
            // Only the first request for page 2 throws; the count sits in an array so the lambda
            // can change it.
            if ("2".equals(req.param("page")) && secondPages[0]++ == 0) throw new IllegalStateException("down");
            // Every other request waits on the latch, so the retried page stays in flight while
            // the list is checked; five seconds bounds the wait.
            tapped.await(5, TimeUnit.SECONDS);
            return real.handle(req);
        });
        ((OrderFragment) orders.getSupportFragmentManager().findFragmentByTag("f2")).loadMore();
        RecyclerView list = list(orders, 2);
        // Ten orders plus the end row that carries the retry button.
        idleUntil(() -> list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(10);
        idleUntil(() -> list.findViewHolderForAdapterPosition(10) != null);
        list.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.tv_retry).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The retry takes the end row at index 10 away while its request still hangs.
        assertNull(list.findViewHolderForAdapterPosition(10));
        tapped.countDown();
        // Releasing the latch lets the retried page through, and the oldest order lands at index
        // 10.
        idleUntil(() -> names(list(orders, 2)).size() == 11);
        assertEquals("纸巾1", names(list(orders, 2)).get(10));

        click(orders.findViewById(R.id.tv_finish));
        // The finished page, index 3, holds the one state 40 order; the void page, index 4, stays
        // empty.
        shows(orders, 3, "蓝牙耳机");
        click(orders.findViewById(R.id.tv_lose_efficacy));
        shows(orders, 4);
    }

    @Test
    public void cancelRebuyAndDeleteAnUnpaidOrder() {
        member = login("13800000032", 1);
        JsonObject order = order("0", 4, 0, 10, "电动牙刷");
        OrderActivity orders = orders();
        shows(orders, 0, "电动牙刷");
        View row = row(orders, 0, "电动牙刷");

        // The red button of an unpaid order opens PaymentActivity with the existing payment's
        // pay_sn and price.
        row.findViewById(R.id.tv_red).performClick();
        idleUntil(() -> Shadows.shadowOf(orders).peekNextStartedActivity() != null);
        PaymentActivity pay = follow(orders, PaymentActivity.class);
        PaymentInfBean info = (PaymentInfBean) pay.getIntent().getSerializableExtra("PAYMENT_INF");
        assertEquals(order.get("pay_sn").getAsString(), info.getPay_info().getPay_sn());
        assertEquals("￥9.90", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());

        // After confirmation the white button cancels: the row shows lapsed, a toast tells of it
        // and the store marks the payment released.
        row.findViewById(R.id.tv_white).performClick();
        confirm();
        idleUntil(() -> texts(row(orders, 0, "电动牙刷")).contains("已失效"));
        assertEquals("订单已取消", lastToast());
        assertEquals("released", payment(order).get("state").getAsString());

        View lapsed = row(orders, 0, "电动牙刷");
        // A lapsed order's white button deletes it, which empties both the page and the member's
        // orders in the store.
        assertEquals("删除订单", ((TextView) lapsed.findViewById(R.id.tv_white)).getText().toString());
        lapsed.findViewById(R.id.tv_white).performClick();
        confirm();
        shows(orders, 0);
        assertTrue(member.map("orders").isEmpty());
    }

    @Test
    public void anUnpaidOrdersCountdownReleasesIt() {
        member = login("13800000033", 1);
        // The store's clock is fixed, so the expiry five seconds ahead is counted from a known now
        // and never passes on the server side.
        server.store().setClock(Clock.fixed(Instant.now(), ZoneId.systemDefault()));
        JsonObject order = order("0", 3, 0, 10, "话费秒杀");
        payment(order).addProperty("expire_time", server.store().now().plusSeconds(5).format(Store.TIME));
        OrderActivity orders = orders();
        shows(orders, 0, "话费秒杀");
        View row = row(orders, 0, "话费秒杀");
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_order_pay_time).getVisibility());
        // Idling six seconds runs the row's countdown past the five-second expiry; with the
        // store's clock fixed, the release that follows has to come from the app.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        idleUntil(() -> "released".equals(payment(order).get("state").getAsString()));
        idleUntil(() -> texts(row(orders, 0, "话费秒杀")).contains("已失效"));
    }

    @Test
    public void searchFromTheOrdersScreenAndAnEmptyKeywordListsAll() {
        member = login("13800000034", 1);
        order("0", 1, 0, 20, "保温杯");
        order("0", 4, 0, 10, "电动牙刷");
        OrderActivity orders = orders();
        EditText search = orders.findViewById(R.id.et_search);
        search.setText("牙刷");
        // The keyboard's search action opens OrderSearchActivity with the keyword carried over.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        OrderSearchActivity found = follow(orders, OrderSearchActivity.class);
        assertEquals("牙刷", ((EditText) found.findViewById(R.id.et_search)).getText().toString());
        idleUntil(() -> found.findViewById(R.id.recycle_view) != null
                && names((RecyclerView) found.findViewById(R.id.recycle_view)).equals(Arrays.asList("电动牙刷")));

        ((EditText) found.findViewById(R.id.et_search)).setText("");
        click(found.findViewById(R.id.tv_search));
        // An empty keyword lists every order, newest first.
        idleUntil(() -> names((RecyclerView) found.findViewById(R.id.recycle_view)).equals(Arrays.asList("电动牙刷", "保温杯")));
    }

    @Test
    public void vipSheetPaysTheOpenVipOrderAndStaysUnpaid() {
        member = login("13800000035", 0);
        // A type 2 order in state 10 is an open VIP order, and order gives it a vip payment.
        JsonObject order = order("0", 2, 0, 10, "省省VIP会员 年卡");
        OrderActivity orders = orders();
        shows(orders, 0, "省省VIP会员 年卡");
        row(orders, 0, "省省VIP会员 年卡").findViewById(R.id.tv_red).performClick();
        View sheet = orders.findViewById(R.id.dredge_member_pay);
        idleUntil(() -> sheet.getVisibility() == View.VISIBLE);
        assertTrue(texts(sheet).contains("(市场价￥199.00)"));
        assertTrue(texts(sheet).contains("支付宝 | 微信支付"));
        assertEquals(1, member.map("orders").size());   // the open VIP order is paid, not a new one

        sheet.findViewById(R.id.tv_pay).performClick();
        idleUntil(() -> sheet.getVisibility() == View.GONE);
        settle();
        assertEquals("alipay", payment(order).get("payment_code").getAsString());
        // Paying hides the sheet and sets the payment code on the open payment, while the stored
        // rank stays 0 because the payment is not yet paid.
        assertEquals("0", SharePersistent.getInstance().getPerference(orders, "MEMBER_RANK"));

        // once paid (the test plays the provider's part), the Mine tab shows a VIP
        payment(order).addProperty("state", "paid");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_tab_mine));
        // A fresh MainActivity reloads the member, shows the VIP title and stores MEMBER_RANK as
        // 1.
        idleUntil(() -> texts(main).contains("尊敬的VIP会员"));
        assertEquals("1", SharePersistent.getInstance().getPerference(main, "MEMBER_RANK"));
    }

    @Test
    public void leavingTheOrdersWhileTheirListLoadsDropsTheLateAnswer() throws Exception {
        member = login("13800000036", 0);
        CountDownLatch left = new CountDownLatch(1);
        boolean[] asked = {false};
        // The handler blocks until the screen is gone, then answers with a failure.
        server.on("api/allOrder", req -> {
            asked[0] = true;
            left.await();
            return StoreServer.fail("late");
        });
        // what the app would die of reaches RxJava's error handler
        List<Throwable> uncaught = new ArrayList<>();
        // Errors RxJava cannot deliver are collected here instead of ending the test.
        RxJavaPlugins.setErrorHandler(uncaught::add);
        ActivityController<OrderActivity> orders = Robolectric.buildActivity(OrderActivity.class).setup();
        idleUntil(() -> asked[0]);
        // The screen is destroyed while the request hangs; releasing the latch after that makes
        // the late failure arrive at a dead screen.
        orders.pause().stop().destroy();
        left.countDown();
        settle();
        // Reset before the assertion, so a failing check does not leave the handler set for later
        // tests.
        RxJavaPlugins.reset();
        // An empty list means the late answer was dropped without reaching RxJava's error handler.
        assertEquals(List.of(), uncaught);
    }
}
