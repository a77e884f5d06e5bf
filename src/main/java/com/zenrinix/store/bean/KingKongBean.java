/*
 * Describes one icon entry: id, icon, name, intro, corner text and a sort value, plus a platform
 * id and a jump url as the field comments state. The int fields read 0 when absent. This class
 * does not order entries by vj_sort itself.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;

public class KingKongBean implements Serializable {

    private static final long serialVersionUID = -1620772520388909700L;

    private int vj_id;
    private String vj_icon;
    private String vj_name;
    private String vj_intro;
    private String vj_corner;
    private int vj_sort;
    /**
     * 平台id
     */
    private int platform_id;
    /**
     * 跳转链接
     */
    private String vj_url;

    public int getVj_id() {
        return vj_id;
    }

    public String getVj_icon() {
        return vj_icon;
    }

    public String getVj_name() {
        return vj_name;
    }

    public String getVj_intro() {
        return vj_intro;
    }

    public String getVj_corner() {
        return vj_corner;
    }

    public int getVj_sort() {
        return vj_sort;
    }

    public String getVj_url() {
        return vj_url;
    }

    public int getPlatform_id() {
        return platform_id;
    }
}
