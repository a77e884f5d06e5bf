/*
 * Ad item that is also a banner entry: implementing BaseBannerInfo lets a banner view read image
 * as the url and name as the title. It also carries a link url, a platform id, a head image, a
 * group-buy start time and a list of ContentBean blocks. Each block pairs an int type with a list
 * of CommodityBean.
 */
package com.zenrinix.store.bean;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class NativeAdBean implements Serializable, BaseBannerInfo {

    private static final long serialVersionUID = 4773606589060934799L;

    /**
     * Starts empty, so on a fresh bean the outer list is never null, and the getter returns this
     * live list.
     */
    private ArrayList<ContentBean> content = new ArrayList<>();

    private int id;
    private String ap_id;
    private String image;
    private String url;
    private int platform_id;
    private String name;
    private String groupbuy_starttime;
    private String head_img;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    @Override
    public String getXBannerUrl() {
        return image;
    }

    @Override
    public String getXBannerTitle() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int getPlatform_id() {
        return platform_id;
    }

    public String getHead_img() {
        return head_img;
    }

    public ArrayList<ContentBean> getContent() {
        return content;
    }

    public String getAp_id() {
        return ap_id;
    }

    public String getName() {
        return name;
    }

    public String getGroupbuy_starttime() {
        return groupbuy_starttime;
    }

    public class ContentBean implements Serializable {

        private static final long serialVersionUID = 7170650237299650894L;

        private int type;
        /**
         * Unlike the outer content list, value has no initializer and is null until set, so check
         * it before iterating.
         */
        private ArrayList<CommodityBean> value;

        public int getType() {
            return type;
        }

        public ArrayList<CommodityBean> getValue() {
            return value;
        }
    }
}
