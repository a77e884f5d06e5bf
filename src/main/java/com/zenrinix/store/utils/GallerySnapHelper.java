/*
 * Snaps a horizontal list so that the child whose start edge is nearest the list's padded start
 * ends up exactly on that edge. Vertical lists fall back to LinearSnapHelper's center snapping.
 */
package com.zenrinix.store.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @Description:画廊式对齐，滚动停下后让最靠近起始边的 item 贴齐 RecyclerView 的起始边
 * (LinearSnapHelper 对齐的是中心)
 */
public class GallerySnapHelper extends LinearSnapHelper {

    private OrientationHelper mHorizontalHelper;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // out[1] stays 0, and a vertical layout returns {0, 0}. For example, a child starting at
        // 40 px with 16 px start padding gives out[0] = 24, scrolling it 24 px back to the edge.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper helper = getHorizontalHelper(layoutManager);
            out[0] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!layoutManager.canScrollHorizontally()) {
            return super.findSnapView(layoutManager);
        }
        OrientationHelper helper = getHorizontalHelper(layoutManager);
        int start = helper.getStartAfterPadding();
        View closest = null;
        int minDistance = Integer.MAX_VALUE;
        // Only attached children are scanned. With none, null is returned and no snap happens. On
        // a tie the earlier child wins, because the comparison is strict.
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int distance = Math.abs(helper.getDecoratedStart(child) - start);
            if (distance < minDistance) {
                minDistance = distance;
                closest = child;
            }
        }
        return closest;
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        // Rebuilt when the list is given another layout manager, so measurements always come from
        // the current one.
        if (mHorizontalHelper == null || mHorizontalHelper.getLayoutManager() != layoutManager) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return mHorizontalHelper;
    }
}
