// Stand-in for the store backend's take-out endpoints (the Meituan and Ele.me rebate activities and
// Meituan's link conversion), which can't be had here: answers built from the catalogue's "takeout".
package com.zenrinix.store.server;

import static com.zenrinix.store.server.StoreServer.fail;
import static com.zenrinix.store.server.StoreServer.obj;
import static com.zenrinix.store.server.StoreServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class TakeoutApi {

    /** Platform keys of the catalogue, as the app's type: 1 Ele.me, 2 Meituan. */
    private static final String MEITUAN = "2";

    private TakeoutApi() {
    }

    static void register(StoreServer s) {
        s.on("api/getWmList", TakeoutApi::wmList);
        s.on("api/mtConvertLink", TakeoutApi::mtConvertLink);
    }

    /** T55: TakeAwayServiceBean{wm_list{bannner, activity[]}} of one platform. */
    private static JsonObject wmList(StoreServer.Request req) {
        JsonElement platform = req.store().cat("takeout").get(req.param("type", ""));
        if (platform == null || !platform.isJsonObject()) {
            return fail("暂无该平台的外卖活动");
        }
        return ok(obj("wm_list", platform.deepCopy(), "message", "获取成功"));
    }

    /** Meituan's act_id (banner or activity url) to the member's tracked short link. */
    private static JsonObject mtConvertLink(StoreServer.Request req) {
        Store.Member m = req.member();
        if (m == null) {
            return fail("请先登录");
        }
        JsonObject takeout = req.store().cat("takeout");
        String actId = req.param("act_id", "");
        JsonObject meituan = takeout.getAsJsonObject(MEITUAN);
        boolean known = meituan.getAsJsonObject("bannner").get("url").getAsString().equals(actId);
        for (JsonElement e : meituan.getAsJsonArray("activity")) {
            known |= e.getAsJsonObject().get("url").getAsString().equals(actId);
        }
        if (!known) {
            return fail("该活动已结束");
        }
        return ok(obj("short_url", takeout.get("mt_short_url").getAsString() + actId + "?sid=" + m.id, "message", "转链成功"));
    }
}
