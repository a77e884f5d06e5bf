/*
 * Shows the result card of a flash-sale purchase. setData switches the title, icons, button text
 * and which views are visible according to a numeric type code, then fills in the product image,
 * name and prices. For the types that show a countdown, setData calls setCountTime. That method
 * replaces the widget's own CountDownTimer, which writes the remaining time into the countdown
 * text once a second and reports expiry to the time-out listener. Three optional listener
 * interfaces carry the button, close and time-out events back to the host. Each listener is read
 * only when its event fires.
 */
package com.zenrinix.store.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.zenrinix.store.R;
import com.zenrinix.store.bean.SeckillCommodityBean;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.ImageLoader;
import com.zenrinix.store.utils.PreventShakeUtils;

import java.util.ArrayList;

public class RushToPurchasWidget extends LinearLayout {

    private TextView mTvRushToPushPurchaseTitle;//商品秒杀标题
    private TextView mTvMarkedWords;//标记
    private TextView mTvCountDown;//倒计时
    private TextView mTvLeft;//左边文字
    private TextView mTvRight;//右边文字
    private ImageView mImgBuyState;//购买状态
    private ImageView mImgBuyState1;//购买状态
    private ImageView mImgCommodity;//商品图片
    private TextView mTvCommodityInf;//商品描述
    private TextView mTvSeckillText;//秒杀文字
    private TextView mTvSeckillPirce;//秒杀价格
    private TextView mTvOriginalPirce;//原价
    private TextView mTvBuyState;//购买状态
    private ImageView mImgClose;//关闭图标
    /**
     * The only timer this widget starts. setCountTime cancels it before creating a new one. Every
     * callback passes it out so the host can cancel it too.
     */
    private CountDownTimer mTimer;//倒计时
    private LinearLayout mLlCountDown;//倒计时跟文字根部局

    public RushToPurchasWidget(Context context) {
        this(context, null);
    }

    public RushToPurchasWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RushToPurchasWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout is inflated against this view with attachToRoot false, so the layout params
        // of its root are kept. addView then adds it as the sole child.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.v_rush_to_purchas, this, false);
        addView(inflate);
        mTvRushToPushPurchaseTitle = inflate.findViewById(R.id.tv_rush_to_push_purchase_title);
        mTvMarkedWords = inflate.findViewById(R.id.tv_marked_words);
        mImgBuyState = inflate.findViewById(R.id.img_buy_state);
        mImgBuyState1 = inflate.findViewById(R.id.img_buy_state1);
        mImgCommodity = inflate.findViewById(R.id.img_commodity);
        mTvCommodityInf = inflate.findViewById(R.id.tv_commodity_inf);
        mTvSeckillText = inflate.findViewById(R.id.tv_seckill_text);
        mTvSeckillPirce = inflate.findViewById(R.id.tv_seckill_price);
        mTvOriginalPirce = inflate.findViewById(R.id.tv_original_price);
        mTvBuyState = inflate.findViewById(R.id.tv_buy_state);
        mImgClose = inflate.findViewById(R.id.img_close);
        mLlCountDown = inflate.findViewById(R.id.ll_count_down);
        mTvCountDown = inflate.findViewById(R.id.tv_count_down);
        mTvLeft = inflate.findViewById(R.id.tv_left);
        mTvRight = inflate.findViewById(R.id.tv_right);
    }

    /**
     * The timer argument is only cancelled; any countdown runs on mTimer. Type codes: 1 shows a
     * payment countdown, 1001 sold out, 1002 and 1003 keep trying, and 1004 in progress. Any other
     * code leaves the state views as the previous call left them and only refreshes the product
     * fields. The listeners are set again on every call, so clicks see this call's type and
     * seckill_info.
     */
    public void setData(Context context, int type, SeckillCommodityBean seckillCommodityBeanList, SeckillCommodityBean.SeckillInfoBean seckill_info, CountDownTimer timer) {
        if (timer != null) {
            timer.cancel();
        }
        if (type == 1) {//抢到啦
            mLlCountDown.setVisibility(View.VISIBLE);
            mTvMarkedWords.setVisibility(View.GONE);
            mTvBuyState.setVisibility(View.VISIBLE);
            mImgBuyState1.setVisibility(View.GONE);
            Glide.with(this).load(R.mipmap.icon_snap_up_in).into(mImgBuyState);
            mTvBuyState.setBackground(getResources().getDrawable(R.drawable.shape_45_main));
            mTvRushToPushPurchaseTitle.setText("恭喜您 抢到啦");
            mTvBuyState.setText("去支付");
            mTvLeft.setText("请在 ");
            mTvRight.setText(" 内完成支付,否则视为自动放弃抢购");
            // getTime() is passed straight to CountDownTimer, so it is read as milliseconds.
            // setCountTime cancels and replaces mTimer on its own.
            setCountTime(seckill_info.getSeckilllog_id(), mTimer, seckill_info.getTime(), seckill_info.getOrder_id());
        } else if (type == 1001) {//已抢光
            mLlCountDown.setVisibility(View.GONE);
            mTvMarkedWords.setVisibility(View.GONE);
            mTvBuyState.setVisibility(View.VISIBLE);
            mImgBuyState1.setVisibility(View.GONE);
            Glide.with(this).load(R.mipmap.icon_for_failure_).into(mImgBuyState);
            mTvBuyState.setBackground(getResources().getDrawable(R.drawable.shape_45_cccccc));
            mTvBuyState.setText("已抢光");
            mTvRushToPushPurchaseTitle.setText("商品火爆 抢购结束");
        } else if (type == 1002 || type == 1003) {//继续抢
            mTvMarkedWords.setVisibility(View.VISIBLE);
            if (seckill_info != null) {
                mLlCountDown.setVisibility(View.VISIBLE);
                setCountTime(seckill_info.getSeckilllog_id(), mTimer, seckill_info.getTime(), seckill_info.getOrder_id());
                mTvLeft.setText("有人还未付款,若 ");
                mTvRight.setText(" 后仍未付款\n您将有机会继续抢购");
                mTvBuyState.setVisibility(View.VISIBLE);
                mImgBuyState1.setVisibility(View.GONE);
                mTvBuyState.setBackground(getResources().getDrawable(R.drawable.shape_45_cccccc));
                mTvBuyState.setText("点我继续抢");
            } else {
                mLlCountDown.setVisibility(View.GONE);
                mTvBuyState.setVisibility(View.GONE);
                mImgBuyState1.setVisibility(View.VISIBLE);
                Glide.with(this).load(R.mipmap.icon_continue_rob).into(mImgBuyState1);
            }

            Glide.with(this).load(R.mipmap.icon_snap_up).into(mImgBuyState);
            mTvRushToPushPurchaseTitle.setText("商品火爆 抢购中");
        } else if (type == 1004) {//进行中
            mLlCountDown.setVisibility(View.GONE);
            mTvMarkedWords.setVisibility(View.GONE);
            mTvBuyState.setVisibility(View.VISIBLE);
            mImgBuyState1.setVisibility(View.GONE);
            Glide.with(this).load(R.mipmap.icon_snap_up).into(mImgBuyState);
            mTvBuyState.setBackground(getResources().getDrawable(R.drawable.shape_45_cccccc));
            mTvBuyState.setText("去支付");
            mTvRushToPushPurchaseTitle.setText("商品火爆 抢购中");
        }
        // Only the first image is loaded. A null or empty list leaves whatever image was shown
        // before.
        ArrayList<String> goodsImages = seckillCommodityBeanList.getGoods_image();
        if (goodsImages != null && goodsImages.size() > 0) {
            ImageLoader.loadImage(context, goodsImages.get(0), mImgCommodity);
        }
        mTvCommodityInf.setText(seckillCommodityBeanList.getGoods_name());
        // Description, the yuan sign, then the price. For example, "原价" and "99" give "原价￥99".
        mTvOriginalPirce.setText(seckillCommodityBeanList.getGoods_price_desc() + "￥" + seckillCommodityBeanList.getGoods_price());
        mTvSeckillText.setText(seckillCommodityBeanList.getSeckill_price_desc());
        mTvSeckillPirce.setText(seckillCommodityBeanList.getSeckill_price());
        mTvBuyState.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click that PreventShakeUtils reports as a fast repeat is dropped.
                if (PreventShakeUtils.isFastDoubleClick()) {
                    return;
                }
                // Nothing is reported when seckill_info is null, because the order id comes from
                // it.
                if (mOnClickAffirm != null && seckill_info != null) {
                    mOnClickAffirm.onClick(type, mTimer, seckill_info.getOrder_id());
                }
            }
        });
        mImgBuyState1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickAffirm != null) {
                    // This image button appears only when seckill_info is null, so there is no
                    // order id to send and an empty string is passed.
                    mOnClickAffirm.onClick(type, mTimer, "");
                }
            }
        });
        mImgClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickClose != null) {
                    // Without seckill_info, the close event still fires, with empty strings for
                    // both ids.
                    if (seckill_info != null) {
                        mOnClickClose.onClick(type, seckill_info.getSeckilllog_id(), mTimer, seckill_info.getOrder_id());
                    } else {
                        mOnClickClose.onClick(type, "", mTimer, "");
                    }
                }
            }
        });
    }

    /**
     * Each tick shows whole seconds left. Integer division truncates: 65400 ms left gives 65,
     * which Common.formatTime turns into the text shown. The interval is fixed at 1000 ms.
     */
    public void setCountTime(String seckilllog_id, CountDownTimer timer, long time, String order_id) {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String str = Common.formatTime(millisUntilFinished / 1000);
                mTvCountDown.setText(str);
            }

            @Override
            public void onFinish() {
                // The timer is stopped before the host is told. The mTimer passed on is this
                // finished timer.
                cancel();
                if (mOnTimeOutListener != null) {
                    mOnTimeOutListener.onClick(seckilllog_id, mTimer, order_id);
                }
            }
        }.start();
    }

    private onClickAffirm mOnClickAffirm;

    public void setOnClickAffirm(onClickAffirm onClickAffirm) {
        mOnClickAffirm = onClickAffirm;
    }

    /**
     * Receives the text or image button click, with the type from the latest setData call.
     */
    public interface onClickAffirm {
        void onClick(int type, CountDownTimer timer, String order_id);
    }

    private onClickClose mOnClickClose;

    public void setOnClickClose(onClickClose onClickClose) {
        mOnClickClose = onClickClose;
    }

    /**
     * Receives the close icon click. The ids are empty strings when setData had no seckill_info.
     */
    public interface onClickClose {
        void onClick(int type, String seckilllog_id, CountDownTimer timer, String order_id);
    }

    private onTimeOutListener mOnTimeOutListener;

    public void setOnTimeOutListener(onTimeOutListener onTimeOutListener) {
        mOnTimeOutListener = onTimeOutListener;
    }

    /**
     * Called once when a countdown reaches zero, with the ids given to setCountTime.
     */
    public interface onTimeOutListener {
        void onClick(String seckilllog_id, CountDownTimer timer, String order_id);
    }


}
