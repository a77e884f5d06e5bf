/*
 * Holds a date given as separate month and day strings, an intro, an is_current flag, a goods list
 * and a goods object that splits items into left and right lists. Every list starts empty, and the
 * getters return the live lists. The goods field itself has no initializer and is null until set,
 * so check it for null before reaching left or right.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeSeckillBean implements Serializable {

    private static final long serialVersionUID = -7955112597649350219L;
    private String month;
    private String day;
    private String intro;
    private int is_current;
    private ArrayList<SeckillCommodityBean> goods_list = new ArrayList<>();
    private PunctualitySeckillBean goods;

    public String getMonth() {
        return month;
    }

    public String getDay() {
        return day;
    }

    public String getIntro() {
        return intro;
    }

    public int getIs_current() {
        return is_current;
    }

    public ArrayList<SeckillCommodityBean> getGoods_list() {
        return goods_list;
    }

    public PunctualitySeckillBean getGoods() {
        return goods;
    }

    public class PunctualitySeckillBean implements Serializable {
        private static final long serialVersionUID = 7021558428016072361L;

        private ArrayList<SeckillCommodityBean> left = new ArrayList<>();
        private ArrayList<SeckillCommodityBean> right = new ArrayList<>();

        public ArrayList<SeckillCommodityBean> getLeft() {
            return left;
        }

        public ArrayList<SeckillCommodityBean> getRight() {
            return right;
        }
    }
}
