/*
 * Wraps a payment result delivered as a string map. The constructor copies the resultStatus,
 * result and memo entries into fields, which callers read through getters or print with toString.
 * Other keys are dropped, and a null map leaves all three fields null. A nested bean exposes an
 * out_trade_no value.
 */
package com.zenrinix.store.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Map;

public class PayResult implements Serializable {
	/**
	 * Fixed stream id for Java serialization: changing it makes previously serialized PayResult
	 * data fail to read, with InvalidClassException.
	 */
	private static final long serialVersionUID = 1793494771950557704L;
	private String resultStatus;
    private String result;
    private String memo;
    
    private PaySucceedOrderBean alipay_trade_app_pay_response;
    public class PaySucceedOrderBean{
		private String out_trade_no;
		
		public String getOut_trade_no() {
			return out_trade_no;
		}
	}
    
    /**
     * Keys are matched by content with TextUtils.equals. For example, {resultStatus=A, extra=B}
     * sets resultStatus to A, leaves result and memo null, and ignores extra.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }

        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    /**
     * Null fields print as the text null, so the example above gives
     * resultStatus={A};memo={null};result={null}.
     */
    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo
                + "};result={" + result + "}";
    }

    /**
     * @return the resultStatus
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * @return the memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * @return the result
     */
    public String getResult() {
        return result;
    }

	public PaySucceedOrderBean getAlipay_trade_app_pay_response() {
		return alipay_trade_app_pay_response;
	}
}
