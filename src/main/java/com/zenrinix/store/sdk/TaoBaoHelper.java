/*
 * Links the signed-in user to a Taobao account, then converts an activity link on the server and
 * opens the result in the Alibc trade page. taobaoAuthorization is the entry point. Without an app
 * login it opens the login screen. With a stored MEMBER_TB_ID it converts the link at once.
 * Otherwise it logs out of Alibc and starts loginIn. That login shows the TopAuth dialog, and the
 * access token from it is bound through tbBindToken. A reply whose status is not "-1" stores the
 * relation id as MEMBER_TB_ID and starts the conversion. The overloads without url and from run
 * the same login and binding but stop once binding is done. A single shared instance comes from
 * getTaoBaoHelper.
 */
package com.zenrinix.store.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.alibclogin.AlibcLogin;
import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;
import com.alibaba.alibcprotocol.callback.AlibcTradeCallback;
import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.AlibcTaokeParams;
import com.alibaba.alibcprotocol.param.OpenType;
import com.baichuan.nb_trade.AlibcTrade;
import com.zenrinix.store.MyApp;
import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.bean.HomeBean;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.net.BaseObserve;
import com.zenrinix.store.net.NetManager;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.SharePersistent;
import com.randy.alibcextend.auth.AuthCallback;
import com.randy.alibcextend.auth.TopAuth;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class TaoBaoHelper {

    /**
     * volatile is what makes the double-checked locking below correct: without it, another thread
     * could see a reference to an object that is not fully built.
     */
    private static volatile TaoBaoHelper mTaoBaoHelper;

    private TaoBaoHelper() {

    }

    /**
     * The first null check avoids locking once the instance exists; the second, inside the lock,
     * stops two threads that both passed the first check from each creating an instance.
     */
    public static TaoBaoHelper getTaoBaoHelper() {
        if (mTaoBaoHelper == null) {
            synchronized (TaoBaoHelper.class) {
                if (mTaoBaoHelper == null) {
                    mTaoBaoHelper = new TaoBaoHelper();
                }
            }
        }
        return mTaoBaoHelper;
    }



    /**
     * from chooses which conversion parameter carries url: 1 sends it as the third argument, 2 as
     * the fourth, and any other value makes tbActivityConversion send no request.
     */
    public void taobaoAuthorization(BaseActivity mContext, String url, int from) {
        if (!Common.isLogin()) {
            Common.startLoginActivity(mContext, 0);
            return;
        }
        // A non-empty MEMBER_TB_ID means binding already succeeded, so login and authorization are
        // skipped.
        if (!TextUtils.isEmpty(SharePersistent.getInstance().getPerference(mContext, "MEMBER_TB_ID"))) {
            tbActivityConversion(mContext, url, from);
        } else {
            // Logout is requested before the login dialog is shown; both calls return at once and
            // report through callbacks.
            loginOut(mContext);
            loginIn(mContext, url, from);
        }
    }

    public void loginIn(Activity activityContext, String url, int from) {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(new AlibcLoginCallback(){
            @Override
            public void onSuccess(String userId, String userNick) {
                Common.showLog("登录"+"userId"+userId+"---"+"userNick"+userNick);
                taobaoAuthorizationGetToken(activityContext, url, from);

            }
            @Override
            public void onFailure(int code, String msg) {
                Common.showLog("登录"+"code"+code+"---"+"msg"+msg);
                // Only code 111 shows the re-authorise toast and logs out; other failures are only
                // logged.
                if (code == 111){
                    Common.showToast(activityContext,"授权失败,请重新授权");
                    loginOut(activityContext);
                }
            }
        });
    }

    //    弹出淘宝授权框获取accessToken
    public void taobaoAuthorizationGetToken(Activity activityContext, String url, int from) {
        TopAuth.showAuthDialog(activityContext, R.mipmap.ic_launcher_round, "整点买", "YOUR_TAOBAO_APP_KEY", new AuthCallback() {
            @Override
            public void onSuccess(String s, String s1) {

                // The second callback value is logged as the expiry time, and the first is used as
                // the access token.
                Common.showLog("expireTime"+s1);
                tbBindToken(s, activityContext, url, from);

            }

            @Override
            public void onError(String s, String s1) {
                Common.showLog("code"+s+"------"+" msg"+s1);
            }
        });
    }

    //    授权成功后绑定会员Id接口
    public void tbBindToken(String accessToken, Activity context, String url, int from) {
        // The app's own TOKEN is read through MyApp.context rather than the activity and is sent
        // together with the Taobao access token; the reply goes to method.
        method(NetManager.getNetManager().getNetService()
                        .tbBindToken(SharePersistent.getInstance().getPerference(MyApp.context, "TOKEN"), accessToken),
                context, url, from);
    }

    /**
     * The observable must emit a RootBean whose data is a HomeBean, because the reply is cast to
     * both types without a check.
     */
    public <T> void method(Observable<T> observable, Activity activityContext, String url, int from) {
        // The request runs on the io scheduler, and the reply is handled on the main thread, where
        // toasts and the next request are started.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserve() {
                    @Override
                    protected void onSuccess(Object data) {
                        RootBean rootBean = (RootBean) data;
                        HomeBean homeBean = (HomeBean) rootBean.getData();
                        // Only status "-1" counts as an error, and its server message is shown;
                        // any other status is treated as a successful binding.
                        if (TextUtils.equals("-1", rootBean.getStatus())) {
                            Common.showToast(activityContext, homeBean.getMessage());
                        } else {
                            // The conversion request is started first, and the relation id is
                            // saved right after, on the main thread, while that request is still
                            // in flight.
                            tbActivityConversion(activityContext, url, from);
                            SharePersistent.getInstance().savePerference(activityContext, "MEMBER_TB_ID", homeBean.getRelation_id());

                        }
                    }

                    @Override
                    protected void onFailed(Throwable e) {

                    }
                });
    }

//    活动转链接接口
    public void tbActivityConversion(Activity activityContext, String url, int from) {
        NetManager netManager = NetManager.getNetManager();
        // For example, from 2 with a URL sends the empty string in the third slot and the URL in
        // the fourth.
        if (from == 1) {
            methodV2(netManager.getNetService().tbActivityConversion(SharePersistent.getInstance().getPerference(MyApp.context, "TOKEN"),
                    from, url,""), activityContext, url, from);
        } else if (from == 2) {
            methodV2(netManager.getNetService().tbActivityConversion(SharePersistent.getInstance().getPerference(MyApp.context, "TOKEN"),
                    from, "", url), activityContext, url, from);
        }
    }

    /**
     * Three outcomes: "-1" shows the server message, "-2" drops the binding and restarts login,
     * and any other status opens the short URL.
     */
    public <T> void methodV2(Observable<T> observable, Activity activityContext, String url, int from) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserve() {
                    @Override
                    protected void onSuccess(Object data) {
                        RootBean rootBean = (RootBean) data;
                        HomeBean homeBean = (HomeBean) rootBean.getData();
                        if (TextUtils.equals("-1", rootBean.getStatus())) {
                            Common.showToast(activityContext, homeBean.getMessage());
                        }else if (TextUtils.equals("-2", rootBean.getStatus())) {
                            // Deleting MEMBER_TB_ID means a later taobaoAuthorization also goes
                            // through login again instead of reusing a rejected binding.
                            SharePersistent.getInstance().deletePerference(activityContext, "MEMBER_TB_ID");

                            loginOut(activityContext);
                            loginIn(activityContext, url, from);
                        }  else {
                            jumpUrl(activityContext, homeBean.getShort_url());
                        }
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        // Request errors show a generic message from string resources.
                        Common.showToast(activityContext, activityContext.getString(R.string.OtherException));
                    }
                });
    }

    //跳转页面方法
    public void jumpUrl(Activity activityContext, String url) {
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        // The back URL is read from the instance field declared below; instance fields are set at
        // construction, so it is ready here.
        alibcShowParams.setBackUrl(DEFAULT_BACK_URL);
        // OpenType.Auto leaves it to the SDK to choose how the page is opened.
        alibcShowParams.setOpenType(OpenType.Auto);
        // Trade results are ignored; both callbacks are empty.
        AlibcTradeCallback alibcTradeCallback = new AlibcTradeCallback() {
            @Override
            public void onFailure(int code, String msg) {
            }
            @Override
            public void onSuccess(int code, Object msg) {
            }
        };
        // An empty taoke parameter and an empty extras map are passed; 16 is only the map's
        // initial capacity.
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("");
        Map<String,String> map = new HashMap<>(16);
        AlibcTrade.openByUrl(activityContext,  url, alibcShowParams, alibcTaokeParams, map, alibcTradeCallback);
    }

    private String DEFAULT_BACK_URL="alisdk://";

    public void loginOut(Context context) {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        // The logout result is only logged; no stored value such as MEMBER_TB_ID is cleared here.
        alibcLogin.logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(String userId, String userNick) {
                Common.showLog("退出"+"userId"+userId+"---"+"userNick"+userNick);
            }
            @Override
            public void onFailure(int code, String msg) {
                Common.showLog("退出"+"code"+code+"---"+"msg"+msg);
            }
        });
    }
    /**
     * Same login flow as the url and from overload, but it leads to the binding overloads that
     * start no link conversion.
     */
    public void loginIn(Activity activityContext) {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(new AlibcLoginCallback(){
            @Override
            public void onSuccess(String userId, String userNick) {
                Common.showLog("登录"+"userId"+userId+"---"+"userNick"+userNick);
                taobaoAuthorizationGetToken(activityContext);
                // 登录成功
            }
            @Override
            public void onFailure(int code, String msg) {
                Common.showLog("登录"+"code"+code+"---"+"msg"+msg);
                // 登录失败
                if (code == 111){
                    Common.showToast(activityContext,"授权失败,请重新授权");
                    loginOut(activityContext);
                }
            }
        });
    }
    //    弹出淘宝授权框获取accessToken
    public void taobaoAuthorizationGetToken(Activity activityContext) {
        TopAuth.showAuthDialog(activityContext, R.mipmap.ic_launcher_round, "整点买", "YOUR_TAOBAO_APP_KEY", new AuthCallback() {
            @Override
            public void onSuccess(String s, String s1) {
                Common.showLog("expireTime"+s1);
                // Calls the two-argument tbBindToken, so binding is the last step of this chain.
                tbBindToken(s, activityContext);
            }

            @Override
            public void onError(String s, String s1) {
                Common.showLog("code"+s+"------"+" msg"+s1);

            }
        });
    }

//    授权成功后绑定会员Id接口
    public void tbBindToken(String accessToken, Activity context) {
        // Sends the same bind request as the four-argument overload, but passes the reply to the
        // two-argument method.
        method(NetManager.getNetManager().getNetService()
                        .tbBindToken(SharePersistent.getInstance().getPerference(MyApp.context, "TOKEN"), accessToken),
                context);
    }

    /**
     * On success this only reports a "-1" message; unlike the four-argument method, it neither
     * saves MEMBER_TB_ID nor converts a link.
     */
    public <T> void method(Observable<T> observable, Activity activityContext) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserve() {
                    @Override
                    protected void onSuccess(Object data) {
                        RootBean rootBean = (RootBean) data;
                        HomeBean homeBean = (HomeBean) rootBean.getData();
                        if (TextUtils.equals("-1", rootBean.getStatus())) {
                            Common.showToast(activityContext, homeBean.getMessage());
                        }
                    }

                    @Override
                    protected void onFailed(Throwable e) {

                    }
                });
    }

}
