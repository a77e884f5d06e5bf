// Stand-in for the store backend's wallet endpoints (rebate records, withdrawal to Alipay, the bound
// account), which can't be had here: each member's balance, records and account kept in the Store.
// Records live in m.map("wallet_records") (is_valid 1 receiving, 2 received, 3 withdrawn), the
// account in m.map("wallet").get("account"); every total is summed from them, what can be withdrawn
// being the received rebates less the withdrawals.
package com.zenrinix.store.server;

import static com.zenrinix.store.server.StoreServer.fail;
import static com.zenrinix.store.server.StoreServer.obj;
import static com.zenrinix.store.server.StoreServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class WalletApi {

    private WalletApi() {
    }

    static void register(StoreServer s) {
        s.on("api/rebateList", WalletApi::rebateList);
        s.onGet("api/collect", WalletApi::collectInfo);
        s.on("api/collect", WalletApi::collect);
        s.onGet("api/bankAccount", WalletApi::account);
        s.on("api/bankAccount", WalletApi::bindAccount);
    }

    /** The member's records, newest first (keys are zero-padded sequence numbers). */
    private static List<JsonObject> records(Store.Member m, int isValid) {
        List<JsonObject> list = new ArrayList<>();
        for (Object record : new TreeMap<>(m.map("wallet_records")).descendingMap().values()) {
            if (((JsonObject) record).get("is_valid").getAsInt() == isValid) {
                list.add((JsonObject) record);
            }
        }
        return list;
    }

    /** The sum of the member's records of one kind. */
    static double total(Store.Member m, int isValid) {
        double sum = 0;
        for (JsonObject record : records(m, isValid)) {
            sum += record.get("money").getAsDouble();
        }
        return sum;
    }

    /** T21: WalletBean, the totals and one page of the records of the chosen kind. */
    private static JsonObject rebateList(StoreServer.Request req) {
        Store.Member m = req.member();
        if (m == null) {
            return fail("请先登录");
        }
        int size = req.store().cat("wallet").get("page_size").getAsInt();
        int page = Math.max(1, req.intParam("page", 1));
        List<JsonObject> all = records(m, req.intParam("is_valid", 2));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i).deepCopy());
        }
        return ok(obj("received", Store.money(total(m, 2)),
                "receiving", Store.money(total(m, 1)),
                "extracted", Store.money(total(m, 3)),
                "extracting", Store.money(available(m)),
                "detail", obj("or_list", list, "page_total", (all.size() + size - 1) / size, "hasmore", page * size < all.size())));
    }

    static double available(Store.Member m) {
        return total(m, 2) - total(m, 3);
    }

    /** T22: WithdrawDepositBean, the bound account (null when none), the balance and the amounts offered. */
    private static JsonObject collectInfo(StoreServer.Request req) {
        Store.Member m = req.member();
        if (m == null) {
            return fail("请先登录");
        }
        Object account = m.map("wallet").get("account");
        return ok(obj("member_bank_account", account == null ? JsonNull.INSTANCE : account,
                "extracting", available(m),
                "extract_money_list", req.store().cat("wallet").get("extract_money_list")));
    }

    /** T25: withdraws one of the offered amounts to the bound account when the balance holds it. */
    private static JsonObject collect(StoreServer.Request req) {
        Store.Member m = req.member();
        if (m == null) {
            return fail("请先登录");
        }
        if (m.map("wallet").get("account") == null) {
            return fail("请先绑定支付宝账号");
        }
        int money = req.intParam("money", 0);
        boolean offered = false;
        for (JsonElement amount : req.store().cat("wallet").getAsJsonArray("extract_money_list")) {
            offered |= amount.getAsInt() == money;
        }
        if (!offered) {
            return fail("请选择提现金额");
        }
        synchronized (m) {
            if (money > available(m) + 0.001) {
                return fail("可提现金额不足，当前可提现￥" + Store.money(available(m)));
            }
            Map<String, Object> records = m.map("wallet_records");
            records.put(String.format("%08d", records.size() + 1), obj("source", 0, "money", Store.money(money),
                    "goods_name", "提现到支付宝", "addtime", req.store().nowText(), "is_valid", 3));
        }
        return ok(obj("message", "提现申请成功，￥" + money + "将在1-3个工作日内到账"));
    }

    /** T24: AccountInfBean of the bound account. */
    private static JsonObject account(StoreServer.Request req) {
        Store.Member m = req.member();
        if (m == null) {
            return fail("请先登录");
        }
        Object account = m.map("wallet").get("account");
        return account == null ? fail("尚未绑定支付宝账号") : ok(account);
    }

    /** T23: binds or changes the Alipay account and real name. */
    private static JsonObject bindAccount(StoreServer.Request req) {
        Store.Member m = req.member();
        if (m == null) {
            return fail("请先登录");
        }
        String number = req.param("bank_number", "").trim();
        String name = req.param("bank_name", "").trim();
        if (number.isEmpty() || name.isEmpty()) {
            return fail("请输入正确的支付宝账号和姓名");
        }
        boolean changed = m.map("wallet").put("account", obj("bank_number", number, "bank_name", name)) != null;
        return ok(obj("message", changed ? "修改成功" : "绑定成功"));
    }
}
