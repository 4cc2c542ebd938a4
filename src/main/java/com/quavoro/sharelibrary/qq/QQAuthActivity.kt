package com.quavoro.sharelibrary.qq

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.tauth.Tencent

/**
 * Pass-through screen that hosts the QQ login call, so the result comes back through its
 * onActivityResult to [QQHelper.authorizeUIListener], which finishes it.
 */
class QQAuthActivity : Activity() {
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Tencent.onActivityResultData(requestCode, resultCode, data, QQHelper.authorizeUIListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance finishes at once instead of starting a second login.
        if (savedInstanceState != null) {
            finish()
            return
        }
        QQHelper.authActivity = this
        val tencent = QQHelper.createTencent()
        // Without an app id there is no SDK instance: report a cancel, which also finishes this.
        if (tencent == null) {
            QQHelper.authorizeUIListener.onCancel()
            return
        }
        tencent.login(this, "all", QQHelper.authorizeUIListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (QQHelper.authActivity === this) QQHelper.authActivity = null
    }
}
