package cn.jiguang.share.wechat;

/**
 * Stand-in for JShare's Wechat platform (JShare is not served): its name.
 */
public class Wechat {
    public static final String Name = "Wechat";
}
