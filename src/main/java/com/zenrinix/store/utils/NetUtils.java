/*
 * Keeps one lazily created NetUtils behind double-checked locking on a volatile field; request
 * only fetches the NetManager instance.
 */
package com.zenrinix.store.utils;

import com.zenrinix.store.net.ICommonView;
import com.zenrinix.store.net.NetManager;

public class NetUtils {

    //单例对象
    private static volatile NetUtils netUtils;

    //单例模式，双重验证
    public static NetUtils getNetManager() {
        if (netUtils == null) {
            //防止多线程访问，同步，加锁
            synchronized (NetManager.class) {
                // The second check stops two threads that both passed the unlocked first check
                // from creating two instances.
                if (netUtils == null) {
                    netUtils = new NetUtils();
                }
            }
        }
        return netUtils;
    }

    private NetUtils() {

    }

    /**
     * 请求方法
     *
     * @param iCommonView iCommonView 接口
     * @param type        type用于区分访问回调来源
     * @param params      可变参数
     */
    public void request(ICommonView iCommonView, int type, Object... params) {
        NetManager.getNetManager();
    }
}
