// Stand-in for the ByteDance web view monitor (com.bytedance.android.monitor.webview.WebViewMonitorHelper), not served
// by any registry. Page loads are not monitored here and no event is sent; b (a minified name the app's code uses)
// keeps service names as they are and hands out a monitor that drops events.
package com.bytedance.android.monitor.webview;

import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewMonitorHelper {
    private static final WebViewMonitorHelper INSTANCE = new WebViewMonitorHelper();

    public static final Monitors b = new Monitors();

    private WebViewMonitorHelper() {
    }

    public static WebViewMonitorHelper getInstance() {
        return INSTANCE;
    }

    public void onLoadUrl(WebView webView, String url) {
    }

    public static final class Monitors {
        private static final Monitor DROP = new Monitor();

        Monitors() {
        }

        public String mapService(WebView webView, String service) {
            return service;
        }

        public Monitor getMonitor(WebView webView) {
            return DROP;
        }
    }

    public static final class Monitor {
        Monitor() {
        }

        public void a(JSONObject event) {
        }
    }
}
