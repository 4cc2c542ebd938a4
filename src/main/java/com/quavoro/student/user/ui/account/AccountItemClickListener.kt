/*
 * Click handler for one row: it marks only the row at its bound position as checked, clears every
 * other row, refreshes the list and enables the confirm button.
 */
package com.quavoro.student.user.ui.account

import android.view.View

class AccountItemClickListener(private val adapter: AccountSelectionActivity.AccountAdapter, private val position: Int, private val activity: AccountSelectionActivity) : (Any?) -> Unit{
    override fun invoke(v: Any?) {
        v as View
        val item = adapter.items[position]
        adapter.items.forEach { it.isChecked = false }
        item.isChecked = true
        adapter.notifyDataSetChanged()
        activity.viewBinding.button.isEnabled = true
    }
}
