/*
 * Shows the wallet: four amount totals plus a paged list of detail records, filtered by the
 * selected tab. Each request goes through the presenter with the MINE_WALLET key, the tab filter
 * mValid and the page number. Every reply lands in onResponse, which fills the totals, hands the
 * list to WalletAdapter and decides whether more pages exist. Tabs, pull-to-refresh, load-more and
 * the error widget's retry all reuse that one request and differ only in how they set mValid and
 * page first. A withdrawal started from here can close this screen and ask the home screen to
 * switch to its home tab.
 */
package com.zenrinix.store.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinix.store.MainActivity;
import com.zenrinix.store.R;
import com.zenrinix.store.adapter.WalletAdapter;
import com.zenrinix.store.base.BaseMvpActivity;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.bean.WalletBean;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.StatusBarUtil;
import com.zenrinix.store.widget.NetworkErrorWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyWalletActivity extends BaseMvpActivity<RootModel> {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.tv_extracting)
    TextView mTvExtracting;
    @BindView(R.id.tv_received)
    TextView mTvReceived;
    @BindView(R.id.tv_receiving)
    TextView mTvReceiving;
    @BindView(R.id.tv_wait_money)
    TextView mTvWaitMoney;
    @BindView(R.id.img_received)
    ImageView mImgReceived;
    @BindView(R.id.img_received_v2)
    ImageView mImgReceivedV2;
    @BindView(R.id.img_receiving)
    ImageView mImgReceiving;
    @BindView(R.id.img_receiving_v2)
    ImageView mImgReceivingV2;
    @BindView(R.id.img_extracted)
    ImageView mImgExtracted;
    @BindView(R.id.img_extracted_v2)
    ImageView mImgExtractedV2;
    @BindView(R.id.tv_inform)
    TextView mTvInform;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.nested_scrollview)
    NestedScrollView mNestedScrollview;
    @BindView(R.id.root_control)
    LinearLayout mRootControl;
    @BindView(R.id.ll_ceiling_control)
    LinearLayout mLlCeilingControl;
    @BindView(R.id.ll_walllet_empty)
    LinearLayout mLlWalletEmpty;
    @BindView(R.id.ll_scroll_height)
    LinearLayout mScrollHeight;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.network_error)
    NetworkErrorWidget errorLayout;

    /**
     * Holds the last wallet reply; selectTab reads its totals, so a first successful response must
     * have set it before any tab is tapped.
     */
    private WalletBean mData;
    /**
     * Runs the delayed home-tab broadcast; its pending posts are cleared in onDestroy.
     */
    private Handler mHandler = new Handler();
    private WalletAdapter mAdapter;
    /**
     * Filter sent with each request: 2 for the received tab (the default), 1 for receiving, 3 for
     * extracted.
     */
    private int mValid = 2;
    /**
     * Next page to request. It starts at 1, is reset to 1 on refresh and on a tab change, and is
     * advanced only when a reply says more pages exist.
     */
    private int page = 1;

    /**
     * Request code for the withdrawal screen, matched in onActivityResult.
     */
    public static final int FINISH_MY_WALLET = 111111;

    @Override
    protected int getLayoutId() {
        return R.layout.a_my_wallet;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initData() {
        mTvToolbarTitle.setText("我的钱包");
        // Waits 100 ms before reading the root's width, which stays 0 until layout has run. The
        // width is then passed through dp2px and set on the inform text before it takes focus.
        mTvInform.postDelayed(new Runnable() {
            @Override
            public void run() {
                int width = mRootControl.getWidth();
                mTvInform.setWidth(Common.dp2px(MyWalletActivity.this, width));
                mTvInform.requestFocus();
            }
        }, 100);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecycleView.setLayoutManager(linearLayoutManager);
        mAdapter = new WalletAdapter(this);
        mRecycleView.setAdapter(mAdapter);
        initRecycleView(mRefreshlayout);
        // The first request asks for the received tab, page 1; the loading indicator stays until
        // onResponse or onError hides it.
        mPresenter.getData(ApiConfig.MINE_WALLET, mValid, page);
        showLoading();

        mNestedScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Once the content has scrolled past the height of the ll_scroll_height block, the
                // pinned tab row is shown, and scrolling back above it hides the row again.
                // Example: with a 300 px block, scrollY 299 hides it and 300 shows it.
                if (scrollY >= mScrollHeight.getHeight()) {
                    mLlCeilingControl.setVisibility(View.VISIBLE);
                } else {
                    mLlCeilingControl.setVisibility(View.GONE);
                }
            }
        });

        errorLayout.setOnRefreshClick(new NetworkErrorWidget.onRefreshClick() {
            @Override
            public void onClick() {
                // Retry repeats the request with the current tab and page.
                errorLayout.setVisibility(View.GONE);
                showLoading();
                mPresenter.getData(ApiConfig.MINE_WALLET, mValid, page);
            }
        });
        StatusBarUtil.StatusBarLightMode(this);
    }

    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    @Override
    protected void initStatusBarColor() {
        // The transparent status bar is set only on API 23 or later; older devices keep whatever
        // color was set before.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void refresh() {
        // Pull-to-refresh restarts from page 1 of the current tab.
        page = 1;
        mPresenter.getData(ApiConfig.MINE_WALLET, mValid, page);
    }

    @Override
    public void loadMore() {
        // page is not incremented here, because the reply that reported more data has already
        // advanced it.
        mPresenter.getData(ApiConfig.MINE_WALLET, mValid, page);
    }

    @Override
    protected boolean fitSystemWindow() {
        return false;
    }

    @Override
    public void onError(int code, Throwable throwable) {
        // Only the wallet request is handled: the refresh and load-more spinners are stopped, and
        // the error widget is shown until its retry is tapped.
        switch (code) {
            case ApiConfig.MINE_WALLET:
                hideLoading();
                mRefreshlayout.finishRefresh();
                mRefreshlayout.finishLoadMore();
                errorLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onResponse(int code, Object[] params) {
        switch (code) {
            case ApiConfig.MINE_WALLET:
                hideLoading();
                mRefreshlayout.finishRefresh();
                mRefreshlayout.finishLoadMore();
                // params[0] is a RootBean whose data is the WalletBean. The text fields are filled
                // from differently named getters; for example, mTvWaitMoney shows getExtracting
                // and mTvExtracting shows getExtracted.
                mData = (WalletBean) ((RootBean) params[0]).getData();
                mTvWaitMoney.setText(mData.getExtracting());
                mTvReceived.setText(mData.getReceived());
                mTvReceiving.setText(mData.getReceiving());
                mTvExtracting.setText(mData.getExtracted());
                // 第一次进入默认为已完成
                if (TextUtils.isEmpty(mTvMoney.getText().toString())) {
                    // mTvMoney is empty only before the first reply, so later pages and refreshes
                    // leave its text to selectTab.
                    mTvMoney.setText(mData.getReceived());
                }
                // The current page number goes to the adapter together with this page's records.
                mAdapter.setData(page, mData.getDetail().getOr_list());
                // Example: a page 1 reply with hasmore true shows the list and sets page to 2, so
                // the next load-more asks for page 2. A later reply with hasmore false leaves page
                // unchanged and turns load-more off.
                if (mData.getDetail().getHasmore()) {
                    page++;
                    mRecycleView.setVisibility(View.VISIBLE);
                    mTvMoney.setVisibility(View.VISIBLE);
                    mLlWalletEmpty.setVisibility(View.GONE);
                    mRefreshlayout.setEnableLoadMore(true);
                } else {
                    // Only an empty first page shows the empty view; an empty later page keeps the
                    // list visible and calls the adapter's finish(0).
                    if (page == 1 && mData.getDetail().getOr_list().size() == 0) {
                        mRecycleView.setVisibility(View.GONE);
                        mTvMoney.setVisibility(View.GONE);
                        mLlWalletEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mRecycleView.setVisibility(View.VISIBLE);
                        mTvMoney.setVisibility(View.VISIBLE);
                        mLlWalletEmpty.setVisibility(View.GONE);
                        mAdapter.finish(0);
                    }
                    mRefreshlayout.setEnableLoadMore(false);
                }
                break;
        }
    }

    @OnClick({R.id.img_back, R.id.ll_received, R.id.ll_received_v2, R.id.ll_receiving, R.id.ll_receiving_v2, R.id.tv_withdraw_deposit, R.id.ll_extracted, R.id.ll_extracted_v2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_received:
            case R.id.ll_received_v2:
                // The plain and _v2 ids of the same tab lead to the same selection.
                selectTab(true, false, false);
                break;
            case R.id.ll_receiving:
            case R.id.ll_receiving_v2:
                selectTab(false, true, false);
                break;
            case R.id.ll_extracted:
            case R.id.ll_extracted_v2:
                selectTab(false, false, true);
                break;
            case R.id.tv_withdraw_deposit:
                Intent intent = new Intent(this, WithdrawDepositActivity.class);
                // Started for a result so that a successful withdrawal can close this screen too.
                startActivityForResult(intent, FINISH_MY_WALLET);
                break;
        }
    }

    private void selectTab(boolean received, boolean receiving, boolean extracted) {
        // Each branch sets the filter, restarts at page 1, shows that tab's total from mData,
        // shows only that tab's two indicators and requests page 1. If all three flags are false,
        // nothing happens.
        if (received) {
            mValid = 2;
            page = 1;
            mTvMoney.setText(mData.getReceived());
            mImgReceived.setVisibility(View.VISIBLE);
            mImgReceivedV2.setVisibility(View.VISIBLE);
            mImgReceiving.setVisibility(View.GONE);
            mImgReceivingV2.setVisibility(View.GONE);
            mImgExtracted.setVisibility(View.GONE);
            mImgExtractedV2.setVisibility(View.GONE);
            page = 1;
            mPresenter.getData(ApiConfig.MINE_WALLET, mValid, page);
        } else if (receiving) {
            mValid = 1;
            page = 1;
            mTvMoney.setText(mData.getReceiving());
            mImgReceived.setVisibility(View.GONE);
            mImgReceivedV2.setVisibility(View.GONE);
            mImgReceiving.setVisibility(View.VISIBLE);
            mImgReceivingV2.setVisibility(View.VISIBLE);
            mImgExtracted.setVisibility(View.GONE);
            mImgExtractedV2.setVisibility(View.GONE);
            mPresenter.getData(ApiConfig.MINE_WALLET, mValid, page);
        } else if (extracted) {
            mValid = 3;
            page = 1;
            mTvMoney.setText(mData.getExtracted());
            mImgReceived.setVisibility(View.GONE);
            mImgReceivedV2.setVisibility(View.GONE);
            mImgReceiving.setVisibility(View.GONE);
            mImgReceivingV2.setVisibility(View.GONE);
            mImgExtracted.setVisibility(View.VISIBLE);
            mImgExtractedV2.setVisibility(View.VISIBLE);
            mPresenter.getData(ApiConfig.MINE_WALLET, mValid, page);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a successful withdrawal this screen finishes. 100 ms later, a HOME_TAB_SELECT
        // broadcast carrying MainActivity.TAB_HOME is sent as the selected tab.
        if (requestCode == FINISH_MY_WALLET && resultCode == RESULT_OK) {
            finish();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent("HOME_TAB_SELECT");
                    intent.putExtra("HOME_TAB_SELECT_TAG", MainActivity.TAB_HOME);
                    sendBroadcast(intent);
                }
            }, 100);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every callback and message still queued on mHandler, including a pending
        // broadcast.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
