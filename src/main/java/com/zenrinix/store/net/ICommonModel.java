package com.zenrinix.store.net;

/**
 * 功能：通用model
 */

public interface ICommonModel<T> {
    /**
     * 获取data
     * @param api
     * @param data
     * */
    void getData(ICommonView commonView, int api, T... data);
}
