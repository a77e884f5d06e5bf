/*
 * One public nickname string, accessed directly without getters.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;

public class ServiceNick implements Serializable {

	private static final long serialVersionUID = -2216220742764307712L;
	/**
     * 用户昵称
     */
	public String nickName;
}
