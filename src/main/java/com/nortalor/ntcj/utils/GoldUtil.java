package com.nortalor.ntcj.utils;

/**
 * Flags the main page and its tabs share: which tab the main page shows, and whether the pages
 * should read their data again. A fresh session has index 0 and both refresh flags on.
 */
public class GoldUtil {

    private static GoldUtil goldUtils;

    private int fragmentIndex = 0;
    private boolean needRefresh = true;
    private boolean isNeedRefreshRedForMine = true;

    public static synchronized GoldUtil getGoldUtils() {
        if (goldUtils == null) {
            goldUtils = new GoldUtil();
        }
        return goldUtils;
    }

    /**
     * The main page's tab: 0 home, 1 mine.
     */
    public int getFragmentIndex() {
        return fragmentIndex;
    }

    public void setFragmentIndex(int fragmentIndex) {
        this.fragmentIndex = fragmentIndex;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    /**
     * True when the Mine page should check its red hint icon again.
     */
    public boolean isNeedRefreshRedForMine() {
        return isNeedRefreshRedForMine;
    }

    public void setIsNeedRefreshRedForMine(boolean isNeedRefreshRedForMine) {
        this.isNeedRefreshRedForMine = isNeedRefreshRedForMine;
    }
}
