/*
 * Receives a string value and always shows the share dialog on the UI thread. With no value, it
 * shows the stored share data directly. Otherwise it hands the string to ShareDialogRunnable to
 * parse, with the stored data as the fallback.
 */
package app.share;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.quavoro.baselibrary.webview.base.BaseConfigWebActivity;
import com.quavoro.baselibrary.webview.func.impl.ShareFuncImpl;
import com.quavoro.baselibrary.webview.model.ShareData;

public final class ShareResultCallback implements ValueCallback<String> {
    public final BaseConfigWebActivity activity;
    public final ShareData shareData;
    public final ShareFuncImpl shareFunc;
    public final WebView webView;

    public ShareResultCallback(BaseConfigWebActivity baseConfigWebActivity, ShareFuncImpl shareFuncImpl, WebView webView, ShareData shareData) {
        this.activity = baseConfigWebActivity;
        this.shareFunc = shareFuncImpl;
        this.webView = webView;
        this.shareData = shareData;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(String result) {
        BaseConfigWebActivity baseConfigWebActivity = this.activity;
        ShareFuncImpl shareFuncImpl = this.shareFunc;
        WebView webView = this.webView;
        ShareData shareData = this.shareData;
        if (result == null) {
            // runOnUiThread runs the task at once when already on the UI thread and posts it
            // otherwise, so the dialog may open before onReceiveValue returns.
            baseConfigWebActivity.runOnUiThread(() -> ShareFuncImpl.showShareDialog(baseConfigWebActivity, webView, shareData));
        } else {
            baseConfigWebActivity.runOnUiThread(new ShareDialogRunnable(result, shareData, shareFuncImpl, baseConfigWebActivity, webView));
        }
    }
}
