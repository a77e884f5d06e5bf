/*
 * Holds nine string values that Gson fills from JSON by field name. There are no setters, so
 * callers can only read them, and several getters expose a field under a different name than the
 * field itself.
 */
package com.zenrinix.store.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeChatPaySignBean implements Serializable {

    /**
     * A fixed id keeps Java serialization of this class compatible across rebuilds as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = -4584786105210235911L;
    private String appid;
    private String partnerid;

    /**
     * "package" is a Java keyword, so the field is named packageName and this annotation maps the
     * JSON key "package" onto it.
     */
    @SerializedName("package")
    private String packageName;
    private String noncestr;




    private String timestamp;
    private String prepayid;
    private String sign;


    private String wxpackage;

    private String sid;


    public String getSign() {
        return sign;
    }

    /**
     * Gson binds by field name, so the JSON key here is prepayid; the underscore form exists only
     * in this getter's name.
     */
    public String getPrepay_id() {
        return prepayid;
    }

    public String getNonce_str() {
        return noncestr;
    }

    public String getWxpackage() {
        return wxpackage;
    }

    /**
     * Returns partnerid. Neither the field nor its JSON key matches this getter's name.
     */
    public String getMch_id() {
        return partnerid;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getAppid() {
        return appid;
    }
    public String getSid() {
        return sid;
    }

    public String getPackageName() {
        return packageName;
    }
}
