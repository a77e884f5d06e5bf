/*
 * Reaches into a Toast through reflection and swaps the Handler stored in its internal mTN object
 * for a ToastProxyTNHandler that wraps the original. After the swap, exceptions raised while that
 * handler processes messages are caught. checkUserProxyTNHanlder reports whether the running API
 * level is 21 or higher and below 26, the range described for the swap.
 */
package com.zenrinix.store.utils.toast;

import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastHelper
{

    /**
     * Android 5.0 ~ Android 7.1 (API 21 ~ 25) 系统上，通过反射把
     * Toast 内部 mTN 的 mHandler 替换为代理 Handler，
     * 以捕获其处理消息时抛出的异常。
     */
    public static boolean checkUserProxyTNHanlder()
    {
        return Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 26;
    }

    public static void replaceTNHandler(Toast toast)
    {
        try
        {
            // Fields are looked up on the runtime class; if mTN or mHandler is missing or cannot
            // be accessed, the exception is swallowed and the toast keeps its own handler.
            Field mTNFiled = toast.getClass().getDeclaredField("mTN");
            if (mTNFiled == null)
            {
                return;
            }
            mTNFiled.setAccessible(true);
            Object mTN = mTNFiled.get(toast);
            if (mTN == null)
            {
                return;
            }
            Field mHandlerFiled = mTN.getClass().getDeclaredField("mHandler");
            if (mHandlerFiled == null)
            {
                return;
            }
            mHandlerFiled.setAccessible(true);
            Handler mHandler = (Handler) mHandlerFiled.get(mTN);
            // The proxy holds the original handler and passes each message on to it, so the toast
            // behaves as before apart from catching exceptions.
            ToastProxyTNHandler proxyHandler = new ToastProxyTNHandler(mHandler);
            mHandlerFiled.set(mTN, proxyHandler);
        } catch (NoSuchFieldException | IllegalAccessException e)
        {
        }
    }
}
