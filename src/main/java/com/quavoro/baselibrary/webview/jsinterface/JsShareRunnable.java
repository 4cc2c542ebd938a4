/*
 * Opens a share dialog, with the type code choosing which of two JsMethodActionImp classes the
 * target is. Type 0 builds a WebShareDialog on the activity the target holds directly. Any other
 * type first reads the WebView and activity through the target's references and returns silently
 * if either is gone. It then stores a capture of the WebView as the share image before opening the
 * dialog. When withCallback is true, a share listener built from the same target is attached
 * before show().
 */
package com.quavoro.baselibrary.webview.jsinterface;

import android.graphics.Bitmap;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;

import com.quavoro.baselibrary.view.share.BaseShareDialog;
import com.quavoro.baselibrary.webview.model.ShareData;
import com.quavoro.baselibrary.webview.utils.WebShareDialog;
import com.quavoro.baselibrary.webview.utils.WebUtilsKt;

public final class JsShareRunnable implements Runnable {
    /**
     * 0 selects the baselibrary target, and every other value selects the job module target.
     */
    public final int type;

    public final Object target;

    /**
     * When false, the dialog is shown with no share listener attached.
     */
    public final boolean withCallback;

    public final ShareData shareData;

    public JsShareRunnable(Object obj, ShareData shareData, boolean z, int i) {
        this.type = i;
        this.target = obj;
        this.shareData = shareData;
        this.withCallback = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                JsMethodActionImp jsMethodActionImp = (JsMethodActionImp) this.target;
                WebShareDialog webShareDialog = new WebShareDialog(jsMethodActionImp.activity, this.shareData);
                if (this.withCallback) {
                    BaseShareDialog.setOnShareListener(webShareDialog, new JsShareCallback(jsMethodActionImp, 0));
                }
                webShareDialog.show();
                return;
            default:
                com.quavoro.job.ui.home.webview.JsMethodActionImp jsMethodActionImp2 = (com.quavoro.job.ui.home.webview.JsMethodActionImp) this.target;
                // Both references are checked before any work, so nothing is captured or shown
                // once the page or the activity is gone.
                WebView webView = (WebView) jsMethodActionImp2.viewRef.get();
                if (webView == null) {
                    return;
                }
                ComponentActivity componentActivity = (ComponentActivity) jsMethodActionImp2.activityRef.get();
                if (componentActivity == null) {
                    return;
                }
                Bitmap captureViewBitmap = WebUtilsKt.captureViewBitmap(webView);
                ShareData shareData = this.shareData;
                // This changes the ShareData passed to the constructor, so the caller's object
                // also holds the bitmap after run().
                shareData.setMinaImageBitmap(captureViewBitmap);
                WebShareDialog webShareDialog2 = new WebShareDialog(componentActivity, shareData);
                if (this.withCallback) {
                    // The listener is built with the same target and type code 3.
                    BaseShareDialog.setOnShareListener(webShareDialog2, new com.quavoro.job.ui.home.campus.popup.CampusPopupListener(jsMethodActionImp2, 3));
                }
                webShareDialog2.show();
                return;
        }
    }
}
