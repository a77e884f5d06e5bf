// Stand-in for the cmgame mini-game SDK's image-loader hook (Maven Central doesn't serve the SDK).
package com.cmcm.cmgame;

import android.content.Context;
import android.widget.ImageView;

public interface IImageLoader {
    void loadImage(Context context, String resURI, ImageView imageView, int resId);
}
