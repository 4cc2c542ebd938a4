// Stand-in for the Weibo SDK's shared web page (com.sina.weibo.sdk.api.WebpageObject); see openapi.IWBAPI.
package com.sina.weibo.sdk.api;

public class WebpageObject extends MediaObject {
    public String defaultText;
}
