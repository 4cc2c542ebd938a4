/*
 * Lists attachment resumes in a RecyclerView from the adapter's own copy in items, which
 * submitList replaces wholesale. Click listeners are attached once per created holder, not on
 * every bind. Binding fills the name, the update time and the file icon, and shows one of two
 * texts depending on the language type.
 */
package com.quavoro.resume.ui.attachmentresume.adapter

import com.quavoro.ktutils.view.onClick
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.resume.R
import com.quavoro.resume.databinding.ResumeItemAttachmentBinding
import com.quavoro.resume.ui.attachmentresume.choose.AttachmentResume
import com.quavoro.resume.ui.attachmentresume.AttachmentItemOptionCallback
import attachment.resume.listener.ViewClickListener

class AttachmentResumeAdapter : RecyclerView.Adapter<AttachmentResumeAdapter.ResumeHolder>() {
    class ResumeHolder(
        val binding: ResumeItemAttachmentBinding
    ) : RecyclerView.ViewHolder(binding.root)

    val items = ArrayList<AttachmentResume>()
    var callback: AttachmentItemOptionCallback? = null

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<AttachmentResume>?){
        // A null or empty list just clears items. notifyDataSetChanged then redraws every row,
        // since no per-item diff is computed.
        items.clear()
        if (list!=null&&list.isNotEmpty()) items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ResumeHolder {
        return ResumeItemAttachmentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let {
            val holder = ResumeHolder(it)
            // Each listener gets the adapter, the holder and a kind number: 0 for the content
            // container, 1 for the title.
            it.contentContainer.onClick(ViewClickListener(this, holder, 0))
            it.titleText.onClick(ViewClickListener(this, holder, 1))
            holder
        }
    }

    override fun onBindViewHolder(holder: ResumeHolder, position: Int) {
        // getOrNull skips binding for an out-of-range position instead of throwing.
        val item = items.getOrNull(position)?:return
        holder.binding.apply {
            // Names longer than 16 characters are cut to 16 plus an ellipsis. A 20-character name
            // shows its first 16 characters and "…", a 16-character name shows in full, and a null
            // name sets null text.
            actionText.text = if ((item.name?.length?:0)>16) item.name?.substring(0,16)+"…" else item.name
            statusText.text = item.update_time
            iconImage.apply {
                // "pdf" maps to the PDF icon and "doc" or "docx" to the Word icon. Any other or
                // null suffix gives resource 0, which sets no image.
                val res = when(item.suffix){
                    "pdf"->R.drawable.ic_file_pdf
                    "docx","doc"->R.drawable.ic_file_word
                    else->0
                }
                setImageResource(res)
            }

            // Only the type "chinese" shows sizeText and hides dateText. Every other type,
            // including null, does the reverse.
            val isChinese = item.type=="chinese"
            sizeText.visibility = if (isChinese) View.VISIBLE else View.GONE
            dateText.visibility = if (isChinese) View.GONE else View.VISIBLE
        }
    }

    override fun getItemCount(): Int = items.size

    interface ItemOptionCallBack{
        fun onItemClicked(resume: AttachmentResume)

        fun onItemOptionClicked(resume: AttachmentResume)
    }
}
