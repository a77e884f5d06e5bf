/*
 * Opens a Meituan link for a logged-in user who has the Meituan app installed. openMeiTuan checks
 * both conditions, then sends the stored TOKEN preference and convertUrl to mtConvertLink. method
 * runs that request on an IO thread and, on the main thread, either shows the server's message or
 * opens the converted short_url.
 */
package com.zenrinix.store.sdk;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zenrinix.store.MyApp;
import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.bean.TakeAwayServiceBean;
import com.zenrinix.store.net.BaseObserve;
import com.zenrinix.store.net.NetManager;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.SharePersistent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述:  美团帮助类
 */
public class MeiTuanHelper {
    /**
     * Each failed check returns early: not logged in opens the login screen, a missing app shows a
     * toast, and neither sends a network request.
     */
    public static void openMeiTuan(BaseActivity context, String convertUrl){
        if (!Common.isLogin()){
            Common.startLoginActivity(context,0);
            return;
        }

        // Installation is checked by the package name com.sankuai.meituan before any request is
        // sent.
        boolean has = Common.checkHasInstalledApp(context,"com.sankuai.meituan");
        if (!has){
            Common.showToast(context,"请先安装美团APP");
            return;
        }

        method(context,NetManager.getNetManager().getNetService().mtConvertLink(SharePersistent.getInstance().getPerference(MyApp.context,"TOKEN"),convertUrl));
    }

    /**
     * Status "-1" shows the server's message. Otherwise short_url is opened through a browsable
     * ACTION_VIEW intent, and startActivity throws ActivityNotFoundException if nothing handles
     * it. onFailed shows a toast, so the user sees that the request failed.
     */
    public static  <T> void method(BaseActivity activityContext, Observable<T> observable){
        // 在IO线程请求
        observable.subscribeOn(Schedulers.io())
                // 在主线程处理结果
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserve() {
                    /** 请求成功 */
                    @Override
                    protected void onSuccess(Object response) {
                        RootBean rootBean = (RootBean) response;
                        // The cast assumes data is a TakeAwayServiceBean; any other type throws
                        // ClassCastException.
                        TakeAwayServiceBean bean = (TakeAwayServiceBean) rootBean.getData();

                        if (TextUtils.equals("-1",rootBean.getStatus())){
                            Common.showToast(activityContext,bean.getMessage());
                        }else{
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // The opened link is short_url from the reply, not the convertUrl
                            // passed to openMeiTuan.
                            Uri content_url = Uri.parse(bean.getShort_url());
                            //设置intent的Action属性
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            //设置intent的data属性。
                            intent.setData(content_url);
                            //跳转
                            activityContext.startActivity(intent);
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
