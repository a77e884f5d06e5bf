/*
 * Serializable set of NativeAdBean lists, one list per named position: four corner positions,
 * seckill and banner.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AdsBean implements Serializable {

    private static final long serialVersionUID = 8680143374907262784L;

    /**
     * Each list starts empty, so a getter returns an empty list rather than null unless the field
     * is replaced. Getters hand out the live list, so a caller's changes affect this object.
     */
    private ArrayList<NativeAdBean> left_up = new ArrayList<>();
    private ArrayList<NativeAdBean> right_up = new ArrayList<>();
    private ArrayList<NativeAdBean> left_down = new ArrayList<>();
    private ArrayList<NativeAdBean> right_down = new ArrayList<>();
    private ArrayList<NativeAdBean> seckill = new ArrayList<>();
    private ArrayList<NativeAdBean> banner = new ArrayList<>();

    public ArrayList<NativeAdBean> getLeft_up() {
        return left_up;
    }

    public ArrayList<NativeAdBean> getRight_up() {
        return right_up;
    }

    public ArrayList<NativeAdBean> getLeft_down() {
        return left_down;
    }

    public ArrayList<NativeAdBean> getRight_down() {
        return right_down;
    }

    public ArrayList<NativeAdBean> getSeckill() {
        return seckill;
    }

    public ArrayList<NativeAdBean> getBanner() {
        return banner;
    }

}
