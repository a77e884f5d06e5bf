/*
 * One refill order as shown in an order list: identifiers, buyer phone, time, amounts, state and
 * recharge item, exposed only through getters.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;

public class PrepaidRefillOrderBean implements Serializable{
	private static final long serialVersionUID = 4413863216206805231L;
	/**
	 * order_id is an int, while order_sn and every money value are strings. Amounts therefore keep
	 * the text form they were given and need parsing before any sum.
	 */
	private int order_id;
	private String order_sn;
	private String buyer_phone;
	private String add_time;
	private String order_amount;
	private String order_state;
	private String recharge_name;
	private String recharge_price;
	private String promotion_amount;
	
	public int getOrder_id() {
		return order_id;
	}
	public String getOrder_sn() {
		return order_sn;
	}
	public String getBuyer_phone() {
		return buyer_phone;
	}
	public String getAdd_time() {
		return add_time;
	}
	public String getOrder_amount() {
		return order_amount;
	}
	public String getOrder_state() {
		return order_state;
	}
	public String getRecharge_name() {
		return recharge_name;
	}
	public String getRecharge_price() {
		return recharge_price;
	}
	public String getPromotion_amount() {
		return promotion_amount;
	}
}
