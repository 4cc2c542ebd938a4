/*
 * Runs after a row's check box changes, taking that row's Int position as the second argument and
 * ignoring the first. It redraws the row and sets the footer icon to checked only when every row
 * is checked. It also enables the block action when a checked row is not yet shielded, then logs
 * an event.
 */
package com.quavoro.setting.ui.shieldcompany.search

import com.quavoro.ktutils.KtUtilCode
import com.quavoro.setting.R
import com.quavoro.setting.databinding.SetActivitySearchBinding

class SearchItemCheckHandler(private val activity: SearchActivity) : (Any?, Any?) -> Any {
    override fun invoke(item: Any?, index: Any?): Any {
        val extValue = index as Int
        activity.searchCompanyAdapter.notifyItemChanged(extValue)
        val currentList = activity.searchCompanyAdapter.currentList
        // An empty list counts as all checked.
        val isAllChecked = currentList.all { it.isChecked }

        val checkedResId =
            if (isAllChecked) R.drawable.intern_checked else R.drawable.intern_uncheck
        val checkedDrawable =
            KtUtilCode.getApplication().getDrawable(checkedResId)
        activity.binding.apply {
            checkedDrawable?.let {
                footerText.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
            }
        }

        activity.binding.apply {
            actionText.isEnabled =
                currentList.any { it.isChecked && !it.isShield }
        }

        activity.daPage.addEvent("Setup", "sxs_1000417")

        return Unit
    }
}
