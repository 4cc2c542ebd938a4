/*
 * Reloads the wiki data through the fragment's shared view model when a routed activity reports
 * success.
 */
package com.quavoro.job.ui.wiki

import com.xiaojinzi.component.bean.ActivityResult
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.RouterResult

// Reloads the wiki data once the routed page reports success
class WikiExpectRefreshCallback(
    private val fragment: PositionWikiHeadFragment
) : BiCallback.BiCallbackAdapter<ActivityResult>() {

    override fun onSuccess(result: RouterResult, targetValue: ActivityResult) {
        // Only success reloads; other outcomes use the adapter's defaults.
        super.onSuccess(result, targetValue)
        fragment.getViewModel().loadPositionWiki()
    }
}
