// Stand-in for the Umeng shared mini program card (com.umeng.socialize.media.UMMin), not served by any registry.
package com.umeng.socialize.media;

/**
 * Only stores the card's URL, path, title, user name and thumbnail; shares nothing.
 */
public class UMMin {
    private final String url;
    private String path;
    private String title;
    private String userName;
    private UMImage thumb;

    public UMMin(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
