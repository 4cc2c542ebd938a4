/*
 * Shows a horizontally scrolling strip of fixed-width welfare tiles, each an optional remotely
 * loaded icon beside white text on a bg_tag_item background. All tiles live in one horizontal
 * LinearLayout, tagContainer, which setContent clears and refills from vipInfo.welfare, making the
 * view visible for a non-empty list and GONE for a null or empty one. createTagItem builds each
 * tile, and setContent gives the first tile a 15dp leading margin, later tiles 10dp spacing, and
 * the last tile a 15dp trailing margin.
 */
package com.quavoro.job.ui.company.v2.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import coil3.load
import coil3.request.crossfade
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.job.R
import com.quavoro.job.model.CompanyInfoResponse
import com.quavoro.ktutils.core.dpToPx

class TagLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : HorizontalScrollView(context, attrs, 0) {

    private val startMargin = 15.dpToPx(this)
    private val itemSpacing = 10.dpToPx(this)

    /**
     * HorizontalScrollView accepts a single direct child, so every tile goes into this container;
     * it uses FrameLayout.LayoutParams because HorizontalScrollView extends FrameLayout, and
     * WRAP_CONTENT width lets the content exceed the viewport.
     */
    private val tagContainer = LinearLayout(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        orientation = LinearLayout.HORIZONTAL
    }

    init {
        isHorizontalScrollBarEnabled = false
        addView(tagContainer)

        if (isInEditMode) {
            // Empty icon string makes createTagItem skip the ImageView, so the preview tile shows
            // text only.
            tagContainer.addView(createTagItem(startMargin, 0, "", "啦啦啦"))
        }
    }

    /**
     * Each tile is a fixed 107dp wide and fills the container's height, with at least 56dp height
     * and 12dp/10dp padding.
     */
    fun createTagItem(
        marginStart: Int,
        marginEnd: Int,
        icon: String?,
        text: String
    ): LinearLayout = LinearLayout(context).apply {
        layoutParams = LinearLayout.LayoutParams(
            107.dpToPx(this),
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            setMargins(marginStart, 0, marginEnd, 0)
        }
        isBaselineAligned = false
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = 56.dpToPx(this)
        setPadding(12.dpToPx(this), 10.dpToPx(this), 12.dpToPx(this), 10.dpToPx(this))
        setBackgroundResource(R.drawable.bg_tag_item)

        // Null or blank icons add no ImageView, so the text starts right at the tile's left
        // padding.
        if (!icon.isNullOrBlank()) {
            val iconView = ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    24.dpToPx(this),
                    24.dpToPx(this)
                ).apply {
                    setMargins(0, 0, 7.dpToPx(this@apply), 0)
                }
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            addView(iconView)
            // The requested image size is the 24dp box converted to pixels, read back from the
            // layoutParams just assigned; crossfade is turned off so the icon appears without a
            // fade.
            iconView.load(
                buildOssUrl(
                    iconView.layoutParams?.width ?: 0,
                    iconView.layoutParams?.height ?: 0,
                    icon
                )
            ) {
                crossfade(false)
            }
        }

        addView(
            TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The parameter named text shadows the TextView property, so this.text is needed
                // to assign the parameter to the view.
                this.text = text
                textSize = 13f
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER_VERTICAL
            }
        )
    }

    fun setContent(response: CompanyInfoResponse) {
        // takeIf turns an empty list into null, so both null and empty fall through to the run
        // branch that hides the strip.
        response.vipInfo?.welfare?.takeIf { it.isNotEmpty() }?.let {
            visibility = View.VISIBLE
            // Clearing first keeps repeated setContent calls from adding duplicate tiles.
            tagContainer.removeAllViews()
            // For 2 welfare items lastIndex is 1: tile 0 gets (15dp, 0) and tile 1 gets (10dp,
            // 15dp); a single item gets 15dp on both sides.
            val lastIndex = it.size - 1
            it.forEachIndexed { index, welfare ->
                val icon = welfare.icon
                // A null content becomes an empty string, while a null icon is passed through for
                // createTagItem to skip.
                val desp = welfare.content.orEmpty()
                val isFirst = index == 0
                val isLast = index == lastIndex
                tagContainer.addView(
                    createTagItem(
                        if (isFirst) startMargin else itemSpacing,
                        if (isLast) startMargin else 0,
                        icon,
                        desp,
                    )
                )
            }
        } ?: run {
            visibility = GONE
        }
    }
}
