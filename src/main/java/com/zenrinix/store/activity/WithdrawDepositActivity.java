/*
 * Shows the withdrawable amount and the bound payout account, and lets the user pick one of four
 * amounts and submit a withdrawal. initData requests WALLET_COLLECT. Its reply fills
 * mWithdrawDepositBean, which the account rows, the amount labels and selectMoneyFrame all read
 * afterwards. The chosen amount is held in getMoney and sent with WITHDRAW_DEPOSIT_ALIPAY once the
 * account row is visible. That reply opens WithdrawDepositWidget, whose callbacks close either the
 * dialog or the screen. Binding or editing the account opens WithDrawDepositInfActivity for a
 * result, and a RESULT_OK answer triggers a fresh WALLET_COLLECT.
 */
package com.zenrinix.store.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseMvpActivity;
import com.zenrinix.store.bean.HomeBean;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.bean.WithdrawDepositBean;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.StatusBarUtil;
import com.zenrinix.store.widget.NetworkErrorWidget;
import com.zenrinix.store.widget.WithdrawDepositWidget;

import java.io.IOException;

public class WithdrawDepositActivity extends BaseMvpActivity<RootModel> {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.ll_control)
    LinearLayout mLlControl;
    @BindView(R.id.tv_alipay_number)
    TextView mTvAlipayNumber;
    @BindView(R.id.tv_alipay_name)
    TextView mTvAlipayName;
    @BindView(R.id.rl_control)
    RelativeLayout mRlControl;
    @BindView(R.id.tv_25)
    TextView mTv25;
    @BindView(R.id.tv_50)
    TextView mTv50;
    @BindView(R.id.tv_65)
    TextView mTv65;
    @BindView(R.id.tv_100)
    TextView mTv100;
    @BindView(R.id.tv_return_money)
    TextView mTvReturnMoney;
    @BindView(R.id.network_error)
    NetworkErrorWidget errorLayout;
    @BindView(R.id.withdraw_deposit_widget)
    WithdrawDepositWidget mWithdrawDepositWidget;

    /**
     * Null until the first WALLET_COLLECT reply, and replaced on each reload.
     */
    private WithdrawDepositBean mWithdrawDepositBean;

    /**
     * Amount picked through selectMoneyFrame. It starts at 0, which the submit check treats as
     * nothing chosen, and a reload does not reset it.
     */
    private int getMoney;
    /**
     * Tags both launches of the account screen, so onActivityResult can pick out their results.
     */
    public static final int REQUEST_CODE = 111111;

    @Override
    protected boolean fitSystemWindow() {
        return false;
    }

    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_withdraw_deposit;
    }

    @Override
    protected void initStatusBarColor() {
        // Below API 23 (M) the status bar keeps its default color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void initData() {
        StatusBarUtil.StatusBarLightMode(this);
        mTvToolbarTitle.setText("提现");
        // load withdrawal info
        mPresenter.getData(ApiConfig.WALLET_COLLECT);
        // Either the reply or the error for WALLET_COLLECT hides the loading view again.
        showLoading();
        //弹窗确认回调
        mWithdrawDepositWidget.setOnClickSubmit(new WithdrawDepositWidget.onClickSubmit() {
            @Override
            public void onClick(String status) {
                mWithdrawDepositWidget.setVisibility(View.GONE);
               // Status "1" or "3" closes this screen with RESULT_OK for the caller. Any other
               // status only hides the dialog and leaves the screen open for another try.
               if ("1".equals(status) || "3".equals(status)){
                   Intent intent = new Intent();
                   setResult(RESULT_OK,intent);
                   finish();
               }
            }
        });
        mWithdrawDepositWidget.setOnClickClose(new WithdrawDepositWidget.onClickClose() {
            @Override
            public void onClick() {
                mWithdrawDepositWidget.setVisibility(View.GONE);
            }
        });
        // Retry repeats the initial load: the loading view is shown, the error view hidden and
        // WALLET_COLLECT requested again.
        errorLayout.setOnRefreshClick(new NetworkErrorWidget.onRefreshClick() {
            @Override
            public void onClick() {
                showLoading();
                errorLayout.setVisibility(View.GONE);
                mPresenter.getData(ApiConfig.WALLET_COLLECT);
            }
        });
    }

    @OnClick({R.id.img_back, R.id.tv_25, R.id.tv_50, R.id.tv_65, R.id.tv_100, R.id.tv_make_money,
            R.id.ll_control, R.id.rl_control,R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_control:
                //去绑定支付宝
                Intent intentDepositInf = new Intent(this, WithDrawDepositInfActivity.class);
                // Both account launches use REQUEST_CODE, so either path ends in a reload on
                // RESULT_OK.
                startActivityForResult(intentDepositInf,REQUEST_CODE);
                break;
            case R.id.rl_control:
                //修改支付宝信息
                Intent intentUpdateMoneyInf = new Intent(this, WithDrawDepositInfActivity.class);
                // rl_control is made visible only after a reply that carried an account, which is
                // the value passed here. The receiving screen checks only that the extra is
                // present.
                intentUpdateMoneyInf.putExtra("UPDATE_WITHDRAW_DEPOSIT_INF",mWithdrawDepositBean.getMember_bank_account());
                startActivityForResult(intentUpdateMoneyInf,REQUEST_CODE);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_make_money:
                // Closes with RESULT_OK, the same signal a finished withdrawal sends to the
                // caller.
                setResult(RESULT_OK,new Intent());
                finish();
                break;
            case R.id.tv_25:
                // Exactly one flag is true in each call, and selectMoneyFrame acts on the first
                // true one.
                selectMoneyFrame(true,false,false,false);
                break;
            case R.id.tv_50:
                selectMoneyFrame(false,true,false,false);
                break;
            case R.id.tv_65:
                selectMoneyFrame(false,false,true,false);
                break;
            case R.id.tv_100:
                selectMoneyFrame(false,false,false,true);
                break;
            case R.id.tv_submit:
                // Visibility stands in for state here: rl_control is shown only when the last
                // reply carried an account, so hidden means no account is bound yet.
                if (mRlControl.getVisibility() == View.GONE){
                    Common.showToast(activityContext, "请绑定支付宝账号");
                    return;
                }
                // This also blocks submission when every amount tap was ignored, since getMoney
                // then stays 0.
                if (getMoney <= 0){
                    Common.showToast(activityContext, "请选择提现金额");
                    return;
                }
                // submit the withdrawal
                mPresenter.getData(ApiConfig.WITHDRAW_DEPOSIT_ALIPAY,getMoney);
                break;

        }
    }

    @Override
    public void onError(int api, Throwable ex) {
        switch (api) {
            case ApiConfig.WALLET_COLLECT:
                hideLoading();
                // Only the initial load shows the full-screen error view. A failed submit just
                // shows a toast and keeps the selection.
                errorLayout.setVisibility(View.VISIBLE);
                break;
            case ApiConfig.WITHDRAW_DEPOSIT_ALIPAY:
                if (ex instanceof IOException) {
                    Common.showToast(activityContext, getString(R.string.IOExceptionPoint));
                } else {
                    Common.showToast(activityContext, getString(R.string.OtherException));
                }
                break;
        }
    }

    @Override
    public void onResponse(int api, Object[] paramArr) {
        switch (api) {
            case ApiConfig.WALLET_COLLECT:
                hideLoading();
                RootBean<WithdrawDepositBean> rootBean = (RootBean<WithdrawDepositBean>) paramArr[0];
                mWithdrawDepositBean = rootBean.getData();
                // Exactly one of the two account rows is visible after each reply, which the
                // submit check relies on.
                if (mWithdrawDepositBean.getMember_bank_account() != null){
                    mLlControl.setVisibility(View.GONE);
                    mRlControl.setVisibility(View.VISIBLE);
                    mTvAlipayNumber.setText(mWithdrawDepositBean.getMember_bank_account().getBank_number());
                    mTvAlipayName.setText(mWithdrawDepositBean.getMember_bank_account().getBank_name());
                }else {
                    mLlControl.setVisibility(View.VISIBLE);
                    mRlControl.setVisibility(View.GONE);
                }
                // The value is appended after the currency sign as is; for example, 12.5 becomes
                // ￥12.5.
                mTvReturnMoney.setText("￥" + mWithdrawDepositBean.getExtracting());
                // Labels change only when the list has at least four entries. Otherwise the
                // layout's default texts stay, while selectMoneyFrame still reads positions 0 to 3
                // whenever the list has them.
                if (mWithdrawDepositBean.getExtract_money_list() != null && mWithdrawDepositBean.getExtract_money_list().size() >= 4){
                    mTv25.setText(mWithdrawDepositBean.getExtract_money_list().get(0) + "元");
                    mTv50.setText(mWithdrawDepositBean.getExtract_money_list().get(1) + "元");
                    mTv65.setText(mWithdrawDepositBean.getExtract_money_list().get(2) + "元");
                    mTv100.setText(mWithdrawDepositBean.getExtract_money_list().get(3) + "元");
                }
                break;
            case ApiConfig.WITHDRAW_DEPOSIT_ALIPAY:
                RootBean rootBean1 = (RootBean)paramArr[0];
                // The status comes from the wrapper and the message from its data cast to
                // HomeBean. Both go to the dialog, which hands the status back through
                // setOnClickSubmit.
                HomeBean homeBean = (HomeBean) rootBean1.getData();
                mWithdrawDepositWidget.setVisibility(View.VISIBLE);
                mWithdrawDepositWidget.setData(this, rootBean1.getStatus(), homeBean.getMessage());
                break;
        }
    }

    public void selectMoneyFrame(boolean select25,boolean select50,boolean select65,boolean select100){
        if (mWithdrawDepositBean.getExtract_money_list() == null
                || mWithdrawDepositBean.getExtract_money_list().size() <= (select25 ? 0 : select50 ? 1 : select65 ? 2 : 3)) {
            return;
        }
        if (select25){
            // Each branch stores the amount and gives only the tapped label the selected
            // background while resetting the other three, so at most one label looks selected.
            getMoney = mWithdrawDepositBean.getExtract_money_list().get(0);
            mTv25.setBackground(getResources().getDrawable(R.mipmap.icon_select_money));
            mTv50.setBackground(getResources().getDrawable(R.drawable.shape_frame_f7f7f7_line_a6a6a6_r4));
            mTv65.setBackground(getResources().getDrawable(R.drawable.shape_frame_f7f7f7_line_a6a6a6_r4));
            mTv100.setBackground(getResources().getDrawable(R.drawable.shape_frame_f7f7f7_line_a6a6a6_r4));
        } else if (select50){
            getMoney = mWithdrawDepositBean.getExtract_money_list().get(1);
            mTv25.setBackground(getResources().getDrawable(R.drawable.shape_frame_f7f7f7_line_a6a6a6_r4));
            mTv50.setBackground(getResources().getDrawable(R.mipmap.icon_select_money));
            mTv65.setBackground(getResources().getDrawable(R.drawable.shape_frame_f7f7f7_line_a6a6a6_r4));
            mTv100.setBackground(getResources().getDrawable(R.drawable.shape_frame_f7f7f7_line_a6a6a6_r4));
        } else if (select65){
            getMoney = mWithdrawDepositBean.getExtract_money_list().get(2);
            mTv25.setBackground(getResources().getDrawable(R.drawable.shape_frame_f7f7f7_line_a6a6a6_r4));
            mTv50.setBackground(getResources().getDrawable(R.drawable.shape_frame_f7f7f7_line_a6a6a6_r4));
            mTv65.setBackground(getResources().getDrawable(R.mipmap.icon_select_money));
            mTv100.setBackground(getResources().getDrawable(R.drawable.shape_frame_f7f7f7_line_a6a6a6_r4));
        } else if (select100){
            getMoney = mWithdrawDepositBean.getExtract_money_list().get(3);
            mTv25.setBackground(getResources().getDrawable(R.drawable.shape_frame_f7f7f7_line_a6a6a6_r4));
            mTv50.setBackground(getResources().getDrawable(R.drawable.shape_frame_f7f7f7_line_a6a6a6_r4));
            mTv65.setBackground(getResources().getDrawable(R.drawable.shape_frame_f7f7f7_line_a6a6a6_r4));
            mTv100.setBackground(getResources().getDrawable(R.mipmap.icon_select_money));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This reload does not call showLoading, so the current values stay on screen until the
        // reply replaces them.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK){
            mPresenter.getData(ApiConfig.WALLET_COLLECT);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first dismisses an open withdrawal dialog; only a second press leaves the screen.
        if (mWithdrawDepositWidget.getVisibility() == View.VISIBLE){
            mWithdrawDepositWidget.setVisibility(View.GONE);
        }else {
            super.onBackPressed();
        }
    }
}
