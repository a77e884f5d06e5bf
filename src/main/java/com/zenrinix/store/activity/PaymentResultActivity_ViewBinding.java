/*
 * Connects PaymentResultActivity's annotated fields and its click method to the views of its
 * layout. Each required view is looked up by id and stored, and tv_return_main, tv_mine_order and
 * img_back are routed to target.onClick through debouncing listeners. unbind clears all of these
 * and may be called only once.
 */
package com.zenrinix.store.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinix.store.R;

public class PaymentResultActivity_ViewBinding implements Unbinder {
    private PaymentResultActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners.
     */
    private View view7f090093;
    private View view7f0905cf;
    private View view7f090577;

    @UiThread
    public PaymentResultActivity_ViewBinding(PaymentResultActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentResultActivity_ViewBinding(final PaymentResultActivity target, View source) {
        this.target = target;

        View view;
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        target.mLlSucceedControl = Utils.findRequiredViewAsType(source, R.id.ll_succeed_control, "field 'mLlSucceedControl'", LinearLayout.class);
        target.mLlFailedControl = Utils.findRequiredViewAsType(source, R.id.ll_failed_control, "field 'mLlFailedControl'", LinearLayout.class);
        // This view is both a field and a click target, so it is found once, cast into the field
        // and then given its listener.
        view = Utils.findRequiredView(source, R.id.tv_return_main, "field 'mTvReturnMain' and method 'onClick'");
        target.mTvReturnMain = Utils.castView(view, R.id.tv_return_main, "field 'mTvReturnMain'", TextView.class);
        view7f0905cf = view;
        // The debouncing listener ignores a click that arrives right after one already handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_order, "field 'mTvMineOrder' and method 'onClick'");
        target.mTvMineOrder = Utils.castView(view, R.id.tv_mine_order, "field 'mTvMineOrder'", TextView.class);
        view7f090577 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        view7f090093 = view;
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
        PaymentResultActivity target = this.target;
        // Calling unbind a second time throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields and listeners drops the activity's references to its views.
        target.mTvToolbarTitle = null;
        target.mLlSucceedControl = null;
        target.mLlFailedControl = null;
        target.mTvReturnMain = null;
        target.mTvMineOrder = null;

        view7f0905cf.setOnClickListener(null);
        view7f0905cf = null;
        view7f090577.setOnClickListener(null);
        view7f090577 = null;
        view7f090093.setOnClickListener(null);
        view7f090093 = null;
    }
}
