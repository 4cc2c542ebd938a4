/*
 * Handles taps that leave the splash screen. Kind 0 checks the stored guide version: version 2
 * hands the skip to the view model, and anything else opens GuideActivity. Every other kind always
 * opens the guide.
 */
package com.quavoro.activity.start.splash

import android.content.Intent
import android.view.View
import com.quavoro.baselibrary.config.AppConfig

public class SplashSkipListener(
    val activity: SplashActivity,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Re-delivers the current intent through onNewIntent before the route is chosen.
                activity.onNewIntent(activity.intent)

                // A missing key reads as -1, so a device with no stored version is sent to the
                // guide.
                if (AppConfig.prefs.getInt("key_guide_version", -1) == 2) {
                    activity.viewModel.onSkip()
                } else {
                    activity.startActivity(
                        Intent(
                            activity, com.quavoro.activity.start.guide.GuideActivity::class.java
                        )
                    )
                    // Finishing removes the splash, so Back from the guide does not return to it.
                    activity.finish()
                }
            }

            else -> {
                activity.startActivity(
                    Intent(
                        activity, com.quavoro.activity.start.guide.GuideActivity::class.java
                    )
                )
                activity.finish()
            }
        }
    }
}
