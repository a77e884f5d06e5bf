/*
 * Holds one member's profile, balances and invite settings as read-only fields, nested with an
 * InviteConfigBean; member_rank is an int, and every other scalar, money included, is kept as
 * text.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

    /**
     * A fixed id keeps serialized copies readable after fields are added or removed, as long as
     * the changes stay compatible.
     */
    private static final long serialVersionUID = 6830207405532128761L;

    /**
     * The ids, state and tb id are kept as text; callers only store them with + "".
     */
    private String member_id;
    private String member_name;
    private String member_mobile;
    private String member_avatar;
    private String member_state;
    /**
     * 0 普通用户, 1 VIP会员, 2 VIP附属会员
     */
    private int member_rank;
    /**
     * Amounts are strings, so any arithmetic must parse them first; a missing value stays null,
     * not zero.
     */
    private String save_money;
    private String member_tb_id;
    private String text_ads;
    private String cumulative_money;
    private String freeze_money;
    private String available_money;
    /**
     * A nested object; it is null when the answer carries no invite_config.
     */
    private InviteConfigBean invite_config;

    public String getMember_id() {
        return member_id;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getMember_mobile() {
        return member_mobile;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public String getMember_state() {
        return member_state;
    }

    public int getMember_rank() {
        return member_rank;
    }

    public String getSave_money() {
        return save_money;
    }

    public String getMember_tb_id() {
        return member_tb_id;
    }

    public String getText_ads() {
        return text_ads;
    }

    public String getCumulative_money() {
        return cumulative_money;
    }

    public String getFreeze_money() {
        return freeze_money;
    }

    public String getAvailable_money() {
        return available_money;
    }

    public InviteConfigBean getInvite_config() {
        return invite_config;
    }
}
