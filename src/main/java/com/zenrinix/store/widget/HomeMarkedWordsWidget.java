/*
 * Text carousel built on a SimpleViewFlipper that slides items up and out while new ones slide in.
 * It is filled either by setMascoutwrdData, with plain text views, or by setWinnerPublicity, with
 * inflated rows that carry an image. Each call clears the previous items, rebuilds the view list,
 * adds the views to the flipper and starts flipping, so only the last call's items are shown.
 */
package com.zenrinix.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.bean.HomeConfigBean;
import com.zenrinix.store.bean.SeckillBean;
import com.zenrinix.store.utils.ImageLoader;

import java.util.ArrayList;

public class HomeMarkedWordsWidget extends LinearLayout {

    private SimpleViewFlipper viewFlipper;
    private ArrayList<View> bannerViews = new ArrayList<>();
    /**
     * Fixed interval used by the winner carousel; the mascot-word carousel derives its own from
     * m_time * 1000.
     */
    private static final int TIMER_INTERVAL = 3000;

    public HomeMarkedWordsWidget(Context context) {
        super(context);
        initView(context);
    }

    public HomeMarkedWordsWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeMarkedWordsWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // 创建轮播控件
        viewFlipper = new SimpleViewFlipper(context);
        viewFlipper.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 设置动画
        viewFlipper.setOutAnimation(getContext(), R.anim.home_slide_out_up);
        viewFlipper.setInAnimation(getContext(), R.anim.home_slide_in_down);
        // The flipper is this layout's only child and is created once; the set methods swap its
        // children but never the flipper.
        this.addView(viewFlipper);
    }

    public void setMascoutwrdData(BaseActivity activity, ArrayList<HomeConfigBean.AppMascotwordBean> bannerEntities) {
        // Clearing first makes repeated calls replace rather than append; with null or empty data
        // the method returns, leaving the flipper empty and startFlipping not called.
        bannerViews.clear();
        viewFlipper.removeAllViews();
        if (bannerEntities == null || bannerEntities.size() == 0) {
            return;
        }
        for (int i = 0; i < bannerEntities.size(); i++) {
            bannerViews.add(i, getTextItem(activity, bannerEntities.get(i).getM_word()));
            // The interval is reset on every pass, so the last entry wins: entries with m_time 2
            // then 5 leave an interval of 5 * 1000 = 5000.
            viewFlipper.setFlipInterval(bannerEntities.get(i).getM_time()*1000);
        }
        for (int j = 0; j < bannerViews.size(); j++) {
            viewFlipper.addView(bannerViews.get(j));
        }
        viewFlipper.startFlipping();
    }

    private View getTextItem(BaseActivity activity, String title) {
        TextView textView = new TextView(activity);
        textView.setTextSize(14F);
        textView.setText(title);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(activity.getResources().getColor(R.color.text_color25));
        return textView;
    }


    public void setWinnerPublicity(BaseActivity activity, ArrayList<SeckillBean.SeckillRecordBean> bannerEntities) {
        bannerViews.clear();
        viewFlipper.removeAllViews();
        if (bannerEntities == null || bannerEntities.size() == 0) {
            return;
        }
        for (int i = 0; i < bannerEntities.size(); i++) {
            bannerViews.add(i, getItemLayout(activity, bannerEntities.get(i)));
            viewFlipper.setFlipInterval(TIMER_INTERVAL);
        }
        for (int j = 0; j < bannerViews.size(); j++) {
            viewFlipper.addView(bannerViews.get(j));
        }
        viewFlipper.startFlipping();
    }

    private View getItemLayout(BaseActivity activity, SeckillBean.SeckillRecordBean seckillRecordBean) {
        // Inflated without a parent, so the root's XML layout attributes are not applied.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_home_winner_publicity, null, false);
        TextView tvText = view.findViewById(R.id.tv_winner_inf);
        tvText.setText(seckillRecordBean.getContent());
        ImageView imageView = view.findViewById(R.id.img_commodity);
        ImageLoader.loadImage(activity, seckillRecordBean.getGoods_image(), imageView, 8);
        return view;
    }

    // 全角字符转半角
    public String ToDBC(String input) {
        // input must not be null, since calling toCharArray on null throws.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // 12288 is the ideographic space, mapped to an ordinary space (32).
            if (c[i] == 12288) {
                c[i] = (char) 32;
            } else if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }
}
