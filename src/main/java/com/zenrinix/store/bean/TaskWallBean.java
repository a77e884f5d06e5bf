/*
 * Aggregates a task screen. It holds current, total and remaining amounts, today's amount, and a
 * sign-in notification value. It also holds bubble, sign-in and gold task lists, and grouped task
 * sections, each section split into open and finished TaskBean lists. Every list field starts
 * empty, and its getter returns the live list. signIn_notification is the only top-level field
 * with a setter.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TaskWallBean implements Serializable{
	private static final long serialVersionUID = 7055112649555132452L;
	private int now_amount;
	/**
	 * Boxed Double, so unlike the int now_amount these read null when unset, and unboxing a null
	 * to double throws NullPointerException.
	 */
	private Double amount;
	private Double surplus_amount;
	private String today_amount;
	private int signIn_notification;
	private ArrayList<ExchangeListBean> exchange_list=new ArrayList<TaskWallBean.ExchangeListBean>();
	private ArrayList<TaskBean> bubble_list=new ArrayList<TaskBean>();
	private ArrayList<TaskBean> signIn_list=new ArrayList<TaskBean>();
	private ArrayList<TaskList> task_list=new ArrayList<TaskWallBean.TaskList>();
	private ArrayList<TaskBean> gold_list=new ArrayList<TaskBean>();
	


	public int getNow_amount() {
		return now_amount;
	}

	public Double getAmount() {
		return amount;
	}

	public Double getSurplus_amount() {
		return surplus_amount;
	}

	public String getToday_amount() {
		return today_amount;
	}

	public int getSignIn_notification() {
		return signIn_notification;
	}

	public void setSignIn_notification(int signIn_notification) {
		this.signIn_notification = signIn_notification;
	}

	public ArrayList<ExchangeListBean> getExchange_list() {
		return exchange_list;
	}

	public ArrayList<TaskBean> getBubble_list() {
		return bubble_list;
	}

	public ArrayList<TaskBean> getSignIn_list() {
		return signIn_list;
	}

	public ArrayList<TaskList> getTask_list() {
		return task_list;
	}

	public ArrayList<TaskBean> getGold_list() {
		return gold_list;
	}

	public class ExchangeListBean implements Serializable{

		private static final long serialVersionUID = -2133805424996005791L;
		
	}
	/**
	 * Inner class, so each section references its TaskWallBean. list and finish_list start empty
	 * and are separate objects.
	 */
	public class TaskList implements Serializable{
		private static final long serialVersionUID = 4989963274123300730L;
		private int type;
		private String title;
		private String sub_title;
		private ArrayList<TaskBean> list=new ArrayList<TaskBean>();
		private ArrayList<TaskBean> finish_list=new ArrayList<TaskBean>();
		public int getType() {
			return type;
		}
		public String getTitle() {
			return title;
		}
		public String getSub_title() {
			return sub_title;
		}
		public ArrayList<TaskBean> getList() {
			return list;
		}
		public ArrayList<TaskBean> getFinish_list() {
			return finish_list;
		}
	}
}
