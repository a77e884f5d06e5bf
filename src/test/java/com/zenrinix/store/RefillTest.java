/*
 * Drives the phone top-up flow through Robolectric against the test server. The home tile opens
 * the top-up screen, where a typed number and a chosen amount set the price, and a coupon or the
 * member discount lowers it. Submit hands the phone, amount id and coupon id to the confirm
 * screen, which places and pays the order. Helpers either read views (text, list, row) or write
 * server state directly (post, buy, payment, coupon), so each test starts from a known set of
 * orders and coupons. Assertions follow from a 49.00 normal price and a 47.50 member price for the
 * 50-yuan amount, and from 2- and 5-yuan coupons.
 */
package com.zenrinix.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenrinix.store.activity.PrepaidRefillActivity;
import com.zenrinix.store.activity.PrepaidRefillAffirmOrderActivity;
import com.zenrinix.store.activity.PrepaidRefillOrderActivity;
import com.zenrinix.store.activity.PrepaidRefillResultActivity;
import com.zenrinix.store.activity.PrepaidRefillTicketActivity;
import com.zenrinix.store.server.Store;
import com.zenrinix.store.server.StoreServer;
import com.zenrinix.store.utils.SharePersistent;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Phone top-up from the home tile (TripartiteStoreHelper 105). */
public class RefillTest extends StoreTestBase {

    /**
     * Eleven digits, which the screen accepts as a complete number, unlike the ten-digit and
     * dashed inputs in the number-validation test.
     */
    private static final String PHONE = "13800138000";

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Casts to TextView, so the id must name a TextView or a subclass; the CharSequence is turned
     * into a String so assertEquals compares text, not objects.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * The top-up, order history and coupon wallet screens all keep their list under this id, so
     * one helper serves all three.
     */
    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recycle_view);
    }

    /** The row view at an adapter position, laid out first. */
    private static View row(Activity a, int position) {
        RecyclerView list = list(a);
        // An exact 1080 width and a height of up to 6000 let these short lists lay out every row;
        // without this pass, findViewHolderForAdapterPosition returns null for rows that were
        // never bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // If the position still has no view holder, this line throws a NullPointerException
        // instead of returning null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void returnResult(Activity parent, Activity child) {
        ShadowActivity shadow = Shadows.shadowOf(child);
        // Hands the child's result code and data to the parent's onActivityResult, as the
        // framework does when the child finishes; the child's own intent stands in as the request
        // that started it.
        Shadows.shadowOf(parent).receiveResult(child.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }

    /** A request as the app sends it, straight to the server (to set up orders). */
    private JsonObject post(String path, String form) throws Exception {
        // Bypasses the app's client and writes the form by hand.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // Sends the token that the login helper left in preferences, so the server treats the
        // request as coming from the same member as the app.
        c.setRequestProperty("token", SharePersistent.getInstance().getPerference(MyApp.context, "TOKEN"));
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // Reads the whole body and parses it as a JSON object; a non-2xx status makes
        // getInputStream throw, which fails the test's setup.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Orders one amount with voucher_id 0 (no coupon, the same "0" the screens pass) and returns
     * its pay_sn, which is also the key of the server's payments map read by payment().
     */
    private String buy(String rechargeId) throws Exception {
        return post("api/recharge_buy", "phone=" + PHONE + "&recharge_id=" + rechargeId + "&voucher_id=0&payment_platform=app")
                .getAsJsonObject("data").getAsJsonObject("pay_info").get("pay_sn").getAsString();
    }

    private JsonObject payment(String paySn) {
        // Returns the server's live record, so a state added to it, as several tests do, changes
        // what the server reports from then on.
        return (JsonObject) server.store().map("payments").get(paySn);
    }

    /** A coupon as the server keeps it. */
    private static void coupon(Store.Member m, String id, String price, String limit) {
        // Writes straight into the member's recharge_vouchers map keyed by id, so reusing an id
        // replaces the coupon. Price is the reduction and limit is the smallest amount it fits:
        // limit 50 fits the 50-yuan amount, while limit 100 fits only 100 and up.
        JsonObject v = new JsonObject();
        v.addProperty("voucher_id", id);
        v.addProperty("member_id", m.id);
        v.addProperty("vouchertemplate_id", 9);
        v.addProperty("voucher_price", price);
        v.addProperty("voucher_limit", limit);
        v.addProperty("voucher_desc", "话费抵扣券" + id);
        // The validity window covers any time these tests run.
        v.addProperty("voucher_starttime", "2020-01-01 00:00:00");
        v.addProperty("voucher_endtime", "2099-01-01 00:00:00");
        m.map("recharge_vouchers").put(id, v);
    }

    /** The top-up screen from the home tile, amounts loaded. */
    private PrepaidRefillActivity openTopUp() {
        // The real home screen, fully created; tapping its tile starts the top-up screen the same
        // way the app does.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        click(main.findViewById(R.id.img_left_down_ad));
        PrepaidRefillActivity refill = follow(main, PrepaidRefillActivity.class);
        // The server returns three amounts; later tests treat rows 0, 1 and 2 as the 50-, 100- and
        // 200-yuan ones.
        idleUntil(() -> list(refill).getAdapter().getItemCount() == 3);
        return refill;
    }

    /**
     * Setting the text fires the field's listeners, which start the carrier lookup and the price
     * and validity checks that the tests observe.
     */
    private static void typePhone(PrepaidRefillActivity refill, String phone) {
        ((EditText) refill.findViewById(R.id.et_phone)).setText(phone);
    }

    @Test
    public void topUpScreenShowsCarrierPricesAndClaimsCouponsThenSubmits() {
        login(PHONE, 1);
        PrepaidRefillActivity refill = openTopUp();
        typePhone(refill, PHONE);
        // The carrier lookup is asynchronous; once its label appears, the member price below has
        // also been worked out.
        idleUntil(() -> "中国移动".equals(text(refill, R.id.tv_phone_operator)));
        assertEquals(View.VISIBLE, refill.findViewById(R.id.ll_vip_select_button_control).getVisibility());
        // Member price for the 50-yuan amount: normal 49.00 minus the 1.50 member reduction gives
        // 47.50.
        assertEquals("47.50", text(refill, R.id.tv_payment_price));
        assertEquals("￥47.50", text(refill, R.id.tv_vip_price));
        assertEquals("1.50", text(refill, R.id.tv_ordinary_reduce));
        assertTrue(texts(row(refill, 2)).contains("话费200元"));

        // This member holds no coupon, so the tap shows the claim widget on the same screen
        // instead of starting another screen.
        click(refill.findViewById(R.id.tv_jump));
        View widget = refill.findViewById(R.id.prepaid_refill_ticket_widget);
        idleUntil(() -> widget.getVisibility() == View.VISIBLE);
        assertTrue(texts(widget).contains("充值面额满￥100可用"));
        click(widget.findViewById(R.id.tv_get_ticket));
        // Claiming gives two coupons, one of which takes 2 off the 50-yuan amount: 49.00 - 2 =
        // 47.00, below the member's 47.50, so the coupon wins.
        idleUntil(() -> "47.00".equals(text(refill, R.id.tv_payment_price)));
        assertTrue(text(refill, R.id.tv_money).contains("2张话费抵扣券"));
        assertEquals("2", text(refill, R.id.tv_ticket_reduce));

        click(refill.findViewById(R.id.tv_submit));
        Intent intent = Shadows.shadowOf(refill).getNextStartedActivity();
        assertEquals(PrepaidRefillAffirmOrderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(PHONE, intent.getStringExtra("PREPAID_REFILL_PHONE"));
        // Recharge id 1 is the 50-yuan amount, and coupon id 1 is the claimed coupon now applied.
        assertEquals("1", intent.getStringExtra("PREPAID_REFILL_RECHARGE_ID"));
        assertEquals("1", intent.getStringExtra("PREPAID_REFILL_TICKET_ID"));
    }

    @Test
    public void confirmPlacesTheOrderAndAFailedPaymentLeavesItUnpaid() {
        Store.Member m = login(PHONE, 1);
        // Coupon 7 takes 2 off amounts of 50 and up, so the default 50-yuan amount costs 47.00 on
        // the confirm screen.
        coupon(m, "7", "2", "50");
        PrepaidRefillActivity refill = openTopUp();
        typePhone(refill, PHONE);
        click(refill.findViewById(R.id.tv_submit));
        // Robolectric only records started intents, so the confirm screen is built from the intent
        // the top-up screen tried to start.
        ActivityController<PrepaidRefillAffirmOrderActivity> screen = Robolectric.buildActivity(
                PrepaidRefillAffirmOrderActivity.class, Shadows.shadowOf(refill).getNextStartedActivity()).setup();
        PrepaidRefillAffirmOrderActivity affirm = screen.get();
        idleUntil(() -> text(affirm, R.id.tv_pay).contains("￥"));
        assertEquals("确认支付 ￥47.00", text(affirm, R.id.tv_pay));
        assertEquals("话费抵扣券", text(affirm, R.id.tv_promotion_type));
        assertEquals("-￥2.00", text(affirm, R.id.tv_reduce_price));
        assertEquals("中国移动 话费50元", text(affirm, R.id.tv_phone_operator));
        // The waiting-for-payment bar stays hidden until an order is placed and left unpaid.
        assertEquals(View.GONE, affirm.findViewById(R.id.ll_wait_pay_control).getVisibility());

        // billing answers unpaid: Alipay's result is a failure, the screen waits for the payment
        click(affirm.findViewById(R.id.tv_pay));
        View waiting = affirm.findViewById(R.id.ll_wait_pay_control);
        idleUntil(() -> waiting.getVisibility() == View.VISIBLE);
        // Minutes and seconds left of the 15-minute pay window; accepting 14 or 15 allows for
        // seconds that pass before the check.
        assertTrue(text(affirm, R.id.tv_count_down).matches("1[45]分\\d+秒"));
        assertEquals(1, server.store().map("payments").size());
        JsonObject payment = (JsonObject) server.store().map("payments").values().iterator().next();
        // The payment is recorded at the discounted price, not the 49.00 face price.
        assertEquals("47.00", payment.get("amount").getAsString());
        assertEquals("alipay", payment.get("payment_code").getAsString());
        // leaving the screen stops every countdown it started
        screen.pause().stop().destroy();
        // Runs the looper two seconds past destroy so that any tick still scheduled gets its turn.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    @Test
    public void resultShowsThePaidTopUp() throws Exception {
        login(PHONE, 0);
        // Recharge id 2 is the 100-yuan amount; marking it paid before the result screen opens
        // lets that screen show a finished order.
        String paySn = buy("2");
        payment(paySn).addProperty("state", "paid");
        Intent intent = new Intent(MyApp.context, PrepaidRefillResultActivity.class).putExtra("PAY_RESULT_ID", paySn);
        PrepaidRefillResultActivity result = Robolectric.buildActivity(PrepaidRefillResultActivity.class, intent).setup().get();
        idleUntil(() -> text(result, R.id.tv_order_number).equals(paySn));
        assertEquals("中国移动 话费100元", text(result, R.id.tv_phone_operator));
        assertEquals(PHONE, text(result, R.id.tv_phone_number));
        // Face value 100 with no coupon, hence 0.00 off; the 98.00 charged is the price the server
        // sets for this amount.
        assertEquals("￥100", text(result, R.id.tv_reality_price));
        assertEquals("-￥0.00", text(result, R.id.tv_reduce_price));
        assertEquals("￥98.00", text(result, R.id.tv_price));
    }

    @Test
    public void orderHistoryIsPagedAndAnUnpaidOrderIsPaidAgain() throws Exception {
        login(PHONE, 1);
        // Ten paid 50-yuan orders, then one unpaid 200-yuan order, which becomes the newest of
        // all.
        for (int i = 0; i < 10; i++) {
            payment(buy("1")).addProperty("state", "paid");
        }
        buy("3");
        PrepaidRefillActivity refill = openTopUp();
        click(refill.findViewById(R.id.tv_prepaid_refill_order));
        PrepaidRefillOrderActivity orders = follow(refill, PrepaidRefillOrderActivity.class);
        // The first page. The adapter counts two rows beyond the orders: all 11 orders give 13
        // items below, and the single order of the last test gives 3.
        idleUntil(() -> list(orders).getAdapter().getItemCount() == 11);
        ((SmartRefreshLayout) orders.findViewById(R.id.refreshlayout)).autoLoadMore();
        idleUntil(() -> list(orders).getAdapter().getItemCount() == 13);
        assertTrue(texts(row(orders, 11)).contains("充值成功"));

        // Row 1 holds the newest order, the unpaid one.
        View newest = row(orders, 1);
        assertTrue(texts(newest).contains("中国移动 话费200元"));
        click(newest.findViewById(R.id.tv_pay_result));
        PrepaidRefillAffirmOrderActivity affirm = follow(orders, PrepaidRefillAffirmOrderActivity.class);
        // The confirm screen receives the order number shown in the row and reloads that order
        // instead of creating a new one.
        assertEquals(text(newest, R.id.tv_order_number), affirm.getIntent().getStringExtra("ORDER_SN"));
        // The 200-yuan amount costs 190.00.
        idleUntil(() -> "确认支付 ￥190.00".equals(text(affirm, R.id.tv_pay)));
        assertEquals(View.VISIBLE, affirm.findViewById(R.id.ll_wait_pay_control).getVisibility());
        assertTrue(text(affirm, R.id.tv_count_down).matches("1[45]分\\d+秒"));
    }

    @Test
    public void couponWalletIsPagedAndAChosenCouponPricesTheTopUp() {
        Store.Member m = login(PHONE, 1);
        // Eleven 2-yuan coupons plus one 5-yuan coupon, all for 100 and up; twelve coupons span
        // two pages of ten.
        for (int i = 1; i <= 11; i++) {
            coupon(m, String.valueOf(i), "2", "100");
        }
        coupon(m, "12", "5", "100");
        server.store().cat("recharge").addProperty("activity_type", 3);
        PrepaidRefillActivity refill = openTopUp();
        // Once coupons are held, the same button opens the wallet as a separate screen.
        click(refill.findViewById(R.id.tv_jump));
        PrepaidRefillTicketActivity wallet = follow(refill, PrepaidRefillTicketActivity.class);
        idleUntil(() -> list(wallet).getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) wallet.findViewById(R.id.refreshlayout)).autoLoadMore();
        // At least 12, since the list may count rows besides the coupons.
        idleUntil(() -> list(wallet).getAdapter().getItemCount() >= 12);
        assertTrue(texts(row(wallet, 0)).contains("￥5"));

        // the 100 yuan amount: the 5 yuan coupon is current; choosing a 2 yuan one prices it anew
        typePhone(refill, PHONE);
        // Choosing the 100-yuan amount applies the 5-yuan coupon: 98.00 - 5 = 93.00.
        click(row(refill, 1).findViewById(R.id.tv_amount));
        assertEquals("93.00", text(refill, R.id.tv_payment_price));
        click(refill.findViewById(R.id.tv_ticket));
        PrepaidRefillTicketActivity pick = follow(refill, PrepaidRefillTicketActivity.class);
        assertEquals("选择优惠券", text(pick, R.id.tv_toolbar_title));
        // Row 1 is a 2-yuan coupon, because the 5-yuan one heads the list.
        click(row(pick, 1).findViewById(R.id.tv_use));
        assertTrue(pick.isFinishing());
        // The picker has finished with its choice; Robolectric does not deliver the result, so it
        // is passed back by hand.
        returnResult(refill, pick);
        // 98.00 - 2 = 96.00.
        idleUntil(() -> "96.00".equals(text(refill, R.id.tv_payment_price)));
        assertEquals("2", text(refill, R.id.tv_ticket_reduce));

        // the 50 yuan amount takes none of these coupons: the coupon option goes
        click(row(refill, 0).findViewById(R.id.tv_amount));
        assertEquals(View.GONE, refill.findViewById(R.id.ll_select_ticket).getVisibility());
    }

    @Test
    public void aPageThatFailedOrCameWithoutAmountsTakesTheNumberAndThePromoLabel() {
        login(PHONE, 1);
        // From here every detail request fails on the server, and the screen shows its network
        // error view.
        server.on("api/rechargeDetail", req -> {
            throw new IllegalStateException("down");
        });
        PrepaidRefillActivity failed = Robolectric.buildActivity(PrepaidRefillActivity.class).setup().get();
        idleUntil(() -> failed.findViewById(R.id.network_error).getVisibility() == View.VISIBLE);
        typePhone(failed, PHONE);
        click(failed.findViewById(R.id.tv_jump));
        // With no amounts loaded, the button starts no screen.
        assertEquals(null, Shadows.shadowOf(failed).getNextStartedActivity());

        // what the app would die of reaches RxJava's error handler
        List<Throwable> uncaught = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(uncaught::add);
        // A success reply whose list of amounts is null.
        server.on("api/rechargeDetail", req -> StoreServer.ok(StoreServer.obj("recharge_list", null, "activity_type", 3, "message", "获取成功")));
        PrepaidRefillActivity empty = Robolectric.buildActivity(PrepaidRefillActivity.class).setup().get();
        idleUntil(() -> "查看券包".equals(text(empty, R.id.tv_jump)));
        // Lets any remaining work run, so a late error can still reach the handler before it is
        // reset.
        settle();
        // Reset before the assertion so the handler cannot outlive this test, even if the check
        // fails.
        RxJavaPlugins.reset();
        assertEquals(List.of(), uncaught);
        typePhone(empty, PHONE);
        // With no amounts, typing a number leaves the list empty.
        assertEquals(0, list(empty).getAdapter().getItemCount());
    }

    @Test
    public void couponOrMemberDiscountPricesAndTheOrderFollowsTheChoice() {
        Store.Member m = login(PHONE, 1);
        // Coupon 1 fits the 50-yuan amount; coupon 2 fits only 100 and up.
        coupon(m, "1", "2", "50");
        coupon(m, "2", "5", "100");
        PrepaidRefillActivity refill = openTopUp();
        typePhone(refill, PHONE);
        assertEquals("47.00", text(refill, R.id.tv_payment_price));
        // Picking the member discount drops the coupon: the price goes back to 47.50 and the order
        // is sent with coupon id 0.
        click(refill.findViewById(R.id.img_ordinary_select));
        idleUntil(() -> "47.50".equals(text(refill, R.id.tv_payment_price)));
        click(refill.findViewById(R.id.tv_submit));
        assertEquals("0", Shadows.shadowOf(refill).getNextStartedActivity().getStringExtra("PREPAID_REFILL_TICKET_ID"));

        // Switching back applies coupon 1 again.
        click(refill.findViewById(R.id.img_ticket_select));
        idleUntil(() -> "47.00".equals(text(refill, R.id.tv_payment_price)));
        click(refill.findViewById(R.id.tv_submit));
        PrepaidRefillAffirmOrderActivity affirm = follow(refill, PrepaidRefillAffirmOrderActivity.class);
        idleUntil(() -> "确认支付 ￥47.00".equals(text(affirm, R.id.tv_pay)));
        // the coupon is held by that order now: the amount offers no coupon any more
        PrepaidRefillActivity again = Robolectric.buildActivity(PrepaidRefillActivity.class).setup().get();
        idleUntil(() -> list(again).getAdapter().getItemCount() == 3);
        assertEquals("47.50", text(again, R.id.tv_payment_price));
    }

    @Test
    public void incompleteNumberIsRefusedAndNonMembersSeeTheNormalPrice() {
        login(PHONE, 0);
        PrepaidRefillActivity refill = openTopUp();
        // With ten digits, no price option is offered yet.
        typePhone(refill, "1380013800");
        assertEquals(View.VISIBLE, refill.findViewById(R.id.tv_unselect).getVisibility());
        assertEquals(View.GONE, refill.findViewById(R.id.ll_normal_select_button_control).getVisibility());

        // Eleven characters, but one is a dash: the carrier lookup is refused with a toast and the
        // label stays empty, yet the prices still show.
        typePhone(refill, "138-0013800");
        idleUntil(() -> "请输入正确的手机号".equals(lastToast()));
        assertEquals("", text(refill, R.id.tv_phone_operator));
        assertEquals(View.VISIBLE, refill.findViewById(R.id.ll_normal_select_button_control).getVisibility());
        assertEquals("￥49.00", text(refill, R.id.tv_normal_price));
        assertEquals("￥47.50", text(refill, R.id.tv_vip_price));
        // Clears earlier toasts so the check below sees only the confirm screen's toast.
        ShadowToast.reset();
        // A non-member tapping the normal price orders straight away, without coupon id or submit.
        click(refill.findViewById(R.id.ll_normal_price));
        PrepaidRefillAffirmOrderActivity affirm = follow(refill, PrepaidRefillAffirmOrderActivity.class);
        assertEquals("0", affirm.getIntent().getStringExtra("PREPAID_REFILL_TICKET_ID"));
        // The confirm screen sends the bad number, shows the server's refusal and closes, and the
        // server records no payment.
        idleUntil(affirm::isFinishing);
        assertEquals("请输入正确的手机号", lastToast());
        assertTrue(server.store().map("payments").isEmpty());
    }

    @Test
    public void repayOfAnExpiredOrderEndsInTheServersMessage() throws Exception {
        login(PHONE, 1);
        // One unpaid 50-yuan order.
        buy("1");
        // Moves the server 16 minutes ahead, past the 15-minute pay window, so the order has
        // lapsed.
        server.store().setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofMinutes(16)));
        PrepaidRefillOrderActivity orders = Robolectric.buildActivity(PrepaidRefillOrderActivity.class).setup().get();
        // One order plus the two further rows the adapter counts.
        idleUntil(() -> list(orders).getAdapter().getItemCount() == 3);
        assertTrue(texts(row(orders, 1)).contains("已失效"));

        String orderSn = text(row(orders, 1), R.id.tv_order_number);
        Intent intent = new Intent(MyApp.context, PrepaidRefillAffirmOrderActivity.class).putExtra("ORDER_SN", orderSn);
        PrepaidRefillAffirmOrderActivity affirm = Robolectric.buildActivity(PrepaidRefillAffirmOrderActivity.class, intent).setup().get();
        // Loading a lapsed order ends with the server's message, and the screen closes without
        // ever showing a price.
        idleUntil(affirm::isFinishing);
        assertEquals("订单已失效，请重新下单", lastToast());
        assertFalse(text(affirm, R.id.tv_pay).contains("￥"));
    }
}
