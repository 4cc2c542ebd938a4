/*
 * Parses a share payload from JSON with Moshi and shows the share dialog on the calling thread. It
 * falls back to the preset share data when parsing throws or yields null.
 */
package app.share;

import android.webkit.WebView;

import com.quavoro.baselibrary.webview.base.BaseConfigWebActivity;
import com.quavoro.baselibrary.webview.func.impl.ShareFuncImpl;
import com.quavoro.baselibrary.webview.func.impl.ShareDataTypeToken;
import com.quavoro.baselibrary.webview.model.ShareData;
import com.quavoro.ktutils.core.JsonExt;

public final class ShareDialogRunnable implements Runnable {
    public final BaseConfigWebActivity activity;
    public final ShareData fallbackData;
    public final String json;
    public final ShareFuncImpl shareFunc;
    public final WebView webView;

    public ShareDialogRunnable(String json, ShareData fallbackData, ShareFuncImpl shareFunc, BaseConfigWebActivity activity, WebView webView) {
        this.json = json;
        this.fallbackData = fallbackData;
        this.shareFunc = shareFunc;
        this.activity = activity;
        this.webView = webView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String json = this.json;
        Object parsed;
        try {
            // The adapter is built from the type token's resolved type. Malformed JSON throws, and
            // a JSON null literal returns null; both end in the fallback.
            parsed = JsonExt.moshi.adapter(new ShareDataTypeToken().getResolvedType()).fromJson(json);
        } catch (Throwable error) {
            error.printStackTrace();
            parsed = null;
        }
        ShareData shareData = (ShareData) parsed;
        if (shareData == null) {
            // The fallback is used as given, even if it is itself null.
            shareData = this.fallbackData;
        }
        BaseConfigWebActivity baseConfigWebActivity = this.activity;
        WebView webView = this.webView;
        ShareFuncImpl shareFuncImpl = this.shareFunc;
        // getClass here only null-checks shareFunc before the static call.
        shareFuncImpl.getClass();
        ShareFuncImpl.showShareDialog(baseConfigWebActivity, webView, shareData);
    }
}
