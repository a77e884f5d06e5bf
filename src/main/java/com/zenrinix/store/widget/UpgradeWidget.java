/*
 * App-update prompt that shows the new version number and release notes, hides the cancel button
 * for forced updates, and starts the download through the UpdateApp singleton. The host learns the
 * outcome through one listener carrying a type code: 0 for cancel, 1 when the download starts, 2
 * when it fails. Download progress goes to a second listener registered with getProgress. setData
 * must run before requestPermisson, since it stores the activity and version info that call uses.
 */
package com.zenrinix.store.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.bean.VersionInfoBean;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.updata.UpdateApp;
import com.zenrinix.store.utils.updata.UpdateListener;

public class UpgradeWidget extends FrameLayout {

    private TextView mTvVersion;
    private TextView mTvUpdateContent;
    private TextView mTvCancel;
    private TextView mTvUpdate;

    /**
     * Stored by setData so requestPermisson can start the download later.
     */
    private BaseActivity activity;
    private OnClickCloseListener onClickCloseListener;

    public UpgradeWidget(@NonNull Context context) {
        this(context, null);
    }

    public UpgradeWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpgradeWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View inflate = LayoutInflater.from(context).inflate(R.layout.v_upgrade, null);
        removeAllViews();
        addView(inflate);
        initView(inflate);
    }

    private void initView(View inflate) {
        mTvVersion = inflate.findViewById(R.id.tv_version);
        mTvUpdateContent = inflate.findViewById(R.id.tv_update_content);
        mTvCancel = inflate.findViewById(R.id.tv_cancel);
        mTvUpdate = inflate.findViewById(R.id.tv_update);
    }

    @SuppressLint("SetTextI18n")
    public void setData(BaseActivity activity, VersionInfoBean versionInfoBean) {
        this.activity = activity;
        this.versionInfoBean = versionInfoBean;

        // Version code 12, for example, shows as "V12".
        mTvVersion.setText("V" + versionInfoBean.getVersion_code());

        if (!TextUtils.isEmpty(versionInfoBean.getContent())) {
            // Turns literal backslash-n sequences in the server text into real line breaks; null
            // or empty content leaves the label as it was.
            String replace = versionInfoBean.getContent().replace("\\n", "\n");
            mTvUpdateContent.setText(replace);
        }

        // Only isforce equal to 1 hides cancel; any other value lets the user dismiss the prompt.
        if (versionInfoBean.getIsforce() == 1) {
            mTvCancel.setVisibility(View.GONE);
        } else {
            mTvCancel.setVisibility(View.VISIBLE);
        }

        mTvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickCloseListener != null) {
                    onClickCloseListener.onClick(0);
                }
            }
        });

        mTvUpdate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new update listener is set on the singleton on every tap, just before the
                // download starts.
                UpdateApp.getInstance().setUpdateListener(new UpdateListener() {
                    @Override
                    public void start() {
                        if (onClickCloseListener != null) {
                            onClickCloseListener.onClick(1);
                        }
                    }

                    @Override
                    public void progress(int progress) {
                        // Progress reaches the host only if a listener was registered through
                        // getProgress.
                        if (mProgressListener != null) {
                            mProgressListener.onClick(progress);
                        }
                        Common.showLog("进度：" + progress);
                    }

                    // A finished download sends nothing to the host.
                    @Override
                    public void downFinish() {
                    }

                    @Override
                    public void downFail(Throwable e) {
                        Common.showLog("失败" + e.getMessage());
                        if (onClickCloseListener != null) {
                            // Type 2 means the download failed, so the prompt comes back to try again.
                            onClickCloseListener.onClick(2);
                        }
                    }
                }).downloadApp(activity, versionInfoBean.getUrl(), R.mipmap.ic_launcher_round, R.mipmap.ic_launcher);
            }
        });
    }

    /**
     * Set in setData and read by the update button and requestPermisson.
     */
    private VersionInfoBean versionInfoBean;

    /**
     * Starts the same download as the update button but installs no update listener here; calling
     * it before setData would dereference null fields.
     */
    public void requestPermisson() {
        UpdateApp.getInstance().downloadApp(activity, versionInfoBean.getUrl(), R.mipmap.ic_launcher_round, R.mipmap.ic_launcher);
    }

    public void setOnClickCloseListener(OnClickCloseListener onClickCloseListener) {
        this.onClickCloseListener = onClickCloseListener;
    }

    public interface OnClickCloseListener {
        void onClick(int type);
    }

    private ProgressListener mProgressListener;

    /**
     * Despite its name it only registers the listener; values arrive later from the download's
     * progress callback.
     */
    public void getProgress(ProgressListener progressListener) {
        mProgressListener = progressListener;
    }

    public interface ProgressListener {
        void onClick(int val);
    }
}
