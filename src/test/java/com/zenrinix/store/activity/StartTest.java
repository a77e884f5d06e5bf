package com.zenrinix.store.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenrinix.store.MainActivity;
import com.zenrinix.store.R;
import com.zenrinix.store.StoreTestBase;
import com.zenrinix.store.utils.SharePersistent;

import org.junit.Test;
import org.robolectric.Robolectric;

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
    }
}
