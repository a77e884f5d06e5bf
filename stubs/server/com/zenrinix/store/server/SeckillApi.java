// Stand-in for the store backend's flash-sale endpoints (the seckill goods of a day, their checkout with
// stock held for a pay window, and the punctual group-buy of each hour), which can't be had here:
// answers built from the catalogue's "seckill" and "groupbuy", the clock and the members' records.
package com.zenrinix.store.server;

import static com.zenrinix.store.server.StoreServer.fail;
import static com.zenrinix.store.server.StoreServer.obj;
import static com.zenrinix.store.server.StoreServer.ok;
import static com.zenrinix.store.server.StoreServer.status;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

final class SeckillApi {

    /** OrderListBean.order_type of the seckill types 1, 2, 3 (order list labels and rebuy target). */
    private static final int[] ORDER_TYPE = {0, 3, 4, 5};

    private SeckillApi() {
    }

    static void register(StoreServer s) {
        s.on("api/seckillGoods", SeckillApi::seckillGoods);
        s.on("api/queryAppointment", SeckillApi::queryAppointment);
        s.on("api/seckill_step1", SeckillApi::confirm);
        s.on("api/seckill_step2", SeckillApi::grab);
        s.on("api/seckill_step3", SeckillApi::pay);
        s.on("api/groupbuyGoods", SeckillApi::groupbuyGoods);
        s.on("api/groupbuy_step1", SeckillApi::groupbuyGrab);
        s.on("api/remindGroupbuy", SeckillApi::remindGroupbuy);
    }

    // ---- seckill -----------------------------------------------------------------------------

    /** T30: SeckillBean{seckillgoods_list} of one type on one sale day (none given: the next one). */
    private static JsonObject seckillGoods(StoreServer.Request req) {
        Store store = req.store();
        Store.Member m = req.memberById();
        settle(store);
        int type = req.intParam("type", -1);
        List<JsonObject> items = store.seckillItems(type);
        LocalDate day = parseDay(req.param("seckill_date", ""));
        if (day == null) {
            TreeSet<LocalDate> days = new TreeSet<>();
            for (JsonObject item : items) {
                days.add(store.seckillDate(item));
            }
            day = days.ceiling(store.today());
        }
        JsonArray list = new JsonArray();
        for (JsonObject item : items) {
            if (store.seckillDate(item).equals(day)) {
                JsonObject view = store.seckillView(m, item);
                if (type == 2) {
                    view.add("seckill_ads", store.cat("seckill").get("ads").deepCopy());
                }
                list.add(view);
            }
        }
        return ok(obj("seckillgoods_list", list));
    }

    /** T58: SeckillBean{seckill_state} of one session for the member. */
    private static JsonObject queryAppointment(StoreServer.Request req) {
        Store store = req.store();
        settle(store);
        JsonObject item = store.seckillItem(req.intParam("id", -1));
        if (item == null || !store.seckillDate(item).format(Store.DAY).equals(req.param("period", ""))) {
            return fail("该场次不存在");
        }
        return ok(obj("seckill_state", store.seckillState(req.memberById(), item)));
    }

    /** T32: ConfirmOrderBean{address_info, seckillgoods_info} for the checkout page. */
    private static JsonObject confirm(StoreServer.Request req) {
        Store store = req.store();
        Store.Member m = req.member();
        JsonObject item = store.seckillItem(req.intParam("id", -1));
        String refused = refuse(m, item, req.intParam("type", -1));
        if (refused != null) {
            return fail(refused);
        }
        settle(store);
        JsonObject address = AddressApi.proposed(m);
        return ok(obj("address_info", address == null ? JsonNull.INSTANCE : address,
                "seckillgoods_info", store.seckillView(m, item), "message", "获取成功"));
    }

    /**
     * T33: the grab. "1" won (seckill_info: the order and its pay window), "1001" sold out, "1002" all
     * stock is held by winners still paying (seckill_info.time: until the first window ends), "-1"
     * refused (limit reached, not started, over, no address...).
     */
    private static JsonObject grab(StoreServer.Request req) {
        Store store = req.store();
        Store.Member m = req.member();
        JsonObject item = store.seckillItem(req.intParam("id", -1));
        String refused = refuse(m, item, req.intParam("type", -1));
        if (refused != null) {
            return fail(refused);
        }
        int id = item.get("id").getAsInt();
        String period = req.param("period", "");
        if (!store.seckillDate(item).format(Store.DAY).equals(period)) {
            return fail("该场次不存在");
        }
        JsonObject address = AddressApi.address(m, req.intParam("address_id", 0));
        if (address == null) {
            return fail("请先填写收货地址");
        }
        LocalDateTime now = store.now();
        if (now.isBefore(store.seckillStart(item))) {
            return fail("秒杀还未开始，请稍后再来");
        }
        if (!now.toLocalDate().isBefore(store.seckillDate(item).plusDays(1))) {
            return fail("本场秒杀已结束");
        }
        synchronized (store) {
            settle(store);
            int paid = 0;
            JsonObject firstHeld = null;
            for (JsonObject p : payments(store, id, period)) {
                String state = p.get("state").getAsString();
                boolean mine = p.get("member_id").getAsString().equals(m.id);
                if (mine && "unpaid".equals(state)) {
                    return status("1", obj("seckill_info", info(store, p), "message", "恭喜您抢到"));
                }
                if (mine && "paid".equals(state)) {
                    paid++;
                }
                if ("unpaid".equals(state) && (firstHeld == null || OrderApi.timeLeft(store, p) < OrderApi.timeLeft(store, firstHeld))) {
                    firstHeld = p;
                }
            }
            int limit = item.get("number_limit").getAsInt();
            if (paid >= limit) {
                return fail("每人限抢" + limit + "件，您已抢到过了");
            }
            if (store.sold(id, period) >= item.get("seckill_num").getAsInt()) {
                if (firstHeld != null) {
                    return status("1002", obj("seckill_info", obj("time", OrderApi.timeLeft(store, firstHeld)), "message", "有人还未付款"));
                }
                return status("1001", obj("message", "商品已抢光"));
            }
            JsonObject p = open(store, m, item, period, address);
            store.addSeckillRecord(m, item);
            return status("1", obj("seckill_info", info(store, p), "message", "恭喜您抢到"));
        }
    }

    /** T34: PaymentInfBean for the order won in T33, while its pay window is open. */
    private static JsonObject pay(StoreServer.Request req) {
        Store store = req.store();
        Store.Member m = req.member();
        JsonObject item = store.seckillItem(req.intParam("id", -1));
        String refused = refuse(m, item, req.intParam("type", -1));
        if (refused != null) {
            return fail(refused);
        }
        settle(store);
        String orderId = req.param("order_id", "");
        JsonObject p = null;
        for (JsonObject candidate : payments(store, item.get("id").getAsInt(), req.param("period", ""))) {
            if (candidate.get("order_id").getAsString().equals(orderId) && candidate.get("member_id").getAsString().equals(m.id)) {
                p = candidate;
            }
        }
        if (p == null) {
            return fail("订单不存在");
        }
        String state = p.get("state").getAsString();
        if ("paid".equals(state)) {
            return fail("该订单已支付");
        }
        if ("released".equals(state)) {
            if (store.sold(item.get("id").getAsInt(), p.get("period").getAsString()) >= item.get("seckill_num").getAsInt()) {
                return status("1001", obj("message", "商品已抢光"));
            }
            return fail("订单已失效，请重新抢购");
        }
        JsonObject info = OrderApi.payInfo(store, p);
        info.addProperty("message", "获取成功");
        return ok(info);
    }

    /** Why the member may not check this item out, or null. */
    private static String refuse(Store.Member m, JsonObject item, int type) {
        if (m == null) {
            return "请先登录";
        }
        if (m.rank == 0) {
            return "秒杀为会员专享，请先开通会员";
        }
        if (item == null || item.get("type").getAsInt() != type) {
            return "秒杀商品不存在";
        }
        return null;
    }

    /** Holds one unit for the member: an unpaid order in OrderApi's list and its payment record. */
    private static JsonObject open(Store store, Store.Member m, JsonObject item, String period, JsonObject address) {
        int id = item.get("id").getAsInt();
        int type = item.get("type").getAsInt();
        JsonObject goods = obj("goods_id", String.valueOf(id), "goods_name", item.get("goods_name"),
                "goods_image", item.getAsJsonArray("goods_image").get(0), "goods_price", item.get("seckill_price").getAsDouble(),
                "goods_price_desc", item.get("seckill_price_desc"), "goods_source", 0);
        JsonObject order = OrderApi.newOrder(store, m, "0", ORDER_TYPE[type], item.get("seckill_price").getAsString(), goods);
        int log = (Integer) store.map("seckill").merge("seckilllog", 1, (a, b) -> (Integer) a + (Integer) b);
        order.addProperty("seckilllog_id", String.valueOf(50000 + log));
        order.add("address", address.deepCopy());
        JsonObject p = OrderApi.newPayment(store, m, "seckill", order);
        p.addProperty("seckill_id", id);
        p.addProperty("type", type);
        p.addProperty("period", period);
        p.addProperty("num", 1);
        p.add("address_id", address.get("address_id"));
        store.addSold(id, period, 1);
        return p;
    }

    /** SeckillInfoBean of a held order. */
    private static JsonObject info(Store store, JsonObject p) {
        return obj("id", p.get("seckill_id").getAsString(), "type", p.get("type").getAsString(),
                "seckilllog_id", p.get("seckilllog_id"), "address_id", p.get("address_id").getAsString(),
                "period", p.get("period"), "time", OrderApi.timeLeft(store, p), "order_id", p.get("order_id"));
    }

    /** The seckill payment records of one session. */
    private static List<JsonObject> payments(Store store, int id, String period) {
        List<JsonObject> list = new ArrayList<>();
        for (Object value : store.map("payments").values()) {
            JsonObject p = (JsonObject) value;
            if ("seckill".equals(p.get("kind").getAsString()) && p.has("seckill_id") && p.get("seckill_id").getAsInt() == id
                    && p.get("period").getAsString().equals(period)) {
                list.add(p);
            }
        }
        return list;
    }

    /**
     * Brings the seckill payments up to date (OrderApi.settle): an unpaid one past its pay window is
     * released, which gives its unit back to the stock.
     */
    private static void settle(Store store) {
        synchronized (store) {
            for (Object value : store.map("payments").values()) {
                JsonObject p = (JsonObject) value;
                if ("seckill".equals(p.get("kind").getAsString())) {
                    OrderApi.settle(store, p);
                }
            }
        }
    }

    private static LocalDate parseDay(String text) {
        try {
            return LocalDate.parse(text, Store.DAY);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    // ---- punctual group-buy ------------------------------------------------------------------

    /** T52: PunctualitySeckillBean{groupbuy_list, hasmore}: one page of the hour's group-buy goods. */
    private static JsonObject groupbuyGoods(StoreServer.Request req) {
        Store store = req.store();
        Store.Member m = req.memberById();
        LocalDateTime slot;
        try {
            slot = LocalDateTime.parse(req.param("groupbuy_date", ""), Store.TIME);
        } catch (DateTimeParseException e) {
            return fail("场次不存在");
        }
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement e : store.cat("groupbuy").getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            if (start(store, item).equals(slot)) {
                goods.add(groupbuyView(store, m, item));
            }
        }
        int size = store.cat("groupbuy").get("page_size").getAsInt();
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < goods.size() && list.size() < size; i++) {
            list.add(goods.get(i));
        }
        return ok(obj("groupbuy_list", list, "hasmore", page * size < goods.size(),
                "page_total", (goods.size() + size - 1) / size, "message", "获取成功"));
    }

    /** T53: the grab of a running group-buy: "1" won, "-2" none left, "-1" refused. */
    private static JsonObject groupbuyGrab(StoreServer.Request req) {
        Store store = req.store();
        Store.Member m = req.member();
        if (m == null) {
            return fail("请先登录");
        }
        JsonObject item = groupbuyItem(store, req.param("groupbuy_id", ""));
        if (item == null) {
            return fail("商品不存在");
        }
        if (store.now().isBefore(start(store, item))) {
            return fail("还未开抢，请稍后再来");
        }
        String id = item.get("groupbuy_id").getAsString();
        synchronized (store) {
            if (m.map("groupbuy").containsKey("grab#" + id)) {
                return fail("您已抢到过该商品");
            }
            if (buyers(store, item) >= item.get("groupbuy_upper_limit").getAsInt()) {
                return status("-2", obj("message", "很遗憾，没抢到"));
            }
            m.map("groupbuy").put("grab#" + id, store.nowText());
            store.map("groupbuy").merge(id, 1, (a, b) -> (Integer) a + (Integer) b);
        }
        return ok(obj("message", "恭喜您抢到"));
    }

    /** T54: a reminder before the hour starts. */
    private static JsonObject remindGroupbuy(StoreServer.Request req) {
        Store store = req.store();
        Store.Member m = req.member();
        if (m == null) {
            return fail("请先登录");
        }
        JsonObject item = groupbuyItem(store, req.param("groupbuy_id", ""));
        if (item == null) {
            return fail("商品不存在");
        }
        if (!store.now().isBefore(start(store, item))) {
            return fail("已经开抢了，快去抢购吧");
        }
        if (m.map("groupbuy").putIfAbsent("remind#" + item.get("groupbuy_id").getAsString(), store.nowText()) != null) {
            return fail("您已设置过提醒");
        }
        return ok(obj("message", "设置成功，开抢前将提醒您"));
    }

    private static JsonObject groupbuyItem(Store store, String id) {
        for (JsonElement e : store.cat("groupbuy").getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("groupbuy_id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Today's start of the item's hour. */
    private static LocalDateTime start(Store store, JsonObject item) {
        return store.today().atTime(item.get("hour").getAsInt(), 0);
    }

    private static int buyers(Store store, JsonObject item) {
        return item.get("groupbuy_buyer_count").getAsInt() + (Integer) store.map("groupbuy").getOrDefault(item.get("groupbuy_id").getAsString(), 0);
    }

    /**
     * CommodityBean of a group-buy: the catalogue goods with the hour's price and numbers, goods_state
     * 0 coming, 1 coming and reminded, 2 on sale, 3 won by the member, 4 all taken.
     */
    private static JsonObject groupbuyView(Store store, Store.Member m, JsonObject item) {
        JsonObject view = null;
        for (JsonElement e : store.catList("goods")) {
            if (e.getAsJsonObject().get("goods_id").getAsString().equals(item.get("goods_id").getAsString())) {
                view = e.getAsJsonObject().deepCopy();
            }
        }
        view.remove("mall_id");
        view.remove("category");
        String id = item.get("groupbuy_id").getAsString();
        int buyers = buyers(store, item);
        int limit = item.get("groupbuy_upper_limit").getAsInt();
        Map<String, Object> mine = m == null ? Map.of() : m.map("groupbuy");
        int state;
        if (store.now().isBefore(start(store, item))) {
            state = mine.containsKey("remind#" + id) ? 1 : 0;
        } else {
            state = mine.containsKey("grab#" + id) ? 3 : buyers >= limit ? 4 : 2;
        }
        view.addProperty("groupbuy_id", id);
        view.addProperty("groupbuy_starttime", start(store, item).format(Store.TIME));
        view.add("groupbuy_price", item.get("groupbuy_price"));
        view.addProperty("groupbuy_price_desc", "准点抢购价");
        view.add("goods_realprice_vip", item.get("groupbuy_price"));
        view.addProperty("goods_realprice_vip_desc", "准点抢购价");
        view.addProperty("groupbuy_upper_limit", limit);
        view.addProperty("groupbuy_buyer_count", Math.min(buyers, limit));
        view.add("groupbuy_yiyuan", item.get("groupbuy_yiyuan"));
        view.addProperty("goods_state", state);
        return view;
    }
}
