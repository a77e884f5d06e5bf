/*
 * Shows a sheet of store choices and reports the picked one to a single listener as a fixed name
 * string. initView inflates the layout with this widget as its parent, so the root keeps its own
 * layout attributes, and then binds one click handler to each row. The cancel view reports an
 * empty string instead of a name, so a listener tells a cancel from a choice by that value. Every
 * handler checks the listener at click time, so it may be set after construction, and taps that
 * come before it is set are ignored.
 */
package com.zenrinix.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrinix.store.R;

public class MallSelectStoreChannelWidget extends FrameLayout {

    private onClickStoreListener mOnClickStoreListener;

    public MallSelectStoreChannelWidget(@NonNull Context context) {
        this(context,null);
    }

    public MallSelectStoreChannelWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MallSelectStoreChannelWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();

    }

    private void initView() {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.v_mall_select_store_channel,this,false);
        // Nothing has been added as a child yet during construction, so the inflated view ends up
        // as the only child.
        removeAllViews();
        addView(view);

        view.findViewById(R.id.ll_taobao).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickStoreListener != null){
                    mOnClickStoreListener.onClick("淘宝");
                }
            }
        });

        view.findViewById(R.id.ll_jindong).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickStoreListener != null){
                    mOnClickStoreListener.onClick("京东");
                }
            }
        });

        view.findViewById(R.id.ll_pingduoudo).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickStoreListener != null){
                    mOnClickStoreListener.onClick("拼多多");
                }
            }
        });

        view.findViewById(R.id.view_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickStoreListener != null){
                    mOnClickStoreListener.onClick("");
                }
            }
        });
    }

    public void setOnClickStoreListener(onClickStoreListener onClickStoreListener) {
        this.mOnClickStoreListener = onClickStoreListener;
    }

    public interface onClickStoreListener{
        void onClick(String store);
    }
}
