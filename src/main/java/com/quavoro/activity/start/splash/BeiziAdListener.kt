/*
 * Connects Beizi splash-ad callbacks to SplashActivity: a loaded ad is shown in the activity's
 * frame layout and logged, a click is logged, and a failed load or a closed ad both move on to the
 * next page. Both navigation calls run in the activity's lifecycleScope, wrapped in
 * launchRepeatOnResumed.
 */
package com.quavoro.activity.start.splash

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.beizi.fusion.AdListener
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.launchRepeatOnResumed
import kotlinx.coroutines.launch

class BeiziAdListener(private val activity: SplashActivity) :
    AdListener {

    override fun onAdLoaded() {
        // The container is made visible first because the ad is rendered into it.
        activity.viewBinding.frameLayout.visibility = View.VISIBLE
        // If splashAd is null, nothing is shown, but the event below is still logged.
        activity.splashAd?.show(activity.viewBinding.frameLayout)
        DAHelper.addEvent("startpage", "ads", "ads_1000000", extValue = "sdk_ads")
    }

    override fun onAdFailedToLoad(errorCode: Int) {
        activity.lifecycleScope.launch {
            launchRepeatOnResumed(activity) {
                activity.goToNextPage()
            }
        }
    }

    override fun onAdTick(millisUntilFinished: Long) {

    }

    override fun onAdShown() {

    }

    override fun onAdClicked() {
        DAHelper.addEvent("startpage", "ads", "ads_1000001", extValue = "sdk_ads")
    }

    override fun onAdClosed() {
        activity.lifecycleScope.launch {
            launchRepeatOnResumed(activity) {
                activity.goToNextPage()
            }
        }
    }

}
