// Stand-in for the Tencent GDT ad SDK, which Maven Central doesn't serve: express ad view, left blank; render reports rendered, then exposed.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
    }

    public void render() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onRenderSuccess(this));
        handler.post(() -> listener.onADExposure(this));
    }
}
