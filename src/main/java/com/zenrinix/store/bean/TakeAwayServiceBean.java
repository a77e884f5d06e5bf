/*
 * Holds a takeaway service page: a message, a short URL, and a list object with one banner
 * activity and a list of activities. Each activity has an id, name, image, url and column number.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TakeAwayServiceBean implements Serializable{
	private static final long serialVersionUID = -7806267749436950950L;
	private String message;
	private String short_url;
	private WmListBean wm_list;

	public WmListBean getWm_list() {
		return wm_list;
	}

	public String getMessage() {
		return message;
	}

	public String getShort_url() {
		return short_url;
	}

	public class WmListBean implements Serializable{

		private static final long serialVersionUID = -2273453850391033170L;
		/**
		 * The banner reads null until set. The activity list starts empty and is returned
		 * directly. Both nested classes are inner classes, so their instances reference the
		 * enclosing TakeAwayServiceBean.
		 */
		private ActivityBean bannner;
		private ArrayList<ActivityBean> activity=new ArrayList<ActivityBean>();
		
		public ActivityBean getBannner() {
			return bannner;
		}
		public ArrayList<ActivityBean> getActivity() {
			return activity;
		}
		
	}
	
	public class ActivityBean implements Serializable{

		private static final long serialVersionUID = 4809671091730520329L;
		private String id;
		private String name;
		private String image;
		private String url;
		private int column;
		public String getId() {
			return id;
		}
		public String getName() {
			return name;
		}
		public String getImage() {
			return image;
		}
		public String getUrl() {
			return url;
		}
		public int getColumn() {
			return column;
		}
		
		
	}
}
