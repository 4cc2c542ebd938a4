/*
 * Lists attachment resumes in a RecyclerView and tracks at most one long-pressed row as a
 * selection. A long press marks a row by checking its root and showing selectedMark. While a row
 * is marked, a tap on any row only clears the mark. Tapping the mark itself clears it and passes
 * the row's resume to the callback with false. With nothing marked, a tap passes the resume with
 * true. The mark is drawn straight onto the visible holder, not through rebinding.
 */
package com.quavoro.resume.ui.attachmentresume

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.resume.R
import com.quavoro.resume.databinding.ResumeItemAttachmentBinding

class AttachmentResumeAdapter(
    private val callback: (AttachmentResume,Boolean) -> Unit
) : ListAdapter<AttachmentResume, AttachmentResumeAdapter.ResumeHolder>(
    AttachmentResumeDiff()
) {
    //当前选择的条目position,未选择时为-1
    private var selectedPosition: Int = -1
    /**
     * Assigned in onAttachedToRecyclerView; clearSelection reads it, so it must run only after the
     * adapter is attached.
     */
    private lateinit var mRecyclerView: RecyclerView

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResumeHolder {
        val binding = ResumeItemAttachmentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Listeners are set once per holder and read bindingAdapterPosition at click time, so a
        // recycled holder reports its current row.
        return ResumeHolder(binding).also {
            it.itemView.setOnClickListener { _ -> onItemClick(it) }
            it.itemView.setOnLongClickListener { _ -> onItemLongClick(it) }
            it.binding.selectedMark.setOnClickListener { _ -> onActionClick(it) }
        }
    }

    private fun onActionClick(holder: ResumeHolder) {
        getResumeAt(holder.bindingAdapterPosition)?.let {
            clearSelection()
            callback.invoke(it, false)
        }
    }

    override fun onBindViewHolder(holder: ResumeHolder, position: Int) {
        val resume = currentList[position]
        // Names longer than 16 characters are cut: a 20-character name shows its first 16
        // characters followed by '…'.
        holder.binding.tvName.text = resume.name.let {
            if (it != null && it.length > 16)
                it.substring(0, 16) + '…'
            else
                it
        }
        holder.binding.tvTime.text = resume.update_time
        // An unrecognised suffix passes resource 0, which leaves the icon without an image.
        holder.binding.ivIcon.setImageResource(
            when (resume.suffix) {
                "doc", "docx" -> R.drawable.ic_word
                "pdf" -> R.drawable.ic_pdf
                else -> 0
            }
        )
        // Any type other than "chinese" shows the English label.
        with(resume.type == "chinese") {
            holder.binding.tvLabelChinese.isVisible = this
            holder.binding.tvLabelEnglish.isVisible = !this
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }

    private fun onItemClick(holder: ResumeHolder) {
        getResumeAt(holder.bindingAdapterPosition)?.let {
            if (selectedPosition != -1)
                clearSelection()
            else
                callback.invoke(it, true)
        }
    }

    /**
     * Any earlier mark is cleared first, so only one row is marked. The method returns true in
     * every case, which consumes the long press.
     */
    private fun onItemLongClick(holder: ResumeHolder): Boolean {
        if (selectedPosition != -1)
            clearSelection()
        selectedPosition = holder.bindingAdapterPosition
        // selectedPosition stays -1 when the holder has no adapter position, so nothing is marked.
        return if (selectedPosition == -1) true else {
            holder.binding.selectedMark.isVisible = true
            holder.binding.root.isChecked = true
            true
        }
    }

    private fun clearSelection() {
        // The marked row may be off screen, so the holder can be null. The index is still reset to
        // -1.
        val current = mRecyclerView.findViewHolderForAdapterPosition(
            selectedPosition
        ) as ResumeHolder?
        current?.binding?.root?.isChecked = false
        current?.binding?.selectedMark?.isInvisible = true
        selectedPosition = -1
    }

    /**
     * Returns null for out-of-range positions, including -1, so stale clicks do nothing.
     */
    private fun getResumeAt(position: Int) = currentList.getOrNull(position)

    class ResumeHolder(val binding: ResumeItemAttachmentBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class AttachmentResumeDiff : DiffUtil.ItemCallback<AttachmentResume>() {
        override fun areItemsTheSame(oldItem: AttachmentResume, newItem: AttachmentResume) =
            oldItem.uuid == newItem.uuid

        // Rows count as the same item when their uuid matches. Only these four fields decide
        // whether a row is rebound.
        override fun areContentsTheSame(oldItem: AttachmentResume, newItem: AttachmentResume) =
            oldItem.attachUrl == newItem.attachUrl && oldItem.name == newItem.name &&
                    oldItem.suffix == newItem.suffix && oldItem.update_time == newItem.update_time
    }
}
