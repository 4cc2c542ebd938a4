package com.quavoro.community.ui.treehole

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.quavoro.community.R

/**
 * Listener used by the tree hole fragment.
 *
 * As an ActivityResultCallback for posting a letter:
 * - On success: hides the content frame and shows the post animation dialog.
 * - Otherwise: closes the current activity when the page was opened to post directly.
 *
 * As an OnApplyWindowInsetsListener: sizes the view to include the top system bar inset.
 *
 * @param fragment The TreeHoleFragment where this listener is used.
 */
internal class TreeHoleFragmentListener(private val fragment: TreeHoleFragment) : OnApplyWindowInsetsListener, ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Any result other than RESULT_OK, including a cancel, ends here.
        if (result.resultCode != Activity.RESULT_OK) {
            // If the page was opened straight into posting, leaving the post page also closes the
            // activity; otherwise the fragment stays.
            if (fragment.showPostLetterOnCreate == true) {
                fragment.requireActivity().finish()
            }
            return
        }
        fragment.binding.contentFrame.visibility = View.GONE
        fragment.setViewPagerSlide(false)
        // The post animation is type 0, and -1 is passed because no received letter id applies.
        fragment.showAnimationDialog(0, -1L)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        val topInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        // The height includes the system bar inset. For example, a 48px bar height and a 24px top
        // inset give 72px.
        params.height = fragment.resources.getDimensionPixelSize(R.dimen.community_pointbar_height) + topInset
        view.layoutParams = params
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
