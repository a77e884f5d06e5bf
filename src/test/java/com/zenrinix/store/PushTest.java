/*
 * Checks push handling end to end: registration that saves a device token, notification taps while
 * the app is open, and a cold start from a notification's payload. consented and laterLaunch put
 * the app in the state of a later launch. tap feeds a notification click, with a messageType key
 * and an optional messageValue, to the push agent. started drains the activities launched since
 * its last call, so each tap's launches can be checked in order. In these tests a known key starts
 * the splash and then its screen, while an unknown key starts only the splash, which goes home.
 */
package com.zenrinix.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.zenrinix.store.activity.InviteBecameMemberActivity;
import com.zenrinix.store.activity.LocalLoginActivity;
import com.zenrinix.store.activity.MfrMessageActivity;
import com.zenrinix.store.activity.MfrMzMessageReceiver;
import com.zenrinix.store.activity.OneYuanSeckillActivity;
import com.zenrinix.store.activity.PrivacyPolicyActivity;
import com.zenrinix.store.activity.PunctualitySeckillActivity;
import com.zenrinix.store.activity.PushResultActivity;
import com.zenrinix.store.activity.SplashActivity;
import com.zenrinix.store.activity.SurprisedSeckillActivity;
import com.zenrinix.store.activity.UnderbuylActivity;
import com.zenrinix.store.activity.WebViewMethodActivity;
import com.zenrinix.store.net.NetConfig;
import com.zenrinix.store.utils.InitializeSdk;
import com.zenrinix.store.utils.SharePersistent;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Push registration, a notification click on an open screen, and a cold start from one. */
public class PushTest extends StoreTestBase {

    /**
     * The phone number that both the SMS login and the open-app test log in with.
     */
    private static final String PHONE = "13600000001";

    /** A launch after the consent: MyApp starts the SDKs, push registration among them. */
    private static void consented() {
        // The consent flag is stored before the SDKs start, the same order a launch after consent
        // sees.
        SharePersistent.getInstance().saveBoolean(MyApp.context, "IS_SHOW_PRIVACY_POLICY", true);
        InitializeSdk.initializeSdk(MyApp.context);
    }

    /** A later launch: MainActivity has run once, so the splash has its stored ad. */
    private static MainActivity laterLaunch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The splash ad is stored once MainActivity has fetched it, and waiting for the preference
        // ensures later splashes find it.
        idleUntil(() -> !pref("SPLASH_AD_BEAN").isEmpty());
        return main;
    }

    /** The push service's side: the user taps the notification of a message with these extras. */
    private static void tap(String key, String value) throws Exception {
        // Same shape as the cold-start body: extra holds messageType and, if given, messageValue;
        // a null value leaves the field out instead of writing null.
        JSONObject extra = new JSONObject().put("messageType", key);
        if (value != null) extra.put("messageValue", value);
        PushAgent.getInstance(MyApp.context).deliverNotificationClick(new UMessage(new JSONObject().put("extra", extra)));
        // Runs the work the click posted to the main looper, so its activity starts are recorded
        // before started reads them.
        ShadowLooper.idleMainLooper();
    }

    /** The activities started since the last call, oldest first. */
    private static List<Intent> started() {
        List<Intent> intents = new ArrayList<>();
        // getNextStartedActivity returns and removes the most recent launch first, so inserting
        // each at index 0 restores launch order: splash then target come back as target, splash
        // and end up as [splash, target]. Calling this and ignoring the result clears older
        // launches.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            intents.add(0, i);
        }
        return intents;
    }

    private static String target(Intent intent) {
        // Only explicit intents have a component; an implicit one would throw a
        // NullPointerException here.
        return intent.getComponent().getClassName();
    }

    /** The device token is saved on registration and sent with the login and the offline check. */
    @Test
    public void deviceTokenIsSavedAndSentWithLoginAndTheOfflineCheck() throws Exception {
        List<Map<String, String>> logins = spy("api/phoneLogin");
        List<Map<String, String>> checks = spy("api/isOffline");
        // first launch: the privacy screen's consent starts the SDKs
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(follow(splash, PrivacyPolicyActivity.class).findViewById(R.id.tv_agree));
        // The token appears once push registration completes after the agreement.
        idleUntil(() -> !pref("UMENG_TOKEN").isEmpty());
        String device = pref("UMENG_TOKEN");

        LocalLoginActivity login = Robolectric.buildActivity(LocalLoginActivity.class,
                new Intent(MyApp.context, LocalLoginActivity.class).putExtra("LOGIN_HOME_TYPE", 0)).setup().get();
        ((EditText) login.findViewById(R.id.et_number)).setText(PHONE);
        click(login.findViewById(R.id.tv_code));
        // The store server generates the SMS code, and the test reads it back from there.
        idleUntil(() -> server.store().smsCode(PHONE) != null);
        ((EditText) login.findViewById(R.id.et_code)).setText(server.store().smsCode(PHONE));
        click(login.findViewById(R.id.img_select));
        click(login.findViewById(R.id.tv_login));
        idleUntil(login::isFinishing);
        // The first phone-login request carries the saved token as umeng_token.
        assertEquals(device, logins.get(0).get("umeng_token"));

        // Opening the home screen runs the offline check once, again carrying the token, with
        // login_system 1.
        Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> checks.size() == 1);
        assertEquals(device, checks.get(0).get("umeng_token"));
        assertEquals("1", checks.get(0).get("login_system"));
    }

    /** A tap while the app is open reaches the open screen, which opens the screen of the message's key. */
    @Test
    public void notificationTapOpensTheScreenOfItsKey() throws Exception {
        consented();
        login(PHONE, 1);
        MainActivity main = laterLaunch();
        // Drops the launches made so far, so the loop sees only those of each tap.
        started();

        // Each row holds a message key, its value or null, and the screen the key should open.
        String[][] routes = {
                {"101", null, OneYuanSeckillActivity.class.getName()},
                {"102", null, SurprisedSeckillActivity.class.getName()},
                {"103", "2025-06-01 10:00:00", PunctualitySeckillActivity.class.getName()},
                {"104", "1", MainActivity.class.getName()},
                {"106", "2025-06-01", UnderbuylActivity.class.getName()},
                {"107", null, MainActivity.class.getName()},
                {"108", null, InviteBecameMemberActivity.class.getName()},
                {"109", null, MainActivity.class.getName()},
                {"110", null, MainActivity.class.getName()},
                {"111", null, WebViewMethodActivity.class.getName()},
        };
        for (String[] route : routes) {
            tap(route[0], route[1]);
            List<Intent> intents = started();
            // the push SDK brings the app forward, then the open screen's receiver routes
            assertEquals(route[0], 2, intents.size());
            assertEquals(SplashActivity.class.getName(), target(intents.get(0)));
            Intent opened = intents.get(1);
            assertEquals(route[0], route[2], target(opened));
            switch (route[0]) {
                case "103":
                    assertEquals(route[1], opened.getStringExtra("PUNCTUALITY_SECKILL_SELECT_INDEX"));
                    break;
                case "104":
                    // Key 104 opens home tab index 2 with the message value as the take-out type:
                    // value 1 gives TAKE_OUT_TYPE 1.
                    assertEquals(2, opened.getIntExtra("HOME_TAB_SELECT_TAG", 0));
                    assertEquals(1, opened.getIntExtra("TAKE_OUT_TYPE", 0));
                    break;
                case "106":
                    assertEquals(route[1], opened.getStringExtra("HOME_SECKILL_TIME"));
                    break;
                case "107":
                    assertTrue(opened.getBooleanExtra("HOME_SECKILL_AREA", false));
                    break;
                case "111":
                    assertEquals(NetConfig.PUSH_KEYS_RED_PACKET_RAIN, opened.getStringExtra("WEBVIEW_URL"));
                    break;
            }
        }
        // The open home screen survives all ten taps.
        assertFalse(main.isFinishing());
    }

    /** A key the app doesn't know opens nothing itself; the splash the SDK brought up goes home. */
    @Test
    public void notificationTapOfAnUnknownKeyGoesHome() throws Exception {
        consented();
        laterLaunch();
        started();
        // Key 199 is not among the routed keys.
        tap("199", "x");
        List<Intent> intents = started();
        assertEquals(1, intents.size());
        // The splash is built from the intent the SDK fired, so its own routing runs.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intents.get(0)).setup().get();
        idleUntil(splash::isFinishing);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), target(home));
        // Going home for an unknown key adds no seckill-area flag.
        assertFalse(home.hasExtra("HOME_SECKILL_AREA"));
    }

    /** A cold start from a notification goes through the splash to the keyed screen; the vendor landing shows the text. */
    @Test
    public void coldStartFromANotificationOpensTheKeyedScreenAfterTheSplash() throws Exception {
        consented();
        // The ad is stored and the home screen then closes, so nothing is open when the
        // notification arrives.
        laterLaunch().finish();
        String body = "{\"extra\":{\"messageType\":\"104\",\"messageValue\":\"2\"},"
                + "\"body\":{\"title\":\"外卖红包\",\"text\":\"今日外卖返利翻倍\"}}";
        // The raw message reaches PushResultActivity as the body extra.
        PushResultActivity push = Robolectric.buildActivity(PushResultActivity.class,
                new Intent(MyApp.context, PushResultActivity.class).putExtra("body", body)).setup().get();
        idleUntil(push::isFinishing);
        SplashActivity splash = follow(push, SplashActivity.class);
        // The splash gets the message key as MESSAGE_PUSH_JUMP_KEYS and routes once it finishes:
        // value 2 gives TAKE_OUT_TYPE 2 on home tab 2.
        assertEquals("104", splash.getIntent().getStringExtra("MESSAGE_PUSH_JUMP_KEYS"));
        idleUntil(splash::isFinishing);
        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), target(opened));
        assertEquals(2, opened.getIntExtra("HOME_TAB_SELECT_TAG", 0));
        assertEquals(2, opened.getIntExtra("TAKE_OUT_TYPE", 0));

        MfrMessageActivity landing = Robolectric.buildActivity(MfrMessageActivity.class,
                new Intent(MyApp.context, MfrMessageActivity.class).putExtra("body", body)).setup().get();
        // The landing page shows the body's title and text.
        idleUntil(() -> texts(landing).contains("外卖红包 | 今日外卖返利翻倍"));
        // an empty message leaves the landing as it is
        PushResultActivity empty = Robolectric.buildActivity(PushResultActivity.class).setup().get();
        settle();
        // Without a body the activity neither routes nor finishes.
        assertFalse(empty.isFinishing());

        ComponentName meizu = new ComponentName(MyApp.context, MfrMzMessageReceiver.class);
        // The test requires this receiver to be declared exported in the manifest, which is read
        // here through the package manager.
        assertTrue(MyApp.context.getPackageManager().getReceiverInfo(meizu, PackageManager.GET_META_DATA).exported);
    }
}
