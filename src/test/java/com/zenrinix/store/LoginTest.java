/*
 * Robolectric tests of signing in and out against the test server's store. They cover the Mine tab
 * gate leading to SMS login, the order of checks in the SMS login, logout and account cancel from
 * the settings screen, the session check when MainActivity starts, and LoginActivity started
 * directly. The session is shared through the TOKEN, MEMBER_RANK and MEMBER_NAME preferences and
 * Common.isLogin(), while the store holds the SMS codes, members and sessions each test reads
 * back.
 */
package com.zenrinix.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenrinix.store.activity.LocalLoginActivity;
import com.zenrinix.store.activity.LoginActivity;
import com.zenrinix.store.activity.SettingActivity;
import com.zenrinix.store.utils.Common;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The login gate, SMS login, logout and cancel, the offline check, the two orphan login screens. */
public class LoginTest extends StoreTestBase {

    /**
     * Phone number used to sign in, with store lookups by mobile keyed on it.
     */
    private static final String PHONE = "13800138000";

    /** Jobs 1 and 2: a gated Mine entry falls back from one-key login to the SMS login, which signs in. */
    @Test
    public void gateOpensSmsLoginWhichSignsIn() {
        // No session exists here, so a gated Mine entry has to send the user to login.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab_mine);
        idleUntil(() -> texts(main).contains("立即登录"));
        click(main, R.id.ll_order_control);
        // peekNextStartedActivity only looks and leaves the intent in place for follow.
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        LocalLoginActivity login = follow(main, LocalLoginActivity.class);

        type(login, R.id.et_number, PHONE);
        click(login, R.id.tv_code);
        idleUntil(() -> "验证码发送成功".equals(lastToast()));
        assertTrue(((TextView) login.findViewById(R.id.tv_code)).getText().toString().startsWith("重新获取("));
        type(login, R.id.et_code, server.store().smsCode(PHONE));
        // Ticks the privacy agreement, without which the login is refused.
        click(login, R.id.img_select);
        click(login, R.id.tv_login);
        idleUntil(login::isFinishing);

        // The stored TOKEN must map to this phone's member, with rank 0.
        assertEquals(PHONE, server.store().memberByToken(pref("TOKEN")).mobile);
        assertEquals("0", pref("MEMBER_RANK"));
        // LOGIN_IN_SUCCEED made the Mine tab ask for the member again
        idleUntil(() -> texts(main).contains(PHONE) && texts(main).contains("普通用户"));
        // the top-up screen pre-fills the phone from the member's name
        assertEquals(PHONE, pref("MEMBER_NAME"));
    }

    @Test
    public void smsLoginStopsAtEachCheck() {
        // Started directly with LOGIN_HOME_TYPE 0, so the checks can be run one at a time.
        LocalLoginActivity login = Robolectric.buildActivity(LocalLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LocalLoginActivity.class).putExtra("LOGIN_HOME_TYPE", 0)).setup().get();
        // Checks run in order: empty number, invalid number, empty code, unticked agreement, and
        // only then the server's code check.
        click(login, R.id.tv_login);
        assertEquals("手机号码不能为空", lastToast());
        type(login, R.id.et_number, "1380013");
        click(login, R.id.tv_code);
        assertEquals("请输入正确手机号", lastToast());
        type(login, R.id.et_number, PHONE);
        click(login, R.id.tv_login);
        assertEquals("验证码不能为空", lastToast());
        // A fresh code is issued, and a surely different six-digit code is typed: 000000, or
        // 111111 when the real code is 000000.
        String code = server.store().newSmsCode(PHONE);
        type(login, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.tv_login);
        assertEquals("请先勾选同意隐私协议和服务条款", lastToast());

        click(login, R.id.img_select);
        click(login, R.id.tv_login);
        idleUntil(() -> "验证码错误".equals(lastToast()));
        assertFalse(Common.isLogin());

        // With the server stopped, the correct code ends in the network error toast, with no
        // session and the screen still open.
        server.stop();
        sleep(1600); // the login button's double-click guard (PreventShakeUtils) counts wall-clock time
        type(login, R.id.et_code, code);
        click(login, R.id.tv_login);
        idleUntil(() -> login.getString(R.string.IOExceptionPoint).equals(lastToast()));
        assertFalse(Common.isLogin());
        assertFalse(login.isFinishing());
    }

    /** Logout from the settings the Mine tab opens; LOGIN_OUT_SUCCEED turns the tab logged out. */
    @Test
    public void logoutEndsTheSession() {
        login(PHONE, 1);
        String token = pref("TOKEN");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab_mine);
        // The view of the MAIN_TAB_0 fragment is kept so its bars can be checked after the logout
        // broadcast.
        View home = main.getSupportFragmentManager().findFragmentByTag("MAIN_TAB_0").getView();
        idleUntil(() -> texts(main).contains("尊敬的VIP会员") && home.findViewById(R.id.ll_invite_member).getVisibility() == View.VISIBLE);
        click(main, R.id.ll_setting);
        SettingActivity settings = follow(main, SettingActivity.class);

        click(settings, R.id.tv_login_out);
        confirm();
        idleUntil(settings::isFinishing);
        assertNull(server.store().memberByToken(token));
        assertFalse(Common.isLogin());
        idleUntil(() -> texts(main).contains("立即登录") && texts(main).contains("***"));
        // HomeFragment heard it too: the invite bar gives way to the membership bar
        assertEquals(View.GONE, home.findViewById(R.id.ll_invite_member).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_dredge_member).getVisibility());
    }

    /** Cancelling the account deletes it; with a session the server no longer holds it stays. */
    @Test
    public void cancelAccountDeletesTheMember() {
        login(PHONE, 0);
        // Ending the session on the server first makes the cancel fail: a toast appears, the local
        // session stays and settings stays open.
        server.store().endSession(pref("TOKEN"));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
        click(settings, R.id.ll_cancel_account);
        confirm();
        idleUntil(() -> "请先登录".equals(lastToast()));
        assertTrue(Common.isLogin());
        assertFalse(settings.isFinishing());

        // After a fresh login the cancel succeeds, removing the member from the store and signing
        // out locally.
        login(PHONE, 0);
        click(settings, R.id.ll_cancel_account);
        confirm();
        idleUntil(settings::isFinishing);
        assertNull(server.store().member(PHONE));
        assertFalse(Common.isLogin());
    }

    /** The start checks the stored session (request 3) and signs out one the server dropped. */
    @Test
    public void startSignsOutASessionTheServerDropped() {
        login(PHONE, 0);
        // The first start with a valid session leaves it in place, while the second start, after
        // the server drops it, signs out with a toast.
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        assertTrue(Common.isLogin());

        server.store().endSession(pref("TOKEN"));
        Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> !Common.isLogin());
        assertEquals("登录已失效，请重新登录", lastToast());
    }

    /** LoginActivity, which nothing in the app starts (callers use LocalLoginActivity), works when started. */
    @Test
    public void orphanLoginScreenWorksWhenStarted() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        type(login, R.id.et_number, PHONE);
        click(login, R.id.tv_code);
        idleUntil(() -> "验证码发送成功".equals(lastToast()));
        type(login, R.id.et_code, server.store().smsCode(PHONE));
        click(login, R.id.tv_login);
        idleUntil(login::isFinishing);
        // LoginActivity reports RESULT_OK to its caller when it finishes after a sign-in.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(PHONE, server.store().memberByToken(pref("TOKEN")).mobile);
    }

    /**
     * Real sleep, since the login button's guard counts wall-clock time, which idling the looper
     * does not move.
     */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Presses the positive button of the latest dialog, then idles the main looper so the work it
     * posts runs before the test goes on.
     */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }
}
