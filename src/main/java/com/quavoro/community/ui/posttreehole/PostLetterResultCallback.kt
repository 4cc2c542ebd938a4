/*
 * Applies the letter paper that comes back from the paper picker. It updates the screen background
 * and the activity's paperUrl and paperColor, but only when the result is RESULT_OK and carries
 * both a non-empty letter_paper_url and a non-empty letter_paper_color.
 */
package com.quavoro.community.ui.posttreehole

import android.app.Activity
import android.graphics.Color
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.quavoro.community.databinding.CommunityActivityPostLetterBinding
import com.quavoro.community.ui.letterpaper.parseHexColor

class PostLetterResultCallback(private val activity: PostLetterActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        //resultCode.
        if (result.resultCode != Activity.RESULT_OK) return

        //data.
        val data = result.data ?: return

        //paperUrl.
        val paperUrl = data.getStringExtra("letter_paper_url")
        // If either extra is missing, the function returns before anything changes, so the current
        // paper stays as it was.
        if (paperUrl.isNullOrEmpty()) return

        //paperColor.
        val paperColor = data.getStringExtra("letter_paper_color")
        if (paperColor.isNullOrEmpty()) return

        activity.applyPaper(activity.binding.root, paperUrl)

        activity.paperUrl = paperUrl
        val defaultColor = Color.parseColor("#394856")
        // A trimmed colour is kept only if parseHexColor gives something other than the default. "
        // #FFFFFF " becomes "#FFFFFF", while a value that yields the default is stored as the
        // literal "#394856".
        activity.paperColor = if (paperColor.trim().parseHexColor(defaultColor) != defaultColor) {
            paperColor.trim()
        } else {
            "#394856"
        }
    }
}
