package com.quavoro.hr_double_push.ui.dialog

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.widget.RadioGroup
import com.quavoro.hr_double_push.R
import com.quavoro.hr_double_push.ui.widget.PushVideoView
import com.quavoro.student.user.ui.aiphoto.template.BgColor
import com.quavoro.student.user.ui.aiphoto.template.SelectPhotoTemplateActivity

/**
 * 单选栏
 */
class RadioCheckListener(private val target: Any, private val kind: Int) :
    RadioGroup.OnCheckedChangeListener {
    /**
     * kind selects the meaning of target: 0 requires a PixelDialog, and any other value requires a
     * SelectPhotoTemplateActivity. A mismatch throws ClassCastException from the cast.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (kind) {
            0 -> {
                val quality = when (checkedId) {
                    R.id.lowRadio -> {
                        PushVideoView.VideoQuality.SD
                    }

                    R.id.mediumRadio -> {
                        PushVideoView.VideoQuality.HD
                    }

                    R.id.highRadio -> {
                        PushVideoView.VideoQuality.ULTRA_HD
                    }

                    else -> {
                        // An id outside the three radios falls back to HD.
                        PushVideoView.VideoQuality.HD
                    }
                }
                val dialog = target as PixelDialog
                dialog.qualityListener?.invoke(quality)
                dialog.dismiss()
            }

            else -> {
                val activity = target as SelectPhotoTemplateActivity
                val current = activity.binding().viewPager.currentItem
                val colors: BgColor = BgColor.White
                val next: BgColor = BgColor.Blue
                // With radioButton2 the background animates from Blue to White and White is
                // selected. Any other id animates from White to Blue and selects Blue.
                val (start, end) = if (checkedId == com.quavoro.student.user.R.id.radioButton2) {
                    colors to next
                } else {
                    next to colors
                }
                activity.selectedColor = start
                ObjectAnimator.ofInt(
                    activity.binding().viewPager,
                    "backgroundColor",
                    end.argb,
                    start.argb
                ).apply {
                    duration = 200
                    // ArgbEvaluator blends each colour channel separately. Plain int interpolation
                    // would pass through unrelated colours.
                    setEvaluator(ArgbEvaluator())
                    addUpdateListener { animation ->
                        activity.window.statusBarColor = animation.animatedValue as Int
                    }
                    start()
                }

                // The tab adapter reads selectedColor, so it has to be assigned before
                // notifyColorChanged.
                activity.tabAdapter.value.apply {
                    bgColor = activity.selectedColor
                    notifyColorChanged()
                }
                // Re-selects the tab matching the pager item captured before the colour change.
                activity.binding().tabLayout.setCurrentTab(current)
            }
        }
    }
}
