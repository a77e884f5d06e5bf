/*
 * Carries a list of task entries plus an int time value. The list starts empty and its getter
 * hands out the live list. GameTaskBean is a non-static inner class, so each task keeps a
 * reference to its GameBean. amount is a String, while id is an int that defaults to 0.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GameBean implements Serializable {

    private static final long serialVersionUID = -4541350644346784416L;

    private ArrayList<GameTaskBean> list = new ArrayList<>();
    private int time;

    public int getTime() {
        return time;
    }

    public ArrayList<GameTaskBean> getList() {
        return list;
    }

    public class GameTaskBean implements Serializable {
        private static final long serialVersionUID = -866584834208966496L;

        private int id;
        private String title;
        private String sub_title;
        private String amount;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getAmount() {
            return amount;
        }
    }
}
