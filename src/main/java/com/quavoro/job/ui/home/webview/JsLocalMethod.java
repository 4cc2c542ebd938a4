/*
 * Exposes methods that a web page's JavaScript can call, and forwards each call to the
 * JsMethodAction given at construction, either unchanged or packed into ShareData. That action
 * does the real navigation, chat, share or mini-program work. The page calls methods marked
 * @JavascriptInterface by name, and the class-level @Keep keeps those names through code
 * shrinking.
 */
package com.quavoro.job.ui.home.webview;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.quavoro.baselibrary.webview.model.ShareData;

@Keep
public final class JsLocalMethod {
    private final JsMethodAction jsMethodAction;

    /**
     * Implementations receive calls on the WebView's JavaScript bridge thread, not the main
     * thread, so they must post any UI work themselves.
     */
    public interface JsMethodAction {
        void routeTo(String page, String params);
        void jumpRouter(String page);
        void closePage();
        void openChat();
        void showShare(ShareData shareData, boolean needPoster);
        void openShare();
        void routeApp(String page, boolean debug);
        void openInNewWindow(String url);
        void openMiniProgram(String userName, String path);
    }

    public JsLocalMethod(JsMethodAction jsMethodAction) {
        this.jsMethodAction = jsMethodAction;
    }

    @JavascriptInterface
    public final void appJumpRouter(String page) {
        jsMethodAction.jumpRouter(page);
    }

    @JavascriptInterface
    public final void appRouter(String page, boolean debug) {
        // Only this entry drops a null page; every other method passes nulls straight to the
        // action.
        if (page == null) {
            return;
        }
        jsMethodAction.routeApp(page, debug);
    }

    @JavascriptInterface
    public final void chat() {
        jsMethodAction.openChat();
    }

    @JavascriptInterface
    public final void jumpToMina(String userName, String path) {
        jsMethodAction.openMiniProgram(userName, path);
    }

    @JavascriptInterface
    public final void openWithNewWindow(String url) {
        jsMethodAction.openInNewWindow(url);
    }

    @JavascriptInterface
    public final void popPage() {
        jsMethodAction.closePage();
    }

    @JavascriptInterface
    public final void router(String page, String params) {
        jsMethodAction.routeTo(page, params);
    }

    @JavascriptInterface
    public final void share() {
        jsMethodAction.openShare();
    }

    /**
     * The four-argument share is the six-argument form with no mini-program path or image.
     */
    @JavascriptInterface
    public final void share(String title, String description, String url, String logoUrl) {
        share(title, description, url, logoUrl, null, null);
    }

    @JavascriptInterface
    public final void share(String title, String description, String url, String logoUrl, @Nullable String minaPath, @Nullable String minaImage) {
        ShareData shareData = new ShareData();
        shareData.setTitle(title);
        shareData.setDescription(description);
        shareData.setUrl(url);
        shareData.setLogoUrl(logoUrl);
        shareData.setMinaPath(minaPath);
        shareData.setMinaImage(minaImage);
        // Page-requested shares always ask for a poster, unlike the zero-argument share, which
        // calls openShare instead.
        jsMethodAction.showShare(shareData, true);
    }
}
