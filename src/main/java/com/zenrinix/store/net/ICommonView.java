package com.zenrinix.store.net;

/**
 * 功能：通用view
 */

public interface ICommonView<T> {
    /**
     * 获取data成功
     * @param api
     * @param data
     * */
    void onResponse(int api, T... data);

    /**
     * 获取data失败
     * @param api
     * @param throwable
     * */
    void onError(int api, Throwable throwable);
}
