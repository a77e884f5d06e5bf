/*
 * Connects HomeSmallSeckillFragment to its layout. The constructor looks up each required view in
 * source and casts it into the fragment's field. Clicks on the refresh icon, the reminder switch
 * and the button are sent to target.onClick. The three clickable views are also kept in fields, so
 * unbind can detach their listeners after clearing the fragment's view references; unbind can run
 * once per instance.
 */
package com.zenrinix.store.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinix.store.R;

public class HomeSmallSeckillFragment_ViewBinding implements Unbinder {
  private HomeSmallSeckillFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View view7f080287;

  private View view7f08026a;

  private View view7f0808c6;

  @UiThread
  public HomeSmallSeckillFragment_ViewBinding(final HomeSmallSeckillFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_refresh, "field 'mImgRefresh' and method 'onClick'");
    target.mImgRefresh = Utils.castView(view, R.id.img_refresh, "field 'mImgRefresh'", ImageView.class);
    view7f080287 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that take no clicks are looked up and type-checked in one call.
    target.mTvMessageText = Utils.findRequiredViewAsType(source, R.id.tv_message_text, "field 'mTvMessageText'", TextView.class);
    target.mTvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'mTvMessageTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_message, "field 'mImgMessage' and method 'onClick'");
    target.mImgMessage = Utils.castView(view, R.id.img_message, "field 'mImgMessage'", ImageView.class);
    view7f08026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlDateTab = Utils.findRequiredViewAsType(source, R.id.ll_date_tab, "field 'mLlDateTab'", LinearLayout.class);
    target.mImgCommodity = Utils.findRequiredViewAsType(source, R.id.img_commodity, "field 'mImgCommodity'", ImageView.class);
    target.mTvCommodityInf = Utils.findRequiredViewAsType(source, R.id.tv_commodity_inf, "field 'mTvCommodityInf'", TextView.class);
    target.mTvSubscribeNum = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_num, "field 'mTvSubscribeNum'", TextView.class);
    target.mTvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mTvData'", TextView.class);
    target.mTvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'mTvBuyTime'", TextView.class);
    target.mTvSeckillText = Utils.findRequiredViewAsType(source, R.id.tv_seckill_text, "field 'mTvSeckillText'", TextView.class);
    target.mTvSeckillPrice = Utils.findRequiredViewAsType(source, R.id.tv_seckill_price, "field 'mTvSeckillPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'mTvSubscribe' and method 'onClick'");
    target.mTvSubscribe = Utils.castView(view, R.id.tv_subscribe, "field 'mTvSubscribe'", TextView.class);
    view7f0808c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is cleared first. Nulling the fields
   * and the listeners stops the fragment and the views from holding each other after the view is
   * gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeSmallSeckillFragment target = this.target;
    if (target == null)throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mImgRefresh = null;
    target.mTvMessageText = null;
    target.mTvMessageTime = null;
    target.mImgMessage = null;
    target.mLlDateTab = null;
    target.mImgCommodity = null;
    target.mTvCommodityInf = null;
    target.mTvSubscribeNum = null;
    target.mTvData = null;
    target.mTvBuyTime = null;
    target.mTvSeckillText = null;
    target.mTvSeckillPrice = null;
    target.mTvSubscribe = null;
    view7f080287.setOnClickListener(null);
    view7f080287 = null;
    view7f08026a.setOnClickListener(null);
    view7f08026a = null;
    view7f0808c6.setOnClickListener(null);
    view7f0808c6 = null;
  }
}
