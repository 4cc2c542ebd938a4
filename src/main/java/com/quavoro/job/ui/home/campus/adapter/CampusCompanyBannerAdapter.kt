/*
 * Feeds company cards to a banner built on BaseBannerAdapter, binding the logo, name, a shortened
 * city, industry and scale line, and intern tags for each CampusHeaderModel.Company. A tap looks
 * up the card by its current binding position and passes the company's uuid to listener. Differ is
 * a callback that can be handed to the constructor: it treats cards with the same companyUuid as
 * the same item and compares their contents with equals.
 */
package com.quavoro.job.ui.home.campus.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import com.quavoro.bannerview.BaseBannerAdapter
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.utils.buildSpannedInfo
import com.quavoro.job.databinding.JobItemCampusHeaderCompanyBinding
import com.quavoro.job.model.CampusHeaderModel
import com.quavoro.ktutils.view.onClick

class CampusCompanyBannerAdapter(callback: BaseBannerAdapter.DiffCallback<CampusHeaderModel.Company>) :
    BaseBannerAdapter<CampusHeaderModel.Company, CampusCompanyBannerAdapter.BannerViewHolder>(callback) {
    var listener: ((String) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = JobItemCampusHeaderCompanyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = BannerViewHolder(binding)
        holder.itemView.onClick {
            // The position is read at tap time, so a recycled holder reports its current item;
            // NO_POSITION (-1) or an index outside items gives null, and the tap is then ignored.
            val item = items.getOrNull(holder.bindingAdapterPosition)
            if (item is CampusHeaderModel.Company) {
                listener?.invoke(item.companyUuid)
            }
        }
        return holder
    }

    override fun bindData(holder: BannerViewHolder, data: CampusHeaderModel.Company) {
        val vh: BannerViewHolder = holder
        val data: CampusHeaderModel.Company = data
        vh.binding.apply {
            // The logo's layout size, or 0 when no layout params are set, goes to buildOssUrl
            // together with the logo URL.
            val w = logo.layoutParams?.width ?: 0
            val h = logo.layoutParams?.height ?: 0
            logo.load(buildOssUrl(w, h, data.logoUrl))
            name.text = data.companyName
            val industry =
                if (data.industry.length > 8) "${data.industry.substring(0, 8)}..." else data.industry
            // City may be null; a city longer than 3 characters is cut to its first three plus
            // "...", so five characters become three plus "...".
            val city = data.city?.let {
                if (it.length > 3) "${it.substring(0, 3)}..." else it
            }
            // listOfNotNull drops a null city or scale, and the blank filter that follows also
            // removes empty parts, so only non-blank pieces reach buildSpannedInfo.
            val str = listOfNotNull(city, industry, data.scale)
            val blendSp =
                buildSpannedInfo(28, *str.filter { it.isNotBlank() }.toTypedArray())
            address.text = blendSp
            tags.tagsList = data.interns
        }
    }


    class BannerViewHolder(val binding: JobItemCampusHeaderCompanyBinding) :
        RecyclerView.ViewHolder(binding.root)

    class Differ : BaseBannerAdapter.DiffCallback<CampusHeaderModel.Company> {
        override fun areItemsTheSame(
            oldItem: CampusHeaderModel.Company, newItem: CampusHeaderModel.Company
        ): Boolean {
            // Identity rests only on companyUuid, so two cards with the same uuid are matched even
            // when their other fields differ.
            return oldItem.companyUuid == newItem.companyUuid
        }

        override fun areContentsTheSame(
            oldItem: CampusHeaderModel.Company, newItem: CampusHeaderModel.Company
        ): Boolean {
            // Content equality uses Company's own equals, so a matched card is rebound whenever
            // equals reports a difference.
            return oldItem.equals(newItem)
        }

    }

}
