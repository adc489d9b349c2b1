package com.nortalor.ntcj.pojo;

/**
 * An item on the home page, in the recommended list or, as a HomeGridMenuItem, the menu grid: its
 * title and a short description.
 */
public class HomeMenu {

    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
