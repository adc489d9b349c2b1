/*
 * Holds app-wide constants: server base addresses for several environments, the response field
 * names and success code, user-facing error texts, help page addresses, and download and share
 * links built from other constants. Except for SERVICEURL and isRefreshForRed, every field is a
 * final constant.
 */
package com.nortalor.ntcj;

public class AppConfig {

    //公司简称
    public static final String COMPANY_CODE = "NTCJ0001";

    /**
     * The only mutable address; it starts null, unlike the four fixed environment addresses below.
     */
    public static String SERVICEURL;

    public static final String TEST_SERVICEURL = "http://app-server.example/";

    public static final String DEVELOP_SERVICEURL = "http://app-server.example/";

    public static final String DEVELOP_NEW = "http://app-server.example/";

    public static final String PRODUCT_SERVICEURL = "http://app-server.example/";

    public static final String APK_FILENAME = "IGas-ntcjgas.apk";

    public static final String JIGUANG_LOGO_FILE = "/ntcjgas";

    //默认项目类型
    public static final String PROJECT_TYPE = "P0025";
    /**
     * Response field names and success value; BaseActivity redeclares the same values.
     */
    public static final String ERROR = "error";

    public static final String RESPONSECODE = "responseCode";

    public static final String RESULT = "result";

    public static final String MESSAGE = "message";

    public static final String SUCCESS = "100000";

    public static final String NET_ERR = "网络连接失败，请检查您的网络";

    public static final String COMMM_ERR = "系统繁忙，请稍后再试";

    public static final int FROMMIPCA = 14;

    public static final int FROMMIPCAFAILD = 16;

    public static final String NAME = "admin";

    public static final String PWD = "admin";

    public static final String RED_REMIND_BROADCAST = "cn.abel.action.red.remind.broadcast";

    /**
     * Built once from PRODUCT_SERVICEURL, so it points at the production address whatever
     * SERVICEURL holds.
     */
    public static final String RED_SHARE_LINK = PRODUCT_SERVICEURL + "html/sharered.html";

    /**
     * Static and mutable, so every reader in the process sees one shared value.
     */
    public static boolean isRefreshForRed = true;

    public static final String problemhandlePage = "http://app-server.example/html/ntcj/problemhandle.html";

    public static final String bizHandlePage = "http://app-server.example/html/ntcj/bizhandle.html";

    public static final String findUserPage = "http://app-server.example/html/ntcj/finduser.html";

    public static final String gasknowdgePage = "http://app-server.example/html/ntcj/gasknowdge.html";

    //apk下载地址
    public static final String DOWNLOADURL = "http://download-app.example/appdownload/IGas-ntcjgas.apk" ;

    /**
     * String.format fills projectType with PROJECT_TYPE ("P0025") and merchantCode with
     * COMPANY_CODE ("NTCJ0001"), once at class initialization.
     */
    public static final String SHARE_DOWNLOAD_URL = String.format("http://download-app.example/appdownload/mobileapp/download-app.html?projectType=%s&merchantCode=%s",
            PROJECT_TYPE, COMPANY_CODE);
}
