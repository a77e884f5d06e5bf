// Stand-in for the store backend's gold endpoints (task wall, seven-day sign-in, reminder switch,
// task claims, video doubling, timed browsing, game play time), which can't be had here: each
// member's gold, sign-ins and task progress kept in the Store, the tasks in the catalogue.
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class TaskApi {

    /** goldTime's type → the {task type, sub_type} it times (type 1, the invite page, times none). */
    private static final int[][] BROWSED = {{0, 0}, {0, 0}, {2, 4}, {1, 3}, {1, 5}};

    private TaskApi() {
    }

    static void register(StoreServer s) {
        s.on("api/finishGoldTask", TaskApi::finishGoldTask);
        s.on("api/receiveVideoGold", TaskApi::receiveVideoGold);
        s.on("api/goldIndex", TaskApi::goldIndex);
        s.on("api/goldProd", req -> HomeApi.reminderSwitch(req, "gold_prod", "签到提醒"));
        s.on("api/goldTime", TaskApi::goldTime);
        s.onGet("api/glodGame", TaskApi::gameInfo);
        s.on("api/glodGame", TaskApi::gamePlayed);
    }

    // ---- gold and task progress --------------------------------------------------------------

    /** Adds gold to the balance, to today's earnings and to what the next goldIndex shows as just earned. */
    private static void credit(Store store, Store.Member m, int amount) {
        synchronized (m) {
            m.gold += amount;
            m.map("gold").merge("earned#" + store.today().format(Store.DAY), amount, TaskApi::sum);
            m.map("gold").merge("unseen", amount, TaskApi::sum);
        }
    }

    private static Object sum(Object a, Object b) {
        return (Integer) a + (Integer) b;
    }

    private static int count(Map<String, Object> map, String key) {
        return (Integer) map.getOrDefault(key, 0);
    }

    /** Key of a task's records: one-time tasks (type 1) count for ever, the others per day. */
    private static String key(Store store, JsonObject task) {
        int id = task.get("id").getAsInt();
        return task.get("type").getAsInt() == 1 ? "once#" + id : store.today().format(Store.DAY) + "#" + id;
    }

    private static int done(Store store, Store.Member m, JsonObject task) {
        return task.get("type").getAsInt() == 1 ? count(m.map("task_done"), key(store, task))
                : store.taskDoneToday(m, task.get("id").getAsInt());
    }

    private static void finish(Store store, Store.Member m, JsonObject task) {
        int amount = task.get("amount").getAsInt();
        if (task.get("type").getAsInt() == 1) {
            m.map("task_done").merge(key(store, task), 1, TaskApi::sum);
        } else {
            store.addTaskDone(m, task.get("id").getAsInt());
        }
        m.map("task_gold").merge(key(store, task), amount, TaskApi::sum);
        m.map("task_last").put(String.valueOf(task.get("id").getAsInt()), store.now());
        credit(store, m, amount);
    }

    /** Seconds until a repeatable task may be done again (its time_interval after the last time). */
    private static int cooldown(Store store, Store.Member m, JsonObject task) {
        LocalDateTime last = (LocalDateTime) m.map("task_last").get(String.valueOf(task.get("id").getAsInt()));
        int interval = task.get("time_interval").getAsInt();
        if (last == null || interval <= 0 || done(store, m, task) >= task.get("limit_num").getAsInt()) {
            return 0;
        }
        return (int) Math.max(0, interval - Duration.between(last, store.now()).getSeconds());
    }

    /** The task as TaskBean JSON with this member's progress. */
    private static JsonObject view(Store store, Store.Member m, JsonObject task) {
        JsonObject bean = task.deepCopy();
        bean.remove("bubble");
        bean.remove("browse_seconds");
        int done = done(store, m, task);
        bean.addProperty("finish_num", done);
        bean.addProperty("finish_state", done >= task.get("limit_num").getAsInt() ? 1 : 0);
        bean.addProperty("had_amount", count(m.map("task_gold"), key(store, task)));
        bean.addProperty("time", cooldown(store, m, task));
        return bean;
    }

    /** Credits the browsing started by goldTime once the tasks' browse_seconds have passed. */
    static void settleBrowsing(Store store, Store.Member m) {
        for (Map.Entry<String, Object> started : m.map("browse").entrySet()) {
            int[] kind = BROWSED[Integer.parseInt(started.getKey())];
            List<JsonObject> browsed = new ArrayList<>();
            int seconds = 0;
            for (JsonElement e : store.catList("tasks")) {
                JsonObject task = e.getAsJsonObject();
                if (task.get("type").getAsInt() == kind[0] && task.get("sub_type").getAsInt() == kind[1]) {
                    browsed.add(task);
                    seconds = Math.max(seconds, task.has("browse_seconds") ? task.get("browse_seconds").getAsInt() : 0);
                }
            }
            if (store.now().isBefore(((LocalDateTime) started.getValue()).plusSeconds(seconds))) {
                continue;
            }
            for (JsonObject task : browsed) {
                if (done(store, m, task) < task.get("limit_num").getAsInt()) {
                    finish(store, m, task);
                }
            }
            m.map("browse").remove(started.getKey());
        }
    }

    // ---- seven-day sign-in -------------------------------------------------------------------

    private static JsonObject signInConfig(Store store) {
        return store.cat("task_wall").getAsJsonObject("sign_in");
    }

    private static JsonObject signedOn(Store.Member m, LocalDate day) {
        return (JsonObject) m.map("sign_in").get(day.format(Store.DAY));
    }

    /** Today's place in the row: the day after yesterday's sign-in (the row starts over after the last). */
    private static int signInDay(Store store, Store.Member m) {
        JsonObject today = signedOn(m, store.today());
        if (today != null) {
            return today.get("day").getAsInt();
        }
        JsonObject yesterday = signedOn(m, store.today().minusDays(1));
        int days = signInConfig(store).getAsJsonArray("amounts").size();
        return yesterday == null ? 0 : (yesterday.get("day").getAsInt() + 1) % days;
    }

    private static JsonArray signInList(Store store, Store.Member m) {
        JsonObject config = signInConfig(store);
        JsonArray amounts = config.getAsJsonArray("amounts");
        int today = signInDay(store, m);
        LocalDate first = store.today().minusDays(today);
        JsonArray list = new JsonArray();
        for (int i = 0; i < amounts.size(); i++) {
            JsonObject signed = i <= today ? signedOn(m, first.plusDays(i)) : null;
            int video = signed == null ? 0 : signed.get("video").getAsInt();
            list.add(obj("id", config.get("id"), "type", 2, "sub_type", 9, "title", config.get("title"),
                    "sub_title", "第" + (i + 1) + "天", "amount", amounts.get(i),
                    "today", i == today ? 1 : 0,
                    "finish_state", signed == null ? 0 : 1,
                    "had_amount", signed == null ? 0 : signed.get("amount").getAsInt() * (1 + video),
                    "video_state", video));
        }
        return list;
    }

    // ---- requests ----------------------------------------------------------------------------

    /** T69: CommonBean{gold_index}: totals, bubbles, the sign-in row and the task groups. */
    private static JsonObject goldIndex(StoreServer.Request req) {
        Store store = req.store();
        Store.Member m = req.member();
        if (m == null) {
            return fail("请先登录");
        }
        settleBrowsing(store, m);
        JsonObject index = new JsonObject();
        index.addProperty("now_amount", count(m.map("gold"), "unseen"));
        m.map("gold").remove("unseen");
        index.addProperty("surplus_amount", (double) m.gold);
        index.addProperty("today_amount", String.valueOf(count(m.map("gold"), "earned#" + store.today().format(Store.DAY))));
        index.addProperty("signIn_notification", count(m.map("prefs"), "gold_prod"));
        JsonArray bubbles = new JsonArray();
        for (JsonElement e : store.catList("tasks")) {
            JsonObject task = e.getAsJsonObject();
            if (task.has("bubble") && task.get("bubble").getAsBoolean() && done(store, m, task) < task.get("limit_num").getAsInt() && bubbles.size() < 3) {
                bubbles.add(view(store, m, task));
            }
        }
        // The screen reads a present list's first item, so none is sent as null.
        index.add("bubble_list", bubbles.size() == 0 ? JsonNull.INSTANCE : bubbles);
        index.add("signIn_list", signInList(store, m));
        JsonArray groups = new JsonArray();
        for (JsonElement g : store.cat("task_wall").getAsJsonArray("groups")) {
            JsonObject group = g.getAsJsonObject();
            JsonArray open = new JsonArray();
            JsonArray finished = new JsonArray();
            for (JsonElement id : group.getAsJsonArray("tasks")) {
                JsonObject bean = view(store, m, store.task(id.getAsInt()));
                (bean.get("finish_state").getAsInt() == 1 ? finished : open).add(bean);
            }
            groups.add(obj("type", group.get("type"), "title", group.get("title"), "sub_title", group.get("sub_title"),
                    "list", open, "finish_list", finished));
        }
        index.add("task_list", groups);
        return ok(obj("gold_index", index, "message", "获取成功"));
    }

    /** T71: today's sign-in, or one task done: its gold, within its daily limit and after its interval. */
    private static JsonObject finishGoldTask(StoreServer.Request req) {
        Store store = req.store();
        Store.Member m = req.member();
        if (m == null) {
            return fail("请先登录");
        }
        int id = req.intParam("task_id", -1);
        synchronized (m) {
            if (id == signInConfig(store).get("id").getAsInt()) {
                if (signedOn(m, store.today()) != null) {
                    return fail("今日已签到，明天再来吧");
                }
                int day = signInDay(store, m);
                int amount = signInConfig(store).getAsJsonArray("amounts").get(day).getAsInt();
                m.map("sign_in").put(store.today().format(Store.DAY), obj("day", day, "amount", amount, "video", 0));
                credit(store, m, amount);
                return ok(obj("message", "签到成功，获得" + amount + "金币"));
            }
            JsonObject task = store.task(id);
            if (task == null) {
                return fail("任务不存在");
            }
            if (done(store, m, task) >= task.get("limit_num").getAsInt()) {
                return fail(task.get("type").getAsInt() == 1 ? "该任务已完成" : "今日任务已完成，明天再来吧");
            }
            int wait = cooldown(store, m, task);
            if (wait > 0) {
                return fail("请" + wait + "秒后再来领取");
            }
            finish(store, m, task);
            return ok(obj("message", "恭喜获得" + task.get("amount").getAsInt() + "金币"));
        }
    }

    /** T72: the reward of today's sign-in or of a task just done once more, after a reward video. */
    private static JsonObject receiveVideoGold(StoreServer.Request req) {
        Store store = req.store();
        Store.Member m = req.member();
        if (m == null) {
            return fail("请先登录");
        }
        int id = req.intParam("task_id", -1);
        synchronized (m) {
            int amount;
            if (id == signInConfig(store).get("id").getAsInt()) {
                JsonObject signed = signedOn(m, store.today());
                if (signed == null) {
                    return fail("请先签到");
                }
                if (signed.get("video").getAsInt() == 1) {
                    return fail("今日已翻倍领取");
                }
                signed.addProperty("video", 1);
                amount = signed.get("amount").getAsInt();
            } else {
                JsonObject task = store.task(id);
                if (task == null) {
                    return fail("任务不存在");
                }
                String key = key(store, task);
                if (count(m.map("task_doubled"), key) >= done(store, m, task)) {
                    return fail("请先完成任务");
                }
                m.map("task_doubled").merge(key, 1, TaskApi::sum);
                amount = task.get("amount").getAsInt();
                m.map("task_gold").merge(key, amount, TaskApi::sum);
            }
            credit(store, m, amount);
            return ok(obj("message", "翻倍成功，额外获得" + amount + "金币"));
        }
    }

    /** T73: browsing starts now (type 2 the seckill area, 3 and 4 one-time store visits, 1 the invite page). */
    private static JsonObject goldTime(StoreServer.Request req) {
        Store.Member m = req.memberById();
        if (m == null) {
            return fail("请先登录");
        }
        int type = req.intParam("type", -1);
        if (type < 1 || type >= BROWSED.length) {
            return fail("参数错误");
        }
        synchronized (m) {
            m.map("browse").put(String.valueOf(type), req.store().now());
            settleBrowsing(req.store(), m);
        }
        return ok(obj("message", "开始计时"));
    }

    private static int playedSeconds(Store store, Store.Member m) {
        return count(m.map("game"), store.today().format(Store.DAY));
    }

    /** T74 (GET glodGame): today's minutes played and the gold for reaching each number of minutes. */
    private static JsonObject gameInfo(StoreServer.Request req) {
        Store.Member m = req.member();
        if (m == null) {
            return fail("请先登录");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : req.store().cat("task_wall").getAsJsonArray("game_tiers")) {
            JsonObject tier = e.getAsJsonObject();
            list.add(obj("id", tier.get("id"), "title", tier.get("title"),
                    "sub_title", tier.get("minutes").getAsString(), "amount", tier.get("amount").getAsString()));
        }
        return ok(obj("game_info", obj("time", playedSeconds(req.store(), m) / 60, "list", list), "message", "获取成功"));
    }

    /** T75 (POST glodGame): seconds played in one game; each number of minutes reached today pays once. */
    private static JsonObject gamePlayed(StoreServer.Request req) {
        Store store = req.store();
        Store.Member m = req.member();
        if (m == null) {
            return fail("请先登录");
        }
        int seconds = req.intParam("time", -1);
        if (seconds < 0 || req.intParam("type", -1) != 2 || req.intParam("sub_type", -1) != 10) {
            return fail("参数错误");
        }
        int reward = 0;
        synchronized (m) {
            int before = playedSeconds(store, m);
            m.map("game").put(store.today().format(Store.DAY), before + seconds);
            for (JsonElement e : store.cat("task_wall").getAsJsonArray("game_tiers")) {
                int needed = e.getAsJsonObject().get("minutes").getAsInt() * 60;
                if (before < needed && before + seconds >= needed) {
                    reward += e.getAsJsonObject().get("amount").getAsInt();
                }
            }
            credit(store, m, reward);
        }
        return ok(obj("message", reward > 0 ? "恭喜获得" + reward + "金币" : "已记录游戏时长"));
    }
}
