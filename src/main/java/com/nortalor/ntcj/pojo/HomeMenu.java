package com.nortalor.ntcj.pojo;

/**
 * A recommended item on the home page: its title and a short description.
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
