/*
 * Drives the main screen's take-out tab against each test's own server. openTakeOut builds
 * MainActivity with the tab and page extras, waits until the ViewPager2 shows the wanted page and
 * that page's list holds its three items, and stores controller, main and pager for the helpers.
 * page and items look up fragments through main, so they only work once main is built. The tests
 * tap rule links, channel tabs, activity images and the receive button, then check the intents the
 * app starts, the toasts and the prefs.
 */
package com.zenrinix.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zenrinix.store.activity.LocalLoginActivity;
import com.zenrinix.store.activity.WebViewActivity;
import com.zenrinix.store.net.NetConfig;
import com.zenrinix.store.server.Store;
import com.zenrinix.store.utils.SharePersistent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** The take-out tab with its Meituan and Ele.me pages and the way out to each platform. */
public class TakeOutTest extends StoreTestBase {

    /**
     * Kept so a test can recreate the activity; main is then read again from it, because
     * recreation builds a new instance.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private ViewPager2 pager;

    /** Opens the main screen as push 104 does: tab 2 on the given take-out page (0 Meituan, 1 Ele.me). */
    private View openTakeOut(int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("HOME_TAB_SELECT_TAG", 2);
        intent.putExtra("TAKE_OUT_TYPE", page);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        main = controller.get();
        pager = main.findViewById(R.id.view_page2);
        // Both conditions are needed: the page switch happens at once, but the list fills only
        // when the server's answer is handled on the looper, so an earlier check would see -1 or
        // an empty list.
        idleUntil(() -> pager.getCurrentItem() == page && items(page) == 3);
        return page(page);
    }

    private View page(int index) {
        // FragmentStateAdapter tags each page fragment "f" plus its item id; a page that has not
        // been created yet has no fragment, so this returns null.
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("f" + index);
        return page == null ? null : page.getView();
    }

    private int items(int index) {
        View page = page(index);
        // -1 marks a page that is not built yet, so a wait that compares with 3 keeps looping
        // until the page exists and is filled.
        return page == null ? -1 : ((RecyclerView) page.findViewById(R.id.recycle_view)).getAdapter().getItemCount();
    }

    private static void tapActivity(View page, int position) {
        RecyclerView list = page.findViewById(R.id.recycle_view);
        // The row must already be bound: findViewHolderForAdapterPosition returns null for an
        // unbound position, and the call would then throw here.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.img_activity).performClick();
    }

    /** The next screen the app starts, once its answer has come. */
    private static Intent nextStarted(Activity from) {
        // A one-element array lets the lambda hand back the intent it polled;
        // getNextStartedActivity removes the intent it returns, so a second call would not see it
        // again.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    private void installMeituan() {
        PackageInfo meituan = new PackageInfo();
        meituan.packageName = "com.sankuai.meituan";
        meituan.applicationInfo = new ApplicationInfo();
        meituan.applicationInfo.packageName = meituan.packageName;
        // Registers a package under the channel app's name with Robolectric's package manager, so
        // the app's check for that app finds it installed.
        Shadows.shadowOf(main.getPackageManager()).installPackage(meituan);
    }

    @Test
    public void pushOpensTheEleMePageAndTheChannelTabsSwitchToMeituanAndItsRules() {
        View eleMe = openTakeOut(1);
        assertTrue(texts(eleMe).contains("《饿了么外卖返现规则说明》"));

        // The other channel's tab moves the pager to page 0, which loads its own list.
        eleMe.findViewById(R.id.ll_mt_control).performClick();
        idleUntil(() -> pager.getCurrentItem() == 0 && items(0) == 3);
        View meituan = page(0);
        assertTrue(texts(meituan).contains("《美团外卖返现规则说明》"));

        meituan.findViewById(R.id.tv_rule).performClick();
        // The rule link starts the web view with no server round trip, so the intent is read at
        // once.
        Intent rules = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals(NetConfig.MEITUAN_RULE, rules.getStringExtra("WEBVIEW_URL"));
        settle();

        // the system recreates the screen (a rotation): the restored pages keep their channels
        controller.recreate();
        // After recreate the old reference points at the destroyed instance.
        main = controller.get();
        // Both restored pages must reload to three items, and each must show its own channel's
        // rules text.
        idleUntil(() -> items(0) == 3 && items(1) == 3);
        assertTrue(texts(page(0)).contains("《美团外卖返现规则说明》"));
        assertTrue(texts(page(1)).contains("《饿了么外卖返现规则说明》"));
    }

    @Test
    public void aPageThatFailedToLoadHasNothingToReceive() {
        // Every list request fails, so page 0 ends on its network-error view.
        server.on("api/getWmList", req -> {
            throw new IllegalStateException("down");
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("HOME_TAB_SELECT_TAG", 2);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idleUntil(() -> page(0) != null && page(0).findViewById(R.id.network_error).getVisibility() == View.VISIBLE);
        page(0).findViewById(R.id.tv_receive_packet).performClick();
        settle();
        // With nothing loaded, the receive button must start no screen.
        assertEquals(null, Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aMeituanActivityAsksForTheLoginThenOpensItsConvertedLinkInTheBrowser() {
        View meituan = openTakeOut(0);
        tapActivity(meituan, 0);
        // With no member signed in yet, the first item sends the user to the login screen.
        assertEquals(LocalLoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        Store.Member member = login("13800001701", 0);
        installMeituan();
        tapActivity(meituan, 0);
        Intent browser = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The VIEW intent carries the member id as sid, so the link was converted for this member.
        assertEquals("https://dpurl.cn/mt/33?sid=" + member.id, browser.getDataString());

        meituan.findViewById(R.id.tv_receive_packet).performClick();
        assertTrue(texts(meituan).contains("正在前往美团"));
        // The receive button first shows its going-to text and then opens a second converted link.
        assertEquals("https://dpurl.cn/mt/4?sid=" + member.id, nextStarted(main).getDataString());
    }

    @Test
    public void meituanNeedsItsAppAndEleMeGoesThroughTheTaobaoAuthorisation() {
        Store.Member member = login("13800001702", 0);
        View meituan = openTakeOut(0);
        tapActivity(meituan, 1);
        settle();
        assertEquals("请先安装美团APP", lastToast());
        // The channel app is not installed here, so the second item only toasts and starts
        // nothing.
        assertEquals(null, Shadows.shadowOf(main).getNextStartedActivity());

        // Ele.me: a Taobao binding the server no longer holds is dropped and asked for again
        SharePersistent prefs = SharePersistent.getInstance();
        prefs.savePerference(main, "MEMBER_TB_ID", "2000010001");
        meituan.findViewById(R.id.ll_elm_control).performClick();
        idleUntil(() -> pager.getCurrentItem() == 1 && items(1) == 3);
        View eleMe = page(1);
        eleMe.findViewById(R.id.tv_receive_packet).performClick();
        assertTrue(texts(eleMe).contains("正在前往饿了么"));
        // This is a wait because the local id is cleared only when the server's answer, which
        // holds no binding, is handled.
        idleUntil(() -> prefs.getPerference(main, "MEMBER_TB_ID").isEmpty());

        // bound on both sides: the activity is converted and handed to Taobao
        member.tbId = "2000010001";
        prefs.savePerference(main, "MEMBER_TB_ID", member.tbId);
        tapActivity(eleMe, 2);
        settle();
        // Now the server's member holds the same id, so the local id must survive the third item's
        // tap unchanged.
        assertEquals(member.tbId, prefs.getPerference(main, "MEMBER_TB_ID"));
    }
}
