/*
 * Shows a store page. It loads the store configuration, builds store channel tabs and category
 * tabs from it, and fills icon, ad and goods lists. Channel clicks ask for another store's data.
 * Category clicks and load-more ask for goods pages, which come back through onResponse or onError
 * by request type. State shared between these paths includes page, mallId, classifyTabName and the
 * last MallBean. A configuration response must set mallId before goods pages use it. A scroll
 * listener fades the header and resizes the search bar using thresholds that getHeight measures
 * after each response. It also moves the category tabs between an inline row and a pinned
 * horizontal row.
 */
package com.zenrinix.store.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zenrinix.store.MainActivity;
import com.zenrinix.store.MyApp;
import com.zenrinix.store.R;
import com.zenrinix.store.activity.SearchActivity;
import com.zenrinix.store.activity.WebViewActivity;
import com.zenrinix.store.adapter.CommodityLargeIconAdapter;
import com.zenrinix.store.adapter.HomeKingKongAreaAdapter;
import com.zenrinix.store.adapter.MallAdapter;
import com.zenrinix.store.base.BaseMvpFragment;
import com.zenrinix.store.bean.CategoryBean;
import com.zenrinix.store.bean.CommodityBean;
import com.zenrinix.store.bean.CommonAdsBean;
import com.zenrinix.store.bean.HomeBean;
import com.zenrinix.store.bean.MallBean;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.NetConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.widget.MallSelectStoreChannelWidget;
import com.zenrinix.store.widget.NetworkErrorWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Requests go out through mPresenter.getData with an ApiConfig type, and their results come back
 * to onResponse or onError with that same type.
 */
public class MallFragment extends BaseMvpFragment<RootModel> {
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.network_error)
    NetworkErrorWidget mNetworkError;
    @BindView(R.id.ll_store_channel)
    LinearLayout mLlStoreChannel;
    @BindView(R.id.nested_scrollview)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.view_bg)
    View mViewBg;
    @BindView(R.id.ll_search_control)
    LinearLayout mLlSearchControl;
    @BindView(R.id.head_text)
    TextView mTvHead;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.king_kong_recycle_view)
    RecyclerView mKingKongRecycleView;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleViewActivity;
    @BindView(R.id.recycle_view_mall_activity)
    RecyclerView mRecycleViewMallActivity;
    @BindView(R.id.recycle_view_commodity)
    RecyclerView mRecycleViewCommodity;
    @BindView(R.id.ll_switch_store)
    LinearLayout mLlSwitchStore;
    @BindView(R.id.ll_classify_tab)
    LinearLayout mLlClassifyTab;
    @BindView(R.id.img_switch_store)
    ImageView mImgSwitchStore;
    @BindView(R.id.img_teaching)
    ImageView mImgTeaching;
    @BindView(R.id.ll_classify_tab_v2)
    LinearLayout mLlClassifyTabV2;
    @BindView(R.id.ll_toolbar)
    RelativeLayout mLlToolbar;
    @BindView(R.id.horizontal_scrollview)
    HorizontalScrollView mHorizontalScrollview;
    /**
     * Goods page number, starting at 1. Refresh and tab clicks reset it to 1 and loadMore
     * increments it. A non-IO failure of HOME_LIST steps it back.
     */
    private int page = 1;
    /**
     * The channel row's top and bottom thresholds in window pixels, set by getHeight. Both stay 0
     * until that delayed measurement has run, so the scroll listener treats any positive scroll as
     * past the row.
     */
    private float mLlStoreChannelTop;
    private float mLlStoreChannelBottom;
    /**
     * Last successful configuration or store-select result. selectStoreChannel, addCategoryView
     * and the category click handler read from it.
     */
    private MallBean mMallBean;
    private HomeKingKongAreaAdapter mHomeKingKongAreaAdapter;
    private MallAdapter mMallAdapter;
    /**
     * A second instance of the same adapter class, fed with the mall_activity ads instead of the
     * activity ads.
     */
    private MallAdapter mMallActivityAdapter;
    private CommodityLargeIconAdapter mCommodityLargeIconAdapter;
    private RelativeLayout.LayoutParams mSearchControlParams;
    /**
     * Channel list from the configuration. Its indexes match the tags set on the views in
     * mStoreChannelView, which is how a click maps a view back to its bean.
     */
    private ArrayList<MallBean.MallTabBean> mMallTabBeans;
    private ArrayList<View> mStoreChannelView = new ArrayList<>();
    private ArrayList<View> mStoreClassifyView = new ArrayList<>();
    /**
     * classifyTabName and mallId are the category and store parameters sent with every HOME_LIST
     * page request.
     */
    private String classifyTabName, mallId;
    /**
     * Bottom of the toolbar in pixels. It is the scroll distance at which the header fade reaches
     * its end.
     */
    private float mMarginBottom;
    /**
     * 1 once the scroll has passed the category row, so addCategoryView puts the tabs into the
     * pinned V2 row. Otherwise it is 0 and they go to the inline row.
     */
    private int classifyTabTab;


    /**
     * View.setOnScrollChangeListener, used below, needs API 23.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initData() {
        // One LayoutParams object is kept and changed on every scroll event. Calling
        // setLayoutParams afterwards makes the change take effect.
        mSearchControlParams = (RelativeLayout.LayoutParams) mLlSearchControl.getLayoutParams();

        // At the top of the page the search bar starts 100dp from the left. This shrinks toward a
        // 16dp floor as the header fades in.
        float leftMargin = Common.dp2px(activityContext, 100.f);

        // Right margin of 66dp, reserved for the switch-store button once it is fully visible.
        float rightMargin = Common.dp2px(activityContext, 66.f);

        Glide.with(activityContext).load(R.mipmap.icon_mall_store_switch).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mImgSwitchStore);
        mHomeKingKongAreaAdapter = new HomeKingKongAreaAdapter(activityContext);
        // The icon area shows five icons per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activityContext, 5);
        mKingKongRecycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // With 2.5dp on each side, neighbouring icons end up 5dp apart.
                outRect.left = Common.dp2px(MyApp.context, 2.5f);
                outRect.right = Common.dp2px(MyApp.context, 2.5f);
            }
        });
        mKingKongRecycleView.setLayoutManager(gridLayoutManager);
        mKingKongRecycleView.setAdapter(mHomeKingKongAreaAdapter);

        mRecycleViewActivity.setLayoutManager(new LinearLayoutManager(activityContext));
        mMallAdapter = new MallAdapter(activityContext);
        mRecycleViewActivity.setAdapter(mMallAdapter);

        mRecycleViewMallActivity.setLayoutManager(new LinearLayoutManager(activityContext));
        mMallActivityAdapter = new MallAdapter(activityContext);
        mRecycleViewMallActivity.setAdapter(mMallActivityAdapter);

        // 设置RecyclerView的间距
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(10, 5);
        // 设置RecyclerView的布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(activityContext, 2, GridLayoutManager.VERTICAL, false);
        // The decoration puts 10dp on each outer edge and 5dp on each inner side, so the two
        // columns are 10dp apart.
        mRecycleViewCommodity.setLayoutManager(layoutManager);
        mRecycleViewCommodity.addItemDecoration(spaceItemDecoration);
        mCommodityLargeIconAdapter = new CommodityLargeIconAdapter(activityContext);
        mRecycleViewCommodity.setAdapter(mCommodityLargeIconAdapter);
        initRecycleView(mRefreshlayout);
        // post runs after layout, so getBottom returns the measured toolbar bottom. Before it
        // runs, mMarginBottom is 0.
        mLlToolbar.post(new Runnable() {
            @Override
            public void run() {
                mMarginBottom = mLlToolbar.getBottom();
            }
        });

        mNestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            private float searchMarginRight;

            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                mViewBg.setBackgroundColor(activityContext.getResources().getColor(R.color.bg_white));
                // Fraction of the header fade. For example, with a toolbar bottom of 200px,
                // scrollY 100 gives 0.5 and scrollY 300 is clamped to 1.
                float v1 = scrollY / mMarginBottom;
                if (v1 > 1) {
                    v1 = 1.0f;
                }
                Log.e("**********", "v1: " + v1);
                // Inside the channel row, v2 grows with scroll. With top 400 and bottom 600,
                // scrollY 450 gives 50/150, about 0.33, and scrollY 500 gives 1. Past the bottom
                // the denominator turns negative, and a negative v2 is also set to 1, so the
                // switch button stays fully shown.
                if (scrollY > mLlStoreChannelTop) {
                    float v2 = (scrollY - mLlStoreChannelTop) / (mLlStoreChannelBottom - scrollY);
                    if (v2 > 1) {
                        v2 = 1.0f;
                    } else if (v2 < 0) {
                        v2 = 1.0f;
                    }
                    mLlSwitchStore.setAlpha(v2);

                    // The right margin scales from 0 to 66dp with v2 and is never below 16dp.
                    searchMarginRight = rightMargin * v2;
                    if (searchMarginRight < Common.dp2px(activityContext, 16f)) {
                        searchMarginRight = Common.dp2px(activityContext, 16f);
                    }
                } else {
                    // Above the channel row the switch button is hidden and the search bar keeps
                    // the 16dp minimum margin.
                    mLlSwitchStore.setAlpha(0);
                    searchMarginRight = Common.dp2px(activityContext, 16f);
                }
                // As v1 rises, the background and the search text fade in while the title fades
                // out.
                mViewBg.setAlpha(v1);
                mTvHead.setAlpha(1 - v1);
                mTvSearch.setAlpha(v1);

                // For example, with leftMargin at 100dp and v1 at 0.5 this gives 50dp. At v1 = 1
                // it gives 0, which is raised to 16dp.
                float showValue = (leftMargin - leftMargin * v1);
                if (showValue < Common.dp2px(activityContext, 16f)) {
                    showValue = Common.dp2px(activityContext, 16f);
                }
                mSearchControlParams.leftMargin = (int) showValue;
                mSearchControlParams.rightMargin = (int) searchMarginRight;
                mLlSearchControl.setLayoutParams(mSearchControlParams);
                Common.showLog("mLlClassifyTabTop" + mLlClassifyTabTop);
                // classifyTabTab is set before addCategoryView runs, so the rebuild lands in the
                // row for this side of the threshold. Because the target row is filled only when
                // empty, the tabs are rebuilt once per crossing rather than on every scroll event.
                if (scrollY > mLlClassifyTabTop) {
                    classifyTabTab = 1;
                    if (mLlClassifyTabV2.getChildCount() == 0) {
                        addCategoryView();
                    }
                    mHorizontalScrollview.setVisibility(View.VISIBLE);
                } else {
                    // Back above the threshold, the pinned row is hidden and the inline row is
                    // refilled if a crossing emptied it.
                    classifyTabTab = 0;
                    mHorizontalScrollview.setVisibility(View.GONE);
                    if (mLlClassifyTab.getChildCount() == 0) {
                        addCategoryView();
                    }
                }
            }
        });

        mNetworkError.setOnRefreshClick(new NetworkErrorWidget.onRefreshClick() {
            @Override
            public void onClick() {
                // Retry after a failed configuration load: it hides the error view and requests
                // the configuration again, with the loading indicator shown.
                mNetworkError.setVisibility(View.GONE);
                activityContext.showLoading();
                mPresenter.getData(ApiConfig.MALL_STORE_CONFIG);
            }
        });

        activityContext.showLoading();
        // The first configuration load. Its response builds the channel tabs and sets mallId.
        mPresenter.getData(ApiConfig.MALL_STORE_CONFIG);

        ((MainActivity) activityContext).mMallSelectStoreChannelWidget.setOnClickStoreListener(new MallSelectStoreChannelWidget.onClickStoreListener() {
            @Override
            public void onClick(String mall) {
                ((MainActivity) activityContext).mMallSelectStoreChannelWidget.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mall)) {
                    // The picker passes an empty mall when nothing was chosen, and that only hides
                    // the picker. A chosen store goes through its channel tab, which also keeps
                    // mallId for the later goods pages.
                    for (View channel : mStoreChannelView) {
                        // Channels are matched by the name shown on the tab. performClick runs
                        // mOnClickStoreChannelTab with that view's tag, and every tab whose name
                        // matches is clicked.
                        if (TextUtils.equals(mall, ((TextView) channel.findViewById(R.id.tv_channel_name)).getText())) {
                            channel.performClick();
                        }
                    }
                }
            }
        });

    }

    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_mall;
    }

    @Override
    public void refresh() {
        // Refresh reloads the whole configuration rather than one goods page. Resetting page makes
        // selectStoreChannel show the goods as page 1.
        page = 1;
        mPresenter.getData(ApiConfig.MALL_STORE_CONFIG);
    }

    @Override
    public void loadMore() {
        // For example, after page 1 this asks for page 2 with the current category name, the fixed
        // value 3 and the current mallId.
        page++;
        mPresenter.getData(ApiConfig.HOME_LIST, page, classifyTabName, 3, mallId);
    }

    @Override
    public void onError(int type, Throwable e) {
        // All loading indicators are stopped first, whatever type failed.
        activityContext.hideLoading();
        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();
        switch (type) {
            case ApiConfig.HOME_LIST:
            case ApiConfig.MALL_STORE_SELECT:
                // An IOException only calls finish(1) on the goods adapter. Other failures step
                // back a HOME_LIST page so the next loadMore asks for the same page again. For
                // example, if page 3 fails, page returns to 2 and the retry requests 3.
                if (e instanceof IOException) {
                    mCommodityLargeIconAdapter.finish(1);
                } else {
                    if (type == ApiConfig.HOME_LIST && page > 1) {
                        page--;
                    }
                    Common.showToast(activityContext, getString(R.string.OtherException));
                }
                break;
            case ApiConfig.MALL_STORE_CONFIG:
                // A failed configuration shows the error view, whose retry button requests it
                // again.
                mNetworkError.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onResponse(int type, Object[] params) {
        activityContext.hideLoading();
        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();
        // Every response type reads its RootBean from params[0].
        RootBean rootBean = (RootBean) params[0];
        switch (type) {
            case ApiConfig.HOME_LIST:
                HomeBean homeBean = (HomeBean) rootBean.getData();
                // A "-1" status calls finish(1) and leaves the grid and the load-more setting
                // unchanged.
                if (TextUtils.equals("-1", rootBean.getStatus())) {
                    mCommodityLargeIconAdapter.finish(1);
                    return;
                }

                // An empty first page (a category without goods) empties the grid.
                mCommodityLargeIconAdapter.setData(page, homeBean.getGoods_list());
                // Load-more stays on only while a page returns goods. An empty or null page
                // switches it off, which ends paging for this category.
                if (homeBean.getGoods_list() != null && homeBean.getGoods_list().size() > 0) {
                    mRefreshlayout.setEnableLoadMore(true);
                } else {
                    mRefreshlayout.setEnableLoadMore(false);
                }
                break;
            case ApiConfig.MALL_STORE_CONFIG:
                MallBean mallBean = (MallBean) rootBean.getData();
                // The tab list is read after the status check, so a "-1" response keeps the
                // previous one.
                if (TextUtils.equals("-1", rootBean.getStatus())) {
                    Common.showToast(activityContext, mallBean.getMessage());
                    return;
                }
                // The bean is stored first, so selectStoreChannel and addCategoryView below read
                // the new data.
                mMallBean = mallBean;
                mMallTabBeans = mMallBean.getMall();
                // Icons are replaced only by a non-empty list. An empty or missing list keeps the
                // icons already shown.
                if (mMallBean.getIcons() != null && mMallBean.getIcons().size() > 0) {
                    mHomeKingKongAreaAdapter.setData(mMallBean.getIcons());
                }
                if (mMallTabBeans != null && mMallTabBeans.size() > 0) {
                    // The row and the view list are cleared together, so view index i and tag i
                    // keep matching mMallTabBeans.get(i).
                    mLlStoreChannel.removeAllViews();
                    mStoreChannelView.clear();
                    for (int i = 0; i < mMallTabBeans.size(); i++) {
                        View view = LayoutInflater.from(activityContext).inflate(R.layout.item_mall_tab, mLlStoreChannel, false);
                        TextView tvName = view.findViewById(R.id.tv_channel_name);
                        TextView tvTag = view.findViewById(R.id.tv_store_tag);
                        tvName.setText(mMallTabBeans.get(i).getMall_name());
                        tvTag.setText(mMallTabBeans.get(i).getMall_tag());
                        // The channel marked current sets mallId and is highlighted. If no channel
                        // is marked current, mallId keeps its previous value.
                        if (mMallTabBeans.get(i).getIs_current() == 1) {
                            mallId = mMallTabBeans.get(i).getMall_id();
                            tvName.setTextColor(activityContext.getResources().getColor(R.color.text_main));
                            tvTag.setTextColor(activityContext.getResources().getColor(R.color.text_white));
                            tvTag.setBackground(activityContext.getResources().getDrawable(R.drawable.shape_45_main));
                        } else {
                            tvName.setTextColor(activityContext.getResources().getColor(R.color.text_black));
                            tvTag.setTextColor(activityContext.getResources().getColor(R.color.text_black));
                            tvTag.setBackground(null);
                        }

                        mStoreChannelView.add(view);
                        // 给每个选项卡设置ID
                        view.setTag(i);
                        // 给每个选项卡设置监听器
                        view.setOnClickListener(mOnClickStoreChannelTab);
                        mLlStoreChannel.addView(view);
                    }
                }
                // Fills ads, categories and goods from the new bean. getHeight then re-measures
                // the scroll thresholds once the new content has been laid out.
                selectStoreChannel();
                getHeight();
                break;
            case ApiConfig.MALL_STORE_SELECT:
                // Turning off nested scrolling in the inner lists lets the outer NestedScrollView
                // handle the scroll.
                mKingKongRecycleView.setNestedScrollingEnabled(false);
                mRecycleViewActivity.setNestedScrollingEnabled(false);
                mRecycleViewMallActivity.setNestedScrollingEnabled(false);
                mRecycleViewCommodity.setNestedScrollingEnabled(false);
                MallBean storeBean = (MallBean) rootBean.getData();
                if (TextUtils.equals("-1", rootBean.getStatus())) {
                    Common.showToast(activityContext, storeBean.getMessage());
                    return;
                }
                // Only mMallBean is replaced, not mMallTabBeans, so the channel row and its
                // highlight stay as the click left them.
                mMallBean = storeBean;
                selectStoreChannel();

                getHeight();
                break;
        }
    }

    @OnClick({R.id.ll_switch_store, R.id.tv_search, R.id.tv_search_text, R.id.img_teaching})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_teaching://教学
                Intent intent = new Intent(activityContext, WebViewActivity.class);
                intent.putExtra("WEBVIEW_URL", NetConfig.SAVE_MONEY_SECRET);
                startActivity(intent);
                break;
            case R.id.tv_search_text:
            case R.id.tv_search:
                startActivity(new Intent(activityContext, SearchActivity.class));
                break;
            case R.id.ll_switch_store:
                ((MainActivity) activityContext).mMallSelectStoreChannelWidget.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Non-empty ad lists replace the adapters' data, while empty or missing ones keep what is
     * shown. Categories are rebuilt, and goods are set at the current page, which is 1 after a tab
     * click or refresh. Empty goods switch load-more off.
     */
    public void selectStoreChannel() {
        CommonAdsBean ads = mMallBean.getAds();
        if (ads != null) {
            ArrayList<CommonAdsBean.AdsBean> activity = ads.getActivity();
            if (activity != null && activity.size() > 0) {
                mMallAdapter.setData(activity);
            }
            ArrayList<CommonAdsBean.AdsBean> mall_activity = ads.getMall_activity();
            if (mall_activity != null && mall_activity.size() > 0) {
                mMallActivityAdapter.setData(mall_activity);
            }
        }
        addCategoryView();


        ArrayList<CommodityBean> goods = mMallBean.getGoods();
        if (goods != null && goods.size() > 0) {
            mCommodityLargeIconAdapter.setData(page, goods);
            mRefreshlayout.setEnableLoadMore(true);
        } else {
            mRefreshlayout.setEnableLoadMore(false);
        }
    }

    public void addCategoryView() {
        // With no bean, or with an empty or null category list, both tab rows stay as they are.
        ArrayList<CategoryBean> category = mMallBean == null ? null : mMallBean.getCategory();
        if (category != null && category.size() > 0) {
            // Both rows are emptied so the tabs exist in only one of them. That one is the row
            // chosen by classifyTabTab.
            mLlClassifyTab.removeAllViews();
            mLlClassifyTabV2.removeAllViews();
            mStoreClassifyView.clear();
            for (int i = 0; i < category.size(); i++) {
                // mLlStoreChannel serves only as the parent for layout parameters and is not
                // attached to. Each view is added to one of the category rows below.
                View view1 = LayoutInflater.from(activityContext).inflate(R.layout.item_mall_classify_tab, mLlStoreChannel, false);
                TextView tvName = view1.findViewById(R.id.tv_classify_name);
                View vIndicator = view1.findViewById(R.id.view_tab);
                tvName.setText(category.get(i).getName());
                if (category.get(i).getIs_current() == 1) {
                    vIndicator.setVisibility(View.VISIBLE);
                    tvName.setTextColor(activityContext.getResources().getColor(R.color.text_pink));
                    // classifyTabName follows the category marked current. If several are marked
                    // current, the last one wins.
                    classifyTabName = category.get(i).getName();
                } else {
                    vIndicator.setVisibility(View.GONE);
                    tvName.setTextColor(activityContext.getResources().getColor(R.color.text_gray));
                }

                mStoreClassifyView.add(view1);
                // 给每个选项卡设置ID
                view1.setTag(i);
                // 给每个选项卡设置监听器
                view1.setOnClickListener(mOnClickClassifyTab);
                if (classifyTabTab == 1) {
                    mLlClassifyTabV2.addView(view1);
                } else {
                    mLlClassifyTab.addView(view1);
                }
            }
        }

    }

    private float mLlClassifyTabTop;

    private void getHeight() {
        // The measurement waits 1000ms, so the views filled by the response have time to be laid
        // out before their positions and heights are read.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                int[] position = new int[2];
                mLlStoreChannel.getLocationInWindow(position);
                // For example, a channel row at window y 900 with height 120 gives a top of 780
                // and a bottom of 900. The scroll listener compares these numbers with scrollY.
                mLlStoreChannelTop = position[1] - mLlStoreChannel.getHeight();
                mLlStoreChannelBottom = position[1];
                // The pinned-row threshold is 280dp plus the measured heights of the listed views.
                mLlClassifyTabTop = Common.dp2px(activityContext, 280) + mKingKongRecycleView.getHeight() + mKingKongRecycleView.getHeight() + mLlStoreChannel.getHeight()
                        + mRecycleViewMallActivity.getHeight();
            }
        }, 1000);
    }

    /**
     * Outer and inner spacing for a two-column grid, given in dp and converted to pixels on each
     * call.
     */
    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private final int space;
        private final int centreSpace;

        public SpaceItemDecoration(int space, int centreSpace) {
            this.space = space;
            this.centreSpace = centreSpace;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildLayoutPosition(view);
            // Even positions are the left column: they get the outer space on their left and the
            // inner space on their right. Odd positions are mirrored, so with 10 and 5 the columns
            // sit 10dp from the edges and 10dp apart.
            if (position % 2 == 0) {
                outRect.left = Common.dp2px(activityContext, space);   // 设置左侧的间距
                outRect.right = Common.dp2px(activityContext, centreSpace);  // 设置右侧的间距
            } else {
                outRect.right = Common.dp2px(activityContext, space);    // 设置右侧的间距
                outRect.left = Common.dp2px(activityContext, centreSpace); // 设置左侧的间距
            }
        }
    }

    /**
     * The tag holds the tab index. Only the clicked tab is highlighted, page is reset to 1, and
     * the store is requested by its name. mallId is updated before the request, so later goods
     * pages go to the new store.
     */
    public View.OnClickListener mOnClickStoreChannelTab = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 在选项卡点击后完成的操作
            // 获取选项卡ID
            int pos = (int) v.getTag();
            // 根据ID执行相关操作
            for (int i = 0; i < mStoreChannelView.size(); i++) {
                View view = mStoreChannelView.get(i);
                TextView tvName = view.findViewById(R.id.tv_channel_name);
                TextView tvTag = view.findViewById(R.id.tv_store_tag);
                if (i == pos) {
                    mallId = mMallTabBeans.get(i).getMall_id();
                    tvName.setTextColor(activityContext.getResources().getColor(R.color.text_main));
                    tvTag.setTextColor(activityContext.getResources().getColor(R.color.text_white));
                    tvTag.setBackground(activityContext.getResources().getDrawable(R.drawable.shape_45_main));

                    page = 1;
                    activityContext.showLoading();
                    mPresenter.getData(ApiConfig.MALL_STORE_SELECT, mMallTabBeans.get(i).getMall_name());
                } else {
                    tvName.setTextColor(activityContext.getResources().getColor(R.color.text_black));
                    tvTag.setTextColor(activityContext.getResources().getColor(R.color.text_black));
                    tvTag.setBackground(null);
                }
            }
        }
    };
    /**
     * Highlights the clicked category and requests page 1 of its goods for the current mallId.
     */
    public View.OnClickListener mOnClickClassifyTab = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 在选项卡点击后完成的操作
            // 获取选项卡ID
            int pos = (int) v.getTag();
            // 根据ID执行相关操作
            for (int i = 0; i < mStoreClassifyView.size(); i++) {
                View view = mStoreClassifyView.get(i);
                TextView tvName = view.findViewById(R.id.tv_classify_name);
                View vIndicator = view.findViewById(R.id.view_tab);
                if (i == pos) {
                    // The is_current flags are also written into mMallBean. That way, when
                    // addCategoryView rebuilds the tabs, for example on a pinned-row crossing, it
                    // keeps this selection and the matching classifyTabName.
                    classifyTabName = mMallBean.getCategory().get(i).getName();
                    mMallBean.getCategory().get(i).setIs_current(1);
                    vIndicator.setVisibility(View.VISIBLE);
                    tvName.setTextColor(activityContext.getResources().getColor(R.color.text_pink));

                    page = 1;
                    activityContext.showLoading();
                    mPresenter.getData(ApiConfig.HOME_LIST, page, classifyTabName, 3, mallId);
                } else {
                    mMallBean.getCategory().get(i).setIs_current(0);
                    vIndicator.setVisibility(View.GONE);
                    tvName.setTextColor(activityContext.getResources().getColor(R.color.text_gray));
                }
            }
        }
    };
}
