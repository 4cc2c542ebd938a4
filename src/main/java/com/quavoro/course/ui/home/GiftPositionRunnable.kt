/*
 * After the gift image has been laid out, publishes its height plus 50 dp to the view model and
 * springs the image back to full scale.
 */
package com.quavoro.course.ui.home

import android.view.animation.OvershootInterpolator
import com.quavoro.ktutils.core.dpToPx

class GiftPositionRunnable(private val fragment: EducationFragment) : Runnable {
    override fun run() {
        fragment.viewModel.extraData.value =
            fragment.binding.image.height + fragment.dpToPx(50)
        fragment.binding.image.animate().scaleX(1.0f).scaleY(1.0f)
            .setDuration(480L).setInterpolator(OvershootInterpolator(1.08f)).start()
    }
}
