package com.zenrinix.store;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.internal.DebouncingOnClickListener;

import com.zenrinix.store.net.NetConfig;
import com.zenrinix.store.server.Store;
import com.zenrinix.store.server.StoreServer;
import com.zenrinix.store.utils.PreventShakeUtils;
import com.zenrinix.store.utils.SharePersistent;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Runs each test against its own store server stand-in on 127.0.0.1, with the app (and its WeChat API calls) pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StoreTestBase {

    protected StoreServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife re-enables clicks from a looper post that a test ending right after a click never runs
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // PreventShakeUtils' 1.5 s guard (wall clock) must not carry over from the test before
        Field lastClick = PreventShakeUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        server = new StoreServer().start();
        NetConfig.BaseUrl = server.url();
        NetConfig.WeChatApiUrl = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Lets the main looper run (answers, posted callbacks, 10 ms of its clock a turn) until the condition holds. */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the requests in flight come back. */
    protected static void settle() {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Signs a member in as a finished login would leave the app: the server's session in the prefs. */
    protected Store.Member login(String phone, int rank) {
        Store store = server.store();
        Store.Member member = store.member(phone) != null ? store.member(phone) : store.createMember(phone);
        member.rank = rank;
        String token = store.startSession(member);
        SharePersistent prefs = SharePersistent.getInstance();
        prefs.savePerference(MyApp.context, "TOKEN", token);
        prefs.savePerference(MyApp.context, "MEMBER_ID", member.id);
        prefs.savePerference(MyApp.context, "MEMBER_MOBILE", phone);
        prefs.savePerference(MyApp.context, "MEMBER_RANK", String.valueOf(rank));
        return member;
    }

    /** A tap; the looper then runs what it posted, as between two real taps (ButterKnife re-enables clicks there). */
    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static String pref(String key) {
        return SharePersistent.getInstance().getPerference(MyApp.context, key);
    }

    /** The server's own handler of a POST route. */
    @SuppressWarnings("unchecked")
    protected StoreServer.Handler route(String path) throws Exception {
        Field routes = StoreServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        return ((Map<String, StoreServer.Handler>) routes.get(server)).get("POST " + path);
    }

    /** Records the fields of each request to a POST route, which the server still answers. */
    protected List<Map<String, String>> spy(String path) throws Exception {
        StoreServer.Handler real = route(path);
        List<Map<String, String>> seen = new CopyOnWriteArrayList<>();
        server.on(path, req -> {
            seen.add(new HashMap<>(req.params()));
            return real.handle(req);
        });
        return seen;
    }

    /** Starts the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity started from " + from);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + expected.getName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The texts of the visible TextViews under a view, joined by " | ". */
    protected static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) sb.append(t).append(" | ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), sb);
        }
    }

    /** The text of the latest toast; Common.showToast shows its text in a view of its own. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        String shown = texts(toast.getView());
        return shown.isEmpty() ? "" : shown.substring(0, shown.length() - 3);
    }
}
