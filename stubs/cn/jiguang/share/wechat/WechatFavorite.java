package cn.jiguang.share.wechat;

/**
 * Stand-in for JShare's WechatFavorite platform (JShare is not served): its name.
 */
public class WechatFavorite {
    public static final String Name = "WechatFavorite";
}
