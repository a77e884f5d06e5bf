/*
 * App update info: version code, title, content, url, message and an isforce int, all read through
 * getters only.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;

public class VersionInfoBean implements Serializable {
	private static final long serialVersionUID = -7182450278107688372L;
	
	private String version_code;
	private String title;
	private String content;
	private String url;
	private String message;
	/**
	 * An int, so an unset value reads 0 rather than null.
	 */
	private int isforce;

	public String getMessage() {
		return message;
	}
	public String getVersion_code() {
		return version_code;
	}
	public String getTitle() {
		return title;
	}
	public String getContent() {
		return content;
	}
	public String getUrl() {
		return url;
	}

	public int getIsforce() {
		return isforce;
	}
	
	

}
