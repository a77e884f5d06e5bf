/*
 * Holds the fields of one share item (url, title, text, image and a jump type); it is
 * Serializable, so it can be passed whole in an Intent or Bundle.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;

public class ShareBean implements Serializable {

    private static final long serialVersionUID = -5716435087542781369L;

    private String url;
    private String title;
    private String content;
    private String image;
    private int jump_type;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public int getJump_type() {
        return jump_type;
    }
}
