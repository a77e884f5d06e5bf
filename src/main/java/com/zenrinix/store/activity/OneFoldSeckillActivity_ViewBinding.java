/*
 * Connects the activity's layout views to its fields and sends clicks on the subscribe text and
 * the back image to the activity's onClick. The constructor looks up each view by id, casts it to
 * the field's type and assigns it. It also keeps both clickable views so unbind can later detach
 * their listeners. unbind nulls the target before clearing anything, so a second call throws
 * instead of repeating the work.
 */
package com.zenrinix.store.activity;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zenrinix.store.R;
import com.zenrinix.store.widget.MembersOnlyWidget;
import com.zenrinix.store.widget.NetworkErrorWidget;
import com.zenrinix.store.widget.SubscribeSucceedWidget;

public class OneFoldSeckillActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null value means the bindings are already cleared.
     */
    public OneFoldSeckillActivity target;

    /**
     * Kept only so unbind can remove the click listener from the subscribe text.
     */
    public View subscribeView;
    /**
     * Kept only so unbind can remove the click listener from the back image.
     */
    public View onClickView;


    public OneFoldSeckillActivity_ViewBinding(OneFoldSeckillActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is missing from the source layout, and castView
        // throws when the view is not the expected class. The description string names the field
        // in either error.
        target.mLlControl = Utils.castView(Utils.findRequiredView(source, R.id.ll_control, "field 'mLlControl'"), R.id.ll_control, "field 'mLlControl'", LinearLayout.class);
        target.mTvRule = Utils.castView(Utils.findRequiredView(source, R.id.tv_rule, "field 'mTvRule'"), R.id.tv_rule, "field 'mTvRule'", TextView.class);
        target.mImgCommodity = Utils.castView(Utils.findRequiredView(source, R.id.img_commodity, "field 'mImgCommodity'"), R.id.img_commodity, "field 'mImgCommodity'", ImageView.class);
        target.mTvCommodityInf = Utils.castView(Utils.findRequiredView(source, R.id.tv_commodity_inf, "field 'mTvCommodityInf'"), R.id.tv_commodity_inf, "field 'mTvCommodityInf'", TextView.class);
        target.mTvSubscribeNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_subscribe_num, "field 'mTvSubscribeNum'"), R.id.tv_subscribe_num, "field 'mTvSubscribeNum'", TextView.class);
        target.mTvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'"), R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvOriginalCost = Utils.castView(Utils.findRequiredView(source, R.id.tv_originalCost, "field 'mTvOriginalCost'"), R.id.tv_originalCost, "field 'mTvOriginalCost'", TextView.class);
        target.mTvBuyNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_buy_num, "field 'mTvBuyNum'"), R.id.tv_buy_num, "field 'mTvBuyNum'", TextView.class);
        target.mTvBuyTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_buy_time, "field 'mTvBuyTime'"), R.id.tv_buy_time, "field 'mTvBuyTime'", TextView.class);
        // This view is both a field and a click target, so its description names both.
        View view = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'mTvSubscribe' and method 'onClick'");
        target.mTvSubscribe = Utils.castView(view, R.id.tv_subscribe, "field 'mTvSubscribe'", TextView.class);
        subscribeView = view;
        // The debouncing listener drops rapid repeat clicks before calling the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);

            }
        });
        target.mTvDays = Utils.castView(Utils.findRequiredView(source, R.id.tv_days, "field 'mTvDays'"), R.id.tv_days, "field 'mTvDays'", TextView.class);
        target.mTvHours = Utils.castView(Utils.findRequiredView(source, R.id.tv_hours, "field 'mTvHours'"), R.id.tv_hours, "field 'mTvHours'", TextView.class);
        target.mTvMinute = Utils.castView(Utils.findRequiredView(source, R.id.tv_minute, "field 'mTvMinute'"), R.id.tv_minute, "field 'mTvMinute'", TextView.class);
        target.mTvSecond = Utils.castView(Utils.findRequiredView(source, R.id.tv_second, "field 'mTvSecond'"), R.id.tv_second, "field 'mTvSecond'", TextView.class);
        target.mTvOtherActivity = Utils.castView(Utils.findRequiredView(source, R.id.tv_other_activity, "field 'mTvOtherActivity'"), R.id.tv_other_activity, "field 'mTvOtherActivity'", TextView.class);
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.errorLayout = Utils.castView(Utils.findRequiredView(source, R.id.errorLayout, "field 'errorLayout'"), R.id.errorLayout, "field 'errorLayout'", NetworkErrorWidget.class);
        target.mSubscribeSucceedWidget = Utils.castView(Utils.findRequiredView(source, R.id.subscribe_succeed_widget, "field 'mSubscribeSucceedWidget'"), R.id.subscribe_succeed_widget, "field 'mSubscribeSucceedWidget'", SubscribeSucceedWidget.class);
        target.mMemberOnlyWidget = Utils.castView(Utils.findRequiredView(source, R.id.members_only_widget, "field 'mMemberOnlyWidget'"), R.id.members_only_widget, "field 'mMemberOnlyWidget'", MembersOnlyWidget.class);
        target.mHorizontalScrollview = Utils.castView(Utils.findRequiredView(source, R.id.horizontal_scrollview, "field 'mHorizontalScrollview'"), R.id.horizontal_scrollview, "field 'mHorizontalScrollview'", HorizontalScrollView.class);

        // The back image has a click binding but no field.
        View view2 = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        onClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);

            }
        });

    }


    @Override
    public void unbind() {
        OneFoldSeckillActivity target = this.target;
        // A second unbind fails here, because the target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Null each bound field so the activity no longer holds the views.
        target.mLlControl = null;
        target.mTvRule = null;
        target.mImgCommodity = null;
        target.mTvCommodityInf = null;
        target.mTvSubscribeNum = null;
        target.mTvPrice = null;
        target.mTvOriginalCost = null;
        target.mTvBuyNum = null;
        target.mTvBuyTime = null;
        target.mTvSubscribe = null;
        target.mTvDays = null;
        target.mTvHours = null;
        target.mTvMinute = null;
        target.mTvSecond = null;
        target.mTvOtherActivity = null;
        target.mRecyclerView = null;
        target.errorLayout = null;
        target.mSubscribeSucceedWidget = null;
        target.mMemberOnlyWidget = null;
        target.mHorizontalScrollview = null;

        // Detach the listeners before dropping the references, so the views no longer call into
        // the activity.
        subscribeView.setOnClickListener(null);
        subscribeView = null;

        onClickView.setOnClickListener(null);
        onClickView = null;

    }

}
