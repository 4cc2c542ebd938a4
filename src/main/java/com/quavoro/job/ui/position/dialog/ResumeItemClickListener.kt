/*
 * Handles a tap on one resume row: caseIndex 0 forwards the row's resume to selectListener, and
 * any other value changes the adapter's selection.
 */
package com.quavoro.job.ui.position.dialog

import android.view.View
import com.quavoro.ktutils.core.showToast

class ResumeItemClickListener(
    val adapter: DeliverDialog.ResumeAdapter,
    val itemViewHolder: DeliverDialog.ResumeAdapter.ItemVH,
    val caseIndex: Int
): View.OnClickListener {

    override fun onClick(v: View) {
        when (caseIndex) {
            // getOrNull ignores the tap when the holder has no valid adapter position.
            0 -> adapter.resumes.getOrNull(itemViewHolder.bindingAdapterPosition)?.also {
                adapter.selectListener?.invoke(it)
            }

            else -> adapter.resumes.getOrNull(itemViewHolder.bindingAdapterPosition)?.also {
                if (it != adapter.selectedResume) {
                    if (it.deliverable) {
                        adapter.selectedResume = it
                        // The whole list is rebound so that both the old and the new selected rows
                        // redraw.
                        adapter.notifyDataSetChanged()
                        adapter.editListener?.invoke(it)
                    } else
                        v.context.showToast("该简历不符合职位投递要求")
                }
            }
        }
    }
}
