// Stand-in for the store backend's phone top-up endpoints (41-51: amounts, carriers, coupons, top-up
// orders and their results), which can't be had here: answers from the catalogue's "recharge" key and
// the members' state.
// - A top-up order is an OrderApi order of the member (list_type "2", so My orders lists it too) with
//   the top-up fields added; its payment (kind "refill") is in store.map("payments"), paid through
//   OrderApi's pay (16), and the order follows it (10 unpaid, 40 paid, 0 given up or expired).
// - Coupons: per member m.map("recharge_vouchers"), voucher_id -> voucher; one held by an order that
//   isn't given up ("pay_sn") is used, and is free again once that payment is released.
// - Prices: price is the normal price, promotion_price the member price (price less lijian); a coupon
//   replaces the lijian: price less the coupon.
package com.zenrinix.store.server;

import static com.zenrinix.store.server.StoreServer.fail;
import static com.zenrinix.store.server.StoreServer.obj;
import static com.zenrinix.store.server.StoreServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class RefillApi {

    private RefillApi() {
    }

    static void register(StoreServer s) {
        s.on("api/rechargeDetail", RefillApi::rechargeDetail);
        s.on("api/queryProvider", RefillApi::queryProvider);
        s.on("api/vouchertemplateList", req -> ok(obj("vouchertemplate_list", req.store().cat("recharge").get("voucher_templates"))));
        s.on("api/voucherReceive", RefillApi::voucherReceive);
        s.on("api/recharge_buy", RefillApi::rechargeBuy);
        s.on("api/recharge_rebuy", RefillApi::rechargeRebuy);
        s.on("api/voucherList", RefillApi::voucherList);
        s.on("api/rechargeOrder", RefillApi::rechargeOrder);
        s.on("api/rechargeResult", RefillApi::rechargeResult);
        s.on("api/queryAmount", RefillApi::queryAmount);
    }

    // ---- catalogue, carriers, coupons ----------------------------------------------------------

    private static JsonObject item(Store store, String rechargeId) {
        for (JsonElement e : store.cat("recharge").getAsJsonArray("recharge_list")) {
            if (e.getAsJsonObject().get("recharge_id").getAsString().equals(rechargeId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The carrier of an 11-digit mobile number by its prefix, null when there is none. */
    private static JsonObject provider(Store store, String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return null;
        }
        for (JsonElement e : store.cat("recharge").getAsJsonArray("providers")) {
            for (JsonElement prefix : e.getAsJsonObject().getAsJsonArray("prefixes")) {
                if (phone.startsWith(prefix.getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static boolean isMember(Store.Member m) {
        return m != null && (m.rank == 1 || m.rank == 2);
    }

    private static double num(JsonObject o, String key) {
        return Double.parseDouble(OrderApi.str(o, key));
    }

    /** "" usable, "已使用" held by an order, "已过期" past its end time. */
    private static String state(Store store, JsonObject voucher) {
        if (voucher.has("pay_sn")) {
            JsonObject payment = OrderApi.payment(store, voucher.get("pay_sn").getAsString());
            OrderApi.settle(store, payment);
            if (payment != null && !"released".equals(payment.get("state").getAsString())) {
                return "已使用";
            }
            voucher.remove("pay_sn");
        }
        return store.now().isAfter(LocalDateTime.parse(voucher.get("voucher_endtime").getAsString(), Store.TIME)) ? "已过期" : "";
    }

    /** The member's coupons, newest first. */
    private static List<JsonObject> vouchers(Store.Member m) {
        List<JsonObject> list = new ArrayList<>();
        for (Object v : m.map("recharge_vouchers").values()) {
            list.add((JsonObject) v);
        }
        list.sort(Comparator.comparing((JsonObject v) -> v.get("voucher_id").getAsInt()).reversed());
        return list;
    }

    /** A coupon (of any member) by id, null when there is none. */
    private static JsonObject voucher(Store store, String voucherId) {
        for (Store.Member m : store.members()) {
            Object v = voucherId == null ? null : m.map("recharge_vouchers").get(voucherId);
            if (v != null) {
                return (JsonObject) v;
            }
        }
        return null;
    }

    /** Whether the coupon may pay for this amount now. */
    private static boolean usable(Store store, JsonObject voucher, JsonObject item) {
        return voucher != null && state(store, voucher).isEmpty() && num(voucher, "voucher_limit") <= num(item, "recharge_price");
    }

    private static JsonObject ticketView(JsonObject voucher, String state, int isCurrent) {
        JsonObject view = voucher.deepCopy();
        view.remove("member_id");
        view.remove("vouchertemplate_id");
        view.remove("pay_sn");
        view.addProperty("voucher_state", state);
        view.addProperty("is_current", isCurrent);
        return view;
    }

    // ---- the top-up screen ---------------------------------------------------------------------

    /**
     * 41: the amounts, the first one current. For a member each amount carries the coupons that fit
     * it (dikou, the largest current) and its price is what the member pays with that choice.
     */
    private static JsonObject rechargeDetail(StoreServer.Request req) {
        Store store = req.store();
        Store.Member m = req.member();
        JsonObject recharge = store.cat("recharge");
        JsonArray list = new JsonArray();
        for (JsonElement e : recharge.getAsJsonArray("recharge_list")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("is_current", list.size() == 0 ? 1 : 0);
            JsonArray dikou = new JsonArray();
            if (isMember(m)) {
                JsonObject best = null;
                for (JsonObject v : vouchers(m)) {
                    if (usable(store, v, item) && (best == null || num(v, "voucher_price") > num(best, "voucher_price"))) {
                        best = v;
                    }
                }
                for (JsonObject v : vouchers(m)) {
                    if (usable(store, v, item)) {
                        dikou.add(ticketView(v, "", v == best ? 1 : 0));
                    }
                }
                item.addProperty("price", best == null ? OrderApi.str(item, "promotion_price")
                        : Store.money(Math.max(0, num(item, "price") - num(best, "voucher_price"))));
            }
            item.add("dikou", dikou);
            list.add(item);
        }
        return ok(obj("recharge_list", list, "activity_type", recharge.get("activity_type"), "message", "获取成功"));
    }

    /** 42: the carrier of the number. */
    private static JsonObject queryProvider(StoreServer.Request req) {
        JsonObject provider = provider(req.store(), req.param("phone", "").trim());
        return provider == null ? fail("请输入正确的手机号") : ok(obj("mobile_provider", provider.get("name")));
    }

    /** 44: a member claims each coupon template up to its per-member limit. */
    private static JsonObject voucherReceive(StoreServer.Request req) {
        Store store = req.store();
        Store.Member m = req.member();
        if (m == null) {
            return fail("请先登录");
        }
        if (!isMember(m)) {
            return fail("开通会员即可领取话费抵扣券");
        }
        JsonObject recharge = store.cat("recharge");
        int count = 0;
        double total = 0;
        synchronized (m) {
            Map<String, Object> held = m.map("recharge_vouchers");
            for (JsonElement e : recharge.getAsJsonArray("voucher_templates")) {
                JsonObject template = e.getAsJsonObject();
                int had = 0;
                for (Object v : held.values()) {
                    had += ((JsonObject) v).get("vouchertemplate_id").equals(template.get("vouchertemplate_id")) ? 1 : 0;
                }
                for (int i = had; i < template.get("vouchertemplate_eachlimit").getAsInt(); i++) {
                    String id = String.valueOf((Integer) store.map("recharge_seq").merge("voucher", 1, (a, b) -> (Integer) a + (Integer) b));
                    held.put(id, obj("voucher_id", id,
                            "member_id", m.id,
                            "vouchertemplate_id", template.get("vouchertemplate_id"),
                            "voucher_price", template.get("vouchertemplate_price"),
                            "voucher_limit", template.get("vouchertemplate_limit"),
                            "voucher_desc", template.get("vouchertemplate_title").getAsString() + "（满" + template.get("vouchertemplate_limit").getAsString() + "元可用）",
                            "voucher_starttime", store.nowText(),
                            "voucher_endtime", store.now().plusDays(recharge.get("voucher_days").getAsInt()).format(Store.TIME)));
                    count++;
                    total += template.get("vouchertemplate_price").getAsDouble();
                }
            }
        }
        if (count == 0) {
            return fail("您已领取过话费抵扣券");
        }
        return ok(obj("message", "领取成功，" + count + "张话费抵扣券共￥" + Store.money(total) + "已放入券包"));
    }

    /** 50 (with voucher_id): the price with that coupon, as promotion_price; 51: the member price, as price. */
    private static JsonObject queryAmount(StoreServer.Request req) {
        Store store = req.store();
        JsonObject item = item(store, req.param("recharge_id", ""));
        if (item == null) {
            return fail("充值面额不存在");
        }
        if (req.param("voucher_id") == null) {
            return ok(obj("price", item.get("promotion_price"), "message", "查询成功"));
        }
        JsonObject voucher = voucher(store, req.param("voucher_id"));
        if (!usable(store, voucher, item)) {
            return fail("该优惠券不可用于此面额");
        }
        return ok(obj("promotion_price", Store.money(Math.max(0, num(item, "price") - num(voucher, "voucher_price"))), "message", "查询成功"));
    }

    // ---- top-up orders -------------------------------------------------------------------------

    /** PaymentInfBean of a top-up order: OrderApi's pay info with the top-up fields. */
    private static JsonObject payInfo(Store store, JsonObject order) {
        JsonObject info = OrderApi.payInfo(store, OrderApi.payment(store, order.get("pay_sn").getAsString()));
        JsonObject payInfo = info.getAsJsonObject("pay_info");
        for (String key : new String[]{"provider_image", "recharge_name", "market_price", "buyer_phone", "recharge_price", "promotion_type", "promotion_amount", "add_time"}) {
            payInfo.add(key, order.get(key));
        }
        info.addProperty("message", "下单成功");
        return info;
    }

    /** 45: a new top-up order for the number and amount, with a coupon ("0": none) or the member price. */
    private static JsonObject rechargeBuy(StoreServer.Request req) {
        Store store = req.store();
        Store.Member m = req.member();
        if (m == null) {
            return fail("请先登录");
        }
        String phone = req.param("phone", "").trim();
        JsonObject provider = provider(store, phone);
        if (provider == null) {
            return fail("请输入正确的手机号");
        }
        JsonObject item = item(store, req.param("recharge_id", ""));
        if (item == null) {
            return fail("充值面额不存在");
        }
        String voucherId = req.param("voucher_id", "0");
        synchronized (m) {
            JsonObject voucher = null;
            if (!"0".equals(voucherId)) {
                voucher = (JsonObject) m.map("recharge_vouchers").get(voucherId);
                if (!usable(store, voucher, item)) {
                    return fail("该优惠券不可用于此面额");
                }
            }
            double price = num(item, "price");
            double off = voucher != null ? num(voucher, "voucher_price") : isMember(m) ? num(item, "lijian") : 0;
            String name = provider.get("name").getAsString() + " " + item.get("recharge_name").getAsString();
            JsonObject line = obj("goods_id", item.get("recharge_id"), "goods_name", name + " " + phone,
                    "goods_image", provider.get("image"), "goods_price", item.get("recharge_price"), "goods_source", 0);
            JsonObject order = OrderApi.newOrder(store, m, "2", 1, Store.money(Math.max(0, price - off)), line);
            order.addProperty("buyer_phone", phone);
            order.addProperty("provider_image", provider.get("image").getAsString());
            order.addProperty("recharge_name", name);
            order.addProperty("recharge_price", item.get("recharge_price").getAsString());
            order.addProperty("market_price", item.get("price").getAsString());
            order.addProperty("promotion_type", voucher != null ? 2 : 1);
            order.addProperty("promotion_amount", Store.money(off));
            JsonObject payment = OrderApi.newPayment(store, m, "refill", order);
            if (voucher != null) {
                voucher.addProperty("pay_sn", payment.get("pay_sn").getAsString());
            }
            return ok(payInfo(store, order));
        }
    }

    /** The top-up order with this order_sn (of any member), brought up to date; null when none. */
    private static JsonObject order(Store store, String orderSn) {
        for (Store.Member m : store.members()) {
            for (Object o : m.map("orders").values()) {
                JsonObject order = (JsonObject) o;
                if ("2".equals(OrderApi.str(order, "list_type")) && order.get("order_sn").getAsString().equals(orderSn)) {
                    OrderApi.settle(store, OrderApi.payment(store, order.get("pay_sn").getAsString()));
                    return order;
                }
            }
        }
        return null;
    }

    /** 46: the pay info of an unpaid top-up order, with the time it has left. */
    private static JsonObject rechargeRebuy(StoreServer.Request req) {
        JsonObject order = order(req.store(), req.param("order_sn", ""));
        if (order == null) {
            return fail("订单不存在");
        }
        if (order.get("order_state").getAsInt() != 10) {
            return fail(order.get("order_state").getAsInt() == 40 ? "订单已支付" : "订单已失效，请重新下单");
        }
        return ok(payInfo(req.store(), order));
    }

    private static String stateText(int state) {
        return state == 10 ? "待支付" : state == 40 ? "充值成功" : state == 0 ? "已失效" : "充值中";
    }

    /** 48: the member's top-up orders, newest first, one page. */
    private static JsonObject rechargeOrder(StoreServer.Request req) {
        Store store = req.store();
        Store.Member m = req.member();
        if (m == null) {
            return fail("请先登录");
        }
        List<JsonObject> orders = new ArrayList<>();
        for (Object o : m.map("orders").values()) {
            JsonObject order = (JsonObject) o;
            if ("2".equals(OrderApi.str(order, "list_type"))) {
                OrderApi.settle(store, OrderApi.payment(store, order.get("pay_sn").getAsString()));
                orders.add(order);
            }
        }
        orders.sort(Comparator.comparing((JsonObject o) -> o.get("order_id").getAsInt()).reversed());
        JsonArray list = new JsonArray();
        int size = store.cat("recharge").get("page_size").getAsInt();
        int page = Math.max(1, req.intParam("page", 1));
        for (int i = (page - 1) * size; i < Math.min(orders.size(), page * size); i++) {
            JsonObject order = orders.get(i);
            list.add(obj("order_id", order.get("order_id").getAsInt(),
                    "order_sn", order.get("order_sn"),
                    "buyer_phone", order.get("buyer_phone"),
                    "add_time", order.get("add_time"),
                    "order_amount", order.get("order_amount"),
                    "order_state", stateText(order.get("order_state").getAsInt()),
                    "recharge_name", order.get("recharge_name"),
                    "recharge_price", order.get("recharge_price"),
                    "promotion_amount", order.get("promotion_amount")));
        }
        return ok(obj("order_list", list, "hasmore", page * size < orders.size()));
    }

    /** 47: the member's coupons, newest first, one page. */
    private static JsonObject voucherList(StoreServer.Request req) {
        Store store = req.store();
        Store.Member m = req.member();
        if (m == null) {
            return fail("请先登录");
        }
        List<JsonObject> all = vouchers(m);
        JsonArray list = new JsonArray();
        int size = store.cat("recharge").get("page_size").getAsInt();
        int page = Math.max(1, req.intParam("page", 1));
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(ticketView(all.get(i), state(store, all.get(i)), 0));
        }
        return ok(obj("voucher_list", list, "hasmore", page * size < all.size()));
    }

    /** 49: the details of the top-up paid by this pay_sn. */
    private static JsonObject rechargeResult(StoreServer.Request req) {
        Store store = req.store();
        JsonObject payment = OrderApi.payment(store, req.param("pay_sn"));
        Store.Member m = payment == null ? null : store.memberById(OrderApi.str(payment, "member_id"));
        JsonObject order = m == null || !"refill".equals(payment.get("kind").getAsString()) ? null
                : (JsonObject) m.map("orders").get(OrderApi.str(payment, "order_id"));
        if (order == null) {
            return fail("订单不存在");
        }
        return ok(obj("pay_info", obj("recharge_name", order.get("recharge_name"),
                "pay_sn", payment.get("pay_sn"),
                "buyer_phone", order.get("buyer_phone"),
                "add_time", order.get("add_time"),
                "recharge_price", order.get("recharge_price"),
                "promotion_amount", order.get("promotion_amount"),
                "pay_amount", order.get("order_amount"))));
    }
}
