/*
 * Applies results that come back to the practical-experience editor. An option result fills the
 * second row, an industry name fills the third, and the parse flow's next step opens the
 * club-experience editor with the same resume data and step. Each applied result marks the form
 * changed. PracticalExperienceResultHandler picks the handler by index and also forwards onNext.
 */
package com.quavoro.resume.ui.practicalexperience

import androidx.activity.result.ActivityResultCallback
import com.quavoro.resume.ui.clubexperience.ClubExperienceActivity
import com.quavoro.resume.ui.resolve.ResolveActivity

internal fun PracticalExperienceActivity.OptionResultHandler() =
    ActivityResultCallback<Pair<Int, String>> { result ->
        val type = result.first
        val content = result.second
        // Only non-empty results of option type 16 are applied
        if (content.isNotEmpty() && type == 16) {
            viewBinding.itemTwo.setContent(content)
            hasChanged = true
        }
    }

internal fun PracticalExperienceActivity.CallbackFromClubExperienceActivity() =
    object : ResolveActivity.OnNextAction {
        override fun onNext(resolveActivity: ResolveActivity<*>) {
            ClubExperienceActivity.start(this@CallbackFromClubExperienceActivity, resumeData, step)
        }
    }

internal fun PracticalExperienceActivity.OnIndustryResultHandler() =
    ActivityResultCallback<String> { result ->
        viewBinding.itemThree.setContent(result)
        hasChanged = true
    }

/** The result handlers above by index: 0 the next parse step, 1 the description editor, 2 the industry picker. */
class PracticalExperienceResultHandler(
    private val activity: PracticalExperienceActivity,
    private val index: Int
) : ActivityResultCallback<Any?>, ResolveActivity.OnNextAction {
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        when (index) {
            // Only index 1 casts the result to a pair. Every other index, including 0, is treated
            // as an industry string.
            1 -> activity.OptionResultHandler().onActivityResult(result as Pair<Int, String>)
            else -> activity.OnIndustryResultHandler().onActivityResult(result as String)
        }
    }

    /**
     * onNext ignores the index and always opens the club-experience editor.
     */
    override fun onNext(activity: ResolveActivity<*>) = this.activity.CallbackFromClubExperienceActivity().onNext(activity)
}
