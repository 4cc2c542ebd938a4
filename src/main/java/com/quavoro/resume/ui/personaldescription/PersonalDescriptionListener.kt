/*
 * Routes one callback shape, (Any?) -> Unit, to several behaviours of PersonalDescriptionActivity,
 * chosen once by caseIndex at construction. Each case casts its argument to the type that its
 * caller passes: a View for clicks, an OnBackPressedCallback for back presses, a
 * ResumeDefaultCaseModel or a String for observed data. A wrong type for the chosen case makes the
 * cast throw.
 */
package com.quavoro.resume.ui.personaldescription

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.quavoro.ktutils.core.hideSoftInputFromView
import com.quavoro.ktutils.core.showToast
import com.quavoro.resume.model.ResumeDefaultCaseModel
import com.quavoro.resume.ui.resolve.ResolveCheckDialog
import com.quavoro.resume.ui.resolve.SaveResolveStepDialog

class PersonalDescriptionListener(private val activity: PersonalDescriptionActivity, private val caseIndex: Int) : (Any?) -> Unit {
    override operator fun invoke(obj: Any?): Unit {
        when (caseIndex) {
            0 -> {
                val it = obj as View
                // Routes the click through back handling, so a registered back callback such as
                // case 1 can step in.
                activity.onBackPressed()
            }
            1 -> {
                val callback = obj as OnBackPressedCallback
                // The back press is taken over to show the save dialog instead of leaving at once.
                SaveResolveStepDialog(activity).show()
            }
            2 -> {
                val it = obj as View
                ResolveCheckDialog(activity, activity.step.parseId).show()
            }
            3 -> {
                val it = obj as View
                val binding = activity.viewBinding
                // If the root has no insets yet, the click does nothing.
                val insets = ViewCompat.getRootWindowInsets(binding.root)
                if (insets != null) {
                    if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                        // While the keyboard is open, it is hidden and the template dialog is
                        // deferred by setting a flag instead of being shown now.
                        activity.viewBinding.editText.hideSoftInputFromView()
                        activity.pendingTemplateDialog = true
                    } else {
                        activity.showTemplateDialog()
                    }
                }
            }
            4 -> {
                val it = obj as ResumeDefaultCaseModel?
                if (it != null) {
                    // The layout shows only for a non-empty case text; a null model leaves it
                    // unchanged.
                    activity.viewBinding.layoutOne.setVisibility(if (it.content.length > 0) View.VISIBLE else View.GONE)
                }
            }
            5 -> {
                val it = obj as String
                activity.showToast(it)
                activity.showCheckDialog()
            }
            else -> {
                // Any caseIndex other than 0 to 5 ends up here and finishes the activity.
                val it = obj as String
                activity.finish()
            }
        }
    }
}
