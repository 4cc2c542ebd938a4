// Stand-in for the ByteDance monitoring chrome client
// (com.bytedance.android.monitor.webview.WebViewMonitorWebChromeClient), not served by any registry: a plain
// WebChromeClient, as nothing is monitored here.
package com.bytedance.android.monitor.webview;

import android.webkit.WebChromeClient;

public class WebViewMonitorWebChromeClient extends WebChromeClient {
}
