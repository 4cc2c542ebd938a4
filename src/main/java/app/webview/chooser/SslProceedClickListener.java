/*
 * Click listener for an SSL error prompt whose type code picks the answer: type 0 lets the load
 * proceed, and any other type cancels it.
 */
package app.webview.chooser;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;


public final class SslProceedClickListener implements DialogInterface.OnClickListener {
    public final SslErrorHandler handler;
    public final int type;

    public SslProceedClickListener(SslErrorHandler sslErrorHandler, int type) {
        this.handler = sslErrorHandler;
        this.type = type;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        SslErrorHandler sslErrorHandler = this.handler;
        switch (this.type) {
            case 0:
                // The which argument is ignored, so each button needs its own instance with the
                // matching type.
                sslErrorHandler.proceed();
                return;
            default:
                sslErrorHandler.cancel();
                return;
        }
    }
}
