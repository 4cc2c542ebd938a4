/*
 * Applies system bar insets to the letter detail layout and handles the result of an activity
 * launched from it. The top inset becomes a spacer's height and the bottom inset becomes the
 * pager's bottom margin. An OK result updates the activity's needsReload flag.
 */
package com.quavoro.community.ui.letterdetail

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

class LetterDetailInsetsListener(
    val activity: LetterDetailActivity
) : OnApplyWindowInsetsListener, ActivityResultCallback<ActivityResult> {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        // The spacer's height, not a margin, carries the top inset, so it matches the status bar
        // height each time insets arrive.
        activity.binding.space.updateLayoutParams<ConstraintLayout.LayoutParams> {
            height = systemInsets.top
        }

        activity.binding.pager.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = systemInsets.bottom
        }

        // Returned unchanged, so the insets are not consumed here.
        return insets
    }

    override fun onActivityResult(result: ActivityResult) {
        // Results other than RESULT_OK leave needsReload unchanged. An OK result without data or
        // without the extra sets it to false.
        if (result.resultCode == Activity.RESULT_OK) {
            activity.needsReload = result.data?.getBooleanExtra("key_setting_result_id", false) ?: false
        }
    }
}
