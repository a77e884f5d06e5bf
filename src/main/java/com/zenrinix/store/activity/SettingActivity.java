/*
 * Settings screen that sends each row tap either to another screen or to one of three server
 * requests, and turns each answer into a toast, a logout or the upgrade prompt. Requests go out
 * through mPresenter.getData with an ApiConfig code, and the answer comes back to onResponse or
 * onError under that code; both hide the loading spinner first. A newer version answer fills
 * mVersionInfoBean, whose force flag then decides through getProgressMode whether the upgrade and
 * progress panels can be closed. The two upgrade widgets hand off to each other through listeners
 * set up in initData.
 */
package com.zenrinix.store.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.pm.PackageInfoCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseMvpActivity;
import com.zenrinix.store.bean.HomeBean;
import com.zenrinix.store.bean.LoginBean;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.bean.VersionInfoBean;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.NetConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.widget.UpgradeProgressWidget;
import com.zenrinix.store.widget.UpgradeWidget;

import java.io.IOException;

/**
 * 设置: privacy and licence pages, the agreements, version check (38), logout (2) and account
 * cancellation (37). Both account actions end logged out: local state cleared, LOGIN_OUT_SUCCEED
 * broadcast for HomeFragment and MineFragment, screen closed.
 */
public class SettingActivity extends BaseMvpActivity<RootModel> {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_login_out)
    TextView mTvLoginOut;
    @BindView(R.id.ll_cancel_account)
    View mLlCancelAccount;
    @BindView(R.id.upgrade_widget)
    UpgradeWidget mUpgradeWidget;
    @BindView(R.id.upgrade_progress_widget)
    UpgradeProgressWidget mUpgradeProgressWidget;

    /**
     * Holds the last version info that was newer than this app; it stays null until such an answer
     * arrives, which makes getProgressMode return 0.
     */
    private VersionInfoBean mVersionInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.a_setting;
    }

    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    @Override
    protected void initData() {
        mTvToolbarTitle.setText("设置");
        mTvVersion.setText("V" + Common.getAppVersionName(this));
        // The account actions are offered only with a stored token.
        if (Common.isLogin()) {
            mTvLoginOut.setVisibility(View.VISIBLE);
            mLlCancelAccount.setVisibility(View.VISIBLE);
        } else {
            mTvLoginOut.setVisibility(View.GONE);
            mLlCancelAccount.setVisibility(View.GONE);
        }
        // The close callback's type tells which panel shows next; these listeners are set in
        // initData, before any version check can run.
        mUpgradeWidget.setOnClickCloseListener(new UpgradeWidget.OnClickCloseListener() {
            @Override
            public void onClick(int type) {
                // 0 cancelled; 1 the download has started and its progress takes over; 2 it failed
                // and the prompt is offered again.
                mUpgradeWidget.setVisibility(View.GONE);
                // Progress restarts at 0, with the close option chosen by the stored version's
                // force flag.
                if (type == 1) {
                    mUpgradeProgressWidget.setData(0, getProgressMode());
                    mUpgradeProgressWidget.setVisibility(View.VISIBLE);
                } else if (type == 2) {
                    mUpgradeProgressWidget.setVisibility(View.GONE);
                    mUpgradeWidget.setVisibility(View.VISIBLE);
                }
            }
        });
        mUpgradeWidget.getProgress(new UpgradeWidget.ProgressListener() {
            @Override
            public void onClick(final int val) {
                // The value is posted to the main thread, so the progress widget is updated only
                // there, whichever thread reports it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mUpgradeProgressWidget.setData(val, getProgressMode());
                    }
                });
            }
        });
        // Closing the progress panel only hides it; nothing here stops the download.
        mUpgradeProgressWidget.setOnClickCloseListener(new UpgradeProgressWidget.OnClickCloseListener() {
            @Override
            public void onClick() {
                mUpgradeProgressWidget.setVisibility(View.GONE);
            }
        });
    }

    /**
     * A forced update gets no close text on the progress (mode 1).
     */
    private int getProgressMode() {
        // For example, isforce 1 gives 1; any other value, or no stored version yet, gives 0.
        return mVersionInfoBean != null && mVersionInfoBean.getIsforce() == 1 ? 1 : 0;
    }

    @OnClick({R.id.img_back, R.id.ll_privacy_management, R.id.ll_business_license, R.id.ll_service_agreement,
            R.id.ll_privacy_policy, R.id.ll_version_control, R.id.ll_cancel_account, R.id.tv_login_out})
    public void onClick(View view) {
        // Each bound view id picks one action; back finishes the screen, and each of the three
        // server requests shows the spinner first.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_privacy_management:
                startActivity(new Intent(this, PrivacyManagementActivity.class));
                break;
            case R.id.ll_business_license:
                startActivity(new Intent(this, BusinessLicenseActivity.class));
                break;
            case R.id.ll_service_agreement:
                // The page address goes in as an extra under the key WEBVIEW_URL for
                // WebViewActivity to load.
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("WEBVIEW_URL", NetConfig.SERVICE_AGREEMENT)); // 用户协议
                break;
            case R.id.ll_privacy_policy:
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("WEBVIEW_URL", NetConfig.PRIVACY_POLICY)); // 隐私政策
                break;
            case R.id.ll_version_control:
                // The spinner stays until onResponse or onError hides it.
                showLoading();
                mPresenter.getData(ApiConfig.VERSION_DETECTION);
                break;
            case R.id.ll_cancel_account:
                Common.builder(this)
                        .setTitle("注销账号")
                        .setMessage("注销后账号信息将被清除且无法恢复，确定注销吗？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            // Cancelling sends no request and leaves the account as it is.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setPositiveButton("确定注销", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showLoading();
                                // The account is dropped locally only once the WRITE_OFF answer
                                // arrives with a status other than -1.
                                mPresenter.getData(ApiConfig.WRITE_OFF);
                            }
                        })
                        .show();
                break;
            case R.id.tv_login_out:
                Common.builder(this)
                        .setMessage("确定退出登录吗？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showLoading();
                                // If this request fails, onError only shows a toast and the user
                                // stays logged in.
                                mPresenter.getData(ApiConfig.LOGIN_OUT);
                            }
                        })
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int requestCode, Throwable e) {
        hideLoading();
        // IOException covers network failures such as timeouts and lost connections; every other
        // error gets the generic message.
        if (e instanceof IOException) {
            Common.showToast(activityContext, getString(R.string.IOExceptionPoint));
        } else {
            Common.showToast(activityContext, getString(R.string.OtherException));
        }
    }

    @Override
    public void onResponse(int requestCode, Object[] result) {
        hideLoading();
        // The first element is cast to RootBean for every request, and its data is then cast to
        // the bean type that request returns.
        RootBean rootBean = (RootBean) result[0];
        switch (requestCode) {
            case ApiConfig.LOGIN_OUT: {
                // The local session ends whatever the server says; a stale token answers -1.
                LoginBean loginBean = (LoginBean) rootBean.getData();
                if (loginBean != null && !TextUtils.isEmpty(loginBean.getMessage())) {
                    Common.showToast(activityContext, loginBean.getMessage());
                }
                loginOut();
                break;
            }
            case ApiConfig.WRITE_OFF: {
                // The cancellation answer's message is shown before the status is checked, so it
                // appears whether or not the account was removed.
                HomeBean homeBean = (HomeBean) rootBean.getData();
                if (homeBean != null && !TextUtils.isEmpty(homeBean.getMessage())) {
                    Common.showToast(activityContext, homeBean.getMessage());
                }
                // On -1 the account stays and so does the session.
                if (!TextUtils.equals("-1", rootBean.getStatus())) {
                    loginOut();
                }
                break;
            }
            case ApiConfig.VERSION_DETECTION: {
                HomeBean homeBean = (HomeBean) rootBean.getData();
                VersionInfoBean versionInfo = homeBean == null ? null : homeBean.getVersion_info();
                // A -1 status and an answer without version info both count as already up to date.
                if (TextUtils.equals("-1", rootBean.getStatus()) || versionInfo == null) {
                    Common.showToast(activityContext, "已是最新版本");
                    return;
                }
                // Only a strictly larger server code opens the prompt; the version is stored
                // before the widget gets it, so getProgressMode sees the force flag as soon as the
                // panels show.
                if (isNewVersion(versionInfo.getVersion_code())) {
                    mVersionInfoBean = versionInfo;
                    mUpgradeWidget.setData(this, versionInfo);
                    mUpgradeWidget.setVisibility(View.VISIBLE);
                } else {
                    Common.showToast(activityContext, "已是最新版本");
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * version_code is text; it is compared as a number with this app's versionCode.
     */
    private boolean isNewVersion(String versionCode) {
        try {
            // Example: " 105 " trims to 105; with an installed versionCode of 104 the result is
            // true, and with 105 it is false.
            long serverCode = Long.parseLong(versionCode.trim());
            long appCode = PackageInfoCompat.getLongVersionCode(getPackageManager().getPackageInfo(getPackageName(), 0));
            return serverCode > appCode;
        } catch (NumberFormatException | NullPointerException | PackageManager.NameNotFoundException e) {
            Common.showLog(e.getMessage());
            return false;
        }
    }

    private void loginOut() {
        // State is cleared before the broadcast goes out, so receivers that read the login state
        // already find it cleared.
        Common.clearUserState(this);
        sendBroadcast(new Intent("LOGIN_OUT_SUCCEED"));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Open panels close first; a forced update cannot be dismissed.
        if (mUpgradeWidget.getVisibility() == View.VISIBLE) {
            // With a forced update the press is consumed and the panel stays, so the screen cannot
            // be left this way.
            if (getProgressMode() == 0) {
                mUpgradeWidget.setVisibility(View.GONE);
            }
        } else if (mUpgradeProgressWidget.getVisibility() == View.VISIBLE) {
            // The same rule holds for the progress panel: it closes only for an optional update.
            if (getProgressMode() == 0) {
                mUpgradeProgressWidget.setVisibility(View.GONE);
            }
        } else {
            super.onBackPressed();
        }
    }
}
