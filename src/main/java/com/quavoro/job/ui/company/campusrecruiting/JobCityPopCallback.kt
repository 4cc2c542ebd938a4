/*
 * Handles the popup's dismissal by running a 200 ms animator from 1 to 0, whose frames go to
 * CampusRecruitingAnimatorListener with the fragment and mode 1.
 */
package com.quavoro.job.ui.company.campusrecruiting

import android.animation.ValueAnimator
import androidx.core.animation.doOnEnd
import androidx.core.view.isVisible
import com.lxj.xpopup.interfaces.SimpleCallback
import com.quavoro.job.databinding.JobFragmentCampusRecruitingBinding

class JobCityPopCallback(
    private val fragment: CampusRecruitingFragment
) : SimpleCallback() {
    override fun onDismiss() {
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 200
            addUpdateListener(CampusRecruitingAnimatorListener(fragment, 1))
            // The layout is hidden only after the animation ends, so it stays visible while the
            // animated values run.
            doOnEnd {
                (fragment.getBinding() as JobFragmentCampusRecruitingBinding).secondLayout.isVisible = false
            }
            start()
        }
    }
}
