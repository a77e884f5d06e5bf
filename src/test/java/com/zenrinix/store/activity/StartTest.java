package com.zenrinix.store.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenrinix.store.MainActivity;
import com.zenrinix.store.R;
import com.zenrinix.store.StoreTestBase;
import com.zenrinix.store.utils.SharePersistent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends StoreTestBase {

    @Test
    public void firstLaunchAsksConsentThenGuideThenHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PrivacyPolicyActivity privacy = follow(splash, PrivacyPolicyActivity.class);
        assertTrue(texts(privacy).contains("同意"));

        privacy.findViewById(R.id.tv_agree).performClick();
        assertTrue(SharePersistent.getInstance().getBoolean(privacy, "IS_SHOW_PRIVACY_POLICY"));
        GuideActivity guide = follow(privacy, GuideActivity.class);
        guide.findViewById(R.id.tv_jump).performClick();
        MainActivity main = follow(guide, MainActivity.class);
        settle();
        // the config request (28) was answered and saved for the screens that read it
        idleUntil(() -> !SharePersistent.getInstance().getPerference(main, "SPLASH_AD_BEAN").isEmpty());
        assertTrue(texts(main).contains("首页"));
        // the SDKs started after consent show nothing of their own
        assertNull(ShadowToast.getLatestToast());

        // a later launch shows the saved splash ad, then goes straight on to MainActivity
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(again::isFinishing);
        follow(again, MainActivity.class);
    }

    @Test
    public void comingBackFromTheBackgroundShowsTheHotSplashToMembers() {
        SharePersistent.getInstance().saveBoolean(RuntimeEnvironment.getApplication(), "IS_SHOW_PRIVACY_POLICY", true);
        login("13800000001", 0);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> SharePersistent.getInstance().getInt(main.get(), "SPLASH_SILENCE_TIME") == 30);
        // back after the silence (set to none, as the wall clock can't be moved here)
        SharePersistent.getInstance().saveInt(main.get(), "SPLASH_SILENCE_TIME", 0);
        main.pause().stop();
        settle();
        main.start().resume();
        settle();
        follow(main.get(), HotSplashActivity.class);
    }
}
