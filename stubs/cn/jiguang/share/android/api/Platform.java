package cn.jiguang.share.android.api;

/**
 * Stand-in for JShare's platform (JShare is not served): the platform a share went to.
 */
public class Platform {
    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
