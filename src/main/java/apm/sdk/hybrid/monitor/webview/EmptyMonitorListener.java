/*
 * Implements WebReportHandler with no behavior: every callback body is empty and isMonitorEnabled
 * always reports false, so a caller holding this handler records and reports nothing for any
 * WebView. All methods are final, so a subclass cannot switch any of them back on.
 */
package apm.sdk.hybrid.monitor.webview;

import android.webkit.WebView;

import java.util.Set;

public class EmptyMonitorListener implements WebReportHandler {
    /**
     * Shared static handle; volatile makes a write from one thread visible to readers on other
     * threads, though nothing shown here assigns it.
     */
    public static volatile EmptyMonitorListener instance;

    @Override
    public final void onPageStarted(WebView webView, String url) {
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
    }

    @Override
    public final void onViewDetached(WebView webView) {
    }

    @Override
    public final void onUrlLoaded(WebView webView, String url, boolean enabled) {
    }

    @Override
    public final void onUrlChanged(WebView webView, String url, boolean enabled) {
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
    }

    @Override
    public final void onSessionEnd() {
    }

    @Override
    public final void onKeysUpdated(WebView webView, Set keys) {
    }

    @Override
    public final boolean isMonitorEnabled(WebView webView) {
        // Returning false tells any caller that checks before monitoring that no WebView is
        // monitored, whatever view is passed.
        return false;
    }

    @Override
    public final void onViewAttached(WebView webView) {
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
    }

    @Override
    public final void onHttpError(WebView webView, String url, String type, String message, String extra) {
    }

    @Override
    public final void customReport(WebView webView, String event, String category, String metric, String extra, String tag) {
    }

    @Override
    public final void onPageCommit(WebView webView, String url) {
    }

    @Override
    public final void onResourceError(WebView webView, String url, String type, String message, String extra) {
    }

    @Override
    public final void onMonitorReset() {
    }

    @Override
    public final void onViewCreated(WebView webView) {
    }

    @Override
    public final void cover(WebView webView, String url, String type, String data) {
    }

    @Override
    public final void report(WebView webView) {
    }

    @Override
    public final void reportDirectly(WebView webView, String type, String data) {
    }
}
