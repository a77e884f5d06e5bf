/*
 * Receives WeChat SDK payment callbacks. initData and onNewIntent forward the intent to
 * handleIntent, which calls onResp here. For a pay response the code is logged; zero passes the
 * response to a new WeChatHelper's onWXResp, any other code shows the cancel toast, and the
 * activity finishes either way. Other response types leave it open.
 */
package com.zenrinix.store.wxapi;

import android.content.Intent;

import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.sdk.WeChatHelper;
import com.zenrinix.store.utils.Common;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private IWXAPI mWxapi;

    @Override
    protected int getLayoutId() {
        return R.layout.a_payment_result;
    }

    @Override
    protected void initData() {
        mWxapi = WeChatHelper.getWXAPI(this, "YOUR_WECHAT_APP_ID");
        if (mWxapi == null) return;
        mWxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (mWxapi != null) mWxapi.handleIntent(intent, this);
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) { // 获取用户支付状态
            Common.showLog("微信支付：" + resp.errCode);
            // Every nonzero errCode takes the else branch and shows the same message.
            if (resp.errCode == 0) {
                WeChatHelper helper = new WeChatHelper();
                helper.onWXResp(resp);
            } else
                Common.showToast(this, "用户取消支付");
            finish();
        }
    }
}
