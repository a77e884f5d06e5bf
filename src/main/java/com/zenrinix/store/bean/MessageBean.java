/*
 * Element type of HomeBean's log_list. Each entry has an int id, a remark and an addtime kept as
 * an unparsed String.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;

public class MessageBean implements Serializable {

    private static final long serialVersionUID = -7377910319843648411L;

    private int id;
    private String remark;
    private String addtime;

    public int getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public String getAddtime() {
        return addtime;
    }
}
