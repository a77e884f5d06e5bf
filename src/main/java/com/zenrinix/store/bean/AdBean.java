/*
 * Serializable holder for an ad's type and Android ad id, read through getters only.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;

public class AdBean implements Serializable {

    private static final long serialVersionUID = 4179881009036398974L;

    private int type;
    private String android_ad_id;
    /**
     * Same type as this class, so one ad entry can chain into a further one.
     */
    private AdBean ads_serial;

    public int getType() {
        return type;
    }

    public String getAndroid_ad_id() {
        return android_ad_id;
    }

    public AdBean getAds_serial() {
        return ads_serial;
    }
}
