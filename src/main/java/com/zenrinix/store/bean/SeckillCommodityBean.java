/*
 * Describes one product in a timed sale: identity and names, regular and sale prices with display
 * text, stock, purchase-limit and subscription counts, schedule strings, images, a state code, an
 * info object for a placed entry, and attached ads. seckill_state is the only field with a setter,
 * so a screen can change a product's state in place. Two inner classes hold per-entry info and a
 * period with its own state.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SeckillCommodityBean implements Serializable{
	private static final long serialVersionUID = -526551607927980334L;
	private int id;
	private String message;
	private String material_name;
	private int goods_id;
	private String goods_name;
	/**
	 * Each price is a string with a separate _desc text beside it, which keeps display wording
	 * apart from the value. Arithmetic needs the plain price fields parsed.
	 */
	private String goods_price;
	private String seckill_price;
	private String goods_price_desc;
	private String seckill_price_desc;
	
	/**
	 * These counts are plain ints, so a missing value reads 0 and cannot be told apart from a real
	 * zero.
	 */
	private int seckill_num;
	private int number_limit;
	private int subscribe_num;
	private String seckill_date;
	private String start_time;
	private String seckill_week;
	private String seckill_period;
	/**
	 * goods_image and seckill_ads start as empty lists. seckill_info has no initializer and reads
	 * null until set.
	 */
	private ArrayList<String> goods_image=new ArrayList<String>();
	private int seckill_state;//已预约1未预约2已开抢3已售罄
	private SeckillInfoBean seckill_info;
	
	private ArrayList<NativeAdBean> seckill_ads=new ArrayList<NativeAdBean>();

	private int is_recommend;
	public int getId() {
		return id;
	}

	public String getMessage() {
		return message;
	}

	public String getMaterial_name() {
		return material_name;
	}

	public int getGoods_id() {
		return goods_id;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public String getGoods_price() {
		return goods_price;
	}

	public String getSeckill_price() {
		return seckill_price;
	}

	public String getGoods_price_desc() {
		return goods_price_desc;
	}

	public String getSeckill_price_desc() {
		return seckill_price_desc;
	}

	public int getSeckill_num() {
		return seckill_num;
	}

	public int getNumber_limit() {
		return number_limit;
	}

	public int getSubscribe_num() {
		return subscribe_num;
	}

	public String getSeckill_date() {
		return seckill_date;
	}

	public String getStart_time() {
		return start_time;
	}

	public String getSeckill_week() {
		return seckill_week;
	}

	public ArrayList<String> getGoods_image() {
		return goods_image;
	}

	public String getSeckill_period() {
		return seckill_period;
	}

	public int getSeckill_state() {
		return seckill_state;
	}

	/**
	 * Writes the code into this object, so every holder of the same instance sees the new state.
	 */
	public void setSeckill_state(int seckill_state) {
		this.seckill_state = seckill_state;
	}

	public ArrayList<NativeAdBean> getSeckill_ads() {
		return seckill_ads;
	}

	public SeckillInfoBean getSeckill_info() {
		return seckill_info;
	}

	public int getIs_recommend() {
		return is_recommend;
	}

	public class SeckillInfoBean implements Serializable{
		private static final long serialVersionUID = -7264274993276375740L;
		private String id;
		private String type;
		private String seckilllog_id;
		private String address_id;
		private String period;
		/**
		 * time is a long, while every other field here, the ids included, is a string.
		 */
		private long time;
		private String order_id;
		
		public String getId() {
			return id;
		}
		public String getSeckilllog_id() {
			return seckilllog_id;
		}
		public String getType() {
			return type;
		}
		public String getAddress_id() {
			return address_id;
		}
		public String getPeriod() {
			return period;
		}
		public long getTime() {
			return time;
		}
		public String getOrder_id() {
			return order_id;
		}
		
	}
	
	/**
	 * Pairs a period string with its own seckill_state, separate from the product-wide state
	 * above.
	 */
	public class SeckillPeriods  implements Serializable{
		private static final long serialVersionUID = -5595826135513153548L;
		private String period;
		private int seckill_state;
		public String getPeriod() {
			return period;
		}
		public int getSeckill_state() {
			return seckill_state;
		}
	}
}
