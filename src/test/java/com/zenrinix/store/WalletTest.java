/*
 * Drives the wallet screens under Robolectric against the test server's member data. member()
 * seeds a logged-in member's rebate records, and optionally a payout account, into the store's
 * maps. openWallet() reaches MyWalletActivity the way a user does, from the Mine tab, and each
 * test reads totals and list rows back from the views. Screens started for a result receive it
 * only through returnResult(), and every wait goes through idleUntil because the screens load
 * their data asynchronously.
 */
package com.zenrinix.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenrinix.store.activity.MyWalletActivity;
import com.zenrinix.store.activity.WithDrawDepositInfActivity;
import com.zenrinix.store.activity.WithdrawDepositActivity;
import com.zenrinix.store.adapter.BaseAdapter;
import com.zenrinix.store.bean.WalletDetailBean;
import com.zenrinix.store.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** The wallet from MineFragment, withdrawal and the Alipay account. */
public class WalletTest extends StoreTestBase {

    /** A member with rebate records: received ones of 2.50 each, 5.00 on the way. */
    private Store.Member member(int received, boolean account) {
        Store.Member m = login("13800138000", 1);
        // Received records go in first, so with received = 12 they take keys 00000001 to 00000012
        // and the pending one takes 00000013; the received total is 12 × 2.50 = 30.00.
        for (int i = 1; i <= received; i++) {
            record(m, 2, "商品" + i, "2.50");
        }
        // The pending record (is_valid 1) shows up in the receiving total and never in the
        // withdrawable balance, as the 5.00 and balance figures in the tests show.
        record(m, 1, "待到账商品", "5.00");
        if (account) {
            // The withdraw screen treats this account object as the bound payout account; without
            // it, a submit is refused.
            m.map("wallet").put("account", obj("bank_number", "pay@example.com", "bank_name", "张三"));
        }
        return m;
    }

    private static void record(Store.Member m, int isValid, String name, String money) {
        JsonObject r = obj("source", 1, "money", money, "goods_name", name, "goods_image", "",
                "addtime", "2024-05-01 10:00:00", "is_valid", isValid);
        // The key is the map's next size zero-padded to eight digits, so keys are unique and sort
        // as strings in insertion order; the third record, for example, gets 00000003.
        m.map("wallet_records").put(String.format("%08d", m.map("wallet_records").size() + 1), r);
    }

    /**
     * Takes alternating key and value arguments: Number values become JSON numbers and any other
     * value is cast to String, so a value of another type fails with ClassCastException and an odd
     * argument count fails on kv[i + 1].
     */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Number) o.addProperty((String) kv[i], (Number) kv[i + 1]);
            else o.addProperty((String) kv[i], (String) kv[i + 1]);
        }
        return o;
    }

    private static int records(Activity a) {
        BaseAdapter adapter = (BaseAdapter) ((RecyclerView) a.findViewById(R.id.recycle_view)).getAdapter();
        int n = 0;
        // Only WalletList items are counted, so other entries the adapter keeps in itemList don't
        // change the row count being compared.
        for (Object item : adapter.itemList) n += item instanceof WalletDetailBean.WalletList ? 1 : 0;
        return n;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Hands a finished screen's result back to the one that started it for a result. */
    private static void returnResult(Activity parent, Activity child) {
        // Robolectric doesn't call onActivityResult by itself; receiveResult pairs the child's own
        // intent with the parent's started-for-result request and passes on the child's result
        // code and data.
        ShadowActivity shadow = Shadows.shadowOf(child);
        Shadows.shadowOf(parent).receiveResult(child.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }

    private MyWalletActivity openWallet() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_tab_mine));
        settle();
        click(main.findViewById(R.id.ll_wallet_control));
        MyWalletActivity wallet = follow(main, MyWalletActivity.class);
        // A non-empty received total means the first load of totals and records has landed before
        // the caller asserts anything.
        idleUntil(() -> text(wallet, R.id.tv_received).length() > 0);
        return wallet;
    }

    @Test
    public void walletShowsTotalsAndRecordsOfTheChosenKindPaged() {
        member(12, false);
        MyWalletActivity wallet = openWallet();
        // 12 × 2.50 = 30.00 received, the single 5.00 still on the way, nothing withdrawn yet, so
        // all 30.00 is available.
        assertEquals("30.00", text(wallet, R.id.tv_received));
        assertEquals("5.00", text(wallet, R.id.tv_receiving));
        assertEquals("0.00", text(wallet, R.id.tv_extracting));
        assertEquals("30.00", text(wallet, R.id.tv_wait_money));
        // The first page holds 10 rows, and loadMore fetches the remaining 2 of the 12.
        assertEquals(10, records(wallet));

        wallet.loadMore();
        idleUntil(() -> records(wallet) == 12);

        // Each tab reloads the list with its own kind of record and sets tv_money to that kind's
        // total.
        click(wallet.findViewById(R.id.ll_receiving));
        idleUntil(() -> records(wallet) == 1);
        assertEquals("5.00", text(wallet, R.id.tv_money));

        click(wallet.findViewById(R.id.ll_extracted));
        // No withdrawals exist yet, so the withdrawn tab swaps the list for the empty view.
        idleUntil(() -> wallet.findViewById(R.id.ll_walllet_empty).getVisibility() == View.VISIBLE);
        // back on a tab with rows, the list shows again
        click(wallet.findViewById(R.id.ll_received));
        idleUntil(() -> wallet.findViewById(R.id.recycle_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, wallet.findViewById(R.id.ll_walllet_empty).getVisibility());
        assertEquals("30.00", text(wallet, R.id.tv_money));
    }

    @Test
    public void withdrawTakesTheAmountOffTheBalance() {
        member(12, true);
        MyWalletActivity wallet = openWallet();
        click(wallet.findViewById(R.id.tv_withdraw_deposit));
        WithdrawDepositActivity withdraw = follow(wallet, WithdrawDepositActivity.class);
        idleUntil(() -> text(withdraw, R.id.tv_alipay_number).length() > 0);
        assertEquals("张三", text(withdraw, R.id.tv_alipay_name));
        // The withdraw screen prints the balance with one decimal, unlike the wallet's two; the
        // option ids don't give the amounts, since tv_50 carries the 20 option.
        assertEquals("￥30.0", text(withdraw, R.id.tv_return_money));
        assertEquals("20元", text(withdraw, R.id.tv_50));

        // Choosing 20 out of the 30.00 balance fits, so the submit succeeds and the result dialog
        // reports success.
        click(withdraw.findViewById(R.id.tv_50));
        click(withdraw.findViewById(R.id.tv_submit));
        View widget = withdraw.findViewById(R.id.withdraw_deposit_widget);
        idleUntil(() -> widget.getVisibility() == View.VISIBLE);
        assertTrue(texts(widget).contains("提现申请成功"));

        click(widget.findViewById(R.id.tv_confirm));
        // Confirming finishes the withdraw screen, and the result handed back makes the wallet
        // finish too, so the new totals are read from a freshly opened wallet.
        assertTrue(withdraw.isFinishing());
        returnResult(wallet, withdraw);
        assertTrue(wallet.isFinishing());

        MyWalletActivity again = openWallet();
        // 20.00 now counts as being withdrawn and 30.00 − 20.00 = 10.00 stays available; the
        // withdrawal is the single record on the withdrawn tab.
        assertEquals("20.00", text(again, R.id.tv_extracting));
        assertEquals("10.00", text(again, R.id.tv_wait_money));
        click(again.findViewById(R.id.ll_extracted));
        idleUntil(() -> records(again) == 1);
    }

    @Test
    public void accountIsBoundThenChangedAndTheWithdrawScreenReloads() {
        Store.Member m = member(0, false);
        MyWalletActivity wallet = openWallet();
        click(wallet.findViewById(R.id.tv_withdraw_deposit));
        WithdrawDepositActivity withdraw = follow(wallet, WithdrawDepositActivity.class);
        // With no account bound, the withdraw screen shows ll_control, which leads to the bind
        // screen.
        idleUntil(() -> withdraw.findViewById(R.id.ll_control).getVisibility() == View.VISIBLE);

        click(withdraw.findViewById(R.id.ll_control));
        WithDrawDepositInfActivity bind = follow(withdraw, WithDrawDepositInfActivity.class);
        ((EditText) bind.findViewById(R.id.et_number)).setText("pay@example.com");
        click(bind.findViewById(R.id.tv_next));
        // The number alone is refused with a toast; both number and name have to be filled in.
        assertEquals("请输入正确的支付宝账号和姓名", lastToast());
        ((EditText) bind.findViewById(R.id.et_name)).setText("张三");
        click(bind.findViewById(R.id.tv_next));
        idleUntil(bind::isFinishing);
        // The bind screen's result makes the withdraw screen reload and show the new account
        // number.
        returnResult(withdraw, bind);
        idleUntil(() -> "pay@example.com".equals(text(withdraw, R.id.tv_alipay_number)));

        // Once an account exists, rl_control opens the same screen as a change form, prefilled
        // with the stored name.
        click(withdraw.findViewById(R.id.rl_control));
        WithDrawDepositInfActivity change = follow(withdraw, WithDrawDepositInfActivity.class);
        EditText name = change.findViewById(R.id.et_name);
        idleUntil(() -> "张三".equals(name.getText().toString()));
        name.setText("李四");
        click(change.findViewById(R.id.tv_next));
        idleUntil(change::isFinishing);
        returnResult(withdraw, change);
        idleUntil(() -> "李四".equals(text(withdraw, R.id.tv_alipay_name)));
        // The change reaches the member's stored account on the server, not only the screen.
        assertEquals("李四", ((JsonObject) m.map("wallet").get("account")).get("bank_name").getAsString());
    }

    @Test
    public void withdrawalOverTheBalanceOrWithoutAccountIsRefused() {
        // With member(0, false) there is only the pending 5.00, so the available balance is 0 and
        // no account is bound.
        Store.Member m = member(0, false);
        MyWalletActivity wallet = openWallet();
        click(wallet.findViewById(R.id.tv_withdraw_deposit));
        WithdrawDepositActivity withdraw = follow(wallet, WithdrawDepositActivity.class);
        idleUntil(() -> withdraw.findViewById(R.id.ll_control).getVisibility() == View.VISIBLE);
        click(withdraw.findViewById(R.id.tv_25));
        click(withdraw.findViewById(R.id.tv_submit));
        // The missing account is checked before the amount, so choosing an amount doesn't get past
        // it.
        assertEquals("请绑定支付宝账号", lastToast());

        m.map("wallet").put("account", obj("bank_number", "pay@example.com", "bank_name", "张三"));
        // A newly built screen loads the account just put into the store, which the old screen
        // never fetched.
        WithdrawDepositActivity again = Robolectric.buildActivity(WithdrawDepositActivity.class).setup().get();
        idleUntil(() -> text(again, R.id.tv_alipay_number).length() > 0);
        click(again.findViewById(R.id.tv_submit));
        // Submitting with no amount chosen is refused with its own toast.
        assertEquals("请选择提现金额", lastToast());
        click(again.findViewById(R.id.tv_65));
        click(again.findViewById(R.id.tv_submit));
        View widget = again.findViewById(R.id.withdraw_deposit_widget);
        idleUntil(() -> widget.getVisibility() == View.VISIBLE);
        // The tv_65 option exceeds the zero balance, so the result dialog carries the
        // insufficient-balance text instead of success.
        assertTrue(texts(widget).contains("可提现金额不足"));
        click(widget.findViewById(R.id.tv_confirm));
        // Confirming that refusal leaves the screen open so another amount can be picked.
        assertFalse(again.isFinishing());
    }
}
