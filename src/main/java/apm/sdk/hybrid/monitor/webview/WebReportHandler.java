/*
 * Declares callbacks for WebView page loading, navigation, errors, resources, forms, captured
 * data, scripts, downloads and detachment, plus methods for reporting. Most take the WebView
 * involved; onHomeReset and onSessionEnd take no arguments. The interface itself fixes no order of
 * calls.
 */
package apm.sdk.hybrid.monitor.webview;

import android.webkit.WebView;

import java.util.Set;

public interface WebReportHandler {
    void onPageStarted(WebView view, String url);
    void onProgressChanged(WebView view, int progress);
    void onPageCommitVisible(WebView view);
    void onReceivedTitle(WebView view, String title, boolean useVideoFullScreen);
    void onRequestAllowed(WebView view, String url, boolean obtained);
    void onReceivedError(WebView view, int resId, String description, String url);
    void onHomeReset();
    /**
     * Set is a raw type, so the compiler does not check element types.
     */
    void onResourcesCollected(WebView view, Set resources);
    /**
     * The only method here that returns a value; the rest are void.
     */
    boolean shouldIntercept(WebView view);
    void onPageStopped(WebView view);
    void onUrlChanged(WebView view, String url);
    void onFormSubmitted(WebView view, String formId, String formAction, String formMethod, String formData);
    void onDataCaptured(WebView view, String tagName, String expId, String expName, String eventData, String pageUrl);
    void onScriptLoaded(WebView view, String fileName);
    void onDownloadStarted(WebView view, String url, String userAgent, String contentDisposition, String mimetype);
    void onSessionEnd();
    void onViewDetached(WebView view);
    void cover(WebView view , String url, String data, String type);
    void report(WebView view);
    /**
     * Takes an explicit event type and value, whereas report takes only the view.
     */
    void reportDirectly(WebView view, String eventType, String eventValue);
}
