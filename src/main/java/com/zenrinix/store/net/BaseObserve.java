/*
 * Turns an RxJava Observer into request callbacks: subscribing calls onRequestStart and keeps the
 * Disposable, each item goes to onSuccess, and error or completion calls onRequestEnd, then
 * onFailed or the empty complete, then disposes.
 */
package com.zenrinix.store.net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserve implements Observer {


    private Disposable mDisposable;


    @Override
    public void onSubscribe(Disposable d) {
        onRequestStart();
        mDisposable = d;
    }

    @Override
    public void onNext(Object t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onRequestEnd();
        onFailed(e);
        disPop();

    }

    @Override
    public void onComplete() {
        onRequestEnd();
        complete();
        //取消订阅
        disPop();
    }

    protected abstract void onFailed(Throwable e);





    private void complete() {
        // 空实现
    }

    protected void onRequestStart() {
        //TODO 开始访问网络
    }

    protected void onRequestEnd() {
        //TODO 请求结束，关闭加载状态
    }

    protected abstract void onSuccess(Object t);


    private void disPop() {
        // Relies on onSubscribe having stored mDisposable, since it is assigned nowhere else.
        if (!mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

    }
}
