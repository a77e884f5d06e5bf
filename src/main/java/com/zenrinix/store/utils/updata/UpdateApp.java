/*
 * Fetches an update package and hands it to the installer, reporting through a notification and
 * one listener. downloadApp posts the notification and the start callback, then a worker thread
 * runs download, which streams the response into a file and pushes percent changes to both. When
 * download returns, the notification is cancelled and, on the main thread, downFinish comes before
 * installApk; an exception instead cancels it and reaches downFail. The singleton keeps one
 * listener, so setting another replaces it for any download already running.
 */
package com.zenrinix.store.utils.updata;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.zenrinix.store.utils.Common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本安装包并安装。The download runs on its own thread, shows its progress in a notification
 * and reports to the UpdateListener on the main thread; when it is complete the system installer is
 * opened on the file.
 */
public class UpdateApp {

    /**
     * Notifications go to this channel on Android 8.0 and later; downloadApp creates it before the
     * first notify.
     */
    private static final String CHANNEL_ID = "app_update";
    /**
     * One id for posting, updating and cancelling, so each progress update replaces the same
     * notification.
     */
    private static final int NOTIFICATION_ID = 1001;
    /**
     * Fixed name, so a new download overwrites the file of the last one.
     */
    private static final String APK_NAME = "update.apk";

    /**
     * volatile lets the unsynchronized first check in getInstance see a fully constructed object.
     */
    private static volatile UpdateApp mUpdateApp;

    /**
     * Every listener callback is posted through this main-looper handler, so listeners may touch
     * views.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private UpdateListener mUpdateListener;

    private UpdateApp() {

    }

    public static UpdateApp getInstance() {
        if (mUpdateApp == null) {
            synchronized (UpdateApp.class) {
                if (mUpdateApp == null) {
                    mUpdateApp = new UpdateApp();
                }
            }
        }
        return mUpdateApp;
    }

    public UpdateApp setUpdateListener(UpdateListener updateListener) {
        mUpdateListener = updateListener;
        return this;
    }

    /**
     * @param smallIcon 通知栏小图标
     * @param largeIcon 通知栏大图标
     */
    public void downloadApp(Context context, final String url, int smallIcon, int largeIcon) {
        final Context appContext = context.getApplicationContext();
        final NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists with the same values does nothing, so this
            // can run on every call. Low importance shows it without sound.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_LOW));
        }
        // Only-alert-once keeps the repeated notify calls from alerting again, and ongoing keeps
        // the user from swiping it away during the download.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(), largeIcon))
                .setContentTitle("正在下载新版本")
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setProgress(100, 0, false);
        notificationManager.notify(NOTIFICATION_ID, builder.build());

        // Posted before the worker starts, and the handler runs posts in order, so start reaches
        // the listener before any progress or result.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mUpdateListener != null) {
                    mUpdateListener.start();
                }
            }
        });

        // Network access is not allowed on the main thread, so the transfer runs here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File apkFile = download(appContext, url, notificationManager, builder);
                    notificationManager.cancel(NOTIFICATION_ID);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mUpdateListener != null) {
                                mUpdateListener.downFinish();
                            }
                            installApk(appContext, apkFile);
                        }
                    });
                } catch (final Exception e) {
                    // Any exception, from an HTTP error status, a timeout or a failed write, ends
                    // the same way: the notification goes and downFail gets the cause.
                    notificationManager.cancel(NOTIFICATION_ID);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mUpdateListener != null) {
                                mUpdateListener.downFail(e);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Writes the file into the app's external Download directory (the cache directory when there is
     * no external storage), replacing an earlier download. Progress is reported each time the whole
     * percent changes; with no Content-Length it stays at 0 until the end.
     */
    private File download(Context context, String url, NotificationManager notificationManager,
                          NotificationCompat.Builder builder) throws IOException {
        // getExternalFilesDir gives null when shared storage is not available.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        File apkFile = new File(dir, APK_NAME);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // 15 s for connecting and 15 s for each single read, so a stalled transfer throws and
        // reaches downFail.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            // Any status but 200 fails, e.g. a 404 gives an IOException with message "HTTP 404".
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            // -1 when the server sends no length.
            long total = connection.getContentLength();
            InputStream inputStream = connection.getInputStream();
            FileOutputStream outputStream = new FileOutputStream(apkFile);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastProgress = 0;
                int len;
                while ((len = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                    done += len;
                    if (total > 0) {
                        // Long arithmetic keeps done * 100 from overflowing on large files; e.g.
                        // 5,000,000 of 20,000,000 bytes gives 25.
                        final int progress = (int) (done * 100 / total);
                        // Only a change in whole percent updates; a 20,000,000-byte file takes
                        // some 2,400 or more 8192-byte reads but gives at most 100 updates.
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            builder.setProgress(100, progress, false).setContentText(progress + "%");
                            notificationManager.notify(NOTIFICATION_ID, builder.build());
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mUpdateListener != null) {
                                        mUpdateListener.progress(progress);
                                    }
                                }
                            });
                        }
                    }
                }
            } finally {
                // Closing in finally also runs when a read or write throws; the exception then
                // goes on to downloadApp.
                outputStream.close();
                inputStream.close();
            }
        } finally {
            connection.disconnect();
        }
        return apkFile;
    }

    /**
     * From Android 7.0 the file goes to the installer as a content uri of the app's FileProvider
     * (authority com.zenrinix.store.FileProvider), with read permission granted.
     */
    private void installApk(Context context, File apkFile) {
        // NEW_TASK is needed because the context here is the application context, not an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, "com.zenrinix.store.FileProvider", apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apkFile);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            // A failure here, such as no activity to install with, is only logged; the listener
            // has already received downFinish.
            Common.showLog(e.getMessage());
        }
    }
}
