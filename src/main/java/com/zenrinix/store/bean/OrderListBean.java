/*
 * One order record: ids, state, amount, times, source, cashback, type, explanation, a seckill log
 * id and a list of CommodityBean goods. Amounts and most times are Strings, while time alone is a
 * long. order_state is the only field with a setter.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderListBean implements Serializable {

    private static final long serialVersionUID = -1178216421269427989L;

    /**
     * Starts empty. The getter returns the live list, so changes made by callers affect this
     * order.
     */
    private ArrayList<CommodityBean> order_goods = new ArrayList<>();

    private String order_id;
    private String order_sn;
    /**
     * An int that reads 0 when absent. setOrder_state changes this value on the shared object, so
     * every holder of this OrderListBean sees the new state.
     */
    private int order_state;
    private String order_amount;
    private String add_time;
    private String finnshed_time;
    private int order_source;
    private String cashback;
    private String gettime;
    /**
     * 订单类型
     */
    private int order_type;
    /**
     * 订单说明
     */
    private String order_explain;
    private long time;
    /**
     * 秒杀记录ID
     */
    private String seckilllog_id;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public int getOrder_state() {
        return order_state;
    }

    public void setOrder_state(int order_state) {
        this.order_state = order_state;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getFinnshed_time() {
        return finnshed_time;
    }

    public ArrayList<CommodityBean> getOrder_goods() {
        return order_goods;
    }

    public int getOrder_source() {
        return order_source;
    }

    public String getCashback() {
        return cashback;
    }

    public String getGettime() {
        return gettime;
    }

    public int getOrder_type() {
        return order_type;
    }

    public String getOrder_explain() {
        return order_explain;
    }

    public long getTime() {
        return time;
    }

    public String getSeckilllog_id() {
        return seckilllog_id;
    }
}
