/*
 * Connects PaymentActivity's annotated fields and its click method to the views of its layout. The
 * constructor finds each required view by id, stores it in the matching field, and routes
 * img_back, tv_buy and tv_back_home to target.onClick through debouncing listeners. unbind undoes
 * all of this and may be called only once.
 */
package com.zenrinix.store.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinix.store.R;
import com.zenrinix.store.widget.NetworkErrorWidget;

public class PaymentActivity_ViewBinding implements Unbinder {
    private PaymentActivity target;

    /**
     * The three clickable views are kept so unbind can detach their listeners.
     */
    private View view7f090093;
    private View view7f090564;
    private View view7f090561;

    @UiThread
    public PaymentActivity_ViewBinding(PaymentActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the field when the id is missing or the view has another
        // type.
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        target.mLlPayContain = Utils.findRequiredViewAsType(source, R.id.ll_pay_contain, "field 'mLlPayContain'", LinearLayout.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
        target.mRlOrderTimeout = Utils.findRequiredViewAsType(source, R.id.rl_order_timeout, "field 'mRlOrderTimeout'", RelativeLayout.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.network_error, "field 'errorLayout'", NetworkErrorWidget.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        view7f090093 = view;
        // The debouncing listener drops a click that arrives right after one already handled,
        // which keeps quick double taps from repeating a request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
        view7f090564 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back_home, "method 'onClick'");
        view7f090561 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentActivity target = this.target;
        // A second call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields and listeners releases the activity's references to its views.
        target.mTvToolbarTitle = null;
        target.mLlPayContain = null;
        target.mTvPrice = null;
        target.mTvCountDown = null;
        target.mRlOrderTimeout = null;
        target.errorLayout = null;

        view7f090093.setOnClickListener(null);
        view7f090093 = null;
        view7f090564.setOnClickListener(null);
        view7f090564 = null;
        view7f090561.setOnClickListener(null);
        view7f090561 = null;
    }
}
