package com.zenrinix.store.widget.pickerview;

import android.content.Context;

import com.zenrinix.store.widget.pickerview.listener.CustomListener;
import com.zenrinix.store.widget.pickerview.listener.OnOptionsSelectListener;

/**
 * 构建三级联动选择器 OptionsPickerView
 */
public class OptionsPickerBuilder {

    Context context;
    OnOptionsSelectListener optionsSelectListener;
    int layoutRes;
    CustomListener customListener;
    WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    int textSize = 18;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.optionsSelectListener = listener;
    }

    /**
     * res is the header above the wheels (title, confirm button ...); customListener gets the
     * inflated view to find and wire its buttons.
     */
    public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
        this.layoutRes = res;
        this.customListener = listener;
        return this;
    }

    public OptionsPickerBuilder setDividerType(WheelView.DividerType dividerType) {
        this.dividerType = dividerType;
        return this;
    }

    /**
     * Wheel text size in sp.
     */
    public OptionsPickerBuilder setContentTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(this);
    }
}
