/*
 * Builds a vertical section with a bold white header and a horizontally scrolling row of
 * pill-shaped honor tags, filled from a CompanyInfoResponse. setContent reads vipInfo.honor, hides
 * the whole section when that list is null or empty, and otherwise clears the row and adds one tag
 * per entry built by createHonorTag. Each tag's margins depend on its position, so the row's first
 * and last tags line up with the header's 15dp edge inset. In edit mode two sample tags are shown
 * for the layout preview.
 */
package com.quavoro.job.ui.company.v2.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.quavoro.job.R
import com.quavoro.job.model.CompanyInfoResponse
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.shape.widget.ShapeTextView

class HonorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Same inset as the header's left and right margins, reused as the first tag's leading margin
     * and the last tag's trailing margin.
     */
    private val edgeMargin = 15.dpToPx(this)
    private val itemSpacing = 10.dpToPx(this)
    /**
     * WRAP_CONTENT width lets the row grow wider than the screen so the enclosing
     * HorizontalScrollView can scroll it; kept as a field so setContent can refill it.
     */
    private val honorContainer = LinearLayout(context).apply {
        orientation = HORIZONTAL
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    init {
        orientation = VERTICAL
        isBaselineAligned = false
        addView(AppCompatTextView(context).apply {
            layoutParams =
                LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(edgeMargin, 0, edgeMargin, 0)
                }
            setTextColor(Color.WHITE)
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            text = "奖项和荣誉"
            textSize = 18f
        })

        addView(
            HorizontalScrollView(context).apply {
                isHorizontalScrollBarEnabled = false
                addView(honorContainer)
            },
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { setMargins(0, 15.dpToPx(this@HonorLayout), 0, 0) }
        )

        // isInEditMode is true only in the layout editor, so these sample tags never appear at
        // runtime.
        if (isInEditMode) {
            honorContainer.addView(createHonorTag(edgeMargin, 0, "浦东区创新奖"))
            honorContainer.addView(createHonorTag(itemSpacing, 0, "浦东区创新奖"))
        }
    }

    /**
     * Returns a detached tag; the caller adds it. marginStart and marginEnd are applied as left
     * and right margins through setMargins.
     */
    fun createHonorTag(
        marginStart: Int,
        marginEnd: Int,
        content: String
    ): ShapeTextView = ShapeTextView(context).apply tag@{
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { setMargins(marginStart, 0, marginEnd, 0) }
        setPadding(21.dpToPx(this), 15.dpToPx(this), 21.dpToPx(this), 15.dpToPx(this))
        text = content
        setTextColor(Color.WHITE)
        textSize = 14f
        compoundDrawablePadding = 6.dpToPx(this)
        // The leading icon is set on the tag itself (this@tag), while fill color, stroke width 1
        // and the 40dp corner radius go through the view's shape helper.
        helper.apply {
            this@tag.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.ic_company_info_honor), null, null, null)
            setNormalFillColor(0xff979797.toInt())
            setStrokeWidth(1)
            cornerRadius = 40.dpToPxFloat(this@tag)
        }
    }

    fun setContent(response: CompanyInfoResponse) {
        val honors = response.vipInfo?.honor
        // A non-null empty list is hidden here but still passes the null check below, so the row
        // is cleared and left empty.
        visibility = if (honors.isNullOrEmpty()) GONE else VISIBLE
        if (honors != null) {
            // Clearing first keeps repeated setContent calls from stacking duplicate tags.
            honorContainer.removeAllViews()
            // With 3 honors lastIndex is 2: tag 0 gets (15dp, 0), tag 1 (10dp, 0), tag 2 (10dp,
            // 15dp); a single honor is both first and last and gets 15dp on both sides.
            val lastIndex = honors.size - 1
            honors.forEachIndexed { index, honor ->
                val isFirst = index == 0
                val isLast = index == lastIndex
                honorContainer.addView(
                    createHonorTag(
                        if (isFirst) edgeMargin else itemSpacing,
                        if (isLast) edgeMargin else 0,
                        honor
                    )
                )
            }
        }
    }
}
