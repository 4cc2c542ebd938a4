/*
 * Shows hot companies as cards, with one trailing "more" card once the list holds at least 8
 * companies. Binding fills each company card from `companies` and stores the company on its
 * holder. Taps and exposure logging read the company back from the holder. Tapping a company card
 * routes to that company, while tapping the "more" card calls `clickListener`. `exposedCompanies`
 * remembers which companies have already sent an exposure event, so each is reported once per
 * adapter instance.
 */
package com.quavoro.message.ui.home.adapter

import android.graphics.Rect
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.recyclerview.widget.RecyclerView
import app.home.header.HeaderAdapterCallback
import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.message.R
import com.quavoro.message.databinding.MsgItemHomeEnterpriseBinding
import com.quavoro.message.databinding.MsgItemMoreEnterpriseBinding
import com.quavoro.message.model.HotCompany

class HotEnterpriseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Gives only the first card (adapter position 0) a 15dp left inset, and gives every card a 4dp
     * right inset, which is the gap between cards.
     */
    class ItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildAdapterPosition(view) == 0) outRect.left = 15.dpToPx(parent)
            outRect.right = 4.dpToPx(parent)
        }
    }

    /**
     * Read when the "more" card is tapped, not when it is created, so it can be set or changed at
     * any time; null makes those taps do nothing.
     */
    var clickListener: HeaderAdapterCallback? = null

    /**
     * Plain property with no custom setter, so assigning a new list does not refresh the view; the
     * caller must notify the adapter.
     */
    var companies: List<HotCompany> = emptyList()

    override fun getItemCount(): Int {
        // The extra slot is the "more" card: 8 companies give 9 items, while 7 companies give 7
        // items and no "more" card.
        return if (companies.size >= 8) companies.size + 1 else companies.size
    }

    override fun getItemViewType(position: Int): Int {
        // With 8 companies, positions 0–7 are company cards and position 8 is the "more" card;
        // with fewer than 8, every position is a company card.
        return if (companies.size < 8 || position < companies.size) EnterpriseVH.viewType else MoreVH.viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EnterpriseVH -> {
                val item = companies.getOrNull(position) ?: return
                // Stored on the holder so the click handler and exposure logging use whichever
                // company is currently bound to this recycled view.
                holder.company = item
                holder.binding.run {
                    // The logo view's layout-param size goes to `buildOssUrl` with the logo; it is
                    // 0 when the view has no layout params.
                    val imageW = logoImage.layoutParams?.width ?: 0
                    val imageH = logoImage.layoutParams?.height ?: 0
                    logoImage.context.imageLoader.enqueue(ImageRequest.Builder(logoImage.context).data(buildOssUrl(imageW, imageH, item.logo)).target(logoImage).build())
                    infoText.text = item.name
                    // A positive count is coloured and followed by "个职位", e.g. 5 gives "5个职位" and
                    // 150 gives "99+个职位". A count of zero or below shows the fixed hiring text
                    // instead.
                    nameText.text = if (item.internNum > 0) buildSpannedString {
                        inSpans(ForegroundColorSpan(holder.itemView.context.getColor(2131099699))) {
                            append(if (item.internNum <= 99) item.internNum.toString() else "99+")
                        }
                        append("个职位")
                    } else {
                        "火热招聘中"
                    }
                    root.onClick {
                        holder.company?.jumpCompany(nomoreEnterprise = "5")
                    }
                }
            }

            is MoreVH -> {

            }
        }
    }

    /**
     * Keyed by `HotCompany` equality and never cleared here, so a company that scrolls away and
     * back is not logged again.
     */
    val exposedCompanies = mutableSetOf<HotCompany?>()
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Skips the "more" card and already-logged companies. Binding happens before attach, so
        // `company` is already set here. The reported position is 1-based: position 0 sends "1".
        if (holder !is EnterpriseVH || exposedCompanies.contains(holder.company)) return
        holder.company?.let { exposedCompanies.add(it) }
        DAHelper.addEvent(
            "sxsxx",
            "ads",
            "ads_1000041",
            holder.company?.adUuid,
            extValue = (holder.bindingAdapterPosition + 1).toString(),
        )
    }

    /**
     * The "more" card's click listener is attached once at creation because the card binds no
     * data. An unknown view type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            EnterpriseVH.viewType -> EnterpriseVH(parent)

            MoreVH.viewType -> MoreVH(parent).apply {
                binding.root.onClick { clickListener?.invoke() }
            }

            else -> throw IllegalArgumentException("无该视图类型")
        }

    }

    class MoreVH private constructor(
        val binding: MsgItemMoreEnterpriseBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            MsgItemMoreEnterpriseBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

        companion object {
            // Layout resource ids serve as view types, which keeps the two card types distinct.
            const val viewType = R.layout.msg_item_more_enterprise
        }
    }

    class EnterpriseVH private constructor(
        val binding: MsgItemHomeEnterpriseBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            MsgItemHomeEnterpriseBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

        var company: HotCompany? = null

        companion object {
            const val viewType = R.layout.msg_item_home_enterprise
        }
    }
}
