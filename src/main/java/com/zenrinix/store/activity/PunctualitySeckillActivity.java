/*
 * Shows a strip of time-slot tabs above a ViewPager2 of PunctualitySeckillFragment pages, with one
 * tab and one page for each entry of mList. The list comes either from the PROGRAM_BASED request
 * in onResponse or from a fragment through sendValue, and both paths call refreshTab. refreshTab
 * rebuilds mLlControl, mViewList and mFragmentList together, so index i names the same slot in all
 * three. selectView styles the chosen tab, centres it through horizontalScrollviewScrollTo and can
 * move the pager, while page swipes call it back without moving the pager. While the strip
 * scrolls, a floating left or right tab shows the slot flagged current whenever that slot's tab is
 * scrolled out of view.
 */
package com.zenrinix.store.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.google.gson.Gson;
import com.zenrinix.store.MyApp;
import com.zenrinix.store.R;
import com.zenrinix.store.adapter.FragmentAdapter;
import com.zenrinix.store.base.BaseMvpActivity;
import com.zenrinix.store.bean.AdBean;
import com.zenrinix.store.bean.ConfigListBean;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.fragment.PunctualitySeckillFragment;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.NetConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.sdk.AdHelper;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.SharePersistent;
import com.zenrinix.store.utils.StatusBarUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Implements PunctualitySeckillFragment.MyListener so a fragment can push a fresh slot list back
 * through sendValue, which rebuilds every tab and page.
 */
@SuppressLint("NonConstantResourceId")
public class PunctualitySeckillActivity extends BaseMvpActivity<RootModel> implements PunctualitySeckillFragment.MyListener {

    @BindView(R.id.view_page)
    ViewPager2 mViewPage;

    @BindView(R.id.horizontal_scrollview)
    HorizontalScrollView mHorizontalScrollView;

    @BindView(R.id.ll_control)
    LinearLayout mLlControl;

    @BindView(R.id.ll_tab_left)
    LinearLayout mLlTabLeft;

    @BindView(R.id.ll_tab_right)
    LinearLayout mLlTabRight;

    @BindView(R.id.tv_tab_left)
    TextView mTvTabLeft;

    @BindView(R.id.tv_tag_left)
    TextView mTvTagLeft;

    @BindView(R.id.tv_tab_right)
    TextView mTvTabRight;

    @BindView(R.id.tv_tag_right)
    TextView mTvTagRight;

    /**
     * Wraps mFragmentList itself rather than a copy, so clearing and refilling that list in
     * refreshTab changes the pages once notifyDataSetChanged is called.
     */
    private FragmentAdapter mAdapter;

    private ArrayList<Fragment> mFragmentList;
    /**
     * Tab views in the same order as mLlControl's children; selectView walks this list to restyle
     * every tab.
     */
    private ArrayList<View> mViewList;
    /**
     * Slot data, where entry i drives tab i and page i; stays null until onResponse or sendValue
     * assigns it, and every reader checks for null or empty first.
     */
    ArrayList<ConfigListBean.PunctualitySeckillDate> mList;

    private String mData;  //其他页面跳转携带的活动时间

    /**
     * Set only from the AdHelper onDestroy callback and dropped again in onDestroy.
     */
    private TTFullScreenVideoAd ttFullScreenVideoAd;

    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    @Override
    protected void initData() {
        StatusBarUtil.StatusBarLightMode(this);

        // The extra is compared as a whole string with each slot's getDate in refreshTab; it is
        // null when the extra is absent, and then the slot flagged current is selected instead.
        mData = getIntent().getStringExtra("PUNCTUALITY_SECKILL_SELECT_INDEX");

        // Created before the request goes out so that refreshTab can clear it whenever the
        // response arrives.
        mViewList = new ArrayList<>();
        mPresenter.getData(ApiConfig.PROGRAM_BASED);

        mFragmentList = new ArrayList<>();
        // The adapter starts empty; pages appear only as refreshTab adds fragments and notifies.
        mAdapter = new FragmentAdapter(this, mFragmentList);

        mViewPage.setAdapter(mAdapter);

        mViewPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Passes false because the pager already sits on this page, so only the tab
                // styling and the strip position need to follow the swipe.
                selectView(position, false);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // For each slot flagged current, its tab's edges are compared with the visible window from
        // scrollX to scrollX plus the screen width. With a screen 1080 wide and scrollX 200, a tab
        // whose right edge is 1400 gives 1400 - 200 = 1200 > 1080, so the right floating tab
        // shows; a tab whose left edge is 100 gives 100 - 200 = -100 < 0, so the left floating tab
        // shows.
        mHorizontalScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int displayWidth = Common.getDisplayWidth(activityContext);

                if (mList != null && mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i++) {

                        if (mList.get(i).getIs_current() == 1) {
                            // getChildAt(i) relies on refreshTab having added one child per slot
                            // in mList order.
                            int left = mLlControl.getChildAt(i).getLeft();

                            if ((mLlControl.getChildAt(i).getRight() - scrollX) > displayWidth) {
                                mLlTabRight.setVisibility(View.VISIBLE);

                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date date = new Date();

                                try {
                                    // A slot date in the form yyyy-MM-dd HH:mm:ss is cut down to
                                    // its HH:mm part for the label; if parsing fails, the label
                                    // keeps its previous text.
                                    date = sdf.parse(mList.get(i).getDate());
                                    String format = new SimpleDateFormat("HH:mm").format(date);
                                    mTvTabRight.setText(format);

                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                //时间："分会场针对时间 0每日将要开始 1每日正在进行 2每日已经开始",

                                switch (mList.get(i).getState()) {
                                    case 0:
                                        mTvTagRight.setText("即将开始");
                                        break;
                                    case 1:
                                        mTvTagRight.setText("正在疯抢");
                                        break;
                                    case 2:
                                        mTvTagRight.setText("已开始");
                                        break;
                                }
                            } else {
                                mLlTabRight.setVisibility(View.GONE);
                            }

                            // The left floating tab shows only while the current tab's left edge
                            // has scrolled past the strip's start.
                            if ((left - scrollX) < 0) {
                                mLlTabLeft.setVisibility(View.VISIBLE);

                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date date = new Date();

                                try {
                                    date = sdf.parse(mList.get(i).getDate());
                                    String format = new SimpleDateFormat("HH:mm").format(date);
                                    mTvTabLeft.setText(format);

                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                switch (mList.get(i).getState()) {
                                    case 0:
                                        mTvTagLeft.setText("即将开始");
                                        break;
                                    case 1:
                                        mTvTagLeft.setText("正在疯抢");
                                        break;
                                    case 2:
                                        mTvTagLeft.setText("已开始");
                                        break;
                                }
                            } else {
                                mLlTabLeft.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });

        // The ad setup is stored as JSON under SECKILL_AD_TYPE; it is parsed into an AdBean and
        // handed to AdHelper only when the stored string is non-empty.
        String string = SharePersistent.getInstance().getPerference(activityContext, "SECKILL_AD_TYPE");
        if(!TextUtils.isEmpty(string)){
            AdBean adBean = new Gson().fromJson(string, AdBean.class);
            AdHelper.setTableScreenAdBean(activityContext, adBean, new AdHelper.onAdHelperDestroy() {
                @Override
                public void onDestroy(TTFullScreenVideoAd ttFullScreenVideoAd) {
                    // Keeps the ad object the helper hands back so that onDestroy can drop the
                    // reference.
                    PunctualitySeckillActivity.this.ttFullScreenVideoAd = ttFullScreenVideoAd;
                }

                @Override
                public void onClose() {
                }
            });
        }
    }

    @Override
    protected boolean fitSystemWindow() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_punctuality_seckill;
    }

    @Override
    protected void initStatusBarColor() {
        // Sets the transparent status bar only on API 23 and up; older devices keep their default
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Selects the tab at position: it gets white 24sp text and a white background behind red tag
     * text, and every other tab gets grey 18sp text with no tag background. Only the selected
     * index triggers scrolling, so a position outside mViewList leaves every tab grey and does not
     * scroll. isRefresh is passed on to decide whether the pager moves too.
     */
    public void selectView(int position, boolean isRefresh) {

        for (int i = 0; i < mViewList.size(); i++) {
            View view = mViewList.get(i);
            TextView mTvTab = view.findViewById(R.id.tv_tab_control);
            TextView mTvTag = view.findViewById(R.id.tv_tag);

            if (i == position) {
                mTvTab.setTextColor(getResources().getColor(R.color.text_white));
                mTvTab.setTextSize(24);

                mTvTag.setTextColor(getResources().getColor(R.color.text_red7));
                mTvTag.setBackground(getResources().getDrawable(R.drawable.shape_50_ffffff));

                horizontalScrollviewScrollTo(position, isRefresh);


            } else {
                mTvTab.setTextColor(getResources().getColor(R.color.text_color5));
                mTvTab.setTextSize(18);

                mTvTag.setTextColor(getResources().getColor(R.color.text_color5));
                mTvTag.setBackground(null);

            }
        }
    }

    /**
     * The work is posted with a 50 ms delay so that tabs just added by refreshTab have been laid
     * out; before layout, getLeft and getWidth return 0.
     */
    public void horizontalScrollviewScrollTo(final int seckill_location, boolean isRefresh) {

        mHorizontalScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 获取选中item宽度
                View view = mLlControl.getChildAt(seckill_location);
                int width = view.getWidth();
                // 获取屏幕宽度
                int displayWidth = Common.getDisplayWidth(MyApp.context);

                // 滚动位置 = item左侧位置 - (屏幕宽度 / 2 - item宽度 / 2)
                int scrollTo = view.getLeft() - (displayWidth / 2 - width / 2);
                // 滑动到指定位置
                mHorizontalScrollView.smoothScrollTo(scrollTo, 0);

                // Tab clicks and refreshTab pass true, so the pager jumps to the same slot without
                // animation; swipes pass false.
                if (isRefresh) {
                    mViewPage.setCurrentItem(seckill_location, false);
                }
            }
        }, 50);
    }

    @Override
    public void onResponse(int requestType, Object[] result) {
        // result[0] is expected to be a RootBean whose data is a ConfigListBean; its
        // zhengdian_date list replaces mList and all tabs are rebuilt. Other request types are
        // ignored here.
        if(requestType == ApiConfig.PROGRAM_BASED) {
            RootBean rootBean = (RootBean) result[0];
            ConfigListBean bean = (ConfigListBean) rootBean.getData();
            mList = bean.getZhengdian_date();

            refreshTab();
        }
    }

    /**
     * Failures are ignored, so the tabs and pages stay as they were and nothing is shown to the
     * user.
     */
    @Override
    public void onError(int requestType, Throwable e) {

    }

    /**
     * Shared by every tab view; the tag is the Integer index that refreshTab set, and true makes
     * the pager follow the tapped tab.
     */
    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            int tag = (int) v.getTag();

            selectView(tag, true);
        }
    };


    @Override
    public void sendValue(ArrayList<ConfigListBean.PunctualitySeckillDate> list, int position) {
        // The position argument is not read; the whole strip and every page are rebuilt from the
        // new list.
        this.mList = list;

        refreshTab();
    }

    /**
     * Rebuilds the tab strip and the pages from mList; a null or empty list leaves the current
     * tabs and pages untouched.
     */
    private void refreshTab() {

        /**************************标题选中处理 Begin*************************************/
        if (mList != null && mList.size() > 0) {

            // The three lists are cleared together so indexes in mLlControl, mViewList and
            // mFragmentList stay aligned.
            mLlControl.removeAllViews();
            mViewList.clear();
            mFragmentList.clear();
            // Remains -1 unless a slot's date equals mData exactly.
            int selectIndex = -1;

            for (int i = 0; i < mList.size(); i++) {
                // The tab is inflated with no parent and then added to mLlControl further down.
                View view = LayoutInflater.from(activityContext).inflate(R.layout.v_seckill_tab, null);
                TextView mTvTab = view.findViewById(R.id.tv_tab_control);
                TextView mTvTag = view.findViewById(R.id.tv_tag);
                mViewList.add(view);

                //时间处理
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date();

                try {
                    date = sdf.parse(mList.get(i).getDate());
                    String format = "";

                    format = new SimpleDateFormat("HH:mm").format(date);
                    mTvTab.setText(format);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                //时间："分会场针对时间 0每日将要开始 1每日正在进行 2每日已经开始",
                switch (mList.get(i).getState()) {
                    case 0:
                        mTvTag.setText("即将开始");
                        break;
                    case 1:
                        mTvTag.setText("正在疯抢");
                        break;
                    case 2:
                        mTvTag.setText("已开始");
                        break;
                }

                /**************************标题选中处理 End*************************************/


                /***********************填充ViewPage Begin*************************/
                mLlControl.addView(view);
                // The tag is the slot index that mOnClickListener reads back when the tab is
                // tapped.
                view.setTag(i);
                view.setOnClickListener(mOnClickListener);

                // Each page gets its slot's date string and its index.
                PunctualitySeckillFragment fragment = new PunctualitySeckillFragment(mList.get(i).getDate(), i);
                mFragmentList.add(fragment);
                // Notifies once for each fragment added, so the adapter's count grows step by step
                // through the loop.
                mAdapter.notifyDataSetChanged();
                /**********************填充ViewPage End**********************************/


                //赋值才执行，其余情况则是正常逻辑
                if (!TextUtils.isEmpty(mData) && TextUtils.equals(mData, mList.get(i).getDate())) {
                    // Selected once every tab exists (below), so the later slots are built too.
                    selectIndex = i;
                } else {
                    // When mData is empty or does not match this slot, the slot flagged current is
                    // selected. selectView at this point can only restyle tabs 0 to i, because
                    // later tabs do not exist yet; those later tabs are styled by their own pass
                    // through this branch.
                    if (mList.get(i).getIs_current() == 1) {
                        selectView(i, true);
                        mTvTab.setTextColor(getResources().getColor(R.color.text_white));
                        mTvTab.setTextSize(24);

                        mTvTag.setTextColor(getResources().getColor(R.color.text_red7));
                        mTvTag.setBackground(getResources().getDrawable(R.drawable.shape_50_ffffff));
                    } else {
                        mTvTab.setTextColor(getResources().getColor(R.color.text_color5));
                        mTvTab.setTextSize(18);

                        mTvTag.setTextColor(getResources().getColor(R.color.text_color5));
                        mTvTag.setBackground(null);
                    }
                }
            }
            // Runs after the loop, so the mData match wins over any current slot. For example, if
            // slot 1 is flagged current and mData matches slot 3, then selectView(1) is posted
            // during the loop and selectView(3) is posted here. Both runnables use the same 50 ms
            // delay and run in posting order, so the pager ends on 3.
            if (selectIndex >= 0) {
                selectView(selectIndex, true);
            }
        }
    }

    /**
     * Both floating tabs go to the slot flagged current; if several slots carry the flag, each one
     * is selected in turn and the last one posted ends up selected.
     */
    @OnClick({R.id.img_back, R.id.ll_rule, R.id.ll_tab_left, R.id.ll_tab_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_rule:

                Intent intent = new Intent(activityContext, WebViewActivity.class);
                intent.putExtra("WEBVIEW_URL", NetConfig.PUNCTUALITY_SECKILL_RULE);
                startActivity(intent);

                break;
            case R.id.ll_tab_left:
            case R.id.ll_tab_right:
                if (mList != null && mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getIs_current() == 1) {
                            selectView(i, true);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops the ad reference so the ad object is not held after the activity is gone.
        if (ttFullScreenVideoAd != null) {
            ttFullScreenVideoAd = null;
        }
    }
}
