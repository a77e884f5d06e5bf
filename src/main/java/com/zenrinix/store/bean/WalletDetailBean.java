/*
 * One page of wallet records, plus page_total and hasmore. Each or_list entry holds a source code,
 * money, goods info, two time strings and a validity code.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class WalletDetailBean implements Serializable{
	private static final long serialVersionUID = 3508631264132624098L;
	/**
	 * Unlike most list fields in these beans, this one has no initializer, so getOr_list returns
	 * null rather than an empty list until it is set.
	 */
	private ArrayList<WalletList> or_list;
	private int page_total;
	private boolean hasmore;

	public ArrayList<WalletList> getOr_list() {
		return or_list;
	}

	public int getPage_total() {
		return page_total;
	}

	public boolean getHasmore() {
		return hasmore;
	}

	/**
	 * Inner class, so each record references its WalletDetailBean. source and is_valid are ints
	 * that read 0 when unset. For is_valid, 0 is one of its listed codes, while the listed source
	 * codes start at 1.
	 */
	public class WalletList implements Serializable{

		private static final long serialVersionUID = -1516294965353600983L;
		/**1通过招聘获得，2通过支付实名认证的  ，3观看视频抽取获得，4通过审核店铺获得，5通过分享商品获得 ，6邀请人有效充值，7被邀请人有效充值**/
		private int source;
		private String money;
		private String goods_id;
		private String goods_image;
		private String goods_name;
		private String addtime;
		private String gettime;
		/**1已生效 0已打款**/
		private int is_valid;

		

		public String getMoney() {
			return money;
		}

		public String getGoods_id() {
			return goods_id;
		}

		public String getGoods_name() {
			return goods_name;
		}

		public String getAddtime() {
			return addtime;
		}

		public String getGettime() {
			return gettime;
		}

		
		public int getSource() {
			return source;
		}

		public String getGoods_image() {
			return goods_image;
		}

		public int getIs_valid() {
			return is_valid;
		}

	}
}
