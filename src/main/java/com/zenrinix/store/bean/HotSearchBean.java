/*
 * One search word entry with an int id and a style string. id reads 0 when absent.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;

public class HotSearchBean implements Serializable {

    private static final long serialVersionUID = -2353737518888480587L;
    private int id;
    private String word;
    private String style;

    public int getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public String getStyle() {
        return style;
    }
}
