package com.zenrinix.store.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a timed-sale product list: the CommodityBean entries, plus a message, page_total and
 * hasmore for paging.
 */
public class PunctualitySeckillBean implements Serializable{
	private static final long serialVersionUID = -2591948987711656042L;
	/**
	 * Starts empty, and the getter returns this list itself, not a copy.
	 */
	private ArrayList<CommodityBean> groupbuy_list=new ArrayList<CommodityBean>();
	private String message;
	private int page_total;
	private boolean hasmore;
	
	public ArrayList<CommodityBean> getGroupbuy_list() {
		return groupbuy_list;
	}

	public String getMessage() {
		return message;
	}

	public int getPage_total() {
		return page_total;
	}

	public boolean isHasmore() {
		return hasmore;
	}
}
