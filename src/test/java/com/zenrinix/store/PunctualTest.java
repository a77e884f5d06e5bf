/*
 * Tests the hourly group-buy screen, whose hour tabs sit in ll_control and whose pages are
 * ViewPager2 fragments, one per hour. Each test pins the server's clock with at and opens the
 * screen through open, with a pushed hour or none. It then reads a page through page, goods and
 * row, which wait in turn for the fragment, its goods and a laid-out row. Moving the clock with at
 * in the middle of a test changes what the server answers, as the reminder refused at 22:00 shows,
 * while the open pages keep what they already loaded.
 */
package com.zenrinix.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zenrinix.store.activity.CommodityDetailActivity;
import com.zenrinix.store.activity.PunctualitySeckillActivity;
import com.zenrinix.store.activity.WebViewActivity;
import com.zenrinix.store.adapter.BaseAdapter;
import com.zenrinix.store.bean.CommodityBean;
import com.zenrinix.store.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The punctual group-buy, one page per hour of today. */
public class PunctualTest extends StoreTestBase {

    /**
     * Fixed when the test object is built; at and hour both build on it, so the clock and the
     * requested hours fall on the same day.
     */
    private final LocalDate today = LocalDate.now();

    /** Sets the server's clock to today at the given time. */
    private void at(int hour, int minute) {
        ZoneId zone = ZoneId.systemDefault();
        // The clock is fixed at the half minute: at(13, 0) gives 13:00:30 today in the system
        // zone, and the server's time stays there until the next call.
        server.store().setClock(Clock.fixed(today.atTime(hour, minute, 30).atZone(zone).toInstant(), zone));
    }

    private String hour(int hour) {
        // For example, hour(20) gives today's date in the Store.DAY format followed by 20:00:00.
        return today.format(Store.DAY) + String.format(" %02d:00:00", hour);
    }

    /**
     * Kept from the last open so that a test can recreate the screen.
     */
    private ActivityController<PunctualitySeckillActivity> controller;

    /** The page as push 103 opens it (no value: the running hour). */
    private PunctualitySeckillActivity open(String hour) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PunctualitySeckillActivity.class);
        // The key is set even when hour is null, with no value behind it.
        intent.putExtra("PUNCTUALITY_SECKILL_SELECT_INDEX", hour);
        controller = Robolectric.buildActivity(PunctualitySeckillActivity.class, intent).setup();
        return controller.get();
    }

    /** The page of the hour tab at the index, once its first goods are listed. */
    private static View page(PunctualitySeckillActivity activity, int index) {
        // Waits until the pager has that tab selected, its fragment has a view and its list holds
        // at least one goods item; a page with no goods would never satisfy this.
        idleUntil(() -> ((ViewPager2) activity.findViewById(R.id.view_page)).getCurrentItem() == index
                && fragment(activity, index) != null && goods(fragment(activity, index).getView()).size() > 0);
        return fragment(activity, index).getView();
    }

    private static Fragment fragment(PunctualitySeckillActivity activity, int index) {
        // ViewPager2's FragmentStateAdapter tags each fragment with "f" and its item id, which is
        // the position by default.
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("f" + index);
        // A fragment without a view counts as absent, so page can chain getView behind this check
        // without a null pointer.
        return f == null || f.getView() == null ? null : f;
    }

    private static List<CommodityBean> goods(View page) {
        List<CommodityBean> list = new ArrayList<>();
        // The adapter list can hold other item types; only CommodityBean entries are kept, so
        // sizes and indices here count goods only.
        for (Object item : ((BaseAdapter) ((RecyclerView) page.findViewById(R.id.recycle_view)).getAdapter()).itemList) {
            if (item instanceof CommodityBean) list.add((CommodityBean) item);
        }
        return list;
    }

    private static View row(View page, int position) {
        RecyclerView list = page.findViewById(R.id.recycle_view);
        // findViewHolderForAdapterPosition returns null until that position is laid out, so this
        // waits for the row.
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tapTab(PunctualitySeckillActivity activity, int index) {
        // The index is the tab's child position in ll_control, in the config's order.
        SeckillTest.tap(((ViewGroup) activity.findViewById(R.id.ll_control)).getChildAt(index));
    }

    @Test
    public void hourTabsFromTheConfigOpenOnThePushedHour() throws Exception {
        // At 13:00:30 the 08:00 tab has started, 12:00 is running and 22:00 is still to come.
        at(13, 0);
        SeckillTest.saveConfig();
        // Pushed hour 20:00 is the seventh of the eight tabs, so the screen should open on index
        // 6.
        PunctualitySeckillActivity activity = open(hour(20));
        ViewGroup tabs = activity.findViewById(R.id.ll_control);
        idleUntil(() -> tabs.getChildCount() == 8);
        assertEquals("08:00 | 已开始 | ", texts(tabs.getChildAt(0)));
        assertEquals("12:00 | 正在疯抢 | ", texts(tabs.getChildAt(2)));
        assertEquals("22:00 | 即将开始 | ", texts(tabs.getChildAt(7)));
        View page = page(activity, 6);
        assertEquals(2, goods(page).size());
        assertEquals("纯棉圆领短袖T恤 宽松百搭 多色可选", goods(page).get(0).getGoods_name());

        SeckillTest.tap(activity.findViewById(R.id.ll_rule));
        WebViewActivity rules = follow(activity, WebViewActivity.class);
        assertTrue(rules.getIntent().getStringExtra("WEBVIEW_URL").endsWith("/h5/PunctualitySeckillRule.html"));

        // the system recreates the screen (a rotation): the restored hour pages ask for their own hours
        List<Map<String, String>> asked = spy("api/groupbuyGoods");
        controller.recreate();
        idleUntil(() -> !asked.isEmpty());
        settle();
        // Each request made during the recreate is checked; the assertion message prints the whole
        // request if one lacks the date.
        for (Map<String, String> request : asked) {
            assertTrue(request.toString(), request.containsKey("groupbuy_date"));
        }
    }

    @Test
    public void hourPageListsCountsDownRemindsAndGrabsThroughTheDetail() {
        at(13, 0);
        Store.Member m = login("13900000021", 1);
        // With no pushed hour, the running hour's tab opens: index 2, 12:00, at 13:00:30.
        PunctualitySeckillActivity activity = open(null);
        View now = page(activity, 2);
        assertEquals(3, goods(now).size());
        // A running hour shows no countdown.
        assertEquals(View.GONE, now.findViewById(R.id.ll_count_down).getVisibility());

        // the detail of a running group-buy: the grab is won and the list shows it
        SeckillTest.tap(row(now, 1));
        CommodityDetailActivity detail = follow(activity, CommodityDetailActivity.class);
        idleUntil(() -> detail.findViewById(R.id.tv_buy).getVisibility() == View.VISIBLE);
        SeckillTest.tap(detail.findViewById(R.id.tv_buy));
        idleUntil(() -> detail.findViewById(R.id.seckill_lucky_widget).getVisibility() == View.VISIBLE);
        // The list item moves to state 3 once the grab is won, and the member's groupbuy map
        // records it under grab#1202.
        idleUntil(() -> goods(now).get(1).getGoods_state() == 3);
        assertTrue(m.map("groupbuy").containsKey("grab#1202"));

        // pulled up (again, if a late answer of the refresh closed the footer first): the next page
        SmartRefreshLayout refresh = now.findViewById(R.id.refreshlayout);
        idleUntil(() -> {
            // autoLoadMore is only called while the layout is idle and fewer than four goods are
            // listed, and the check repeats on each poll until the fourth arrives.
            if (goods(now).size() < 4 && refresh.getState() == RefreshState.None) refresh.autoLoadMore();
            return goods(now).size() == 4;
        });

        // a coming hour counts down from the server's time and takes reminders
        tapTab(activity, 6);
        View coming = page(activity, 6);
        // From 13:00:30 to 20:00 is 6 h 59 min 30 s, so the hour field shows 06.
        idleUntil(() -> coming.findViewById(R.id.ll_count_down).getVisibility() == View.VISIBLE
                && ((TextView) coming.findViewById(R.id.tv_hour)).getText().toString().equals("06"));
        SeckillTest.tap(row(coming, 0).findViewById(R.id.img_action));
        // The reminder sets the first item to state 1, and the server records it as remind#2001.
        idleUntil(() -> goods(coming).get(0).getGoods_state() == 1);
        assertTrue(m.map("groupbuy").containsKey("remind#2001"));
    }

    @Test
    public void pastRunningAndComingHoursShowTheirStatesAndTheServerHasTheLastWord() {
        at(13, 0);
        login("13900000022", 1);
        // Pushed hour 08:00 opens tab 0, an hour already past at 13:00:30.
        PunctualitySeckillActivity activity = open(hour(8));
        View past = page(activity, 0);
        assertEquals(4, goods(past).get(0).getGoods_state());
        assertEquals(2, goods(past).get(1).getGoods_state());
        // The sold percentages are awaited rather than checked at once, since they may show after
        // the goods themselves are listed.
        idleUntil(() -> texts(past).contains("已抢100%") && texts(past).contains("已抢64%"));

        tapTab(activity, 7);
        View coming = page(activity, 7);
        assertEquals(0, goods(coming).get(0).getGoods_state());
        idleUntil(() -> texts(coming).contains("限量40件"));
        // the hour starts before the reminder is asked for
        at(22, 0);
        SeckillTest.tap(row(coming, 0).findViewById(R.id.img_action));
        // The server refuses the reminder because by its clock the hour has begun, although the
        // page, loaded at 13:00, still offered it.
        idleUntil(() -> "已经开抢了，快去抢购吧".equals(lastToast()));

        // the last piece of a running group-buy goes to someone else first
        at(13, 0);
        tapTab(activity, 2);
        View now = page(activity, 2);
        assertEquals(2, goods(now).get(0).getGoods_state());
        // The store's group-buy entry for 1201 is changed before the grab, so the server's answer,
        // not the listed state, decides the outcome.
        server.store().map("groupbuy").put("1201", 1);
        SeckillTest.tap(row(now, 0));
        CommodityDetailActivity detail = follow(activity, CommodityDetailActivity.class);
        idleUntil(() -> detail.findViewById(R.id.tv_buy).getVisibility() == View.VISIBLE);
        SeckillTest.tap(detail.findViewById(R.id.tv_buy));
        // The detail shows the unlucky panel even though the list had the item at state 2.
        idleUntil(() -> detail.findViewById(R.id.seckill_unlucky_widget).getVisibility() == View.VISIBLE);
    }
}
