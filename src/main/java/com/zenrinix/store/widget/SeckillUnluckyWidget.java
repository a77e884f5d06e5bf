/*
 * Shows a fixed "unlucky" flash-sale result layout that has three actions: buy, close and check
 * the product. Each view forwards its click to its own optional no-argument listener. The fields
 * are read only when a click happens, so listeners may be set at any time after construction. A
 * click whose listener is unset does nothing.
 */
package com.zenrinix.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zenrinix.store.R;

public class SeckillUnluckyWidget extends LinearLayout {
    public SeckillUnluckyWidget(Context context) {
        this(context,null);
    }

    public SeckillUnluckyWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SeckillUnluckyWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attachToRoot false and then added, so the root's own layout params are
        // kept.
        View inflate = LayoutInflater.from(context).inflate(R.layout.v_seckill_unlucky, this, false);
        addView(inflate);
        inflate.findViewById(R.id.tv_buy).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnBuyListener != null){
                    mOnBuyListener.onClick();
                }
            }
        });
        inflate.findViewById(R.id.img_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnCloseListener != null){
                    mOnCloseListener.onClick();
                }
            }
        });
        // The third action, from tv_check_commodity, has its own listener, separate from buy.
        inflate.findViewById(R.id.tv_check_commodity).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnCheckCommodityListener != null){
                    mOnCheckCommodityListener.onClick();
                }
            }
        });
    }

    private OnCloseListener mOnCloseListener;

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        mOnCloseListener = onCloseListener;
    }

    private OnBuyListener mOnBuyListener;

    public void setOnBuyListener(OnBuyListener onBuyListener) {
        mOnBuyListener = onBuyListener;
    }

    /**
     * Null until set. Clicks on tv_check_commodity check it and do nothing while it is null.
     */
    private OnCheckCommodityListener mOnCheckCommodityListener;

    public void setOnCheckCommodityListener(OnCheckCommodityListener onCheckCommodityListener) {
        mOnCheckCommodityListener = onCheckCommodityListener;
    }

    public interface OnCloseListener{
        void onClick();
    }
    public interface OnBuyListener{
        void onClick();
    }

    public interface OnCheckCommodityListener{
        void onClick();
    }
}
