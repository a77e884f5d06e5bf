/*
 * Shows a share sheet. Two views, tv_cancel and view_cancel, both report a close through one
 * listener. Two rows report a share target to a second listener: 0 from ll_wx_control and 1 from
 * ll_wx_circle_control. Both listeners are optional and are read at click time. hideHintTitle lets
 * the host remove the hint title from the sheet.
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

public class ShareWidget extends FrameLayout {

    private OnClickCloseListener onClickCloseListener;

    private View mInflate;
    private TextView mTvHintTitle;

    public ShareWidget(@NonNull Context context) {
        this(context, null);
    }

    public ShareWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with no parent, so the root's layout params are dropped and the FrameLayout
        // defaults (match_parent) apply. removeAllViews makes the sheet the only child.
        mInflate = LayoutInflater.from(context).inflate(R.layout.v_share, null);
        removeAllViews();
        addView(mInflate);
        mTvHintTitle = mInflate.findViewById(R.id.tv_hint_title);
        mInflate.findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickCloseListener != null) {
                    onClickCloseListener.onClick();
                }
            }
        });
        mInflate.findViewById(R.id.view_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickCloseListener != null) {
                    onClickCloseListener.onClick();
                }
            }
        });
        mInflate.findViewById(R.id.ll_wx_control).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickWxListener != null) {
                    // The code tells the host which row was tapped, since both rows share one
                    // listener.
                    mOnClickWxListener.onClick(0);
                }
            }
        });
        mInflate.findViewById(R.id.ll_wx_circle_control).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickWxListener != null) {
                    mOnClickWxListener.onClick(1);
                }
            }
        });
    }

    /**
     * GONE removes the title from layout as well as from view. Nothing in this class makes it
     * visible again.
     */
    public void hideHintTitle() {
        mTvHintTitle.setVisibility(GONE);
    }


    public void setOnClickCloseListener(OnClickCloseListener onClickCloseListener) {
        this.onClickCloseListener = onClickCloseListener;
    }

    public interface OnClickCloseListener {
        void onClick();
    }

    private onClickWxListener mOnClickWxListener;

    public void setOnClickWxListener(onClickWxListener onClickWxListener) {
        mOnClickWxListener = onClickWxListener;
    }

    public interface onClickWxListener {
        void onClick(int type);
    }
}
