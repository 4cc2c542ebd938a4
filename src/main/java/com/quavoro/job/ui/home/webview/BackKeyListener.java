/*
 * Sends the back key into the web view's history while there are earlier pages, and returns false
 * otherwise so normal back handling runs.
 */
package com.quavoro.job.ui.home.webview;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

public final class BackKeyListener implements View.OnKeyListener {
    public final NestedWebView nestedWebView;

    public BackKeyListener(NestedWebView nestedWebView) {
        this.nestedWebView = nestedWebView;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Acts only on key-down (action 0) of the back key (code 4), so one press and its key-up
        // step back once.
        if (keyEvent.getAction() != 0 || i != 4) {
            return false;
        }
        WebView webView = this.nestedWebView;
        if (!webView.canGoBack()) {
            return false;
        }
        webView.goBack();
        return true;
    }
}
