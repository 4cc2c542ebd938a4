/*
 * Feeds a paged list of HomeModel into four card kinds chosen by infoType: 3 goes to LargeVH, 5 to
 * AdVH, 6 to LittleVH, and everything else, including not-yet-loaded null placeholders, to
 * NormalVH. getItemViewType picks the type, and onCreateViewHolder builds the holder and wires a
 * tap that passes the card's current item to listener. onBindViewHolder fills the views from the
 * item's fields, and the item's state picks the background and whether the live animation shows.
 * LittleVH cells get no card tap; instead they host a nested list and a more link. When a LargeVH
 * or NormalVH is attached, the id stored in its root tag during binding is sent to
 * DAHelper.addEvent.
 */
package com.quavoro.tv.ui.home.tv.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.PagingDataAdapter
import coil3.load
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.view.onClick
import com.quavoro.shape.widget.ShapeTextView
import com.quavoro.tv.R
import com.quavoro.tv.model.HomeModel
import com.quavoro.tv.model.TvState
import com.quavoro.tv.model.toTvState
import com.quavoro.tv.ui.little.LittleListActivity

/**
 * The callback decides item identity and content equality for paging diffs; Differ at the bottom
 * is one such callback.
 */
class TvChildAdapter(callback: DiffUtil.ItemCallback<HomeModel>) :
    PagingDataAdapter<HomeModel, RecyclerView.ViewHolder>(callback) {

    /**
     * Read at tap time rather than at holder creation, so it can be set or replaced after holders
     * exist; while null, taps do nothing.
     */
    var listener: ((HomeModel) -> Unit)? = null

    /**
     * Layout ids and the LargeVH and AdVH constants act as the view types, so they must stay
     * distinct, or onCreateViewHolder would build the wrong holder for a type.
     */
    override fun getItemViewType(position: Int): Int {
        // Paging returns null for placeholders that have not loaded, and those are laid out as
        // normal cards.
        val item = getItem(position) ?: return NormalVH.defaultType
        return if (item.infoType == 3) {
            LargeVH.viewType
        } else if (item.infoType == 5) {
            AdVH.viewType
        } else if (item.infoType == 6) {
            LittleVH.defaultType
        } else {
            NormalVH.defaultType
        }
    }

    /**
     * The branch order mirrors getItemViewType; any type that matches nothing falls back to
     * NormalVH.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = if (viewType == LargeVH.viewType) {
            LargeVH(parent)
        } else if (viewType == AdVH.viewType) {
            AdVH(parent)
        } else if (viewType == NormalVH.defaultType) {
            NormalVH(parent)
        } else if (viewType == LittleVH.defaultType) {
            LittleVH(parent)
        } else {
            NormalVH(parent)
        }
        // Little cells get no whole-card click listener here.
        if (viewType != LittleVH.defaultType) {
            holder.itemView.onClick {
                // The position is looked up at tap time, not captured at creation, because one
                // holder is rebound to many items; NO_POSITION means the item is gone or the data
                // is mid-update, so the tap is dropped.
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@onClick
                // A placeholder tap is ignored as well.
                val item = getItem(position) ?: return@onClick
                listener?.invoke(item)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null placeholder gets no binding at all, so a recycled holder keeps showing what it
        // last showed until the item loads.
        val item = if (position != 0) {
            getItem(position) ?: return
        } else {
            getItem(position) ?: return
        }

        val tvHolder = holder is LargeVH
        val state = item.stateCode
        val companyBulletPoint = item.brightSpot
        val desc = item.stateDesc
        val companyLogo = item.companyLogo
        val id = item.id
        val title = item.title
        val img = item.img

        if (tvHolder) {
            // The holder is LargeVH in this branch, so its binding is reachable through vh.
            val vh = holder
            vh.binding.apply {
                // onViewAttachedToWindow reads this tag later to report the card, so the id must
                // be set during binding.
                root.tag = id
                // Each image URL is built from the view's layout-param width and height, or 0 when
                // there are none; match_parent and wrap_content pass their negative constants
                // through unchanged.
                avatarImage.load(buildOssUrl(avatarImage.layoutParams?.width ?: 0, avatarImage.layoutParams?.height ?: 0, img))
                coverImage.load(buildOssUrl(coverImage.layoutParams?.width ?: 0, coverImage.layoutParams?.height ?: 0, companyLogo))

                priceText.text = title
                titleText.text = desc
                // If parseColor throws on a null or malformed value, the catch leaves the tag
                // layer and divider with their previous colors, which on a recycled holder belong
                // to the earlier item.
                try {
                    val color = Color.parseColor(item.backgroundColor)
                    //添加背景色
                    tagLayer.helper.setNormalFillColor(color)
                    //渐变色
                    divider.helper.setNormalColors(intArrayOf(0xFF778BA5.toInt(), color))
                } catch (_: Exception) {
                }

                //tags
                val tags = companyBulletPoint?.filter {
                    it.isNotBlank()
                }?.take(3)
                tagsLayout.run {
                    if (tags.isNullOrEmpty()) {
                        // INVISIBLE rather than GONE keeps the row's space, so the card's height
                        // does not depend on having tags.
                        visibility = View.INVISIBLE
                    } else {
                        visibility = View.VISIBLE
                        // Old chips are cleared first, because a recycled holder still holds the
                        // previous item's tags.
                        removeAllViews()
                        tags.forEach { tag ->
                            val textView = ShapeTextView(vh.binding.root.context).apply {
                                setTextColor(0xFF999999.toInt())
                                textSize = 11f
                                // 6 dp of horizontal and 3 dp of vertical padding, converted
                                // through the holder's dpToPx.
                                setPadding(vh.dpToPx(6), vh.dpToPx(3), vh.dpToPx(6), vh.dpToPx(3))
                                text = tag
                                helper.apply {
                                    setNormalFillColor(0xCCF5F5F5.toInt())
                                    setCornerRadius(vh.dpToPxFloat(6))
                                }
                            }
                            addView(textView)
                        }
                    }
                }

                // Live shows the animation and hides the spacer; not started shows the spacer with
                // the before-live background; every other state hides the animation but keeps the
                // live background.
                when (state.toTvState()) {
                    TvState.LIVE -> {
                        livingAnim.visibility = View.VISIBLE
                        spacer.visibility = View.GONE
                        infoLayout.setBackgroundResource(R.drawable.tv_bg_living)
                    }

                    TvState.NOT_STARTED -> {
                        livingAnim.visibility = View.GONE
                        spacer.visibility = View.VISIBLE
                        infoLayout.setBackgroundResource(R.drawable.tv_bg_before_live)
                    }

                    else -> {
                        livingAnim.visibility = View.GONE
                        spacer.visibility = View.VISIBLE
                        infoLayout.setBackgroundResource(R.drawable.tv_bg_living)
                    }
                }
            }
        } else if (holder is NormalVH) {
            holder.binding.apply {
                root.tag = id

                avatarImage.load(buildOssUrl(avatarImage.layoutParams?.width ?: 0, avatarImage.layoutParams?.height ?: 0, img))
                coverImage.load(buildOssUrl(coverImage.layoutParams?.width ?: 0, coverImage.layoutParams?.height ?: 0, companyLogo))

                priceText.text = title

                // Without a heatTag, liveIcon and tagText keep whatever a recycled holder last
                // showed.
                item.heatTag?.let { heatInfoVo ->
                    try {
                        heatInfoVo.icon.run {
                            if (this.isEmpty()) {
                                liveIcon.visibility = View.GONE
                            } else {
                                liveIcon.visibility = View.VISIBLE
                                liveIcon.load(buildOssUrl(liveIcon.layoutParams?.width ?: 0, liveIcon.layoutParams?.height ?: 0, this))
                            }
                        }
                        tagText.setTextColor(Color.parseColor(heatInfoVo.textColor))
                    } catch (_: Exception) {
                    }
                    tagText.text = heatInfoVo.desc
                }

                // Only the first bright spot shows here; getOrNull gives null for an empty list,
                // and a null or empty value hides the text while keeping its space.
                val bulletPoint = companyBulletPoint?.getOrNull(0)
                statusText.run {
                    if (bulletPoint.isNullOrEmpty()) {
                        visibility = View.INVISIBLE
                    } else {
                        this.visibility = View.VISIBLE
                        this.text = bulletPoint
                    }
                }


                // Same state-to-view mapping as the large card above.
                when (state.toTvState()) {
                    TvState.LIVE -> {
                        livingAnim.visibility = View.VISIBLE
                        spacer.visibility = View.GONE
                        infoLayout.setBackgroundResource(R.drawable.tv_bg_living)
                    }

                    TvState.NOT_STARTED -> {
                        livingAnim.visibility = View.GONE
                        spacer.visibility = View.VISIBLE
                        infoLayout.setBackgroundResource(R.drawable.tv_bg_before_live)
                    }

                    else -> {
                        livingAnim.visibility = View.GONE
                        spacer.visibility = View.VISIBLE
                        infoLayout.setBackgroundResource(R.drawable.tv_bg_living)
                    }
                }


                titleText.text = desc
            }
        } else if (holder is AdVH) {
            holder.binding.apply {
                // Ad cards load img as the cover, where the other cards use companyLogo for it.
                coverImage.load(buildOssUrl(coverImage.layoutParams?.width ?: 0, coverImage.layoutParams?.height ?: 0, img))
                subtitleText.text = title
                titleText.text = item.desc
            }
        } else if (holder is LittleVH) {
            holder.binding.apply {
                // Each bind builds a fresh LittleDetailAdapter inside a new ConcatAdapter and
                // swaps it into the nested list, so nothing from the previous item's adapter
                // carries over.
                val detailList = item.list
                val differ = LittleDetailAdapter.Differ()
                val head = LittleDetailAdapter(differ)
                val concat = ConcatAdapter()
                concat.addAdapter(head)
                list.adapter = concat
                // a recycled holder already carries the decoration
                if (list.itemDecorationCount == 0) {
                    list.addItemDecoration(SimpleDecoration())
                }
                // The list is submitted after the adapter is attached to the nested list.
                head.submitList(detailList)
                // The more link starts LittleListActivity from the link's own context, whatever
                // item the cell shows.
                moreText.onClick { LittleListActivity.start(moreText.context) }
            }
        }
    }

    /**
     * This runs on every attach, not just after the first bind, so a card scrolled out and back in
     * is reported again.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is LargeVH || holder is NormalVH) {
            DAHelper.addEvent(
                "kxsy",
                "tv_event",
                "tv_1000082",
                holder.itemView.tag.toString()
            )
        }
    }

    /**
     * Identity is infoType plus id, so one id under two infoTypes counts as two items; content
     * equality relies on HomeModel.equals, so any difference it detects rebinds the card.
     */
    class Differ : DiffUtil.ItemCallback<HomeModel>() {
        override fun areItemsTheSame(oldItem: HomeModel, newItem: HomeModel): Boolean {
            return oldItem.infoType == newItem.infoType && oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: HomeModel, newItem: HomeModel): Boolean {
            return oldItem.equals(newItem)
        }
    }

}
