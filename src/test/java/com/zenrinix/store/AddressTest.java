/*
 * Robolectric tests for a member's address book: the list reached from the mine tab, setting the
 * default, deleting, paging, the add and edit form with its area picker, and handing a picked
 * address to the order confirmation. Each test logs in a member through StoreTestBase and, where
 * it needs them, seeds addresses straight into that member's map on the test server. It then
 * drives the screens by clicks, waits with idleUntil and checks both the views and the server map.
 * Rows are found by their name text, so the assertions compare names and their order.
 */
package com.zenrinix.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenrinix.store.activity.AddOrEditAddressActivity;
import com.zenrinix.store.activity.AddressAdministrationActivity;
import com.zenrinix.store.activity.ConfirmOrderActivity;
import com.zenrinix.store.activity.PaymentActivity;
import com.zenrinix.store.server.Store;
import com.zenrinix.store.server.StoreServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The member's addresses from MineFragment, the add/edit form and picking one for an order. */
public class AddressTest extends StoreTestBase {

    /**
     * The logged-in member; seed and flag read and write its addresses map, which is keyed by the
     * address id as a string.
     */
    private Store.Member member;

    /**
     * Stores an address with a fixed phone and area and a detail that contains the id, so rows can
     * be told apart by their detail text.
     */
    private void seed(int id, String name, String isDefault) {
        member.map("addresses").put(String.valueOf(id), StoreServer.obj("address_id", id,
                "member_id", Integer.parseInt(member.id), "address_realname", name, "address_phone", "13900000000",
                "area_info", "广东省 广州市 天河区", "address_detail", "体育西路" + id + "号",
                "address_is_default", isDefault, "address_show", 1));
    }

    /**
     * Reads the default flag the server holds for an address, to show that a change made in the
     * app reached the server.
     */
    private String flag(int id) {
        return ((JsonObject) member.map("addresses").get(String.valueOf(id))).get("address_is_default").getAsString();
    }

    /**
     * Follows the user's path: builds MainActivity, switches to the mine tab, settles so the
     * fragment is laid out, then taps the address entry.
     */
    private AddressAdministrationActivity openFromMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_tab_mine));
        settle();
        click(main.findViewById(R.id.ll_address_control));
        return follow(main, AddressAdministrationActivity.class);
    }

    /** The list's rows in order. */
    private static List<View> rows(Activity list) {
        RecyclerView recycler = list.findViewById(R.id.recycle_view);
        List<View> rows = new ArrayList<>();
        // Reads only the RecyclerView's attached children, so rows not yet laid out are absent.
        for (int i = 0; i < recycler.getChildCount(); i++) rows.add(recycler.getChildAt(i));
        return rows;
    }

    private static List<String> names(Activity list) {
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) names.add(text(row, R.id.tv_name));
        return names;
    }

    private static View row(Activity list, String name) {
        for (View row : rows(list)) if (text(row, R.id.tv_name).equals(name)) return row;
        // The failure lists the names present, to show what the list held.
        throw new AssertionError("no row " + name + " in " + names(list));
    }

    private static boolean isDefault(View row) {
        // The default marker is shown only on the default row.
        return row.findViewById(R.id.tv_default).getVisibility() == View.VISIBLE;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Hands a finished screen's result back to the one that started it for a result. */
    private static void returnResult(Activity parent, Activity child) {
        ShadowActivity shadow = Shadows.shadowOf(child);
        // Robolectric does not deliver results by itself; this feeds the child's result code and
        // data, with the child's launching intent, to the parent's onActivityResult.
        Shadows.shadowOf(parent).receiveResult(child.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }

    /** Fills the form (the area from the picker's first entries) and saves; the form closes on the answer. */
    private static void fillAndSave(AddOrEditAddressActivity form, String name, String detail, boolean setDefault) {
        type(form, R.id.et_name, name);
        type(form, R.id.et_photo, "13700000000");
        // Opens the area picker dialog and confirms it untouched, which takes the first entry of
        // each wheel.
        click(form.findViewById(R.id.et_location));
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.btnSubmit).performClick();
        type(form, R.id.et_detail_location, detail);
        if (setDefault) click(form.findViewById(R.id.img_switch_select));
        click(form.findViewById(R.id.tv_save_inf));
        // Saving waits on the server, and the form finishes only after the answer.
        idleUntil(form::isFinishing);
    }

    @Test
    public void listSetsTheDefaultAndDeletesFromMine() {
        member = login("13800000010", 1);
        seed(101, "张三", "1");
        seed(102, "李四", "0");
        AddressAdministrationActivity list = openFromMine();
        idleUntil(() -> names(list).size() == 2);
        assertEquals(Arrays.asList("张三", "李四"), names(list));
        assertTrue(isDefault(row(list, "张三")));
        assertTrue(texts(row(list, "李四")).contains("广东省 广州市 天河区     体育西路102号"));

        // Tapping the marker updates the row at once, before the server answers; the list later
        // reloads with the new default first, and the server clears the old flag.
        row(list, "李四").findViewById(R.id.img_address).performClick();
        assertTrue(isDefault(row(list, "李四")));
        idleUntil(() -> names(list).get(0).equals("李四"));
        assertEquals("修改成功", lastToast());
        assertTrue(isDefault(row(list, "李四")));
        assertTrue(!isDefault(row(list, "张三")));
        assertEquals("0", flag(101));

        row(list, "张三").findViewById(R.id.tv_delete).performClick();
        idleUntil(() -> names(list).size() == 1);
        assertEquals("删除成功", lastToast());
        // Deleting removes only the chosen record from the server map.
        assertEquals(Arrays.asList("102"), new ArrayList<>(member.map("addresses").keySet()));
    }

    @Test
    public void aChangeAfterAFullFirstPageListsTheFirstPageAgain() {
        member = login("13800000014", 1);
        // Eleven addresses are more than one page of ten, so the first load shows ten rows.
        for (int id = 101; id <= 111; id++) seed(id, "收件人" + id, id == 101 ? "1" : "0");
        AddressAdministrationActivity list = openFromMine();
        RecyclerView recycler = list.findViewById(R.id.recycle_view);
        idleUntil(() -> recycler.getAdapter().getItemCount() == 10);
        // After the delete the list loads page one again instead of just dropping a row, so ten
        // rows show again with the default address first.
        row(list, "收件人111").findViewById(R.id.tv_delete).performClick();
        idleUntil(() -> "删除成功".equals(lastToast()));
        settle();
        assertEquals(10, recycler.getAdapter().getItemCount());
        assertEquals("收件人101", names(list).get(0));
    }

    @Test
    public void formAddsWithTheAreaPickerAndEditsKeepingTheDefault() {
        member = login("13800000011", 1);
        AddressAdministrationActivity list = openFromMine();
        View empty = list.findViewById(R.id.ll_add_address);
        // With no addresses the empty-state panel is shown, and it has its own add button.
        idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        click(empty.findViewById(R.id.tv_add_address));
        AddOrEditAddressActivity add = follow(list, AddOrEditAddressActivity.class);
        assertEquals("新建收货地址", text(add, R.id.tv_toolbar_title));
        fillAndSave(add, "王五", "中山五路2号", true);
        returnResult(list, add);
        idleUntil(() -> names(list).size() == 1);
        // The area is the picker's first entries, not the area the seeded addresses use.
        assertTrue(texts(row(list, "王五")).contains("北京市 市辖区 东城区     中山五路2号"));
        assertTrue(isDefault(row(list, "王五")));

        row(list, "王五").findViewById(R.id.tv_edit).performClick();
        AddOrEditAddressActivity edit = follow(list, AddOrEditAddressActivity.class);
        assertEquals("王五", text(edit, R.id.et_name));
        type(edit, R.id.et_detail_location, "中山五路8号");
        // Saved without touching the default switch.
        click(edit.findViewById(R.id.tv_save_inf));
        idleUntil(edit::isFinishing);
        returnResult(list, edit);
        idleUntil(() -> texts(list).contains("中山五路8号"));
        // untouched, the switch keeps the address the default one
        assertTrue(isDefault(row(list, "王五")));
    }

    @Test
    public void pickingAnAddressHandsItToTheOrder() {
        member = login("13800000012", 1);
        seed(101, "张三", "1");
        seed(102, "李四", "0");
        // Opens the order confirmation directly for one goods id; it starts out with the member's
        // default address.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtra("COMMODITY_ID", "1001");
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        idleUntil(() -> text(confirm, R.id.tv_name).equals("张三"));

        click(confirm.findViewById(R.id.ll_address_administration));
        AddressAdministrationActivity list = follow(confirm, AddressAdministrationActivity.class);
        idleUntil(() -> names(list).size() == 2);
        row(list, "李四").performClick();
        // When the list was started for a result, tapping a row finishes it at once.
        assertTrue(list.isFinishing());
        returnResult(confirm, list);
        assertEquals("李四", text(confirm, R.id.tv_name));
        assertTrue(text(confirm, R.id.tv_location).contains("体育西路102号"));

        click(confirm.findViewById(R.id.tv_confirm));
        Intent pay = Shadows.shadowOf(confirm).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        // The payment intent carries the picked address id as an int.
        assertEquals(102, pay.getIntExtra("ADDRESS_ID", 0));
    }

    @Test
    public void emptyOrBlankFieldsAreRefusedOneByOne() {
        member = login("13800000013", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddOrEditAddressActivity.class)
                .putExtra("ADD_OR_EDIT_ADDRESS", "新建收货地址");
        AddOrEditAddressActivity form = Robolectric.buildActivity(AddOrEditAddressActivity.class, intent).setup().get();
        View save = form.findViewById(R.id.tv_save_inf);
        // Save checks the fields in order and stops at the first empty one; a phone of only spaces
        // counts as empty.
        click(save);
        assertEquals("收货人不能为空", lastToast());
        type(form, R.id.et_name, "王五");
        type(form, R.id.et_photo, "   ");
        click(save);
        assertEquals("收货人电话号码不能为空", lastToast());
        type(form, R.id.et_photo, "13700000000");
        click(save);
        assertEquals("收货人地区不能为空", lastToast());
        click(form.findViewById(R.id.et_location));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        click(save);
        assertEquals("收货人详细地址不能为空", lastToast());
        settle();
        assertTrue(!form.isFinishing());
        // None of the refused saves may create an address on the server.
        assertTrue(member.map("addresses").isEmpty());
    }
}
