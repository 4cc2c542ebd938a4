/*
 * Provides a single callable whose integer kind picks one of three home-screen reactions to the
 * value passed in. Kind 0 takes a Boolean and shows and plays, or hides and pauses, the live
 * animation in the bottom navigation. Kind 1 takes an ad list, builds a chain of dialog handlers
 * and starts it. Any other kind handles a back press.
 */
package com.quavoro.activity.home

import android.view.View
import androidx.activity.OnBackPressedCallback
import com.quavoro.activity.home.chains.CompletePersonalHandler
import com.quavoro.activity.home.chains.InterstitialAdDialogHandler
import com.quavoro.activity.home.chains.UpdateDialogHandler
import com.quavoro.activity.home.widget.BottomNavigationView
import com.quavoro.baselibrary.model.AdBean

class HomeActivityLambda(
    private val activity: HomeActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                // A null value is treated as not playing, so the animation is hidden.
                val playing = p as Boolean?
                val isPlaying = playing == true
                val lottieView = activity.viewBinding.bottomNavigation.binding.lottieTvLive
                lottieView.visibility = if (isPlaying) View.VISIBLE else View.GONE
                if (isPlaying) {
                    lottieView.playAnimation()
                } else {
                    lottieView.pauseAnimation()
                }
            }
            1 -> {
                // With at least one ad, the chain is update, then an interstitial for the first
                // ad, then complete-profile. With a null or empty list, the interstitial step is
                // left out.
                val adList = p as List<AdBean>?
                UpdateDialogHandler(activity).apply {
                    if (!adList.isNullOrEmpty()) {
                        next = InterstitialAdDialogHandler(activity, adList.first()).apply {
                            next = CompletePersonalHandler(activity, activity)
                        }
                    } else {
                        next = CompletePersonalHandler(activity, activity)
                    }
                }.handlerRequest()
            }
            else -> {
                // The cast throws if the value is not an OnBackPressedCallback.
                val cb = p as OnBackPressedCallback
                // Back on any tab other than CHANCE switches to the "main" tab instead of leaving;
                // only on CHANCE does it finish the activity.
                if (activity.viewBinding.bottomNavigation.currentTab != BottomNavigationView.TabType.CHANCE) {
                    activity.selectTab("main")
                } else {
                    activity.finish()
                }
            }
        }
    }
}
