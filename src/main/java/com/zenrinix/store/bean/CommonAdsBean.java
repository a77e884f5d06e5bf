/*
 * Serializable pair of ad group lists, activity and mall_activity, each starting empty.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CommonAdsBean implements Serializable {

    private ArrayList<AdsBean> activity = new ArrayList<>();
    private ArrayList<AdsBean> mall_activity = new ArrayList<>();

    public ArrayList<AdsBean> getActivity() {
        return activity;
    }

    public ArrayList<AdsBean> getMall_activity() {
        return mall_activity;
    }

    /**
     * Inside this file this nested AdsBean shadows the top-level com.zenrinix.store.bean.AdsBean.
     * It is a non-static inner class, so each instance keeps a reference to an enclosing
     * CommonAdsBean.
     */
    public class AdsBean implements Serializable{
        private int type;
        private ArrayList<NativeAdBean> value = new ArrayList<>();

        public int getType() {
            return type;
        }

        public ArrayList<NativeAdBean> getValue() {
            return value;
        }
    }
}
