/*
 * Serializable category entry with id, name, tag, ad text, and position and mall ids.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;

public class CategoryBean implements Serializable {

    private static final long serialVersionUID = -4726673998152445116L;

    private int id;
    private String name;
    private String tag;
    private String ad;
    private String position_id;
    private String mall_id;
    /**
     * is_current (an int) and isSelect (a boolean) are the only fields with setters, so they are
     * the state callers change on an existing entry.
     */
    private int is_current;
    private boolean isSelect;

    public int getId() {
        return id;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public String getAd() {
        return ad;
    }

    public String getPosition_id() {
        return position_id;
    }

    public String getMall_id() {
        return mall_id;
    }

    public int getIs_current() {
        return is_current;
    }

    public void setIs_current(int is_current) {
        this.is_current = is_current;
    }
}
