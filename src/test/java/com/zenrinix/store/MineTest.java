/*
 * Robolectric tests for the Mine tab of MainActivity, the settings screen with its version check
 * and update download, and the pages these open. Member data is written into the test server's
 * store before the UI is built, and each test then waits on the texts shown. Broadcasts sent to
 * MainActivity stand for a VIP payment or a login and make the tab reload from the server.
 * Navigation is checked through the next activity the shadow recorded, with assertOpens also
 * comparing the WEBVIEW_URL extra of web pages. The update tests publish a release record, tap
 * update, wait for the installer intent, then read the progress view and the downloaded file.
 */
package com.zenrinix.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrinix.store.activity.AddressAdministrationActivity;
import com.zenrinix.store.activity.BusinessLicenseActivity;
import com.zenrinix.store.activity.InviteBecameMemberActivity;
import com.zenrinix.store.activity.LocalLoginActivity;
import com.zenrinix.store.activity.MyWalletActivity;
import com.zenrinix.store.activity.OrderActivity;
import com.zenrinix.store.activity.PrivacyManagementActivity;
import com.zenrinix.store.activity.SettingActivity;
import com.zenrinix.store.activity.TestActivity;
import com.zenrinix.store.activity.WebViewActivity;
import com.zenrinix.store.activity.WebViewMethodActivity;
import com.zenrinix.store.net.NetConfig;
import com.zenrinix.store.server.Store;
import com.zenrinix.store.server.StoreServer;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.SharePersistent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Map;

/** The Mine tab, settings with the version check and update, the other pages. */
public class MineTest extends StoreTestBase {

    /**
     * The logged-in member's phone, also one of the texts the tab must show once it has loaded.
     */
    private static final String PHONE = "13800138000";

    /** A VIP member's account on the last tab, and the entries it opens. */
    @Test
    public void mineTabShowsTheMemberAndOpensItsEntries() {
        Store.Member m = login(PHONE, 1);
        // The saving of 12.5 must show formatted with two decimals, as ￥12.50.
        m.saveMoney = 12.5;
        // Three wallet records with different is_valid values; 85.80 + 3.00 = 88.80 and 3.00 are
        // among the figures the tab must show, while 65.80 appears in none of them.
        m.map("wallet_records").put("1", StoreServer.obj("money", "85.80", "is_valid", 2));
        m.map("wallet_records").put("2", StoreServer.obj("money", "3.00", "is_valid", 1));
        m.map("wallet_records").put("3", StoreServer.obj("money", "65.80", "is_valid", 3));
        // Two invitees, of whom only the first is created as a member in the store; that is why
        // one shows as 亲友 and the other as 待激活, each number masked to its first three and last
        // four digits.
        m.invitees.add("13900139000");
        m.invitees.add("13700137000");
        server.store().createMember("13900139000");
        MainActivity main = mineTab();
        idleUntil(() -> texts(main).contains(PHONE));
        String shown = texts(main);
        for (String text : new String[]{"尊敬的VIP会员", "已为您节省￥12.50", "88.80", "3.00", "20.00",
                "139****9000 | 亲友", "137****7000 | 待激活", "去邀请", "开通VIP会员，每笔订单多拿返利"}) {
            assertTrue(text, shown.contains(text));
        }
        // A VIP member is not offered the button to open membership.
        assertEquals(View.GONE, mine(main).findViewById(R.id.tv_dredge_member).getVisibility());
        // "guess you like" (request 5), a page at a time
        RecyclerView goods = mine(main).findViewById(R.id.recycle_view);
        // The guess-you-like list loads four goods a page, so one load-more makes eight.
        idleUntil(() -> goods.getAdapter().getItemCount() == 4);
        assertTrue(texts(main).contains("猜你喜欢"));
        ((SmartRefreshLayout) mine(main).findViewById(R.id.refreshlayout)).autoLoadMore();
        idleUntil(() -> goods.getAdapter().getItemCount() == 8);

        assertOpens(main, R.id.ll_order_control, OrderActivity.class, null);
        assertOpens(main, R.id.ll_wallet_control, MyWalletActivity.class, null);
        assertOpens(main, R.id.ll_address_control, AddressAdministrationActivity.class, null);
        assertOpens(main, R.id.ll_setting, SettingActivity.class, null);
        // Customer service and the saving page open WebViewActivity with the URLs taken from
        // Common and NetConfig.
        assertOpens(main, R.id.ll_service_control, WebViewActivity.class, Common.getCustomerServiceSystem());
        assertOpens(main, R.id.ll_save_money, WebViewActivity.class, NetConfig.SAVE_MONEY_SECRET);
        ((ViewGroup) mine(main).findViewById(R.id.ll_invite_contain)).getChildAt(2).performClick();
        assertEquals(InviteBecameMemberActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the debug screen behind the long press on 设置, only in debug builds
        assertFalse(mine(main).findViewById(R.id.ll_setting).performLongClick());
        // DEBUG is a static flag shared by every test; the finally block sets it back to false
        // even when an assertion fails.
        NetConfig.DEBUG = true;
        try {
            mine(main).findViewById(R.id.ll_setting).performLongClick();
            TestActivity test = follow(main, TestActivity.class);
            // The debug screen starts filled with the current server url; saving writes the typed
            // url into the static NetConfig.BaseUrl.
            assertEquals(server.url(), ((EditText) test.findViewById(R.id.et_base_url)).getText().toString());
            ((EditText) test.findViewById(R.id.et_base_url)).setText("http://127.0.0.1:1");
            click(test, R.id.tv_save);
            assertEquals("http://127.0.0.1:1", NetConfig.BaseUrl);
        } finally {
            NetConfig.DEBUG = false;
        }
    }

    /** Member vs not, and the broadcasts that refresh the tab (a VIP payment, a login). */
    @Test
    public void mineTabFollowsTheRank() {
        // Rank 0 shows the ordinary-user texts with the yearly saving estimate and the button to
        // open membership.
        Store.Member m = login(PHONE, 0);
        MainActivity main = mineTab();
        idleUntil(() -> texts(main).contains("普通用户"));
        assertTrue(texts(main).contains("预计可省：2400元/年"));
        assertOpens(main, R.id.tv_dredge_member, WebViewMethodActivity.class, NetConfig.DREDGE_MEMBER_URL);

        // Changing the rank in the store alone does not change the tab; the PAY_VIP_SUCCEED
        // broadcast makes it reload, hide the membership button and store MEMBER_RANK as 1.
        m.rank = 1;
        main.sendBroadcast(new Intent("PAY_VIP_SUCCEED"));
        idleUntil(() -> texts(main).contains("尊敬的VIP会员"));
        assertEquals(View.GONE, mine(main).findViewById(R.id.tv_dredge_member).getVisibility());
        assertEquals("1", SharePersistent.getInstance().getPerference(main, "MEMBER_RANK"));

        // LOGIN_IN_SUCCEED also reloads the tab; rank 2 shows the attached-member title.
        m.rank = 2;
        main.sendBroadcast(new Intent("LOGIN_IN_SUCCEED"));
        idleUntil(() -> texts(main).contains("尊敬的VIP附属会员"));
    }

    /** Logged out the tab offers the login; a session the server no longer holds sends the member home. */
    @Test
    public void loggedOutMineOffersLoginAndAStaleSessionGoesHome() {
        MainActivity main = mineTab();
        // Logged out, the tab offers the login and masks the figures.
        idleUntil(() -> texts(main).contains("立即登录"));
        assertTrue(texts(main).contains("*** | 累计返利"));
        mine(main).findViewById(R.id.tv_user_tag).performClick();
        // The tap's work may be posted, so the looper is idled and the test then waits until a
        // start was recorded before reading it.
        ShadowLooper.idleMainLooper();
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LocalLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A token the server does not hold; the reload set off by the broadcast fails and
        // MainActivity hides the Mine tab (tag MAIN_TAB_3) and shows the first tab (MAIN_TAB_0).
        SharePersistent.getInstance().savePerference(main, "TOKEN", "dropped-session");
        main.sendBroadcast(new Intent("LOGIN_IN_SUCCEED"));
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("MAIN_TAB_3").isHidden());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("MAIN_TAB_0").isHidden());
    }

    /** The version check finds nothing newer, then an optional update downloads with its progress. */
    @Test
    public void versionCheckOffersTheUpdateAndDownloadsIt() {
        SettingActivity settings = settings();
        click(settings, R.id.ll_version_control);
        // Nothing is published yet, so the check only toasts that the app is up to date.
        idleUntil(() -> "已是最新版本".equals(lastToast()));

        // An optional release; the prompt shows V plus its version code and the content with the
        // escaped \n turned into a line break, together with a cancel button.
        publish(0);
        click(settings, R.id.ll_version_control);
        View prompt = settings.findViewById(R.id.upgrade_widget);
        idleUntil(() -> prompt.getVisibility() == View.VISIBLE);
        assertTrue(texts(prompt).contains("V2 | 修复问题\n提升速度"));
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.tv_cancel).getVisibility());

        // The installer intent carries the package-archive type, and the file on disk has the
        // 200000 bytes the release names as its size.
        Intent install = download(settings);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(200000, downloaded().length());
        View progress = settings.findViewById(R.id.upgrade_progress_widget);
        assertEquals(View.GONE, prompt.getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.VISIBLE, progress.findViewById(R.id.tv_close).getVisibility());
        // For an optional update, back closes the progress view.
        settings.onBackPressed();
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void forcedUpdateCannotBeDismissed() {
        // isforce 1 publishes a forced update, which offers no cancel button.
        publish(1);
        SettingActivity settings = settings();
        click(settings, R.id.ll_version_control);
        View prompt = settings.findViewById(R.id.upgrade_widget);
        idleUntil(() -> prompt.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, prompt.findViewById(R.id.tv_cancel).getVisibility());
        // Back is ignored while the forced prompt is up.
        settings.onBackPressed();
        assertEquals(View.VISIBLE, prompt.getVisibility());

        download(settings);
        View progress = settings.findViewById(R.id.upgrade_progress_widget);
        // A forced download shows no close button, and back neither hides the progress nor
        // finishes the activity.
        assertEquals(View.GONE, progress.findViewById(R.id.tv_close).getVisibility());
        settings.onBackPressed();
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertFalse(settings.isFinishing());

        // a download that fails brings the prompt back to try again
        server.stop();
        settings.findViewById(R.id.tv_update).performClick();
        idleUntil(() -> prompt.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, progress.getVisibility());
    }

    /** Privacy management with its documents, the licence page. */
    @Test
    public void settingsOpenPrivacyDocumentsAndLicence() {
        // Each privacy document and the two settings documents open WebViewActivity with their
        // NetConfig URL.
        SettingActivity settings = settings();
        click(settings, R.id.ll_privacy_management);
        PrivacyManagementActivity privacy = follow(settings, PrivacyManagementActivity.class);
        assertOpens(privacy, R.id.ll_inf_gather_control, WebViewActivity.class, NetConfig.PERSONAL_INFORMATION);
        assertOpens(privacy, R.id.ll_permission_control, WebViewActivity.class, NetConfig.JURISDICTION_LIST);
        assertOpens(privacy, R.id.ll_sdk_control, WebViewActivity.class, NetConfig.COOPERATIVE_PARTNER);
        assertOpens(settings, R.id.ll_service_agreement, WebViewActivity.class, NetConfig.SERVICE_AGREEMENT);
        assertOpens(settings, R.id.ll_privacy_policy, WebViewActivity.class, NetConfig.PRIVACY_POLICY);

        click(settings, R.id.ll_business_license);
        BusinessLicenseActivity licence = follow(settings, BusinessLicenseActivity.class);
        assertTrue(texts(licence).contains("证照信息"));
        View toolbar = (View) licence.findViewById(R.id.tv_toolbar_title).getParent();
        // The licence page's toolbar row must hold an ImageView at index 1 with a drawable set.
        assertNotNull(((ImageView) ((ViewGroup) toolbar.getParent()).getChildAt(1)).getDrawable());
        // logged out, the account actions are not offered
        assertEquals(View.GONE, settings.findViewById(R.id.tv_login_out).getVisibility());
    }

    private MainActivity mineTab() {
        // A new MainActivity on each call, switched to the Mine tab; what it shows depends on what
        // the test put in the store before.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab_mine);
        return main;
    }

    /** The Mine tab's views (HomeFragment uses some of the same ids). */
    private static View mine(MainActivity main) {
        // MAIN_TAB_3 tags the Mine fragment; ids are looked up under its view so that lookups
        // reach the Mine tab's views.
        return main.getSupportFragmentManager().findFragmentByTag("MAIN_TAB_3").getView();
    }

    private static SettingActivity settings() {
        // SettingActivity is built on its own rather than through the Mine tab, so these tests run
        // logged out unless they log in.
        return Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
    }

    /** A release newer than the app (versionCode 1), as the store would publish it. */
    private void publish(int isforce) {
        // Release 2 for app 1; version_code is given as a string and size in bytes, the figure the
        // downloaded file is later compared with.
        server.store().map("releases").put("2", StoreServer.obj("app_id", 1, "version_code", "2", "title", "1.1.0",
                "content", "修复问题\\n提升速度", "isforce", isforce, "size", 200000));
    }

    /** Taps 更新 and waits for the installer UpdateApp opens on the finished file. */
    private static Intent download(SettingActivity settings) {
        Application app = RuntimeEnvironment.getApplication();
        // FileProvider keeps its roots in a static cache; each test has its own files directory
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        settings.findViewById(R.id.tv_update).performClick();
        // The installer is started on the application, so its shadow is watched and not the
        // activity's.
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        View round = settings.findViewById(R.id.round_progress);
        // _current is the round progress view's own field; 100 means the progress reached the end
        // before the installer was opened.
        assertEquals(100, (int) ReflectionHelpers.getField(round, "_current"));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        return install;
    }

    private static File downloaded() {
        // update.apk in the app's external Downloads files directory is where the finished
        // download is expected.
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
    }

    private static void assertOpens(Activity from, int id, Class<? extends Activity> screen, String url) {
        // On MainActivity the view is looked up in the Mine fragment; on other screens in their
        // decor view.
        View root = from instanceof MainActivity ? mine((MainActivity) from) : from.getWindow().getDecorView();
        root.findViewById(id).performClick();
        // Idling runs the work the click posted before the started intent is read.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // A null url skips the extra check, for screens that are not web pages.
        if (url != null) {
            assertEquals(url, intent.getStringExtra("WEBVIEW_URL"));
        }
    }
}
