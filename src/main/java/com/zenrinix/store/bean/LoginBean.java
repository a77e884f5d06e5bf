/*
 * Login result holding a token string, the member's UserInfoBean and a message. member_info is
 * null until set from outside, so check it before reading user details.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;

public class LoginBean implements Serializable {

    private static final long serialVersionUID = -2037324652562496993L;

    private String token;
    private UserInfoBean member_info;
    private String message;

    public String getToken() {
        return token;
    }

    public String getMessage() {
        return message;
    }

    public UserInfoBean getMember_info() {
        return member_info;
    }
}
