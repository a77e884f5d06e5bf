/*
 * Holds app-wide configuration: date tabs for several sections, banner images, ad slot settings,
 * shop links and a floating bar. The outer class owns four lists and several nested types. Each
 * nested type is a non-static inner class, so every instance carries a reference to an enclosing
 * ConfigListBean, and Java serialization writes that enclosing object along with it. Apart from
 * three setters on flags, nothing here assigns the fields, so their values arrive from outside by
 * something that writes fields directly.
 */
package com.zenrinix.store.bean;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class ConfigListBean implements Serializable {

    /**
     * Fixed version id. Changing it makes copies written by Java serialization under the old value
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -3037348339726551612L;

    /**
     * The four lists start empty, so a fresh bean returns an empty list rather than null. Each
     * getter returns the same live ArrayList, not a copy, so a caller that adds or removes items
     * changes the bean itself.
     */
    private ArrayList<OneFoldDateBean> yizhe_dates = new ArrayList<>();
    private ArrayList<OneYuanDateBean> yiyuan_dates = new ArrayList<>();
    private ArrayList<OneYuanBannerBean> seckillgoods_images = new ArrayList<>();
    private ArrayList<PunctualitySeckillDate> zhengdian_date = new ArrayList<>();
    private String top_color;
    private String vip_can_save;
    /**
     * Kept as a primitive int, so a value that was never supplied reads as 0.
     */
    private int splash_silence_time;

    private String time;
    /**
     * The four AdBean slots have no initializer and stay null until set from outside, so callers
     * must check them before use.
     */
    private AdBean ads_serial_open;
    private AdBean ads_serial_insert_home;
    private AdBean ads_serial_insert_oneYuan;
    private AdBean ads_serial_insert_seckill;
    private String jd_url;
    private String pdd_url;
    private String tb_url;
    private HomeFloatbarBean home_floatbar;

    public ArrayList<OneFoldDateBean> getYizhe_dates() {
        return yizhe_dates;
    }

    public ArrayList<OneYuanDateBean> getYiyuan_dates() {
        return yiyuan_dates;
    }

    public ArrayList<OneYuanBannerBean> getSeckillgoods_images() {
        return seckillgoods_images;
    }

    public ArrayList<PunctualitySeckillDate> getZhengdian_date() {
        return zhengdian_date;
    }

    public String getTop_color() {
        return top_color;
    }

    public String getVip_can_save() {
        return vip_can_save;
    }

    public int getSplash_silence_time() {
        return splash_silence_time;
    }

    public String getTime() {
        return time;
    }

    public AdBean getAds_serial_open() {
        return ads_serial_open;
    }

    public AdBean getAds_serial_insert_home() {
        return ads_serial_insert_home;
    }

    public AdBean getAds_serial_insert_oneYuan() {
        return ads_serial_insert_oneYuan;
    }

    public AdBean getAds_serial_insert_seckill() {
        return ads_serial_insert_seckill;
    }

    public String getJd_url() {
        return jd_url;
    }

    public String getPdd_url() {
        return pdd_url;
    }

    public String getTb_url() {
        return tb_url;
    }

    public HomeFloatbarBean getHome_floatbar() {
        return home_floatbar;
    }

    /**
     * Date entry with an is_current int flag. The setter is one of only three mutators in this
     * class, so callers can move the current marker after loading.
     */
    public class OneFoldDateBean implements Serializable {
        private static final long serialVersionUID = 9222435777424394379L;

        private String date;
        private int is_current;

        public String getDate() {
            return date;
        }

        public int getIs_current() {
            return is_current;
        }

        public void setIs_current(int is_current) {
            this.is_current = is_current;
        }
    }

    public class OneYuanDateBean implements Serializable {
        private static final long serialVersionUID = -3606126482324970129L;

        private String date;
        private String seckill_title;
        private String seckill_subtitle;
        private int seckill_location;
        private int is_current;

        public void setIs_current(int is_current) {
            this.is_current = is_current;
        }

        public int getIs_current() {
            return is_current;
        }

        public String getDate() {
            return date;
        }

        public String getSeckill_title() {
            return seckill_title;
        }

        public String getSeckill_subtitle() {
            return seckill_subtitle;
        }

        public int getSeckill_location() {
            return seckill_location;
        }
    }

    /**
     * Implements the banner library's BaseBannerInfo, so a banner view can take these items
     * directly. Its url is seckillgoods_image and its title is seckill_title, the same values the
     * plain getters return.
     */
    public class OneYuanBannerBean implements Serializable, BaseBannerInfo {
        private static final long serialVersionUID = 5659715466109197062L;
        private String seckillgoods_image;
        private String seckill_title;
        private String seckill_date;
        private int seckill_location;

        public int getSeckill_location() {
            return seckill_location;
        }

        public String getSeckillgoods_image() {
            return seckillgoods_image;
        }

        @Override
        public String getXBannerUrl() {
            return seckillgoods_image;
        }

        @Override
        public String getXBannerTitle() {
            return seckill_title;
        }

        public String getSeckill_title() {
            return seckill_title;
        }

        public String getSeckill_date() {
            return seckill_date;
        }
    }

    /**
     * Besides is_current, carries is_select. Only is_select has a setter, so selection can be
     * changed locally while state and is_current stay as loaded.
     */
    public class PunctualitySeckillDate implements Serializable {
        private static final long serialVersionUID = 5328589995389135322L;

        private String date;
        private int state;
        private int is_current;
        private int is_select;

        public String getDate() {
            return date;
        }

        public int getState() {
            return state;
        }

        public int getIs_current() {
            return is_current;
        }

        public int getIs_select() {
            return is_select;
        }

        public void setIs_select(int is_select) {
            this.is_select = is_select;
        }
    }

    /**
     * Floating bar content. number is kept as a String and is_button as an int flag that reads 0
     * when absent.
     */
    public class HomeFloatbarBean implements Serializable {
        private static final long serialVersionUID = 5515688467432463915L;

        private String image;
        private String content;
        private String number;
        private int is_button;

        public String getImage() {
            return image;
        }

        public String getContent() {
            return content;
        }

        public String getNumber() {
            return number;
        }

        public int getIs_button() {
            return is_button;
        }
    }
}
