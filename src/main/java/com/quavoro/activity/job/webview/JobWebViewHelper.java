/*
 * Wires one WebView for a host activity: settings, a JavaScript bridge, and page and
 * browser-chrome clients that forward page start, progress, title and error events to optional
 * listeners held in fields. The expected call order is constructor, then setupWebView, then
 * loadUrl, because setupWebView creates the bridge that share and the JavaScript routing rely on.
 * Each navigation the WebView offers through shouldOverrideUrlLoading goes through UrlRouter,
 * which decides whether it opens a new web screen, is dropped, or loads in place. Titles reported
 * by the page are cached per URL and kept as the current title for sharing. Cookies are copied
 * from the HTTP client session or wiped before each load.
 */
package com.quavoro.activity.job.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;

import com.quavoro.activity.webview.AppSendDataModel;
import com.quavoro.activity.webview.CookieSyncUtil;
import com.quavoro.activity.webview.RouterModel;
import com.quavoro.activity.webview.ShareData;
import com.quavoro.activity.webview.UrlRouter;
import com.quavoro.activity.webview.WebActivity;
import com.quavoro.authentication.user.UserSession;
import com.quavoro.dalibrary.Analytics;
import com.quavoro.httplibrary.cookie.cronet.CronetCookieHolder;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.xiaojinzi.component.impl.BiCallback;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.RouterResult;
import utils.WebUtils;

import java.net.URLDecoder;
import java.util.Map;

/**
 * WebView 统一管理 Helper 类
 * <p>
 * 封装了 WebView 的设置、JS 桥接、客户端回调等公共逻辑。
 */
public final class JobWebViewHelper {

    private static final String MODULE_NAME = "webview";
    private static final String MODULE_TAG = "Webview";

    private final FragmentActivity activity;
    private final WebView webView;
    /**
     * Built once from the activity and consulted for every navigation handed to
     * shouldOverrideUrlLoading.
     */
    private final UrlRouter urlRouter;

    /**
     * Null until setupWebView runs; share() dereferences it without a check, so share must not be
     * reached before setup.
     */
    private WebJsBridge shareBridge;

    // 回调监听器
    private PageStartListener pageStartedCallback;
    /**
     * Each listener is optional; every client callback checks for null before calling it, so unset
     * listeners are simply skipped.
     */
    private ProgressListener progressCallback;
    private ErrorListener errorCallback;
    private TitleListener titleCallback;

    // 页面标题管理
    private final Map<String, String> titleByUrl = new ArrayMap<>();
    /**
     * Latest known page title, updated by onReceivedTitle and onPageFinished, and read only by
     * share().
     */
    private String pageTitle;

    // ===== 回调接口 =====

    /**
     * 页面开始加载回调
     */
    public interface PageStartListener {
        void onPageStarted2(String url, Bitmap favicon);
    }

    /**
     * 标题变化回调
     */
    public interface TitleListener {
        void onTitleReceived(String title);
    }

    /**
     * 进度变化回调
     */
    public interface ProgressListener {
        void onProgressChanged2(int progress);
    }

    /**
     * 页面错误回调
     */
    public interface ErrorListener {
        void onReceivedError2(int errorCode);
    }

    /**
     * 构造函数
     *
     * @param activity 宿主 Activity
     * @param webView  已创建的 WebView 实例
     */
    public JobWebViewHelper(FragmentActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
        this.urlRouter = new UrlRouter(activity);
    }

    // ===== 初始化 =====

    /**
     * 配置 WebView 设置、JS 桥接和客户端回调
     */
    public void setupWebView() {
        // 设置返回键监听
        webView.setOnKeyListener(this::onBackKey);

        // WebSettings
        WebSettings settings = webView.getSettings();
        // Applied before any page loads, since setupWebView is meant to run before loadUrl.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowContentAccess(true);
        settings.setSaveFormData(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setAllowFileAccess(true);

        // 启用 JavaScript 和 DOM Storage
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Every load goes to the network and ignores the HTTP cache, so pages always reflect
        // current server state.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 设置 User-Agent
        String ua = settings.getUserAgentString();
        // Appends a fixed token to the WebView's default user agent, so each request's User-Agent
        // header carries it.
        settings.setUserAgentString(ua + " NativeApp/4.33.0");

        // JS 桥接
        shareBridge = new WebJsBridge(activity, webView) {
            @Override
            public void onShareRequested() {
                // 从 JS 触发分享：在主线程中调用 share()
                activity.runOnUiThread(JobWebViewHelper.this::share);
            }

            @Override
            public void onRoute(String json) {
                // A null payload from the page is ignored rather than handed to Moshi.
                if (json == null) return;
                try {
                    // Parsing failures throw and land in the catch below; a JSON literal null
                    // yields a null model and returns quietly.
                    RouterModel router = new Moshi.Builder().build()
                            .adapter(RouterModel.class).fromJson(json);
                    if (router == null) return;
                    // Opens the route with request code 1; afterAction may finish this activity
                    // once navigation is done, depending on the model's finish flag.
                    Router.with(activity)
                            .url(router.getUrl())
                            .requestCode(1)
                            .afterAction(() -> finishIfRequested(router))
                            .forwardForIntentAndResultCodeMatch(new BiCallback.BiCallbackAdapter<Intent>() {
                                @Override
                                public void onSuccess(@NonNull RouterResult result, @NonNull Intent data) {
                                    String resultType = data.getStringExtra("key_result_type");
                                    String resultStr = data.getStringExtra("key_result_str");
                                    // Both extras must be present; the pair is serialized to JSON
                                    // and passed as the argument of the page's appSendData
                                    // function.
                                    if (resultType != null && resultStr != null) {
                                        AppSendDataModel model = new AppSendDataModel(resultType, resultStr);
                                        JsonAdapter<AppSendDataModel> adapter = new Moshi.Builder().build().adapter(AppSendDataModel.class);
                                        webView.evaluateJavascript("javascript:appSendData(" + adapter.toJson(model) + ")", null);
                                    }
                                }
                            }, -1);
                } catch (Exception e) {
                    // Any parse or routing exception is only printed, so a bad payload from the
                    // page never crashes the host activity.
                    e.printStackTrace();
                }
            }

            /**
             * 路由完成后按 router 的要求关闭当前页
             */
            private void finishIfRequested(RouterModel router) {
                if (router.isFinish()) {
                    activity.finish();
                }
            }
        };
        // The page reaches this bridge through the global JavaScript name appLocal; calls arrive
        // off the UI thread, which is why onShareRequested posts share to the main thread.
        webView.addJavascriptInterface(new JsLocalMethod(shareBridge), "appLocal");

        // WebViewClient
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (pageStartedCallback != null) {
                    pageStartedCallback.onPageStarted2(url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Looks up the title cached for the current URL; when one exists the title
                // listener fires again and pageTitle is refreshed from the WebView itself.
                String title = titleByUrl.get(view.getUrl());
                if (!TextUtils.isEmpty(title)) {
                    if (titleCallback != null) {
                        titleCallback.onTitleReceived(title);
                    }
                    pageTitle = view.getTitle();
                }
                // One analytics event is sent per finished page load, carrying the loaded URL.
                Analytics.track(MODULE_NAME, MODULE_TAG, "sxs_1000521", url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (errorCallback != null) {
                    errorCallback.onReceivedError2(errorCode);
                }
            }

            @Override
            @SuppressLint("WebViewClientOnReceivedSslError")
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Both buttons and the back key cancel the handler, so a page with a certificate
                // error is never loaded; the dialog only informs the user.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("SSL证书验证失败！");
                builder.setPositiveButton("确定", (dialog, which) -> {
                    WebUtils.onDialogClick(dialog, which);
                    handler.cancel();
                });
                builder.setNegativeButton("取消", (dialog, which) -> {
                    WebUtils.onDialogClick(dialog, which);
                    handler.cancel();
                });
                builder.setOnKeyListener((dialog, keyCode, event) -> {
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        handler.cancel();
                        dialog.dismiss();
                        return true;
                    }
                    return false;
                });
                builder.create().show();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // OpenWeb and Redirect both open a new WebActivity, with the original URL and the
                // redirect target respectively, Intercept swallows the navigation, and any other
                // result returns false so this WebView loads it itself.
                UrlRouter.RouteResult result = urlRouter.route(url);
                if (result instanceof UrlRouter.RouteResult.OpenWeb) {
                    WebActivity.Companion.start(activity, url, true, false);
                    return true;
                } else if (result instanceof UrlRouter.RouteResult.Intercept) {
                    return true;
                } else if (result instanceof UrlRouter.RouteResult.Redirect) {
                    UrlRouter.RouteResult.Redirect redirect = (UrlRouter.RouteResult.Redirect) result;
                    WebActivity.Companion.start(activity, redirect.getUrl(), true, false);
                    return true;
                }
                return false;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Shared progress handling runs first, then the optional listener receives the
                // same 0 to 100 value.
                WebUtils.onProgressChanged(this, view, newProgress);
                if (progressCallback != null) {
                    progressCallback.onProgressChanged2(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (titleCallback != null) {
                    titleCallback.onTitleReceived(title);
                }
                // Caches the title under the current URL so onPageFinished can report it again,
                // for example after going back to a page whose title event is not repeated.
                titleByUrl.put(view.getUrl(), title);
                pageTitle = title;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
            }

            @Override
            public void onHideCustomView() {
            }

            @Override
            public boolean onShowFileChooser(
                    WebView webView,
                    ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams) {
                // Returning false tells the WebView no chooser was opened, so file input fields
                // get no picker.
                return false;
            }
        });
    }

    /**
     * 返回键处理：WebView 能后退时优先回到上一页
     */
    private boolean onBackKey(View ignore, int keyCode, KeyEvent event) {
        // Only the key-down of Back is acted on; when history exists the WebView steps back and
        // the event is consumed, otherwise false lets the activity handle Back normally.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return false;
    }

    // ===== 回调 Setter =====

    /**
     * 设置页面开始加载回调
     */
    public void setPageStartedCallback(PageStartListener callback) {
        this.pageStartedCallback = callback;
    }

    /**
     * 获取页面开始加载回调
     */
    @Nullable
    public PageStartListener getPageStartedCallback() {
        return pageStartedCallback;
    }

    /**
     * 设置标题回调
     */
    public void setTitleCallback(TitleListener callback) {
        this.titleCallback = callback;
    }

    /**
     * 获取标题回调
     */
    @Nullable
    public TitleListener getTitleCallback() {
        return titleCallback;
    }

    /**
     * 设置进度回调
     */
    public void setProgressCallback(ProgressListener callback) {
        this.progressCallback = callback;
    }

    /**
     * 获取进度回调
     */
    @Nullable
    public ProgressListener getProgressCallback() {
        return progressCallback;
    }

    /**
     * 设置错误回调
     */
    public void setErrorCallback(ErrorListener callback) {
        this.errorCallback = callback;
    }

    /**
     * 获取错误回调
     */
    @Nullable
    public ErrorListener getErrorCallback() {
        return errorCallback;
    }

    // ===== 业务方法 =====

    /**
     * 从 intent URL 加载页面
     * <p>
     * 同步 Cookie，处理 URI 解码和默认 scheme 补全
     *
     * @param intentUrl 来自 intent 的原始 URL
     */
    public void loadUrl(String intentUrl) {
        // Cookies are set before the first request so the page loads with the current session
        // state.
        syncCookies();
        String url = normalizeUrl(intentUrl);
        // A null intent URL normalizes to null and nothing is loaded.
        if (!TextUtils.isEmpty(url)) {
            WebUtils.loadUrl(webView, url);
        }
    }

    /**
     * 规范化 URL：解码 + 补全默认 scheme
     */
    @Nullable
    private String normalizeUrl(String url) {
        if (url == null) return null;
        try {
            // Decodes percent-escapes, for example "example.com%2Fa" becomes "example.com/a"; if
            // decoding throws, the original string is kept.
            url = URLDecoder.decode(url, "utf-8");
        } catch (Exception e) {
            // decode failed, use original
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        return url;
    }

    /**
     * 触发分享
     */
    void share() {
        ShareData shareData = new ShareData();
        // A missing or empty title is shared as an empty string rather than null.
        shareData.setTitle(!TextUtils.isEmpty(pageTitle) ? pageTitle : "");
        // When the new share data has no description, a single space is set in its place.
        if (TextUtils.isEmpty(shareData.getDescription())) {
            shareData.setDescription(" ");
        }
        // Shares the URL currently shown, which may differ from the URL first loaded after in-page
        // navigation.
        shareData.setUrl(webView.getUrl());

        shareBridge.share(shareData, false);
    }

    /**
     * 同步 Cookie 到 WebView
     */
    public void syncCookies() {
        CookieManager manager = CookieManager.getInstance();
        // Both branches keep cookies accepted; a logged-in user gets the HTTP client's cookies
        // copied into the WebView, while a logged-out user has all WebView cookies removed, with
        // no completion callback.
        if (UserSession.Companion.isLoggedIn()) {
            manager.setAcceptCookie(true);
            CookieSyncUtil.syncCookies(manager, CronetCookieHolder.getInstance().getCookies());
        } else {
            manager.setAcceptCookie(true);
            manager.removeAllCookies(null);
        }
    }

    public void release() {
    }
}
