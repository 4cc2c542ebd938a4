/*
 * Marks methods as callable from web page JavaScript through @JavascriptInterface and forwards
 * each call to the JsMethodAction given at construction, which does the actual work. The share
 * overloads differ by arity: the four-argument form delegates to the six-argument form with null
 * mini-program fields, and that form packs the values into a ShareData for shareWithData, while
 * the no-argument form calls share2. appRouter is the only method that filters its input, dropping
 * a null path. @Keep stops code shrinking from removing or renaming the class, so the names
 * JavaScript calls still match.
 */
package com.quavoro.activity.job.webview;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.quavoro.baselibrary.webview.model.ShareData;

@Keep
public final class JsLocalMethod {
    /**
     * This field is never null-checked, and every bridge method dereferences it, so the
     * constructor needs a non-null action.
     */
    private final JsMethodAction jsMethodAction;

    public JsLocalMethod(JsMethodAction jsMethodAction) {
        this.jsMethodAction = jsMethodAction;
    }


    /**
     * 分享
     */
    @JavascriptInterface
    public void share() {
        jsMethodAction.share2();
    }

    /**
     * 分享
     */
    @JavascriptInterface
    public void share(String title, String description, String url, String logoUrl) {
        // The two mini-program fields are filled with null, so a page sharing with four arguments
        // produces a ShareData with no mini-program path or image.
        share(title, description, url, logoUrl, null, null);

    }

    /**
     * 分享
     */
    @JavascriptInterface
    public void share(String title, String description, String url, String logoUrl, @Nullable String minaPath, @Nullable String minaImage) {
        ShareData shareData = new ShareData();
        shareData.setTitle(title);
        shareData.setDescription(description);
        shareData.setUrl(url);
        shareData.setLogoUrl(logoUrl);
        shareData.setMinaPath(minaPath);
        shareData.setMinaImage(minaImage);
        // Every share coming from this six-argument bridge method passes true for clickToShare.
        jsMethodAction.shareWithData(shareData, true);
    }

    /**
     * 打开应用内指定页面
     */
    @JavascriptInterface
    public void appRouter(String path, boolean isReplace) {
        // A null path returns silently and never reaches appRouter2.
        if (path == null) {
            return;
        }
        jsMethodAction.appRouter2(path, isReplace);
    }

    /**
     * 关闭当前页面
     */
    @JavascriptInterface
    public void popPage() {
        jsMethodAction.popPage2();
    }

    @JavascriptInterface
    public void appGotoChance() {
        jsMethodAction.gotoChance();
    }

    @JavascriptInterface
    public void chat() {
        jsMethodAction.chat2();
    }

    /**
     * 打开新窗体
     */
    @JavascriptInterface
    public void openWithNewWindow(String url) {
        jsMethodAction.openWithNewWindow2(url);
    }

    /**
     * 跳转到应用内指定页面。
     *
     * @param path 页面地址
     */
    @JavascriptInterface
    public void appJumpRouter(String path) {
        jsMethodAction.jumpRouter(path);
    }

    /**
     * 跳转到小程序内指定页面。
     */
    @JavascriptInterface
    public void jumpToMina(String originId, String miniProgramState) {
        jsMethodAction.jumpToMina2(originId, miniProgramState);
    }

    /**
     * @param path   路径
     * @param params 参数
     */
    @JavascriptInterface
    public void router(String path, String params) {
        jsMethodAction.router2(path, params);
    }

    /**
     * Implemented by the host to carry out each bridged action. WebView makes bridge calls on a
     * thread other than the main thread, so implementations that touch views must switch threads.
     */
    public interface JsMethodAction {

        void share2();

        void shareWithData(ShareData shareData, boolean clickToShare);

        void popPage2();

        void gotoChance();

        void chat2();

        void router2(String path, String params);

        void openWithNewWindow2(String url);

        void jumpRouter(String path);

        void jumpToMina2(String originId, String miniProgramState);

        void appRouter2(String path, boolean isReplace);
    }
}
