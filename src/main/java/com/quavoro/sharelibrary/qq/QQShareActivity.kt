/*
 * A short-lived activity starts the SDK share from the extras that QQHelper.shareToQQ set. It
 * relays the SDK's activity result to QQHelper.shareUIListener, then closes without an animation.
 */
package com.quavoro.sharelibrary.qq

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.tauth.Tencent

class QQShareActivity : Activity() {
    override fun finish() {
        super.finish()
        //禁用该Activity的退场动画
        overridePendingTransition(0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with request code 10103 are passed to the SDK and close this activity;
        // other results are ignored.
        if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, QQHelper.shareUIListener)
            finish()
        }
    }

    private val mediaObject by lazy(LazyThreadSafetyMode.NONE) {
        intent.getBundleExtra("qq_object")
    }

    private val type by lazy(LazyThreadSafetyMode.NONE) {
        intent.getIntExtra("type", 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance closes at once rather than starting the share again.
        if (savedInstanceState != null) {
            finish()
            return
        }
        // Type 0 shares to QQ and any other value to Qzone; if createTencent returns null, nothing
        // is launched.
        when (type) {
            0 -> QQHelper.createTencent()?.shareToQQ(
                this,
                mediaObject,
                QQHelper.shareUIListener
            )
            else -> QQHelper.createTencent()?.shareToQzone(
                this,
                mediaObject,
                QQHelper.shareUIListener
            )
        }
    }
}
