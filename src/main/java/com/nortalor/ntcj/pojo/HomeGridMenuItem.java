package com.nortalor.ntcj.pojo;

/**
 * One entry of the home page's menu grid: a web page (url) or, for the hotline, a phone number.
 */
public class HomeGridMenuItem extends HomeMenu {

    private String url;
    private int menuCode;
    /**
     * Drawable resource id of the entry's icon.
     */
    private int icon;
    private String telNo;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(int menuCode) {
        this.menuCode = menuCode;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTelNo() {
        return telNo;
    }

    public void setTelNo(String telNo) {
        this.telNo = telNo;
    }
}
