package com.zenrinix.store.net;

/**
 * 功能：通用Presenter
 */

public interface ICommonPresenter<T> {
    /**
     * 获取data
     * @param api
     * @param data
     * */
    void getData(int api, T... data);
}
