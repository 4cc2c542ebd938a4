/*
 * When a shake finishes, opens SplashActivity's next page and passes along the AdBean this
 * listener was built with. The call runs in the activity's lifecycleScope, wrapped in
 * launchRepeatOnResumed.
 */
package com.quavoro.activity.start.splash

import androidx.lifecycle.lifecycleScope
import com.quavoro.baselibrary.model.AdBean
import com.quavoro.ktutils.core.launchRepeatOnResumed
import com.quavoro.util.ShakeUtils
import kotlinx.coroutines.launch

class ShakeListener(private val activity: SplashActivity, private val bean: AdBean) : ShakeUtils.OnShakeListener {
    override fun shakeComplete() {
        activity.lifecycleScope.launch {
            launchRepeatOnResumed(activity) {
                activity.startNextPage(activity, 0, "", "", shakeAdBean = bean)
            }
        }
    }
}
