package com.zenrinix.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenrinix.store.R;

/**
 * @Description:提现结果弹窗。The host shows and hides it; the submit button hands the status of the
 * result back, so the host can decide whether to leave the screen.
 */
public class WithdrawDepositWidget extends FrameLayout {

    private TextView mTvMessage;
    private String mStatus;
    private onClickClose mOnClickClose;
    private onClickSubmit mOnClickSubmit;

    public WithdrawDepositWidget(Context context) {
        this(context, null);
    }

    public WithdrawDepositWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WithdrawDepositWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.v_withdraw_deposit_result, this, false);
        addView(rootView);
        mTvMessage = rootView.findViewById(R.id.tv_message);
        rootView.findViewById(R.id.img_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickClose != null) {
                    mOnClickClose.onClick();
                }
            }
        });
        rootView.findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickSubmit != null) {
                    mOnClickSubmit.onClick(mStatus);
                }
            }
        });
    }

    /**
     * status is the response status of the withdrawal request; message is the server's text for
     * it and is shown as is.
     */
    public void setData(Context context, String status, String message) {
        mStatus = status;
        mTvMessage.setText(message);
    }

    public interface onClickClose {
        void onClick();
    }

    public interface onClickSubmit {
        void onClick(String status);
    }

    public void setOnClickClose(onClickClose onClickClose) {
        mOnClickClose = onClickClose;
    }

    public void setOnClickSubmit(onClickSubmit onClickSubmit) {
        mOnClickSubmit = onClickSubmit;
    }
}
