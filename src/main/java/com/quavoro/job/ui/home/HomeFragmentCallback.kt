/*
 * Adapts a two-argument callback to HomeFragment, choosing its behaviour by kind. With kind 0 it
 * reads the first argument as an offset and fades and shifts header views. Any other kind reads a
 * tab index and its AdBean, switches the pager and records an analytics event via DAHelper.
 */
package com.quavoro.job.ui.home

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.quavoro.baselibrary.model.AdBean
import com.quavoro.dalibrary.DAHelper
import kotlin.math.abs

class HomeFragmentCallback(
    private val fragment: HomeFragment,
    private val kind: Int, // 0 = offset, other = click
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // The casts throw ClassCastException if the arguments have other types; abs makes
                // negative and positive offsets act alike.
                val offset = p1 as Float
                val cal = abs(offset)
                fragment.binding.leftIcon.alpha = cal
                fragment.binding.leftIcon.isVisible = cal != 0f
                fragment.binding.indicator.run {
                    (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // The margin grows by 60dp per unit of offset; for example, cal 0.5 on a
                        // density-3 screen gives 90 px. The params are reassigned before
                        // requestLayout so the change is applied.
                        marginEnd = (60f * cal * fragment.resources.displayMetrics.density).toInt()
                        layoutParams = this
                    }
                    requestLayout()
                }
            }

            else -> {
                val position = p1 as Int
                val ad = p2 as AdBean
                fragment.binding.pager.setCurrentItem(position)
                DAHelper.addEvent(
                    "sxssy",
                    "ads",
                    "ads_1000007",
                    ad.campaignUuid,
                    extValue = ad.title,
                )
            }
        }
    }
}
