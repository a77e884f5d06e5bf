/*
 * Drives a flash-sale screen where each date tab loads that date's sale items from the server,
 * shows the first item's image, prices and booking count, and lists recommended goods below with
 * paged loading. Tabs are built in initData from a date list cached through SharePersistent. A tab
 * click, a banner click or a deep-link date each lead to selectView, which recolours the tabs,
 * stores the chosen date in mDate and requests SECKILL_ACTIVITY_LIST. Requests go through
 * mPresenter.getData with an ApiConfig code, and onResponse and onError switch on that same code.
 * A sale-list reply then requests SECIKLL_USER_SHOW for the scrolling winner strip, and booking
 * and sharing read the first item of mSeckillgoods_list, so they act only after a list has
 * arrived.
 */
package com.zenrinix.store.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinix.store.MyApp;
import com.zenrinix.store.R;
import com.zenrinix.store.adapter.CommodityAdapter;
import com.zenrinix.store.adapter.WinningInformationSmallAdapter;
import com.zenrinix.store.base.BaseMvpActivity;
import com.zenrinix.store.bean.CommonBean;
import com.zenrinix.store.bean.ConfigListBean;
import com.zenrinix.store.bean.HomeBean;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.bean.SeckillBean;
import com.zenrinix.store.bean.SeckillCommodityBean;
import com.zenrinix.store.bean.ShareBean;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.NetConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.sdk.WeChatHelper;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.ImageLoader;
import com.zenrinix.store.utils.SharePersistent;
import com.zenrinix.store.utils.StatusBarUtil;
import com.zenrinix.store.widget.AutoPollRecyclerView;
import com.zenrinix.store.widget.MembersOnlyWidget;
import com.zenrinix.store.widget.NetworkErrorWidget;
import com.zenrinix.store.widget.RuleWidget;
import com.zenrinix.store.widget.ShareWidget;
import com.zenrinix.store.widget.SubscribeSucceedWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OneYuanSeckillActivity extends BaseMvpActivity<RootModel> {
    @BindView(R.id.img_commodity)
    ImageView mImgCommodity;
    @BindView(R.id.tv_seckill_text)
    TextView mTvSeckillText;
    @BindView(R.id.tv_seckill_price)
    TextView mTvSeckillPrice;
    @BindView(R.id.tv_original_price)
    TextView mTvOriginalPrice;
    @BindView(R.id.tv_subscribe)
    TextView mTvSubscribe;
    @BindView(R.id.tv_commodity_inf)
    TextView mTvCommodityInf;
    @BindView(R.id.tv_seckill_time)
    TextView mTvSeckillTime;
    @BindView(R.id.tv_seckill_count)
    TextView mTvSeckillCount;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.member_only_widget)
    MembersOnlyWidget mMemberOnlyWidget;
    @BindView(R.id.rule_weight)
    RuleWidget mRuleWidget;
    @BindView(R.id.ll_last_control)
    LinearLayout mLlLastControl;
    @BindView(R.id.tv_last_data)
    TextView mTvLastData;
    @BindView(R.id.tv_last_time)
    TextView mTvLastTime;
    @BindView(R.id.horizontal_scrollview)
    HorizontalScrollView mHorizontalScrollview;
    @BindView(R.id.ll_tab_control)
    LinearLayout mLlTabControl;
    @BindView(R.id.tv_next_data)
    TextView mTvNextData;
    @BindView(R.id.tv_next_time)
    TextView mTvNextTime;
    @BindView(R.id.xbanner)
    XBanner mXbanner;
    @BindView(R.id.subscribe_succeed_widget)
    SubscribeSucceedWidget mSubscribeSucceedWidget;
    @BindView(R.id.auto_poll_recycleview)
    AutoPollRecyclerView mAutoPollRecycleView;
    @BindView(R.id.share_widget)
    ShareWidget mShareWidget;
    @BindView(R.id.network_error)
    NetworkErrorWidget errorLayout;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Adapter for the auto-scrolling winner strip; it is filled only by SECIKLL_USER_SHOW replies.
     */
    private WinningInformationSmallAdapter mWinningInformationAdapter;

    /**
     * Items of the selected date from the latest SECKILL_ACTIVITY_LIST reply, null until one
     * arrives and replaced by each reply, even with null or empty. The header, booking request,
     * share link and share analytics read index 0; the booking-success overlay gets the whole
     * list.
     */
    private ArrayList<SeckillCommodityBean> mSeckillgoods_list;

    /**
     * Request code checked in onActivityResult; a RESULT_OK under it reloads the current date's
     * sale list.
     */
    public static final int REQUEST_CODE1 = 12121212;


    /**
     * Adapter for the recommended-goods list, fed one page per HOME_LIST reply.
     */
    private CommodityAdapter mAdapter;
    /**
     * Next recommended-goods page to request. It starts at 1 and rises only after a HOME_LIST
     * reply with goods, so a failed load asks for the same page again.
     */
    private int page = 1;
    /**
     * Inflated tab views in the same order as mOneYuanList, so a tab's index is its tag, its list
     * position and its child index in mLlTabControl.
     */
    private ArrayList<View> mViewList;
    private ArrayList<ConfigListBean.OneYuanDateBean> mOneYuanList;
    /**
     * Date of the selected tab, sent with every sale-list request and with the booking request;
     * null until a tab is chosen.
     */
    private String mDate;
    /**
     * Share target tapped in ShareWidget, kept until the SHARE_LINK reply arrives, where 0 and 1
     * are passed on to WeChatShareWebUrl.
     */
    private int shareType;
    private IWXAPI mWxapi;
    /**
     * Date from a deep link's "date" query parameter; when set, it picks the starting tab instead
     * of the cached is_current flag.
     */
    private String mStartTime;

    @Override
    protected int getLayoutId() {
        return R.layout.a_one_yuan_seckill;
    }

    @Override
    protected boolean fitSystemWindow() {
        return false;
    }

    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    @Override
    protected void initStatusBarColor() {
        // The transparent status bar is set only on API 23 and above; older versions skip the
        // call.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Reads the deep-link date, builds the date tabs and banner from cached config, wires the
     * overlay widgets and starts the first recommended-goods load. The first sale-list request is
     * sent from inside the tab loop once the selected tab is found.
     */
    @Override
    protected void initData() {
        StatusBarUtil.StatusBarLightMode(this);

        // One WeChat API handle is created here and reused by every share in the SHARE_LINK reply.
        mWxapi = WeChatHelper.getWXAPI(activityContext, "WECHAT_APP_ID_PLACEHOLDER");
        Intent intent = getIntent();
        // Only a VIEW intent is read as a deep link; one without a data URI closes the screen
        // before any tabs are built or requests sent.
        if (intent!=null){
            String action = intent.getAction();
            if (Intent.ACTION_VIEW.equals(action)){
                Uri uri = intent.getData();
                if (uri==null){
                    finish();
                    return;
                }
                // A link without "date" leaves mStartTime null, so the is_current flag chooses the
                // tab below.
                if (uri.getQueryParameter("date")!=null){
                    mStartTime = uri.getQueryParameter("date");
                }
            }
        }


        mViewList = new ArrayList<>();

        // Both lists come from the cache that the PROGRAM_BASED reply writes under these same
        // keys; either may be null or empty.
        mOneYuanList = SharePersistent.getInstance().getOneYuanList(this, "ONE_YUAN_SECKILL_DATES");
        ArrayList<ConfigListBean.OneYuanBannerBean> oneYuanBannerList = SharePersistent.getInstance().getOneYuanBannerList(this,"ONE_YUAN_BANNER_SECKILL_DATES" );
        if (mOneYuanList != null && mOneYuanList.size() > 0) {
            for (int index = 0; index < mOneYuanList.size(); index++) {
                View view = LayoutInflater.from(OneYuanSeckillActivity.this).inflate(R.layout.item_seckill_date_title,null);
                mViewList.add(view);
                mLlTabControl.addView(view);
                TextView tv_material_name = view.findViewById(R.id.tv_material_name);
                TextView tv_data = view.findViewById(R.id.tv_data);
                tv_material_name.setText(mOneYuanList.get(index).getSeckill_title());
                tv_data.setText(mOneYuanList.get(index).getDate());
                // The tag holds the list index; mOnClickListener casts it back to int and passes
                // it to selectView.
                view.setTag(index);
                view.setOnClickListener(mOnClickListener);
                // With a deep-link date, only a tab whose date matches exactly is selected; if
                // none matches, no tab is highlighted and no sale list is requested. selectView
                // walks mViewList, which here holds only the tabs built so far, so tabs after the
                // match keep the colours from the item layout.
                if (!TextUtils.isEmpty(mStartTime)){
                    if (TextUtils.equals(mStartTime,mOneYuanList.get(index).getDate())){
                        selectView(index);
                    }
                }else {
                    // The tab flagged is_current == 1 is highlighted, scrolled to by its
                    // seckill_location and loaded; every other tab gets text_color5.
                    if (mOneYuanList.get(index).getIs_current() == 1) {
                        tv_material_name.setTextColor(getResources().getColor(R.color.text_white));
                        tv_data.setTextColor(getResources().getColor(R.color.text_white));
                        mDate = mOneYuanList.get(index).getDate();
                        horizontalScrollviewScrollTo(mOneYuanList.get(index).getSeckill_location());
                        showLoading();
                        mPresenter.getData(ApiConfig.SECKILL_ACTIVITY_LIST, mDate, 1);
                    } else {
                        tv_material_name.setTextColor(getResources().getColor(R.color.text_color5));
                        tv_data.setTextColor(getResources().getColor(R.color.text_color5));
                    }
                }
            }
        } else {
            // Without cached dates no tabs are built yet: the config (28) brings them, and the
            // screen opens again on them.
            mPresenter.getData(ApiConfig.PROGRAM_BASED);
        }

        // The banner is configured only when cached banners exist.
        if (oneYuanBannerList != null && oneYuanBannerList.size() > 0) {
            mXbanner.setPointsIsVisible(true);
            mXbanner.setAutoPlayAble(true);
            mXbanner.setBannerData(oneYuanBannerList);
            mXbanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // The model is the OneYuanBannerBean given to setBannerData.
                    ConfigListBean.OneYuanBannerBean bannerBean = (ConfigListBean.OneYuanBannerBean) model;
                    ImageLoader.loadImage(MyApp.context, bannerBean.getSeckillgoods_image(), (ImageView) view);
                }
            });
            mXbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    ConfigListBean.OneYuanBannerBean bannerBean = (ConfigListBean.OneYuanBannerBean) model;
                    // A banner click selects the tab whose index equals the banner's
                    // seckill_location.
                    int seckill_location = bannerBean.getSeckill_location();
                    selectView(seckill_location);
                }
            });
        }
        mAutoPollRecycleView.setLayoutManager(new LinearLayoutManager(activityContext, RecyclerView.HORIZONTAL, false));
        mWinningInformationAdapter = new WinningInformationSmallAdapter(activityContext);
        mAutoPollRecycleView.setAdapter(mWinningInformationAdapter);

        // Retry for a failed sale list: hides the overlay that onError showed and requests the
        // current date again.
        errorLayout.setOnRefreshClick(new NetworkErrorWidget.onRefreshClick() {//网络异常，刷新代码
            @Override
            public void onClick() {
                errorLayout.setVisibility(View.GONE);
                showLoading();
                mPresenter.getData(ApiConfig.SECKILL_ACTIVITY_LIST, mDate, 1);
            }
        });

        mMemberOnlyWidget.setDredgeMember(new MembersOnlyWidget.onDredgeMemberClick() {
            @Override
            public void onClick() {
                // The overlay is hidden before the membership web page opens, so it is gone on
                // return.
                mMemberOnlyWidget.setVisibility(View.GONE);
                Intent intent = new Intent(OneYuanSeckillActivity.this, WebViewMethodActivity.class);
                intent.putExtra("WEBVIEW_URL", NetConfig.DREDGE_MEMBER_URL);
                startActivity(intent);
            }
        });
        mSubscribeSucceedWidget.setOnClickCloseListener(new SubscribeSucceedWidget.OnClickCloseListener() {
            @Override
            public void onClick() {
                mSubscribeSucceedWidget.setVisibility(View.GONE);
            }
        });

        mMemberOnlyWidget.setOnClickCloseListener(new MembersOnlyWidget.OnClickCloseListener() {
            @Override
            public void onClick() {
                mMemberOnlyWidget.setVisibility(View.GONE);
            }
        });

        mRuleWidget.setOnClickClose(new RuleWidget.onClickClose() {
            @Override
            public void onClick() {
                mRuleWidget.setVisibility(View.GONE);
            }
        });

        mShareWidget.setOnClickCloseListener(new ShareWidget.OnClickCloseListener() {
            @Override
            public void onClick() {
                mShareWidget.setVisibility(View.GONE);
            }
        });
        // The tapped index is kept in shareType because the actual WeChat share runs later, in the
        // SHARE_LINK reply.
        mShareWidget.setOnClickWxListener(new ShareWidget.onClickWxListener() {
            @Override
            public void onClick(int index) {
                if (mSeckillgoods_list == null || mSeckillgoods_list.isEmpty()) {
                    return;
                }
                shareType = index;
                showLoading();
                // The link is requested for the first item's id, the same item shown in the
                // header.
                mPresenter.getData(ApiConfig.SHARE_LINK, 1, mSeckillgoods_list.get(0).getId());
            }
        });

        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommodityAdapter(this);
        mRecycleView.setAdapter(mAdapter);
        initRecycleView(mRefreshLayout);


        //加载首页商品列表数据
        mPresenter.getData(ApiConfig.HOME_LIST, page, "其他推荐", 4, "");

    }

    /**
     * Requests the page held in page, which onResponse advances only after a reply with goods,
     * using the same label and type as the first load in initData.
     */
    @Override
    public void loadMore() {
        //加载首页商品列表数据
        mPresenter.getData(ApiConfig.HOME_LIST, page, "其他推荐", 4, "");
    }

    /**
     * Pull-to-refresh reloads only the selected date's sale list, not the recommended goods; both
     * onResponse and onError call finishRefresh for this code.
     */
    @Override
    protected void refresh() {
        mPresenter.getData(ApiConfig.SECKILL_ACTIVITY_LIST, mDate, 1);
    }

    /**
     * type is a child index in mLlTabControl. The work is posted to the scroll view so it runs
     * after pending layout, when tabs have real left and width values. Example: a 1080-pixel
     * display and a 200-wide tab at left 900 give childX = 900 - (540 - 100) = 460.
     * HorizontalScrollView clamps negative or too large offsets to its scroll range.
     */
    public void horizontalScrollviewScrollTo(int type) {
        mHorizontalScrollview.post(new Runnable() {
            public void run() {
                View childAt = mLlTabControl.getChildAt(type);
                int width = childAt.getWidth();

                int displayWidth = Common.getDisplayWidth(MyApp.context);
                // centre the tab on screen
                int childX = childAt.getLeft()-(displayWidth/2-width/2);
                mHorizontalScrollview.scrollTo(childX, 0);
            }
        });
    }

    /**
     * Selects tab type: sets is_current to 1 on its bean and 0 on the others, recolours each tab,
     * stores its date in mDate, requests that date's sale list and scrolls it into view. An index
     * matching no tab clears every highlight and sends no request.
     */
    public void selectView(int type) {
        for (int index = 0; index < mViewList.size(); index++) {
            View view = mViewList.get(index);
            TextView tv_material_name = view.findViewById(R.id.tv_material_name);
            TextView tv_data = view.findViewById(R.id.tv_data);
            if (index == type) {
                mOneYuanList.get(index).setIs_current(1);
                tv_material_name.setTextColor(getResources().getColor(R.color.text_white));
                tv_data.setTextColor(getResources().getColor(R.color.text_white));
                mDate = mOneYuanList.get(index).getDate();
                mPresenter.getData(ApiConfig.SECKILL_ACTIVITY_LIST, mDate, 1);
                showLoading();
                horizontalScrollviewScrollTo(type);
            } else {
                mOneYuanList.get(index).setIs_current(0);
                tv_material_name.setTextColor(getResources().getColor(R.color.text_color5));
                tv_data.setTextColor(getResources().getColor(R.color.text_color5));
            }
        }
    }

    /**
     * The loading indicator is hidden for every code; SECIKLL_USER_SHOW, SECIKLL_QUERY_APPOINTMENT
     * and PROGRAM_BASED failures do nothing more.
     */
    @Override
    public void onError(int requestCode, Throwable error) {
        hideLoading();
        switch (requestCode) {
            case ApiConfig.HOME_LIST:
                mRefreshLayout.finishLoadMore();
                // With no network the list footer is closed instead of a toast being shown.
                if (error instanceof IOException) {//无网络
                    mAdapter.finish(1);//加载完成
                } else {
                    Common.showToast(activityContext, getString(R.string.OtherException));
                }
                break;
            case ApiConfig.APPOINT_SECKILL:
            case ApiConfig.SHARE_LINK:
                // An IOException is treated as no connection and gets its own message; any other
                // failure gets the generic one.
                if (error instanceof IOException) {//无网络
                    Common.showToast(activityContext, getString(R.string.IOExceptionPoint));
                } else {
                    Common.showToast(activityContext, getString(R.string.OtherException));
                }
                break;
            case ApiConfig.SECKILL_ACTIVITY_LIST:
                mRefreshLayout.finishRefresh();
                // The error overlay stays until its retry button hides it.
                errorLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onResponse(int requestCode, Object[] result) {
        // result[0] is cast before the switch, so a reply for any code must carry a RootBean
        // there.
        RootBean rootMap = (RootBean) result[0];
        hideLoading();
        switch (requestCode) {
            // The restart reuses getIntent, so a deep-link date survives it. A reply without dates
            // saves nothing and leaves the screen without tabs.
            case ApiConfig.PROGRAM_BASED:
                ConfigListBean configListBean = (ConfigListBean) rootMap.getData();
                if (configListBean != null && configListBean.getYiyuan_dates() != null && configListBean.getYiyuan_dates().size() > 0) {
                    SharePersistent.getInstance().saveOneYuanList(this, "ONE_YUAN_SECKILL_DATES", configListBean.getYiyuan_dates());
                    SharePersistent.getInstance().saveOneYuanBannerList(this, "ONE_YUAN_BANNER_SECKILL_DATES", configListBean.getSeckillgoods_images());
                    startActivity(getIntent());
                    finish();
                }
                break;
            case ApiConfig.SECIKLL_QUERY_APPOINTMENT://判断是否预约
                SeckillBean seckillBean1 = (SeckillBean) rootMap.getData();
                // State 0 shows the "book" label and state 3 the "booked" label; any other state
                // leaves the button text unchanged.
                if (seckillBean1.getSeckill_state() == 0) {
                    mTvSubscribe.setText("我要预约");
                }else {
                    if (seckillBean1.getSeckill_state() == 3){
                        mTvSubscribe.setText("已预约");
                    }
                }
                break;
            case ApiConfig.SECIKLL_USER_SHOW:
                //中奖信息
                if (TextUtils.equals("-1", rootMap.getStatus())) {
                    return;
                }
                SeckillBean seckillAlertBean1 = (SeckillBean) rootMap.getData();
                ArrayList<SeckillBean.SeckillRecordBean> seckill_record = seckillAlertBean1.getSeckill_record();
                // Records replace the strip's data and restart polling; an empty or missing list
                // hides the strip.
                if (seckill_record != null && seckill_record.size() > 0) {
                    mAutoPollRecycleView.setVisibility(View.VISIBLE);
                    mWinningInformationAdapter.setData(seckill_record);
                    mAutoPollRecycleView.start(1);
                } else {
                    mAutoPollRecycleView.setVisibility(View.GONE);
                }
                break;
            case ApiConfig.SECKILL_ACTIVITY_LIST:
                mRefreshLayout.finishRefresh();
                SeckillBean oneYuanSeckillBean = (SeckillBean) rootMap.getData();
                // When the new list is null or empty, the header views keep the previous date's
                // values because they are updated only for a non-empty list, while booking and
                // sharing stop acting.
                mSeckillgoods_list = oneYuanSeckillBean.getSeckillgoods_list();
                if (mSeckillgoods_list != null && mSeckillgoods_list.size() > 0) {
                    SeckillCommodityBean mSeckillCommodityBean = mSeckillgoods_list.get(0);
                    ArrayList<String> goods_images = mSeckillCommodityBean.getGoods_image();
                    if (goods_images != null && goods_images.size() > 0) {
                        // Only the first image of the first item is shown in the header.
                        ImageLoader.loadImage(OneYuanSeckillActivity.this, goods_images.get(0), mImgCommodity, 0);
                    }
                    mTvCommodityInf.setText(mSeckillCommodityBean.getGoods_name());
                    mTvSeckillTime.setText("已有" + mSeckillCommodityBean.getSubscribe_num() + "人预约");
                    mTvSeckillCount.setText("抢购数量" + mSeckillCommodityBean.getNumber_limit());
                    mTvSeckillText.setText(mSeckillCommodityBean.getSeckill_price_desc() + "￥");
                    mTvSeckillPrice.setText(mSeckillCommodityBean.getSeckill_price());
                    // The original price joins its description, the ￥ sign and the price, e.g.
                    // "Was" and "59" give "Was￥59".
                    mTvOriginalPrice.setText(mSeckillCommodityBean.getGoods_price_desc() + "￥" + mSeckillCommodityBean.getGoods_price());
                }
                // The strip is stopped before new winner records are requested, so each date
                // change restarts it only if records come back.
                mAutoPollRecycleView.stop();
                //中奖信息
                mPresenter.getData(ApiConfig.SECIKLL_USER_SHOW);
                break;
            case ApiConfig.APPOINT_SECKILL:
                // A -1 status carries its message in a HomeBean and leaves the button as it was;
                // on success the overlay gets the whole current list and the button shows
                // "booked".
                if ("-1".equals(rootMap.getStatus())) {
                    HomeBean mHomeBean = (HomeBean) rootMap.getData();
                    Common.showToast(activityContext, mHomeBean.getMessage());
                    return;
                } else {
                    mSubscribeSucceedWidget.setVisibility(View.VISIBLE);
                    mSubscribeSucceedWidget.setData(mSeckillgoods_list);
                    mTvSubscribe.setText("已预约");
                }
                break;
            case ApiConfig.SHARE_LINK:
                // The bean is read before the status check because a -1 reply carries its message
                // in the same CommonBean.
                CommonBean shareUrlBean = (CommonBean) rootMap.getData();
                if (TextUtils.equals("-1", rootMap.getStatus())) {
                    Common.showToast(activityContext, shareUrlBean.getMessage());
                    return;
                }
                ShareBean share_info = shareUrlBean.getShare_info();

                // Only shareType 0 and 1 start a share; any other value skips sharing but still
                // logs the event below.
                if (shareType == 0) {
                    WeChatHelper.WeChatShareWebUrl(activityContext, mWxapi, share_info.getUrl(), share_info.getTitle(), share_info.getContent(), share_info.getImage(), 0);
                } else if (shareType == 1) {
                    WeChatHelper.WeChatShareWebUrl(activityContext, mWxapi, share_info.getUrl(), share_info.getTitle(), share_info.getContent(), share_info.getImage(), 1);
                }
                // The seckill_share event gets one property built from a fixed prefix, the first
                // item's id and the share content; any exception here is printed and swallowed.
                try {
                    Map<String, Object> map = new HashMap<>();
                    map.put("seckill_type", "小件秒杀-" + mSeckillgoods_list.get(0).getId() + "-" + share_info.getContent());
                    MobclickAgent.onEventObject(activityContext, "seckill_share", map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // A -1 status shows the message but still goes on to the goods check. A non-empty page
            // is passed to the adapter with its page number and then page advances; e.g. the first
            // reply with goods calls setData(1, goods) and leaves page at 2. An empty page turns
            // off load-more and ends the footer.
            case ApiConfig.HOME_LIST:
                mRefreshLayout.finishLoadMore();
                HomeBean mHomeBean = (HomeBean) rootMap.getData();
                if (TextUtils.equals("-1", rootMap.getStatus())) {
                    Common.showToast(activityContext, mHomeBean.getMessage());
                }
                if (mHomeBean.getGoods_list() != null && mHomeBean.getGoods_list().size() > 0) {
                    mAdapter.setData(page, mHomeBean.getGoods_list());
                    mRefreshLayout.setEnableLoadMore(true);
                    page++;
                } else {
                    mRefreshLayout.setEnableLoadMore(false);
                    mAdapter.finish(0);//加载完成
                }
                break;
        }
    }

    /**
     * Shared by every date tab; the tag set in initData is the tab's index.
     */
    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int type = (int) view.getTag();
            selectView(type);
        }
    };

    @OnClick({R.id.img_back, R.id.tv_last_empty, R.id.tv_rule, R.id.tv_share, R.id.tv_subscribe, R.id.tv_mine_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_mine_address:
                startActivity(new Intent(OneYuanSeckillActivity.this, AddressAdministrationActivity.class));
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_last_empty:
                Common.showToast(activityContext, "来慢了哦，商品已经抢完了，下次可以早点来！！");
                break;
            case R.id.tv_rule:
                mRuleWidget.setData(1);
                mRuleWidget.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_share:
                mShareWidget.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_subscribe://预约
                // Booking needs login and then membership: a guest goes to login, a non-member
                // sees the member overlay, and a member books only once a sale list has loaded.
                if (!Common.isLogin()){
                    Common.startLoginActivity(OneYuanSeckillActivity.this,0);
                    return;
                }
                if (!Common.isMember(activityContext)) {//非会员
                    mMemberOnlyWidget.setData(this,null);
                    mMemberOnlyWidget.setVisibility(View.VISIBLE);
                } else if (mSeckillgoods_list != null && mSeckillgoods_list.size() > 0) {
                    // The booking (31) is for the first item of the chosen date, type 1 as its list (30).
                    mPresenter.getData(ApiConfig.APPOINT_SECKILL, mSeckillgoods_list.get(0).getId(), 1, mDate);
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this code with RESULT_OK reloads the sale list for mDate, keeping the selected tab.
        if (requestCode == REQUEST_CODE1 && resultCode == RESULT_OK) {
            mPresenter.getData(ApiConfig.SECKILL_ACTIVITY_LIST, mDate, 1);
        }
    }
    /**
     * Each back press closes one overlay, in the order member, booking success, rules, share; only
     * when none is showing does the activity close.
     */
    @Override
    public void onBackPressed() {
        if (mMemberOnlyWidget.getVisibility() == View.VISIBLE) {
            mMemberOnlyWidget.setVisibility(View.GONE);
            return;
        }
        if (mSubscribeSucceedWidget.getVisibility() == View.VISIBLE) {
            mSubscribeSucceedWidget.setVisibility(View.GONE);
            return;
        }

        if (mRuleWidget.getVisibility() == View.VISIBLE) {//规则隐藏
            mRuleWidget.setVisibility(View.GONE);
            return;
        }
        if (mShareWidget.getVisibility() == View.VISIBLE) {
            mShareWidget.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }
}
