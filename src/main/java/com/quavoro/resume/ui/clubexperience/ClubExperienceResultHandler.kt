/*
 * Applies editor results, given as a position and text, to the host activity's view and changed
 * flag, and moves the flow on to the personal description screen.
 */
package com.quavoro.resume.ui.clubexperience

import androidx.activity.result.ActivityResultCallback
import com.quavoro.resume.ui.personaldescription.PersonalDescriptionActivity
import com.quavoro.resume.ui.resolve.ResolveActivity

class ClubExperienceResultHandler(private val activity: ClubExperienceActivity) :
    ActivityResultCallback<Pair<Int, String>>,
    ResolveActivity.OnNextAction {
    override fun onActivityResult(result: Pair<Int, String>) {
        val (positionOfItem, content) = result
        // An empty result is ignored, leaving hasChanged untouched.
        if (content.isEmpty()) {
            return
        }
        if (positionOfItem == 6) {
            activity.viewBinding.itemB.setContent(content)
            activity.hasChanged = true
        }
    }

    override fun onNext(activity: ResolveActivity<*>) {
        // Uses the host activity rather than the ResolveActivity argument as the launch context.
        PersonalDescriptionActivity.start(
            this.activity,
            this.activity.resumeData,
            this.activity.step,
        )
    }
}
