// Stand-in for the Weibo SDK's share message (com.sina.weibo.sdk.api.WeiboMultiMessage); see openapi.IWBAPI.
package com.sina.weibo.sdk.api;

import java.io.Serializable;

public class WeiboMultiMessage implements Serializable {
    public MediaObject mediaObject;
    public TextObject textObject;
    public ImageObject imageObject;
}
