/*
 * Holds icon entries, mall tabs, categories, goods, a CommonAdsBean and a message. The four lists
 * start empty, and the getters return the live lists. ads has no initializer and is null until
 * set.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MallBean implements Serializable {

    private static final long serialVersionUID = -6430920947555032775L;

    private ArrayList<KingKongBean> icons = new ArrayList<>();
    private ArrayList<MallTabBean> mall = new ArrayList<>();
    private ArrayList<CategoryBean> category = new ArrayList<>();
    private ArrayList<CommodityBean> goods = new ArrayList<>();

    private CommonAdsBean ads;
    private String message;

    public ArrayList<KingKongBean> getIcons() {
        return icons;
    }

    public CommonAdsBean getAds() {
        return ads;
    }

    public ArrayList<MallTabBean> getMall() {
        return mall;
    }

    public ArrayList<CategoryBean> getCategory() {
        return category;
    }

    public ArrayList<CommodityBean> getGoods() {
        return goods;
    }

    public String getMessage() {
        return message;
    }

    /**
     * One tab. mall_id is a String rather than a number. is_current is an int flag that reads 0
     * when absent, and it has no setter, so the current tab stays as loaded.
     */
    public class MallTabBean implements Serializable {

        private static final long serialVersionUID = -5095526709765602998L;

        private String mall_id;
        private String mall_name;
        private String mall_tag;
        private int is_current;

        public String getMall_id() {
            return mall_id;
        }

        public String getMall_name() {
            return mall_name;
        }

        public String getMall_tag() {
            return mall_tag;
        }

        public int getIs_current() {
            return is_current;
        }
    }
}
