/*
 * Adapts Glide to the mini-game library's IImageLoader interface, so that library loads its images
 * through Glide.
 */
package com.zenrinix.store.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cmcm.cmgame.IImageLoader;

/**
 * @Description:用Glide实现小游戏SDK的图片加载接口
 */
public class CmGameImageLoader implements IImageLoader {

    /**
     * The same resId shows while loading and on failure; only the decoded resource is disk-cached,
     * not the source data.
     */
    @Override
    public void loadImage(Context context, String resURI, ImageView imageView, int resId) {
        Glide.with(context)
                .load(resURI)
                .placeholder(resId)
                .error(resId)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView);
    }

}
