package com.zenrinix.store.bean;

import java.io.Serializable;

/**
 * Used twice: the raw WeChat access_token answer (openid) and the data of api/bindWeixin
 * (message).
 */
public class WeChatInfoBean implements Serializable {

    private static final long serialVersionUID = -2795081413365082713L;

    private String openid;
    private String message;

    public String getOpenid() {
        return openid;
    }

    public String getMessage() {
        return message;
    }
}
