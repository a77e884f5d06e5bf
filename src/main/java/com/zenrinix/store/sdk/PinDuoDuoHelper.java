/*
 * Opens a Pinduoduo link for a logged-in user through one shared instance. openPinDuoDuo sends the
 * stored TOKEN preference, a type and the link to pddActivityConversion. method runs the request
 * on an IO thread and handles the reply on the main thread, where the converted short_url is
 * passed to JinbaoUtil.openPdd.
 */
package com.zenrinix.store.sdk;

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
import com.xunmeng.duoduojinbao.JinbaoUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述:    拼多多授权的工具类
 */
public class PinDuoDuoHelper {
    /**
     * Volatile so the unlocked read in getPinDuoDuoHelper sees a fully constructed instance; the
     * second check inside the lock keeps creation to one instance.
     */
    private static volatile PinDuoDuoHelper pinDuoDuoHelper;

    public static PinDuoDuoHelper getPinDuoDuoHelper(){
        if (pinDuoDuoHelper == null) {
            synchronized (PinDuoDuoHelper.class) {
                if (pinDuoDuoHelper == null) {
                    pinDuoDuoHelper = new PinDuoDuoHelper();
                }
            }
        }

        return pinDuoDuoHelper;
    }

    private PinDuoDuoHelper(){

    }

    /**
     * Without login, the login screen opens and no request is sent.
     */
    public void openPinDuoDuo(BaseActivity activity, String link, int type){
        if (!Common.isLogin()){
            Common.startLoginActivity(activity,0);
            return;
        }

        NetManager netManager = NetManager.getNetManager();
        // type picks which argument slot carries link: for type 1 it is the third and the fourth
        // is empty; for 2 or any other value, link moves to the fourth and the third is empty.
        if (type == 1){
            method(activity,netManager.getNetService().pddActivityConversion(SharePersistent.getInstance().getPerference(MyApp.context,"TOKEN"),type,link,""));
        }else{
            method(activity,netManager.getNetService().pddActivityConversion(SharePersistent.getInstance().getPerference(MyApp.context,"TOKEN"),type,"",link));
        }

    }

    /**
     * Status "-1" shows the server's message. Otherwise short_url is opened through JinbaoUtil
     * only when the Pinduoduo app is installed, and a toast is shown when it is missing. onFailed
     * shows a toast, so the user sees that the request failed.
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
                        // ClassCastException.
                        HomeBean bean = (HomeBean) rootBean.getData();

                        if (TextUtils.equals("-1",rootBean.getStatus())){
                            Common.showToast(activityContext,bean.getMessage());
                        }else{
                            boolean has = Common.checkHasInstalledApp(activityContext,"com.xunmeng.pinduoduo");
                            if (has) {
                                // The second argument is a fixed scheme string passed with every
                                // call.
                                JinbaoUtil.openPdd(bean.getShort_url(),"ddtzopen://pddYOUR_PDD_CLIENT_ID");
                            }else{
                                Common.showToast(activityContext,"请先安装拼多多APP");
                            }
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
