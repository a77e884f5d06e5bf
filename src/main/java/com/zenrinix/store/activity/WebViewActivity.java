/*
 * Shows a web page in a WebViewEx, taking the URL and a task tag from intent extras, and puts the
 * page title in the toolbar. WebViewEx passes over a file-chooser callback and a camera file path,
 * and onActivityResult answers that callback for request code 2. A JavaScript object registered as
 * "android" lets the page open a store screen, report a finished task, or close the screen. A
 * finished task is sent through the presenter, and its reply is shown as a toast in onResponse.
 * The back key steps back through the web history before it closes the screen.
 */
package com.zenrinix.store.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseMvpActivity;
import com.zenrinix.store.bean.CommonBean;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.sdk.TripartiteStoreHelper;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.widget.WebViewEx;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import java.io.File;

public class WebViewActivity extends BaseMvpActivity<RootModel> {

  @BindView(R.id.tv_toolbar_title)
  TextView mTvToolbarTitle;
  @BindView(R.id.webview_ex)
  WebViewEx mWebViewEx;

  /**
   * The file-chooser callback waiting on an answer. It is set by the WebViewEx callback and
   * cleared once the matching activity result has been handled.
   */
  public ValueCallback<Uri[]> mUploadMessageForAndroid5;
  /**
   * The path where a camera picture is expected, used when the chooser comes back without a URI.
   */
  public String takeFilePath;

  /**
   * Task tag from the intent. finishTask parses it as an int, so when it is not empty it must be a
   * decimal number.
   */
  private String mTag;
  private WebView mWebView;


  @Override
  protected RootModel getModel() {
    return new RootModel();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.a_web_view;
  }

  @SuppressLint("SetJavaScriptEnabled")
  @Override
  protected void initData() {
    Intent intent = getIntent();
    // Either extra may be missing, which leaves the URL or the tag null; the tag is only used
    // after an emptiness check.
    String webviewUrl = intent.getStringExtra("WEBVIEW_URL");
    mTag = intent.getStringExtra("WEBVIEW_TAG");

    mWebViewEx.loadUrl(this,webviewUrl);
    mWebViewEx.setOnToolbarTile(new WebViewEx.onToolbarTile() {
      @Override
      public void onReceivedTitle(String title) {
        try {
          // Any exception thrown while setting the title text is printed and does not leave the
          // callback.
          mTvToolbarTitle.setText(title);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });

    mWebViewEx.getValueCallback(new WebViewEx.onShowFileChooser() {
      @Override
      public void onShowFileChooser(ValueCallback<Uri[]> mUploadMessageForAndroid5,
                                    String path) {
        WebViewActivity.this.mUploadMessageForAndroid5 = mUploadMessageForAndroid5;
        takeFilePath = path;
      }
    });


    // The inner WebView is fetched after loadUrl, and the bridge is registered under the name
    // android, which page scripts reach as window.android.
    mWebView = mWebViewEx.getWebView();
    mWebView.addJavascriptInterface(new JavascriptInterfaceClass(), "android");
  }

  @OnClick({R.id.img_back})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.img_back:
        finish();
        break;
    }
  }

  @Override
  public void onResponse(int what, Object[] response) {
    // Assumes response[0] is a RootBean. For the finish-task request its data is a CommonBean, and
    // its message is shown as a toast even when the status is "-1".
    RootBean object = (RootBean) response[0];
    if (what == ApiConfig.TASK_WALL_FINISH_TASK) {
      CommonBean data = (CommonBean) object.getData();
      Common.showToast(activityContext, data.getMessage());
      if (TextUtils.equals("-1", object.getStatus())) {
        return;
      }
    }
  }

  @Override
  public void onError(int what, Throwable error) {

  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only a Back press is intercepted. Returning true stops the default handling, so the screen
    // closes only through the explicit finish.
    if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
      if (mWebView.canGoBack()) {
        mWebView.goBack(); //返回上一页
      } else {
        finish(); //没有上一页则结束
      }
      return true; //不执行系统操作
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // A cancelled or failed result leaves result null, and the chooser branch then falls back to
    // the camera path.
    Uri result = null;
    if (intent != null && resultCode == RESULT_OK) {
      result = intent.getData();
    }

    switch (requestCode) {
      case 2: //文件选择返回
        // With no callback waiting, no chooser is open, so the result is ignored.
        if (null == mUploadMessageForAndroid5) {
          return;
        }
        if (result != null) {
          //选中的文件
          Uri[] uris = {result};
          mUploadMessageForAndroid5.onReceiveValue(uris);
        } else {
          //拍照保存的文件
          if (null != takeFilePath) {
            File file = new File(takeFilePath);
            Uri uri = Uri.fromFile(file);
            Uri[] uris = {uri};
            mUploadMessageForAndroid5.onReceiveValue(uris);
          }
        }
        // Clearing the callback means each chooser request is answered only once. If both result
        // and takeFilePath are null, the callback is cleared without ever receiving a value.
        mUploadMessageForAndroid5 = null;
        break;
      default:
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }


  class JavascriptInterfaceClass {
    /**
     * 打开第三方商店
     *
     * @param type 要打开的商店类型
     */
    @JavascriptInterface
    public void openStore(final int type) {
      Common.showLog("openStore" + type);
      // Opening the store is posted with runOnUiThread, so it runs on the main thread whatever
      // thread the bridge call arrived on.
      activityContext.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          TripartiteStoreHelper.getTripartiteStoreHelper().openStop(activityContext, type);
        }
      });
    }

    /**
     * 完成任务后执行
     */
    @JavascriptInterface
    public void finishTask() {
      Common.showLog("finishTask()");
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          // An empty or missing tag skips the request, while a non-numeric tag makes parseInt
          // throw on the main thread.
          if (!TextUtils.isEmpty(mTag)) {
            mPresenter.getData(ApiConfig.TASK_WALL_FINISH_TASK, Integer.parseInt(mTag));
          }
        }
      });
    }

    /**
     * 关闭当前页面
     */
    @JavascriptInterface
    public void openTaskWall() {
      finish();
    }

  }
}
