/*
 * Serializable goods record carrying naming, image, pricing, rebate, coupon, sales, description,
 * link and group-buy fields, exposed through getters. goods_state is the only field with a setter,
 * so it is the only value callers change in place; every other field keeps the value the object
 * was built with.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CommodityBean implements Serializable {

    private static final long serialVersionUID = -8876943503499613092L;
    /**
     * goods_id is a String here, while BuyCommodityBean holds its goods id as an int, so comparing
     * the two needs a conversion.
     */
    private String goods_id;
    private String goods_name;
    private String sub_goods_name;
    /**
     * goods_image is a single String, separate from the goods_images list.
     */
    private String goods_image;
    /**
     * goods_images and goods_body_v2 start as empty lists, so their getters return an empty list
     * rather than null unless the field is replaced.
     */
    private ArrayList<String> goods_images = new ArrayList<>();
    /**
     * goods_price and goods_coupon are the only doubles; the other price, rebate and saving values
     * are Strings, so arithmetic on them needs parsing.
     */
    private double goods_price;
    private String goods_price_desc;
    private String goods_rebate_normal;
    private String goods_rebate_vip;
    private String coupon_url;
    private double goods_coupon;
    private String goods_coupon_validtime;
    private int goods_source;
    private String goods_realprice_normal;
    private String goods_realprice_vip;
    private String goods_realprice_vip_desc;
    private String goods_saveprice_normal;
    private String goods_saveprice_vip;
    private String store_name;
    private String goods_salenum;
    private int is_zero;
    /**
     * goods_body is one String while goods_body_v2 is a list of Strings; they are separate fields
     * and neither getter derives from the other.
     */
    private String goods_body;
    private ArrayList<String> goods_body_v2 = new ArrayList<>();
    private String goods_url;
    private String material_url;
    private String groupbuy_id;
    private String gclass_id;
    /**
     * The group-buy upper limit, buyer count and groupbuy_yiyuan are ints, while the group-buy
     * price, its description and the start time are Strings.
     */
    private int groupbuy_upper_limit;
    private int groupbuy_buyer_count;
    private int groupbuy_yiyuan;
    private String groupbuy_starttime;
    private int goods_state;
    private String groupbuy_price;
    private String groupbuy_price_desc;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getSub_goods_name() {
        return sub_goods_name;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public ArrayList<String> getGoods_images() {
        return goods_images;
    }

    public double getGoods_price() {
        return goods_price;
    }

    public String getGoods_price_desc() {
        return goods_price_desc;
    }

    public String getGoods_rebate_normal() {
        return goods_rebate_normal;
    }

    public String getGoods_rebate_vip() {
        return goods_rebate_vip;
    }

    public double getGoods_coupon() {
        return goods_coupon;
    }

    public String getGoods_coupon_validtime() {
        return goods_coupon_validtime;
    }

    public int getGoods_source() {
        return goods_source;
    }

    public String getGoods_realprice_normal() {
        return goods_realprice_normal;
    }

    public String getGoods_realprice_vip() {
        return goods_realprice_vip;
    }

    public String getGoods_realprice_vip_desc() {
        return goods_realprice_vip_desc;
    }

    public String getGoods_saveprice_normal() {
        return goods_saveprice_normal;
    }

    public String getGoods_saveprice_vip() {
        return goods_saveprice_vip;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getGoods_salenum() {
        return goods_salenum;
    }

    public int getIs_zero() {
        return is_zero;
    }

    public String getGoods_body() {
        return goods_body;
    }

    public ArrayList<String> getGoods_body_v2() {
        return goods_body_v2;
    }

    public String getGoods_url() {
        return goods_url;
    }

    public String getMaterial_url() {
        return material_url;
    }

    public String getCoupon_url() {
        return coupon_url;
    }

    public String getGroupbuy_id() {
        return groupbuy_id;
    }

    public String getGclass_id() {
        return gclass_id;
    }

    public int getGroupbuy_upper_limit() {
        return groupbuy_upper_limit;
    }

    public int getGroupbuy_buyer_count() {
        return groupbuy_buyer_count;
    }

    public int getGroupbuy_yiyuan() {
        return groupbuy_yiyuan;
    }

    public String getGroupbuy_starttime() {
        return groupbuy_starttime;
    }

    public int getGoods_state() {
        return goods_state;
    }

    /**
     * Replaces the stored state with no range check, so any int is accepted.
     */
    public void setGoods_state(int goods_state) {
        this.goods_state = goods_state;
    }

    public String getGroupbuy_price() {
        return groupbuy_price;
    }

    public String getGroupbuy_price_desc() {
        return groupbuy_price_desc;
    }
}
