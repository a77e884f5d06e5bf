/*
 * Holds a list of sale dates, each a date string paired with a selection flag. The list starts
 * empty.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ProgramBasedBean implements Serializable{
	private static final long serialVersionUID = 6621692761926064111L;
	private ArrayList<SeckillDateBean> mList=new ArrayList<ProgramBasedBean.SeckillDateBean>();
	
	

	public class SeckillDateBean implements Serializable{
		private static final long serialVersionUID = -8280373085977712792L;
		private String seckill_date;
		/**
		 * Has a getter but no setter, so no method in this file changes it from false.
		 */
		private boolean isSelect;
		public String getSeckill_date() {
			return seckill_date;
		}
		public boolean isSelect() {
			return isSelect;
		}
	}
}
