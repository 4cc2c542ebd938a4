package com.quavoro.resume.ui.detail.fragment

import android.view.View
import com.quavoro.dalibrary.DAHelper
import com.quavoro.resume.ui.editPersonalInfo.EditPersonalInfoActivity

/**
 * type 0: click on the personal info header, opens the editor.
 * Otherwise: shows the received error on the state layout.
 */
class ResumeDetailFragmentAction(
    private val fragment: ResumeDetailFragment,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // p1 must be a View for type 0; anything else throws ClassCastException.
                val view = p1 as View
                EditPersonalInfoActivity.start(view.context, fragment.uuid, fragment.language)
                DAHelper.addEvent("zxjl", "OL_Resume", "res_1000009")
            }
            else -> {
                // Null is accepted here, and the error state then gets a null message.
                val throwable = p1 as Throwable?
                fragment.binding.stateLayout.showErrorState(throwable?.message)
            }
        }
    }
}
