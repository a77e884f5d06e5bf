/*
 * Wraps one static layout as a FrameLayout. It has no data binding and no listeners.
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

public class SharePlateRecognitionWidget extends FrameLayout {
    public SharePlateRecognitionWidget(@NonNull Context context) {
        this(context,null);
    }

    public SharePlateRecognitionWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SharePlateRecognitionWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    private void initData() {
        // Inflated with no parent, so any layout params on the XML root are dropped. addView then
        // applies FrameLayout's default params, which are match_parent in both directions.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.v_recognition_characters_commodity, null);
        addView(inflate);
    }
}
