/*
 * Task-completion popup that inflates one layout and picks which reward blocks, texts and header
 * image to show from a popup type and a task subtype. It also loads a feed ad into its ad slot and
 * sends its two buttons to host callbacks. setData must run after construction, because it
 * installs the click listeners. The host registers the two listeners separately, and they are read
 * only when a click or ad callback fires. The main button either forwards straight to the cancel
 * listener, or plays a rewarded video first and then reports the task id and popup type.
 */
package com.zenrinix.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.bean.AdBean;
import com.zenrinix.store.sdk.AdHelper;
import com.zenrinix.store.utils.PreventShakeUtils;

public class TaskFinishWeight extends FrameLayout {

    /**
     * Root of the inflated layout; every child lookup in initData goes through it.
     */
    private View mInflate;

    private ImageView mImgSignIn;
    private TextView mTvSignIn;
    private TextView mTvHintTitle;
    private LinearLayout mLlIntegralPoint;
    private LinearLayout mLlVideoTask;
    private LinearLayout mLlCommonTask;
    private TextView mTvGoldCount;
    private TextView mTvDoubleGoldCount;
    private TextView mTvGainMoney;
    private ImageView mImgVideo;
    private TextView mTvState;
    private RelativeLayout mRlVideoControl;
    private TextView mTvCancel;
    private FrameLayout mFlAd;

    /**
     * Host callbacks, either of which may be null; every call site checks before calling.
     */
    private onClickVideoListener mOnClickVideoListener;
    private onClickCancelButtonListener mOnClickCancelButtonListener;
    /**
     * Read when the rewarded-video callback fires, so the reported type is the one from the latest
     * setData call, not necessarily the one at click time.
     */
    private int mPopType;

    public TaskFinishWeight(@NonNull Context context) {
        this(context, null);
    }

    public TaskFinishWeight(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskFinishWeight(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 加载布局
        mInflate = LayoutInflater.from(context).inflate(R.layout.v_task_finish, this, false);
        removeAllViews();
        addView(mInflate);

        // The view fields must be filled here, before setData runs, or setData would dereference
        // nulls.
        initData();
    }

    private void initData() {
        mImgSignIn = mInflate.findViewById(R.id.img_sign_in);
        mTvSignIn = mInflate.findViewById(R.id.tv_sing_in);
        mTvHintTitle = mInflate.findViewById(R.id.tv_hint_title);
        mLlIntegralPoint = mInflate.findViewById(R.id.ll_integral_point);
        mLlVideoTask = mInflate.findViewById(R.id.ll_video_task);
        mLlCommonTask = mInflate.findViewById(R.id.ll_common_task);
        mTvGoldCount = mInflate.findViewById(R.id.tv_gold_count);
        mTvDoubleGoldCount = mInflate.findViewById(R.id.tv_double_gold_count);
        mTvGainMoney = mInflate.findViewById(R.id.tv_gain_money);
        mImgVideo = mInflate.findViewById(R.id.img_video);
        mTvState = mInflate.findViewById(R.id.tv_state);
        mTvCancel = mInflate.findViewById(R.id.tv_cancel);
        mRlVideoControl = mInflate.findViewById(R.id.rl_video_control);
        mFlAd = mInflate.findViewById(R.id.fl_ad);
    }

    /**
     * Only popType 0, 1 and 2 change the reward views; any other value leaves the layout as
     * inflated and only sets up the ad and the listeners.
     */
    public void setData(BaseActivity activityContext, AdBean videoAdBean, AdBean feedAdBean, int taskId, int gold, int subtype, int popType) {
        mPopType = popType;
        // For popType 0 the gold labels are filled whatever the subtype: gold 50 gives "50" in the
        // single label, "100" in the doubling label and "+50" in the gain label. A subtype other
        // than 9, 2 or 1 sets nothing beyond that.
        if (popType == 0) {
            mTvGoldCount.setText(gold + "金币");
            mTvDoubleGoldCount.setText(gold * 2 + "");
            mTvGainMoney.setText("+" + gold + "金币");
            // Subtypes 9 and 1 build the same video-doubling layout and differ only in the header
            // image.
            if (subtype == 9) {
                mTvSignIn.setVisibility(View.VISIBLE);
                mTvSignIn.setText("恭喜您获得" + gold + "个金币");
                mLlIntegralPoint.setVisibility(View.GONE);
                mLlVideoTask.setVisibility(View.VISIBLE);
                mLlCommonTask.setVisibility(View.GONE);
                mImgVideo.setVisibility(View.VISIBLE);
                mTvState.setText("看视频 翻倍领取");
                mTvCancel.setVisibility(View.VISIBLE);
                mTvCancel.setText("不翻倍了");
                mImgSignIn.setImageDrawable(activityContext.getResources().getDrawable(R.mipmap.icon_task_finish_sign_in_head));
            } else {
                // Subtype 2 shows the common-task block with a plain acknowledge button and no
                // cancel button; its main-button click goes to the cancel listener instead of a
                // video.
                if (subtype == 2) {
                    mTvSignIn.setVisibility(View.GONE);
                    mLlIntegralPoint.setVisibility(View.VISIBLE);
                    mTvHintTitle.setText("恭喜您获得分享领金币奖励");
                    mLlVideoTask.setVisibility(View.GONE);
                    mLlCommonTask.setVisibility(View.VISIBLE);
                    mTvGainMoney.setText("+" + gold + "金币");
                    mImgVideo.setVisibility(View.GONE);
                    mTvState.setText("我知道啦");
                    mTvCancel.setVisibility(View.GONE);
                    mImgSignIn.setImageDrawable(activityContext.getResources().getDrawable(R.mipmap.icon_task_finish_shape_pop_head));
                } else if (subtype == 1) {
                    mTvSignIn.setVisibility(View.VISIBLE);
                    mTvSignIn.setText("恭喜您获得" + gold + "个金币");
                    mLlIntegralPoint.setVisibility(View.GONE);
                    mLlVideoTask.setVisibility(View.VISIBLE);
                    mLlCommonTask.setVisibility(View.GONE);
                    mImgVideo.setVisibility(View.VISIBLE);
                    mTvState.setText("看视频 翻倍领取");
                    mTvCancel.setVisibility(View.VISIBLE);
                    mTvCancel.setText("不翻倍了");
                    mImgSignIn.setImageDrawable(activityContext.getResources().getDrawable(R.mipmap.icon_task_finish_punish_pop_head));
                }
            }
        } else if (popType == 1) {
            // Here the gain label shows the doubled amount, so gold 50 displays "+100"; subtype 3
            // only changes the headline.
            mTvSignIn.setVisibility(View.VISIBLE);
            if (subtype==3){
                mTvSignIn.setText("恭喜您获得看视频赚金币奖励");
            }else {
                mTvSignIn.setText("恭喜您获得翻倍奖励");
            }
            mLlIntegralPoint.setVisibility(View.GONE);
            mLlVideoTask.setVisibility(View.GONE);
            mLlCommonTask.setVisibility(View.VISIBLE);
            mTvGainMoney.setText("+" + gold * 2 + "金币");
            mImgVideo.setVisibility(View.GONE);
            mTvState.setText("我知道啦");
            mTvCancel.setVisibility(View.GONE);
            mImgSignIn.setImageDrawable(activityContext.getResources().getDrawable(R.mipmap.icon_task_finish_double_pop_head));
        } else if (popType == 2) {
            // Unlike types 0 and 1, this type keeps the cancel button visible with a give-up label
            // and shows the video icon inside the common-task block.
            mImgSignIn.setImageDrawable(activityContext.getResources().getDrawable(R.mipmap.icon_task_finish_double_pop_head));
            mTvSignIn.setVisibility(View.VISIBLE);
            mTvSignIn.setText("恭喜您获得新人金币奖励");
            mLlIntegralPoint.setVisibility(View.GONE);
            mLlVideoTask.setVisibility(View.GONE);
            mLlCommonTask.setVisibility(View.VISIBLE);
            mTvGainMoney.setText("+" + gold + "金币");
            mImgVideo.setVisibility(View.VISIBLE);
            mTvState.setText("看视频领取");
            mTvCancel.setText("放弃领取");
            mTvCancel.setVisibility(View.VISIBLE);
        }

        // Posted so the feed ad request runs on a later pass of the UI thread, after the ad
        // container has been laid out; it uses the activity and feedAdBean from this call.
        mFlAd.post(new Runnable() {
            @Override
            public void run() {
                AdHelper.requestFeedAd(activityContext, feedAdBean, mFlAd);
            }
        });

        // Each setData call replaces both click listeners, and the new ones capture this call's
        // subtype, taskId and ad beans.
        mRlVideoControl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Subtypes 2 and 3 have no video step, so the main button behaves like the cancel
                // button.
                if (subtype == 2||subtype == 3) {
                    if (mOnClickCancelButtonListener != null) {
                        mOnClickCancelButtonListener.onClick();
                    }
                } else {
                    activityContext.showLoading();
                    // Taps inside the debounce window return early, so repeated taps do not
                    // request a second reward video.
                    if (PreventShakeUtils.isFastDoubleClick()) {
                        return;
                    }
                    // The video listener is called only when the ad helper reports the task
                    // finished, and the loading indicator is hidden on that same path.
                    AdHelper.requestRewardVideoAd(activityContext, videoAdBean, new AdHelper.onAdHelperCallBack() {
                        @Override
                        public void onFinishTask() {
                            activityContext.hideLoading();
                            if (mOnClickVideoListener != null) {
                                mOnClickVideoListener.onClick(taskId, mPopType);
                            }
                        }
                    });
                }
            }
        });

        // The cancel button just forwards to the host, whatever the popup type or subtype.
        mTvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickCancelButtonListener != null) {
                    mOnClickCancelButtonListener.onClick();
                }
            }
        });
    }

    public void setOnClickCancelButtonListener(onClickCancelButtonListener mOnClickCancelButtonListener) {
        this.mOnClickCancelButtonListener = mOnClickCancelButtonListener;
    }

    public void setOnClickVideoListener(onClickVideoListener mOnClickVideoListener) {
        this.mOnClickVideoListener = mOnClickVideoListener;
    }

    public interface onClickCancelButtonListener {
        void onClick();
    }

    public interface onClickVideoListener {
        void onClick(int taskId, int popType);
    }
}
