/*
 * Holds a share's title, text, url, type and image path, each set separately.
 */
package cn.jiguang.share.android.api;

/**
 * Stand-in for JShare's share content (JShare is not served): what to share.
 */
public class ShareParams {
    private String title;
    private String text;
    private int shareType;
    private String url;
    private String imagePath;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
