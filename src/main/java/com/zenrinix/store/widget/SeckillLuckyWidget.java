/*
 * Shows a fixed "lucky" flash-sale result layout that has two actions, buy and close. Each click
 * is forwarded to an optional no-argument listener. The listener field is read at click time, so
 * it may be set after construction. While it is unset, the click does nothing.
 */
package com.zenrinix.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zenrinix.store.R;

public class SeckillLuckyWidget extends LinearLayout {
    public SeckillLuckyWidget(Context context) {
        this(context,null);
    }

    public SeckillLuckyWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SeckillLuckyWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attachToRoot false and then added, so the root's own layout params are
        // kept.
        View inflate = LayoutInflater.from(context).inflate(R.layout.v_seckill_lucky, this, false);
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
    }

    /**
     * Null until set. The close click checks it and does nothing while it is null.
     */
    private OnCloseListener mOnCloseListener;

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        mOnCloseListener = onCloseListener;
    }

    /**
     * Null until set. The buy click checks it and does nothing while it is null.
     */
    private OnBuyListener mOnBuyListener;

    public void setOnBuyListener(OnBuyListener onBuyListener) {
        mOnBuyListener = onBuyListener;
    }

    public interface OnCloseListener{
        void onClick();
    }
    public interface OnBuyListener{
        void onClick();
    }
}
