/*
 * Serializable address record with ids, the recipient name, area and detail text, a phone string,
 * and default and show fields.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {

    private static final long serialVersionUID = -1592744337404521827L;

    private int address_id;
    private int member_id;
    private String address_realname;
    private String area_info;
    private String address_detail;
    private String address_phone;
    /**
     * The default marker is a String, not a boolean, and it is the only field with a setter, so it
     * is the one value callers can change in place.
     */
    private String address_is_default;
    private int address_show;

    public int getAddress_id() {
        return address_id;
    }

    public int getMember_id() {
        return member_id;
    }

    public String getAddress_realname() {
        return address_realname;
    }

    public String getArea_info() {
        return area_info;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public String getAddress_phone() {
        return address_phone;
    }

    public String getAddress_is_default() {
        return address_is_default;
    }

    public int getAddress_show() {
        return address_show;
    }

    public void setAddress_is_default(String address_is_default) {
        this.address_is_default = address_is_default;
    }
}
