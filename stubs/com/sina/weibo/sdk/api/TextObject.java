// Stand-in for the Weibo SDK's shared text (com.sina.weibo.sdk.api.TextObject); see openapi.IWBAPI.
package com.sina.weibo.sdk.api;

public class TextObject extends MediaObject {
    public String text;
}
