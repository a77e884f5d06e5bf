/*
 * Reward bubble view showing a task's gold amount, its title and, while time remains, a countdown.
 * setData picks the title colour from the type code and cancels any earlier timer. It then either
 * starts a new CountDownTimer that keeps the view disabled until it finishes, or enables the view
 * at once with the countdown hidden.
 */
package com.zenrinix.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.bean.CountDownTimer;
import com.zenrinix.store.bean.TaskBean;
import com.zenrinix.store.utils.Common;

public class HomeBubbleWeight extends FrameLayout {
    private View mInflate;
    private TextView mTvGoldCount;
    private TextView mTvCountDown;
    private TextView mTvBubbleText;
    private CountDownTimer mCountDownTimer;

    public HomeBubbleWeight(@NonNull Context context) {
        this(context, null);
    }

    public HomeBubbleWeight(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBubbleWeight(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 通过LayoutInflater的inflate()方法把我们定义好的布局文件展开
        mInflate = LayoutInflater.from(context).inflate(R.layout.v_home_bubble, this, false);
        // Any existing children are cleared so the inflated layout becomes the only child; it is
        // inflated with attachToRoot false and attached here by addView.
        removeAllViews();
        addView(mInflate);

        initData();

    }

    private void initData() {
        mTvGoldCount = mInflate.findViewById(R.id.tv_gold_count);
        mTvCountDown = mInflate.findViewById(R.id.tv_count_down);
        mTvBubbleText = mInflate.findViewById(R.id.tv_bubble_text);
    }

    public void setData(BaseActivity activity, TaskBean bean, int type) {
        // Type 1 gives white title text and type 2 another colour; any other value leaves whatever
        // colour the text already had.
        if (type == 1) {
            mTvBubbleText.setTextColor(activity.getResources().getColor(R.color.text_white));
        } else if (type == 2) {
            mTvBubbleText.setTextColor(activity.getResources().getColor(R.color.text_color31));
        }
        mTvGoldCount.setText("+" + bean.getAmount());
        mTvBubbleText.setText(bean.getTitle());
        // Cancelling the previous timer before starting a new one stops an old countdown from
        // still writing into the shared text view or re-enabling the bubble when data is set
        // again.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        // Zero or negative time means the reward is ready, so no timer is created.
        if (bean.getTime() > 0) {
            setEnabled(false);
            mTvCountDown.setVisibility(View.VISIBLE);
            CountDownTimer countDownTimer = new CountDownTimer(bean.getTime());
            mCountDownTimer = countDownTimer;
            countDownTimer.start(new CountDownTimer.OnTimerCallBack() {
                @Override
                public void onStart() {
                }

                @Override
                public void onTick(int millisUntilFinished) {
                    mTvCountDown.setText(Common.formatTimev2(millisUntilFinished) + "可领取");
                }

                @Override
                public void onFinish() {
                    // On finish the bubble is enabled again and the countdown hidden.
                    setEnabled(true);
                    mTvCountDown.setVisibility(View.GONE);
                    countDownTimer.cancel();
                }

            });
        } else {
            setEnabled(true);
            mTvCountDown.setVisibility(View.GONE);
        }

    }
}
