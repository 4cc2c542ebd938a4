// Stand-in for the Weibo SDK's login result (com.sina.weibo.sdk.auth.Oauth2AccessToken); see openapi.IWBAPI.
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {
    private String uid = "";
    private String screenName = "";
    private String accessToken = "";
    private String refreshToken = "";

    public String getUid() {
        return uid;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
