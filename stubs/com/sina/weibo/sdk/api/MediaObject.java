// Stand-in for the Weibo SDK's shared object (com.sina.weibo.sdk.api.MediaObject); see openapi.IWBAPI.
package com.sina.weibo.sdk.api;

import java.io.Serializable;

public class MediaObject implements Serializable {
    public String actionUrl;
    public String identify;
    public String title;
    public String description;
    public byte[] thumbData;
}
