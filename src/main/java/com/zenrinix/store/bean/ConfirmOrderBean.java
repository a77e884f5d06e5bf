/*
 * Groups what an order confirmation returns: an address, the purchase and seckillgoods item
 * details, the total and a message, all read-only once loaded. order_amount is a String, so any
 * arithmetic on it needs parsing first.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;

public class ConfirmOrderBean implements Serializable {
    private static final long serialVersionUID = -9122928784825298616L;

    private AddressBean address_info;
    private BuyCommodityBean goodsbuy_info;
    private String order_amount;
    private SeckillCommodityBean seckillgoods_info;
    private String message;

    public AddressBean getAddress_info() {
        return address_info;
    }

    public BuyCommodityBean getGoodsbuy_info() {
        return goodsbuy_info;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public SeckillCommodityBean getSeckillgoods_info() {
        return seckillgoods_info;
    }

    public String getMessage() {
        return message;
    }
}
