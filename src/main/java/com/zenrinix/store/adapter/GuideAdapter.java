/*
 * Pages through a fixed list of ready-made views in a ViewPager. The same View objects are added
 * to the container when a page is shown and removed when it is dropped; no view is ever created
 * here.
 */
package com.zenrinix.store.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class GuideAdapter extends PagerAdapter {

    /**
     * The empty list is replaced by the constructor argument, so the page count follows the
     * caller's list.
     */
    private ArrayList<View> mList = new ArrayList<View>();
    public GuideAdapter(ArrayList<View> list){
        // Kept by reference; a null list would make getCount throw.
        this.mList = list;
    }
    //获取View的数量
    @Override
    public int getCount() {
        return mList.size();
    }
    //判断是否使用缓存，一般使用View和object比较
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Matches because instantiateItem returns the view itself as the key.
        return view == object;
    }
    //将要显示的view添加到父控件中并返回view对象
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view must be detached by destroyItem before it is shown again, since addView rejects
        // a view that already has a parent.
        View view = mList.get(position);
        container.addView(view);
        return view;
    }
    //从父控件中删除view对象
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Looks the view up by position instead of using object; both are the same view, since
        // instantiateItem returned mList.get(position).
        container.removeView(mList.get(position));
    }
}
