/*
 * Rules popup that shows either the product-detail rules or the one-yuan rules text, chosen by
 * setData. The close icon forwards taps to a registered callback. The layout is inflated and the
 * listener is wired in the constructor.
 */
package com.zenrinix.store.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrinix.store.R;

public class RuleWidget extends FrameLayout {
    private LinearLayout mLlCommodityDetail;
    private TextView tvOneYuan;
    private onClickClose mOnClickClose;

    public RuleWidget(@NonNull Context context) {
        this(context, null);
    }

    public RuleWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("InflateParams")
    public RuleWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View inflate = LayoutInflater.from(context).inflate(R.layout.v_rule, null);
        addView(inflate);
        mLlCommodityDetail = inflate.findViewById(R.id.ll_commodity_detail);
        tvOneYuan = inflate.findViewById(R.id.tv_one_yuan);

        // The callback field is read on each tap, so setOnClickClose may be called at any time,
        // and taps before it is set do nothing.
        inflate.findViewById(R.id.img_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickClose != null) {
                    mOnClickClose.onClick();
                }
            }
        });
    }

    /**
     * Type 0 shows the product-detail block and type 1 shows the one-yuan text. Any other value
     * leaves both visibilities as they were.
     */
    public void setData(int type) {
        if (type == 0) {
            mLlCommodityDetail.setVisibility(VISIBLE);
            tvOneYuan.setVisibility(GONE);
        } else if (type == 1) {
            mLlCommodityDetail.setVisibility(GONE);
            tvOneYuan.setVisibility(VISIBLE);
        }
    }

    public void setOnClickClose(onClickClose onClickClose) {
        mOnClickClose = onClickClose;
    }

    public interface onClickClose {
        void onClick();
    }
}
