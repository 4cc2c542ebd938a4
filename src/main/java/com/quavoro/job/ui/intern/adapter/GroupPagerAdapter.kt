/*
 * Shows intern groups as pages, where each page's root is itself a RecyclerView listing that
 * group's interns through a fresh ChildItemAdapter. Each page maps its group title to a tracking
 * tag, and child rows carry that tag into their exposure and click reports. A page reports its own
 * exposure only when its position equals currentPage. This class reads currentPage but never
 * writes it, so the pager's owner must keep it current. A child click resolves the item from the
 * holder's position at click time, opens the detail screen through JobService, and then sends two
 * reports.
 */
package com.quavoro.job.ui.intern.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.extension.IDaUpload
import com.quavoro.baselibrary.extension.loadImage
import com.quavoro.baselibrary.extension.resizeImageUrl
import com.quavoro.baselibrary.extension.statistics
import com.quavoro.baselibrary.glide.Options
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.databinding.JobInternPagerListItemItemBinding
import com.quavoro.job.databinding.JobLayoutInternGroupPagerItemBinding
import com.quavoro.job.model.InternGroupResponse
import com.quavoro.job_export.JobService
import com.quavoro.ktutils.view.onClick
import com.quavoro.roundview.RoundImageView
import com.xiaojinzi.component.impl.service.ServiceManager

internal class GroupPagerAdapter : RecyclerView.Adapter<GroupPagerAdapter.PagerHolder>() {

    /**
     * Assigning a list rebinds every page through notifyDataSetChanged, with no diffing. Each
     * rebound page gets a brand-new child adapter.
     */
    var groups: List<InternGroupResponse.InternGroup> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * The page index treated as visible. It is compared against bindingAdapterPosition on attach,
     * and it is sent as a string pageTag in the Homepage click report.
     */
    var currentPage = 0

    class PagerHolder(
        parent: ViewGroup,
        val binding: JobLayoutInternGroupPagerItemBinding = JobLayoutInternGroupPagerItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Posting defers the exposure call until after the pending layout pass, so trackExposure
         * sees a laid-out page.
         */
        fun reportPageShown() {
            binding.root.post {
                reportPageExposure(binding.root)
            }
        }

        private fun reportPageExposure(root: RecyclerView) {
            root.statistics().trackExposure(root, null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerHolder {
        return PagerHolder(parent)
    }

    override fun getItemCount(): Int {
        return groups.size
    }

    override fun onViewAttachedToWindow(holder: PagerHolder) {
        super.onViewAttachedToWindow(holder)
        // Only the current page reports. For example, with currentPage 2, pages 1 and 3 attaching
        // at the same time stay silent.
        if (holder.bindingAdapterPosition == currentPage) {
            holder.reportPageShown()
        }
    }

    override fun onBindViewHolder(holder: PagerHolder, position: Int) {
        // A missing group or an unmatched title gives a null tag, so the child reports then carry
        // a null pageTag.
        val tag = mapTitleToTag(groups.getOrNull(position)?.title ?: "")
        // Because a new adapter is created on every bind, per-page child state such as
        // attachedTags starts empty again after each rebind.
        holder.binding.root.adapter = ChildItemAdapter(tag).apply {
            submitList(groups[position].interns)
        }
    }

    private inner class ChildItemAdapter(
        private val pageTag: String?
    ) : ListAdapter<InternGroupResponse.InternGroup.Intern, ChildItemAdapter.ChildHolder>(Differ()) {

        /**
         * Receives the tag of every attached child row in attach order. Re-attaching the same row
         * adds its tag again.
         */
        private val attachedTags = mutableListOf<String>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildHolder {
            val holder = ChildHolder(parent, pageTag)
            // The listener is attached once per holder, and the item is looked up at click time,
            // so a recycled holder never opens the item it showed before.
            holder.itemView.onClick {
                handleItemClick(holder, it)
            }
            return holder
        }

        private inner class ChildHolder(
            parent: ViewGroup,
            private val pageTag: String?,
            private val binding: JobInternPagerListItemItemBinding = JobInternPagerListItemItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        ) : RecyclerView.ViewHolder(binding.root), IDaUpload {
            /**
             * The most recently bound item. Before the first bind it is null, so tag() returns
             * null and the exposure report sends a null id.
             */
            private var intern: InternGroupResponse.InternGroup.Intern? = null

            fun bind(item: InternGroupResponse.InternGroup.Intern) {
                this.intern = item
                val iconView: RoundImageView = binding.companyIcon
                // Request the logo sized to the icon view's layout size
                val url = resizeImageUrl(
                    item.logo,
                    iconView.layoutParams?.width ?: 0,
                    iconView.layoutParams?.height ?: 0,
                    90
                )
                val options = Options<Drawable>()
                val builder: RequestBuilder<Drawable> = Glide.with(iconView).asDrawable().let {
                    // The cross-fade transition is added only when options.crossFade is true.
                    // Otherwise the plain builder is used.
                    if (options.crossFade) it.transition(Options.crossFadeTransition()) else it
                }
                loadImage(builder, url, options, iconView)
                binding.title.text = item.title
                binding.company.text = item.companyName
                // The id is stored as the view tag so that onViewAttachedToWindow can record it.
                itemView.tag = item.id
            }

            override fun tag(): String? {
                return intern?.id
            }

            override fun reportExposure() {
                DAHelper.report(
                    "sxssy_sx",
                    "exposure",
                    "sxs_1000074",
                    intern?.id,
                    pageTag = pageTag
                )
            }
        }

        private fun handleItemClick(holder: ChildHolder, view: View) {
            // A click arriving while the position is NO_POSITION (-1) finds no item through
            // getOrNull and is ignored.
            val item = currentList.getOrNull(holder.bindingAdapterPosition) ?: return
            openIntern(view.context, item)
        }

        private fun openIntern(context: Context, item: InternGroupResponse.InternGroup.Intern) {
            // The global position is set before openDetail runs.
            AppConfig.position = "app_feed_sysx"
            ServiceManager.get(JobService::class)?.openDetail(
                context,
                item.id,
                "sxssy_sx",
                pageTag = pageTag
            )
            // Unlike the other two reports, this one uses the pager index as its pageTag. For
            // example, currentPage 1 is sent as "1".
            DAHelper.report(
                "sxssy_sx",
                "Homepage",
                "sy_1000040",
                item.id,
                pageTag = currentPage.toString()
            )
            DAHelper.report(
                "sxssy_sx",
                "click",
                "sxs_1000075",
                item.id,
                pageTag = pageTag
            )
        }

        override fun onBindViewHolder(holder: ChildHolder, position: Int) {
            holder.bind(getItem(position))
        }

        override fun onViewAttachedToWindow(holder: ChildHolder) {
            super.onViewAttachedToWindow(holder)
            // A row that has not been bound yet has no tag, so nothing is recorded for it.
            val tag = holder.itemView.tag ?: return
            attachedTags.add(tag.toString())
        }
    }

    private fun mapTitleToTag(title: String): String? {
        // Titles are matched exactly. Any other title, including the empty fallback, yields null.
        return when (title) {
            "高薪机会" -> "sx_gxjh"
            "名企大厂" -> "sx_mqdc"
            "远程办公" -> "sx_ycbg"
            "HR快速回复" -> "sx_kshf"
            "超短期" -> "sx_cdq"
            else -> null
        }
    }

    /**
     * Rows are treated as the same item when their ids match. A row is redrawn only when equals
     * reports that its content changed.
     */
    class Differ : DiffUtil.ItemCallback<InternGroupResponse.InternGroup.Intern>() {
        override fun areItemsTheSame(
            oldItem: InternGroupResponse.InternGroup.Intern,
            newItem: InternGroupResponse.InternGroup.Intern
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: InternGroupResponse.InternGroup.Intern,
            newItem: InternGroupResponse.InternGroup.Intern
        ): Boolean {
            return oldItem == newItem
        }

    }

}
