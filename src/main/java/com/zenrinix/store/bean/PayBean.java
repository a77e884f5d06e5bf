/*
 * Payment response with a content string and a message, both read-only. content is returned
 * exactly as loaded.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;

public class PayBean implements Serializable {
    private static final long serialVersionUID = 4233192267475177667L;

    private String content;
    private String message;

    public String getContent() {
        return content;
    }

    public String getMessage() {
        return message;
    }
}
