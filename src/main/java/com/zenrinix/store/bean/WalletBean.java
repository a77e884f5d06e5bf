/*
 * Wallet summary: four money amounts kept as strings, plus a detail object with the paged record
 * history.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;

public class WalletBean implements Serializable{
	private static final long serialVersionUID = -3786756680618624906L;
	private String received;
	private String receiving;
	private String extracted;//可提现
	private String extracting;
	
	/**
	 * Has no initializer, so getDetail returns null until the field is set.
	 */
	private WalletDetailBean detail;

	public String getReceived() {
		return received;
	}

	public String getReceiving() {
		return receiving;
	}

	public String getExtracted() {
		return extracted;
	}

	public String getExtracting() {
		return extracting;
	}

	public WalletDetailBean getDetail() {
		return detail;
	}

	
}
