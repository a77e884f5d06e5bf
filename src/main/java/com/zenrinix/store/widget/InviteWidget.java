/*
 * Shows an invitation card with a background image, up to two invitee slots and a pulsing share
 * button that posts a web link through the WeChat SDK. The constructor inflates the layout, looks
 * up the views and starts the pulse. setDate then fills the image and the slots from a CommonBean
 * and binds the share click. The pulse set is kept in a field so the attach and detach callbacks
 * can restart and cancel it. Close taps go to the listener given to setOnClickCloseListener, which
 * is read at click time, so it may be set before or after setDate.
 */
package com.zenrinix.store.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.bean.CommonBean;
import com.zenrinix.store.bean.IntroduceInfoBean;
import com.zenrinix.store.bean.ShareBean;
import com.zenrinix.store.sdk.WeChatHelper;
import com.zenrinix.store.utils.ImageLoader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//邀请
public class InviteWidget extends FrameLayout {

    private ImageView mImgInvite,mImgGet,mImgInviteAdd,mImgInviteAdd2;
    private LinearLayout mLlInviteMember,mLlInviteMember2;
    private onClickWxListener mOnClickWxListener;
    private IWXAPI mWxapi;
    private TextView mTvNumberEnd,mTvNumberEnd2;
    private TextView mTvInviteState,mTvInviteState2;
    /**
     * Holds the looping set built in initView, so the window attach and detach callbacks act on
     * that same set.
     */
    private AnimatorSet mAnimatorSet;

    public InviteWidget(@NonNull Context context) {
        this(context,null);
    }

    public InviteWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public InviteWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with a null parent drops the layout root's own size attributes, so addView
        // gives the card FrameLayout's default parameters, which fill this widget in both
        // directions.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.v_invite, null);
        removeAllViews();
        addView(view);

        initView(view);
    }

    @SuppressLint("ObjectAnimatorBinding")
    private void initView(View view) {

        mImgInvite = view.findViewById(R.id.img_invite_bg);
        mLlInviteMember = view.findViewById(R.id.ll_invite_member);
        mLlInviteMember2 = view.findViewById(R.id.ll_invite_member2);

        mTvNumberEnd = view.findViewById(R.id.tv_number_end);
        mTvNumberEnd2 = view.findViewById(R.id.tv_number_end2);

        mImgInviteAdd = view.findViewById(R.id.img_invite_add);
        mImgInviteAdd2 = view.findViewById(R.id.img_invite_add2);

        mTvInviteState = view.findViewById(R.id.tv_invite_state);
        mTvInviteState2 = view.findViewById(R.id.tv_invite_state2);

        mImgGet = view.findViewById(R.id.img_get);

        view.findViewById(R.id.img_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCloseListener != null){
                    onClickCloseListener.onClick();
                }
            }
        });

        //按钮循环缩放动画
        AnimatorSet animatorSet = mAnimatorSet = new AnimatorSet();
        // Each axis goes from 0.9 up to 1.0 and back to 0.9 in one 1000 ms cycle, so the button
        // swells to full size and shrinks back once a second; both axes use the same values, so it
        // keeps its shape.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mImgGet, "scaleX", 0.9f,1.0f,0.9f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mImgGet, "scaleY", 0.9f,1.0f,0.9f);
        // Each child repeats forever, so the set never reaches its end. It starts in the
        // constructor, is cancelled on detach from the window and starts again on attach.
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet.playTogether(scaleX,scaleY);
        animatorSet.setDuration(1000);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
    }

    /**
     * The bean and its introduce info must be non-null. Each call replaces the share click
     * listener, so a tap always uses the share info from the latest call.
     */
    public void setDate(BaseActivity activityContext,CommonBean bean){

        // The API handle is created on the first call only and is reused by later calls.
        if (mWxapi == null){
            mWxapi = WeChatHelper.getWXAPI(activityContext, "YOUR_WECHAT_APP_ID");
        }

        ImageLoader.loadImage(activityContext, bean.getIntroduce_info().getImage_tc(), mImgInvite);

        ArrayList<IntroduceInfoBean> invitee_list = bean.getInvitee_list();

        // A null or empty list hides both member rows and shows both add placeholders. A list of
        // one fills only the first slot, and a list of two fills both. Lists of any other length
        // leave the slots as they were.
        if (invitee_list != null && invitee_list.size() > 0){
            if (invitee_list.size() == 1){
                IntroduceInfoBean introduceInfoBean1 = invitee_list.get(0);
                mLlInviteMember.setVisibility(VISIBLE);
                mImgInviteAdd.setVisibility(GONE);
                mTvNumberEnd.setText(introduceInfoBean1.getInvitee_mobile());
                // A state of 0 gets the pending-activation label, and any other value gets the
                // friends-and-family label.
                if (introduceInfoBean1.getMinviter_state() == 0){
                    mTvInviteState.setText("待激活");
                }else {
                    mTvInviteState.setText("亲友");
                }
            }else if (invitee_list.size() == 2){

                IntroduceInfoBean introduceInfoBean1 = invitee_list.get(0);
                mLlInviteMember.setVisibility(VISIBLE);
                mImgInviteAdd.setVisibility(GONE);
                mTvNumberEnd.setText(introduceInfoBean1.getInvitee_mobile());
                if (introduceInfoBean1.getMinviter_state() == 0){
                    mTvInviteState.setText("待激活");
                }else {
                    mTvInviteState.setText("亲友");
                }

                IntroduceInfoBean introduceInfoBean2 = invitee_list.get(1);
                mLlInviteMember2.setVisibility(VISIBLE);
                mImgInviteAdd2.setVisibility(GONE);
                mTvNumberEnd2.setText(introduceInfoBean2.getInvitee_mobile());
                if (introduceInfoBean2.getMinviter_state() == 0){
                    mTvInviteState2.setText("待激活");
                }else {
                    mTvInviteState2.setText("亲友");
                }
            }

        }else {

            mLlInviteMember.setVisibility(GONE);
            mLlInviteMember2.setVisibility(GONE);

            mImgInviteAdd.setVisibility(VISIBLE);
            mImgInviteAdd2.setVisibility(VISIBLE);
        }


        // Read once here and captured by the click handler, so it must be non-null when the button
        // is tapped.
        ShareBean share_info = bean.getShare_info();
        mImgGet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Wrapped so that any exception from the analytics call is only printed and the
                // share below still runs.
                try {
                    Map<String,Object> map = new HashMap<>();
                    map.put("seckill_type","全家福");
                    MobclickAgent.onEventObject(activityContext,"seckill_share",map);
                }catch (Exception e){
                    e.printStackTrace();
                }


                WeChatHelper.WeChatShareWebUrl(activityContext,mWxapi,share_info.getUrl(),share_info.getTitle(),share_info.getContent(),share_info.getImage(),0);
            }
        });


    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isStarted check avoids calling start again on a set that is already running.
        if (mAnimatorSet != null && !mAnimatorSet.isStarted()) {
            mAnimatorSet.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, the endless set keeps ticking and holds on to the button after this view
        // has left the window.
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
        }
        super.onDetachedFromWindow();
    }

    private OnClickCloseListener onClickCloseListener;

    public void setOnClickCloseListener(OnClickCloseListener onClickCloseListener) {
        this.onClickCloseListener = onClickCloseListener;
    }

    public interface OnClickCloseListener{
        void onClick();
    }

    //分享回调
    public void setOnClickWxListener(onClickWxListener mOnClickWxListener) {
        this.mOnClickWxListener = mOnClickWxListener;
    }
    public interface onClickWxListener{
        void onClick(int position);
    }

}
