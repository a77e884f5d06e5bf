/*
 * One public string field, read and written directly with no accessors. Its identifier uses
 * non-ASCII letters, which Java allows.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;

public class ServiceMember implements Serializable{

	private static final long serialVersionUID = -1645637475456382652L;

	/**
     * 是否是会员
     * 是/否
     */
    public String 是否会员;
}
