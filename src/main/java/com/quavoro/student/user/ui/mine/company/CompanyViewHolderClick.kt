/*
 * Forwards a click on a company row to the adapter's item click listener with the clicked view,
 * the row's loaded data and its current position, and skips unbound rows or positions with no
 * loaded data.
 */
package com.quavoro.student.user.ui.mine.company

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CompanyViewHolderClick(
    private val viewHolder: MineCompanyFragment.CompanyCollectionAdapter.VH,
    private val adapter: MineCompanyFragment.CompanyCollectionAdapter,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        p1 as View
        val position = viewHolder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            adapter.peek(position)?.let { data ->
                adapter.onItemClickListener?.invoke(p1, data, position)
            }
        }
    }
}
