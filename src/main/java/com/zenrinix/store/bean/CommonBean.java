/*
 * Serializable holder that groups several optional sections: a message, share and introduce info,
 * an invitee list with inviter text, home config, group-buy data, a gold index and gold list, and
 * game info.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CommonBean implements Serializable {

    private static final long serialVersionUID = 3200470707524192216L;

    private String message;
    private ShareBean share_info;
    private IntroduceInfoBean introduce_info;
    /**
     * List fields start empty, so their getters return an empty list rather than null unless the
     * field is replaced; single-object fields stay null until set.
     */
    private ArrayList<IntroduceInfoBean> invitee_list = new ArrayList<>();
    private String inviter_desc;
    private HomeConfigBean index_config;
    /**
     * groupbuy_list and groupbuy share the HomeSeckillBean type, just as invitee_list and
     * introduce_info share IntroduceInfoBean.
     */
    private ArrayList<HomeSeckillBean> groupbuy_list = new ArrayList<>();
    private HomeSeckillBean groupbuy;
    private TaskWallBean gold_index;
    private ArrayList<TaskBean> gold_list = new ArrayList<>();
    private GameBean game_info;

    public String getMessage() {
        return message;
    }

    public ShareBean getShare_info() {
        return share_info;
    }

    public IntroduceInfoBean getIntroduce_info() {
        return introduce_info;
    }

    public ArrayList<IntroduceInfoBean> getInvitee_list() {
        return invitee_list;
    }

    public String getInviter_desc() {
        return inviter_desc;
    }

    public HomeConfigBean getIndex_config() {
        return index_config;
    }

    public ArrayList<HomeSeckillBean> getGroupbuy_list() {
        return groupbuy_list;
    }

    public HomeSeckillBean getGroupbuy() {
        return groupbuy;
    }

    public TaskWallBean getGold_index() {
        return gold_index;
    }

    public ArrayList<TaskBean> getGold_list() {
        return gold_list;
    }

    public GameBean getGame_info() {
        return game_info;
    }
}
