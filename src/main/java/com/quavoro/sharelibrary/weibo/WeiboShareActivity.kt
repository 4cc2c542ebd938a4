/*
 * Reads the share message from its intent, asks a freshly registered Weibo API to share it, and
 * finishes once the SDK result arrives. The result goes to WeiboHelper.shareCallback, and the
 * activity closes without a transition animation.
 */
package com.quavoro.sharelibrary.weibo

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.intent.AppIntentHelper
import com.sina.weibo.sdk.api.WeiboMultiMessage

class WeiboShareActivity : Activity() {

    private val message by lazy(LazyThreadSafetyMode.NONE) {
        // On API 33 and above the extra is read through AppIntentHelper; older versions use the
        // untyped getter.
        if (Build.VERSION.SDK_INT >= 33) {
            AppIntentHelper.getWeiboMessageExtra(intent) as WeiboMultiMessage
        } else {
            intent.getSerializableExtra("message") as WeiboMultiMessage
        }
    }
    private val api by lazy(LazyThreadSafetyMode.NONE) { WeiboHelper.createApi() }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        api.doResultIntent(data, WeiboHelper.shareCallback)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance finishes instead of sharing again, so recreation never repeats the
        // share.
        if (savedInstanceState != null) {
            finish()
            return
        }
        api.shareMessage(this, message, false)
    }
}
