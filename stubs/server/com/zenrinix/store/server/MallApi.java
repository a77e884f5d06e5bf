// Stand-in for the store backend's mall endpoints (mall page, store channels, goods lists, search,
// goods detail) and its partner-store link conversion (JD, Pinduoduo, Taobao), which can't be had
// here: answers built from the catalogue's malls, categories and goods and the member's Taobao binding.
package com.zenrinix.store.server;

import static com.zenrinix.store.server.StoreServer.fail;
import static com.zenrinix.store.server.StoreServer.obj;
import static com.zenrinix.store.server.StoreServer.ok;
import static com.zenrinix.store.server.StoreServer.status;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

final class MallApi {

    /** Category that lists every category of a mall. */
    private static final String ALL = "精选";

    private MallApi() {
    }

    static void register(StoreServer s) {
        s.on("api/mallConfig", req -> ok(mall(req.store(), req.store().catList("malls").get(0).getAsJsonObject())));
        s.on("api/changeMall", MallApi::changeMall);
        s.on("api/goodsList", MallApi::goodsList);
        s.on("api/goodsSearch", MallApi::goodsSearch);
        s.on("api/search", MallApi::search);
        s.on("api/goodsDetail", MallApi::goodsDetail);
        s.onGet("api/jdConvertLink", MallApi::jdConvertLink);
        s.on("api/pddConvertLink", MallApi::pddConvertLink);
        s.on("api/tbActivityConversion", MallApi::tbActivityConversion);
        s.on("api/tbRelationRecord", MallApi::tbRelationRecord);
    }

    /** MallBean with the given mall current: icons, store channels, categories, ads, first goods page. */
    private static JsonObject mall(Store store, JsonObject current) {
        JsonObject page = store.cat("mall_page");
        String mallId = current.get("mall_id").getAsString();
        JsonArray malls = new JsonArray();
        for (JsonElement e : store.catList("malls")) {
            JsonObject m = e.getAsJsonObject();
            malls.add(obj("mall_id", m.get("mall_id"), "mall_name", m.get("mall_name"), "mall_tag", m.get("mall_tag"),
                    "is_current", m.get("mall_id").getAsString().equals(mallId) ? 1 : 0));
        }
        JsonArray categories = new JsonArray();
        for (JsonElement name : store.catList("categories")) {
            categories.add(obj("name", name, "is_current", categories.size() == 0 ? 1 : 0));
        }
        JsonObject ads = obj("activity", page.get("activity").deepCopy(), "mall_activity", current.get("mall_activity").deepCopy());
        List<JsonObject> goods = goods(store, g -> g.get("mall_id").getAsString().equals(mallId));
        return obj("icons", page.get("icons").deepCopy(), "mall", malls, "category", categories,
                "goods", slice(store, goods, 1), "ads", ads, "message", "获取成功");
    }

    /** T62: the mall page for the store channel chosen by name. */
    private static JsonObject changeMall(StoreServer.Request req) {
        for (JsonElement e : req.store().catList("malls")) {
            if (e.getAsJsonObject().get("mall_name").getAsString().equals(req.param("name"))) {
                return ok(mall(req.store(), e.getAsJsonObject()));
            }
        }
        return fail("该商城暂未开放");
    }

    /**
     * T5: one page of goods. The mall tab names a category (精选 = all) of one mall; the mine tab
     * ("猜你喜欢") and the one-yuan seckill ("其他推荐") name none and send no mall.
     */
    private static JsonObject goodsList(StoreServer.Request req) {
        Store store = req.store();
        String name = req.param("name", "");
        String mallId = req.param("mall_id", "");
        boolean byCategory = !ALL.equals(name) && store.catList("categories").contains(new JsonPrimitive(name));
        List<JsonObject> goods = goods(store, g -> (mallId.isEmpty() || g.get("mall_id").getAsString().equals(mallId))
                && (!byCategory || g.get("category").getAsString().equals(name)));
        return page(store, goods, req.intParam("page", 1));
    }

    /** T6: goods whose name or store contains the keyword, of one source (type 1-3) or all (0). */
    private static JsonObject goodsSearch(StoreServer.Request req) {
        Store store = req.store();
        String keyword = req.param("keyword", "").trim();
        if (keyword.isEmpty()) {
            return fail("请输入要搜索的商品");
        }
        int type = req.intParam("type", 0);
        List<JsonObject> goods = goods(store, g -> (type == 0 || g.get("goods_source").getAsInt() == type)
                && (g.get("goods_name").getAsString().contains(keyword) || g.get("store_name").getAsString().contains(keyword)));
        JsonObject answer = page(store, goods, req.intParam("page", 1));
        answer.getAsJsonObject("data").addProperty("keyword", keyword);
        return answer;
    }

    /** T36: hot words and the search page ad. */
    private static JsonObject search(StoreServer.Request req) {
        JsonObject page = req.store().cat("mall_page");
        JsonArray words = new JsonArray();
        for (JsonElement word : page.getAsJsonArray("hot_words")) {
            words.add(obj("id", words.size() + 1, "word", word));
        }
        return ok(obj("hot_words", words, "ad", page.get("search_ad").deepCopy(), "message", "获取成功"));
    }

    /** T7: the goods with its gallery and detail images; the source must be the goods' own. */
    private static JsonObject goodsDetail(StoreServer.Request req) {
        JsonObject g = find(req.store(), req.param("goods_id"));
        if (g == null || g.get("goods_source").getAsInt() != req.intParam("goods_source", -1)) {
            return fail("商品不存在或已下架");
        }
        return ok(obj("goods_info", view(g), "message", "获取成功"));
    }

    /** JD: the member's promotion link for a goods page (with its coupon) or an activity page. */
    private static JsonObject jdConvertLink(StoreServer.Request req) {
        Store.Member m = req.member();
        if (m == null) {
            return fail("请先登录");
        }
        String material = req.param("materialId", "");
        if (material.isEmpty()) {
            return fail("转链失败，链接为空");
        }
        String coupon = req.param("couponUrl", "");
        return ok(obj("short_url", "https://union-click.jd.com/jdc?sub=" + m.id + "&url=" + encode(material)
                + (coupon.isEmpty() ? "" : "&coupon=" + encode(coupon)), "message", "转链成功"));
    }

    /** Pinduoduo: type 1 a goods id, else an activity url, as the member's promotion link. */
    private static JsonObject pddConvertLink(StoreServer.Request req) {
        Store.Member m = req.member();
        if (m == null) {
            return fail("请先登录");
        }
        if (req.intParam("type", 0) == 1) {
            JsonObject g = find(req.store(), req.param("goods_id"));
            if (g == null || g.get("goods_source").getAsInt() != 2) {
                return fail("商品不存在或已下架");
            }
            return ok(obj("short_url", "https://mobile.yangkeduo.com/goods.html?goods_id=" + g.get("goods_id").getAsString()
                    + "&pid=" + m.id, "message", "转链成功"));
        }
        String url = req.param("url", "");
        if (url.isEmpty()) {
            return fail("转链失败，链接为空");
        }
        return ok(obj("short_url", url + (url.contains("?") ? "&" : "?") + "pid=" + m.id, "message", "转链成功"));
    }

    /**
     * Taobao: type 1 goods, 2 activity, converted with the member's Taobao relation id; a member
     * without one (never authorised, or unbound since) gets -2, which asks for the authorisation.
     */
    private static JsonObject tbActivityConversion(StoreServer.Request req) {
        Store.Member m = req.member();
        if (m == null) {
            return fail("请先登录");
        }
        if (m.tbId == null || m.tbId.isEmpty()) {
            return status("-2", obj("message", "请先完成淘宝授权"));
        }
        int type = req.intParam("type", 0);
        if (type == 1) {
            JsonObject g = find(req.store(), req.param("goods_id"));
            if (g == null || g.get("goods_source").getAsInt() != 3) {
                return fail("商品不存在或已下架");
            }
            return ok(obj("short_url", g.get("coupon_url").getAsString() + "&relationId=" + m.tbId, "message", "转链成功"));
        }
        String activity = req.param("activity_id", "");
        if (type != 2 || activity.isEmpty()) {
            return fail("转链失败，活动不存在");
        }
        return ok(obj("short_url", "https://mo.m.taobao.com/union/activity?activityId=" + activity + "&relationId=" + m.tbId,
                "message", "转链成功"));
    }

    /** Taobao: binds the authorisation session to the member and hands back its relation id. */
    private static JsonObject tbRelationRecord(StoreServer.Request req) {
        Store.Member m = req.member();
        if (m == null) {
            return fail("请先登录");
        }
        if (req.param("session", "").isEmpty()) {
            return fail("淘宝授权失败，请重新授权");
        }
        m.tbId = String.valueOf(2000000000L + Long.parseLong(m.id));
        return ok(obj("relation_id", m.tbId, "message", "授权成功"));
    }

    // ---- goods -------------------------------------------------------------------------------

    /** Partner-store goods (source 1-3) that pass the filter, in catalogue order, as list items. */
    private static List<JsonObject> goods(Store store, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.catList("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("goods_source").getAsInt() != 0 && filter.test(g)) {
                list.add(view(g));
            }
        }
        return list;
    }

    private static JsonObject find(Store store, String goodsId) {
        for (JsonElement e : store.catList("goods")) {
            if (e.getAsJsonObject().get("goods_id").getAsString().equals(goodsId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** CommodityBean JSON: the catalogue record plus the prices after coupon and rebate. */
    private static JsonObject view(JsonObject g) {
        JsonObject v = g.deepCopy();
        v.remove("mall_id");
        v.remove("category");
        BigDecimal price = g.get("goods_price").getAsBigDecimal();
        BigDecimal coupon = g.get("goods_coupon").getAsBigDecimal();
        BigDecimal vip = new BigDecimal(g.get("goods_rebate_vip").getAsString());
        BigDecimal normal = new BigDecimal(g.get("goods_rebate_normal").getAsString());
        v.addProperty("goods_realprice_vip", money(price.subtract(coupon).subtract(vip)));
        v.addProperty("goods_realprice_normal", money(price.subtract(coupon).subtract(normal)));
        v.addProperty("goods_realprice_vip_desc", "会员到手价");
        v.addProperty("goods_saveprice_vip", money(coupon.add(vip)));
        v.addProperty("goods_saveprice_normal", money(coupon.add(normal)));
        return v;
    }

    private static JsonArray slice(Store store, List<JsonObject> goods, int page) {
        int size = store.cat("mall_page").get("page_size").getAsInt();
        JsonArray list = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * size; i < goods.size() && list.size() < size; i++) {
            list.add(goods.get(i));
        }
        return list;
    }

    /** HomeBean{goods_list, hasmore}: one page of the list. */
    private static JsonObject page(Store store, List<JsonObject> goods, int page) {
        int size = store.cat("mall_page").get("page_size").getAsInt();
        return ok(obj("goods_list", slice(store, goods, page), "hasmore", Math.max(page, 1) * size < goods.size(),
                "message", "获取成功"));
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
