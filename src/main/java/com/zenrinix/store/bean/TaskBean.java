/*
 * One task entry: type codes, text, image and link, count and time limits, reward amounts, and
 * video and completion state. Every field is read-only except sub_type.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;

public class TaskBean implements Serializable{
	private static final long serialVersionUID = 7041341680580403287L;
	private int id;
	/**1随机 2必做 3每日 4悬浮玉球 5观看视频 7签到**/
	private int type;
	/**
	 * Every numeric field here is an int that defaults to 0, so an absent value cannot be told
	 * from a real 0. For finish_state this means an unset task reads the same as state 0 in the
	 * list below.
	 */
	private int sub_type;
	private String image;
	private String title;
	private String sub_title;
	private String url;
	private int limit_num;
	private int time_interval;
	private int time;
	private int amount;
	private int had_amount;
	private int video;
	private int addtime;
	private int finish_num;
	/**任务状态：0待用户前往完成任务，3已完成待用户领取，7任务达到限制次数**/
	private int finish_state;
	private int today;
	private int video_state;
	private int source;
	
	public int getId() {
		return id;
	}

	public int getType() {
		return type;
	}

	public int getSub_type() {
		return sub_type;
	}

	/**
	 * The only setter, so sub_type is the one field a caller can change after the object is built.
	 */
	public void setSub_type(int sub_type) {
		this.sub_type = sub_type;
	}

	public String getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}

	public String getSub_title() {
		return sub_title;
	}

	public String getUrl() {
		return url;
	}

	public int getLimit_num() {
		return limit_num;
	}

	public int getTime_interval() {
		return time_interval;
	}

	public int getTime() {
		return time;
	}

	public int getAmount() {
		return amount;
	}

	public int getHad_amount() {
		return had_amount;
	}

	public int getVideo() {
		return video;
	}

	public int getAddtime() {
		return addtime;
	}

	public int getFinish_state() {
		return finish_state;
	}

	public int getFinish_num() {
		return finish_num;
	}

	public int getToday() {
		return today;
	}

	public int getVideo_state() {
		return video_state;
	}

	public int getSource() {
		return source;
	}
}
