package com.zenrinix.store.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * @Description:Glide 图片加载
 */
public class ImageLoader {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * radius is the corner radius in dp, as the callers pass it (4, 8, 10 ...). 0 loads the image
     * with square corners, like the three-argument form.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int radius) {
        if (radius <= 0) {
            loadImage(context, url, imageView);
            return;
        }
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(Common.dp2px(context, radius))))
                .into(imageView);
    }

    /**
     * model is whatever Glide can load: a url string, a resource id or a file.
     */
    public static void loadCircleImage(Context context, Object model, ImageView imageView) {
        Glide.with(context)
                .load(model)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }
}
