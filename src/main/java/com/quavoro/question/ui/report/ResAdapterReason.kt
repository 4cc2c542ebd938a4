/*
 * Shows report reasons as tappable rows. A tap stores the row's position in selectedIndex, writes
 * that reason string into the shared ReportRequest, and rebinds every row so that only the
 * selected row is drawn as selected. Callers assign reasons directly and must notify the adapter
 * themselves.
 */
package com.quavoro.question.ui.report

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.model.request.ReportRequest
import com.quavoro.question.databinding.QaItemReportReasonBinding

class ResAdapterReason(val request: ReportRequest
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var reasons: List<String> = emptyList()
    /**
     * The value -1 means no row is selected. It is not reset when reasons is replaced, so it then
     * refers to the same position in the new list.
     */
    var selectedIndex: Int = -1

    override fun getItemCount() = reasons.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh = VH(parent)
        vh.binding.root.onClick {
            // The position is read at click time because the holder may have been rebound.
            // NO_POSITION, which occurs during a pending layout, is ignored.
            val pos = vh.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                selectedIndex = pos
                val reason = reasons.getOrNull(pos)
                if (reason != null) {
                    request.reason = reason
                    // A full refresh is needed so that the previously selected row also loses its
                    // selected state.
                    notifyDataSetChanged()
                }
            }
        }
        return vh
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as VH
        val binding = vh.binding
        binding.rootView.text = reasons.getOrNull(position)
        binding.rootView.isSelected = position == selectedIndex
    }

    class VH(val binding: QaItemReportReasonBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup): this(
            QaItemReportReasonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
