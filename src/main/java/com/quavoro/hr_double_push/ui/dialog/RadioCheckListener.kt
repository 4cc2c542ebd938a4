/*
 * Routes a RadioGroup's check change by kind. Kind 0 turns the checked radio id into a
 * VideoQuality, reports it through the target PixelDialog's qualityListener and dismisses that
 * dialog, the same way PixelDialog's own listener does. Any other kind forwards the id to a
 * SelectPhotoTemplateActivity.
 */
package com.quavoro.hr_double_push.ui.dialog

import android.widget.RadioGroup
import com.quavoro.hr_double_push.R
import com.quavoro.hr_double_push.ui.widget.PushVideoView
import com.quavoro.student.user.ui.aiphoto.template.SelectPhotoTemplateActivity

/**
 * 单选栏
 */
class RadioCheckListener(private val target: Any, private val kind: Int) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (kind) {
            0 -> {
                // Unknown ids fall back to HD.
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
                        PushVideoView.VideoQuality.HD
                    }
                }
                // The cast throws ClassCastException when kind is 0 but target is not a
                // PixelDialog; the other branch has the same requirement for
                // SelectPhotoTemplateActivity.
                val dialog = target as PixelDialog
                dialog.qualityListener?.invoke(quality)
                dialog.dismiss()
            }

            else -> {
                // the template screen's background colour (its code moved to the screen)
                (target as SelectPhotoTemplateActivity).onBgColorChecked(checkedId)
            }
        }
    }
}
