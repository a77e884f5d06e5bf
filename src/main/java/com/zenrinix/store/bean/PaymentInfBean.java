/*
 * Holds the payment choices and pending-payment details for one checkout: a message passed to the
 * constructor, a list of payment methods and one pay-info object. Only the message is set here.
 * The list starts empty, pay_info starts null, and neither has a setter. Each list entry carries a
 * selection flag, which is the one mutable state in this file and changes only through setSelect.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PaymentInfBean implements Serializable {
	private static final long serialVersionUID = -4171247370862316904L;

	private String message;
	
	/**
	 * getPayment_list hands out this same list object, not a copy, so a caller's add or remove
	 * changes the bean itself.
	 */
	private ArrayList<paymentListBean> payment_list=new ArrayList<PaymentInfBean.paymentListBean>();
	
	private PayInfBean pay_info;
	
	
	public PaymentInfBean(String message){
		this.message=message;
	}
	
	

	public String getMessage() {
		return message;
	}


	public PayInfBean getPay_info() {
		return pay_info;
	}



	public ArrayList<paymentListBean> getPayment_list() {
		return payment_list;
	}



	/**
	 * Inner (non-static) class, so each instance keeps a reference to its enclosing
	 * PaymentInfBean, and Java serialization of one also writes the outer bean. Amounts and prices
	 * are strings, so any arithmetic on them needs parsing first.
	 */
	public class PayInfBean implements Serializable{

		private static final long serialVersionUID = -4679068978199464470L;
		private String pay_sn;
		private String pay_amount;
		private String payment_code;
		
		private String market_price;
		private String provider_image;
		private String recharge_name;
		private String buyer_phone;
		private String recharge_price;
		private String recharge_num;

		private int promotion_type;
		private String promotion_amount;
		private String add_time;
		/**
		 * A long, unlike the string add_time beside it; nothing in this class relates the two.
		 */
		private long time;
		private String seckilllog_id;
		private String order_id;
		
		public String getPay_sn() {
			return pay_sn;
		}
		public String getPay_amount() {
			return pay_amount;
		}
		public String getPayment_code() {
			return payment_code;
		}
		public String getMarket_price() {
			return market_price;
		}
		
		public String getProvider_image() {
			return provider_image;
		}

		public String getRecharge_name() {
			return recharge_name;
		}

		public String getBuyer_phone() {
			return buyer_phone;
		}

		public String getRecharge_price() {
			return recharge_price;
		}

		public String getRecharge_num() {
			return recharge_num;
		}

		public int getPromotion_type() {
			return promotion_type;
		}

		public String getPromotion_amount() {
			return promotion_amount;
		}

		public String getAdd_time() {
			return add_time;
		}

		public long getTime() {
			return time;
		}
		public String getSeckilllog_id() {
			return seckilllog_id;
		}
		public String getOrder_id() {
			return order_id;
		}
	}
	
	public class paymentListBean implements Serializable{
		private static final long serialVersionUID = -6090840178415346361L;
		private String payment_code;
		private String payment_name;
		private String payment_pic;
		/**
		 * Starts false for every entry, and setSelect is its only writer. The bean does not
		 * enforce a single selection, so clearing the old choice when another is picked is left to
		 * the caller.
		 */
		private boolean isSelect;
		public String getPayment_code() {
			return payment_code;
		}
		public String getPayment_name() {
			return payment_name;
		}
		public String getPayment_pic() {
			return payment_pic;
		}
		public boolean isSelect() {
			return isSelect;
		}
		public void setSelect(boolean isSelect) {
			this.isSelect = isSelect;
		}
		
	}
}
