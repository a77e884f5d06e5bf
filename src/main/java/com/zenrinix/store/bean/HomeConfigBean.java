/*
 * Describes home-screen settings: a background value, a mascot with timed words, a two-part
 * slogan, an ads object, group-buy notes, a list of group-buy types and four ad slot settings. The
 * nested classes are non-static inner classes, so each nested instance holds a reference to its
 * HomeConfigBean. Java serialization of a nested object therefore writes the outer one too. Only
 * GroupbuyProd has a setter; everything else is read-only once loaded.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeConfigBean implements Serializable {

    private static final long serialVersionUID = 915472340412404672L;

    private String app_background;

    private AppMascotBean app_mascot;

    private AppSlogan app_slogan;

    /**
     * Starts empty, like groupbuy_list, so these two getters return an empty list rather than null
     * on a fresh bean. Both return the live list, not a copy.
     */
    private ArrayList<AppMascotwordBean> app_mascotword = new ArrayList<>();

    private AdsBean ads;
    private GroupbuyNotesBean groupbuy_notes;

    private ArrayList<GroupbuyListBean> groupbuy_list = new ArrayList<>();

    /**
     * The four AdBean slots have no initializer and stay null until supplied.
     */
    private AdBean ads_serial_gold_video;
    private AdBean ads_serial_gold_feed;
    private AdBean ads_serial_redPackets_video;
    private AdBean ads_serial_redPackets_feed;

    public String getApp_background() {
        return app_background;
    }

    public AppSlogan getApp_slogan() {
        return app_slogan;
    }

    public AppMascotBean getApp_mascot() {
        return app_mascot;
    }

    public ArrayList<AppMascotwordBean> getApp_mascotword() {
        return app_mascotword;
    }

    public AdsBean getAds() {
        return ads;
    }

    public GroupbuyNotesBean getGroupbuy_notes() {
        return groupbuy_notes;
    }

    public ArrayList<GroupbuyListBean> getGroupbuy_list() {
        return groupbuy_list;
    }

    public AdBean getAds_serial_gold_video() {
        return ads_serial_gold_video;
    }

    public AdBean getAds_serial_gold_feed() {
        return ads_serial_gold_feed;
    }

    public AdBean getAds_serial_redPackets_video() {
        return ads_serial_redPackets_video;
    }

    public AdBean getAds_serial_redPackets_feed() {
        return ads_serial_redPackets_feed;
    }

    /**
     * right is a single String, while left is a list of SeckillBean.SeckillRecordBean that starts
     * empty.
     */
    public class GroupbuyNotesBean implements Serializable {
        private static final long serialVersionUID = -9210999689512453936L;

        private String right;
        private ArrayList<SeckillBean.SeckillRecordBean> left = new ArrayList<>();

        public String getRight() {
            return right;
        }

        public ArrayList<SeckillBean.SeckillRecordBean> getLeft() {
            return left;
        }
    }

    /**
     * One entry of the group-buy list. groupbuy_prod has no initializer, so it is null unless a
     * pre-order activity is supplied.
     */
    public class GroupbuyListBean implements Serializable {
        private static final long serialVersionUID = 7117311424830406873L;
        /**
         * 团购类型id
         */
        private int groupbuy_type;
        /**
         * 团购类型名称
         */
        private String groupbuy_name;

        /**
         * 团购活动状态
         */
        private int is_current;
        /**
         * 团购活动是否展示
         */
        private int groupbuy_show;
        /**
         * 预下单活动
         */
        private GroupbuyProd groupbuy_prod;

        public int getGroupbuy_type() {
            return groupbuy_type;
        }

        public String getGroupbuy_name() {
            return groupbuy_name;
        }

        public int getIs_current() {
            return is_current;
        }

        public int getGroupbuy_show() {
            return groupbuy_show;
        }

        public GroupbuyProd getGroupbuy_prod() {
            return groupbuy_prod;
        }
    }

    /**
     * isProd is the only field with a setter, so callers can flip it locally while word and time
     * stay as loaded. As an int, it reads 0 by default.
     */
    public class GroupbuyProd implements Serializable {
        private static final long serialVersionUID = 7357803371662035695L;
        private String word;
        private int isProd;
        private String time;

        public String getWord() {
            return word;
        }

        public String getTime() {
            return time;
        }

        public int getIsProd() {
            return isProd;
        }

        public void setIsProd(int isProd) {
            this.isProd = isProd;
        }
    }

    public class AppMascotBean implements Serializable {
        private static final long serialVersionUID = -8992568019287080253L;
        private String mascot_name;
        private String mascot_image;

        public String getMascot_name() {
            return mascot_name;
        }

        public String getMascot_image() {
            return mascot_image;
        }
    }

    /**
     * m_time is an int paired with each m_word and reads 0 when absent.
     */
    public class AppMascotwordBean implements Serializable {
        private static final long serialVersionUID = 2497418920785092057L;
        private String m_word;
        private int m_time;

        public String getM_word() {
            return m_word;
        }

        public int getM_time() {
            return m_time;
        }
    }

    /**
     * Two slogan strings, white and black, returned as loaded.
     */
    public class AppSlogan implements Serializable {
        private static final long serialVersionUID = 8131848078926772941L;
        private String white;
        private String black;

        public String getWhite() {
            return white;
        }

        public String getBlack() {
            return black;
        }
    }

}
