/*
 * On each invoke, returns one of three values from CommunityActivity, chosen by kind. These are
 * the default_to_post intent flag, the tab string read through ParameterSupport, or a newly built
 * MagicIndicator.
 */
package com.quavoro.community.ui.index

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.xiaojinzi.component.support.ParameterSupport
import net.lucode.hackware.magicindicator.MagicIndicator

// kind 0: default-to-post flag, 1: requested tab, otherwise a centered tab indicator
class CommunityActivityProvider(
    val activity: CommunityActivity,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // A missing extra yields false.
        0 -> activity.intent.getBooleanExtra("default_to_post", false)
        1 -> ParameterSupport.getString(activity.intent, "tab")
        else -> {
            // Each call builds a new indicator that wraps its width, fills the parent's height and
            // is centered in a FrameLayout.
            MagicIndicator(activity).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    gravity = Gravity.CENTER
                }
            }
        }
    }
}
