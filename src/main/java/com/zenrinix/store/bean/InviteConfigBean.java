/*
 * Wraps a title, content, a can_invite int flag and a list of IntroduceInfoBean entries. The list
 * starts empty, and its getter returns that same live list rather than a copy.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class InviteConfigBean implements Serializable {

    private static final long serialVersionUID = -1447997249465046748L;
    private String title;
    private String content;
    private int can_invite;
    private ArrayList<IntroduceInfoBean> inviter_list = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getCan_invite() {
        return can_invite;
    }

    public ArrayList<IntroduceInfoBean> getInviter_list() {
        return inviter_list;
    }
}
