/*
 * Groups the data behind a prepaid refill screen: recharge options, voucher templates, vouchers
 * and past orders, plus an activity type, a provider name, paging state and a message. Each list
 * field starts as an empty ArrayList, and its getter returns that list directly, so callers change
 * the bean's own lists. Each recharge option carries its own voucher list and two values that the
 * caller can change.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PrepaidRefillBean implements Serializable{
	private static final long serialVersionUID = 6055711892346706391L;
	private ArrayList<RechargeBean> recharge_list=new ArrayList<PrepaidRefillBean.RechargeBean>();
	private int activity_type;
	private String mobile_provider;
	private ArrayList<TicketBean> vouchertemplate_list=new ArrayList<TicketBean>();
	private ArrayList<PrepaidRefillTicketBean> voucher_list=new ArrayList<PrepaidRefillTicketBean>();
	/**
	 * hasmore and page_total together describe paging. They read false and 0 until set.
	 */
	private boolean hasmore;
	private int page_total;
	private ArrayList<PrepaidRefillOrderBean> order_list=new ArrayList<PrepaidRefillOrderBean>();
	
	private String message;
	

	
	public String getMobile_provider() {
		return mobile_provider;
	}

	public ArrayList<TicketBean> getVouchertemplate_list() {
		return vouchertemplate_list;
	}

	public int getActivity_type() {
		return activity_type;
	}

	public ArrayList<RechargeBean> getRecharge_list() {
		return recharge_list;
	}

	public ArrayList<PrepaidRefillTicketBean> getVoucher_list() {
		return voucher_list;
	}

	public boolean isHasmore() {
		return hasmore;
	}


	public int getPage_total() {
		return page_total;
	}


	public String getMessage() {
		return message;
	}


	public ArrayList<PrepaidRefillOrderBean> getOrder_list() {
		return order_list;
	}


	/**
	 * Non-static inner class, so each option references its PrepaidRefillBean, and serializing an
	 * option writes that outer object too.
	 */
	public class RechargeBean implements Serializable{
		private static final long serialVersionUID = -2823960326075485859L;
		private String recharge_id;
		/**
		 * An int with its own setter, kept apart from the boolean isVislble. Both start at their
		 * defaults, 0 and false.
		 */
		private int is_current;
		private String message;
		private String recharge_name;
		private String price;
		/**
		 * Each option's own dikou list. It is independent of the outer voucher_list, although both
		 * hold PrepaidRefillTicketBean.
		 */
		private ArrayList<PrepaidRefillTicketBean> dikou=new ArrayList<PrepaidRefillTicketBean>();
		private String promotion_price;
		private String lijian;
		private String recharge_price;
		private boolean isVislble;
		
		public String getRecharge_id() {
			return recharge_id;
		}

		public int getIs_current() {
			return is_current;
		}
		public void setIs_current(int is_current) {
			this.is_current = is_current;
		}

		public boolean isVislble() {
			return isVislble;
		}

		public void setVislble(boolean isVislble) {
			this.isVislble = isVislble;
		}

		public String getLijian() {
			return lijian;
		}

		public String getRecharge_price() {
			return recharge_price;
		}

		public String getPrice() {
			return price;
		}

		public String getPromotion_price() {
			return promotion_price;
		}

		public String getRecharge_name() {
			return recharge_name;
		}

		public ArrayList<PrepaidRefillTicketBean> getDikou() {
			return dikou;
		}

		public String getMessage() {
			return message;
		}

	}

}
