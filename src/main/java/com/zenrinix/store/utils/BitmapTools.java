package com.zenrinix.store.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.InputStream;
import java.net.URL;

/**
 * @Description:取图片并缩放
 */
public class BitmapTools {

    /**
     * Blocking: an http(s) address is downloaded, anything else is read as a local file path, so
     * call it off the main thread for a url. The result is scaled to width x height regardless of
     * aspect ratio; null when the image cannot be read.
     */
    public static Bitmap getBitmap(String path, int width, int height) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            if (path.startsWith("http://") || path.startsWith("https://")) {
                InputStream inputStream = new URL(path).openStream();
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
            } else {
                bitmap = BitmapFactory.decodeFile(path);
            }
        } catch (Exception e) {
            Common.showLog(e.getMessage());
        }
        if (bitmap == null) {
            return null;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }
}
