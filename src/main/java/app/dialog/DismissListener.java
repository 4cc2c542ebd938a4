/*
 * Dismiss listener that picks its action from a type code fixed at construction. On dismissal it
 * casts the stored callback to the target that type expects. It then either records a tracking
 * event carrying the web view's URL, or runs an optional hook held by that target.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.quavoro.baselibrary.webview.SxsWebView;
import com.quavoro.dalibrary.DAHelper;
import com.quavoro.setting.ui.update.UpdateDialog;
import com.quavoro.tv.ui.playback.view.DanmakuAndVideoView;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function0;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final KeyEvent.Callback target;

    public DismissListener(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.target = callback;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        KeyEvent.Callback callback = this.target;
        // The type must match the runtime class of target, or a ClassCastException is thrown at
        // dismiss time rather than at construction. Any type other than 0 or 1 is treated as the
        // update dialog, and a null hook makes dismissal do nothing.
        switch (this.type) {
            case 0:
                ExecutorService executorService = DAHelper.executor;
                DAHelper.Companion.trackEvent("webview", "Webview", "sxs_1000533", ((SxsWebView) callback).getUrl(), null, null, null, null, null, null, 4080);
                return;
            case 1:
                Function0 dismissAction = ((DanmakuAndVideoView) callback).onSpeedDialogDismiss;
                if (dismissAction != null) {
                    dismissAction.invoke();
                    return;
                }
                return;
            default:
                coil3.OooO0O0 action = ((UpdateDialog) callback).updateCallback;
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
        }
    }
}
