/*
 * Ties the app bar's collapse progress to the title bar. Alpha is the fraction collapsed, from 0
 * to 1: the title and toolbar background fade in with it, and past 0.5 the back arrow drawable and
 * the status bar setting switch.
 */
package com.quavoro.message.ui.todayopportunity

import cn.jiguang.ah.OutlinedHelpers
import com.google.android.material.appbar.AppBarLayout
import com.quavoro.message.R

class AppBarOffsetListener(
        private val activity: TodayOpportunityActivity
    ) : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {

            val range = appBarLayout?.totalScrollRange?.toFloat() ?: 0f
            // verticalOffset runs from 0 down to minus the range. With a range of 300 and an
            // offset of -150, alpha is 0.5. A null or zero range gives 0.
            val alpha = if (range > 0f) -verticalOffset.toFloat() / range else 0f
            val isDark = alpha > 0.5
            OutlinedHelpers.setLightStatusBars(activity.window, activity.window.decorView, isDark)
            if (isDark) {
                activity.backButton.setImageResource(R.drawable.drawable_back_dark)
            } else {
                activity.backButton.setImageResource(R.drawable.drawable_back)
            }
            activity.binding.titleBar.titleView.alpha = alpha
            // mutate() keeps this alpha from changing other drawables loaded from the same
            // resource.
            activity.binding.toolbar.background.mutate().alpha = (255f * alpha).toInt()
        }
    }
