/*
 * Placeholder view that inflates a fixed empty-state layout and adds it as its only child. All
 * three constructors end up there. It holds no state and exposes no methods.
 */
package com.zenrinix.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zenrinix.store.R;

/**
 * 分享界面根据盘识别度没数据显示的空占位图
 */
public class SharePlateRecognitionEmptyWidget extends FrameLayout {


    public SharePlateRecognitionEmptyWidget(Context context) {
        this(context,null);
    }

    public SharePlateRecognitionEmptyWidget(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SharePlateRecognitionEmptyWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    private void initData() {
        // With a null parent, the inflated root's layout params are ignored, so addView gives it
        // FrameLayout's default params instead.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.widget_share_plate_recognition_empty,null);
        addView(inflate);
    }

}
