/*
 * Shows whether a payment succeeded. The state comes either from the PAY_RESULT_STATE extra or
 * from a QUERY_STORAGE request using PAY_RESULT_ID, and both paths end in setState, which swaps
 * the success and failure panels. mType, read from PAY_TYPE, decides whether the return-to-main
 * button is shown and whether "my orders" opens OrderActivity.
 */
package com.zenrinix.store.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseMvpActivity;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.utils.Common;

import java.io.IOException;

/**
 * 支付结果
 */
public class PaymentResultActivity extends BaseMvpActivity<RootModel> {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.ll_succeed_control)
    LinearLayout mLlSucceedControl;
    @BindView(R.id.tv_return_main)
    TextView mTvReturnMain;
    @BindView(R.id.tv_mine_order)
    TextView mTvMineOrder;
    @BindView(R.id.ll_failed_control)
    LinearLayout mLlFailedControl;
    /**
     * 0 is the default when PAY_TYPE is absent. It is the only value that shows the return button
     * and opens the order list.
     */
    private int mType;

    @Override
    protected int getLayoutId() {
        return R.layout.a_payment_result;
    }

    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    @Override
    protected void initData() {
        mTvToolbarTitle.setText("支付详情");
        Intent intent = getIntent();
        String id = intent.getStringExtra("PAY_RESULT_ID");
        String state = intent.getStringExtra("PAY_RESULT_STATE");
        mType = intent.getIntExtra("PAY_TYPE", 0);
        // A null or empty state triggers a server query for the id. The panels keep their layout
        // defaults until the reply arrives.
        if (!TextUtils.isEmpty(state)) {
            setState(state);
        } else {
            mPresenter.getData(ApiConfig.QUERY_STORAGE, id);
        }

        if (mType == 0) {
            mTvReturnMain.setVisibility(View.VISIBLE);
        } else {
            mTvReturnMain.setVisibility(View.GONE);
        }

    }

    /**
     * Only query failures are handled, with a toast whose text depends on whether the error was an
     * IOException. The panels stay as they are.
     */
    @Override
    public void onError(int requestCode, Throwable throwable) {
        switch (requestCode) {
            case ApiConfig.QUERY_STORAGE:
                if (throwable instanceof IOException) {
                    Common.showToast(activityContext, getString(R.string.IOExceptionPoint));
                } else {
                    Common.showToast(activityContext, getString(R.string.OtherException));
                }
                break;
        }
    }

    @Override
    public void onResponse(int requestCode, Object[] s) {
        switch (requestCode) {
            case ApiConfig.QUERY_STORAGE:
                RootBean result = (RootBean) s[0];
                String state = result.getStatus();
                setState(state);
        }
    }

    /**
     * Only "-1" and "-4" count as failure. Any other value, including null, shows success: for
     * example "1" shows the success panel and the "my orders" button.
     */
    public void setState(String state) {
        if (TextUtils.equals("-1", state) || TextUtils.equals("-4", state)) {
            mLlSucceedControl.setVisibility(View.GONE);
            mLlFailedControl.setVisibility(View.VISIBLE);
            mTvMineOrder.setVisibility(View.GONE);
        } else {
            mLlSucceedControl.setVisibility(View.VISIBLE);
            mLlFailedControl.setVisibility(View.GONE);
            mTvMineOrder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Back and return-to-main just close the page. "My orders" opens OrderActivity only when mType
     * is 0 and closes the page in every case.
     */
    @OnClick({R.id.img_back, R.id.tv_return_main, R.id.tv_mine_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
            case R.id.tv_return_main:
                finish();
                break;
            case R.id.tv_mine_order:
                if (mType == 0) {
                    Intent intent = new Intent(this, OrderActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
            default:
                break;
        }
    }

}
