// Stand-in for the Weibo SDK's login callback (com.sina.weibo.sdk.auth.WbAuthListener); see openapi.IWBAPI.
package com.sina.weibo.sdk.auth;

import com.sina.weibo.sdk.common.UiError;

public interface WbAuthListener {
    void onComplete(Oauth2AccessToken token);

    void onError(UiError error);

    void onCancel();
}
