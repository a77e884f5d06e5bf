/*
 * Drives the checkout against the test's store server: confirming an order for goods 1001, placing
 * it on the payment page, paying or giving up, and the result page. Each test logs a member in and
 * usually adds address 101 through withAddress. It then reaches the payment page either through
 * confirm and pay, or by building PaymentActivity directly with the goods and address extras.
 * Assertions read screens through text and server state through payment, order and stock, which
 * only work once a payment or order exists. In these tests the stock of 1001 reads 49 once an
 * order is placed and 50 again after a release.
 */
package com.zenrinix.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zenrinix.store.activity.ConfirmOrderActivity;
import com.zenrinix.store.activity.OrderActivity;
import com.zenrinix.store.activity.PaymentActivity;
import com.zenrinix.store.activity.PaymentResultActivity;
import com.zenrinix.store.server.Store;
import com.zenrinix.store.server.StoreServer;
import com.zenrinix.store.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.TimeUnit;

/** Own-goods checkout, payment (billing answers unpaid) and the result page. */
public class PaymentTest extends StoreTestBase {

    /**
     * The logged-in member, set at the start of each test; withAddress and order read its data, so
     * they must run after login.
     */
    private Store.Member member;

    /**
     * Stores address 101 as the member's default, keyed by its id as a string; the confirm page
     * passes 101 on as ADDRESS_ID, and the direct PaymentActivity builds name the same id.
     */
    private void withAddress() {
        member.map("addresses").put("101", StoreServer.obj("address_id", 101, "member_id", Integer.parseInt(member.id),
                "address_realname", "张三", "address_phone", "13900000000", "area_info", "广东省 广州市 天河区",
                "address_detail", "体育西路101号", "address_is_default", "1", "address_show", 1));
    }

    /**
     * Reads the text of the view with that id; the view must be a TextView or the cast fails.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Opens the confirm page for the goods and returns only once the real-price field starts with
     * the currency sign, taken here as the sign that the goods have loaded.
     */
    private ConfirmOrderActivity confirm(String goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtra("COMMODITY_ID", goodsId);
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        idleUntil(() -> text(confirm, R.id.tv_real_price).startsWith("￥"));
        return confirm;
    }

    /** Confirm, submit and the payment page with its order placed (request 15 answered). */
    private PaymentActivity pay() {
        // Goods 1001 is the item every payment test buys.
        ConfirmOrderActivity confirm = confirm("1001");
        click(confirm.findViewById(R.id.tv_confirm));
        PaymentActivity pay = follow(confirm, PaymentActivity.class);
        // The payment page's assertions need the price filled in, which comes with the placed
        // order.
        idleUntil(() -> text(pay, R.id.tv_price).length() > 0);
        return pay;
    }

    /**
     * iterator().next() throws NoSuchElementException if the store holds no payment, so call this
     * only after the payment page has placed its order.
     */
    private JsonObject payment() {
        return (JsonObject) server.store().map("payments").values().iterator().next();
    }

    /**
     * Throws in the same way if the member has no order yet.
     */
    private JsonObject order() {
        return (JsonObject) member.map("orders").values().iterator().next();
    }

    /**
     * Unboxes the stored count, so a missing entry fails with a NullPointerException instead of
     * reading as zero.
     */
    private int stock() {
        return (Integer) server.store().map("goods_storage").get("1001");
    }

    @Test
    public void confirmShowsGoodsFreightAmountAndTheDefaultAddress() {
        member = login("13800000020", 1);
        // Built before withAddress, so the member has no address yet.
        ConfirmOrderActivity empty = confirm("1001");
        // without an address only the add control shows, and the order can't go on
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ll_add_address_control).getVisibility());
        click(empty.findViewById(R.id.tv_confirm));
        assertEquals("地址不能为空", lastToast());
        // Null means the confirm button started nothing.
        assertNull(Shadows.shadowOf(empty).getNextStartedActivity());

        withAddress();
        ConfirmOrderActivity confirm = confirm("1001");
        assertEquals("会员专享 316不锈钢保温杯 500ml", text(confirm, R.id.tv_commodity_inf));
        assertEquals("省省自营", text(confirm, R.id.tv_store_name));
        assertEquals("￥69.00", text(confirm, R.id.tv_commodity_price));
        assertEquals("￥0.00", text(confirm, R.id.tv_freight));
        // Freight is zero, so the real price equals the goods price: 69.00 + 0.00 = 69.00.
        assertEquals("￥69.00", text(confirm, R.id.tv_real_price));
        assertEquals("张三", text(confirm, R.id.tv_name));
        click(confirm.findViewById(R.id.tv_confirm));
        // The confirm page passes on only the goods id and the chosen address id; the sold-out
        // test shows that the order is placed by the payment page.
        Intent next = Shadows.shadowOf(confirm).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("COMMODITY_ID"));
        assertEquals(101, next.getIntExtra("ADDRESS_ID", 0));
    }

    @Test
    public void paymentHoldsTheOrderAndTheProvidersLeaveItUnpaid() {
        member = login("13800000021", 1);
        withAddress();
        PaymentActivity pay = pay();
        assertEquals("￥69.00", text(pay, R.id.tv_price));
        // The channels are listed first then second; the WeChat test relies on this order when it
        // clicks child 1.
        assertTrue(texts(pay).contains("支付宝 | 微信支付"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After one second of main-looper time the countdown reads 14 or 15 minutes, so the
        // pattern accepts either leading value.
        assertTrue(text(pay, R.id.tv_count_down).matches("1[45]分\\d\\d秒"));
        // The payment page has placed the order: it is recorded with state 10 and the stock has
        // gone from 50 to 49.
        assertEquals(10, order().get("order_state").getAsInt());
        assertEquals(49, stock());

        // Alipay (the served PayTask) is handed the server's order string and answers unpaid
        click(pay.findViewById(R.id.tv_buy));
        // With no channel picked the first one is used, and the payment gains a payment_code only
        // once the buy request reaches the server; settle then lets the unpaid answer finish.
        idleUntil(() -> payment().has("payment_code"));
        settle();
        assertEquals("alipay", payment().get("payment_code").getAsString());
        // An unpaid answer leaves the page in place and starts no result page.
        assertNull(Shadows.shadowOf(pay).getNextStartedActivity());

        // giving up releases the stock
        pay.onBackPressed();
        // While an order is held, back raises this confirmation dialog instead of leaving; the
        // expiry test shows the other case.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("是否确认放弃本次抢购机会？"));
        // Here the negative button is the one that gives up: the page finishes and the release
        // follows.
        click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(pay.isFinishing());
        idleUntil(() -> "released".equals(payment().get("state").getAsString()));
        // The release sets the order state to 0 and returns the held piece: 49 + 1 = 50.
        assertEquals(0, order().get("order_state").getAsInt());
        assertEquals(50, stock());
    }

    @Test
    public void resultPageShowsWhatTheServerHolds() {
        member = login("13800000022", 1);
        withAddress();
        // Built straight from the extras the confirm page would pass, skipping that page.
        ActivityController<PaymentActivity> controller = Robolectric.buildActivity(PaymentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class).putExtra("COMMODITY_ID", "1001").putExtra("ADDRESS_ID", 101)).setup();
        PaymentActivity pay = controller.get();
        idleUntil(() -> text(pay, R.id.tv_price).length() > 0);
        // back from elsewhere, still unpaid: the page stays
        controller.pause().resume();
        settle();
        assertFalse(pay.isFinishing());

        payment().addProperty("state", "paid");   // the provider's confirmation, test only
        // This resume finds the payment paid, so the page finishes and opens the result page with
        // the success panel, and the order's state becomes 20.
        controller.pause().resume();
        idleUntil(pay::isFinishing);
        PaymentResultActivity result = follow(pay, PaymentResultActivity.class);
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_succeed_control).getVisibility());
        assertEquals(20, order().get("order_state").getAsInt());
        click(result.findViewById(R.id.tv_mine_order));
        assertEquals(OrderActivity.class.getName(), Shadows.shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        // opened with the pay id only (as after the providers' success), it asks the server: a given-up payment failed
        payment().addProperty("state", "released");
        // Only the payment's pay_sn is passed; nothing else about the order reaches the result
        // page.
        Intent byId = new Intent(RuntimeEnvironment.getApplication(), PaymentResultActivity.class)
                .putExtra("PAY_RESULT_ID", payment().get("pay_sn").getAsString());
        PaymentResultActivity failed = Robolectric.buildActivity(PaymentResultActivity.class, byId).setup().get();
        idleUntil(() -> failed.findViewById(R.id.ll_failed_control).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, failed.findViewById(R.id.tv_mine_order).getVisibility());
    }

    @Test
    public void weChatsPayResultGoesToTheHelper() {
        member = login("13800000023", 1);
        withAddress();
        PaymentActivity pay = pay();
        ((ViewGroup) pay.findViewById(R.id.ll_pay_contain)).getChildAt(1).findViewById(R.id.ll_pay_channel).performClick();
        click(pay.findViewById(R.id.tv_buy));
        idleUntil(() -> payment().has("payment_code"));

        PayResp cancelled = new PayResp();
        cancelled.errCode = -2;
        // The test calls onResp on the WeChat result entry directly. A cancel shows a toast and
        // closes the entry but keeps the payment page open.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        entry.onResp(cancelled);
        assertEquals("用户取消支付", lastToast());
        assertTrue(entry.isFinishing());
        assertFalse(pay.isFinishing());

        PayResp paid = new PayResp();
        paid.errCode = 0;
        // A fresh entry is needed because the first one has finished.
        WXPayEntryActivity entry2 = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        entry2.onResp(paid);
        assertTrue(entry2.isFinishing());
        // A success response closes both the entry and the payment page, which then opens the
        // result page.
        assertTrue(pay.isFinishing());
        follow(pay, PaymentResultActivity.class);
    }

    @Test
    public void expiryReleasesTheStockOnBothSides() {
        member = login("13800000024", 1);
        withAddress();
        // a window of whole seconds, as the server gives it
        server.store().setClock(Clock.fixed(Instant.now().truncatedTo(ChronoUnit.SECONDS), ZoneId.systemDefault()));
        PaymentActivity pay = pay();
        // The client countdown reaches zero after 15 minutes of looper time while the server's
        // clock stays fixed, so the expiry starts on the client side and its release brings the
        // stock back to 50.
        ShadowLooper.idleMainLooper(15, TimeUnit.MINUTES);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.rl_order_timeout).getVisibility());
        idleUntil(() -> "released".equals(payment().get("state").getAsString()));
        assertEquals(50, stock());
        // nothing is left to give up: back leaves at once
        pay.onBackPressed();
        assertTrue(pay.isFinishing());

        // the server's own window: a payment left past it fails, and can't be paid any more
        PaymentActivity again = pay();
        // The second order takes the stock back down to 49.
        assertEquals(49, stock());
        // Sixteen minutes ahead is past the 15-minute window, so the server refuses the pay
        // request, shows the expired-order toast and returns the piece: 49 back to 50.
        server.store().setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofMinutes(16)));
        click(again.findViewById(R.id.tv_buy));
        idleUntil(() -> "订单已失效，请重新下单".equals(lastToast()));
        assertEquals(50, stock());
    }

    @Test
    public void soldOutGoodsCloseThePaymentPage() {
        member = login("13800000025", 1);
        withAddress();
        // Zero stock is set before the payment page opens, so placing the order fails.
        server.store().map("goods_storage").put("1001", 0);
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class).putExtra("COMMODITY_ID", "1001").putExtra("ADDRESS_ID", 101)).setup().get();
        idleUntil(pay::isFinishing);
        assertEquals("商品库存不足", lastToast());
        // No order is recorded for the member when the stock is short.
        assertTrue(member.map("orders").isEmpty());
    }
}
