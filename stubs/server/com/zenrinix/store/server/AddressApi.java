// Stand-in for the store backend's address endpoints (10 addressList, 8 addAddress, 13 editAddress,
// 12 delAddress), which can't be had here. Each member's addresses live in m.map("addresses"),
// address_id -> AddressBean-shaped JsonObject; at most one has address_is_default "1".
// Other domains propose an address with AddressApi.proposed(m) and look one up with address(m, id).
package com.zenrinix.store.server;

import static com.zenrinix.store.server.StoreServer.fail;
import static com.zenrinix.store.server.StoreServer.obj;
import static com.zenrinix.store.server.StoreServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class AddressApi {

    private static final int PAGE_SIZE = 10;

    private AddressApi() {
    }

    static void register(StoreServer s) {
        s.on("api/addressList", AddressApi::list);
        s.on("api/addAddress", req -> save(req, null));
        s.on("api/editAddress", req -> save(req, req.param("address_id", "")));
        s.on("api/delAddress", AddressApi::delete);
    }

    /** The member's addresses, the default first, then the newest first. */
    static List<JsonObject> addresses(Store.Member m) {
        List<JsonObject> list = new ArrayList<>();
        for (Object o : m.map("addresses").values()) {
            list.add((JsonObject) o);
        }
        list.sort(Comparator.comparing((JsonObject a) -> !"1".equals(a.get("address_is_default").getAsString()))
                .thenComparing(a -> -a.get("address_id").getAsInt()));
        return list;
    }

    static JsonObject address(Store.Member m, int id) {
        return (JsonObject) m.map("addresses").get(String.valueOf(id));
    }

    /** The address a checkout starts with: the default one, else the first listed, else null. */
    static JsonObject proposed(Store.Member m) {
        List<JsonObject> list = addresses(m);
        return list.isEmpty() ? null : list.get(0).deepCopy();
    }

    /** 10: one page of addresses. */
    private static JsonObject list(StoreServer.Request req) {
        Store.Member m = req.member();
        if (m == null) {
            return fail("请先登录");
        }
        List<JsonObject> all = addresses(m);
        int page = Math.max(1, req.intParam("page", 1));
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(all.size(), from + PAGE_SIZE);
        JsonArray list = new JsonArray();
        for (JsonObject a : all.subList(from, to)) {
            list.add(a.deepCopy());
        }
        return ok(obj("address_list", list, "hasmore", to < all.size()));
    }

    /** 8 (id null) adds, 13 edits the member's address; a default one clears the others' flag. */
    private static JsonObject save(StoreServer.Request req, String id) {
        Store.Member m = req.member();
        if (m == null) {
            return fail("请先登录");
        }
        String name = req.param("address_realname", "").trim();
        String phone = req.param("address_phone", "").trim();
        String area = req.param("area_info", "").trim();
        String detail = req.param("address_detail", "").trim();
        if (name.isEmpty() || phone.isEmpty() || area.isEmpty() || detail.isEmpty()) {
            return fail("请填写完整的收货信息");
        }
        JsonObject address;
        if (id == null) {
            int next = (Integer) req.store().map("address_seq").merge("id", 1, (a, b) -> (Integer) a + (Integer) b);
            address = obj("address_id", next, "member_id", Integer.parseInt(m.id), "address_show", 1);
        } else {
            address = (JsonObject) m.map("addresses").get(id);
            if (address == null) {
                return fail("地址不存在");
            }
        }
        boolean isDefault = "1".equals(req.param("address_is_default"));
        if (isDefault) {
            for (Object o : m.map("addresses").values()) {
                ((JsonObject) o).addProperty("address_is_default", "0");
            }
        }
        address.addProperty("address_realname", name);
        address.addProperty("address_phone", phone);
        address.addProperty("area_info", area);
        address.addProperty("address_detail", detail);
        address.addProperty("address_is_default", isDefault ? "1" : "0");
        m.map("addresses").put(address.get("address_id").getAsString(), address);
        return ok(obj("message", id == null ? "添加成功" : "修改成功"));
    }

    /** 12: deletes the member's address. */
    private static JsonObject delete(StoreServer.Request req) {
        Store.Member m = req.member();
        if (m == null) {
            return fail("请先登录");
        }
        if (m.map("addresses").remove(req.param("address_id", "")) == null) {
            return fail("地址不存在");
        }
        return ok(obj("message", "删除成功"));
    }
}
