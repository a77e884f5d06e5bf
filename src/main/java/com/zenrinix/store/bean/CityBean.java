/*
 * Serializable region node with a String id, a name in n, and child regions of the same type in c.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CityBean implements Serializable {

    private static final long serialVersionUID = 8697068343232675013L;
    /**
     * id : 110000
     * n : 北京市
     * c : [{"id":"110100","n":"市辖区"}]
     */

    private String id;
    private String n;
    /**
     * Starts empty, so a node with no children returns an empty list unless the field is replaced.
     */
    private ArrayList<CityBean> c = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getN() {
        return n;
    }

    public ArrayList<CityBean> getC() {
        return c;
    }

}
