/*
 * Lists hot companies followed by one fixed footer row. Binding fills each company row from
 * `companies` and stores the company on its holder for taps and exposure logging. A tap routes to
 * the company with business type 4. `exposedCompanies` limits the exposure event to once per
 * company for this adapter instance. The description line falls back to a summary of company
 * facts, and the row is hidden when even that summary is empty.
 */
package com.quavoro.message.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.view.onClick
import com.quavoro.message.R
import com.quavoro.message.databinding.MsgItemHotEnterpriseBinding
import com.quavoro.message.model.HotCompany

class HotEnterpriseListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list does not refresh the view; the caller must notify the adapter.
     */
    var companies: List<HotCompany> = emptyList()

    override fun getItemCount(): Int {
        // The footer is always present, so an empty list still yields 1 item, which is the footer
        // alone.
        return companies.size + 1 //企业+底部文字
    }

    override fun getItemViewType(position: Int): Int {
        // The footer sits at index `companies.size`, e.g. position 3 when there are 3 companies;
        // the footer's layout id doubles as its view type.
        return if (position == companies.size) R.layout.msg_item_hot_enterprise_bottom else EnterpriseVH.viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EnterpriseVH -> {
                val item = companies.getOrNull(position) ?: return
                holder.company = item
                holder.binding.run {
                    val imageW = logoImage.layoutParams?.width ?: 0
                    val imageH = logoImage.layoutParams?.height ?: 0
                    logoImage.context.imageLoader.enqueue(ImageRequest.Builder(logoImage.context).data(buildOssUrl(imageW, imageH, item.logo)).target(logoImage).build())
                    infoText.text = item.name
                    // A positive count uses the model's ready-made `internNumLabel`; zero or below
                    // shows the fixed hiring text.
                    tagText.text = if (item.internNum > 0) item.internNumLabel else "火热招聘中"
                    // A trimmed description wins. Otherwise phase, industry and scale are joined
                    // with spaces and trimmed, so blank fields at either end disappear, e.g. "",
                    // "IT", "" gives "IT". A blank field between two filled ones leaves a double
                    // space. Visibility is reset on every bind, so recycled rows do not keep a
                    // stale state.
                    nameText.text = item.desc.trim().ifEmpty {
                        "${item.financingPhase} ${item.industry} ${item.scale}".trim()
                    }.also { us ->
                        nameText.isVisible = us.isNotEmpty()
                    }
                    root.onClick {
                        holder.company?.jumpCompany(businessType = 4)
                    }
                }
            }

            is BottomVH -> {

            }
        }
    }

    val exposedCompanies = mutableSetOf<HotCompany?>()
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Skips the footer and already-logged companies. Here the event is sent before the company
        // is added to the set, and the reported position is 1-based and absolute.
        if (holder !is EnterpriseVH || exposedCompanies.contains(holder.company)) return
        DAHelper.addEvent(
            "sxsxx",
            "ads",
            "ads_1000041",
            holder.company?.adUuid,
            extValue = (holder.absoluteAdapterPosition + 1).toString(),
        )
        holder.company?.let { exposedCompanies.add(it) }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The footer layout's root must be an `AppCompatTextView`, or this cast throws.
            R.layout.msg_item_hot_enterprise_bottom -> BottomVH(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.msg_item_hot_enterprise_bottom, parent, false
                ) as AppCompatTextView
            )

            EnterpriseVH.viewType -> EnterpriseVH(parent)
            else -> throw IllegalArgumentException("错误的视图类型")
        }
    }

    /**
     * The footer row has static content, so it needs no binding or fields.
     */
    class BottomVH(view: View) : RecyclerView.ViewHolder(view)

    class EnterpriseVH private constructor(
        val binding: MsgItemHotEnterpriseBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            MsgItemHotEnterpriseBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

        var company: HotCompany? = null

        companion object {
            const val viewType = R.layout.msg_item_hot_enterprise
        }
    }
}
