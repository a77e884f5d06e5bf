package com.zenrinix.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenrinix.store.base.BaseMvpActivity;
import com.zenrinix.store.bean.ConfigListBean;
import com.zenrinix.store.bean.LoginBean;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.fragment.HomeFragment;
import com.zenrinix.store.fragment.MallFragment;
import com.zenrinix.store.fragment.MineFragment;
import com.zenrinix.store.fragment.TakeOutFragment;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.sdk.TripartiteStoreHelper;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.Keys;
import com.zenrinix.store.utils.SharePersistent;
import com.zenrinix.store.utils.StatusBarUtil;
import com.zenrinix.store.widget.HomeSubscribeSucceed;
import com.zenrinix.store.widget.InviteWidget;
import com.zenrinix.store.widget.MallSelectStoreChannelWidget;
import com.zenrinix.store.widget.MembersOnlyWidget;
import com.zenrinix.store.widget.ShareWidget;
import com.zenrinix.store.widget.TaskFinishWeight;

/**
 * Main screen: four tabs (0 首页, 1 商城, 2 外卖, 3 我的) whose fragments are created on first
 * selection and then shown/hidden, plus the full-screen popups the tab fragments open on it. At
 * start it loads the app config (request 28) and caches it in the preferences the other screens
 * read, and signs out a stored session the server no longer holds (request 3).
 */
public class MainActivity extends BaseMvpActivity<RootModel> {

    public static final int TAB_HOME = 0;
    public static final int TAB_MALL = 1;
    public static final int TAB_TAKE_OUT = 2;
    public static final int TAB_MINE = 3;
    private static final String FRAGMENT_TAG = "MAIN_TAB_";

    @BindView(R.id.fl_main_container)
    FrameLayout mFlMainContainer;
    @BindView(R.id.tv_tab_home)
    TextView mTvTabHome;
    @BindView(R.id.tv_tab_mall)
    TextView mTvTabMall;
    @BindView(R.id.tv_tab_take_out)
    TextView mTvTabTakeOut;
    @BindView(R.id.tv_tab_mine)
    TextView mTvTabMine;
    @BindView(R.id.share_widget)
    public ShareWidget mShareWidget;
    @BindView(R.id.task_finish)
    public TaskFinishWeight mTaskFinish;
    @BindView(R.id.invite_widget)
    public InviteWidget mInviteWidget;
    @BindView(R.id.member_only_widget)
    public MembersOnlyWidget mMemberOnlyWidget;
    @BindView(R.id.home_subscribe_succeed)
    public HomeSubscribeSucceed mHomeSubscribeSucceedWidget;
    @BindView(R.id.mall_select_store_channel)
    public MallSelectStoreChannelWidget mMallSelectStoreChannelWidget;

    private final Fragment[] mFragments = new Fragment[4];
    private int mCurrentTab = -1;
    private MyBroadcastReceiver mReceiver;

    @Override
    protected int getLayoutId() {
        return R.layout.a_main;
    }

    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    /**
     * HomeFragment draws under the status bar (its layout starts with a status bar spacer).
     */
    @Override
    protected boolean fitSystemWindow() {
        return false;
    }

    @Override
    protected void initStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void initData() {
        StatusBarUtil.StatusBarLightMode(this);
        // Fragments restored after a process restart are reused instead of added a second time.
        FragmentManager fragmentManager = getSupportFragmentManager();
        int restoredTab = -1;
        for (int i = 0; i < mFragments.length; i++) {
            mFragments[i] = fragmentManager.findFragmentByTag(FRAGMENT_TAG + i);
            if (mFragments[i] != null && !mFragments[i].isHidden()) {
                restoredTab = i;
            }
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("HOME_TAB_SELECT");
        filter.addAction("SMALL_SECKILL_LOCATION");
        filter.addAction("TASK_SUBSCRIBE_LOCATION");
        filter.addAction("SHARE_WECHAT_SUCCEED");
        filter.addAction("REFRESH_MINE_INF");
        mReceiver = new MyBroadcastReceiver();
        // Kept for the whole life of the screen (unregistered in onDestroy), so broadcasts sent by
        // screens opened on top of it still arrive.
        ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // A recreated screen keeps its shown tab; the launch intent was already handled.
        if (restoredTab >= 0) {
            selectTab(restoredTab);
        } else {
            selectTab(getIntent().getIntExtra("HOME_TAB_SELECT_TAG", TAB_HOME));
            handleIntentExtras(getIntent());
        }

        mPresenter.getData(ApiConfig.PROGRAM_BASED);
        // A stored session is checked once per start; one the server no longer holds is signed out.
        if (Common.isLogin()) {
            mPresenter.getData(ApiConfig.LOGIN_OFFLINE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(intent.getIntExtra("HOME_TAB_SELECT_TAG", TAB_HOME));
        handleIntentExtras(intent);
    }

    /**
     * Extras that need a fragment's views run once the screen is laid out. Senders: SplashActivity
     * and Common.pushStartActivity (push 104, 107, 109, 110), TripartiteStoreHelper (104).
     */
    private void handleIntentExtras(final Intent intent) {
        mFlMainContainer.post(new Runnable() {
            @Override
            public void run() {
                //外卖专区：TakeOutFragment page
                if (intent.hasExtra("TAKE_OUT_TYPE")) {
                    selectTab(TAB_TAKE_OUT);
                    ((TakeOutFragment) mFragments[TAB_TAKE_OUT]).selectTab(intent.getIntExtra("TAKE_OUT_TYPE", 0));
                }
                //首页秒杀专区
                if (intent.getBooleanExtra("HOME_SECKILL_AREA", false)) {
                    selectTab(TAB_HOME);
                    scrollHomeToSeckillArea();
                }
                //京东疯抢(109) / 聚划算(110): the push value is the store page. JD pages come as
                // links; a Taobao page is an activity id (like the default TB_HOME_URL).
                String outsideStore = intent.getStringExtra("HOME_OUTSIDE_STORE");
                if (!TextUtils.isEmpty(outsideStore)) {
                    int storeId = outsideStore.startsWith("http") ? 1 : 3;
                    TripartiteStoreHelper.getTripartiteStoreHelper().openStop(MainActivity.this, storeId, outsideStore);
                }
            }
        });
    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_mall, R.id.tv_tab_take_out, R.id.tv_tab_mine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_home:
                selectTab(TAB_HOME);
                break;
            case R.id.tv_tab_mall:
                selectTab(TAB_MALL);
                break;
            case R.id.tv_tab_take_out:
                selectTab(TAB_TAKE_OUT);
                break;
            case R.id.tv_tab_mine:
                selectTab(TAB_MINE);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the tab's fragment, creating it on first use, and hides the others. The transaction
     * runs at once so callers can use the fragment right after. Unknown indices fall back to the
     * home tab.
     */
    public void selectTab(int index) {
        if (index < TAB_HOME || index > TAB_MINE) {
            index = TAB_HOME;
        }
        if (index != mCurrentTab || mFragments[index] == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (mFragments[index] == null) {
                mFragments[index] = createFragment(index);
                transaction.add(R.id.fl_main_container, mFragments[index], FRAGMENT_TAG + index);
            }
            for (int i = 0; i < mFragments.length; i++) {
                if (mFragments[i] != null && i != index) {
                    transaction.hide(mFragments[i]);
                }
            }
            transaction.show(mFragments[index]);
            transaction.commitNowAllowingStateLoss();
            mCurrentTab = index;
        }
        TextView[] tabViews = {mTvTabHome, mTvTabMall, mTvTabTakeOut, mTvTabMine};
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setTextColor(getResources().getColor(i == index ? R.color.text_main : R.color.text_gray));
        }
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case TAB_MALL:
                return new MallFragment();
            case TAB_TAKE_OUT:
                return new TakeOutFragment();
            case TAB_MINE:
                return new MineFragment();
            case TAB_HOME:
            default:
                return new HomeFragment();
        }
    }

    private HomeFragment getHomeFragment() {
        return (HomeFragment) mFragments[TAB_HOME];
    }

    /**
     * Scrolls the home tab to its seckill area. The area's tab row is built only when the home
     * config (request 65) has come back, so on a fresh home tab the scroll waits for the row's
     * first layout with tabs.
     */
    private void scrollHomeToSeckillArea() {
        final ViewGroup tabRow = getHomeFragment().getView().findViewById(R.id.ll_home_tab);
        if (tabRow.getChildCount() > 0) {
            getHomeFragment().scrollSeckillLocation();
            return;
        }
        tabRow.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (tabRow.getChildCount() > 0) {
                    tabRow.removeOnLayoutChangeListener(this);
                    getHomeFragment().scrollSeckillLocation();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the notification settings opened by the home "open notifications" task: the
        // task is claimed only if notifications are now on.
        if (requestCode == Keys.REQUEST_OPEN_NOTIFICATION && Common.isNotificationEnabled(this)) {
            if (getHomeFragment() != null) {
                getHomeFragment().finishOutTask();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An open popup closes first.
        View[] popups = {mShareWidget, mTaskFinish, mInviteWidget, mMemberOnlyWidget,
                mHomeSubscribeSucceedWidget, mMallSelectStoreChannelWidget};
        for (View popup : popups) {
            if (popup.getVisibility() == View.VISIBLE) {
                popup.setVisibility(View.GONE);
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onError(int requestCode, Throwable throwable) {
        // The config is only a cache for later screens; on failure the stored values stay.
        Common.showLog("MainActivity request " + requestCode + " failed: " + throwable.getMessage());
    }

    @Override
    public void onResponse(int requestCode, Object[] result) {
        if (requestCode == ApiConfig.PROGRAM_BASED) {
            RootBean rootBean = (RootBean) result[0];
            ConfigListBean configListBean = (ConfigListBean) rootBean.getData();
            if (TextUtils.equals("-1", rootBean.getStatus()) || configListBean == null) {
                return;
            }
            saveConfig(configListBean);
        } else if (requestCode == ApiConfig.LOGIN_OFFLINE) {
            RootBean rootBean = (RootBean) result[0];
            if (TextUtils.equals("-1", rootBean.getStatus())) {
                Common.clearUserState(this);
                sendBroadcast(new Intent("LOGIN_OUT_SUCCEED"));
                LoginBean loginBean = (LoginBean) rootBean.getData();
                if (loginBean != null) {
                    Common.showToast(this, loginBean.getMessage());
                }
            }
        }
    }

    /**
     * Stores the config in the form its readers parse: ads and the float bar as Gson json
     * (SplashActivity, HotSplashActivity, HomeFragment, SurprisedSeckillActivity,
     * PunctualitySeckillActivity), date lists through the typed SharePersistent lists
     * (OneYuanSeckillActivity, SurprisedSeckillActivity, OneFoldSeckillActivity), store home pages
     * as text (TripartiteStoreHelper) and the splash silence (seconds) as an int (MyApp).
     */
    private void saveConfig(ConfigListBean bean) {
        SharePersistent sp = SharePersistent.getInstance();
        Gson gson = new Gson();
        saveJson(gson, "SPLASH_AD_BEAN", bean.getAds_serial_open());
        saveJson(gson, "HOME_AD_TYPE", bean.getAds_serial_insert_home());
        saveJson(gson, "ONEYUAN_AD_TYPE", bean.getAds_serial_insert_oneYuan());
        saveJson(gson, "SECKILL_AD_TYPE", bean.getAds_serial_insert_seckill());
        saveJson(gson, "HOME_BOTTOM_FLOATBAR", bean.getHome_floatbar());
        // Empty lists are not written by these methods, so the last non-empty dates stay.
        sp.saveOneFoldList(this, "ONE_FOLD_SECKILL_DATES", bean.getYizhe_dates());
        sp.saveOneYuanList(this, "ONE_YUAN_SECKILL_DATES", bean.getYiyuan_dates());
        sp.saveOneYuanBannerList(this, "ONE_YUAN_BANNER_SECKILL_DATES", bean.getSeckillgoods_images());
        sp.savePunctualitySeckillList(this, "PUNCTUALITY_SECKILL_DATE", bean.getZhengdian_date());
        // A null url removes the key, and TripartiteStoreHelper falls back to its default page.
        sp.savePerference(this, "JD_HOME_URL", bean.getJd_url());
        sp.savePerference(this, "PDD_HOME_URL", bean.getPdd_url());
        sp.savePerference(this, "TB_HOME_URL", bean.getTb_url());
        sp.saveInt(this, "SPLASH_SILENCE_TIME", bean.getSplash_silence_time());
    }

    private void saveJson(Gson gson, String key, Object value) {
        if (value != null) {
            SharePersistent.getInstance().savePerference(this, key, gson.toJson(value));
        } else {
            SharePersistent.getInstance().deletePerference(this, key);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                case "HOME_TAB_SELECT":
                    // MineFragment (tag 0 when the user info request fails) and TripartiteStoreHelper
                    // code 113 (tag 1, HOME_TASK_TAG: the task wall has already recorded the task).
                    selectTab(intent.getIntExtra("HOME_TAB_SELECT_TAG", TAB_HOME));
                    break;
                case "SMALL_SECKILL_LOCATION":
                    selectTab(TAB_HOME);
                    getHomeFragment().scrollSmallSeckillLocation();
                    break;
                case "TASK_SUBSCRIBE_LOCATION":
                    selectTab(TAB_HOME);
                    scrollHomeToSeckillArea();
                    break;
                case "SHARE_WECHAT_SUCCEED":
                    // Claims the share bubble task only if the share was started from it.
                    if (getHomeFragment() != null) {
                        getHomeFragment().finishShareTask();
                    }
                    break;
                case "REFRESH_MINE_INF":
                    // New member info is stored: rebuild the home float bar, which depends on
                    // MEMBER_RANK.
                    if (getHomeFragment() != null && getHomeFragment().getView() != null) {
                        getHomeFragment().show(SharePersistent.getInstance().getPerference(MainActivity.this, "HOME_BOTTOM_FLOATBAR"));
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
