// Stand-in for the Ping++ web view (com.pingplusplus.android.WebViewEx), not served by any registry: a plain
// WebView, with the client class (minified name c_2) that the wap channel pages extend.
package com.pingplusplus.android;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewEx extends WebView {
    public WebViewEx(Context context) {
        super(context);
    }

    public static class c_2 extends WebViewClient {
    }
}
