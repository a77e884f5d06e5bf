/*
 * Robolectric tests that drive the mall tab of MainActivity against the test server from
 * StoreTestBase: the first page of goods, pull-up paging, store channel and category tabs, the
 * store picker, keyword search and the goods detail. openMall builds the activity, taps the mall
 * tab and waits until the goods grid has items, so the tests that use it start from a loaded first
 * page. It also keeps the activity in main, from which later screens are followed. Lists are
 * checked by their adapters' item counts and by the joined texts of the view tree. pullUp drives
 * the refresh layout's load-more and waits for it to go idle before anything is read.
 */
package com.zenrinix.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zenrinix.store.activity.CommodityDetailActivity;
import com.zenrinix.store.activity.SearchActivity;
import com.zenrinix.store.activity.SearchResultActivity;
import com.zenrinix.store.adapter.BaseAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The mall tab, its store channels, search and the way into the goods detail. */
public class MallTest extends StoreTestBase {

    /**
     * Set by openMall; the tests that follow a screen started from the mall, or use its picker
     * widget, read it.
     */
    private MainActivity main;

    /** Starts the main screen and opens the mall tab, as a user would. */
    private View openMall() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_mall).performClick();
        View mall = main.findViewById(R.id.root_view);
        // The first page arrives asynchronously; without this wait the counts asserted by the
        // tests would race the goods load.
        idleUntil(() -> count(mall, R.id.recycle_view_commodity) > 0);
        return mall;
    }

    private static int count(View root, int recyclerId) {
        // Counts adapter items rather than child views, so rows not laid out on screen still
        // count; a missing recycler or adapter throws instead of giving zero.
        return ((RecyclerView) root.findViewById(recyclerId)).getAdapter().getItemCount();
    }

    /** Taps the tab (store channel or category) that shows the text. */
    private static void tapTab(View root, int containerId, String name) {
        ViewGroup tabs = root.findViewById(containerId);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // A tab matches only when its texts begin with the name followed by the separator, so
            // a name such as 美 does not pick the 美妆 tab.
            if (texts(tabs.getChildAt(i)).startsWith(name + " | ")) {
                tabs.getChildAt(i).performClick();
                return;
            }
        }
        // The message carries the whole container's texts, so a failure shows which tabs were
        // there.
        throw new AssertionError("no tab " + name + " in " + texts(tabs));
    }

    /** Pulls the list up; false when it has nothing more to load. */
    private static boolean pullUp(View root) {
        SmartRefreshLayout refresh = root.findViewById(R.id.refreshlayout);
        // A false return here is what the tests read as the end of paging, since no load started.
        if (!refresh.autoLoadMore()) return false;
        // Waiting for the None state covers a load that ended either way; settle follows so the
        // checks after it see the list once the load is done.
        idleUntil(() -> refresh.getState() == RefreshState.None);
        settle();
        return true;
    }

    @Test
    public void mallShowsIconsChannelsAdsCategoriesAndTheFirstGoodsOfTaobao() {
        login("13900000011", 1);
        View mall = openMall();
        String shown = texts(mall);
        assertTrue(shown, shown.contains("天猫超市 | 领券再返利") && shown.contains("省钱攻略"));
        assertTrue(shown, shown.contains("淘宝 | 淘宝天猫 领券返利") && shown.contains("京东 | 京东自营 次日达"));
        assertTrue(shown, shown.contains("精选 | 女装 | 美食"));
        assertTrue(shown, shown.contains("纯棉圆领短袖T恤") && shown.contains("返￥4.40"));
        assertFalse(shown, shown.contains("京东京造"));
        // Four goods, one entry in recycle_view and two mall activities on the default store's
        // first page, and none of the other store's goods in the texts.
        assertEquals(4, count(mall, R.id.recycle_view_commodity));
        assertEquals(1, count(mall, R.id.recycle_view));
        assertEquals(2, count(mall, R.id.recycle_view_mall_activity));

        // an icon leads to its store, here JD through a converted link
        ((RecyclerView) mall.findViewById(R.id.king_kong_recycle_view)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The icon at adapter position 1 must already be bound; the toast asking to install the
        // store's app is how the test sees the icon's link was reached.
        idleUntil(() -> "请安装京东APP".equals(lastToast()));
    }

    @Test
    public void pullUpPagesTheGoodsCategoriesFilterThemAndPullDownStartsOver() {
        View mall = openMall();
        // Paging traced: 4 goods at first, the second page adds 2 for 6, the third page is empty
        // so the count stays 6 while the load still ran, and the fourth pull does not start.
        assertTrue(pullUp(mall));
        assertEquals(6, count(mall, R.id.recycle_view_commodity));
        assertTrue(texts(mall).contains("65W氮化镓快充充电器"));
        assertTrue(pullUp(mall));
        assertEquals(6, count(mall, R.id.recycle_view_commodity));
        assertFalse("an empty page ends the paging", pullUp(mall));

        // A category tab narrows the current store's goods to that category, a single face mask
        // here.
        tapTab(mall, R.id.ll_classify_tab, "美妆");
        idleUntil(() -> count(mall, R.id.recycle_view_commodity) == 1);
        assertTrue(texts(mall).contains("玻尿酸补水保湿面膜"));

        // The store channel changes the source of the goods; the category is tapped again
        // afterwards, so the count checked is that store's goods in that category.
        tapTab(mall, R.id.ll_store_channel, "拼多多");
        idleUntil(() -> texts(mall).contains("新疆阿克苏冰糖心苹果"));
        tapTab(mall, R.id.ll_classify_tab, "女装");
        // Pinduoduo has no clothes
        idleUntil(() -> count(mall, R.id.recycle_view_commodity) == 0);

        SmartRefreshLayout refresh = mall.findViewById(R.id.refreshlayout);
        // autoRefresh returns true when the pull-down started; the wait for four goods and the
        // T-shirt of the opening page shows the refresh went back to the mall's first page.
        assertTrue(refresh.autoRefresh());
        idleUntil(() -> count(mall, R.id.recycle_view_commodity) == 4);
        assertTrue(texts(mall).contains("纯棉圆领短袖T恤"));
    }

    @Test
    public void choosingAStoreInThePickerReloadsTheMallForThatStore() {
        View mall = openMall();
        mall.findViewById(R.id.ll_switch_store).performClick();
        // The switch button shows the picker widget that MainActivity holds; picking a store must
        // hide it again and reload the mall.
        assertEquals(View.VISIBLE, main.mMallSelectStoreChannelWidget.getVisibility());
        main.mMallSelectStoreChannelWidget.findViewById(R.id.ll_jindong).performClick();
        idleUntil(() -> texts(mall).contains("京东京造"));
        assertEquals(View.GONE, main.mMallSelectStoreChannelWidget.getVisibility());
        assertEquals(3, count(mall, R.id.recycle_view_commodity));
        assertEquals(1, count(mall, R.id.recycle_view_mall_activity));

        // later pages come from the chosen store too
        assertTrue(pullUp(mall));
        // The chosen store's next page is empty: pullUp still started a load, the count stays at
        // 3, and the default store's T-shirt never appears.
        assertEquals(3, count(mall, R.id.recycle_view_commodity));
        assertFalse(texts(mall).contains("纯棉圆领短袖T恤"));
    }

    @Test
    public void hotWordOrTypedKeywordOpensTheMatchingGoods() {
        View mall = openMall();
        mall.findViewById(R.id.tv_search).performClick();
        SearchActivity search = follow(main, SearchActivity.class);
        ViewGroup words = search.findViewById(R.id.flat_layout_widget);
        // Hot words load asynchronously; all six children must be there before their texts are
        // compared.
        idleUntil(() -> words.getChildCount() == 6);
        assertEquals("T恤 | 面膜 | 坚果 | 耳机 | 充电器 | 洗面奶 | ", texts(words));
        assertEquals(View.VISIBLE, search.findViewById(R.id.img_ad).getVisibility());

        // Child 1 is the second hot word, so the result screen's title and goods are for that
        // word.
        words.getChildAt(1).performClick();
        SearchResultActivity result = follow(search, SearchResultActivity.class);
        // The results are counted under the result screen's own decor view; two goods match this
        // word.
        idleUntil(() -> count(result.getWindow().getDecorView(), R.id.recycle_view) > 0);
        assertEquals("面膜", ((TextView) result.findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertTrue(texts(result).contains("玻尿酸补水保湿面膜"));
        assertEquals(2, count(result.getWindow().getDecorView(), R.id.recycle_view));

        ((EditText) search.findViewById(R.id.et_search)).setText("耳机");
        // A typed keyword takes the same route through the search button as a tapped hot word.
        search.findViewById(R.id.tv_search).performClick();
        SearchResultActivity typed = follow(search, SearchResultActivity.class);
        idleUntil(() -> texts(typed).contains("京东京造 真无线蓝牙耳机"));
    }

    @Test
    public void searchPagesUntilTheEndAndTellsAboutNoOrEmptyKeyword() {
        // Four goods per page: 4, then 8, then the last two plus a finish row, giving 11 items
        // with the end row at index 10.
        SearchResultActivity result = searchFor("旗舰店");
        View root = result.getWindow().getDecorView();
        idleUntil(() -> count(root, R.id.recycle_view) == 4);
        assertTrue(pullUp(root));
        assertEquals(8, count(root, R.id.recycle_view));
        assertTrue(pullUp(root));
        RecyclerView list = root.findViewById(R.id.recycle_view);
        assertEquals("10 goods and the end row", 11, list.getAdapter().getItemCount());
        // TYPE_FINISH_SIGN at index 10 marks the end after the tenth good; once it is shown,
        // pullUp starts no further load.
        assertEquals(BaseAdapter.TYPE_FINISH_SIGN, list.getAdapter().getItemViewType(10));
        assertFalse(pullUp(root));

        // A keyword with no matches gives a toast and an empty list.
        SearchResultActivity none = searchFor("火星土豆");
        idleUntil(() -> "没有找到相关商品".equals(lastToast()));
        assertEquals(0, count(none.getWindow().getDecorView(), R.id.recycle_view));

        // A keyword of only spaces is treated like no keyword: the app asks for one instead of
        // searching.
        searchFor("  ");
        idleUntil(() -> "请输入要搜索的商品".equals(lastToast()));
    }

    /** SearchActivity's search button with a typed keyword. */
    private SearchResultActivity searchFor(String keyword) {
        // A fresh SearchActivity is built on its own, so these searches need no loaded mall first.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText(keyword);
        search.findViewById(R.id.tv_search).performClick();
        return follow(search, SearchResultActivity.class);
    }

    @Test
    public void tappingGoodsOpensItsDetail() {
        View mall = openMall();
        RecyclerView grid = mall.findViewById(R.id.recycle_view_commodity);
        // Position 2 is the third good of the first page; its holder must already be bound, or
        // findViewHolderForAdapterPosition returns null.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        CommodityDetailActivity detail = follow(main, CommodityDetailActivity.class);
        // The indicator reads 1/3 only once the detail with its three images has loaded, so this
        // wait covers the detail request.
        idleUntil(() -> "1/3".equals(((TextView) detail.findViewById(R.id.tv_indicator)).getText().toString()));
        assertTrue(texts(detail).contains("高腰阔腿牛仔裤"));
    }
}
