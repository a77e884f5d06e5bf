/*
 * Receives WeChat SDK callbacks for login authorization and for message sharing. Both initData and
 * onNewIntent hand the incoming intent to IWXAPI.handleIntent, which calls back into onReq or
 * onResp here. A successful authorization starts a two-step chain through the presenter:
 * REQUEST_WECHAT_OPENID returns an openid, which onResponse sends on as BINDE_WECHAT, and the
 * loading indicator shown before the first request is hidden only after the bind reply or on
 * error. Share results show a toast, broadcast on success, and close the activity unless onReq ran
 * first.
 */
package com.zenrinix.store.wxapi;

import android.content.Intent;
import android.text.TextUtils;

import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseMvpActivity;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.bean.WeChatInfoBean;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.sdk.WeChatHelper;
import com.zenrinix.store.utils.Common;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.io.IOException;

public class WXEntryActivity extends BaseMvpActivity<RootModel>
        implements IWXAPIEventHandler {
    /**
     * Set by onReq and never reset; while true, a share response leaves the activity open.
     */
    private boolean fromWX;
    private IWXAPI api;

    @Override
    protected int getLayoutId() {
        return R.layout.a_wx_entry;
    }

    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    @Override
    protected void initData() {
        // When the helper returns no API object, no intent is handled and the activity simply
        // stays on its layout.
        api = WeChatHelper.getWXAPI(this, "YOUR_WECHAT_APP_ID");
        if (api == null) return;
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this one, not the intent that
        // first started the activity.
        setIntent(intent);
        if (api != null) {
            api.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        fromWX = true;
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only authorization and share responses are handled; any other type is ignored and the
        // activity is not finished.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
                Common.showToast(this, "授权失败");
            } else {
                // The cast relies on the SENDAUTH type check; the code is exchanged server-side
                // for an openid.
                String code = ((SendAuth.Resp) resp).code;
                Common.showLog(code);
                // Loading stays visible across both chained requests until onError or the
                // BINDE_WECHAT reply.
                showLoading();
                mPresenter.getData(ApiConfig.REQUEST_WECHAT_OPENID, code);
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {// 获取用户分享状态
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    //分享成功
                    sendBroadcast(new Intent("SHARE_WECHAT_SUCCEED"));
                    Common.showToast(this, "分享成功");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    //用户取消
                    Common.showToast(this, "取消分享");
                    break;
                // Falls through to default, so a denial shows the same failure toast as unknown
                // codes.
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    //用户拒绝
                default:
                    Common.showToast(this, "分享失败");
                    break;
            }
            if (!fromWX) finish();
        }
    }

    @Override
    public void onError(int whichApi, Throwable t) {
        hideLoading();
        switch (whichApi) {
            case ApiConfig.REQUEST_WECHAT_OPENID:
            case ApiConfig.BINDE_WECHAT:
                // Network failures get the IOException message, everything else the generic one;
                // other request ids are ignored after loading is hidden.
                if (t instanceof IOException)
                    Common.showToast(activityContext, getString(R.string.IOExceptionPoint));
                else
                    Common.showToast(activityContext, getString(R.string.OtherException));
                break;
        }
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case ApiConfig.REQUEST_WECHAT_OPENID:
                // Loading is not hidden here because the openid is immediately sent on as the bind
                // request.
                WeChatInfoBean bean = (WeChatInfoBean) t[0];
                mPresenter.getData(ApiConfig.BINDE_WECHAT, bean.getOpenid());
                break;
            case ApiConfig.BINDE_WECHAT:
                hideLoading();
                RootBean rootBean = (RootBean) t[0];
                WeChatInfoBean infoBean = (WeChatInfoBean) rootBean.getData();
                Common.showToast(activityContext, infoBean.getMessage());
                // The server message is toasted first; on status "-1" the activity stays open and
                // nothing is broadcast.
                if (TextUtils.equals("-1", rootBean.getStatus())) return;
                sendBroadcast(new Intent("WECHAT_BIND_SUCCEED"));
                finish();
                break;
        }
    }
}
