/*
 * Shows one page per intern group, and each page's root is a nested RecyclerView. On bind, every
 * page gets a new ChildItemAdapter with the group's intern list and a page code chosen from the
 * group title. Each ChildHolder keeps its bound intern and sends an exposure event with that
 * intern's uuid and the page code. Exposure is reported only when the page at exposedPosition is
 * attached to the window, through PagerHolder.reportExposure.
 */
package com.quavoro.job.ui.home.intern.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.IDaUpload
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.databinding.JobInternPagerListItemItemBinding
import com.quavoro.job.databinding.JobLayoutInternGroupPagerItemBinding
import com.quavoro.job.model.InternGroupResponse
import com.quavoro.ktutils.view.onClick

class GroupPagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Setting this does not notify the adapter, so the caller must trigger a refresh; the page
     * count equals the list size.
     */
    var groups: List<InternGroupResponse.InternGroup> = emptyList()
    /**
     * Only the page at this adapter position reports exposure when attached; with the default 0,
     * only the first page does.
     */
    var exposedPosition = PagerHolder.DEFAULT_POSITION

    class PagerHolder private constructor(val binding: JobLayoutInternGroupPagerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(
            JobLayoutInternGroupPagerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        /**
         * Only children attached to the page's list when the posted block runs are reported, and
         * only those whose holder implements IDaUpload; ChildHolder does.
         */
        fun reportExposure() {
            val view = binding.root
            // Once laid out, report exposure of the visible child items
            view.post {
                for (index in 0 until view.childCount) {
                    (view.getChildViewHolder(view.getChildAt(index)) as? IDaUpload)?.upload()
                }
            }
        }

        companion object {
            const val DEFAULT_POSITION = 0
        }
    }

    /**
     * Inner, so each instance keeps a reference to the GroupPagerAdapter that created it; pageCode
     * is null when the group title matched none of the known titles.
     */
    inner class ChildItemAdapter(val pageCode: String?) :
        ListAdapter<InternGroupResponse.InternGroup.Intern, RecyclerView.ViewHolder>(Differ()) {
        private val exposedTags = mutableListOf<String>()
        val outer: GroupPagerAdapter get() = this@GroupPagerAdapter

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ChildHolder(parent, pageCode).also {
                // The handler is attached once per created holder, not on each bind, so the same
                // handler serves every intern later bound into that holder.
                it.itemView.onClick(InternClickHandler(0, this, it))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as ChildHolder).apply {
                getItem(position).also {
                    // Stored so that upload() and tag() refer to the intern currently bound.
                    intern = it
                    binding.apply {
                        // Sizes come from layoutParams, so a MATCH_PARENT or WRAP_CONTENT side
                        // passes a negative constant; a missing layoutParams passes 0.
                        val width = ivImage.layoutParams?.width ?: 0
                        val height = ivImage.layoutParams?.height ?: 0
                        val loader = SingletonImageLoader.get(ivImage.context)
                        val request = ImageRequest.Builder(ivImage.context)
                            .data(buildOssUrl(width, height, it.logoUrl))
                            .target(ivImage)
                            .build()
                        loader.enqueue(request)
                        tvSubtitle.text = it.salaryDesc
                        tvTitle.text = it.name
                        // The uuid tag is what onViewAttachedToWindow reads back when the row
                        // attaches.
                        holder.itemView.tag = it.uuid
                    }
                }
            }
        }

        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            super.onViewAttachedToWindow(holder)
            (holder as ChildHolder).run {
                // Rows never bound, or bound to an intern with a null uuid, have a null tag and
                // add nothing.
                val tag = this.itemView.tag
                tag?.let { exposedTags.add(it.toString()) }
            }
        }

        inner class ChildHolder private constructor(
            val binding: JobInternPagerListItemItemBinding,
            val pageCode: String?
        ) : RecyclerView.ViewHolder(binding.root), IDaUpload {
            var intern: InternGroupResponse.InternGroup.Intern? = null

            constructor(parent: ViewGroup, pageCode: String?) : this(
                JobInternPagerListItemItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                pageCode
            )

            /**
             * Null until an intern is bound.
             */
            override fun tag(): Any? = intern?.uuid
            /**
             * Called from PagerHolder.reportExposure; if no intern is bound, the event is sent
             * with a null eventParam.
             */
            override fun upload() {
                DAHelper.DAPageChain("sxssy_sx").also {
                    it.eventType = "exposure"
                    it.eventId = "sxs_1000074"
                    it.eventParam = intern?.uuid
                    it.eventValue = pageCode
                    it.send()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PagerHolder(parent)
    }

    override fun getItemCount(): Int {
        return groups.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PagerHolder).apply {
            binding.root.apply {
                // A fresh child adapter is made on every bind, so the nested list's diff state is
                // not kept across rebinds. A missing title becomes "" and falls to else, giving a
                // null page code.
                adapter = ChildItemAdapter(
                    when (groups.getOrNull(position)?.title ?: "") {
                        "HR快速回复" -> "sx_kshf"
                        "超短期" -> "sx_cdq"
                        "名企大厂" -> "sx_mqdc"
                        "远程办公" -> "sx_ycbg"
                        "高薪机会" -> "sx_gxjh"
                        else -> null
                    }
                ).apply {
                    // On a new ListAdapter there is no previous list, so the first submitted list
                    // is inserted without computing a diff.
                    submitList(groups[position].internList)
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        (holder as PagerHolder).apply {
            // bindingAdapterPosition is checked here, so a page bound at any position other than
            // exposedPosition attaches without reporting.
            if (holder.bindingAdapterPosition == exposedPosition) {
                holder.reportExposure()
            }
        }
    }

    /**
     * Interns are treated as the same row when their uuid matches, and the row is redrawn only
     * when equals reports a change.
     */
    class Differ : DiffUtil.ItemCallback<InternGroupResponse.InternGroup.Intern>() {
        override fun areItemsTheSame(
            oldItem: InternGroupResponse.InternGroup.Intern,
            newItem: InternGroupResponse.InternGroup.Intern
        ): Boolean {
            return oldItem.uuid == newItem.uuid
        }

        override fun areContentsTheSame(
            oldItem: InternGroupResponse.InternGroup.Intern,
            newItem: InternGroupResponse.InternGroup.Intern
        ): Boolean {
            return oldItem == newItem
        }

    }
}
