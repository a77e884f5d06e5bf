/*
 * Download-progress panel that inflates a round progress view and a close button and forwards
 * close taps to a host listener. setData decides whether the close button is shown and sets the
 * progress value against a fixed maximum of 100.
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

public class UpgradeProgressWidget extends FrameLayout {

    private RoundProgress mRoundProgress;
    private TextView mTvClose;
    private OnClickCloseListener onClickCloseListener;

    public UpgradeProgressWidget(@NonNull Context context) {
        this(context, null);
    }

    public UpgradeProgressWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpgradeProgressWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without a parent, so the root's own layout attributes are dropped and the view
        // is added with this FrameLayout's default params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.v_upgrade_progress, null);
        removeAllViews();
        addView(inflate);
        initView(inflate);
    }

    private void initView(View inflate) {
        mRoundProgress = inflate.findViewById(R.id.round_progress);
        mTvClose = inflate.findViewById(R.id.tv_close);

        // The listener field is read at tap time, so it can be registered after construction.
        mTvClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickCloseListener != null){
                    onClickCloseListener.onClick();
                }
            }
        });
    }

    /**
     * Mode 0 shows the close button; any other mode hides it.
     */
    public void setData(int max, int mode) {
        if (mode == 0) {
            mTvClose.setVisibility(View.VISIBLE);
        } else {
            mTvClose.setVisibility(View.GONE);
        }

        // The maximum is fixed at 100 and the max argument is passed as the current value, so a
        // value of 40 fills 40 of 100.
        mRoundProgress.SetMax(100);
        mRoundProgress.SetCurrent(max);

    }

    public void setOnClickCloseListener(OnClickCloseListener onClickCloseListener) {
        this.onClickCloseListener = onClickCloseListener;
    }

    public interface OnClickCloseListener {
        public void onClick();
    }
}
