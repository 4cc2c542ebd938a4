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
            // This marks the form as changed, so going back asks about unsaved changes.
            binding.itemTwo.setContent(content)
            hasChanged = true
        }
    }

internal fun PracticalExperienceActivity.CallbackFromClubExperienceActivity() =
    object : ResolveActivity.OnNextAction {
        override fun onNext(resolveActivity: ResolveActivity) {
            // The resolve flow continues with the same resumeData and resolveStep.
            ClubExperienceActivity.start(this@CallbackFromClubExperienceActivity, resumeData, resolveStep)
        }
    }

internal fun PracticalExperienceActivity.OnIndustryResultHandler() =
    ActivityResultCallback<String> { result ->
        binding.itemThree.setContent(result)
        // Unlike the option handler, an empty result is still applied here.
        hasChanged = true
    }
