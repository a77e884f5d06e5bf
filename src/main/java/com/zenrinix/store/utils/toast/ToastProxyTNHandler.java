/*
 * Handler that passes each message to a wrapped Handler and discards any Exception it throws, so
 * the failure does not leave message handling.
 */
package com.zenrinix.store.utils.toast;

import android.os.Handler;
import android.os.Message;

public class ToastProxyTNHandler extends Handler
{
    private static String TAG = "ToastProxyTNHandler";
    /**
     * The handler that was in place before the swap; all real work is delegated to it.
     */
    private Handler handler;

    ToastProxyTNHandler(Handler handler)
    {
        this.handler = handler;
    }

    @Override
    public void handleMessage(Message msg)
    {
        try
        {
            handler.handleMessage(msg);
        } catch (Exception e)
        {
        }
        super.handleMessage(msg);
    }

}
