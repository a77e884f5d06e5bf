/*
 * Converts a link into a JD app page for a logged-in user. Either jingDongAuthorization overload
 * sends the stored TOKEN preference, the url and a unionId to jdConvertLink. method runs that
 * request on an IO thread and handles the reply on the main thread. A successful reply passes
 * short_url to openJingDongApp, which hands it to the Kepler web view service. One shared instance
 * holds the last KelperTask and OpenAppAction, and status callbacks are posted to a Handler before
 * they touch those fields or show toasts.
 */
package com.zenrinix.store.sdk;

import android.os.Handler;
import android.text.TextUtils;

import com.zenrinix.store.MyApp;
import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.bean.HomeBean;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.net.BaseObserve;
import com.zenrinix.store.net.NetManager;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.SharePersistent;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.Listener.OpenSchemeCallback;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;

/**
 * 描述:    京东授权的工具类
 */
public class JingDongHelper {
    /**
     * Volatile so a thread reading it outside the lock in getJingDongHelper sees a fully
     * constructed instance.
     */
    private static volatile JingDongHelper jingDongHelper;

    public static JingDongHelper getJingDongHelper(){
        if (jingDongHelper == null) {
            synchronized (JingDongHelper.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (jingDongHelper == null) {
                    jingDongHelper = new JingDongHelper();
                }
            }
        }

        return jingDongHelper;
    }

    private JingDongHelper(){

    }

    /**
     * Requires login, then delegates with an empty unionId; when not logged in, the login screen
     * opens and no request is made.
     */
    public void jingDongAuthorization(BaseActivity activity, String url){
        if (!Common.isLogin()){
            Common.startLoginActivity(activity,0);
            return;
        }

        jingDongAuthorization(activity,url,"");
    }

    public void jingDongAuthorization(BaseActivity activity, String url,String unionId){
        if (!Common.isLogin()){
            Common.startLoginActivity(activity,0);
            return;
        }

        // The token is read from SharePersistent on every call, so a changed login is picked up
        // without rebuilding this helper.
        method(activity,NetManager.getNetManager().getNetService().jdConvertLink(SharePersistent.getInstance().getPerference(MyApp.context,"TOKEN"),url,unionId));
    }

    /**
     * Holds references to the current Kepler request and its listener until the status callback
     * clears them for any status other than 1.
     */
    private KelperTask kelperTask;
    private OpenAppAction mOpenAppAction;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that first
     * builds this singleton.
     */
    private Handler mHandler = new Handler();
    /*
     * 通过京东联盟的链接打开京东APP页面
     */
    public void openJingDongApp(BaseActivity activityContext, String link) {
        KeplerAttachParameter keplerAttachParameter = new KeplerAttachParameter();
        mOpenAppAction = new OpenAppAction() {
            @Override
            public void onStatus(final int i, final String s) {
                // The SDK status is re-posted through mHandler, so the field updates and toasts
                // run on the Handler's thread.
                JingDongHelper.this.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Status 1 leaves the task and listener in place; any other status drops
                        // both references.
                        if (i != 1) {
                            JingDongHelper.this.kelperTask = null;
                            JingDongHelper.this.mOpenAppAction = null;
                        }

                        // Status 3 and 4 show toasts, 0 only logs, and any other value, including
                        // 1, logs the raw number.
                        if (i == 3) {
                            Common.showToast(activityContext,"请安装京东APP");
                        }else if (i == 4){
                            Common.showToast(activityContext,"地址错误");
                        } else if (i == 0) {
                            Common.showLog("京东-呼京东成功");
                        }else{
                            Common.showLog(""+i);
                        }
                    }
                });
            }
        };
        try {
            // The last argument is a callback that only logs the id it receives; if the call
            // throws JSONException, the trace is printed and kelperTask is not assigned.
            kelperTask = KeplerApiManager.getWebViewService().openAppWebViewPage(activityContext, link, keplerAttachParameter, this.mOpenAppAction, 0, new OpenSchemeCallback() {
                @Override
                public void callback(String id) {
                    Common.showLog(id);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Status "-1" shows the server's message. Anything else opens short_url in the JD app.
     * onFailed shows a toast, so the user sees that the request failed.
     */
    public <T> void method(BaseActivity activityContext, Observable<T> observable){
        // 在IO线程请求
        observable.subscribeOn(Schedulers.io())
                // 在主线程处理结果
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserve() {
                    /** 请求成功 */
                    @Override
                    protected void onSuccess(Object response) {
                        RootBean rootBean = (RootBean) response;
                        // The cast assumes data is a HomeBean; any other type throws
                        // ClassCastException here.
                        HomeBean bean = (HomeBean) rootBean.getData();

                        if (TextUtils.equals("-1",rootBean.getStatus())){
                            Common.showToast(activityContext,bean.getMessage());
                        }else{
                            String link = bean.getShort_url();
                            openJingDongApp(activityContext,link);
                        }
                    }

                    /** 请求失败 */
                    @Override
                    protected void onFailed(Throwable e) {
                        Common.showToast(activityContext, activityContext.getString(R.string.OtherException));
                    }
                });
    }
}
