/*
 * Shows companies in a banner, one card per company, each with a logo, an industry line, a
 * combined title line and tags. The base banner adapter owns the list and uses Differ to compare
 * old and new items, while bindItem fills each card. A click on a card looks up the company at the
 * card's current adapter position and passes it to the listener set through
 * setOnItemClickListener.
 */
package com.quavoro.job.ui.campus.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quavoro.bannerview.BaseBannerAdapter
import com.quavoro.baselibrary.extension.load
import com.quavoro.job.databinding.JobItemCampusHeaderCompanyBinding
import com.quavoro.job.model.CampusHeaderModel.Company
import com.quavoro.ktutils.view.click
import com.quavoro.util.toTwoLineString

internal class CampusCompanyBannerAdapter :
    BaseBannerAdapter<Company, CampusCompanyBannerAdapter.BannerViewHolder>(Differ()) {

    private var onItemClick: ((Company, Int) -> Unit)? = null

    class BannerViewHolder(val binding: JobItemCampusHeaderCompanyBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Cuts a string longer than limitLength and adds "...": with limit 3, "ABCDE" becomes
     * "ABC...". Null or short strings come back unchanged.
     */
    private fun String?.truncate(limitLength: Int) =
        if (this != null && this.length > limitLength) {
            this.substring(0, limitLength) + "..."
        } else this

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            JobItemCampusHeaderCompanyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ).also { holder ->
            holder.itemView.click {
                // The position is read when the click happens, not when the holder is created, so
                // it stays right after the list changes; NO_POSITION means the holder is no longer
                // bound.
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    val item = currentList[pos] ?: return@click
                    onItemClick?.invoke(item, holder.bindingAdapterPosition)
                }
            }
        }

    }

    override fun bindItem(holder: BannerViewHolder, data: Company) {
        holder.binding.ivCompany.load(data.logo)
        holder.binding.tvIndustry.text = data.industry
        // A name over 8 characters is cut: "ABCDEFGHIJ" shows as "ABCDEFGH...".
        val title = if (data.name.length > 8) {
            data.name.substring(0, 8) + "..."
        } else data.name
        holder.binding.tvTitle.text = listOf(
            data.shortName.truncate(3)!!,
            title,
            data.scale
        ).filterNot {
            it.isBlank()
        }.toTwoLineString(-2143979521)
        holder.binding.tagsView.setTagsList(data.tags)
    }

    fun setOnItemClickListener(listener: (Company, Int) -> Unit) {
        onItemClick = listener
    }

    class Differ : BaseBannerAdapter.DiffCallback<Company> {
        /**
         * Items with the same id count as the same entry, and their contents are then compared
         * with equals.
         */
        override fun areItemsTheSame(oldItem: Company, newItem: Company) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Company, newItem: Company) =
            oldItem == newItem
    }
}
