/*
 * Lists a user's orders in a RecyclerView, one row per order, on top of the shared BaseAdapter's
 * item and type lists. Pages arrive through setData or refresh, and each order is added with the
 * TYPE_COMMODITY_ORDER view type so the create and bind hooks recognise it. Binding fills the row
 * from the order: first goods entry, number, amount, times, state label, button labels, cashback
 * and a source badge. For some platform orders it also runs a countdown owned by the holder, whose
 * deadline is remembered per order object in mEndTimes. Taps on the white and red buttons, and
 * finished countdowns, go to listeners the screen registers.
 */
package com.zenrinix.store.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrinix.store.R;
import com.zenrinix.store.bean.CommodityBean;
import com.zenrinix.store.bean.OrderListBean;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.ImageLoader;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Map;

public class OrderCommodityAdapter extends BaseAdapter {
    /**
     * View type tag passed to addElements and matched in both create and bind; rows with any other
     * type are left to BaseAdapter.
     */
    public static final int TYPE_COMMODITY_ORDER = 2;

    /**
     * Deadline for each order on the elapsedRealtime clock. Keys compare by identity, so rebinding
     * the same bean object reuses its deadline and the countdown does not restart on scroll. New
     * bean objects from a reload get a fresh deadline even when their content is equal.
     */
    private final Map<OrderListBean, Long> mEndTimes = new IdentityHashMap<>();
    /**
     * White-button callback; null means taps on that button report nothing.
     */
    private onClickWhiteButtonListener mOnClickWhiteButtonListener;
    private onClickRedButtonListener mOnClickRedButtonListener;

    public OrderCommodityAdapter(Context context) {
        super(context);
    }

    /**
     * Page 1 replaces the list; any other page number appends. For example, setData(1, a) then
     * setData(2, b) leaves a's orders followed by b's. A null or empty page clears on page 1 and
     * adds nothing on later pages.
     */
    public void setData(int currentPage, ArrayList<OrderListBean> data) {
        if (currentPage == 1) {
            itemList.clear();
            typeList.clear();
        }
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                addElements(data.get(i), TYPE_COMMODITY_ORDER);
            }
        }
    }

    /**
     * Replaces the list whatever page the caller is on.
     */
    public void refresh(ArrayList<OrderListBean> data) {
        itemList.clear();
        typeList.clear();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                addElements(data.get(i), TYPE_COMMODITY_ORDER);
            }
        } else {
            // With nothing to add, this call redraws the list that was just cleared, so the old
            // rows disappear.
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder extensionOnCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the order type is created here; it inflates the order row layout.
        switch (viewType) {
            case TYPE_COMMODITY_ORDER: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_commodity_order, parent, false);
                return new OrderCommodityViewHolder(view);
            }
        }
        // Every other view type is created by BaseAdapter.
        return super.extensionOnCreateViewHolder(parent, viewType);
    }

    @Override
    public void extensionOnBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (holder.getItemViewType()) {
            case TYPE_COMMODITY_ORDER: {
                final OrderCommodityViewHolder orderCommodityViewHolder = (OrderCommodityViewHolder) holder;
                // Items tagged TYPE_COMMODITY_ORDER are added only from OrderListBean lists, so
                // this cast holds for them.
                final OrderListBean orderListBean = (OrderListBean) itemList.get(i);
                // Holders are recycled, so a countdown left from the order this holder showed
                // before is stopped first. Left running, it would keep writing that order's time
                // into this row.
                if (orderCommodityViewHolder.mTimer != null) {
                    orderCommodityViewHolder.mTimer.cancel();
                    orderCommodityViewHolder.mTimer = null;
                }
                // Only the first goods entry is shown. When there is none, the image and name are
                // cleared.
                if (orderListBean.getOrder_goods() != null && orderListBean.getOrder_goods().size() > 0) {
                    CommodityBean commodityBean = orderListBean.getOrder_goods().get(0);
                    ImageLoader.loadImage(context, commodityBean.getGoods_image(), orderCommodityViewHolder.mImgCommodity, 6);
                    orderCommodityViewHolder.mTvCommodityInf.setText(commodityBean.getGoods_name());
                } else {
                    // Without this, a recycled holder would keep showing the previous order's
                    // picture and name.
                    orderCommodityViewHolder.mImgCommodity.setImageDrawable(null);
                    orderCommodityViewHolder.mTvCommodityInf.setText("");
                }
                orderCommodityViewHolder.mTvOrderNumber.setText(orderListBean.getOrder_sn());

                //复制
                orderCommodityViewHolder.mTvCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The copied text is read from mTvOrderNumber at tap time, which holds the
                        // order_sn set above.
                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cm.setPrimaryClip(ClipData.newPlainText("Label", orderCommodityViewHolder.mTvOrderNumber.getText().toString()));
                        // A short toast confirms the copy.
                        Common.showToast(context, "复制成功", 0);
                    }
                });

                //实际支付
                orderCommodityViewHolder.mTvPay.setText("￥" + orderListBean.getOrder_amount());

                //下单时间
                if (!TextUtils.isEmpty(orderListBean.getAdd_time())) {
                    // The order-time row is hidden when add_time is null or empty, so it never
                    // shows a blank time.
                    orderCommodityViewHolder.mLlOrderTime.setVisibility(View.VISIBLE);
                    orderCommodityViewHolder.mTvBuyTime.setText(orderListBean.getAdd_time());
                } else {
                    orderCommodityViewHolder.mLlOrderTime.setVisibility(View.GONE);
                }

                //订单状态
                //0:已失效；10:待付款；20:待收货；40:已完成；
                if (orderListBean.getOrder_state() == 0) {
                    orderCommodityViewHolder.mTvOrderState.setText("已失效");
                    orderCommodityViewHolder.mTvOrderState.setTextColor(context.getResources().getColor(R.color.text_gray1));
                    orderCommodityViewHolder.mTvWhite.setText("删除订单");
                    orderCommodityViewHolder.mTvRed.setVisibility(View.GONE);
                } else if (orderListBean.getOrder_state() == 10) {
                    orderCommodityViewHolder.mTvOrderState.setTextColor(context.getResources().getColor(R.color.text_main));
                    orderCommodityViewHolder.mTvOrderState.setText("待付款");

                    // For order types 4, 2, 3 and 5 an unpaid order offers cancel plus a red
                    // button labelled pending payment; every other type only offers delete.
                    if (orderListBean.getOrder_type() == 4 || orderListBean.getOrder_type() == 2 || orderListBean.getOrder_type() == 3 || orderListBean.getOrder_type() == 5) {
                        orderCommodityViewHolder.mTvWhite.setText("取消订单");
                        orderCommodityViewHolder.mTvRed.setVisibility(View.VISIBLE);
                        orderCommodityViewHolder.mTvRed.setText("待付款");
                    } else {
                        orderCommodityViewHolder.mTvWhite.setText("删除订单");
                        orderCommodityViewHolder.mTvRed.setVisibility(View.GONE);
                    }
                } else if (orderListBean.getOrder_state() == 20) {
                    orderCommodityViewHolder.mTvOrderState.setTextColor(context.getResources().getColor(R.color.text_main));
                    orderCommodityViewHolder.mTvOrderState.setText("待收货");

                    orderCommodityViewHolder.mTvWhite.setText("删除订单");
                    // Shipped orders of types 4, 3 and 5 hide the red button; every other type
                    // offers buy again.
                    if (orderListBean.getOrder_type() == 4 || orderListBean.getOrder_type() == 3 || orderListBean.getOrder_type() == 5) {
                        orderCommodityViewHolder.mTvRed.setVisibility(View.GONE);
                    } else {
                        orderCommodityViewHolder.mTvRed.setVisibility(View.VISIBLE);
                        orderCommodityViewHolder.mTvRed.setText("再次购买");
                    }
                } else if (orderListBean.getOrder_state() == 40) {
                    orderCommodityViewHolder.mTvOrderState.setTextColor(context.getResources().getColor(R.color.text_main));
                    orderCommodityViewHolder.mTvOrderState.setText("已完成");

                    orderCommodityViewHolder.mTvWhite.setText("删除订单");
                    // Completed orders of types 4 and 2 hide the red button; every other type
                    // offers buy again.
                    if (orderListBean.getOrder_type() == 4 || orderListBean.getOrder_type() == 2) {
                        orderCommodityViewHolder.mTvRed.setVisibility(View.GONE);
                    } else {
                        orderCommodityViewHolder.mTvRed.setVisibility(View.VISIBLE);
                        orderCommodityViewHolder.mTvRed.setText("再次购买");
                    }
                }
                //完成时间
                if (!TextUtils.isEmpty(orderListBean.getFinnshed_time())) {
                    // A missing finish time shows a dash, so the previous row's time is never left
                    // behind.
                    orderCommodityViewHolder.mTvFinishTime.setText(orderListBean.getFinnshed_time());
                } else {
                    orderCommodityViewHolder.mTvFinishTime.setText("--");
                }
                //返现金额
                if (orderListBean.getOrder_type() == 1 && !TextUtils.isEmpty(orderListBean.getCashback())) {
                    // Cashback appears only for order type 1 with a non-empty amount; any other
                    // case hides the whole cashback row.
                    orderCommodityViewHolder.mLlReturnControl.setVisibility(View.VISIBLE);
                    orderCommodityViewHolder.mTvReturnMoney.setText(orderListBean.getCashback());
                } else {
                    orderCommodityViewHolder.mLlReturnControl.setVisibility(View.GONE);
                }
                // The store name is drawn in fake bold on every bind, whatever the source.
                orderCommodityViewHolder.tvStopName.getPaint().setFakeBoldText(true);

                //订单来源
                if (orderListBean.getOrder_source() == 0) {//平台订单
                    // Platform orders of types 4, 3 and 5 get the seckill badge and may show a
                    // payment countdown; other platform orders get the plain badge and no
                    // countdown.
                    if (orderListBean.getOrder_type() == 4 || orderListBean.getOrder_type() == 3 || orderListBean.getOrder_type() == 5) {
                        orderCommodityViewHolder.mImgStopPhoto.setImageDrawable(context.getDrawable(R.mipmap.icon_square_zhengdianmai_seckill));
                        // Types 3 and 5 share one name; type 4 gets the other.
                        if (orderListBean.getOrder_type() == 3 || orderListBean.getOrder_type() == 5){
                            orderCommodityViewHolder.tvStopName.setText("1元秒杀");
                        }else {
                            orderCommodityViewHolder.tvStopName.setText("1元惊喜秒杀");
                        }
                        //倒计时
                        if (orderListBean.getTime() != 0) {
                            // A zero time hides the countdown row. Any other value is treated as
                            // milliseconds left, since it is added to elapsedRealtime below.
                            orderCommodityViewHolder.mLlOrderPayTime.setVisibility(View.VISIBLE);
                            // One list serves every row's timer; it is created once and emptied at
                            // each countdown bind before Common.formatTime fills it again.
                            if (mTimeList == null) {
                                mTimeList = new ArrayList<>();
                            } else {
                                mTimeList.clear();
                            }
                            // The deadline is fixed on the first bind of this order object.
                            // Example: time 90000 bound at elapsedRealtime 1000000 stores 1090000.
                            Long endTime = mEndTimes.get(orderListBean);
                            if (endTime == null) {
                                endTime = SystemClock.elapsedRealtime() + orderListBean.getTime();
                                mEndTimes.put(orderListBean, endTime);
                            }
                            // The timer runs for what is left of the stored deadline and ticks
                            // once a second. Continuing the example, a rebind at 1030000 starts a
                            // 60000 ms timer, so the row resumes near one minute instead of
                            // starting again at ninety seconds.
                            orderCommodityViewHolder.mTimer = new CountDownTimer(endTime - SystemClock.elapsedRealtime(), 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Whole seconds left, rounded down: 59500 ms gives 59.
                                    long temp = millisUntilFinished / 1000;
                                    ArrayList<String> list = Common.formatTime(mTimeList, temp);
                                    // Only entries 2 and 3 of the formatted list are shown, so it
                                    // must hold at least four entries. Ticks write to the holder
                                    // captured at bind time; a rebind of that holder cancels this
                                    // timer first.
                                    orderCommodityViewHolder.mTvMinute.setText(list.get(2));
                                    orderCommodityViewHolder.mTvSecond.setText(list.get(3));
                                }

                                @Override
                                public void onFinish() {
                                    // The finished timer clears the holder's field, so the next bind
                                    // starts fresh. It then reports the order id and the
                                    // seckilllog id.
                                    cancel();
                                    orderCommodityViewHolder.mTimer = null;
                                    // The finish listener is optional; without it the countdown
                                    // simply stops.
                                    if (mOnTimerFinish != null) {
                                        mOnTimerFinish.onFinish(orderListBean.getOrder_id(), orderListBean.getSeckilllog_id());
                                    }
                                }
                            }.start();
                        } else {
                            // A zero time also hides any countdown row a recycled holder was
                            // showing.
                            orderCommodityViewHolder.mLlOrderPayTime.setVisibility(View.GONE);
                        }

                    } else {
                        // Other platform order types use the plain badge and name and never count
                        // down.
                        orderCommodityViewHolder.mImgStopPhoto.setImageDrawable(context.getDrawable(R.mipmap.icon_square_zhengdianmai));
                        orderCommodityViewHolder.tvStopName.setText("整点买");
                        orderCommodityViewHolder.mLlOrderPayTime.setVisibility(View.GONE);
                    }
                } else if (orderListBean.getOrder_source() == 1) {//京东
                    // Sources 1 to 5 each have a fixed badge and name and hide the countdown row,
                    // so a recycled holder does not keep another order's timer row visible.
                    orderCommodityViewHolder.mImgStopPhoto.setImageDrawable(context.getDrawable(R.mipmap.icon_square_jindong));
                    orderCommodityViewHolder.tvStopName.setText("京东");
                    orderCommodityViewHolder.mLlOrderPayTime.setVisibility(View.GONE);
                } else if (orderListBean.getOrder_source() == 2) {//拼多多
                    orderCommodityViewHolder.mImgStopPhoto.setImageDrawable(context.getDrawable(R.mipmap.icon_square_pinduoduo));
                    orderCommodityViewHolder.tvStopName.setText("拼多多");
                    orderCommodityViewHolder.mLlOrderPayTime.setVisibility(View.GONE);
                } else if (orderListBean.getOrder_source() == 3) {//淘宝
                    orderCommodityViewHolder.mImgStopPhoto.setImageDrawable(context.getDrawable(R.mipmap.icon_square_taobao));
                    orderCommodityViewHolder.tvStopName.setText("淘宝");
                    orderCommodityViewHolder.mLlOrderPayTime.setVisibility(View.GONE);
                } else if (orderListBean.getOrder_source() == 4) {//饿了么
                    orderCommodityViewHolder.mImgStopPhoto.setImageDrawable(context.getDrawable(R.mipmap.icon_square_elm));
                    orderCommodityViewHolder.tvStopName.setText("饿了么");
                    orderCommodityViewHolder.mLlOrderPayTime.setVisibility(View.GONE);
                } else if (orderListBean.getOrder_source() == 5) {//美团
                    orderCommodityViewHolder.mImgStopPhoto.setImageDrawable(context.getDrawable(R.mipmap.icon_square_meituan));
                    orderCommodityViewHolder.tvStopName.setText("美团");
                    orderCommodityViewHolder.mLlOrderPayTime.setVisibility(View.GONE);
                }

                //删除/取消订单
                orderCommodityViewHolder.mTvWhite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnClickWhiteButtonListener != null) {
                            // The receiver gets the button's current label, one of the two set
                            // above, and must tell delete from cancel by that text.
                            mOnClickWhiteButtonListener.onClick(orderCommodityViewHolder.mTvWhite.getText().toString(), orderListBean.getOrder_id());
                        }
                    }
                });
                // A new listener replaces the previous row's one on every bind, so taps report the
                // order now shown.
                orderCommodityViewHolder.mTvRed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //再次购买/待付款
                        if (mOnClickRedButtonListener != null && orderListBean.getOrder_goods() != null && orderListBean.getOrder_goods().size() > 0) {
                            // This passes the first goods entry, so an order without one is not
                            // reported.
                            mOnClickRedButtonListener.onClick(orderListBean.getOrder_type(), orderListBean.getOrder_state(), orderListBean.getOrder_id(), orderListBean.getOrder_source(), orderListBean.getOrder_goods().get(0));
                        }
                    }
                });
            }
            // break only leaves the switch; the BaseAdapter bind below still runs for this row.
            break;
        }
        // Runs for every view type after this adapter's own binding.
        super.extensionOnBindViewHolder(holder, i);
    }

    /**
     * Replaces any earlier white-button listener; each tap checks for null, so passing null turns
     * the callback off.
     */
    public void setOnClickWhiteButtonListener(onClickWhiteButtonListener onClickWhiteButtonListener) {
        this.mOnClickWhiteButtonListener = onClickWhiteButtonListener;
    }

    /**
     * Replaces any earlier red-button listener; null turns it off, since the tap handler checks
     * it.
     */
    public void setOnClickRedButtonListener(onClickRedButtonListener onClickRedButtonListener) {
        this.mOnClickRedButtonListener = onClickRedButtonListener;
    }

    /**
     * Shared scratch list for Common.formatTime; stays null until the first countdown bind.
     */
    private ArrayList<String> mTimeList;
    private onTimerFinish mOnTimerFinish;

    /**
     * Replaces any earlier finish listener; null turns the callback off, since onFinish checks it.
     */
    public void setOnTimerFinish(onTimerFinish onTimerFinish) {
        this.mOnTimerFinish = onTimerFinish;
    }

    /**
     * Called once a row's countdown ends, with that order's order_id and seckilllog_id.
     */
    public interface onTimerFinish {
        void onFinish(String orderId, String seckillId);
    }

    /**
     * Receives the white button's label at tap time and the order id, so one callback serves both
     * delete and cancel.
     */
    public interface onClickWhiteButtonListener {
        void onClick(String buttonName, String orderId);
    }

    /**
     * Receives the order's type, state, id and source with its first goods entry; it is never
     * called for an order without goods.
     */
    public interface onClickRedButtonListener {
        void onClick(int orderType, int orderState, String orderId, int orderSource, CommodityBean commodityBean);
    }

    /**
     * Holds one order row's views and the countdown that row is running.
     */
    public class OrderCommodityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_number)
        TextView mTvOrderNumber;
        @BindView(R.id.tv_copy)
        TextView mTvCopy;
        @BindView(R.id.tv_return_money)
        TextView mTvReturnMoney;
        @BindView(R.id.img_commodity)
        ImageView mImgCommodity;
        @BindView(R.id.img_stop_photo)
        ImageView mImgStopPhoto;
        @BindView(R.id.tv_stop_name)
        TextView tvStopName;
        @BindView(R.id.tv_buy_time)
        TextView mTvBuyTime;
        @BindView(R.id.tv_order_state)
        TextView mTvOrderState;
        @BindView(R.id.ll_return_control)
        LinearLayout mLlReturnControl;
        @BindView(R.id.ll_order_time)
        LinearLayout mLlOrderTime;
        @BindView(R.id.tv_finish_time)
        TextView mTvFinishTime;
        @BindView(R.id.tv_commodity_inf)
        TextView mTvCommodityInf;
        @BindView(R.id.tv_pay)
        TextView mTvPay;
        @BindView(R.id.ll_order_pay_time)
        LinearLayout mLlOrderPayTime;
        @BindView(R.id.tv_white)
        TextView mTvWhite;
        @BindView(R.id.tv_red)
        TextView mTvRed;
        @BindView(R.id.tv_minute)
        TextView mTvMinute;
        @BindView(R.id.tv_second)
        TextView mTvSecond;
        /**
         * Countdown now writing into this row; null when none runs. Bind cancels it before reuse,
         * and onFinish clears it when time runs out.
         */
        CountDownTimer mTimer;

        public OrderCommodityViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView before the holder is ever bound.
            ButterKnife.bind(this, itemView);
        }
    }
}
