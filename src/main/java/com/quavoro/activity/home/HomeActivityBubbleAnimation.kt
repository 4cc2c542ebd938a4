/*
 * Hides the home bubble five seconds after it is shown, unless it is already hidden.
 */
package com.quavoro.activity.home

import android.view.View
import kotlinx.coroutines.delay

internal suspend fun HomeActivity.hideBubbleAfterDelay(){
    // 延迟5秒后隐藏气泡
    delay(5000)
    if (viewBinding.textView.visibility == View.GONE) {
        return
    }
    viewBinding.textView.visibility = View.GONE
}
