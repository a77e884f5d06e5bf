/*
 * Frame layout holding only the inflated double-gold layout; it finds the money text view, but
 * nothing here writes to it or exposes it.
 */
package com.zenrinix.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrinix.store.R;

public class HomeGetDoubleGoldWeight extends FrameLayout {
    private View mInflate;
    private TextView mTvMoney;

    public HomeGetDoubleGoldWeight(@NonNull Context context) {
        this(context, null);
    }

    public HomeGetDoubleGoldWeight(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeGetDoubleGoldWeight(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 通过LayoutInflater的inflate()方法把我们定义好的布局文件展开
        mInflate = LayoutInflater.from(context).inflate(R.layout.v_home_get_gold_double, this, false);
        // Children are cleared so the inflated layout is the sole child; inflating with
        // attachToRoot false and then calling addView attaches it once.
        removeAllViews();
        addView(mInflate);
        initData();
    }

    private void initData() {
        // Runs after addView, so the lookup searches the inflated layout.
        mTvMoney = mInflate.findViewById(R.id.tv_money);
    }
}
