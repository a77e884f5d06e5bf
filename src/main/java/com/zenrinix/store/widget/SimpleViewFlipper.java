/*
 * A plain ViewFlipper with the code and XML constructors; flipping, timing and children are all
 * handled by the base class.
 */
package com.zenrinix.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * @Description:轮播控件，HomeMarkedWordsWidget 在代码里创建并加入子 View
 */
public class SimpleViewFlipper extends ViewFlipper {

    public SimpleViewFlipper(Context context) {
        super(context);
    }

    public SimpleViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
