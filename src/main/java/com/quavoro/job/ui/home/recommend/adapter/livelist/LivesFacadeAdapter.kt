/*
 * Shows each live-list company as a cell with a shortened name, a logo sized to its cover view and
 * a badge chosen by stateCode. Items arrive through ListAdapter and are diffed by
 * LiveDiffCallback. onCreateViewHolder hands the constructor listener to each holder, and
 * onBindViewHolder stores the bound item on the holder so that a tap reports exactly that item.
 */
package com.quavoro.job.ui.home.recommend.adapter.livelist

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import coil3.load
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.job.R
import com.quavoro.job.databinding.JobItemHomeRemmendLiveBinding
import com.quavoro.job.model.SXHEntranceCompanyList
import com.quavoro.ktutils.core.getColor
import com.quavoro.ktutils.view.onClick

class LivesFacadeAdapter(
    private val clickListener: (SXHEntranceCompanyList.Item) -> Unit
) : ListAdapter<SXHEntranceCompanyList.Item, ViewHolder>(
    LiveDiffCallback.instance,
) {

    class LiveViewHolder(
        val binding: JobItemHomeRemmendLiveBinding, val onClick: (SXHEntranceCompanyList.Item) -> Unit
    ) : ViewHolder(binding.root) {
        /**
         * Set on every bind; a tap before the first bind would throw
         * UninitializedPropertyAccessException.
         */
        lateinit var item: SXHEntranceCompanyList.Item

        init {
            binding.root.onClick {
                onClick(item)
            }
        }

        companion object {
            const val defaultValue = 0
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewHolder = (holder as LiveViewHolder)
        val item = getItem(position)
        viewHolder.item = item
        // Names over four characters are cut: "ABCDEF" becomes "ABCD...", while "ABCD" stays
        // whole.
        viewHolder.binding.label.text = if (item.companyName.length > 4) {
            item.companyName.substring(0, 4) + "..."
        } else item.companyName
        // Falls back to 0 when the cover has no layout params yet.
        val width = viewHolder.binding.cover.layoutParams?.width ?: LiveViewHolder.defaultValue
        val height = viewHolder.binding.cover.layoutParams?.height ?: LiveViewHolder.defaultValue
        viewHolder.binding.cover.load(buildOssUrl(width, height, item.companyLogoUrl))
        // State "10" is live: red fill and stroke with the LIVE title.
        if (item.stateCode == "10") {//直播中
            viewHolder.binding.cardTwo.helper.setNormalFillColor(0xffff3662.toInt())
            viewHolder.binding.cardOne.helper.setStrokeColor(0xffff3662.toInt())
            viewHolder.binding.cardOne.isVisible = true
            viewHolder.binding.titleText.text = "LIVE"
        } else if (item.stateCode == "20") {
            viewHolder.binding.cardTwo.helper.setNormalFillColor(holder.getColor(R.color.yahui_primary))//预告颜色
            viewHolder.binding.cardOne.helper.setStrokeColor(
                holder.getColor(R.color.yahui_primary))
            viewHolder.binding.cardOne.isVisible = true
            viewHolder.binding.titleText.text = "预"
        } else {
            viewHolder.binding.cardTwo.helper.setNormalFillColor(Color.TRANSPARENT)
            viewHolder.binding.cardOne.isVisible = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return LiveViewHolder(
            JobItemHomeRemmendLiveBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            clickListener
        )
    }
}
