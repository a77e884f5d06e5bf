// Stand-in for the store backend's home-feed endpoints (home config, seckill areas, subscriptions,
// winner records, gold bubbles, share and invite info), which can't be had here.
package com.zenrinix.store.server;

import static com.zenrinix.store.server.StoreServer.fail;
import static com.zenrinix.store.server.StoreServer.obj;
import static com.zenrinix.store.server.StoreServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

final class HomeApi {

    /** In-app page codes (TripartiteStoreHelper, platform 0) of the seckill types 1, 2, 3. */
    private static final String[] SECKILL_PAGE = {"", "101", "102", "103"};

    private HomeApi() {
    }

    static void register(StoreServer server) {
        server.on("api/getIndexConfig", HomeApi::indexConfig);
        server.on("api/changeGroupbuy", HomeApi::changeGroupbuy);
        server.on("api/seckillProd", req -> reminderSwitch(req, "seckill_prod", "秒杀提醒"));
        server.on("api/appointSeckill", HomeApi::appointSeckill);
        server.on("api/getSeckillResult", req -> ok(obj("seckill_record", req.store().seckillRecords())));
        server.on("api/goldBubble", HomeApi::goldBubble);
        server.on("api/shareDetail", HomeApi::shareDetail);
        server.on("api/invite", HomeApi::invite);
    }

    /** T65: CommonBean{index_config}. */
    private static JsonObject indexConfig(StoreServer.Request req) {
        Store store = req.store();
        Store.Member m = req.memberById();
        JsonObject home = store.cat("home");
        JsonObject config = new JsonObject();
        for (String key : new String[]{"app_background", "app_slogan", "app_mascot", "app_mascotword"}) {
            config.add(key, home.get(key).deepCopy());
        }
        config.add("ads", ads(store));
        JsonArray winners = new JsonArray();
        for (JsonElement record : store.seckillRecords()) {
            if (winners.size() < 10) {
                winners.add(record);
            }
        }
        config.add("groupbuy_notes", obj("left", winners, "right", home.get("groupbuy_notes_right")));
        JsonArray groups = new JsonArray();
        for (JsonElement e : store.cat("seckill").getAsJsonArray("groups")) {
            JsonObject group = e.getAsJsonObject();
            JsonObject tab = obj("groupbuy_type", group.get("groupbuy_type"),
                    "groupbuy_name", group.get("groupbuy_name"),
                    "groupbuy_show", group.get("groupbuy_show"),
                    "is_current", groups.size() == 0 ? 1 : 0);
            if (group.has("prod_word")) {
                int isProd = m == null ? 0 : (Integer) m.map("prefs").getOrDefault("seckill_prod", 0);
                tab.add("groupbuy_prod", obj("word", group.get("prod_word"), "isProd", isProd, "time", group.get("prod_time")));
            }
            groups.add(tab);
        }
        config.add("groupbuy_list", groups);
        JsonObject units = store.cat("ad_units");
        for (String key : new String[]{"ads_serial_gold_video", "ads_serial_gold_feed", "ads_serial_redPackets_video", "ads_serial_redPackets_feed"}) {
            config.add(key, units.get(key));
        }
        return ok(obj("index_config", config));
    }

    /** AdsBean of the home page; the seckill strip lists recommended seckill items still to come. */
    static JsonObject ads(Store store) {
        JsonObject ads = store.cat("home").getAsJsonObject("ads").deepCopy();
        JsonArray strip = new JsonArray();
        for (int type = 1; type <= 3; type++) {
            for (JsonObject item : store.seckillItems(type)) {
                if (item.get("is_recommend").getAsInt() == 1 && !store.seckillDate(item).isBefore(store.today())) {
                    strip.add(obj("id", item.get("id"),
                            "name", item.get("goods_name"),
                            "image", item.getAsJsonArray("goods_image").get(0),
                            "platform_id", 0,
                            "url", SECKILL_PAGE[type],
                            "groupbuy_starttime", store.seckillDate(item).format(Store.DAY)));
                }
            }
        }
        ads.add("seckill", strip);
        return ads;
    }

    private static JsonObject group(Store store, int type) {
        for (JsonElement e : store.cat("seckill").getAsJsonArray("groups")) {
            if (e.getAsJsonObject().get("groupbuy_type").getAsInt() == type) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** T66: the seckill area of one groupbuy type, shaped for the fragment that shows it. */
    private static JsonObject changeGroupbuy(StoreServer.Request req) {
        Store store = req.store();
        Store.Member m = req.memberById();
        int type = req.intParam("type", -1);
        JsonObject group = group(store, type);
        if (group == null) {
            return fail("秒杀活动不存在");
        }
        List<JsonObject> items = store.seckillItems(type);
        items.removeIf(item -> store.seckillDate(item).isBefore(store.today()));
        items.sort(Comparator.comparing(store::seckillStart));
        int show = group.get("groupbuy_show").getAsInt();
        if (show == 2) {
            TreeMap<LocalDate, JsonArray> byDay = new TreeMap<>();
            for (JsonObject item : items) {
                byDay.computeIfAbsent(store.seckillDate(item), d -> new JsonArray()).add(store.seckillView(m, item));
            }
            LocalDate current = byDay.containsKey(store.today()) || byDay.isEmpty() ? store.today() : byDay.firstKey();
            JsonArray days = new JsonArray();
            for (LocalDate day : byDay.keySet()) {
                JsonArray goods = byDay.get(day);
                String start = goods.get(0).getAsJsonObject().get("start_time").getAsString().substring(0, 5);
                days.add(obj("month", day.format(DateTimeFormatter.ofPattern("M月")),
                        "day", day.format(DateTimeFormatter.ofPattern("dd")),
                        "intro", (day.equals(store.today()) ? "今日" : day.equals(store.today().plusDays(1)) ? "明日" : "") + start + "开抢",
                        "is_current", day.equals(current) ? 1 : 0,
                        "goods_list", goods));
            }
            return ok(obj("groupbuy_list", days, "message", "获取成功"));
        }
        JsonObject groupbuy = new JsonObject();
        if (show == 3) {
            JsonArray left = new JsonArray();
            JsonArray right = new JsonArray();
            for (JsonObject item : items) {
                boolean thisWeek = store.seckillDate(item).isBefore(store.today().plusDays(7));
                (thisWeek ? left : right).add(store.seckillView(m, item));
            }
            groupbuy.add("goods", obj("left", left, "right", right));
        } else {
            JsonArray goods = new JsonArray();
            for (JsonObject item : items) {
                goods.add(store.seckillView(m, item));
            }
            groupbuy.add("goods_list", goods);
        }
        return ok(obj("groupbuy", groupbuy, "message", "获取成功"));
    }

    /** T67, T70: one of the member's reminder switches (prefs key), named in the answer. */
    static JsonObject reminderSwitch(StoreServer.Request req, String key, String name) {
        Store.Member m = req.memberById();
        if (m == null) {
            return fail("请先登录");
        }
        int isProd = req.intParam("is_prod", -1);
        if (isProd != 0 && isProd != 1) {
            return fail("参数错误");
        }
        m.map("prefs").put(key, isProd);
        return ok(obj("message", (isProd == 1 ? "已开启" : "已关闭") + name));
    }

    /** T31: subscribe the member to one seckill session (id + period = sale day). */
    private static JsonObject appointSeckill(StoreServer.Request req) {
        Store store = req.store();
        Store.Member m = req.member();
        if (m == null) {
            return fail("请先登录");
        }
        if (m.rank == 0) {
            return fail("秒杀为会员专享，请先开通会员");
        }
        JsonObject item = store.seckillItem(req.intParam("id", -1));
        if (item == null || item.get("type").getAsInt() != req.intParam("type", -1)) {
            return fail("秒杀商品不存在");
        }
        String period = req.param("period", "");
        if (!store.seckillDate(item).format(Store.DAY).equals(period)) {
            return fail("该场次不存在");
        }
        if (!store.now().isBefore(store.seckillStart(item))) {
            return fail("该场次已开抢，无需预约");
        }
        if (!store.subscribe(m, item.get("id").getAsInt(), period)) {
            return fail("您已预约过该场次");
        }
        return ok(obj("message", "预约成功"));
    }

    /**
     * T68: up to three bubble tasks the member hasn't used up today, each with the seconds until it
     * may be claimed again (none: gold_list null).
     */
    private static JsonObject goldBubble(StoreServer.Request req) {
        Store store = req.store();
        Store.Member m = req.member() != null ? req.member() : req.memberById();
        if (m != null) {
            synchronized (m) {
                TaskApi.settleBrowsing(store, m);
            }
        }
        JsonArray bubbles = new JsonArray();
        for (JsonElement e : store.catList("tasks")) {
            JsonObject task = e.getAsJsonObject();
            int done = store.taskDoneToday(m, task.get("id").getAsInt());
            if (task.has("bubble") && task.get("bubble").getAsBoolean() && done < task.get("limit_num").getAsInt() && bubbles.size() < 3) {
                JsonObject bean = task.deepCopy();
                bean.remove("bubble");
                bean.remove("browse_seconds");
                bean.addProperty("finish_num", done);
                bean.addProperty("finish_state", 0);
                bean.addProperty("time", waitSeconds(store, m, task));
                bubbles.add(bean);
            }
        }
        return ok(obj("gold_list", bubbles.size() == 0 ? JsonNull.INSTANCE : bubbles));
    }

    /** What is left of the task's time_interval since the member last finished it (TaskApi's "task_last"). */
    private static int waitSeconds(Store store, Store.Member m, JsonObject task) {
        Object last = m == null ? null : m.map("task_last").get(task.get("id").getAsString());
        int interval = task.get("time_interval").getAsInt();
        if (last == null || interval <= 0) {
            return 0;
        }
        return (int) Math.max(0, interval - Duration.between((LocalDateTime) last, store.now()).getSeconds());
    }

    /** T59: share_info of a seckill item (type 1/2/3 + id) or of the app (type 4). */
    private static JsonObject shareDetail(StoreServer.Request req) {
        Store store = req.store();
        int type = req.intParam("type", -1);
        JsonObject share = store.cat("share");
        if (type == 4) {
            JsonObject app = share.getAsJsonObject("app");
            return ok(obj("share_info", obj("url", req.baseUrl() + app.get("path").getAsString(),
                    "title", app.get("title"), "content", app.get("content"), "image", app.get("image"))));
        }
        JsonObject item = store.seckillItem(req.intParam("id", -1));
        if (type < 1 || type > 3 || item == null || item.get("type").getAsInt() != type) {
            return fail("分享内容不存在");
        }
        return ok(obj("share_info", obj("url", req.baseUrl() + share.get("seckill_path").getAsString() + "?type=" + type + "&id=" + item.get("id").getAsInt(),
                "title", "【会员秒杀】" + item.get("goods_name").getAsString(),
                "content", item.get("seckill_price_desc").getAsString() + "￥" + item.get("seckill_price").getAsString()
                        + "，" + store.seckillDate(item).format(DateTimeFormatter.ofPattern("M月d日")) + " " + item.get("start_time").getAsString().substring(0, 5) + "开抢",
                "image", item.getAsJsonArray("goods_image").get(0))));
    }

    /** T60: the invite page of the member: intro, invitees, what is left to invite, share link. */
    private static JsonObject invite(StoreServer.Request req) {
        Store store = req.store();
        Store.Member m = req.member();
        if (m == null) {
            return fail("请先登录");
        }
        JsonObject invite = store.cat("invite");
        int left = store.canInvite(m) - m.invitees.size();
        String desc = m.rank == 1 ? (left > 0 ? "您还可以邀请" + left + "位亲友成为附属会员" : "邀请名额已用完")
                : invite.get("desc_not_vip").getAsString();
        return ok(obj("introduce_info", obj("title", invite.get("title"), "content", invite.get("content"),
                        "image", invite.get("image"), "image_tc", invite.get("image_tc")),
                "invitee_list", store.invitees(m),
                "inviter_desc", desc,
                "share_info", obj("url", req.baseUrl() + invite.get("share_path").getAsString() + "?inviter=" + m.id,
                        "title", invite.get("share_title"), "content", invite.get("share_content"), "image", invite.get("image")),
                "message", "获取成功"));
    }
}
