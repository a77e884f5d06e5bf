// Stand-in for the WeChat bind: the store backend's api/bindWeixin (64) and, as WeChat's own server
// (api.weixin.qq.com, which can't be had here; the app's NetConfig.WeChatApiUrl points at this server),
// sns/oauth2/access_token (63). WeChat's part before that, the user agreeing in the WeChat app, is
// authorize(): it issues the one-use code that WeChat hands to the app's WXEntryActivity.
package com.zenrinix.store.server;

import static com.zenrinix.store.server.StoreServer.fail;
import static com.zenrinix.store.server.StoreServer.obj;
import static com.zenrinix.store.server.StoreServer.ok;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

public final class WeChatApi {

    private WeChatApi() {
    }

    static void register(StoreServer s) {
        s.onGet("sns/oauth2/access_token", WeChatApi::accessToken);
        s.on("api/bindWeixin", WeChatApi::bindWeixin);
    }

    /** WeChat's user (openid) agrees to the app's login request: the code WeChat hands to the app. */
    public static String authorize(Store store, String openid) {
        String code = UUID.randomUUID().toString().replace("-", "");
        store.map("wechat_codes").put(code, openid);
        return code;
    }

    /** 63, WeChat's answer (no store wrapper): the openid behind a code, once; else errcode/errmsg. */
    private static JsonObject accessToken(StoreServer.Request req) {
        JsonObject app = req.store().cat("wechat");
        if (!app.get("app_id").getAsString().equals(req.param("appid"))
                || !app.get("app_secret").getAsString().equals(req.param("secret"))) {
            return obj("errcode", 40125, "errmsg", "invalid appsecret");
        }
        if (!"authorization_code".equals(req.param("grant_type"))) {
            return obj("errcode", 40002, "errmsg", "invalid grant_type");
        }
        Map<String, Object> codes = req.store().map("wechat_codes");
        String code = req.param("code", "");
        Object openid = codes.get(code);
        if (openid == null) {
            return obj("errcode", 40029, "errmsg", "invalid code");
        }
        if (openid.equals("")) {
            return obj("errcode", 40163, "errmsg", "code been used");
        }
        codes.put(code, "");
        return obj("access_token", UUID.randomUUID().toString().replace("-", ""), "expires_in", 7200,
                "refresh_token", UUID.randomUUID().toString().replace("-", ""), "openid", openid, "scope", "snsapi_userinfo");
    }

    /** 64: binds the WeChat account (openid) to the member; one WeChat account binds one member. */
    private static JsonObject bindWeixin(StoreServer.Request req) {
        Store.Member m = req.member();
        if (m == null) {
            return fail("请先登录");
        }
        String openid = req.param("openid", "");
        if (openid.isEmpty()) {
            return fail("微信授权失败，请重试");
        }
        Map<String, Object> bound = req.store().map("wechat_bound");
        Object holder = bound.putIfAbsent(openid, m.id);
        if (holder != null && !holder.equals(m.id)) {
            return fail("该微信已绑定其他账号");
        }
        Object before = m.map("wechat").put("openid", openid);
        if (before != null && !before.equals(openid)) {
            bound.remove(before);
        }
        return ok(obj("message", "绑定成功"));
    }
}
