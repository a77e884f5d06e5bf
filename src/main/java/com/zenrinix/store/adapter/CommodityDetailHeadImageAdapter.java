/*
 * Shows a list of image addresses as ViewPager pages, one new ImageView per page. setDate swaps
 * the list and notifies the pager, which then asks getCount and instantiateItem; instantiateItem
 * builds a full-size FIT_CENTER ImageView, starts the image load, adds the view to the container
 * and returns it as the page key. isViewFromObject matches that key by identity, and destroyItem
 * removes the same view.
 */
package com.zenrinix.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.zenrinix.store.utils.ImageLoader;

import java.util.ArrayList;

/**
 * @description 头图自定义PagerAdapter
 */
public class CommodityDetailHeadImageAdapter extends PagerAdapter {
    /**
     * Used both to build each ImageView and to load its image.
     */
    private Context context;
    /**
     * 页面对象集合
     */
    ArrayList<String> images = new ArrayList<>();

    public CommodityDetailHeadImageAdapter(Context context) {
        this.context = context;
    }

    /**
     * 设置数据源
     * @param images
     */
    public void setDate(ArrayList<String> images){
        // The caller's list is kept by reference, not copied; a null list would make getCount
        // throw.
        this.images = images;
        // Makes the pager ask getCount again and rebuild pages for the new list.
        notifyDataSetChanged();
    }

    //获取View的数量
    @Override
    public int getCount() {
        return images.size();
    }

    //判断是否使用缓存，一般使用View和object比较
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the view itself as the key.
        return view == object;
    }

    //从父控件中删除view对象
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the ImageView added in instantiateItem, so it can be removed directly.
        container.removeView((View)object);
    }

    //将要显示的view添加到父控件中并返回view对象
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A fresh view per page; views are not reused across positions.
        ImageView imageView=new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
        imageView.setLayoutParams(params);

        // 加载图片
        ImageLoader.loadImage(context, images.get(position), imageView,0);

        //添加到父控件container控件中
        container.addView(imageView);

        // Returning the view makes it the key later passed to isViewFromObject and destroyItem.
        return imageView;
    }

}
