/*
 * Serializable, read-only goods item holding id, name, images, price, storage, freight, quantity
 * and store name.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BuyCommodityBean implements Serializable {

    private static final long serialVersionUID = 3042898338116957473L;
    private int goods_id;
    private String goods_name;
    /**
     * Price and freight are kept as Strings while storage and goods_num are ints, so arithmetic on
     * money needs parsing first.
     */
    private String goods_price;
    private int goods_storage;
    private String goods_freight;
    private int goods_num;
    private String store_name;
    /**
     * Starts empty, so getGoods_image returns an empty list rather than null unless the field is
     * replaced.
     */
    private ArrayList<String> goods_image = new ArrayList<>();

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public ArrayList<String> getGoods_image() {
        return goods_image;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public int getGoods_storage() {
        return goods_storage;
    }

    public String getGoods_freight() {
        return goods_freight;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public String getStore_name() {
        return store_name;
    }
}
