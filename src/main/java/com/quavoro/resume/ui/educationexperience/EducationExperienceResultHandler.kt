/*
 * Receives the recommendation editor's result and the resolve flow's next-step event for the
 * education screen. Only a RESULT_OK result writes the returned text into itemTwo. onNext opens
 * the practical-experience screen with the activity's resume data and step.
 */
package com.quavoro.resume.ui.educationexperience

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.quavoro.resume.ui.practicalexperience.PracticalExperienceActivity
import com.quavoro.resume.ui.resolve.ResolveActivity

class EducationExperienceResultHandler(private val activity: EducationExperienceActivity) :
    ActivityResultCallback<ActivityResult?>,
    ResolveActivity.OnNextAction {
    override fun onActivityResult(result: ActivityResult?) {
        if (result?.resultCode == Activity.RESULT_OK) {
            // If the extra is missing, the content is cleared instead of kept. A cancel or a null
            // result never reaches this line.
            activity.viewBinding.itemTwo.content = result.data?.getStringExtra("KEY_RESULT") ?: ""
            activity.initialized = true
        }
    }

    override fun onNext(resolveActivity: ResolveActivity<*>) {
        PracticalExperienceActivity.start(
            activity,
            activity.resumeData,
            activity.step
        )
    }
}
