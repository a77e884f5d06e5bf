package com.zenrinix.store.bean;

import java.io.Serializable;

/**
 * Wrapper of every BaseUrl response: {"status": "...", "data": {...}}. status is text ("1" ok,
 * "-1" failed, other codes per request); the message of a failure is inside data.
 */
public class RootBean<T> implements Serializable {

    private static final long serialVersionUID = 3425318714583519471L;

    private String status;
    private T data;

    public String getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
