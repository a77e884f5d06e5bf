/*
 * Wraps an X5 WebView that fills the frame and wires it to the hosting activity. loadUrl stores
 * the activity, enables JavaScript and DOM storage, installs the clients and loads the page; the
 * clients then keep web links inside, send other schemes to the system, forward titles, and turn a
 * page's file request into a picker started from the activity. Both listeners are optional, but
 * without the file one a page gets no file.
 */
package com.zenrinix.store.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.FileProvider;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zenrinix.store.utils.Common;

import java.io.File;

/**
 * @Description:包一层 X5 WebView。Pages open inside it, the page title goes to onToolbarTile and a
 * page's file input opens a picker (or the camera) whose result the activity hands back.
 */
public class WebViewEx extends FrameLayout {

    /**
     * Request code of the file picker; the activity's onActivityResult answers it.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 2;

    private WebView mWebView;
    /**
     * Set by loadUrl; the clients use it to start intents, and they exist only once loadUrl has
     * run.
     */
    private Activity mActivity;
    private onToolbarTile mOnToolbarTile;
    private onShowFileChooser mOnShowFileChooser;

    public WebViewEx(Context context) {
        this(context, null);
    }

    public WebViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mWebView = new WebView(context);
        addView(mWebView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public WebView getWebView() {
        return mWebView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void loadUrl(Activity activity, String url) {
        mActivity = activity;
        WebSettings settings = mWebView.getSettings();
        // DOM storage lets pages use localStorage and sessionStorage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http(s) stays in this WebView; other schemes (weixin://, alipays:// ...) go to the
                // app that handles them.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // false lets the WebView load the link itself.
                    return false;
                }
                try {
                    // With no app for the scheme, startActivity throws and the error is only
                    // logged.
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    Common.showLog(e.getMessage());
                }
                // true in every case, so the WebView never tries to load a non-web scheme itself.
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (mOnToolbarTile != null) {
                    mOnToolbarTile.onReceivedTitle(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Without a listener nobody can return the result, so the page gets the default
                // (no file).
                if (mOnShowFileChooser == null) {
                    return false;
                }
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                String type = acceptTypes != null && acceptTypes.length > 0 && !TextUtils.isEmpty(acceptTypes[0])
                        ? acceptTypes[0] : "*/*";
                Intent contentIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentIntent.setType(type);
                Intent chooser = Intent.createChooser(contentIntent, "选择文件");

                // 拍照：照片写到 path，activity 在没有返回 uri 时用它
                File dir = mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (dir == null) {
                    dir = mActivity.getCacheDir();
                }
                // The timestamp gives each request its own file name.
                File photoFile = new File(dir, System.currentTimeMillis() + ".jpg");
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri photoUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? FileProvider.getUriForFile(mActivity, "com.zenrinix.store.FileProvider", photoFile)
                        : Uri.fromFile(photoFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Lets the camera app write the photo through the content uri.
                cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // The camera is offered next to the content pickers in the same chooser.
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent});

                // The listener gets the callback and photo path before the picker opens; the
                // activity answers the page through that callback when its result for request code
                // 2 arrives.
                mOnShowFileChooser.onShowFileChooser(filePathCallback, photoFile.getAbsolutePath());
                mActivity.startActivityForResult(chooser, FILE_CHOOSER_REQUEST_CODE);
                // true tells the WebView the request is handled and the answer will come through
                // the callback.
                return true;
            }
        });
        // Loaded after both clients are set, so the first page already goes through them.
        mWebView.loadUrl(url);
    }

    public void setOnToolbarTile(onToolbarTile onToolbarTile) {
        mOnToolbarTile = onToolbarTile;
    }

    /**
     * Registers the listener that receives the page's file callback and the photo path when a page
     * asks for a file.
     */
    public void getValueCallback(onShowFileChooser onShowFileChooser) {
        mOnShowFileChooser = onShowFileChooser;
    }

    public interface onToolbarTile {
        void onReceivedTitle(String title);
    }

    public interface onShowFileChooser {
        void onShowFileChooser(ValueCallback<Uri[]> mUploadMessageForAndroid5, String path);
    }
}
