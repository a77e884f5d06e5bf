/*
 * Collects or edits the account number and holder name used for withdrawals. initData sets the
 * title, asks the server for the bound account when the caller passed one in the extras, and
 * attaches watchers that restyle the next button as both fields fill. Tapping next sends the
 * trimmed number and name through the presenter. A success reply sets RESULT_OK and closes the
 * screen, which WithdrawDepositActivity answers with a reload. Errors from either request only
 * show a toast.
 */
package com.zenrinix.store.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseMvpActivity;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.bean.WithdrawDepositBean;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.utils.Common;

import java.io.IOException;

public class WithDrawDepositInfActivity extends BaseMvpActivity<RootModel> {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.et_number)
    EditText mEtNumber;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_next)
    TextView mTvNext;


    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_withdraw_deposit_inf;
    }

    @Override
    protected void initData() {
        mTvToolbarTitle.setText("提现信息");
        // The extra key must match the one WithdrawDepositActivity puts when editing. Only the
        // extra's presence is checked; the fields are filled from the server reply instead.
        WithdrawDepositBean.AccountInfBean accountInfBean = (WithdrawDepositBean.AccountInfBean)getIntent().getSerializableExtra("UPDATE_WITHDRAW_DEPOSIT_INF");
        if (accountInfBean != null){
            // load the bound account for editing
            mPresenter.getData(ApiConfig.UPDATE_BIND_ALIPAY);
        }
        // Both fields share one handler, so typing in either one re-evaluates the pair.
        mEtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeLoginConfirmBackground();
            }
        });
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeLoginConfirmBackground();
            }
        });

    }

    /**
     * ButterKnife routes both ids here through the debouncing listeners set up in the binding
     * class.
     */
    @OnClick({R.id.img_back, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_next:
                // Trimmed text is checked, so a field holding only spaces counts as empty. The
                // button stays clickable whatever its background, which makes this check the real
                // gate.
                if (TextUtils.isEmpty(mEtNumber.getText().toString().trim()) || TextUtils.isEmpty(mEtName.getText().toString().trim())) {
                    Common.showToast(activityContext, "请输入正确的支付宝账号和姓名");
                    return;
                }
                // save the account number and name
                mPresenter.getData(ApiConfig.BIND_ALIPAY, mEtNumber.getText().toString().trim(), mEtName.getText().toString().trim());

                break;

        }
    }

    @Override
    public void onError(int api, Throwable ex) {
        // Both requests share one toast path. The fields keep what was typed, so the user can tap
        // next again.
        switch (api) {
            case ApiConfig.BIND_ALIPAY:
            case ApiConfig.UPDATE_BIND_ALIPAY:
                if (ex instanceof IOException) {
                    Common.showToast(activityContext, getString(R.string.IOExceptionPoint));
                } else {
                    Common.showToast(activityContext, getString(R.string.OtherException));
                }
        }
    }

    @Override
    public void onResponse(int api, Object[] paramArr) {
        switch (api) {
            case ApiConfig.BIND_ALIPAY:
                // An empty intent is enough, because the caller checks only the request code and
                // RESULT_OK.
                setResult(RESULT_OK,new Intent());
                finish();
                break;
            case ApiConfig.UPDATE_BIND_ALIPAY:
                // paramArr[0] is cast to the wrapped account. Its number and holder name overwrite
                // whatever the user typed, and any watcher already attached reruns the background
                // check.
                RootBean<WithdrawDepositBean.AccountInfBean> rootBean = (RootBean<WithdrawDepositBean.AccountInfBean>)paramArr[0];
                WithdrawDepositBean.AccountInfBean accountInfBean = rootBean.getData();
                mEtNumber.setText(accountInfBean.getBank_number());
                mEtName.setText(accountInfBean.getBank_name());
                break;
        }
    }

    /**
     * Only changes the look of tv_next. The first drawable is used when both trimmed fields have
     * text, the second otherwise. For example, number "abc" with name "  " gives the second.
     */
    private void changeLoginConfirmBackground() {
        if (!TextUtils.isEmpty(mEtNumber.getText().toString().trim()) && !TextUtils.isEmpty(mEtName.getText().toString().trim())) {
            mTvNext.setBackground(getResources().getDrawable(R.drawable.shape_gradual_50_4b4b4b_262523));
        } else {
            mTvNext.setBackground(getResources().getDrawable(R.drawable.shape_gradual_50_8f908f_7c7b79));
        }
    }
}
