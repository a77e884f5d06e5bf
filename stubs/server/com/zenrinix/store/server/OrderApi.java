// Stand-in for the store backend's order and payment endpoints (14 buy_step1, 15 buy_step2, 16 pay,
// 40 queryStorage, 35 releaseStorage, 17 allOrder, 18 deleteOrder, 19 cancelOrder, 20 rebuyOrder,
// 39 vip_buy), which can't be had here. The payment providers are not reached: pay hands out the
// order string the app gives to Alipay / WeChat Pay, and a payment stays unpaid until something marks
// its record paid (only tests do).
//
// Shared with the other domains (use these, don't keep orders or payments elsewhere):
// - Orders: per member m.map("orders"), order_id -> OrderListBean-shaped JsonObject, plus the server's
//   own keys "list_type" (allOrder's type: "0" mall, "1" takeout, "2" refill) and "pay_sn".
//   newOrder(...) makes one (state 10 unpaid); allOrder (17) lists them.
// - Payments: store.map("payments"), pay_sn -> {kind, amount, state "unpaid"/"paid"/"released",
//   member_id, order_id, seckilllog_id, expire_time}; newPayment(...) makes one, payInfo(...) answers
//   it as PaymentInfBean (payment_list + pay_info). pay (16) and queryStorage (40) answer from it.
// - An order follows its payment when read: paid moves 10 to 20 ("vip"/"refill": 40); unpaid past
//   its expire_time, cancelled or released goes to 0 and gives back what it held: a "goods" record
//   its goods_id's stock, a "seckill" record (with seckill_id, period, num) its units (store.addSold).
// - An order without list_type counts as mall ("0"), or takeout ("1") for order_source 4/5.
package com.zenrinix.store.server;

import static com.zenrinix.store.server.StoreServer.fail;
import static com.zenrinix.store.server.StoreServer.obj;
import static com.zenrinix.store.server.StoreServer.ok;
import static com.zenrinix.store.server.StoreServer.status;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

public final class OrderApi {

    private static final int PAGE_SIZE = 10;

    private OrderApi() {
    }

    static void register(StoreServer s) {
        s.on("api/buy_step1", OrderApi::buyStep1);
        s.on("api/buy_step2", OrderApi::buyStep2);
        s.on("api/pay", OrderApi::pay);
        s.on("api/queryStorage", OrderApi::queryStorage);
        s.on("api/releaseStorage", OrderApi::releaseStorage);
        s.on("api/allOrder", OrderApi::allOrder);
        s.on("api/deleteOrder", OrderApi::deleteOrder);
        s.on("api/cancelOrder", OrderApi::cancelOrder);
        s.on("api/rebuyOrder", OrderApi::rebuyOrder);
        s.on("api/vip_buy", OrderApi::vipBuy);
    }

    // ---- shared helpers ------------------------------------------------------------------------

    /** A new unpaid order of the member (order_source 0), listed by allOrder; goods is a CommodityBean. */
    public static JsonObject newOrder(Store store, Store.Member m, String listType, int orderType, String amount, JsonObject goods) {
        int id = next(store, "order");
        JsonArray orderGoods = new JsonArray();
        orderGoods.add(goods);
        JsonObject order = obj("order_id", String.valueOf(id),
                "order_sn", store.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%08d", id),
                "order_state", 10,
                "order_amount", amount,
                "add_time", store.nowText(),
                "finnshed_time", "",
                "order_source", 0,
                "cashback", "",
                "order_type", orderType,
                "time", 0,
                "seckilllog_id", "",
                "order_goods", orderGoods,
                "list_type", listType);
        m.map("orders").put(String.valueOf(id), order);
        return order;
    }

    /** A new unpaid payment for the order, open for the catalogue's pay_minutes. */
    public static JsonObject newPayment(Store store, Store.Member m, String kind, JsonObject order) {
        String paySn = "P" + store.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%06d", next(store, "pay"));
        JsonObject payment = obj("pay_sn", paySn,
                "kind", kind,
                "amount", order.get("order_amount").getAsString(),
                "state", "unpaid",
                "member_id", m.id,
                "order_id", order.get("order_id").getAsString(),
                "seckilllog_id", order.get("seckilllog_id").getAsString(),
                "expire_time", store.now().plusMinutes(store.cat("orders").get("pay_minutes").getAsInt()).format(Store.TIME));
        order.addProperty("pay_sn", paySn);
        store.map("payments").put(paySn, payment);
        return payment;
    }

    /** PaymentInfBean JSON of a payment: the channels and pay_info with the time left in ms. */
    public static JsonObject payInfo(Store store, JsonObject payment) {
        JsonObject info = obj("pay_sn", payment.get("pay_sn"),
                "pay_amount", payment.get("amount"),
                "time", timeLeft(store, payment),
                "seckilllog_id", payment.get("seckilllog_id"),
                "order_id", payment.get("order_id"));
        return obj("payment_list", store.cat("orders").getAsJsonArray("payment_list").deepCopy(), "pay_info", info);
    }

    /** Milliseconds until the payment's expire_time, 0 once passed; a record without one never runs out. */
    static long timeLeft(Store store, JsonObject payment) {
        if (str(payment, "expire_time").isEmpty()) {
            return Long.MAX_VALUE;
        }
        LocalDateTime deadline = LocalDateTime.parse(str(payment, "expire_time"), Store.TIME);
        return Math.max(0, Duration.between(store.now(), deadline).toMillis());
    }

    /** The value as text, "" when absent or null. */
    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static JsonObject payment(Store store, String paySn) {
        return paySn == null ? null : (JsonObject) store.map("payments").get(paySn);
    }

    private static int next(Store store, String name) {
        return (Integer) store.map("order_seq").merge(name, 1, (a, b) -> (Integer) a + (Integer) b);
    }

    /** Brings a payment and its order up to date: paid moves the order on, unpaid past expire_time is released. */
    static void settle(Store store, JsonObject payment) {
        if (payment == null) {
            return;
        }
        JsonObject order = orderOf(store, payment);
        String state = payment.get("state").getAsString();
        if ("unpaid".equals(state) && timeLeft(store, payment) == 0) {
            release(store, payment);
        } else if ("paid".equals(state) && order != null && order.get("order_state").getAsInt() == 10) {
            String kind = payment.get("kind").getAsString();
            boolean done = "vip".equals(kind) || "refill".equals(kind);
            order.addProperty("order_state", done ? 40 : 20);
            if (done) {
                order.addProperty("finnshed_time", store.nowText());
            }
            // a paid VIP order is what makes a member a VIP
            Store.Member m = store.memberById(str(payment, "member_id"));
            if ("vip".equals(kind) && m != null) {
                m.rank = 1;
            }
        }
    }

    /** An unpaid payment is given up: its order goes to 0 and the stock it held goes back. */
    static void release(Store store, JsonObject payment) {
        if (payment == null || !"unpaid".equals(payment.get("state").getAsString())) {
            return;
        }
        payment.addProperty("state", "released");
        JsonObject order = orderOf(store, payment);
        if (order != null) {
            order.addProperty("order_state", 0);
        }
        String kind = payment.get("kind").getAsString();
        if ("goods".equals(kind)) {
            store.map("goods_storage").merge(str(payment, "goods_id"), 1, (a, b) -> (Integer) a + (Integer) b);
        } else if ("seckill".equals(kind) && payment.has("seckill_id")) {
            store.addSold(payment.get("seckill_id").getAsInt(), str(payment, "period"), -payment.get("num").getAsInt());
        }
    }

    private static JsonObject orderOf(Store store, JsonObject payment) {
        Store.Member m = store.memberById(str(payment, "member_id"));
        return m == null ? null : (JsonObject) m.map("orders").get(str(payment, "order_id"));
    }

    /** The member's order by id, brought up to date. */
    private static JsonObject order(Store store, Store.Member m, String orderId) {
        JsonObject order = orderId == null ? null : (JsonObject) m.map("orders").get(orderId);
        if (order != null && order.has("pay_sn")) {
            settle(store, payment(store, order.get("pay_sn").getAsString()));
        }
        return order;
    }

    // ---- own goods -----------------------------------------------------------------------------

    private static JsonObject ownGoods(Store store, String goodsId) {
        for (JsonElement e : store.catList("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("goods_source").getAsInt() == 0 && g.get("goods_id").getAsString().equals(goodsId)) {
                return g;
            }
        }
        return null;
    }

    private static int storage(Store store, String goodsId) {
        JsonObject initial = store.cat("orders").getAsJsonObject("storage");
        return (Integer) store.map("goods_storage").computeIfAbsent(goodsId,
                k -> initial.has(k) ? initial.get(k).getAsInt() : 0);
    }

    private static double amount(JsonObject goods) {
        return goods.get("goods_price").getAsDouble() + goods.get("goods_freight").getAsDouble();
    }

    /** 14: the goods, freight and amount, with the address the order would go to. */
    private static JsonObject buyStep1(StoreServer.Request req) {
        Store.Member m = req.member();
        if (m == null) {
            return fail("请先登录");
        }
        Store store = req.store();
        JsonObject goods = ownGoods(store, req.param("goods_id", ""));
        if (goods == null) {
            return fail("商品不存在");
        }
        JsonArray images = new JsonArray();
        images.add(goods.get("goods_image"));
        JsonObject buy = obj("goods_id", goods.get("goods_id").getAsInt(),
                "goods_name", goods.get("goods_name"),
                "goods_price", Store.money(goods.get("goods_price").getAsDouble()),
                "goods_storage", storage(store, goods.get("goods_id").getAsString()),
                "goods_freight", Store.money(goods.get("goods_freight").getAsDouble()),
                "goods_num", 1,
                "store_name", goods.get("store_name"),
                "goods_image", images);
        return ok(obj("address_info", AddressApi.proposed(m), "goodsbuy_info", buy, "order_amount", Store.money(amount(goods))));
    }

    /** 15: places the order for one piece (stock held until paid or released) and opens its payment. */
    private static JsonObject buyStep2(StoreServer.Request req) {
        Store.Member m = req.member();
        if (m == null) {
            return fail("请先登录");
        }
        Store store = req.store();
        JsonObject goods = ownGoods(store, req.param("goods_id", ""));
        if (goods == null) {
            return fail("商品不存在");
        }
        JsonObject address = AddressApi.address(m, req.intParam("address_id", 0));
        if (address == null) {
            return fail("请选择收货地址");
        }
        String goodsId = goods.get("goods_id").getAsString();
        synchronized (store.map("goods_storage")) {
            if (storage(store, goodsId) <= 0) {
                return fail("商品库存不足");
            }
            store.map("goods_storage").merge(goodsId, -1, (a, b) -> (Integer) a + (Integer) b);
        }
        JsonObject line = obj("goods_id", goodsId, "goods_name", goods.get("goods_name"),
                "goods_image", goods.get("goods_image"), "goods_price", goods.get("goods_price"),
                "goods_source", 0, "store_name", goods.get("store_name"));
        JsonObject order = newOrder(store, m, "0", 1, Store.money(amount(goods)), line);
        order.add("address", address.deepCopy());
        JsonObject payment = newPayment(store, m, "goods", order);
        payment.addProperty("goods_id", goodsId);
        return ok(payInfo(store, payment));
    }

    // ---- payments ------------------------------------------------------------------------------

    /** 16: the order string for the chosen channel; the payment itself stays as it is. */
    private static JsonObject pay(StoreServer.Request req) throws Exception {
        Store.Member m = req.member();
        if (m == null) {
            return fail("请先登录");
        }
        Store store = req.store();
        JsonObject payment = payment(store, req.param("pay_sn"));
        if (payment == null || payment.has("member_id") && !m.id.equals(str(payment, "member_id"))) {
            return fail("订单不存在");
        }
        settle(store, payment);
        String state = payment.get("state").getAsString();
        if ("paid".equals(state)) {
            return fail("订单已支付");
        }
        if ("released".equals(state)) {
            return fail("订单已失效，请重新下单");
        }
        String code = req.param("payment_code", "");
        JsonObject config = store.cat("orders");
        String paySn = payment.get("pay_sn").getAsString();
        String content;
        if ("alipay".equals(code)) {
            JsonObject biz = obj("out_trade_no", paySn, "total_amount", payment.get("amount"),
                    "subject", subject(store, payment), "product_code", "QUICK_MSECURITY_PAY");
            String unsigned = "app_id=" + config.get("alipay_app_id").getAsString()
                    + "&biz_content=" + URLEncoder.encode(biz.toString(), StandardCharsets.UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2"
                    + "&timestamp=" + URLEncoder.encode(store.nowText(), StandardCharsets.UTF_8) + "&version=1.0";
            // the real backend signs with its merchant key; a digest stands in for that signature
            content = unsigned + "&sign=" + URLEncoder.encode(digest(unsigned), StandardCharsets.UTF_8);
        } else if ("wxpay".equals(code)) {
            String timestamp = String.valueOf(store.now().atZone(ZoneId.systemDefault()).toEpochSecond());
            JsonObject sign = obj("appid", config.get("wechat_app_id"), "partnerid", config.get("wechat_partner_id"),
                    "prepayid", "wx" + paySn, "package", "Sign=WXPay",
                    "noncestr", digest(paySn + timestamp).substring(0, 16).replaceAll("[^A-Za-z0-9]", "0"),
                    "timestamp", timestamp);
            sign.addProperty("sign", digest(sign.toString()));
            content = sign.toString();
        } else {
            return fail("暂不支持该支付方式");
        }
        payment.addProperty("payment_code", code);
        return ok(obj("content", content, "message", "请在" + (timeLeft(store, payment) / 60000 + 1) + "分钟内完成支付"));
    }

    private static String subject(Store store, JsonObject payment) {
        JsonObject order = orderOf(store, payment);
        if (order == null || order.getAsJsonArray("order_goods").size() == 0) {
            return payment.get("kind").getAsString();
        }
        return order.getAsJsonArray("order_goods").get(0).getAsJsonObject().get("goods_name").getAsString();
    }

    private static String digest(String text) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(hash);
    }

    /** 40: "1" paid, "-4" given up or expired, "-1" not paid yet. */
    private static JsonObject queryStorage(StoreServer.Request req) {
        Store store = req.store();
        JsonObject payment = payment(store, req.param("pay_sn"));
        if (payment == null) {
            return fail("订单不存在");
        }
        settle(store, payment);
        switch (payment.get("state").getAsString()) {
            case "paid":
                return ok(obj("message", "支付成功"));
            case "released":
                return status("-4", obj("message", "订单已失效"));
            default:
                return fail("订单未支付");
        }
    }

    /** 35: the unpaid order (by order_id, else seckilllog_id) is given up and its stock goes back. */
    private static JsonObject releaseStorage(StoreServer.Request req) {
        Store store = req.store();
        String orderId = req.param("order_id", "");
        String logId = req.param("seckilllog_id", "");
        for (Object o : store.map("payments").values()) {
            JsonObject payment = (JsonObject) o;
            boolean match = !orderId.isEmpty() ? orderId.equals(str(payment, "order_id"))
                    : !logId.isEmpty() && logId.equals(str(payment, "seckilllog_id"));
            if (match) {
                settle(store, payment);
                if ("paid".equals(payment.get("state").getAsString())) {
                    return fail("订单已支付");
                }
                release(store, payment);
                return ok(obj("message", "订单已失效"));
            }
        }
        return fail("订单不存在");
    }

    // ---- my orders -----------------------------------------------------------------------------

    /** 17: the member's orders, newest first, filtered by type, state and keyword, one page. */
    private static JsonObject allOrder(StoreServer.Request req) {
        Store.Member m = req.member();
        if (m == null) {
            return fail("请先登录");
        }
        Store store = req.store();
        String type = req.param("type", "");
        String state = req.param("state", "");
        String keyword = req.param("keyword", "").trim();
        List<JsonObject> found = new ArrayList<>();
        for (Object o : m.map("orders").values()) {
            JsonObject order = order(store, m, ((JsonObject) o).get("order_id").getAsString());
            if (!type.isEmpty() && !type.equals(listType(order))) {
                continue;
            }
            if (!state.isEmpty() && orderState(state) != order.get("order_state").getAsInt()) {
                continue;
            }
            if (!keyword.isEmpty() && !matches(order, keyword)) {
                continue;
            }
            found.add(order);
        }
        found.sort((a, b) -> {
            int byTime = str(b, "add_time").compareTo(str(a, "add_time"));
            return byTime != 0 ? byTime : Long.compare(b.get("order_id").getAsLong(), a.get("order_id").getAsLong());
        });
        int page = Math.max(1, req.intParam("page", 1));
        int from = Math.min(found.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(found.size(), from + PAGE_SIZE);
        JsonArray list = new JsonArray();
        for (JsonObject order : found.subList(from, to)) {
            JsonObject view = order.deepCopy();
            JsonObject payment = order.has("pay_sn") ? payment(store, order.get("pay_sn").getAsString()) : null;
            view.addProperty("time", payment != null && order.get("order_state").getAsInt() == 10 ? timeLeft(store, payment) : 0);
            list.add(view);
        }
        return ok(obj("order_list", list, "hasmore", to < found.size()));
    }

    private static String listType(JsonObject order) {
        if (!str(order, "list_type").isEmpty()) {
            return str(order, "list_type");
        }
        int source = order.get("order_source").getAsInt();
        return source == 4 || source == 5 ? "1" : "0";
    }

    /** The state tabs: "1" unpaid (10), "2" to receive (20), "4" finished (40), "0" void (0). */
    private static int orderState(String state) {
        switch (state) {
            case "1":
                return 10;
            case "2":
                return 20;
            case "4":
                return 40;
            default:
                return 0;
        }
    }

    private static boolean matches(JsonObject order, String keyword) {
        if (order.get("order_sn").getAsString().contains(keyword)) {
            return true;
        }
        for (JsonElement g : order.getAsJsonArray("order_goods")) {
            if (g.getAsJsonObject().get("goods_name").getAsString().contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /** 18: the order leaves the list; an unpaid one is given up first. */
    private static JsonObject deleteOrder(StoreServer.Request req) {
        Store.Member m = req.member();
        if (m == null) {
            return fail("请先登录");
        }
        JsonObject order = order(req.store(), m, req.param("order_id"));
        if (order == null) {
            return fail("订单不存在");
        }
        if (order.has("pay_sn")) {
            release(req.store(), payment(req.store(), order.get("pay_sn").getAsString()));
        }
        m.map("orders").remove(order.get("order_id").getAsString());
        return ok(obj("message", "订单已删除"));
    }

    /** 19: an unpaid order is given up (state 0), its stock goes back. */
    private static JsonObject cancelOrder(StoreServer.Request req) {
        Store.Member m = req.member();
        if (m == null) {
            return fail("请先登录");
        }
        JsonObject order = order(req.store(), m, req.param("order_id"));
        if (order == null) {
            return fail("订单不存在");
        }
        if (order.get("order_state").getAsInt() != 10 || !order.has("pay_sn")) {
            return fail("该订单不能取消");
        }
        release(req.store(), payment(req.store(), order.get("pay_sn").getAsString()));
        return ok(obj("message", "订单已取消"));
    }

    /** 20: the pay info of an unpaid order, with the time it has left. */
    private static JsonObject rebuyOrder(StoreServer.Request req) {
        Store.Member m = req.member();
        if (m == null) {
            return fail("请先登录");
        }
        JsonObject order = order(req.store(), m, req.param("order_id"));
        if (order == null) {
            return fail("订单不存在");
        }
        if (order.get("order_state").getAsInt() != 10 || !order.has("pay_sn")) {
            return fail("订单已失效");
        }
        return ok(payInfo(req.store(), payment(req.store(), order.get("pay_sn").getAsString())));
    }

    /** 39: the member's open VIP order (made when there is none) with its market price. */
    private static JsonObject vipBuy(StoreServer.Request req) {
        Store.Member m = req.member();
        if (m == null) {
            return fail("请先登录");
        }
        if (m.rank == 1) {
            return fail("您已是VIP会员");
        }
        Store store = req.store();
        JsonObject vip = store.cat("orders").getAsJsonObject("vip");
        JsonObject payment = null;
        for (Map.Entry<String, Object> e : m.map("orders").entrySet()) {
            JsonObject order = order(store, m, e.getKey());
            if (order.get("order_type").getAsInt() == 2 && order.get("order_state").getAsInt() == 10 && order.has("pay_sn")) {
                payment = payment(store, order.get("pay_sn").getAsString());
            }
        }
        if (payment == null) {
            JsonObject line = obj("goods_id", vip.get("id"), "goods_name", vip.get("goods_name"),
                    "goods_image", vip.get("goods_image"), "goods_price", vip.get("price"), "goods_source", 0);
            JsonObject order = newOrder(store, m, "0", 2, vip.get("price").getAsString(), line);
            payment = newPayment(store, m, "vip", order);
        }
        JsonObject info = payInfo(store, payment);
        info.getAsJsonObject("pay_info").add("market_price", vip.get("market_price"));
        return ok(info);
    }
}
