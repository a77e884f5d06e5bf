/*
 * A voucher template: an int id plus a title, a price and two limit values kept as strings, read
 * through getters only.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;

public class TicketBean implements Serializable{
	private static final long serialVersionUID = -6069150069866305484L;
	
	/**
	 * The id is an int and reads 0 when unset, while the string fields read null.
	 */
	private int vouchertemplate_id;
	private String vouchertemplate_title;
	private String vouchertemplate_price;
	private String vouchertemplate_limit;
	private String vouchertemplate_eachlimit;
	
	public int getVouchertemplate_id() {
		return vouchertemplate_id;
	}
	public String getVouchertemplate_title() {
		return vouchertemplate_title;
	}
	public String getVouchertemplate_price() {
		return vouchertemplate_price;
	}
	public String getVouchertemplate_limit() {
		return vouchertemplate_limit;
	}
	public String getVouchertemplate_eachlimit() {
		return vouchertemplate_eachlimit;
	}
	
	
}
