/*
 * Runs a Weibo authorization flow behind a screen with no transition animation. On first creation
 * it registers itself in WeiboHelper.authActivity and calls authorize with
 * WeiboHelper.authCallback. The result comes back through onActivityResult to authorizeCallback,
 * and then the activity finishes.
 */
package com.quavoro.sharelibrary.weibo

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class WeiboAuthActivity: Activity() {

    private val api by lazy(LazyThreadSafetyMode.NONE) { WeiboHelper.createApi() }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        api.authorizeCallback(this, requestCode, resultCode, data)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance with saved state finishes at once instead of starting a second
        // authorization.
        if (savedInstanceState != null) {
            finish()
            return
        }
        WeiboHelper.authActivity = this
        api.authorize(this, WeiboHelper.authCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        WeiboHelper.authActivity = null
    }
}
