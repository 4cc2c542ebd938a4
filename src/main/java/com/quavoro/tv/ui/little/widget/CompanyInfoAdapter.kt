/*
 * Renders a single header card in a RecyclerView: a logo, a name, a follow label, optional detail
 * texts, a joined city line, tag chips and a title bar with an intern count and filter options.
 * The adapter holds the current model, the count and two filter sets, and onBindViewHolder pushes
 * all of them into one CompanyInfoVH. The holder creates a BaseTitleVH lazily to show the filter
 * sets. updateSets replaces the sets and rebinds item 0, and each bind then posts callback with
 * the current sets.
 */
package com.quavoro.tv.ui.little.widget

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.google.android.flexbox.FlexboxLayout
import app.common.log.MiscHelpers
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.getDrawable
import com.quavoro.ktutils.view.onClick
import com.quavoro.shape.widget.ShapeTextView
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvItemCompanyInfoBinding
import com.quavoro.tv.model.CompanyInfoModel
import com.quavoro.tv.ui.little.company.BaseTitleVH

/**
 * listener runs on logo or name clicks and gets the current sets. expandDialogListener is passed
 * on to the title holder. callback runs after every bind.
 */
class CompanyInfoAdapter(
    private val listener: (Set<String>, Set<String>) -> Unit,
    private val expandDialogListener: (Any?) -> Unit,
    private val callback: (Set<String>, Set<String>) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var internCount: Int = 0
    var companyInfo: CompanyInfoModel? = null
    var retryCallback: (() -> Unit)? = null

    /**
     * These are private copies filled by updateSets. The same instances go to listener, callback
     * and the title holder, so those receivers see later replacements.
     */
    private val areaInternSet = HashSet<String>()
    private val internFilterSet = HashSet<String>()

    fun updateSets(areaInternSet: Set<String>, internFilterSet: Set<String>) {
        this.areaInternSet.clear()
        this.internFilterSet.clear()
        this.areaInternSet.addAll(areaInternSet)
        this.internFilterSet.addAll(internFilterSet)
        // getItemCount is fixed at 1, so rebinding position 0 reapplies the sets and again
        // triggers the posted callback.
        notifyItemChanged(0)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as CompanyInfoVH
        val data = companyInfo
        val binding = vh.binding
        // With no model the info block is hidden and the title bar gets its rounded-top
        // background. The count and sets are still bound below.
        if (data == null) {
            binding.infoLayout.visibility = View.GONE
            vh.setFollowBackground(true)
        } else {
            binding.infoLayout.visibility = View.VISIBLE
            // The declared size of the photo view is passed to buildOssUrl, with 0 when it has no
            // layout params.
            val logoWidth = binding.photoImage.layoutParams?.width ?: 0
            val logoHeight = binding.photoImage.layoutParams?.height ?: 0
            binding.industryText.text = data.name
            val request = ImageRequest.Builder(binding.photoImage.context)
                .data(buildOssUrl(logoWidth, logoHeight, data.logoUrl))
                .target(binding.photoImage)
                .build()
            binding.photoImage.context.imageLoader.enqueue(request)

            // The followed state is selected, has no left icon and uses 9dp side padding. The
            // unfollowed state restores the follow icon and uses 6dp.
            if (data.isFollowed) {
                binding.addressText.isSelected = true
                binding.addressText.text = "已关注"
                binding.addressText.helper.setNormalLeftDrawable(null)
                binding.addressText.setPadding(
                    binding.dpToPx(9),
                    binding.addressText.paddingTop,
                    binding.dpToPx(9),
                    binding.addressText.paddingBottom
                )
            } else {
                binding.addressText.helper.setNormalLeftDrawable(vh.getDrawable(R.drawable.tv_icon_page_follow_company))
                binding.addressText.isSelected = false
                binding.addressText.text = "关注"
                binding.addressText.setPadding(
                    binding.dpToPx(6),
                    binding.addressText.paddingTop,
                    binding.dpToPx(6),
                    binding.addressText.paddingBottom
                )
            }
            if (data.nature.isNotEmpty()) {
                binding.financeText.visibility = View.VISIBLE
            } else {
                binding.financeText.visibility = View.GONE
            }
            binding.financeText.text = data.nature
            if (data.industry.isNotEmpty()) {
                binding.stageText.visibility = View.VISIBLE
            } else {
                binding.stageText.visibility = View.GONE
            }
            binding.stageText.text = data.industry
            // A non-empty description shows both sizeText and logoImage, and an empty one hides
            // both.
            if (data.description.isNotEmpty()) {
                binding.sizeText.visibility = View.VISIBLE
                binding.logoImage.visibility = View.VISIBLE
            } else {
                binding.sizeText.visibility = View.GONE
                binding.logoImage.visibility = View.GONE
            }
            binding.sizeText.text = data.description

            val builder = StringBuilder()
            // Cities are joined with "、" between them, so ["A","B","C"] gives "A、B、C". A null or
            // empty list gives "", which hides both nameText and salaryText.
            data.jobCities?.forEachIndexed { index, item ->
                builder.append(item)
                if (index < data.jobCities.lastIndex) {
                    builder.append("、")
                }
            }
            val cityText = builder.toString()
            if (cityText.isEmpty()) {
                binding.nameText.visibility = View.GONE
                binding.salaryText.visibility = View.GONE
            } else {
                binding.nameText.visibility = View.VISIBLE
                binding.salaryText.visibility = View.VISIBLE
                binding.nameText.text = cityText
            }

            // The holder may be rebound, so old chips are removed before new ones are built.
            binding.tagsLayout.removeAllViews()
            val context = binding.root.context

            val views = ArrayList<ShapeTextView>()
            data.tag.forEach { tag ->
                val shapeTextView = ShapeTextView(context)
                // Each dp value becomes pixels as density*dp+0.5, truncated. For example, with
                // density 2.75 the 24dp height gives 66.5, which becomes 66px.
                val layoutParams = FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    (MiscHelpers.getDisplayMetrics2().density * 24f + 0.5f).toInt()
                )
                layoutParams.marginEnd =
                    (MiscHelpers.getDisplayMetrics2().density * 8f + 0.5f).toInt()
                layoutParams.bottomMargin =
                    (MiscHelpers.getDisplayMetrics2().density * 4f + 0.5f).toInt()
                shapeTextView.setPadding(
                    (MiscHelpers.getDisplayMetrics2().density * 8f + 0.5f).toInt(),
                    (MiscHelpers.getDisplayMetrics2().density * 3f + 0.5f).toInt(),
                    (MiscHelpers.getDisplayMetrics2().density * 8f + 0.5f).toInt(),
                    (MiscHelpers.getDisplayMetrics2().density * 3f + 0.5f).toInt()
                )
                shapeTextView.layoutParams = layoutParams
                shapeTextView.text = tag
                shapeTextView.setTextColor(0xFF1F1F1F.toInt())
                shapeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                shapeTextView.helper.setCornerRadius(MiscHelpers.getDisplayMetrics2().density * 8f)
                shapeTextView.helper.setNormalFillColor(0xFFDCDEE0.toInt())
                shapeTextView.helper.setStrokeWidth((MiscHelpers.getDisplayMetrics2().density * 1f + 0.5f).toInt())
                views.add(shapeTextView)
            }

            // typeText is shown only when there is at least one tag chip.
            if (views.isEmpty()) {
                binding.tagsLayout.visibility = View.GONE
                binding.typeText.visibility = View.GONE
            } else {
                binding.tagsLayout.visibility = View.VISIBLE
                binding.typeText.visibility = View.VISIBLE
            }

            // Add each tag only once; the set is reset while the layout is still empty
            views.forEach { view ->
                if (binding.tagsLayout.childCount == 0) {
                    vh.tagSet.clear()
                }
                // The layout was just cleared, so the reset happens on the first chip. After that,
                // repeated tag texts are skipped, and tags ["x","x","y"] produce two chips.
                if (!vh.tagSet.contains(view.text.toString())) {
                    binding.tagsLayout.addView(view)
                    vh.tagSet.add(view.text.toString())
                }
            }

            // The divider shows only when the city line or the tag label is visible.
            binding.divider.visibility =
                if (binding.salaryText.isVisible || binding.typeText.isVisible) View.VISIBLE
                else View.GONE
            vh.setFollowBackground(false)
        }
        // These calls run in both branches, so the title bar is filled even without a model.
        vh.setInternCount(internCount)
        vh.bindInternSets(areaInternSet, internFilterSet)
        // post queues the callback on the view's message queue, so it runs after this bind
        // returns. It fires on every bind, including each one started by updateSets.
        holder.itemView.post { callback.invoke(areaInternSet, internFilterSet) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = CompanyInfoVH(parent, callback, expandDialogListener)
        // The click handlers are set once per holder. They read retryCallback and the sets when
        // the click happens, so later changes are seen.
        holder.binding.addressText.onClick {
            retryCallback?.invoke()
        }
        holder.binding.photoImage.onClick {
            listener.invoke(areaInternSet, internFilterSet)
        }
        holder.binding.industryText.onClick {
            // A click on the name is forwarded to the logo, so both paths invoke listener.
            holder.binding.photoImage.performClick()
        }
        return holder
    }

    /**
     * There is exactly one item, even when companyInfo is null.
     */
    override fun getItemCount(): Int = 1

    class CompanyInfoVH(
        parent: ViewGroup,
        private val callback: (Set<String>, Set<String>) -> Unit,
        private val expandDialogListener: (Any?) -> Unit
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.tv_item_company_info, parent, false)
    ) {

        val binding: TvItemCompanyInfoBinding = TvItemCompanyInfoBinding.bind(itemView)
        /**
         * This set belongs to the holder and records the tag texts already added to tagsLayout
         * during the current bind.
         */
        val tagSet = LinkedHashSet<String>()

        init {
            binding.salaryText.setNestedScrollingEnabled(false)
        }

        /**
         * The title holder is built on the first bindInternSets call, which onBindViewHolder makes
         * on every bind. The lazy uses no synchronization.
         */
        private val titleHolderProxy = lazy(LazyThreadSafetyMode.NONE) {
            BaseTitleVH(binding.positionTitle.filterContainer, { expandDialogListener(it) }, itemView.context)
        }

        /**
         * A count of zero or below hides both the number and the filter container, though the text
         * is still set.
         */
        fun setInternCount(count: Int) {
            val binding = binding.positionTitle
            binding.tvInternNum.visibility = if (count > 0) View.VISIBLE else View.GONE
            binding.tvInternNum.text = "$count"
            binding.filterContainer.root.visibility =
                if (count > 0) View.VISIBLE else View.GONE
        }

        fun bindInternSets(areaInternSet: Set<String>, internFilterSet: Set<String>) {
            titleHolderProxy.value.setOptions(
                areaInternSet,
                internFilterSet
            )
        }

        /**
         * isEmpty is true only when onBindViewHolder has no model. It selects the rounded drawable
         * in that case and a flat fill color otherwise.
         */
        fun setFollowBackground(isEmpty: Boolean) {
            if (isEmpty) {
                binding.positionTitle.root.setBackgroundResource(R.drawable.shape_radius_6_top)
            } else {
                binding.positionTitle.root.setBackgroundColor(0xFFF7F8FA.toInt())
            }
        }
    }
}
