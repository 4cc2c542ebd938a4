/*
 * Dialog key listener that treats the back key as refusing an SSL error prompt.
 */
package app.webview.chooser;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;


public final class SslCancelKeyListener implements DialogInterface.OnKeyListener {
    public final SslErrorHandler handler;

    public SslCancelKeyListener(SslErrorHandler sslErrorHandler) {
        this.handler = sslErrorHandler;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        int action = keyEvent.getAction();
        // Back key released: cancel the SSL request and close the dialog
        if (action == 1 && keyCode == 4) {
            // The handler is cancelled before the dismiss, and returning true consumes the event.
            // A back key press, or any other key, returns false and is left to the dialog.
            this.handler.cancel();
            dialogInterface.dismiss();
            return true;
        }
        return false;
    }
}
