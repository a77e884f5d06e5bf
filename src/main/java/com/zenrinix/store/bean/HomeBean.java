/*
 * Collects many kinds of data in one object. It has eight lists (icons, goods, categories,
 * addresses, orders, log entries, hot words and ads) and single objects such as goods_info, ads
 * and version_info. It also has scalar fields for paging, a short url, a message, a relation id
 * and a keyword. Nothing here assigns the fields, so their values come from outside.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeBean implements Serializable {

    private static final long serialVersionUID = -4452200750967417809L;

    /**
     * All eight list fields start as empty ArrayLists, so on a fresh instance the getters return
     * empty lists rather than null. Each returned list is the bean's own, not a copy.
     */
    private ArrayList<KingKongBean> icons = new ArrayList<>();

    private ArrayList<CommodityBean> goods_list = new ArrayList<>();
    private ArrayList<CategoryBean> category = new ArrayList<>();

    private ArrayList<AddressBean> address_list = new ArrayList<>();
    private ArrayList<OrderListBean> order_list = new ArrayList<>();
    private ArrayList<MessageBean> log_list = new ArrayList<>();
    private ArrayList<HotSearchBean> hot_words = new ArrayList<>();
    private ArrayList<NativeAdBean> ad = new ArrayList<>();

    /**
     * goods_info, ads and version_info have no initializer and are null until set from outside.
     */
    private CommodityBean goods_info;

    private AdsBean ads;
    private VersionInfoBean version_info;
    /**
     * page_total and hasmore are primitives, so absent values read as 0 and false.
     */
    private int page_total;
    private boolean hasmore;
    private String short_url;
    private String message;
    private String relation_id;
    private String keyword;

    public AdsBean getAds() {
        return ads;
    }

    public ArrayList<KingKongBean> getIcons() {
        return icons;
    }

    public ArrayList<CommodityBean> getGoods_list() {
        return goods_list;
    }

    public CommodityBean getGoods_info() {
        return goods_info;
    }

    public ArrayList<AddressBean> getAddress_list() {
        return address_list;
    }

    public ArrayList<CategoryBean> getCategory() {
        return category;
    }

    public ArrayList<OrderListBean> getOrder_list() {
        return order_list;
    }

    public ArrayList<MessageBean> getLog_list() {
        return log_list;
    }

    public ArrayList<HotSearchBean> getHot_words() {
        return hot_words;
    }

    public ArrayList<NativeAdBean> getAd() {
        return ad;
    }

    public VersionInfoBean getVersion_info() {
        return version_info;
    }

    public int getPage_total() {
        return page_total;
    }

    public boolean isHasmore() {
        return hasmore;
    }

    public String getShort_url() {
        return short_url;
    }

    public String getMessage() {
        return message;
    }

    public String getRelation_id() {
        return relation_id;
    }

    public String getKeyword() {
        return keyword;
    }
}
