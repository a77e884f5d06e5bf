/*
 * Shares one NetManager that builds Retrofit clients for INetService and runs their observables,
 * reporting each result or error to an ICommonView tagged with the caller's int so one view can
 * tell its requests apart.
 */
package com.zenrinix.store.net;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@SuppressWarnings("unchecked")
public class NetManager {

    /**
     * volatile so a thread passing the unlocked null check never sees a half-built instance.
     */
    private static volatile NetManager mNetManager;

    private NetManager() {

    }

    public static NetManager getNetManager() {
        if (mNetManager == null) {
            synchronized (NetManager.class) {
                if (mNetManager == null) {
                    mNetManager = new NetManager();
                }
            }
        }
        return mNetManager;
    }

    /**
     * 可以通过传入string类型的url地址而动态切换baseUrl
     *
     * @param url 传入string类型的url
     * @param <T> net service
     * @return net service
     */
    public <T> INetService getNetService(T... url) {
        // Builds a new Retrofit on each call; the first argument, cast to String, is the base, and
        // null, no arguments or an empty string fall back to NetConfig.BaseUrl.
        return new Retrofit.Builder()
                .baseUrl(url == null || url.length == 0 || TextUtils.isEmpty((String) url[0]) ? NetConfig.BaseUrl : (String) url[0])
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(NetInterceptor.getNetInterceptor().getClientWithCache())
                .build()
                .create(INetService.class);
    }


    /**
     * The request runs on the io scheduler and both callbacks run on the Android main thread;
     * whichApi comes back unchanged.
     */
    public <T> void method(Observable<T> observable, ICommonView view, int whichApi) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserve() {
                    @Override
                    protected void onSuccess(Object result) {
                        view.onResponse(whichApi, result);
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        view.onError(whichApi, e);
                    }
                });
    }
}
