/*
 * Carries a timed-sale listing: the sale products, an overall sale state, and a list of sale
 * records that each pair a goods image with a line of text.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SeckillBean  implements Serializable{
	private static final long serialVersionUID = -4918724952729857145L;
	private ArrayList<SeckillCommodityBean> seckillgoods_list=new ArrayList<SeckillCommodityBean>();
	private int seckill_state;
	/**
	 * Both lists start empty, and their getters return them directly. SeckillRecordBean is an
	 * inner class, so each record references its SeckillBean.
	 */
	private ArrayList<SeckillRecordBean> seckill_record=new ArrayList<SeckillBean.SeckillRecordBean>();
	
	
	
	public int getSeckill_state() {
		return seckill_state;
	}

	public ArrayList<SeckillCommodityBean> getSeckillgoods_list() {
		return seckillgoods_list;
	}

	public ArrayList<SeckillRecordBean> getSeckill_record() {
		return seckill_record;
	}

	public class SeckillRecordBean   implements Serializable{
		private static final long serialVersionUID = -4376282883159813768L;
		private String goods_image;
		private String content;
		
		public String getGoods_image() {
			return goods_image;
		}
		public String getContent() {
			return content;
		}
		
	}
}
