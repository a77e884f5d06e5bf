// Stand-in for the store backend's login and account endpoints (SMS code, phone login, sessions,
// account), which can't be had here; the SMS gateway is replaced by a line in the server log.
package com.zenrinix.store.server;

import static com.zenrinix.store.server.StoreServer.fail;
import static com.zenrinix.store.server.StoreServer.obj;
import static com.zenrinix.store.server.StoreServer.ok;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class LoginApi {

    private LoginApi() {
    }

    static void register(StoreServer server) {
        server.on("api/getSmsCaptcha", LoginApi::smsCaptcha);
        server.on("api/phoneLogin", LoginApi::phoneLogin);
        server.on("api/logout", LoginApi::logout);
        server.on("api/isOffline", LoginApi::isOffline);
        server.on("api/cancel", LoginApi::cancel);
        server.on("api/my", LoginApi::my);
    }

    /** T0: makes a 6-digit code for the phone; the log line stands in for the SMS. */
    private static JsonObject smsCaptcha(StoreServer.Request req) {
        String phone = req.param("phone", "").trim();
        if (!phone.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        String code = req.store().newSmsCode(phone);
        System.out.println("store-server: SMS code for " + phone + " is " + code);
        return ok(obj("message", "验证码已发送"));
    }

    /** T1: LocalLoginActivity sends phone and code Base64(NO_WRAP), LoginActivity plain. */
    private static JsonObject phoneLogin(StoreServer.Request req) {
        String phone = digits(req.param("phone", ""));
        String code = digits(req.param("captcha", ""));
        if (!phone.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        if (code.isEmpty()) {
            return fail("请输入验证码");
        }
        Store store = req.store();
        if (store.smsCode(phone) == null) {
            return fail("请先获取验证码");
        }
        if (!store.useSmsCode(phone, code)) {
            return fail("验证码错误");
        }
        Store.Member m = store.member(phone);
        if (m == null) {
            m = store.createMember(phone);
        }
        String token = store.startSession(m);
        return ok(obj("token", token, "member_info", memberInfo(store, m), "message", "登录成功"));
    }

    /** The value itself when it is digits, else its Base64 decoding when that is digits. */
    private static String digits(String value) {
        String v = value.trim();
        if (v.matches("\\d*")) {
            return v;
        }
        try {
            String decoded = new String(Base64.getDecoder().decode(v), StandardCharsets.UTF_8).trim();
            return decoded.matches("\\d+") ? decoded : v;
        } catch (IllegalArgumentException e) {
            return v;
        }
    }

    /** T2: the token's session ends. */
    private static JsonObject logout(StoreServer.Request req) {
        boolean held = req.member() != null;
        req.store().endSession(req.token());
        return ok(obj("message", held ? "退出成功" : "已退出"));
    }

    /** T3: "1" while the token's session is held, "-1" once it is gone. */
    private static JsonObject isOffline(StoreServer.Request req) {
        Store.Member m = req.member();
        if (m == null) {
            return fail("登录已失效，请重新登录");
        }
        return ok(obj("message", "在线"));
    }

    /** T37: deletes the account and its sessions. */
    private static JsonObject cancel(StoreServer.Request req) {
        Store.Member m = req.member();
        if (m == null) {
            return fail("请先登录");
        }
        req.store().removeMember(m);
        return ok(obj("message", "账号已注销"));
    }

    /** T26: member info with balances, rank and invite config; none without a token, -1 for a session not held. */
    private static JsonObject my(StoreServer.Request req) {
        if (req.token() == null || req.token().isEmpty()) {
            return ok(obj());
        }
        Store.Member m = req.member();
        if (m == null) {
            return fail("登录已失效，请重新登录");
        }
        // a payment marked paid since may have made the member a VIP
        for (Object payment : req.store().map("payments").values()) {
            if (m.id.equals(OrderApi.str((JsonObject) payment, "member_id"))) {
                OrderApi.settle(req.store(), (JsonObject) payment);
            }
        }
        return ok(obj("member_info", memberInfo(req.store(), m)));
    }

    /** UserInfoBean JSON of a member; invite_config only for VIP members (rank 1). */
    static JsonObject memberInfo(Store store, Store.Member m) {
        JsonObject info = obj("member_id", m.id,
                "member_name", m.name,
                "member_mobile", m.mobile,
                "member_avatar", m.avatar,
                "member_state", m.state,
                "member_rank", m.rank,
                "save_money", Store.money(m.saveMoney),
                "member_tb_id", m.tbId,
                "text_ads", store.cat("mine").get("text_ads"),
                "cumulative_money", Store.money(WalletApi.total(m, 2) + WalletApi.total(m, 1)),
                "freeze_money", Store.money(WalletApi.total(m, 1)),
                "available_money", Store.money(WalletApi.available(m)));
        if (m.rank == 1) {
            JsonObject invite = store.cat("invite");
            info.add("invite_config", obj("title", invite.get("config_title"),
                    "content", invite.get("config_content"),
                    "can_invite", store.canInvite(m),
                    "inviter_list", store.invitees(m)));
        }
        return info;
    }
}
