// Stand-in for the store backend's start-up endpoints (install census, app config, server clock,
// home ads), which can't be had here: answers built from the catalogue, the clock and the member.
package com.zenrinix.store.server;

import static com.zenrinix.store.server.StoreServer.obj;
import static com.zenrinix.store.server.StoreServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

final class StartApi {

    private StartApi() {
    }

    static void register(StoreServer server) {
        server.on("api/downCensus", StartApi::downCensus);
        server.on("api/getConfigList", StartApi::configList);
        server.on("api/queryTime", req -> ok(obj("time", req.store().nowText())));
        server.on("api/ads", req -> ok(obj("ads", HomeApi.ads(req.store()))));
    }

    /** T56: one more install counted. */
    private static JsonObject downCensus(StoreServer.Request req) {
        req.store().downloads.incrementAndGet();
        return ok(obj("message", "统计成功"));
    }

    /** T28: ConfigListBean. */
    private static JsonObject configList(StoreServer.Request req) {
        Store store = req.store();
        Store.Member m = req.memberById();
        JsonObject app = store.cat("app_config");
        JsonObject data = new JsonObject();
        data.add("yiyuan_dates", seckillDates(store, 1, true));
        data.add("yizhe_dates", seckillDates(store, 2, false));
        data.add("seckillgoods_images", oneYuanBanners(store));
        data.add("zhengdian_date", punctualityDates(store));
        for (String key : new String[]{"ads_serial_open", "ads_serial_insert_home", "ads_serial_insert_oneYuan", "ads_serial_insert_seckill"}) {
            data.add(key, store.cat("ad_units").get(key));
        }
        for (String key : new String[]{"jd_url", "pdd_url", "tb_url", "top_color", "vip_can_save", "splash_silence_time"}) {
            data.add(key, app.get(key));
        }
        data.add("home_floatbar", floatbar(store, m));
        data.addProperty("time", store.nowText());
        return ok(data);
    }

    /** The sale days of one seckill type, today marked current (else the first). */
    private static JsonArray seckillDates(Store store, int type, boolean withTitles) {
        TreeMap<LocalDate, JsonObject> byDay = new TreeMap<>();
        for (JsonObject item : store.seckillItems(type)) {
            byDay.putIfAbsent(store.seckillDate(item), item);
        }
        JsonArray list = new JsonArray();
        LocalDate current = byDay.containsKey(store.today()) || byDay.isEmpty() ? store.today() : byDay.firstKey();
        int location = 0;
        for (LocalDate day : byDay.keySet()) {
            JsonObject entry = obj("date", day.format(Store.DAY), "is_current", day.equals(current) ? 1 : 0);
            if (withTitles) {
                JsonObject item = byDay.get(day);
                entry.add("seckill_title", item.get("title"));
                entry.add("seckill_subtitle", item.get("subtitle"));
                entry.addProperty("seckill_location", location++);
            }
            list.add(entry);
        }
        return list;
    }

    /** One banner per one-yuan sale day, pointing at that day's tab. */
    private static JsonArray oneYuanBanners(Store store) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seckillDates(store, 1, true)) {
            JsonObject day = e.getAsJsonObject();
            for (JsonObject item : store.seckillItems(1)) {
                if (store.seckillDate(item).format(Store.DAY).equals(day.get("date").getAsString())) {
                    list.add(obj("seckillgoods_image", item.getAsJsonArray("goods_image").get(0),
                            "seckill_title", day.get("seckill_title"),
                            "seckill_date", day.get("date"),
                            "seckill_location", day.get("seckill_location")));
                    break;
                }
            }
        }
        return list;
    }

    /** Today's on-the-hour sessions: 2 started, 1 the running one (current), 0 to come. */
    private static JsonArray punctualityDates(Store store) {
        LocalDateTime now = store.now();
        List<LocalDateTime> slots = new ArrayList<>();
        for (JsonElement hour : store.cat("seckill").getAsJsonArray("zhengdian_hours")) {
            slots.add(store.today().atTime(LocalTime.of(hour.getAsInt(), 0)));
        }
        int running = -1;
        for (int i = 0; i < slots.size(); i++) {
            if (!slots.get(i).isAfter(now)) {
                running = i;
            }
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < slots.size(); i++) {
            int state = i < running ? 2 : i == running ? 1 : 0;
            boolean current = running == -1 ? i == 0 : i == running;
            list.add(obj("date", slots.get(i).format(Store.TIME), "state", state, "is_current", current ? 1 : 0));
        }
        return list;
    }

    /** The invite bar for VIP members (rank 1); others get none, which shows the join-VIP bar. */
    private static JsonElement floatbar(Store store, Store.Member m) {
        if (m == null || m.rank != 1) {
            return JsonNull.INSTANCE;
        }
        JsonObject bar = store.cat("app_config").getAsJsonObject("home_floatbar").deepCopy();
        bar.addProperty("number", String.valueOf(m.invitees.size()));
        bar.addProperty("is_button", m.invitees.size() < store.canInvite(m) ? 1 : 0);
        return bar;
    }
}
