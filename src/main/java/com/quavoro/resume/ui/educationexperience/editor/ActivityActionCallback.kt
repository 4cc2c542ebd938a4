/*
 * Routes one of three UI events by index: index 0 closes a SelectIndustryActivity on a view click,
 * index 1 stores the chosen industry pair in selectedIndustry before closing it, and any other
 * index passes a TemplateDialog's description text to its callback and dismisses the dialog.
 */
package com.quavoro.resume.ui.educationexperience.editor

import android.view.View

class ActivityActionCallback(private val target: Any, private val index: Int) : (Any) -> Unit {
    override fun invoke(it: Any) {
        when (index) {
            0 -> {
                val view = it as View
                (target as SelectIndustryActivity).finish()
            }
            1 -> {
                val value = it as Pair<String, String>
                selectedIndustry.value = value
                (target as SelectIndustryActivity).finish()
            }
            else -> {
                val view = it as View
                val dialog = target as TemplateDialog
                dialog.run {
                    callback.onOptionSelected(binding.descText.text.toString())
                    dismiss()
                }
            }
        }
    }
}
