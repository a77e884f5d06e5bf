/*
 * Exercises the app's H5 screens under Robolectric. Each test opens a web screen with a URL extra
 * and then plays the page's part by calling the activity's "android" JavaScript bridge through
 * reflection. The app's answers are read from the scripts it evaluates back into the page, from
 * toasts and views, and from the test server's store. ScriptLog, installed for the whole class
 * through @Config, keeps every evaluated script so that their order and counts can be checked.
 * WeChat's replies are simulated by opening its entry activities and calling onResp, with
 * WeChatApi.authorize minting the codes the test server trades for an openid.
 */
package com.zenrinix.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenrinix.store.activity.CommodityDetailActivity;
import com.zenrinix.store.activity.InviteBecameMemberActivity;
import com.zenrinix.store.activity.LocalLoginActivity;
import com.zenrinix.store.activity.WebViewActivity;
import com.zenrinix.store.activity.WebViewMethodActivity;
import com.zenrinix.store.bean.CommodityBean;
import com.zenrinix.store.net.NetConfig;
import com.zenrinix.store.net.NetManager;
import com.zenrinix.store.sdk.TripartiteStoreHelper;
import com.zenrinix.store.server.Store;
import com.zenrinix.store.server.WeChatApi;
import com.zenrinix.store.utils.SharePersistent;
import com.zenrinix.store.widget.WebViewEx;
import com.zenrinix.store.wxapi.WXEntryActivity;
import com.zenrinix.store.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.Map;

/** The H5 pages and their bridges, membership, invites and the WeChat bind. */
@Config(shadows = WebViewTest.ScriptLog.class)
public class WebViewTest extends StoreTestBase {

    private static final String PHONE = "13700000001";

    /** The system WebView keeps only the last script run in it; this keeps them all. */
    @Implements(WebView.class)
    public static class ScriptLog extends ShadowWebView {
        /**
         * There is one list per shadowed WebView, so scripts() only sees what was run in the given
         * activity's page.
         */
        final List<String> scripts = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            // The script is recorded before delegating, so the parent shadow still tracks it for
            // getLastEvaluatedJavascript.
            scripts.add(script);
            super.evaluateJavascript(script, callback);
        }
    }

    /** The system WebView the X5 WebView wraps (no X5 core here). */
    private static WebView page(Activity activity) {
        // With no X5 core present, the wrapper's getView() yields a system WebView, and that is
        // the view the shadows attach to.
        return (WebView) ((WebViewEx) activity.findViewById(R.id.webview_ex)).getWebView().getView();
    }

    private static List<String> scripts(Activity activity) {
        return ((ScriptLog) Shadow.extract(page(activity))).scripts;
    }

    /** Calls the bridge the activity added as "android", as the page's script would. */
    private static void js(Activity activity, String name, Object... args) throws Exception {
        Object bridge = shadowOf(page(activity)).getJavascriptInterface("android");
        // Methods are matched by name only: getDeclaredMethods lists just the bridge class's own
        // methods, and with overloads the first one found is called, so args must fit its
        // parameters (an int such as 1 is boxed and unboxed).
        for (Method method : bridge.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                // The call runs on the caller's thread, which is the test's main thread unless the
                // caller wraps it, as the notification check does.
                method.invoke(bridge, args);
                return;
            }
        }
        throw new AssertionError("no bridge method " + name);
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass changes the passed intent in place, and setup() takes the activity through
        // create, start and resume so its views and first page load exist before the test touches
        // them.
        return Robolectric.buildActivity(type, intent.setClass(MyApp.context, type)).setup().get();
    }

    /** The VIP page as the Mine tab and the goods detail open it. */
    private static WebViewMethodActivity vipPage() {
        return open(WebViewMethodActivity.class, new Intent().putExtra("WEBVIEW_URL", NetConfig.DREDGE_MEMBER_URL));
    }

    /** WeChat's answer to the app's login request: the user agreed (code) or not (null). */
    private static WXEntryActivity weChatAuthAnswer(String code) {
        WXEntryActivity entry = open(WXEntryActivity.class, new Intent());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = code == null ? BaseResp.ErrCode.ERR_AUTH_DENIED : BaseResp.ErrCode.ERR_OK;
        // The activity gets the reply through onResp directly, the same entry point the WeChat
        // SDK's handler uses.
        entry.onResp(resp);
        return entry;
    }

    private static WXEntryActivity weChatShareAnswer(int errCode) {
        WXEntryActivity entry = open(WXEntryActivity.class, new Intent());
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // Only the error code is set; whether it counts as a task result depends on what the page
        // asked to share.
        resp.errCode = errCode;
        entry.onResp(resp);
        return entry;
    }

    /** The "read the money-saving handbook" task page: URL, title, file choosing and its bridge. */
    @Test
    public void taskPageShowsItsTitleHandsFilesOnAndItsBridgeFinishesTheTask() throws Exception {
        Store.Member m = login(PHONE, 0);
        // as the task wall (and the home bubbles) open task 12
        WebViewActivity web = open(WebViewActivity.class, new Intent()
                .putExtra("WEBVIEW_URL", NetConfig.SAVE_MONEY_SECRET).putExtra("WEBVIEW_TAG", "12"));
        WebView page = page(web);
        // The task tag "12" doesn't alter the address; the page loads exactly the URL extra.
        assertEquals(NetConfig.SAVE_MONEY_SECRET, shadowOf(page).getLastLoadedUrl());
        // The chrome client copies the title the page reports into the toolbar.
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "省钱秘籍");
        assertEquals("省钱秘籍", text(web.getWindow().getDecorView(), R.id.tv_toolbar_title));

        // A one-slot array lets the lambda store the chosen URIs even though it may only capture
        // effectively final locals.
        Uri[][] chosen = new Uri[1][];
        ValueCallback<Uri[]> callback = uris -> chosen[0] = uris;
        assertTrue(shadowOf(page).getWebChromeClient().onShowFileChooser(page, callback, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        }));
        // The chooser is started for a result and wraps the real picking intent in EXTRA_INTENT,
        // whose type comes from the page's accepted types.
        Intent chooser = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // Feeding the result back hands the single data URI to the page's callback as a
        // one-element array.
        shadowOf(web).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        assertEquals("content://media/1", chosen[0][0].toString());

        js(web, "finishTask");
        // The first finishTask earns 20 gold on the server; the repeat gets the already-done toast
        // and the balance stays at 20.
        idleUntil(() -> "恭喜获得20金币".equals(lastToast()));
        assertEquals(20, m.gold);
        js(web, "finishTask");
        idleUntil(() -> "该任务已完成".equals(lastToast()));
        assertEquals(20, m.gold);

        js(web, "openStore", 1);
        // openStore with 1 tries to open the store's app, which isn't installed under Robolectric,
        // hence the install toast.
        idleUntil(() -> "请安装京东APP".equals(lastToast()));
        js(web, "openTaskWall");
        // openTaskWall closes this screen rather than starting another.
        assertTrue(web.isFinishing());
    }

    /** The VIP page's bridge: pay sheet (39, 16; unpaid), retention popup, share and task bridges, paid VIP. */
    @Test
    public void vipPageBridgeBuysTheVipAndAnnouncesThePayment() throws Exception {
        Store.Member m = login(PHONE, 0);
        // the red-packet rain page (push 111) opens the VIP purchase page through its bridge
        WebViewMethodActivity rain = open(WebViewMethodActivity.class, new Intent().putExtra("WEBVIEW_URL", NetConfig.PUSH_KEYS_RED_PACKET_RAIN));
        assertEquals(NetConfig.PUSH_KEYS_RED_PACKET_RAIN, shadowOf(page(rain)).getLastLoadedUrl());
        js(rain, "isOpenNotification");
        // Notifications start enabled in Robolectric, so the bridge answers the page at once with
        // finishOpenNotification(true).
        assertEquals("javascript:finishOpenNotification(true)", shadowOf(page(rain)).getLastEvaluatedJavascript());
        shadowOf(rain.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        // the page's calls come on WebView's own thread
        FutureTask<Void> call = new FutureTask<>(() -> {
            js(rain, "isOpenNotification");
            return null;
        });
        // A real page calls the bridge from WebView's own thread; calling it from a worker thread
        // shows that the dialog only appears once settle() has run the main looper's posted work.
        new Thread(call).start();
        // get() waits for the call and rethrows whatever it threw, so an exception inside the
        // bridge fails the test.
        call.get();
        settle();
        // With notifications off, the answer is a dialog asking the user to turn them on, not a
        // script.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您还没有打开通知提醒"));
        // The share request is the page's JSON; its URL points at the test server.
        js(rain, "shareWeChat", "{\"url\":\"" + server.url() + "/h5/redPacket/index.html\",\"title\":\"红包雨\"}");
        assertTrue(shown(rain, R.id.share_widget));
        // back closes the share sheet and keeps the page
        rain.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(shown(rain, R.id.share_widget));
        assertFalse(rain.isFinishing());
        js(rain, "dredgeMember");
        Intent next = shadowOf(rain).getNextStartedActivity();
        // dredgeMember starts another web screen flagged as the VIP page, which is built here from
        // the exact intent that was started.
        assertTrue(next.getBooleanExtra("WEBVIEW_VIP_TAG", false));
        WebViewMethodActivity vip = Robolectric.buildActivity(WebViewMethodActivity.class, next).setup().get();
        assertEquals(NetConfig.DREDGE_MEMBER_URL, shadowOf(page(vip)).getLastLoadedUrl());
        // backHome finishes the page that called it.
        js(rain, "backHome");
        assertTrue(rain.isFinishing());

        js(vip, "showDredgeMemberPay");
        View sheet = vip.findViewById(R.id.dredge_member_pay);
        // The pay sheet fills asynchronously, and waiting for the market price means its prices
        // and channels are in place.
        idleUntil(() -> text(sheet, R.id.tv_market_price).equals("(市场价￥199.00)"));
        ViewGroup channels = sheet.findViewById(R.id.ll_pay_channel);
        assertEquals("微信支付", text(channels.getChildAt(1), R.id.tv_pay_channel));
        // Channel rows are the children of ll_pay_channel; the one at index 1 is WeChat Pay.
        click(channels.getChildAt(1).findViewById(R.id.ll_pay_channel));
        click(sheet.findViewById(R.id.tv_pay));
        // Paying creates the VIP payment on the server before the app finds WeChat missing, so the
        // record can be read back even though the pay step stopped there.
        idleUntil(() -> "请先安装微信APP".equals(lastToast()));
        JsonObject payment = null;
        // Scans every stored payment and keeps the last one whose kind is vip.
        for (Object o : server.store().map("payments").values()) {
            if ("vip".equals(((JsonObject) o).get("kind").getAsString())) payment = (JsonObject) o;
        }
        assertEquals("wxpay", payment.get("payment_code").getAsString());

        // leaving the page offers the retention popup, whose button asks for the pay sheet again
        js(vip, "memberBack");
        // memberBack shows the retention popup over the page instead of leaving it.
        assertTrue(shown(vip, R.id.back_dredge_member));
        click(sheet.findViewById(R.id.img_close));
        // With the sheet closed, the popup's button hides the popup and brings the pay sheet back.
        click(vip.findViewById(R.id.back_dredge_member).findViewById(R.id.tv_dredge_member));
        assertFalse(shown(vip, R.id.back_dredge_member));
        idleUntil(() -> shown(vip, R.id.dredge_member_pay));

        // WeChat Pay reports the payment (test side: the server's record is marked paid too)
        payment.addProperty("state", "paid");
        PayResp paid = new PayResp();
        paid.errCode = 0;
        WXPayEntryActivity payEntry = open(WXPayEntryActivity.class, new Intent());
        // errCode 0 is success: the pay entry finishes at once, and the VIP page swaps its pay
        // sheet for the success view.
        payEntry.onResp(paid);
        assertTrue(payEntry.isFinishing());
        idleUntil(() -> shown(vip, R.id.dredge_member_succeed));
        assertFalse(shown(vip, R.id.dredge_member_pay));
        // Success stores MEMBER_RANK 1 locally and passes the member id to the page through
        // getMemberId.
        assertEquals("1", SharePersistent.getInstance().getPerference(vip, "MEMBER_RANK"));
        assertTrue(scripts(vip).contains("javascript:getMemberId('" + m.id + "')"));
        click(vip.findViewById(R.id.img_use_equities));
        assertTrue(vip.isFinishing());

        // a link into the app (zenrinix://webview?url=) opens the app's own page, not another site's; one without data closes
        String goldPage = NetConfig.BaseUrl + "/h5/gold/index.html";
        // The target address is percent-encoded so that its colon and slashes survive inside the
        // deep link's url parameter.
        String gold = URLEncoder.encode(goldPage, StandardCharsets.UTF_8);
        WebViewMethodActivity linked = open(WebViewMethodActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("zenrinix://webview?url=" + gold)));
        // A target under NetConfig.BaseUrl is loaded as given.
        assertEquals(goldPage, shadowOf(page(linked)).getLastLoadedUrl());
        String other = URLEncoder.encode("https://other.example/h5/gold/index.html", StandardCharsets.UTF_8);
        WebViewMethodActivity elsewhere = open(WebViewMethodActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("zenrinix://webview?url=" + other)));
        // A target on another host loads nothing at all.
        assertNull(shadowOf(page(elsewhere)).getLastLoadedUrl());
        js(linked, "useRights");
        assertTrue(linked.isFinishing());
        // ACTION_VIEW with no data carries no URL, so the screen finishes as soon as it starts.
        assertTrue(open(WebViewMethodActivity.class, new Intent(Intent.ACTION_VIEW)).isFinishing());
    }

    /** The invite page from the task code 118 (with the gold-task timing), its invitees and share. */
    @Test
    public void invitePageListsTheInviteesAndTimesTheTaskItWasOpenedFrom() throws Exception {
        Store.Member m = login(PHONE, 1);
        // There are two invitees, but only one of them exists as a member on the server; the
        // screen still lists both and leaves one of three slots free.
        m.invitees.add("13900000011");
        m.invitees.add("13900000012");
        server.store().createMember("13900000011");
        // timed gathers the parameters of each api/goldTime request as a map, read below by key.
        List<Map<String, String>> timed = spy("api/goldTime");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Task code 118 goes through the store helper to the invite screen, which then reports the
        // task's timing.
        TripartiteStoreHelper.getTripartiteStoreHelper().openStop(main, 0, "118");
        InviteBecameMemberActivity invite = follow(main, InviteBecameMemberActivity.class);
        idleUntil(() -> texts(invite).contains("您还可以邀请1位亲友成为附属会员"));
        String shown = texts(invite);
        assertTrue(shown.contains("邀请亲友成为附属会员 | 附属会员与您共享VIP省钱特权"));
        // Invitees appear with the middle four digits of their numbers starred, followed by the
        // free slot's invite entry.
        assertTrue(shown.contains("139****0011 | 亲友 | 尾号 | 139****0012 | 亲友 | + | 去邀请"));
        ViewGroup slots = invite.findViewById(R.id.ll_invite_control);
        // Three slots: the two invitees and the one still free.
        assertEquals(3, slots.getChildCount());
        idleUntil(() -> timed.size() == 1);
        // The timing report carries type 1 and the current member's id.
        assertEquals("1", timed.get(0).get("type"));
        assertEquals(m.id, timed.get(0).get("member_id"));

        // the share goes to WeChat (not installed here); the last slot shares the same link
        click(invite.findViewById(R.id.img_invite_button));
        click(slots.getChildAt(2));
        click(invite.findViewById(R.id.tv_rule));
        // The rule link opens a web screen on the invite rules URL.
        assertEquals(NetConfig.INVITE_BECAME_MEMBER, shadowOf(invite).getNextStartedActivity().getStringExtra("WEBVIEW_URL"));

        // opened from the Mine tab (no task): no timing; a member who isn't VIP can't invite
        m.rank = 0;
        InviteBecameMemberActivity plain = open(InviteBecameMemberActivity.class, new Intent());
        idleUntil(() -> texts(plain).contains("开通VIP会员后可邀请3位亲友成为附属会员"));
        // settle() lets any request the plain screen sends run before counting, so a late timing
        // report would still be counted.
        settle();
        // Still one report: opened without a task code, the screen sends no timing.
        assertEquals(1, timed.size());
    }

    /** BindWechat, WeChat's code traded for the openid (63) and bound (64); the share result. */
    @Test
    public void bindWechatTradesWeChatsCodeForTheOpenidAndBindsIt() throws Exception {
        Store.Member m = login(PHONE, 1);
        WebViewMethodActivity page = vipPage();
        js(page, "bindWechat"); // the login request goes to the WeChat app, which answers:
        // authorize registers the openid with the test WeChat server and returns the code WeChat
        // would hand the app.
        WXEntryActivity entry = weChatAuthAnswer(WeChatApi.authorize(server.store(), "wx-open-1"));
        idleUntil(entry::isFinishing);
        assertEquals("绑定成功", lastToast());
        // The code is traded for the openid, which lands in the member's wechat map, and the page
        // is then told through bindWechatSucceed.
        assertEquals("wx-open-1", m.map("wechat").get("openid"));
        idleUntil(() -> scripts(page).contains("javascript:bindWechatSucceed()"));

        // a share the page asked for as a task: WeChat's OK reaches it as SHARE_WECHAT_SUCCEED
        js(page, "makeTask", "{\"url\":\"" + server.url() + "/h5/share/index.html\",\"jump_type\":3}");
        // A share asked for through makeTask with jump_type 3 opens the share sheet like a plain
        // share.
        assertTrue(shown(page, R.id.share_widget));
        // WeChat's OK brings the success toast, finishes the entry screen, tells the page
        // finishTask(3) and closes the sheet.
        WXEntryActivity shared = weChatShareAnswer(BaseResp.ErrCode.ERR_OK);
        assertEquals("分享成功", lastToast());
        assertTrue(shared.isFinishing());
        idleUntil(() -> scripts(page).contains("javascript:finishTask(3)"));
        assertFalse(shown(page, R.id.share_widget));
        // a share the page asked for as a plain share isn't a task
        js(page, "shareWeChat", "{\"jump_type\":3}");
        weChatShareAnswer(BaseResp.ErrCode.ERR_OK);
        idleUntil(() -> !shown(page, R.id.share_widget));
        // A plain share also closes the sheet on OK but adds no second finishTask(3).
        assertEquals(1, scripts(page).stream().filter("javascript:finishTask(3)"::equals).count());
        js(page, "shareWeChat", "{\"jump_type\":3}");
        weChatShareAnswer(BaseResp.ErrCode.ERR_USER_CANCEL);
        // A cancelled share only toasts, and the sheet stays up.
        assertEquals("取消分享", lastToast());
        settle();
        assertTrue(shown(page, R.id.share_widget));
    }

    /** The member gate of a goods detail: buy directly goes to the store, or become a member. */
    @Test
    public void memberGateBuysDirectlyAtTheStoreOrOpensTheVipPage() {
        login(PHONE, 0);
        // blockingFirst waits for the first search response, and the list's first goods feeds the
        // detail screen.
        CommodityBean goods = NetManager.getNetManager().getNetService().requestSearchList(1, "京东京造", 0)
                .blockingFirst().getData().getGoods_list().get(0);
        CommodityDetailActivity detail = open(CommodityDetailActivity.class, new Intent()
                .putExtra("COMMODITY_BEAN", goods).putExtra("COMMODITY_TYPE", 0));
        // A member of rank 0 trying to buy gets the member-only widget, with its amount shown in
        // tv_money.
        click(detail.findViewById(R.id.ll_promptly_buy_control));
        assertTrue(shown(detail, R.id.member_only_widget));
        assertEquals("7.74", text(detail.getWindow().getDecorView(), R.id.tv_money));
        // Giving up goes on to the store's app, which is missing here, so the install toast
        // follows.
        click(detail.findViewById(R.id.tv_give_up));
        assertFalse(shown(detail, R.id.member_only_widget));
        idleUntil(() -> "请安装京东APP".equals(lastToast()));

        click(detail.findViewById(R.id.ll_promptly_buy_control));
        // The widget's buy-member button starts the VIP page.
        click(detail.findViewById(R.id.img_buy_member));
        assertEquals(NetConfig.DREDGE_MEMBER_URL, shadowOf(detail).getNextStartedActivity().getStringExtra("WEBVIEW_URL"));
    }

    /** Logged out: the pages' requests are refused until the login, which hands the token to the page. */
    @Test
    public void loggedOutPagesAskForTheLoginAndGetTheTokenAfterIt() throws Exception {
        WebViewActivity task = open(WebViewActivity.class, new Intent()
                .putExtra("WEBVIEW_URL", NetConfig.SAVE_MONEY_SECRET).putExtra("WEBVIEW_TAG", "12"));
        // No login has happened in this test, so each request that needs a member is refused with
        // the login toast.
        js(task, "finishTask");
        idleUntil(() -> "请先登录".equals(lastToast()));

        WebViewMethodActivity page = vipPage();
        // Clearing the toasts makes the next wait see a new login toast rather than the identical
        // one from the step before.
        ShadowToast.reset();
        js(page, "showDredgeMemberPay");
        idleUntil(() -> "请先登录".equals(lastToast()));
        assertFalse(shown(page, R.id.dredge_member_pay));
        js(page, "bindWechat");
        ShadowToast.reset();
        WXEntryActivity entry = weChatAuthAnswer(WeChatApi.authorize(server.store(), "wx-open-2"));
        idleUntil(() -> "请先登录".equals(lastToast()));
        // The entry screen stays open and nothing is bound on the server.
        assertFalse(entry.isFinishing());
        assertTrue(server.store().map("wechat_bound").isEmpty());
        ShadowToast.reset();
        open(InviteBecameMemberActivity.class, new Intent());
        idleUntil(() -> "请先登录".equals(lastToast()));

        js(page, "openLogin");
        // openLogin starts the login screen from a bridge call, so the wait lets that start be
        // recorded first.
        idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        LocalLoginActivity login = follow(page, LocalLoginActivity.class);
        ((EditText) login.findViewById(R.id.et_number)).setText(PHONE);
        click(login.findViewById(R.id.tv_code));
        // The SMS code is read back from the store once the code request has reached it.
        idleUntil(() -> server.store().smsCode(PHONE) != null);
        ((EditText) login.findViewById(R.id.et_code)).setText(server.store().smsCode(PHONE));
        click(login.findViewById(R.id.img_select));
        click(login.findViewById(R.id.tv_login));
        idleUntil(login::isFinishing);
        String token = SharePersistent.getInstance().getPerference(page, "TOKEN");
        String id = server.store().member(PHONE).id;
        // After login the page receives the member id, and index 0 shows that getToken was the
        // very first script the page got.
        idleUntil(() -> scripts(page).contains("javascript:getMemberId('" + id + "')"));
        assertEquals("javascript:getToken('" + token + "')", scripts(page).get(0));
    }

    /** WeChat's refusals: a denied login, a code it doesn't know or gave out before, a WeChat bound elsewhere. */
    @Test
    public void weChatErrorAnswersBindNothing() {
        Store.Member m = login(PHONE, 1);
        // A denied login only toasts, and the entry screen stays open.
        WXEntryActivity denied = weChatAuthAnswer(null);
        assertEquals("授权失败", lastToast());
        assertFalse(denied.isFinishing());

        String code = WeChatApi.authorize(server.store(), "wx-open-3");
        // The method reference evaluates weChatAuthAnswer once, so the wait polls that single
        // entry, which finishes after a successful bind.
        idleUntil(weChatAuthAnswer(code)::isFinishing);
        // Reusing the same code yields no openid, so the app shows its retry toast and stays open.
        WXEntryActivity again = weChatAuthAnswer(code); // WeChat: "code been used", no openid
        idleUntil(() -> "微信授权失败，请重试".equals(lastToast()));
        assertFalse(again.isFinishing());
        ShadowToast.reset();
        // A code WeChat never issued gets the same retry toast.
        weChatAuthAnswer("not-from-wechat");
        idleUntil(() -> "微信授权失败，请重试".equals(lastToast()));

        // Logging in as a second member makes them the current one, and the openid already bound
        // to the first member is refused.
        login("13700000002", 1);
        WXEntryActivity other = weChatAuthAnswer(WeChatApi.authorize(server.store(), "wx-open-3"));
        idleUntil(() -> "该微信已绑定其他账号".equals(lastToast()));
        assertFalse(other.isFinishing());
        assertEquals("wx-open-3", m.map("wechat").get("openid"));
        // Neither binding moves: the first member keeps the openid and the second has none.
        assertNull(server.store().member("13700000002").map("wechat").get("openid"));

        // WeChat's server out of reach
        NetConfig.WeChatApiUrl = "http://127.0.0.1:1";
        // Nothing listens on port 1 of the loopback address, so the call fails with an I/O error
        // and the toast is the app's IOExceptionPoint string.
        weChatAuthAnswer("any");
        idleUntil(() -> MyApp.context.getString(R.string.IOExceptionPoint).equals(lastToast()));
    }
}
