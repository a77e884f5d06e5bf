/*
 * One voucher offered against a refill: id, value, threshold, description, validity window and
 * state, all read through getters only.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;

public class PrepaidRefillTicketBean implements Serializable{
	private static final long serialVersionUID = -5372336495789328519L;
	private String voucher_id;
	private String voucher_price;
	private String voucher_limit;//门槛
	/**
	 * The only numeric field. The others, including the price and the start and end times, are
	 * strings and need parsing before numeric or date comparison.
	 */
	private int is_current;
	private String voucher_desc;
	private String voucher_starttime;
	private String voucher_endtime;
	private String voucher_state;
	public String getVoucher_id() {
		return voucher_id;
	}
	public String getVoucher_price() {
		return voucher_price;
	}
	public String getVoucher_limit() {
		return voucher_limit;
	}
	public int getIs_current() {
		return is_current;
	}
	public String getVoucher_desc() {
		return voucher_desc;
	}
	public String getVoucher_starttime() {
		return voucher_starttime;
	}
	public String getVoucher_endtime() {
		return voucher_endtime;
	}
	public String getVoucher_state() {
		return voucher_state;
	}
}
