// Stand-in for the ByteDance monitoring web client (com.bytedance.android.monitor.webview.WebViewMonitorWebViewClient),
// not served by any registry: a plain WebViewClient, as nothing is monitored here.
package com.bytedance.android.monitor.webview;

import android.webkit.WebViewClient;

public class WebViewMonitorWebViewClient extends WebViewClient {
}
