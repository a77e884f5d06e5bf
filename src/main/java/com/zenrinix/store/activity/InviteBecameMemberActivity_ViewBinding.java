/*
 * Connects InviteBecameMemberActivity's fields to views by resource id and sends clicks on the
 * back arrow, invite button and rules link to its onClick. Each lookup throws if the view is
 * missing or of another type, so the layout must contain all ten ids. The one-argument constructor
 * searches the window's decor view. unbind nulls the activity's seven fields, removes the three
 * click listeners and can run only once.
 */
package com.zenrinix.store.activity;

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
import com.zenrinix.store.widget.NetworkErrorWidget;

public class InviteBecameMemberActivity_ViewBinding implements Unbinder {
  private InviteBecameMemberActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners; the activity
   * holds no fields for them.
   */
  private View view7f08024a;

  private View view7f080262;

  private View view7f0808ac;

  @UiThread
  public InviteBecameMemberActivity_ViewBinding(InviteBecameMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteBecameMemberActivity_ViewBinding(final InviteBecameMemberActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.network_error, "field 'errorLayout'", NetworkErrorWidget.class);
    target.mTvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'mTvText1'", TextView.class);
    target.mTvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'mTvText2'", TextView.class);
    target.mTvText3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'mTvText3'", TextView.class);
    target.mImgInvite = Utils.findRequiredViewAsType(source, R.id.img_invite, "field 'mImgInvite'", ImageView.class);
    target.mLlInviteControl = Utils.findRequiredViewAsType(source, R.id.ll_invite_control, "field 'mLlInviteControl'", LinearLayout.class);
    // findRequiredView alone is used here because this view only gets a listener and is not stored
    // on the activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view7f08024a = view;
    // Each listener forwards to the activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_invite_button, "method 'onClick'");
    view7f080262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
    view7f0808ac = view;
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
    InviteBecameMemberActivity target = this.target;
    // Clearing target before the rest makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.errorLayout = null;
    target.mTvText1 = null;
    target.mTvText2 = null;
    target.mTvText3 = null;
    target.mImgInvite = null;
    target.mLlInviteControl = null;

    // Listeners are removed so the views no longer reach the activity through them.
    view7f08024a.setOnClickListener(null);
    view7f08024a = null;
    view7f080262.setOnClickListener(null);
    view7f080262 = null;
    view7f0808ac.setOnClickListener(null);
    view7f0808ac = null;
  }
}
