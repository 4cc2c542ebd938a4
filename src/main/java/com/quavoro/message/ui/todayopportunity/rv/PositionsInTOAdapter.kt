/*
 * Binds a fixed list of position items into RecyclerView rows, loading each logo at its layout
 * size and filling the text and tag views. Each holder remembers the item it last bound. Its click
 * handler, tag and exposure upload all read that remembered item, so before the first bind clicks
 * do nothing.
 */
package com.quavoro.message.ui.todayopportunity.rv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil3.load

import com.quavoro.baselibrary.extension.IDaUpload
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.view.onClick
import com.quavoro.message.databinding.MsgItemPositionInToBinding
import com.quavoro.message.ui.todayopportunity.model.PositionItem

internal class PositionsInTOAdapter(
    private val items: List<PositionItem>,
    private val onClick: (PositionItem) -> Unit
) : RecyclerView.Adapter<PositionsInTOAdapter.ViewHolder>() {

    class ViewHolder(
        val binding: MsgItemPositionInToBinding,
        onClick: (PositionItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root), IDaUpload {
        /**
         * Set only in onBindViewHolder and null until then, so tag() and the uploaded event
         * parameter are null for an unbound holder.
         */
        var item: PositionItem? = null

        init {
            binding.root.onClick {
                item?.let(onClick)
            }
        }

        override fun tag() = item?.uuid
        /**
         * Each call builds and sends one exposure event, using the bound item's uuid as the event
         * parameter.
         */
        override fun upload() {
            // exposure event for the position item
            val chain = DAHelper.DAPageChain("jrjy")
            chain.eventParam = item?.uuid
            chain.eventId = "sxs_1000074"
            chain.eventValue = "xx_jrjy"
            chain.eventType = "exposure"
            chain.send()
        }

        companion object {
            const val viewType = 0
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ViewHolder(
        binding = MsgItemPositionInToBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        onClick = onClick
    )

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // An out-of-range position returns early, so the holder keeps its views and item from any
        // earlier bind.
        val item = items.getOrNull(position) ?: return
        holder.itemView.tag = item.uuid
        holder.item = item
        holder.binding.apply {
            // Falls back to 0 when the logo has no layout params. A match or wrap size from the
            // params is a negative constant and is passed to buildOssUrl unchanged.
            val w = logo.layoutParams?.width ?: 0
            val h = logo.layoutParams?.height ?: 0

            logo.load(buildOssUrl(w, h, item.logUrl))
            addressText.text = item.internName
            salaryText.text = item.salaryDesc
            titleText.text = item.companyInfo
            tagView.apply {
                // The tags are assigned even when the view is hidden, so a recycled row never
                // keeps the previous item's tags.
                visibility = if (item.tags.isEmpty()) View.GONE else View.VISIBLE
                tagsList = item.tags
            }
        }
    }


}
