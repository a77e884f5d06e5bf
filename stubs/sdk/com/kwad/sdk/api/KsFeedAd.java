// Stand-in for the Kuaishou ad SDK, which Maven Central doesn't serve: a loaded feed ad; its view is a blank FrameLayout, reported shown once made.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public class KsFeedAd {
    private View feedView;
    private AdInteractionListener listener;

    KsFeedAd() {
    }

    public View getFeedView(Context context) {
        if (feedView == null) {
            feedView = new FrameLayout(context);
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdShow());
        }
        return feedView;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
