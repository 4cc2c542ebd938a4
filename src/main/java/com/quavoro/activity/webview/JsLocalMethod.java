/*
 * Exposes methods that JavaScript in a WebView page can call by name, and forwards each call to
 * the JsMethodAction given to the constructor. Most methods pass their arguments through
 * unchanged. A few do more: appRouter drops a null route, the six-argument share packs its
 * arguments into a ShareData, and landscape parses a JSON string to choose between the landscape
 * and portrait actions. Android runs these interface methods on a WebView background thread, not
 * the UI thread.
 */
package com.quavoro.activity.webview;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps code shrinkers from removing or renaming the class and its members, because JavaScript
 * looks these methods up by name at runtime.
 */
@Keep
public final class JsLocalMethod {
    /**
     * The single delegate that every bridge method calls into; the constructor does not check it
     * for null, so a null here makes each call throw NullPointerException.
     */
    private final JsMethodAction jsMethodAction;

    public JsLocalMethod(JsMethodAction jsMethodAction) {
        this.jsMethodAction = jsMethodAction;
    }

    @JavascriptInterface
    public void router(String nativeId, String router) {
        jsMethodAction.router(nativeId, router);
    }

    @JavascriptInterface
    public void appRouter(String router, boolean isFinish) {
        // A null route from JavaScript returns quietly, while an empty string is still forwarded
        // to openRouter.
        if (router == null)
            return;

        jsMethodAction.openRouter(router, isFinish);
    }

    @JavascriptInterface
    public void appJumpRouter(String json) {
        jsMethodAction.jumpRouter(json);
    }

    @JavascriptInterface
    public void shareWeb(String summary) {
        jsMethodAction.shareWeb(summary);
    }

    @JavascriptInterface
    public void squareLivePlayer(String nativeId) {
        jsMethodAction.squareLivePlayer(nativeId);
    }

    @JavascriptInterface
    public void squareCompanyInfo(String companyId) {
        jsMethodAction.squareCompanyInfo(companyId);
    }

    @JavascriptInterface
    public void squarePositionList(String companyId) {
        jsMethodAction.squarePositionList(companyId);
    }

    @JavascriptInterface
    public void setWebConfig(String json) {
        jsMethodAction.setWebConfig(json);
    }

    @JavascriptInterface
    public void share() {
        jsMethodAction.share();
    }

    @JavascriptInterface
    public void setBackActionName(String actionName) {
        jsMethodAction.setBackActionName(actionName);
    }

    @JavascriptInterface
    public void deliver() {
        jsMethodAction.deliver();
    }

    @JavascriptInterface
    public void chat() {
        jsMethodAction.chat();
    }

    @JavascriptInterface
    public void share(String title, String content, String shareUrl, String imageUrl) {
        // Passes null for the two extra fields, so both share forms reach shareWithData through
        // the same code.
        share(title, content, shareUrl, imageUrl, null, null);
    }

    @JavascriptInterface
    public void share(String title, String content, String shareUrl, String imageUrl, @Nullable String minaPath, @Nullable String minaImage) {
        // Maps the arguments onto ShareData: content becomes the description and imageUrl becomes
        // the logo URL; the object then goes to the delegate with the flag set to true.
        ShareData shareData = new ShareData();
        shareData.setTitle(title);
        shareData.setDescription(content);
        shareData.setUrl(shareUrl);
        shareData.setLogoUrl(imageUrl);
        shareData.setMinaPath(minaPath);
        shareData.setMinaImage(minaImage);
        jsMethodAction.shareWithData(shareData, true);
    }

    @JavascriptInterface
    @Deprecated
    public void setShareData(String title, String description, String img, String targetUrl) {
        jsMethodAction.setShareData(title, description, img, targetUrl);
    }

    @JavascriptInterface
    public void openWithNewWindow(String url) {
        jsMethodAction.openWithNewWindow(url);
    }

    @JavascriptInterface
    public void landscape(String json) {
        try {
            // Input that is not valid JSON throws JSONException, which is caught below, so neither
            // orientation action runs.
            JSONObject jsonObject = new JSONObject(json);
            // A missing key does nothing, so "{}" leaves the orientation unchanged.
            if (jsonObject.has("isLandscape")) {
                // org.json also accepts the strings "true" and "false" here, so
                // {"isLandscape":"false"} calls portrait(); a value such as 1 throws and is
                // caught.
                boolean isLandscape = jsonObject.getBoolean("isLandscape");
                if (isLandscape) {
                    jsMethodAction.landscape();
                } else {
                    jsMethodAction.portrait();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void landscapeAndFullscreen() {
        // Calls the same landscape() as landscape("{\"isLandscape\":true}"); no separate
        // fullscreen action is invoked.
        jsMethodAction.landscape();
    }

    @JavascriptInterface
    public void portraitAndExitFullscreen() {
        jsMethodAction.portrait();
    }

    @JavascriptInterface
    public void logout() {
        jsMethodAction.logout();
    }

    @JavascriptInterface
    public void saveImage(String base64Image) {
        jsMethodAction.saveImage(base64Image);
    }

    @JavascriptInterface
    public void closeWeb() {
        jsMethodAction.closeWeb();
    }

    @JavascriptInterface
    public void popPage(){
        // An alias for closeWeb, reaching the same delegate method.
        jsMethodAction.closeWeb();
    }

    @JavascriptInterface
    public void previousAppPageCallback(String jsonString) {
        jsMethodAction.previousAppPageCallback(jsonString);
    }

    @JavascriptInterface
    public void appGotoChance() {
        // The JavaScript name appGotoChance maps to the delegate's gotoChance.
        jsMethodAction.gotoChance();
    }

    @JavascriptInterface
    public void goBack() {
        jsMethodAction.goBack();
    }

    @JavascriptInterface
    public void jumpToMina(String appId, String path) {
        jsMethodAction.jumpToMina(appId, path);
    }
}
