package cn.jiguang.share.qqmodel;

/**
 * Stand-in for JShare's QQ platform (JShare is not served): its name.
 */
public class QQ {
    public static final String Name = "QQ";
}
