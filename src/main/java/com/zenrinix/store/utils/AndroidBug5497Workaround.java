/*
 * Keeps a view's height matched to the part of the window left visible when the soft keyboard
 * opens. Each constructor picks the target view and registers a global-layout listener on it. The
 * target is the content frame's first child, the frame itself when it is empty, or a caller-given
 * view group. On every layout pass the listener measures the visible frame height and rewrites the
 * view's layout height when that value has changed since the last pass. The activity must already
 * have its content view set, and nothing but the listener keeps the instance reachable.
 */
package com.zenrinix.store.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 解决Android editText 输入法遮挡的问题
 */
public class AndroidBug5497Workaround {

    // To use this class, simply invoke assistActivity() on an Activity that already has its content view set.
    public static void assistActivity(Activity activity, ViewGroup viewGroup) {
        new AndroidBug5497Workaround(activity, viewGroup);
    }

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    /**
     * Visible height at the last resize; it starts at 0, so the first pass with a nonzero visible
     * height resizes.
     */
    private int usableHeightPrevious;
    /**
     * The same params object is changed and reapplied on every resize.
     */
    private ViewGroup.LayoutParams frameLayoutParams;
    private boolean isRootContentView = false;   //根布局是否直接为目标视图
    private Activity activity;
    private View mChildOfContent;

    private AndroidBug5497Workaround(final Activity activity) {
        this.activity = activity;
        FrameLayout content = activity.findViewById(android.R.id.content);
        this.isRootContentView = false;
        this.mChildOfContent = content.getChildAt(0);
        // When the content frame has no child, the frame itself is resized.
        if (mChildOfContent == null)
            mChildOfContent = activity.findViewById(android.R.id.content);

        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = mChildOfContent.getLayoutParams();
    }

    private AndroidBug5497Workaround(final Activity activity, final ViewGroup view) {
        this.activity = activity;
        this.isRootContentView = true;
        this.mChildOfContent = view;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = mChildOfContent.getLayoutParams();
    }

    /**
     * 设置可见高度
     */
    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            //获取rootView的高度
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            // Below KitKat the visible frame's top offset, the status bar, is subtracted from the
            // root height.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                //获取窗口可见区域
                Rect frame = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                //状态栏的高度，也就是上方通知栏的高度
                int statusBarHeight = frame.top;
                usableHeightSansKeyboard = usableHeightSansKeyboard - statusBarHeight;
            }
            // A gap larger than one sixth of the root height counts as the keyboard being open.
            // With a root height of 1920 the limit is 320: a visible height of 1100 leaves a gap
            // of 820, so the height becomes 1100, while 1850 leaves a gap of 70 and restores 1920.
            if (Math.abs(usableHeightSansKeyboard - usableHeightNow) > usableHeightSansKeyboard / 6) {
                frameLayoutParams.height = usableHeightNow;
            } else {
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.setLayoutParams(frameLayoutParams);
            mChildOfContent.requestLayout();
            Log.e("Bug5497", "computeUsableHeight 刷新 rootViewHeight = " + usableHeightSansKeyboard + " ,frameLayoutParams.height = "
                    + frameLayoutParams.height + " , usableHeightPrevious = " + usableHeightPrevious);
            // Saved only after a change, so passes with an unchanged height skip the layout
            // request instead of looping.
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        //Returns the visible frame in screen coordinates.
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        Log.e("Bug5497", "computeUsableHeight  = " + (r.bottom - r.top));
        // Height of the visible frame: a top of 63 and a bottom of 1200 give 1137.
        return (r.bottom - r.top);
    }
}
