// Stand-in for the store backend's settings endpoints (version check, update download), which
// can't be had here: releases come from the catalogue plus those published later
// in store.map("releases"); the download is a body of the release's size served by this server.
package com.zenrinix.store.server;

import static com.zenrinix.store.server.StoreServer.fail;
import static com.zenrinix.store.server.StoreServer.obj;
import static com.zenrinix.store.server.StoreServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class SettingsApi {

    private SettingsApi() {
    }

    static void register(StoreServer s) {
        s.on("api/versionDetail", SettingsApi::versionDetail);
        s.onGet("api/appDownload", SettingsApi::appDownload);
    }

    /** T38: the newest release of the app_id as VersionInfoBean, its url pointing at appDownload. */
    private static JsonObject versionDetail(StoreServer.Request req) {
        JsonObject latest = latest(req.store(), req.intParam("app_id", 0));
        if (latest == null) {
            return fail("暂无版本信息");
        }
        String code = latest.get("version_code").getAsString();
        String url = req.baseUrl() + "/api/appDownload?app_id=" + latest.get("app_id").getAsInt() + "&version_code=" + code;
        return ok(obj("version_info", obj("version_code", code,
                "title", latest.get("title"),
                "content", latest.get("content"),
                "url", url,
                "isforce", latest.get("isforce"))));
    }

    /** The install file of one release: a body of the release's size in bytes. */
    private static JsonObject appDownload(StoreServer.Request req) {
        int appId = req.intParam("app_id", 0);
        String code = req.param("version_code", "");
        for (JsonObject release : releases(req.store())) {
            if (release.get("app_id").getAsInt() == appId && release.get("version_code").getAsString().equals(code)) {
                int size = release.get("size").getAsInt();
                JsonObject file = obj("app_id", appId, "version_code", code, "data", "");
                int overhead = StoreServer.GSON.toJson(file).length();
                file.addProperty("data", "0".repeat(Math.max(0, size - overhead)));
                return file;
            }
        }
        return fail("安装包不存在");
    }

    private static JsonObject latest(Store store, int appId) {
        JsonObject latest = null;
        for (JsonObject release : releases(store)) {
            if (release.get("app_id").getAsInt() == appId && (latest == null
                    || Long.parseLong(release.get("version_code").getAsString()) > Long.parseLong(latest.get("version_code").getAsString()))) {
                latest = release;
            }
        }
        return latest;
    }

    /** The catalogue's releases, then those published since (store.map("releases"), any key → release JSON). */
    private static List<JsonObject> releases(Store store) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.cat("settings").getAsJsonArray("releases")) {
            list.add(e.getAsJsonObject());
        }
        for (Object release : store.map("releases").values()) {
            list.add((JsonObject) release);
        }
        return list;
    }
}
