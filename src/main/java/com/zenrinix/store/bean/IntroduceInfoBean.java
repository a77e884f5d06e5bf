/*
 * Text and images for an invitation entry, plus an invitee mobile number and an int minviter_state
 * that defaults to 0. This class is the element type of InviteConfigBean's inviter_list.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;

public class IntroduceInfoBean implements Serializable {

    private static final long serialVersionUID = 2478432825154213171L;

    private String title;
    private String content;
    private String image;
    private String invitee_mobile;
    private int minviter_state;
    private String image_tc;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getInvitee_mobile() {
        return invitee_mobile;
    }

    public int getMinviter_state() {
        return minviter_state;
    }

    public String getImage_tc() {
        return image_tc;
    }
}
