/*
 * Places children left to right in rows, starting a new row when the next child would pass the
 * right padding edge. onMeasure and onLayout walk the children with matching wrap tests, the first
 * to add row widths and heights up into the view's size, the second to place each child; both skip
 * GONE children and put spacing only between neighbours.
 */
package com.zenrinix.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * @Description:流式布局，子 View 从左到右排列，一行放不下时换到下一行
 */
public class FloatLayoutWidget extends ViewGroup {

    private int mChildHorizontalSpacing;
    private int mChildVerticalSpacing;

    public FloatLayoutWidget(Context context) {
        this(context, null);
    }

    public FloatLayoutWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatLayoutWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Gap between two children of one line, in px.
     */
    public void setChildHorizontalSpacing(int spacing) {
        mChildHorizontalSpacing = spacing;
        requestLayout();
    }

    /**
     * Gap between two lines, in px.
     */
    public void setChildVerticalSpacing(int spacing) {
        mChildVerticalSpacing = spacing;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // An unspecified width sets no limit, so all children go in one row.
        int maxLineWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int usedHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // lineWidth > 0 keeps a child wider than the limit from wrapping ahead of an empty
            // row; it gets a row to itself. E.g. limit 300, spacing 10, row at 200, child 100: 310
            // > 300, so it wraps.
            if (lineWidth > 0 && lineWidth + mChildHorizontalSpacing + childWidth > maxLineWidth) {
                // 换行
                usedHeight += lineHeight + mChildVerticalSpacing;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += (lineWidth > 0 ? mChildHorizontalSpacing : 0) + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // Adds the last row, which the loop never closes; with no visible children the content
        // height stays 0.
        usedHeight += lineHeight;
        // resolveSize keeps an exact spec's size and caps the content size at an at-most spec.
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right limit in the view's own coordinates, since children are placed relative to it.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (left > getPaddingLeft() && left + childWidth > maxRight) {
                left = getPaddingLeft();
                top += lineHeight + mChildVerticalSpacing;
                lineHeight = 0;
            }
            child.layout(left, top, left + childWidth, top + childHeight);
            // Spacing is added after every child, so the wrap test for the next one already
            // includes it.
            left += childWidth + mChildHorizontalSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
