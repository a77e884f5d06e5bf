/*
 * Shows the user's order list as five status pages of OrderFragment in a ViewPager2, under a
 * header with a search box, status tabs and a row of order-type filters. Tapping a status tab
 * moves the pager, and the page-change callback restyles the tabs and passes a state code to the
 * selected fragment. Tapping a type filter sets the same type on every fragment, then refreshes
 * only the visible one. Fragments report their scroll offset through scroll(), which shrinks and
 * lifts the search bar and tab row and fades the type row. A receiver registered in initData and
 * unregistered in onDestroy closes the screen on a named broadcast.
 */
package com.zenrinix.store.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinix.store.R;
import com.zenrinix.store.adapter.FragmentAdapter;
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.fragment.OrderFragment;
import com.zenrinix.store.net.NetConfig;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.widget.DredgeMemberPayWidget;

import java.util.ArrayList;

/**
 * Implements OrderFragment.MyListener so the pages can drive the collapsing header through
 * scroll().
 */
public class OrderActivity extends BaseActivity implements OrderFragment.MyListener {

    @BindView(R.id.ll_tab_layout)
    LinearLayout mLlTabLayout;
    @BindView(R.id.tv_payment)
    TextView mTvPayment;
    @BindView(R.id.tv_consignee)
    TextView mTvConsignee;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.view_payment)
    View mViewPayment;
    @BindView(R.id.view_consignee)
    View mViewConsignee;
    @BindView(R.id.view_all)
    View mViewAll;
    @BindView(R.id.view_page)
    ViewPager2 mViewPage;
    @BindView(R.id.ll_search_control)
    LinearLayout mLlSearchControl;
    @BindView(R.id.view_finish)
    View mViewFinish;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;
    @BindView(R.id.view_efficacy)
    View mViewEfficacy;
    @BindView(R.id.tv_lose_efficacy)
    TextView mTvLoseEfficacy;
    @BindView(R.id.ll_toolbar)
    LinearLayout llToolbar;
    @BindView(R.id.tv_all_order)
    TextView mTvAllOrder;
    @BindView(R.id.tv_mall)
    TextView mTvMall;
    @BindView(R.id.view_mall)
    View mViewMall;
    @BindView(R.id.view_order_all)
    View mViewOrderAll;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.ll_order_type)
    LinearLayout mLlOrderType;
    @BindView(R.id.view_take_out)
    View mViewTakeOut;
    @BindView(R.id.tv_take_out)
    TextView mTvTakeOut;
    /**
     * Holds exactly five OrderFragment instances, built in initData. Index i is pager page i, the
     * position used by the tab clicks and by selectTab, so the list order and those indices must
     * change together.
     */
    private ArrayList<Fragment> mFragmentList;
    /**
     * Header bounds in pixels, all computed once in initData. scroll() starts from each Max value
     * and subtracts the scroll offset, then clamps at the matching Min value.
     */
    private float mSearchTopMaxMargin;
    private float mSearchMaxWidth;
    private float mToolbarMaxMargin;
    private float mSearchMinWidth;
    private float mTabLayoutTopMaxMargin;
    private float mSearchTopMinMargin;
    private float mTabLayoutTopMinMargin;
    /**
     * These two LayoutParams objects are cached once and mutated on every scroll call instead of
     * being fetched again.
     */
    private RelativeLayout.LayoutParams mSearchParams;
    private RelativeLayout.LayoutParams mTabLayoutParams;
    /**
     * Registered in initData and released in onDestroy; it only listens for the single action
     * added there.
     */
    private MyBroadcastReceiver mReceiver;

    private FragmentAdapter mAdapter;
    @BindView(R.id.tv_prepaid_refill)
    TextView mTvPrepaidRefill;
    @BindView(R.id.view_prepaid_refill)
    View mViewPrepaidRefill;
    @BindView(R.id.dredge_member_pay)
    public DredgeMemberPayWidget mDredgeMemberPayWidget;

    /**
     * Type codes passed to OrderFragment.setType by replayPage, which compares its argument
     * against them with equals to pick the highlighted filter.
     */
    public final static String ORDER_MALL = "0";
    public final static String ORDER_TAKEOUT = "1";
    public final static String ORDER_PREPAID_REFILL = "2";
    public final static String ORDER_ALL = "";


    /**
     * One handler for all clickable header views. Status tabs only move the pager, and the styling
     * happens in onPageSelected. Type filters go through replayPage.
     */
    @OnClick({R.id.img_back, R.id.ll_service_control, R.id.img_order_explain,
            R.id.tv_all, R.id.tv_payment, R.id.tv_consignee,
            R.id.tv_finish,
            R.id.tv_lose_efficacy,
            R.id.ll_all,
            R.id.ll_mall,
            R.id.ll_take_out,
            R.id.ll_prepaid_refill
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Opens the customer-service page in WebViewActivity, passing the URL from Common
            // under the WEBVIEW_URL extra.
            case R.id.ll_service_control:
                Intent intent = new Intent(activityContext, WebViewActivity.class);
                intent.putExtra("WEBVIEW_URL", Common.getCustomerServiceSystem());
                startActivity(intent);
                break;
            case R.id.img_order_explain: {
                Intent intent1 = new Intent(OrderActivity.this, WebViewActivity.class);
                intent1.putExtra("WEBVIEW_URL", NetConfig.MY_ORDER_RULE);
                startActivity(intent1);
                break;
            }
            // Positions 0 to 4 must match the fragment order in mFragmentList. setCurrentItem
            // fires onPageSelected when the page changes, and that call restyles the tabs.
            case R.id.tv_all:
                mViewPage.setCurrentItem(0);
                break;
            case R.id.tv_payment:
                mViewPage.setCurrentItem(1);
                break;
            case R.id.tv_consignee:
                mViewPage.setCurrentItem(2);
                break;
            case R.id.tv_finish:
                mViewPage.setCurrentItem(3);
                break;
            case R.id.tv_lose_efficacy:
                mViewPage.setCurrentItem(4);
                break;
            // The type filters change what every page lists without changing which page is shown.
            case R.id.ll_all:
                replayPage(ORDER_ALL);
                break;
            case R.id.ll_mall:
                replayPage(ORDER_MALL);
                break;
            case R.id.ll_take_out:
                replayPage(ORDER_TAKEOUT);
                break;
            case R.id.ll_prepaid_refill:
                replayPage(ORDER_PREPAID_REFILL);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_order;
    }

    @Override
    protected void initData() {
        // A fresh list and fresh fragments are created on each call, so initData is expected to
        // run once per activity instance.
        mFragmentList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            mFragmentList.add(new OrderFragment());
        }
        // The adapter receives the same list object, so the pager and replayPage/selectTab index
        // the same fragments.
        mAdapter = new FragmentAdapter(activityContext, mFragmentList);
        mViewPage.setAdapter(mAdapter);
        // Every page change, whether from a swipe or from setCurrentItem in onClick, goes through
        // selectTab.
        mViewPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The casts assume both views sit directly in a RelativeLayout; any other parent would
        // throw ClassCastException here.
        mSearchParams = (RelativeLayout.LayoutParams) mLlSearchControl.getLayoutParams();
        mTabLayoutParams = (RelativeLayout.LayoutParams) mLlTabLayout.getLayoutParams();
        // The tab row's top margin can shrink from 100dp to 46dp, and the search bar's from 56dp
        // to 6dp.
        mTabLayoutTopMinMargin = Common.dp2px(this, 46);
        mTabLayoutTopMaxMargin = Common.dp2px(this, 100);
        mSearchTopMinMargin = Common.dp2px(this, 6);
        mSearchTopMaxMargin = Common.dp2px(activityContext, 56);
        // The search bar is full display width minus 30dp when expanded and minus 100dp when
        // collapsed. With a 1080px display at three pixels per dp, that is 990px and 780px.
        mSearchMaxWidth = Common.getDisplayWidth(activityContext) - Common.dp2px(activityContext, 30);
        mSearchMinWidth = Common.getDisplayWidth(activityContext) - Common.dp2px(activityContext, 100);
        // Used both as the starting value and as the divisor for the type row's alpha, so the row
        // is fully hidden after 46dp of scroll.
        mToolbarMaxMargin = Common.dp2px(activityContext, 46);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("FINISH_TAKE_OUT_ACTIVITY");
        mReceiver = new MyBroadcastReceiver();
        registerReceiver(mReceiver, intentFilter);
        // Typing alone does nothing; the search screen opens only when the keyboard's search
        // action is pressed, carrying the current text as ORDER_SEARCH_TAG.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Intent intent = new Intent(activityContext, OrderSearchActivity.class);
                    intent.putExtra("ORDER_SEARCH_TAG", mEtSearch.getText().toString());
                    startActivity(intent);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the new activity is started.
                return false;
            }
        });
    }

    @Override
    public void scroll(int scrollY) {
        // Each header value falls linearly with scrollY. The width falls 1.3 times faster than the
        // margins, and each value is then clamped to its minimum.
        float abs = mSearchTopMaxMargin - scrollY;
        float searchLayoutWidth = mSearchMaxWidth - scrollY * 1.3f;
        float abs1 = mToolbarMaxMargin - scrollY;
        float abs2 = mTabLayoutTopMaxMargin - scrollY;
        // Worked example, with three pixels per dp and a 1080px display, at scrollY 100: width is
        // 990-130=860, search top margin 168-100=68, tab margin 300-100=200, and alpha is
        // (138-100)/138≈0.28. At scrollY 200, the width of 730 clamps to 780, the margin of -32
        // clamps to 18, the tab margin of 100 clamps to 138, and the alpha of -0.45 clamps to 0.
        float v1 = searchLayoutWidth < mSearchMinWidth ? mSearchMinWidth : searchLayoutWidth;
        float v2 = abs < mSearchTopMinMargin ? mSearchTopMinMargin : abs;
        float v3 = v1 < mSearchMinWidth ? mSearchMinWidth : v1;
        float v4 = abs2 < mTabLayoutTopMinMargin ? mTabLayoutTopMinMargin : abs2;
        // The alpha starts at 1 when scrollY is 0, reaches 0 at mToolbarMaxMargin, and is floored
        // at 0 below that.
        float toolbarAlpha = abs1 / (mToolbarMaxMargin);
        float toolbarAlpha1 = toolbarAlpha < 0 ? 0 : toolbarAlpha;
        mLlOrderType.setAlpha(toolbarAlpha1);
        // The float values are truncated to whole pixels here.
        mSearchParams.topMargin = (int) v2;
        mSearchParams.width = (int) v3;
        // Reassigning the mutated params with setLayoutParams is what makes the view lay itself
        // out again; changing the fields alone would not.
        mLlSearchControl.setLayoutParams(mSearchParams);
        mTabLayoutParams.topMargin = (int) v4;
        mLlTabLayout.setLayoutParams(mTabLayoutParams);
    }

    /**
     * Switches the order-type filter for all pages at once. Pages that are off screen receive the
     * new type now but are not refreshed here; only the current page reloads. An id matching none
     * of the four constants still updates type and refresh but leaves the filter styling
     * unchanged.
     */
    public void replayPage(String id) {
        for (int i = 0; i < mFragmentList.size(); i++) {
            ((OrderFragment) mFragmentList.get(i)).setType(id);
        }
        // The current pager position indexes the fragment list directly, which relies on list
        // order matching page order.
        int currentItem = mViewPage.getCurrentItem();
        ((OrderFragment) mFragmentList.get(currentItem)).refresh();
        // The chosen filter gets black text and its indicator view; the other three get gray text
        // and their indicators are hidden with GONE.
        if (id.equals(ORDER_ALL)) {
            mTvAllOrder.setTextColor(getResources().getColor(R.color.text_black));
            mTvMall.setTextColor(getResources().getColor(R.color.text_gray));
            mTvTakeOut.setTextColor(getResources().getColor(R.color.text_gray));
            mTvPrepaidRefill.setTextColor(getResources().getColor(R.color.text_gray));
            mViewOrderAll.setVisibility(View.VISIBLE);
            mViewMall.setVisibility(View.GONE);
            mViewTakeOut.setVisibility(View.GONE);
            mViewPrepaidRefill.setVisibility(View.GONE);
        } else if (id.equals(ORDER_MALL)) {
            mTvAllOrder.setTextColor(getResources().getColor(R.color.text_gray));
            mTvMall.setTextColor(getResources().getColor(R.color.text_black));
            mTvTakeOut.setTextColor(getResources().getColor(R.color.text_gray));
            mTvPrepaidRefill.setTextColor(getResources().getColor(R.color.text_gray));
            mViewOrderAll.setVisibility(View.GONE);
            mViewMall.setVisibility(View.VISIBLE);
            mViewTakeOut.setVisibility(View.GONE);
            mViewPrepaidRefill.setVisibility(View.GONE);

        } else if (id.equals(ORDER_TAKEOUT)) {
            mTvAllOrder.setTextColor(getResources().getColor(R.color.text_gray));
            mTvMall.setTextColor(getResources().getColor(R.color.text_gray));
            mTvTakeOut.setTextColor(getResources().getColor(R.color.text_black));
            mTvPrepaidRefill.setTextColor(getResources().getColor(R.color.text_gray));
            mViewOrderAll.setVisibility(View.GONE);
            mViewMall.setVisibility(View.GONE);
            mViewTakeOut.setVisibility(View.VISIBLE);
            mViewPrepaidRefill.setVisibility(View.GONE);

        } else if (id.equals(ORDER_PREPAID_REFILL)) {
            mTvAllOrder.setTextColor(getResources().getColor(R.color.text_gray));
            mTvMall.setTextColor(getResources().getColor(R.color.text_gray));
            mTvTakeOut.setTextColor(getResources().getColor(R.color.text_gray));
            mTvPrepaidRefill.setTextColor(getResources().getColor(R.color.text_black));
            mViewOrderAll.setVisibility(View.GONE);
            mViewMall.setVisibility(View.GONE);
            mViewTakeOut.setVisibility(View.GONE);
            mViewPrepaidRefill.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Styles the five status tabs so that only the one at position has the rounded white
     * background, black text and fake bold, and passes that page's fragment a state code. The
     * codes are not the positions: 0 sends an empty string, 1 sends "1", 2 sends "2", 3 sends "4"
     * and 4 sends "0". Reordering the pages means carrying these codes along. Positions outside 0
     * to 4 change nothing.
     */
    private void selectTab(int position) {
        if (position == 0) {
            ((OrderFragment) mFragmentList.get(position)).setState("");
            mTvAll.setBackground(getResources().getDrawable(R.drawable.shape_45_ffffff));
            mTvPayment.setBackground(null);
            mTvConsignee.setBackground(null);
            mTvFinish.setBackground(null);
            mTvLoseEfficacy.setBackground(null);
            mTvAll.setTextColor(getResources().getColor(R.color.text_black));
            mTvPayment.setTextColor(getResources().getColor(R.color.text_gray1));
            mTvConsignee.setTextColor(getResources().getColor(R.color.text_gray1));
            mTvFinish.setTextColor(getResources().getColor(R.color.text_gray1));
            mTvLoseEfficacy.setTextColor(getResources().getColor(R.color.text_gray1));
            mTvAll.getPaint().setFakeBoldText(true);
            mTvPayment.getPaint().setFakeBoldText(false);
            mTvConsignee.getPaint().setFakeBoldText(false);
            mTvFinish.getPaint().setFakeBoldText(false);
            mTvLoseEfficacy.getPaint().setFakeBoldText(false);
        } else if (position == 1) {
            ((OrderFragment) mFragmentList.get(position)).setState("1");
            mTvAll.setBackground(null);
            mTvPayment.setBackground(getResources().getDrawable(R.drawable.shape_45_ffffff));
            mTvConsignee.setBackground(null);
            mTvFinish.setBackground(null);
            mTvLoseEfficacy.setBackground(null);

            mTvAll.setTextColor(getResources().getColor(R.color.text_gray1));
            mTvPayment.setTextColor(getResources().getColor(R.color.text_black));
            mTvConsignee.setTextColor(getResources().getColor(R.color.text_gray1));
            mTvFinish.setTextColor(getResources().getColor(R.color.text_gray1));
            mTvLoseEfficacy.setTextColor(getResources().getColor(R.color.text_gray1));

            mTvAll.getPaint().setFakeBoldText(false);
            mTvPayment.getPaint().setFakeBoldText(true);
            mTvConsignee.getPaint().setFakeBoldText(false);
            mTvFinish.getPaint().setFakeBoldText(false);
            mTvLoseEfficacy.getPaint().setFakeBoldText(false);
        } else if (position == 2) {
            ((OrderFragment) mFragmentList.get(position)).setState("2");
            mTvAll.setBackground(null);
            mTvPayment.setBackground(null);
            mTvConsignee.setBackground(getResources().getDrawable(R.drawable.shape_45_ffffff));
            mTvFinish.setBackground(null);
            mTvLoseEfficacy.setBackground(null);

            mTvAll.setTextColor(getResources().getColor(R.color.text_gray1));
            mTvPayment.setTextColor(getResources().getColor(R.color.text_gray1));
            mTvConsignee.setTextColor(getResources().getColor(R.color.text_black));
            mTvFinish.setTextColor(getResources().getColor(R.color.text_gray1));
            mTvLoseEfficacy.setTextColor(getResources().getColor(R.color.text_gray1));

            mTvAll.getPaint().setFakeBoldText(false);
            mTvPayment.getPaint().setFakeBoldText(false);
            mTvConsignee.getPaint().setFakeBoldText(true);
            mTvFinish.getPaint().setFakeBoldText(false);
            mTvLoseEfficacy.getPaint().setFakeBoldText(false);
        } else if (position == 3) {
            ((OrderFragment) mFragmentList.get(position)).setState("4");
            mTvAll.setBackground(null);
            mTvPayment.setBackground(null);
            mTvConsignee.setBackground(null);
            mTvFinish.setBackground(getResources().getDrawable(R.drawable.shape_45_ffffff));
            mTvLoseEfficacy.setBackground(null);

            mTvAll.setTextColor(getResources().getColor(R.color.text_gray1));
            mTvPayment.setTextColor(getResources().getColor(R.color.text_gray1));
            mTvConsignee.setTextColor(getResources().getColor(R.color.text_gray1));
            mTvFinish.setTextColor(getResources().getColor(R.color.text_black));
            mTvLoseEfficacy.setTextColor(getResources().getColor(R.color.text_gray1));

            mTvAll.getPaint().setFakeBoldText(false);
            mTvPayment.getPaint().setFakeBoldText(false);
            mTvConsignee.getPaint().setFakeBoldText(false);
            mTvFinish.getPaint().setFakeBoldText(true);
            mTvLoseEfficacy.getPaint().setFakeBoldText(false);
        } else if (position == 4) {
            ((OrderFragment) mFragmentList.get(position)).setState("0");
            mTvAll.setBackground(null);
            mTvPayment.setBackground(null);
            mTvConsignee.setBackground(null);
            mTvFinish.setBackground(null);
            mTvLoseEfficacy.setBackground(getResources().getDrawable(R.drawable.shape_45_ffffff));

            mTvAll.setTextColor(getResources().getColor(R.color.text_gray1));
            mTvPayment.setTextColor(getResources().getColor(R.color.text_gray1));
            mTvConsignee.setTextColor(getResources().getColor(R.color.text_gray1));
            mTvFinish.setTextColor(getResources().getColor(R.color.text_gray1));
            mTvLoseEfficacy.setTextColor(getResources().getColor(R.color.text_black));

            mTvAll.getPaint().setFakeBoldText(false);
            mTvPayment.getPaint().setFakeBoldText(false);
            mTvConsignee.getPaint().setFakeBoldText(false);
            mTvFinish.getPaint().setFakeBoldText(false);
            mTvLoseEfficacy.getPaint().setFakeBoldText(true);
        }


    }

    /**
     * Back first closes the membership-pay widget if it is showing; only when it is hidden does
     * back leave the activity.
     */
    @Override
    public void onBackPressed() {
        if (mDredgeMemberPayWidget.getVisibility() == View.VISIBLE) {
            mDredgeMemberPayWidget.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * An inner class, so it can finish the enclosing activity directly.
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again here even though the filter only admits this one action.
            if ("FINISH_TAKE_OUT_ACTIVITY".equals(intent.getAction())) {
                OrderActivity.this.finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initData; without this call the receiver would outlive
        // the destroyed activity and keep a reference to it.
        unregisterReceiver(mReceiver);
    }
}
