// Stand-in for the store backend's database, which can't be had here: members, sessions, SMS codes
// and per-member records kept in memory, plus the catalogue read from catalogue.json beside this file.
package com.zenrinix.store.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class Store {

    public static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private final JsonObject catalogue;
    private final Map<String, Member> members = new ConcurrentHashMap<>();
    private final Map<String, Member> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, Integer> seckillSold = new ConcurrentHashMap<>();
    private final List<JsonObject> seckillRecords = new ArrayList<>();
    private final AtomicInteger nextMemberId = new AtomicInteger(10001);
    private final SecureRandom random = new SecureRandom();
    public final AtomicInteger downloads = new AtomicInteger();
    /** Store-wide records of later domains, one map per name (see map()). */
    private final Map<String, Map<String, Object>> maps = new ConcurrentHashMap<>();
    private volatile Clock clock = Clock.systemDefaultZone();

    public Store() {
        try (InputStream in = Store.class.getResourceAsStream("/com/zenrinix/store/server/catalogue.json")) {
            if (in == null) {
                throw new IllegalStateException("catalogue.json is not on the class path");
            }
            catalogue = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement record : catalogue.getAsJsonArray("seckill_records")) {
            seckillRecords.add(record.getAsJsonObject());
        }
    }

    // ---- clock -------------------------------------------------------------------------------

    public void setClock(Clock clock) {
        this.clock = clock;
    }

    public LocalDateTime now() {
        return LocalDateTime.now(clock);
    }

    public LocalDate today() {
        return now().toLocalDate();
    }

    public String nowText() {
        return now().format(TIME);
    }

    // ---- catalogue ---------------------------------------------------------------------------

    /** The parsed catalogue; deepCopy() what you hand out or change. */
    public JsonObject catalogue() {
        return catalogue;
    }

    public JsonObject cat(String key) {
        return catalogue.getAsJsonObject(key);
    }

    public JsonArray catList(String key) {
        return catalogue.getAsJsonArray(key);
    }

    public synchronized Map<String, Object> map(String name) {
        return maps.computeIfAbsent(name, k -> new ConcurrentHashMap<>());
    }

    // ---- members, sessions, SMS codes --------------------------------------------------------

    public Member member(String phone) {
        return phone == null ? null : members.get(phone);
    }

    public Member memberById(String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        for (Member m : members.values()) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        return null;
    }

    public Member memberByToken(String token) {
        return token == null || token.isEmpty() ? null : sessions.get(token);
    }

    public List<Member> members() {
        return new ArrayList<>(members.values());
    }

    /** Creates the member, named by its mobile, for a phone seen for the first time; an invited phone becomes rank 2. */
    public synchronized Member createMember(String phone) {
        Member m = new Member();
        m.id = String.valueOf(nextMemberId.getAndIncrement());
        m.mobile = phone;
        m.name = phone;
        m.avatar = catalogue.getAsJsonObject("mine").get("default_avatar").getAsString();
        for (Member inviter : members.values()) {
            if (inviter.rank == 1 && inviter.invitees.contains(phone)) {
                m.rank = 2;
                m.inviterId = inviter.id;
            }
        }
        members.put(phone, m);
        return m;
    }

    public String startSession(Member m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, m);
        return token;
    }

    public void endSession(String token) {
        if (token != null) {
            sessions.remove(token);
        }
    }

    /** Deletes the member and every session it holds. */
    public void removeMember(Member m) {
        members.remove(m.mobile);
        sessions.values().removeIf(s -> s == m);
    }

    public String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        return code;
    }

    /** The last code sent to this phone and not yet used (what the user would read in the SMS). */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** True when the code matches; a matching code is used up. */
    public boolean useSmsCode(String phone, String code) {
        return code != null && smsCodes.remove(phone, code);
    }

    public static String mask(String phone) {
        return phone.length() < 7 ? phone : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** [{invitee_mobile, minviter_state}]: state 1 once the invited phone has logged in. */
    public JsonArray invitees(Member m) {
        JsonArray list = new JsonArray();
        for (String phone : m.invitees) {
            list.add(StoreServer.obj("invitee_mobile", mask(phone), "minviter_state", members.containsKey(phone) ? 1 : 0));
        }
        return list;
    }

    public int canInvite(Member m) {
        return m.rank == 1 ? cat("invite").get("can_invite").getAsInt() : 0;
    }

    // ---- seckill -----------------------------------------------------------------------------

    public List<JsonObject> seckillItems(int type) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : cat("seckill").getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("type").getAsInt() == type) {
                items.add(e.getAsJsonObject());
            }
        }
        return items;
    }

    public JsonObject seckillItem(int id) {
        for (JsonElement e : cat("seckill").getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The item's sale day: today plus its "day" offset in the catalogue. */
    public LocalDate seckillDate(JsonObject item) {
        return today().plusDays(item.get("day").getAsInt());
    }

    public LocalDateTime seckillStart(JsonObject item) {
        return seckillDate(item).atTime(LocalTime.parse(item.get("start_time").getAsString()));
    }

    private static String key(int id, String period) {
        return id + "@" + period;
    }

    public boolean isSubscribed(Member m, int id, String period) {
        return m != null && m.map("appoint").containsKey(key(id, period));
    }

    /** Records a subscription; false when the member already had it. */
    public boolean subscribe(Member m, int id, String period) {
        return m.map("appoint").putIfAbsent(key(id, period), nowText()) == null;
    }

    public int subscribeCount(JsonObject item) {
        String k = key(item.get("id").getAsInt(), seckillDate(item).format(DAY));
        int count = item.get("subscribe_base").getAsInt();
        for (Member m : members.values()) {
            if (m.map("appoint").containsKey(k)) {
                count++;
            }
        }
        return count;
    }

    public int sold(int id, String period) {
        return seckillSold.getOrDefault(key(id, period), 0);
    }

    public void addSold(int id, String period, int count) {
        seckillSold.merge(key(id, period), count, Integer::sum);
    }

    /** 0 subscribe, 1 on sale, 2 sold out/over, 3 subscribed, 4 starting within 10 minutes. */
    public int seckillState(Member m, JsonObject item) {
        int id = item.get("id").getAsInt();
        String period = seckillDate(item).format(DAY);
        LocalDateTime start = seckillStart(item);
        LocalDateTime now = now();
        if (now.isBefore(start)) {
            if (isSubscribed(m, id, period)) {
                return 3;
            }
            return now.plusMinutes(10).isBefore(start) ? 0 : 4;
        }
        boolean soldOut = sold(id, period) >= item.get("seckill_num").getAsInt();
        boolean over = !now.toLocalDate().isBefore(start.toLocalDate().plusDays(1));
        return soldOut || over ? 2 : 1;
    }

    /** The item as SeckillCommodityBean JSON, with dates, counts and state for this member. */
    public JsonObject seckillView(Member m, JsonObject item) {
        JsonObject view = item.deepCopy();
        LocalDate date = seckillDate(item);
        view.remove("day");
        view.remove("subscribe_base");
        view.addProperty("seckill_date", date.format(DAY));
        view.addProperty("seckill_week", WEEK[date.getDayOfWeek().getValue() - 1]);
        view.addProperty("seckill_period", date.format(DateTimeFormatter.ofPattern("MM月dd日")) + " " + item.get("start_time").getAsString().substring(0, 5) + "场");
        view.addProperty("subscribe_num", subscribeCount(item));
        view.addProperty("seckill_state", seckillState(m, item));
        return view;
    }

    /** Winner records, newest first: [{goods_image, content}] as SeckillRecordBean. */
    public synchronized JsonArray seckillRecords() {
        JsonArray list = new JsonArray();
        for (int i = seckillRecords.size() - 1; i >= 0; i--) {
            list.add(seckillRecords.get(i).deepCopy());
        }
        return list;
    }

    public synchronized void addSeckillRecord(Member m, JsonObject item) {
        seckillRecords.add(StoreServer.obj("goods_image", item.getAsJsonArray("goods_image").get(0),
                "content", "恭喜" + mask(m.mobile) + "抢到" + item.get("goods_name").getAsString()));
    }

    // ---- gold tasks --------------------------------------------------------------------------

    public JsonObject task(int id) {
        for (JsonElement e : catList("tasks")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** How often the member finished this task today (kept in map "task_done", key "date#id"). */
    public int taskDoneToday(Member m, int taskId) {
        return m == null ? 0 : (Integer) m.map("task_done").getOrDefault(today().format(DAY) + "#" + taskId, 0);
    }

    public void addTaskDone(Member m, int taskId) {
        m.map("task_done").merge(today().format(DAY) + "#" + taskId, 1, (a, b) -> (Integer) a + (Integer) b);
    }

    /** A member; money fields are yuan. Later domains keep their records in map(name). */
    public static class Member {
        public String id;
        public String name;
        public String mobile;
        public String avatar;
        public int rank;
        public int state = 1;
        public String tbId = "";
        public double saveMoney;
        public int gold;
        public String inviterId;
        public final List<String> invitees = new ArrayList<>();
        private final Map<String, Map<String, Object>> maps = new ConcurrentHashMap<>();

        public synchronized Map<String, Object> map(String name) {
            return maps.computeIfAbsent(name, k -> new ConcurrentHashMap<>());
        }
    }

    public static String money(double yuan) {
        return String.format("%.2f", yuan);
    }
}
