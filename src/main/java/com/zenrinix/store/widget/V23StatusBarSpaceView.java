/*
 * Blank view used as a status-bar spacer. On API 23 and later its height is the status bar height
 * from Common, and below that it collapses to zero. The width follows the parent's usual measure
 * spec. refreshMeasure writes the same height into the layout params.
 */
package com.zenrinix.store.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zenrinix.store.utils.Common;

public class V23StatusBarSpaceView extends View {

    public V23StatusBarSpaceView(Context context) {
        super(context);
    }

    public V23StatusBarSpaceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public V23StatusBarSpaceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced by an exact one, so any layout_height given for
        // this view has no effect on its measured height.
        super.onMeasure(widthMeasureSpec,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                        MeasureSpec.makeMeasureSpec(Common.getStatusBarHeight(getContext()),
                                MeasureSpec.EXACTLY) :
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
    }

    /**
     * Needs layout params to be present, so it must run after the view has been added to a parent;
     * it derives the height the same way onMeasure does.
     */
    public void refreshMeasure() {
        int heightMeasureSpec = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                MeasureSpec.makeMeasureSpec(Common.getStatusBarHeight(getContext()),
                        MeasureSpec.EXACTLY) :
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // the layout height takes pixels, not the mode bits of the measure spec
        layoutParams.height = MeasureSpec.getSize(heightMeasureSpec);

        setLayoutParams(layoutParams);
    }
}
