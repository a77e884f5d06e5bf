/*
 * Plays a red-packet reveal. startAnim attaches the pre-inflated layout, binds its views, and
 * parses a JSON string into a RedPacketBean whose type picks one of three content sections. The
 * cover image then pops in, shakes, and flips around its Y axis. After that the control panel
 * appears and the amount counts up from zero. Tapping mTvNext shrinks the panel away, restores it
 * to full size while hidden, and then notifies the cancel callback. A feed ad is requested into
 * mFlAd. startAnim must run before anything else, because every view field stays null until
 * initData runs inside it.
 */
package com.zenrinix.store.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.bean.AdBean;
import com.zenrinix.store.bean.RedPacketBean;
import com.zenrinix.store.sdk.AdHelper;
import com.zenrinix.store.utils.Common;

public class OpenRedPacketWeight extends LinearLayout {
    private TextView mTvMoney;
    private onClickOnCancelButton mOnClickOnCancelButton;
    private TextView mTvNext;
    private ImageView mImgRedPacketCover;
    private LinearLayout mLlControl;
    private FrameLayout mFlAd;
    private LinearLayout llRedMall;
    private LinearLayout llRedEmpty;
    private TextView mTvGreeting;
    private TextView mTvGreetingV2;
    private LinearLayout llRedEmptyV2;
    /**
     * Root of v_open_red_packet. It is created once in the constructor and is not attached until
     * startAnim adds it.
     */
    private View mInflate;

    public OpenRedPacketWeight(Context context) {
        this(context, null);
    }

    public OpenRedPacketWeight(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OpenRedPacketWeight(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot false keeps the layout detached, so construction shows
        // nothing until startAnim adds it.
        mInflate = LayoutInflater.from(context).inflate(R.layout.v_open_red_packet, this, false);
    }

    /**
     * Binds the child views of mInflate and installs the mTvNext click handler. Each startAnim
     * call runs it again, which replaces the earlier listener instead of stacking a second one.
     */
    private void initData() {
        mTvMoney = mInflate.findViewById(R.id.tv_money);
        mTvNext = mInflate.findViewById(R.id.tv_next);
        mTvGreeting = mInflate.findViewById(R.id.tv_greeting);
        mTvGreetingV2 = mInflate.findViewById(R.id.tv_greeting_v2);
        mImgRedPacketCover = mInflate.findViewById(R.id.img_red_packet_cover);
        mLlControl = mInflate.findViewById(R.id.ll_control);
        mFlAd = mInflate.findViewById(R.id.fl_ad);
        llRedMall = mInflate.findViewById(R.id.ll_red_mall);
        llRedEmpty = mInflate.findViewById(R.id.ll_red_empty);
        llRedEmptyV2 = mInflate.findViewById(R.id.ll_red_empty_v2);

        mTvNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 初始化属性动画集合
                AnimatorSet animationSet = new AnimatorSet();
                // Fades the panel out and shrinks it to zero on both axes, with all three changes
                // running together for 500 ms.
                ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(mLlControl, "alpha", 1.0f, 0f);
                ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(mLlControl, "scaleX", 1.0f, 0f);
                ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(mLlControl, "scaleY", 1.0f, 0f);
                animationSet.setDuration(500);
                animationSet.playTogether(alphaAnim, scaleXAnim, scaleYAnim);
                animationSet.start();
                animationSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animationSet.clone();
                        // Once hidden, alpha and scale are reset to 1 so that the next startAnim,
                        // which sets the panel VISIBLE, shows it at full size rather than as an
                        // invisible zero-size box.
                        mLlControl.setVisibility(GONE);
                        mLlControl.setAlpha(1f);
                        mLlControl.setScaleX(1f);
                        mLlControl.setScaleY(1f);
                        // The callback fires only after the shrink animation ends, so the caller
                        // sees the panel already gone.
                        if (mOnClickOnCancelButton != null) {
                            mOnClickOnCancelButton.onClick();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
            }
        });
    }

    /**
     * Entry point that must be called with a JSON string matching RedPacketBean. For type 3 the
     * value field must parse as a number, and a malformed value throws NumberFormatException from
     * Double.valueOf.
     */
    public void startAnim(BaseActivity activityContext, AdBean adBean, String redPacketString) {
        // Removing every child first detaches mInflate from an earlier call, so addView does not
        // fail on a child that already has a parent.
        removeAllViews();
        addView(mInflate);

        initData();

        // Stays 0 for types 1 and 2, so for them the amount view counts from 0.00 to 0.00.
        Double dDelta = 0d;

        RedPacketBean redPacketBean = new Gson().fromJson(redPacketString, RedPacketBean.class);

        // Type 1 shows llRedEmpty with the value as greeting text, type 2 shows llRedEmptyV2, and
        // type 3 shows llRedMall with a counted amount. Any other type leaves all three sections
        // as the layout or an earlier call left them.
        if (redPacketBean.getType() == 1) {
            llRedMall.setVisibility(GONE);
            llRedEmpty.setVisibility(VISIBLE);
            llRedEmptyV2.setVisibility(GONE);
            mTvGreeting.setText(redPacketBean.getValue());
        }else if (redPacketBean.getType() == 2) {
            llRedMall.setVisibility(GONE);
            llRedEmpty.setVisibility(GONE);
            llRedEmptyV2.setVisibility(VISIBLE);
            mTvGreetingV2.setText(redPacketBean.getValue());
        }else if (redPacketBean.getType() == 3) {
            // Example: a value of "12.5" gives dDelta 12.5, which later counts up to "12.50".
            dDelta = Double.valueOf(redPacketBean.getValue());
            llRedMall.setVisibility(VISIBLE);
            llRedEmpty.setVisibility(GONE);
            llRedEmptyV2.setVisibility(GONE);
        }
        // Copied into a final local so the nested animator listeners can capture it.
        final Double finalMoney = dDelta;


                    AnimatorSet animationSet = new AnimatorSet();
                    // The cover shows while the control panel stays hidden until the flip
                    // finishes.
                    mImgRedPacketCover.setVisibility(VISIBLE);
                    mLlControl.setVisibility(GONE);
                    //透明动画
                    ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(mImgRedPacketCover, "alpha", 0f, 1.0f);
                    //X轴放大动画
                    ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(mImgRedPacketCover, "scaleX", 0f, 1.0f);
                    //Y轴放大动画
                    ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(mImgRedPacketCover, "scaleY", 0f, 1.0f);
                    // Shake stage, played after the pop-in by the outer set.
                    AnimatorSet translationAnimSet = new AnimatorSet();

                    // A zigzag of 33 keyframes, so 32 evenly timed steps of about 31 ms each over
                    // one second, swinging the cover ±40 px horizontally.
                    ObjectAnimator translationXAnim3 = ObjectAnimator.ofFloat(mImgRedPacketCover, "translationX", 0f,
                            -40,
                            0f,
                            40,
                            0,
                            -40,
                            0f,
                            40,
                            0,
                            -40,
                            0f,
                            40,
                            0,
                            -40,
                            0f,
                            40,
                            0,
                            -40,
                            0f,
                            40,
                            0,
                            -40,
                            0f,
                            40,
                            0,
                            -40,
                            0f,
                            40,
                            0,
                            -40,
                            0f,
                            40,
                            0);

                    // The same rhythm vertically at ±20 px, so the shake traces a diagonal wobble
                    // together with the X animator.
                    ObjectAnimator translationYAnim3 = ObjectAnimator.ofFloat(mImgRedPacketCover, "translationY", 0f,
                            -20,
                            0f,
                            20,
                            0,
                            -20,
                            0f,
                            20,
                            0,
                            -20,
                            0f,
                            20,
                            0,
                            -20,
                            0f,
                            20,
                            0,
                            -20,
                            0f,
                            20,
                            0,
                            -20,
                            0f,
                            20,
                            0,
                            -20,
                            0f,
                            20,
                            0,
                            -20,
                            0f,
                            20,
                            0);

                    translationAnimSet.setDuration(1000);
                    translationAnimSet.playTogether(translationXAnim3, translationYAnim3);

                    // AnimatorSet.setDuration applies to every child, so the pop-in and the nested
                    // shake set each last 1000 ms and run one after the other, about two seconds
                    // in all.
                    animationSet.setDuration(1000);
                    animationSet.play(alphaAnim).with(scaleXAnim).with(scaleYAnim).before(translationAnimSet);
                    animationSet.start();

                    animationSet.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Camera distance is scaled by screen density so that the 3D flip
                            // looks alike across densities and the rotated image is not stretched
                            // toward the viewer.
                            float density = getResources().getDisplayMetrics().density;
                            mImgRedPacketCover.setCameraDistance(10000 * density);
                            // Full turn on the Y axis over one second, started only after the
                            // pop-in and shake finish.
                            ObjectAnimator rotationY2 = ObjectAnimator.ofFloat(mImgRedPacketCover, "rotationY", 0f, 360);
                            rotationY2.setDuration(1000);
                            rotationY2.start();
                            rotationY2.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // Swaps the cover for the control panel and starts the
                                    // one-second count-up to finalMoney.
                                    mImgRedPacketCover.setVisibility(GONE);
                                    mLlControl.setVisibility(VISIBLE);
                                    startNumberDanceAnimation(mTvMoney, finalMoney, 1000l);
                                    Common.showLog("动画执行结束");
                                    translationAnimSet.clone();
                                    animationSet.clone();
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {
                                }
                            });
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });

        // Posting defers the ad request to a later pass of the UI message queue, after the layout
        // was just attached above.
        mFlAd.post(new Runnable() {
            @Override
            public void run() {
                AdHelper.requestFeedAd(activityContext, adBean, mFlAd);
            }
        });
    }

    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams(FrameLayout bannerContainer) {

        return new FrameLayout.LayoutParams(bannerContainer.getWidth(),
                Math.round(bannerContainer.getWidth() / 6.4f));
    }

    /**
     * 金额慢慢飞舞的动画效果
     *
     * @param textView
     */
    public void startNumberDanceAnimation(TextView textView, Double money, Long duration) {
        // Animates a float from 0 to money. A null money throws on floatValue.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, money.floatValue());
        animator.setDuration(duration);
        // The accelerate curve makes the digits change slowly at first and quickly near the end.
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is the boxed Float, so %.2f formats it with two decimals, for
                // example 3.14159 becomes "3.14".
                String animatedValue = String.format("%.2f", animation.getAnimatedValue());
                textView.setText(animatedValue);
            }

        });

        animator.start();
    }

    /**
     * Only one listener is held, and a later call replaces it.
     */
    public void setOnClickOnCancelButton(onClickOnCancelButton onClickOnCancelButton) {
        mOnClickOnCancelButton = onClickOnCancelButton;
    }

    public interface onClickOnCancelButton {
        void onClick();
    }
}
